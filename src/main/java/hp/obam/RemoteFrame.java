/*
 * Shows a remote display session in a top-level frame, with a Session component in the centre and
 * a StatusPanel above it. Session status events pack the frame and release waiters on connect, and
 * hide it on disconnect or stop. waitForConnect blocks on connectLock until a connect or
 * disconnect event sets isXServerConnected and notifies. A close request from the window controls
 * only shows an information message, so the frame stays open.
 */
package hp.obam;

import com.VelleTix.GoJoe.session.Session;
import com.VelleTix.GoJoe.session.SessionEvent;
import com.VelleTix.GoJoe.session.SessionListener;
import com.VelleTix.GoJoe.ui.StatusPanel;

import hp.obam.dialog.InfoDialog;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

class RemoteFrame
    extends Frame
    implements SessionListener,RemoteDisplayAccessor,WindowListener
{
    private boolean listening = false;
    private Session session;
    private StatusPanel status;
    private RemoteDisplayInfo remoteDisplayInfo;
    /**
     * Monitor guarding isXServerConnected between sessionStatus and waitForConnect.
     */
    private Object connectLock = new Object();
    private boolean isXServerConnected = false;

    RemoteFrame(String title,Dimension size)
    {
        this.session = new Session(size,0,null);
        // The listener is registered before session.begin(), so status events raised once the
        // session starts reach sessionStatus.
        session.addSessionListener(this);
        status = new StatusPanel();
        setResizable(false);
        add("Center", session);
        add("North", status);
        status.setSession(session);
        session.begin();
        addWindowListener(this);
    }

    // === SessionListener interface implementation
    public void sessionStatus(SessionEvent ev)
    {
        // Event IDs are matched as strings: status.connected packs and releases waiters with the
        // flag true, status.disconnected hides and releases them with the flag false, and
        // status.stopped only hides.
        if(ev.getID().equals("status.connected")) {
            pack();
            synchronized(connectLock) {
                this.isXServerConnected = true;
                connectLock.notifyAll();
            }
        } else {
            if(ev.getID().equals("status.disconnected")) {
                // This class does not override setVisible, so hiding here does not dispose the
                // frame.
                setVisible(false);
                synchronized(connectLock) {
                    this.isXServerConnected = false;
                    connectLock.notifyAll();
                }
            } else if(ev.getID().equals("status.stopped")) {
                setVisible(false);
            }
        }
    }

    public void sessionWarning(SessionEvent ev) { }

    public void sessionError(SessionEvent ev) { }

    public void sessionBeep(SessionEvent ev)
    {
        Toolkit.getDefaultToolkit().beep();
    }

    public void sessionProgressStarted(SessionEvent ev) { }

    public void sessionProgressIncrement(SessionEvent ev) { }

    public void sessionProgressStopped(SessionEvent ev) { }

    // === RemoteDisplayAccessor interface implementation
    public RemoteDisplayInfo getRemoteDisplayInfo()
    {
        // Provide a UI Server with everything it needs for RemoteDisplay access
        if(this.remoteDisplayInfo == null) {
            // Built once from the session's host and port and cached; later calls return the same
            // object.
            this.remoteDisplayInfo = new RemoteDisplayInfo();
            this.remoteDisplayInfo.ipAddress = session.getHost();
            this.remoteDisplayInfo.port = session.getPort();
        }
        return this.remoteDisplayInfo;
    }

    /**
     * Returns at once if connected; otherwise waits for a notify and throws if the flag is still
     * false afterwards, as after a disconnect. The second check inside the lock catches a connect
     * that arrives before the lock is taken.
     */
    public void waitForConnect() throws InterruptedException,Exception
    {
        if(!isXServerConnected) {
            synchronized(connectLock) {
                if(!isXServerConnected) {
                    connectLock.wait();
                    if(!isXServerConnected) {
                        throw new Exception(
                            "RemoteDisplay.waitForConnect() has timed out " +
                            "waiting for the X Server to connected."
                        );
                    }
                }
            }
        }
    }

    /**
     * Ends the session this frame created in its constructor.
     */
    public void endSession()
    {
        session.end();
    }

    // === WindowListener interface implementation
    public void windowActivated(WindowEvent e) { }
    public void windowClosed(WindowEvent e) { }
    public void windowClosing(WindowEvent e) 
    {
        // Loads the message for the frame's locale and shows it in a dialog owned by this frame;
        // the frame itself is not hidden.
        ResourceBundle info = 
            ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",getLocale());
        InfoDialog dialog = new InfoDialog(
            this,
            null, 
            info.getString("GoJoeCantClose"), 
            false,
            getLocale(), 
            null, 
            null,
            false
        );
        dialog.setVisible(true);
    }
    public void windowDeactivated(WindowEvent e) { }
    public void windowDeiconified(WindowEvent e) { }
    public void windowIconified(WindowEvent e) { }
    public void windowOpened(WindowEvent e) { }
}
