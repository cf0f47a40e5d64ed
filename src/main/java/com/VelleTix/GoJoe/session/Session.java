package com.VelleTix.GoJoe.session;

import com.VelleTix.GoJoe.rapidx.Channel;
import com.VelleTix.GoJoe.rapidx.FileTransferHandler;
import com.VelleTix.GoJoe.rapidx.GuardedOutputStream;
import com.VelleTix.GoJoe.rapidx.InputSettings;
import com.VelleTix.GoJoe.rapidx.Protocol;
import com.VelleTix.GoJoe.rapidx.ProtocolHandler;
import com.VelleTix.GoJoe.rapidx.RapidInputListener;
import com.VelleTix.GoJoe.rapidx.RecordingInputStream;
import com.VelleTix.GoJoe.rapidx.SelectionManager;
import com.VelleTix.GoJoe.rapidx.Surface;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;

public final class Session extends Panel implements Runnable {
    
    private static final int INPUT_BUF_SIZE = 32 * 1024;
    
    private static final int OUTPUT_BUF_SIZE = 4 * 1024;
    
    private String host = "", username = null, password = null, cookie = null, keyboard = null, token = null;
    
    private int port = DEFAULT_PORT;
    
    private Dimension display_size = null;
    
    private String title = "";
    
    /**
     * Read by getPort on other threads while run creates it.
     */
    private volatile ServerSocket server_socket = null;
    
    private Socket socket = null;
    
    private InputStream i_stream = null;
    
    private OutputStream o_stream = null;
    
    private FileOutputStream echo = null;
    
    private Surface render = null;
    
    private Protocol protocol = null;
    
    private InputSettings coord_coder = null;
    
    private RapidInputListener input_handler = null;
    
    /**
     * The handler that cancelTransfer cancels.
     */
    ProtocolHandler ttp_active = null;
    
    /**
     * Cleared when run ends; getPort waits on it.
     */
    private volatile Thread thread = null;
    
    private boolean running = false;
    
    private Vector eventListeners = new Vector();
    
    /**
     * True only for the port-only constructor: it accepts connections instead of logging in.
     */
    private boolean listener = false;
    
    public static boolean flip_coords = false;
    
    public static boolean act_as_win32 = false;
    
    private static final String ACTASWIN32_PARAM = "com.VelleTix.GoJoe.actaswin32";
    
    public static String recording_file_name = "ProtocolRecording";
    
    public static boolean echo_to_file = false;
    
    public static int speed_factor = 4;
    
    public static boolean read_from_file = false;
    
    static final String RECORDINGFILENAME_PARAM = "com.VelleTix.GoJoe.recordingfile";
    
    static final String ECHOTOFILE_PARAM = "com.VelleTix.GoJoe.echorecording";
    
    static final String REPLAYFACTOR_PARAM = "com.VelleTix.GoJoe.replayfactor";
    
    static final String READFROMFILE_PARAM = "com.VelleTix.GoJoe.readrecording";
    
    private static final boolean MSGS = false;
    
    public static final String DEFAULT_KEYBOARD = null;
    
    public static final String DEFAULT_TOKEN = null;
    
    public static final int DEFAULT_PORT = 491;
    
    public void update(Graphics g) {
        // Overridden so AWT does not clear the background before paint, which would flash the
        // screen.
        paint(g);
    }
    
