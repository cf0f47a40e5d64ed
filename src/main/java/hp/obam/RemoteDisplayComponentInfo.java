package hp.obam;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.CBServerPackage.InfoHolder;

import java.rmi.Remote;

/**
 * RemoteDisplayComponentInfo holds the static info necessary to assemble the remote display component.
 * It is strange in that it implements the ComponentFactory interface but yet the only method
 * information it implements is nonfunctional.
 */
public class RemoteDisplayComponentInfo extends ComponentInfo implements ComponentFactory {

    public static final String TYPESTRING="RemoteDisplay";
    private static RemoteDisplayUIServer uiServer = null;

    public RemoteDisplayComponentInfo() {
	super(TYPESTRING);
    }

    public UIServerImpl getUIServerImpl()
    {
	// create the singleton object
	if (uiServer == null)
	    uiServer =  new RemoteDisplayUIServer();
	return uiServer.impl;
    }

    public Remote getUIServer()
    {
	// create the singleton object
	if (uiServer == null)
	    uiServer =  new RemoteDisplayUIServer();
	return uiServer;
    }

    public ComponentFactory getComponentFactory() {
	return null;
    }


    public Obaptor createComponent(AppContext appCtx, Obaptor def, ComponentDef cdef, InfoHolder classInfo) {
	return null;
    }

}
