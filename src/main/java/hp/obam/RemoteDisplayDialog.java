/*
 * Hosts a remote display session in an AWT dialog, with a Session component in the centre and a
 * StatusPanel above it. Session status events drive the window: a connect packs it and wakes
 * threads blocked in waitForConnect, and a disconnect or stop hides it, which also disposes it.
 * getRemoteDisplayDialogState detaches the session and status panel into a state object, and the
 * second constructor uses that object to build a new modal dialog around the same live session. A
 * close request from the window controls only shows an information message and does not hide the
 * window.
 */
package hp.obam;

import com.VelleTix.GoJoe.session.Session;
import com.VelleTix.GoJoe.session.SessionEvent;
import com.VelleTix.GoJoe.session.SessionListener;
import com.VelleTix.GoJoe.ui.StatusPanel;

import hp.obam.dialog.InfoDialog;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

class RemoteDisplayDialog
    extends Dialog
    implements SessionListener,RemoteDisplayAccessor,WindowListener
{
    /**
     * Owned by this dialog until getRemoteDisplayDialogState hands it to a state object; after
     * that the same Session object lives on in the rebuilt dialog.
     */
    private Session session;
    private StatusPanel status;
    private RemoteDisplayInfo remoteDisplayInfo;
    /**
     * Cleared once the state has been given away; checkValidity asserts on it.
     */
    private boolean isValid = true;
    private Frame parent;
    /**
     * Monitor that guards isXServerConnected: sessionStatus notifies on it and waitForConnect
     * waits on it.
     */
    private Object connectLock = new Object();
    private boolean isXServerConnected = false;

    RemoteDisplayDialog(Frame parent,String title,Dimension size,boolean modal)
    {
        // modal true maps to DOCUMENT_MODAL, which blocks only windows in the parent's document;
        // false makes the dialog modeless.
        super(parent, title, modal ? ModalityType.DOCUMENT_MODAL : ModalityType.MODELESS);
        this.parent = parent;
        this.session = new Session(size,0,null);
        // The listener is registered before session.begin() below, so status events raised once
        // the session starts reach sessionStatus.
        session.addSessionListener(this);
        status = new StatusPanel();
        setResizable(false);
        // Dialog's default BorderLayout places the session in the centre and the status panel on
        // top.
        add("Center", session);
        add("North", status);
        status.setSession(session);
        session.begin();
        addWindowListener(this);
    }

    /**
     * Rebuilds a dialog from the object returned by getRemoteDisplayDialogState; aState must be
     * that inner type or the cast throws ClassCastException.
     */
    RemoteDisplayDialog(Frame aParent, Object aState)
    {
        // Always modal here, however the original dialog was created.
        super(aParent,true);
        RemoteDisplayDialogState state = (RemoteDisplayDialogState)aState;
        setTitle(state.title);
        this.session = state.session;
        // Registers this dialog so events from the carried-over session now reach it; the status
        // panel was bound to the session when it was first built.
        session.addSessionListener(this);
        this.status = state.status;
        // May be null, in which case getRemoteDisplayInfo rebuilds it from the session on first
        // use.
        this.remoteDisplayInfo = state.remoteDisplayInfo;
        setResizable(false);
        add("Center", session);
        add("North", status);
        addWindowListener(this);
    }

    // === SessionListener interface implementation
    public void sessionStatus(SessionEvent ev)
    {
        // Event IDs are matched as strings: status.connected packs to the session's size and
        // releases waiters with the flag true, status.disconnected hides and releases waiters with
        // the flag false, so waitForConnect throws, and status.stopped only hides. Other IDs are
        // ignored.
        if(ev.getID().equals("status.connected")) {
            pack();
            synchronized(connectLock) {
                this.isXServerConnected = true;
                connectLock.notifyAll();
            }
        } else {
            if(ev.getID().equals("status.disconnected")) {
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

    /**
     * Beep events from the session sound the local system beep.
     */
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
     * Captures title, session and status, then removes both components so this dialog is left
     * empty and is marked invalid.
     */
    public Object getRemoteDisplayDialogState()
    {
        // Provide a UI Server with everything it needs to keep the visual state alive.
        RemoteDisplayDialogState state = new RemoteDisplayDialogState();
        remove(status);
        remove(session);
        isValid = false;
        return state;
    }

    /**
     * Returns at once if already connected; otherwise waits on connectLock until sessionStatus
     * notifies. The flag is checked again inside the lock so a connect that lands between the
     * first check and taking the lock is not missed. If the flag is still false after waking, as
     * after a disconnect, it throws.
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

    public void setVisible(boolean vis)
    {
        // Every hide, including those sessionStatus triggers, also disposes the dialog.
        super.setVisible(vis);
        if(!vis)
            dispose();
    }

    private void checkValidity()
    {
        Debug.assertConditionWithMessage(isValid,"A RemoteDisplayDialog was used after " +
            "giving up its state via getRemoteDialogState()");
    }

    /**
     * Ends this dialog's session; after a state handoff this is the same Session the rebuilt
     * dialog shows.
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
        // Loads the message for this dialog's locale and shows it parented to the stored Frame;
        // the window itself is left open.
        ResourceBundle info = 
            ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",getLocale());
        InfoDialog dialog = new InfoDialog(
            this.parent, 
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

    /**
     * Inner class whose fields are copied from the enclosing dialog when it is constructed;
     * remoteDisplayInfo is left null here.
     */
    private class RemoteDisplayDialogState
    {
        // These are the things that fully describe this windows appearance.
        // FIXME: remoteDisplayInfo is probably redundant.
        public String title;
        public Session session;
        public StatusPanel status;
        public RemoteDisplayInfo remoteDisplayInfo;

        RemoteDisplayDialogState()
        {
            this.title = RemoteDisplayDialog.this.getTitle();
            this.session = RemoteDisplayDialog.this.session;
            this.status = RemoteDisplayDialog.this.status;
        }
    }
}
