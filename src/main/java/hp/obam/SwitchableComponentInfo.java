/*
 * Factory for Switchable components, registered under the type string "Switchable". One
 * SwitchableUIServer is held statically, created on first request and then shared by all
 * instances. createComponent builds a tabbed or plain switchable from the definition, adds it to
 * the parent's container and wraps it in a SwitchableAdaptor. It then builds the children and
 * returns the component info through the holder before activating the default group.
 */
package hp.obam;

import hp.obam.dialog.Switchable;
import hp.obam.dialog.TabbedSwitchable;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SwitchableDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Container;
import java.rmi.Remote;

public class SwitchableComponentInfo extends ComponentInfo
    implements ComponentFactory
{

    private static SwitchableUIServer uiServer = null;
    public static final String TYPESTRING = "Switchable";

    public SwitchableComponentInfo() {
	super(SwitchableComponentInfo.TYPESTRING);
    }

    public UIServerImpl
    getUIServerImpl() {
	if (uiServer == null) {
	    uiServer = new SwitchableUIServer();
	}
	return uiServer.impl;
    }

    public Remote
    getUIServer() {
	if (uiServer == null) {
	    uiServer = new SwitchableUIServer();
	}
	return uiServer;
    }

    public ComponentFactory
    getComponentFactory() {
	return this;
    }

    public Obaptor 
    createComponent(AppContext ac,
		    Obaptor	       parentAd,
		    ComponentDef       def,
		    InfoHolder	       infoRef)
	throws ObaptorException {
	Switchable sw = null;

	Obaptor componentAd = null;
	Info compInfo = null;

	// callback vars
	int switchableSelectedVar = -1;
	
	// retrieve the def for this component
	SwitchableDef swDef = def.def.switchable();
	
	// collect the indices of callback components
	for (int i = 0; i < def.callbacks.length; i++) {
	    // Only callback id 0 is kept, and its handle goes to the adaptor. Other ids are ignored, a
	    // missing id 0 leaves the handle at -1, and with duplicates the last one wins.
	    switch (def.callbacks[i].id) {
	    case 0:
		switchableSelectedVar = def.callbacks[i].handle;
		break;
	    default:
	    }
	}

	if (swDef.tabbed) {
	    sw = new TabbedSwitchable(def.name);
	} else {
	    sw = new Switchable(def.name);
	}

	TaskDialogUtil.initComponent(sw, swDef.core);
	
	// get the components
	Container topPanel = (Container)parentAd.getComponent();
	
	// add
	topPanel.add(sw,TaskDialogUtil.createConstraints(swDef.core));
	
	// create controller object
	
	componentAd = new SwitchableAdaptor(ac,
						   parentAd, 
						   sw, 
						   swDef, 
						   switchableSelectedVar);
	
	compInfo = componentAd.getInfo(def);
	
	compInfo.children =
	    componentAd.createChildren(def.children);
	
	// The info, with its children attached, reaches the caller through this holder.
	infoRef.value = compInfo;

	// select the default group once the children exist
	if (!swDef.defGroup.equals("")) {
	    sw.setActiveComponent(swDef.defGroup);
	}
	
	return componentAd;
    }
}
