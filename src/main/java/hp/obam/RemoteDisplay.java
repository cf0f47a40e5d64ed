package hp.obam;

import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * RemoteDisplay is the client side object that implements the functionality of a remote display.
 * It can be instantiated as a dialog (isModal=true) or a frame (isModal=false).
 */
class RemoteDisplay {

    private final static float WIDTH_PERCENTAGE = 0.75f;
    private final static float HEIGHT_PERCENTAGE = 0.80f;
    private boolean isModal;
    private RemoteDisplayAccessor remoteDisplay;

    RemoteDisplay(Frame parent, String objectID, AppContext appContext)
    {
        if (parent == null) {
            // modal remoteDisplays require a parent.
            // If not supplied by the user in the model, use a default.
            parent = new Frame();
        }
        remoteDisplay = new RemoteDisplayDialog(parent, objectID, calculateSessionSize(), true);
        appContext.addMonitoredWindow((Window)remoteDisplay);
        this.isModal = true;
    }


    RemoteDisplay(String objectID, AppContext appContext)
    {
        remoteDisplay = new RemoteFrame(objectID, calculateSessionSize());
        appContext.addMonitoredWindow((Window)remoteDisplay);
        this.isModal = false;
    }


    RemoteDisplayInfo getRemoteDisplayInfo()
    {
        return remoteDisplay.getRemoteDisplayInfo();
    }

    void setVisible(boolean b)
    {
        remoteDisplay.setVisible(b);
    }

    void changeParentage(Frame newParent)
    {
    }

    void waitForConnect() throws InterruptedException, Exception
    {
        remoteDisplay.waitForConnect();
    }

    void endSession()
    {
        remoteDisplay.endSession();
    }

    protected Dimension calculateSessionSize()
    {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension displaySize = tk.getScreenSize();
        int initialWidth = (int) (WIDTH_PERCENTAGE * (float) displaySize.width);
        int initialHeight = (int) (HEIGHT_PERCENTAGE * (float) displaySize.height);
        return new Dimension(initialWidth, initialHeight);
    }
}
