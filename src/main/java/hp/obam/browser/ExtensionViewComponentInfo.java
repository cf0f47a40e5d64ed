/*
 * Describes the ExtensionView component type to the bean component framework. It passes its type
 * string to the superclass and reads the list view class name and extension properties from the
 * definition's extensionView part. It also hands out one ExtensionViewUIServer, shared by all
 * instances and created by whichever of the two getters runs first. createComponent adds nothing
 * to the superclass behaviour.
 */
package hp.obam.browser;

import hp.obam.AppContext;
import hp.obam.BeanComponentInfo;
import hp.obam.Obaptor;
import hp.obam.UIServerImpl;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ExtensionPropertyDef;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.rmi.Remote;

public
class ExtensionViewComponentInfo
    extends BeanComponentInfo {

    public static final String TYPESTRING = "ExtensionView";
    /**
     * Static, so every instance shares the one server created on first use.
     */
    private static ExtensionViewUIServer uiServer = null;

    public
    ExtensionViewComponentInfo()
    {
        super (TYPESTRING);
    }

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new ExtensionViewUIServer ();
        }
        // Returns the server's own implementation object, which is the same one that receives its
        // forwarded remote calls.
        return uiServer.impl;
    }

    public Remote getUIServer()
    {
        if (uiServer == null)
        {
            uiServer = new ExtensionViewUIServer ();
        }
        // Returns the server object itself, typed as Remote.
        return ((Remote)uiServer);
    }

    protected String getExtensionClassName(ComponentDef def) {
        return def.def.extensionView ().objectListViewName;
    }

    protected ExtensionPropertyDef[] getExtensionProperties(ComponentDef def)
    {
        return def.def.extensionView ().extensionProperties;
    }

    public Obaptor createComponent(AppContext context, Obaptor parent, ComponentDef def, InfoHolder infoH)
        throws ObaptorException
    {
        return super.createComponent(context, parent, def, infoH);
    }

}
