/*
 * Handles remote display requests that are addressed by integer IDs. createDisplay resolves the
 * application context through the UI server of component type 1, optionally finds a parent Frame,
 * builds a RemoteDisplay and registers it under the caller's display ID; the other calls look that
 * pair up by ID and forward to its display. Every public method turns any Throwable into an
 * ExceptionContainer carrying bytes from ObamDataHelper, so failures reach the caller as one
 * checked type. Registry grouping by app also ends each matched display's session.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.awt.Component;
import java.awt.Frame;

class RemoteDisplayUIImpl extends UIServerImpl
{
    /**
     * Title given to every display created here; being a public mutable field, a change affects
     * only displays created afterwards.
     */
    public String TITLE = "X Display";

    // RemoteDisplayUI implementation...
    public RemoteDisplayInfo createDisplay(
        int contextID,
        int displayId,
        int parentComponentType,
        int parentID,
        boolean showInternally
    ) throws ExceptionContainer
    {
        // Stays null unless showInternally is set.
        Frame parentFrame = null;
        try {
            // Look up the application context.
            AppContext app = (AppContext)
                ((AppContextUIImpl)((AppContextComponentInfo)AppContext
                    .getComponentInfo(1)).getUIServerImpl()).lookup(contextID);

            // Only dig out a parent if we have been instructed to.
            if(showInternally) {
                parentFrame = discoverParent(app,parentComponentType,parentID);
            }
            return createDisplay(app,displayId,parentFrame,showInternally);

        } catch(Throwable t) {
            // Catching Throwable means runtime exceptions and errors, such as a failed cast, are
            // also serialized back to the caller.
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void setVisible(int displayID,boolean vis) throws ExceptionContainer
    {
        try {
            ((RemoteDisplayUIImpl.Pair)lookup(displayID)).display.setVisible(vis);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    public void changeParentage(
        int contextID,
        int displayID,
        int newParentComponentType,
        int newParentID
    ) throws ExceptionContainer
    {
        try {
            // Find a Frame to serve as our new parent
            AppContext app = (AppContext)
                ((AppContextUIImpl)((AppContextComponentInfo)AppContext
                    .getComponentInfo(1)).getUIServerImpl()).lookup(contextID);

            // Looked up in this server's own registry by display ID; the cast assumes the entry
            // was registered by createDisplay.
            Pair remoteDisplayPair = (RemoteDisplayUIImpl.Pair)lookup(displayID);
            
            // Can be null (see discoverParent), and is passed on as is.
            Frame newParent = discoverParent(app,newParentComponentType,newParentID);

            // Reparent RemoteDisplay
            remoteDisplayPair.display.changeParentage(newParent);
            
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }    	
    	
    }

    public void waitForConnect(int displayId) throws ExceptionContainer
    {
        try {
            ((RemoteDisplayUIImpl.Pair)lookup(displayId)).display.waitForConnect();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    private RemoteDisplayInfo createDisplay(
        AppContext app,
        int display,
        Frame parentFrame,
        boolean showInternally
    )
    {
        RemoteDisplay remoteDisplay;
        if(showInternally)
            remoteDisplay = new RemoteDisplay(parentFrame,TITLE,app);
        else
            remoteDisplay = new RemoteDisplay(TITLE,app);

        // Registered under the caller-chosen ID, which later setVisible, waitForConnect and
        // changeParentage calls use to find this display.
        reg(new RemoteDisplayUIImpl.Pair(app,remoteDisplay),display);
    
        return remoteDisplay.getRemoteDisplayInfo();
    }

    private Frame discoverParent(AppContext app,int type, int id)
      throws ComponentInfoNotFoundException
    {
        // No parent when id is -1 or the type is the app's own type. Otherwise the component is
        // looked up in its type's UI server and the loop climbs its ancestors. Example: a
        // component inside a Panel inside a Frame yields that Frame, and a chain with no Frame
        // yields null.
        if(id == -1 || type == app.getType())
            return null;
        // Look up the parent component in the UI server of its type.
        Component c = (Component)AppContext
            .getComponentInfo(type).getUIServerImpl().lookup(id);

        // Walk up the tree until a Frame exists.
        while((c!=null) && !(c instanceof Frame))
            c = c.getParent();

        return (Frame)c;
    }

    // === UIServerImpl implementation
    protected ComponentRegistryOrganizer getRegistryOrganizer()
    {
        return new ComponentRegistryOrganizer()
        {
            // Matching ends the display's session as a side effect, so each pair whose app is
            // tested as the group is shut down.
            public boolean isInGroup(Object o,Object group)
            {
                RemoteDisplayUIImpl.Pair p = (RemoteDisplayUIImpl.Pair)o;
                if(p.app == group) {
                    p.display.endSession();
                    return true;
                }
                return false;
            }
        };
    }


    class Pair
    {
        public AppContext app;
        public RemoteDisplay display;
        public Pair(AppContext app,RemoteDisplay display)
        { this.app = app; this.display = display; }
    }
}