    public void transferFileToHost(String local_name, String remote_name) {
        FileTransferHandler file_tunnel = null;
        // Without a protocol there is no connection, so the request is dropped. Errors are printed
        // and focus returns to the session.
        if (protocol != null)
            file_tunnel = protocol.getGoshHandler();
        try {
            if (file_tunnel != null)
                file_tunnel.sendFileToHost(local_name, remote_name);
        } catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace(System.err);
        }
        requestFocus();
    }
    
    public void transferFileFromHost(String local_name, String remote_name) {
        FileTransferHandler file_tunnel = null;
        if (protocol != null)
            file_tunnel = protocol.getGoshHandler();
        try {
            if (file_tunnel != null)
                file_tunnel.requestFileFromHost(local_name, remote_name);
        } catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace(System.err);
        }
        requestFocus();
    }
    
    /**
     * Does nothing when no protocol is active.
     */
    public void transferClipToHost() {
        SelectionManager cut_paste_tunnel = null;
        if (protocol != null)
            cut_paste_tunnel = protocol.getSelMgrHandler();
        try {
            if (cut_paste_tunnel != null)
                cut_paste_tunnel.sendClipToHost();
        } catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace(System.err);
        }
        requestFocus();
    }
    
    /**
     * Only sends the request; the clipboard is set later when the host's data arrives.
     */
    public void transferClipFromHost() {
        SelectionManager cut_paste_tunnel = null;
        if (protocol != null)
            cut_paste_tunnel = protocol.getSelMgrHandler();
        try {
            if (cut_paste_tunnel != null)
                cut_paste_tunnel.requestClipFromHost();
        } catch (IOException e) {
            System.err.println(e.getLocalizedMessage());
            e.printStackTrace(System.err);
        }
        requestFocus();
    }
    
    public void stopProgress() {
        fireEvent(new SessionEvent(this, SessionEvent.PROGRESS_STOP));
    }
    
    /**
     * Input listeners stop before running is cleared, and the exit sequence is sent only once. The
     * helpers are dropped afterwards; paint checks running before it uses render.
     */
    private void stop() {
        // See if we're running
        if (running) {
            // Stop the input listeners
            input_handler.stop_listeners(this);
            
            // Mark us as stopped
            running = false;
            
            // Try to exit gracefully
            try {
                protocol.sendExitSequence();
            } catch (IOException e) {
                // ignore, nothing we can do here
            }
        }
        
        // Remove our references to the helper objects
        protocol = null;
        input_handler = null;
        coord_coder = null;
        render = null;
    }
    
    public void startProgress(String title, int max) {
        fireEvent(new SessionEvent(this, SessionEvent.PROGRESS_START, title, max));
    }
    
    /**
     * The order matters: the renderer, the coordinate coder and the input listener must exist
     * before Protocol is built with them. Listeners start last so no input reaches the host before
     * the protocol exists.
     */
    private void start() {
        // Set the name of our thread to something more user friendly
        thread.setName(title);
        
        // Create the rendering model used to handle incoming drawing orders,
        // set up the coordinate manager to interpret host coordinates, and
        // create
        // the listener that will forward keyboard and mouse input to the host.
        render = new Surface(this);
        coord_coder = new InputSettings(display_size);
        input_handler = new RapidInputListener(o_stream, coord_coder, keyboard);
        
        // Grab key focus
        requestFocus();
        
        // Create an instance of Protocol to synchronize the client with Host.
        // Pass it its data streams and our renderer.
        Channel cs = new Channel(i_stream);
        GuardedOutputStream to_host = new GuardedOutputStream(o_stream);
        
        // Create the Protocol instance
        protocol = new Protocol(cs, to_host, this, input_handler, render, coord_coder, display_size);
        
        // Finally, start the input listeners
        input_handler.start_listeners(this);
    }
    
    public void setTitle(String newtitle) {
        thread.setName(newtitle);
        fireEvent(new SessionEvent(this, SessionEvent.STATUS, "status.titled", newtitle));
    }
    
    public void setActiveTTPHandler(ProtocolHandler tunnel) {
        ttp_active = tunnel;
    }
    
    public void sessionWarning(String id_key, String message) {
        fireEvent(new SessionEvent(this, SessionEvent.WARNING, id_key, message));
    }
    
    public void sessionStatus(String id_key, String message) {
        fireEvent(new SessionEvent(this, SessionEvent.STATUS, id_key, message));
    }
    
    public void sessionStatus(String id_key) {
        fireEvent(new SessionEvent(this, SessionEvent.STATUS, id_key, null));
    }
    
    public void sessionError(String id_key, String message) {
        fireEvent(new SessionEvent(this, SessionEvent.ERROR, id_key, message));
    }
    
    /**
     * A listener session loops for every accepted connection and only ends through an exception.
     * Whatever happens, the finally block closes the sockets, clears thread and reports
     * status.stopped last.
     */
    public void run() {
        try {
            // Set up a listening socket if needed
            if (listener && !read_from_file)
                server_socket = new ServerSocket(port);
            
            sessionStatus("status.started");
            
            // runs once, or once per connection when listening
            for (;;) {
                // Connect to the host
                initIOStreams();
                sessionStatus("status.connected");
                
                // Log in when connecting out to the host
                if (!listener) {
                    // Logging in applies only when connecting out; accepted connections go
                    // straight to the protocol.
                    login(); // will return w/ Exception or valid login
                    sessionStatus("status.authenticated");
                }
                
                // Start normal execution...
                doit();
                sessionStatus("status.disconnected");
                
                if (listener) // listener servers serve repetitive connections
                    continue;
                else
                    break;
            }
        } catch (ConnectException e) {
            e.printStackTrace(System.err);
            sessionError("error.noconn", host + ":" + port);
        } catch (UnknownHostException e) {
            e.printStackTrace(System.err);
            sessionError("error.nohost", host);
        } catch (NoRouteToHostException e) {
            e.printStackTrace(System.err);
            sessionError("error.noroute", host);
        } catch (SessionException e) {
            e.printStackTrace(System.err);
            sessionError("error.loginfailed", e.getLocalizedMessage());
            sessionStatus("status.disconnected");
        } catch (Exception e) {
            e.printStackTrace(System.err);
            sessionError("error.unknown", e.getLocalizedMessage());
            sessionStatus("status.disconnected");
        } finally {
            destroySocket();
            // Clearing thread also ends the wait loop in getPort.
            thread = null;
            sessionStatus("status.stopped");
        }
    }
    
    public void removeSessionListener(SessionListener l) {
        eventListeners.removeElement(l);
    }
    
    /**
     * Before the first drawing order there is nothing to draw, so the clipped area is requested
     * from the host instead.
     */
    public void paint(Graphics g) {
        // Get the current client surface
        if (!running)
            return;
        Image fb = render.getFrameBuffer();
        
        // See if we've received any update orders
        if (fb == null) {
            try {
                protocol.sendDamageReport(g.getClipBounds());
            } catch (IOException e) {
                // we do not deal with this exception
            }
        } else
            // Draw the most recent update
            g.drawImage(fb, 0, 0, null);
    }
    
    // Sends the login request to the host and checks its reply. Without an
    // output stream (recording playback) only the first line is consumed.
    private void login() throws SessionException, java.io.IOException {
        // Reads the reply from a DataInputStream; readLine reads it one byte per character.
        DataInputStream br = null;
        DataOutputStream ds = null;
        String out_line = null;
        
        // If there's no output stream, just skip the login line
        if (o_stream != null) {
            // Decide what type of authentication mechanism to use.
            br = new DataInputStream(i_stream);
            ds = new DataOutputStream(o_stream);
            
            // A cookie takes precedence over username and password. A token adds the "-and-token"
            // variant of either method.
            if (cookie != null) {
                if (token == null) {
                    out_line = "Login-Method: icookie;\n" + "Login-iCookie: " + cookie + "\n";
                } else {
                    out_line = "Login-Method: icookie-and-token;\n" + "Login-Token: " + token + "\n" + "Login-iCookie: " + cookie + "\n";
                }
            } else {
                if (token == null) {
                    out_line = "Login-Method: crypt;\n" + "Login-UID: " + username + "\n" + "Login-Password: " + PasswordCrypt.EncryptString(password) + "\n";
                } else {
                    out_line = "Login-Method: crypt-and-token;\n" + "Login-UID: " + username + "\n" + "Login-Password: " + PasswordCrypt.EncryptString(password) + "\n" + "Login-Token: " + token + "\n";
                }
            }
            
            // Write the login stuff
            ds.writeBytes(out_line);
            ds.flush();
            
            // Read the result
            String res = br.readLine();
            if (res == null)
                res = "premature EOF";
            
            // The message is the text after the first colon and the space after it. For example,
            // "Login-Rejected: bad user" gives "bad user".
            if (!res.startsWith("Login-Accepted:"))
                throw (new SessionException(res.substring(res.indexOf(":") + 2)));
        } else
            new DataInputStream(i_stream).readLine();
    }
    
    public boolean isFocusTraversable() {
        return true;
    }
    
    // Create the data input and output streams for communicating with the
    // remote
    // RapidX server (host).
    private void initIOStreams() throws java.io.IOException {
        if (read_from_file) {
            i_stream = new FileInputStream(recording_file_name);
            o_stream = null;
        } else {
            // Set up the i/o streams
            if (listener) {
                // A listener closes the previous connection before accepting the next one.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ioe) {
                        // ignore, the previous connection is finished
                    }
                }
                socket = server_socket.accept();
            } else
                socket = new Socket(host, port);
            try {
                // Small input packets are sent at once rather than held for coalescing. A platform
                // that refuses the option is ignored.
                socket.setTcpNoDelay(true);
            } catch (SocketException se) {
            }
            
            try {
                // close then waits up to 100 seconds for unsent data to go out.
                socket.setSoLinger(true, 100);
            } catch (SocketException se) {
            }
            
            i_stream = socket.getInputStream();
            o_stream = socket.getOutputStream();
            
            // Create buffered versions of the sockets streams
            i_stream = new BufferedInputStream(i_stream, INPUT_BUF_SIZE);
            o_stream = new BufferedOutputStream(o_stream, OUTPUT_BUF_SIZE);
        }
        
        // Create the "write through" recording stream, if required
        if (echo_to_file) {
            // If the file cannot be opened, echo keeps its earlier value and the session carries
            // on.
            try {
                echo = new FileOutputStream(recording_file_name);
            } catch (java.io.IOException e) {
                System.err.println("unable to open file: '" + recording_file_name + "' " + e);
            } // end catch
        } // If we are recording
        
        // Create a RecordingInputStream wrapper for the socket, so playback can
        // occur
        i_stream = new RecordingInputStream(i_stream, echo, INPUT_BUF_SIZE, read_from_file, speed_factor);
    }
    
    public void incrementProgress(int num) {
        fireEvent(new SessionEvent(this, SessionEvent.PROGRESS_INCREMENT, num));
    }
    
    private static boolean getProp(String name, boolean defaultVal) {
        String retval = String.valueOf(defaultVal);
        try {
            // Under a security manager that forbids reading properties, the default stays.
            retval = System.getProperty(name, retval);
        } catch (SecurityException e) {
        }
        // Only "true", in any case, gives true.
        return Boolean.valueOf(retval).booleanValue();
    }
    
    private static String getProp(String name, String defaultVal) {
        String retval = defaultVal;
        try {
            retval = System.getProperty(name, retval);
        } catch (SecurityException e) {
        }
        return retval;
    }
    
    private static int getProp(String name, int defaultVal) {
        int retval;
        String sw = String.valueOf(defaultVal);
        try {
            sw = System.getProperty(name, sw);
        } catch (SecurityException e) {
        }
        try {
            // A value that is not a number falls back to the default.
            retval = Integer.parseInt(sw);
        } catch (NumberFormatException nfe) {
            retval = defaultVal;
        }
        return retval;
    }
    
    public Dimension getPreferredSize() {
        return display_size;
    }
    
    public int getPort() {
        // A playback session has no port.
        if (read_from_file)
            return 0;
        if (listener) {
            // Wait until server_socket is valid.
            while (server_socket == null && thread != null)
                Thread.currentThread().yield();
            ServerSocket ss = server_socket;
            if (ss == null)
                return port;
            return ss.getLocalPort();
        }
        return port;
    }
    
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    public String getHost() {
        if (read_from_file)
            return recording_file_name;
        if (listener) {
            try {
                return InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                return "0.0.0.0";
            }
        }
        return host;
    }
    
    private void fireEvent(SessionEvent evt) {
        Vector wireup;
        // Dispatch works on a copy, so listeners may add or remove listeners while being notified.
        // Unknown event types are ignored.
        wireup = (Vector) eventListeners.clone();
        
        for (int i = 0; i < wireup.size(); i++) {
            SessionListener l = (SessionListener) wireup.elementAt(i);
            
            switch (evt.getType()) {
                default:
                    break;
                
                case SessionEvent.STATUS:
                    l.sessionStatus(evt);
                    break;
                case SessionEvent.ERROR:
                    l.sessionError(evt);
                    break;
                case SessionEvent.WARNING:
                    l.sessionWarning(evt);
                    break;
                
                case SessionEvent.PROGRESS_START:
                    l.sessionProgressStarted(evt);
                    break;
                case SessionEvent.PROGRESS_INCREMENT:
                    l.sessionProgressIncrement(evt);
                    break;
                case SessionEvent.PROGRESS_STOP:
                    l.sessionProgressStopped(evt);
                    break;
            }
        }
    }
    
    public void end() {
        // only if the thread is running and a protocol
        // has been fired
        if (thread != null && thread.isAlive() && protocol != null) {
            // Try to exit gracefully
            try {
                protocol.sendExitSequence();
            } catch (java.io.IOException ioe) {
                // If that fails stop the thread
                thread.stop();
            }
        }
    }
    
    private void doit() {
        try {
            // Start the session
            start();
            // set the status of the session as running
            running = true;
            
            // Now enter Protocol processing loop
            protocol.process();
        } catch (java.io.IOException io) {
            io.printStackTrace(System.out);
            sessionError("error.unknown", io.getMessage());
        } finally {
            // The helpers are always released, even when the protocol loop ends with an exception.
            stop();
        }
    }
    
    private void destroySocket() {
        if (socket != null) {
            // Close down the socket
            try {
                socket.close();
            } catch (IOException ioe) {
                // we don't really care what happened; tear on
            }
        }
        
        // If we're a listener also kill the listening socket
        if (listener && (server_socket != null)) {
            // Only listener sessions own a server socket.
            try {
                server_socket.close();
            } catch (IOException ioe) {
                // again, ignore
            }
        }
    }
    
    private static void checkForSpecialProperties() {
        // Check file playback mode
        read_from_file = getProp(READFROMFILE_PARAM, read_from_file);
        speed_factor = getProp(REPLAYFACTOR_PARAM, speed_factor);
        echo_to_file = getProp(ECHOTOFILE_PARAM, echo_to_file);
        recording_file_name = getProp(RECORDINGFILENAME_PARAM, recording_file_name);
        
        // Check whether GoJoe should act as win32
        act_as_win32 = getProp(ACTASWIN32_PARAM, act_as_win32);
        // flip_coords follows act_as_win32
        flip_coords = act_as_win32;
    }
    
    public void cancelTransfer() {
        if (ttp_active != null)
            ttp_active.cancel();
        requestFocus();
    }
    
    /**
     * The session works only on this thread; run does the connecting.
     */
    public void begin() {
        thread = new Thread(this, "GoJoe Session");
        if (thread != null)
            thread.start();
        
        // give the newly created thread a chance to execute
        // the statements above.
        Thread.currentThread().yield();
    }
    
    public void addSessionListener(SessionListener l) {
        eventListeners.addElement(l);
    }
    
    public void addNotify() {
        super.addNotify();
        
        // render exists only while connected. null asks the host for a full-screen update.
        if (render != null) {
            // Notify the rendering model that the surface is now ready to
            // use, and send it a final message to force a full screen update
            render.componentReady();
            try {
                protocol.sendDamageReport(null);
            } catch (java.io.IOException e) {
                // we do not deal with this exception
            }
        }
    }
    
    public Session(Dimension preferredSize, String host, int port, String username, String password, String keyboard, String token) {
        // This constructor makes a crypt login with username and password.
        display_size = preferredSize;
        // Retain auth parameters
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.keyboard = keyboard;
        this.token = token;
    }
    
    /**
     * This constructor makes an icookie login.
     */
    public Session(Dimension preferredSize, String host, int port, String cookie, String keyboard, String token) {
        display_size = preferredSize;
        // Retain auth parameters
        this.host = host;
        this.port = port;
        this.cookie = cookie;
        this.keyboard = keyboard;
        this.token = token;
    }
    
    /**
     * This constructor makes a listening session, which sends no login and leaves host empty.
     */
    public Session(Dimension preferredSize, int port, String keyboard) {
        display_size = preferredSize;
        // This session waits for incoming connections
        listener = true;
        this.port = port;
        this.keyboard = keyboard;
    }
} // Session
