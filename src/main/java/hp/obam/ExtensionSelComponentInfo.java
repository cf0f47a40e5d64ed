package hp.obam;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ExtensionPropertyDef;
import hp.obam.network.AppContextUIPackage.ExtensionSelDef;

import java.awt.Component;
import java.awt.Container;
import java.rmi.Remote;

//----------------------------------------------------------------------
// Title:         ExtensionSelComponentInfo.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       ExtensionSelComponentInfo
//
// Description:   Sublcass of BeanComponentInfo specializing for
//                extension components that are selectors and thus
//                have the SelectorUIServer as their UIServer.
//
//----------------------------------------------------------------------
public class ExtensionSelComponentInfo extends BeanComponentInfo {
    public static final String TYPESTRING = "ExtensionSel";
    private static SelectorUIServer uiServer = null;

    public ExtensionSelComponentInfo() {
        super(TYPESTRING);
    }

    protected void addAWTBeanToParent(Object obj, Obaptor parent, ComponentDef def) {
        Container container = (Container)parent.getComponent();
        ExtensionSelDef extSelDef = def.def.extensionSel();
        container.add((Component)obj, TaskDialogUtil.createConstraints(extSelDef.core));
    }

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new SelectorUIServer();
        }
        return uiServer.impl;
    }
    
    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new SelectorUIServer();
        }
        return uiServer;
    }

    protected String getExtensionClassName(ComponentDef def) {
        return def.def.extensionSel().typeStr;
    }
    
    protected ExtensionPropertyDef[] getExtensionProperties(ComponentDef def) {
        return def.def.extensionSel().properties;
    }
}
