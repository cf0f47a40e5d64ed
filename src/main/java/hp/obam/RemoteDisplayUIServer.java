/*
 * RMI remote object for the remote display interface. Each method passes its arguments unchanged
 * to one RemoteDisplayUIImpl created with the server, so all display registrations and state live
 * in that instance. UISendData goes to the same impl's inherited handler.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.RemoteDisplayUI;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

class RemoteDisplayUIServer extends RemoteServer implements RemoteDisplayUI
{
    /**
     * Created once per server object; every remote call on this server reaches this same instance.
     */
    public RemoteDisplayUIImpl impl;

    public RemoteDisplayUIServer()
    {
        impl = new RemoteDisplayUIImpl();
    }

    // RemoteDisplayUI implementation...
    public RemoteDisplayInfo createDisplay(
        int contextID,
        int displayId,
        int parentComponentType,
        int parentID,
        boolean showInternally
    ) throws ExceptionContainer
    {
        return impl.createDisplay(
            contextID,displayId,parentComponentType,parentID,showInternally
        );
    }

    public void setVisible(int displayID,boolean vis) throws ExceptionContainer
    {
        impl.setVisible(displayID,vis);
    }

    public void waitForConnect(int displayId) throws ExceptionContainer
    {
        impl.waitForConnect(displayId);
    }

    public void changeParentage(
        int contextID,
        int displayID,
        int newParentComponentType,
        int newParentID
    ) throws ExceptionContainer
    {
        impl.changeParentage(
        	contextID,
        	displayID,
        	newParentComponentType,
        	newParentID
        );
    }

    // === UISender implementation
    public byte[][] UISendData(int contextId,String id,byte[][] data) 
     throws UIException
    {
        // Returns whatever the impl produces; a UIException from it passes straight through to the
        // caller.
        return impl.UISendData(contextId,id,data);
    }
}
