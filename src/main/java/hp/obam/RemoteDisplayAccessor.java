package hp.obam;

import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

/**
 * RemoteDisplayAccessor is interface implemented by RemoteFrame and RemoteDisplayDialog.  It
 * defines the set of methods that are callable on a remote display object.
 *
 * @see hp.obam.RemoteFrame
 * @see hp.obam.RemoteDisplayDialog
 */
interface RemoteDisplayAccessor {
    public void setVisible(boolean b);
    public RemoteDisplayInfo getRemoteDisplayInfo();
    public void waitForConnect() throws InterruptedException, Exception;
    public void endSession(); // for closing down the remote display window
}
