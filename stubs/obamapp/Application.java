/*
 * Stand-in for an ObAM application. ObAM applications are separate
 * programs, normally on a server, that cannot be had here; this one does
 * their part and no more. It reads the UI server's IOR, exports its
 * callback objects, sends its window definitions with newApp and runs
 * until the user has closed all its windows. If it cannot connect, it
 * says why and exits with status 1. While the diagnostics window sets a
 * trace file, it writes the callbacks it receives there, one a line.
 *
 *     java obamapp.Application <iorfile> [directory] [logfile]
 *
 * directory: the objects of its browser (default "."); logfile: the file
 * its logfile monitor follows. Its help files and icons are the files in
 * stubs/obamapp/files (system property obamapp.files names another folder):
 * findHelpFile and findIconFile answer with the absolute path of the file
 * of that name there.
 */
package obamapp;

import hp.obam.IOR;
import hp.obam.ObamDataHelper;
import hp.obam.UserPreferences;
import hp.obam.network.AppContextCB;
import hp.obam.network.AppContextUI;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.OBAM_APPCONTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class Application extends DialogCallbacks.Callback implements AppContextCB {

    /** The parts the application is made of; each adds its dialogs, browsers and callbacks. */
    private final Part[] parts;

    private final AppContextUI ui;
    private final String directory;
    private final String logfile;
    private final File files;

    private int handle;
    private final Map<Integer, Remote> uiServers = new TreeMap<>();
    private final List<Remote> exported = new ArrayList<>();
    /** The part that defines each dialog or browser, by name. */
    private final Map<String, Part> owners = new Hashtable<>();
    /** The components the UI made, by type and handle ("2:5"). */
    private final Map<String, Info> components = new Hashtable<>();
    private volatile boolean ended;
    /** The file the callbacks are written to (setTraceFile), or null; the debug mask the UI set. */
    private volatile String traceFile;
    private volatile long debugMask;

    /** What the application received: the events, pings, saved preferences. */
    public final Vector<Event> events = new Vector<>();
    public volatile int pings;
    public volatile byte[] preferences;
    /** The web server's document root, given by the CGI that starts the application; null if none. */
    public volatile String documentRoot;

    public Application(AppContextUI ui, String directory, String logfile) {
        super(OBAM_APPCONTEXT_TYPE.value);
        this.ui = ui;
        this.directory = directory;
        this.logfile = logfile;
        files = files();
        parts = new Part[] {
            new DialogCallbacks(this),
            new MainDialogs(this),
            new FieldDialogs(this),
            new ListDialogs(this),
            new FileBrowser(this),
            new ToolDialogs(this),
            new RemoteDisplays(this),
        };
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java obamapp.Application <iorfile> [directory] [logfile]");
            System.exit(2);
        }
        Application app = null;
        try {
            String ior = new String(Files.readAllBytes(Paths.get(args[0]))).trim();
            AppContextUI ui = (AppContextUI) IOR.toObject(ior);
            if (ui == null)
                throw new IOException("no IOR in it");
            app = new Application(ui,
                                  args.length > 1 ? args[1] : ".",
                                  args.length > 2 ? args[2] : null);
            app.connect();
        } catch (Exception e) {
            System.err.println("obamapp: cannot connect to the UI server of " + args[0] + ": " + e);
            System.exit(1);
        }
        app.run();
        System.exit(0);
    }

    /** The folder of the help files and icons: stubs/obamapp/files, or the one obamapp.files names. */
    public static File files() {
        return new File(System.getProperty("obamapp.files", "stubs/obamapp/files")).getAbsoluteFile();
    }

    /**
     * Exports the callback objects and sends the definitions: newApp.
     */
    public void connect() throws Exception {
        List<ComponentDef> dialogs = new ArrayList<>();
        List<ComponentDef> browsers = new ArrayList<>();
        Map<Integer, Remote> callbacks = new TreeMap<>();
        callbacks.put(OBAM_APPCONTEXT_TYPE.value, this);
        for (Part part : parts) {
            for (ComponentDef d : part.dialogs()) {
                dialogs.add(d);
                owners.put(d.name, part);
            }
            for (ComponentDef b : part.browsers()) {
                browsers.add(b);
                owners.put(b.name, part);
            }
            part.bind(callbacks);
        }
        List<NetworkServerBinding> bindings = new ArrayList<>();
        for (Map.Entry<Integer, Remote> e : callbacks.entrySet()) {
            bindings.add(new NetworkServerBinding(e.getKey(), UnicastRemoteObject.exportObject(e.getValue(), 0)));
            exported.add(e.getValue());
        }

        UiDef def = new UiDef(browsers.toArray(new ComponentDef[0]), dialogs.toArray(new ComponentDef[0]),
                              "", "main", files.getPath(), files.getPath(), "", "1.0", "", "", true);
        Properties props = new Properties();
        props.put("obam.language", "en");
        props.put("obam.country", "US");
        if (documentRoot != null)
            props.put("obam.webDocumentRoot", documentRoot);
        UIServerInfo info = ui.newApp("obamapp", hostname(), def,
                                      ObamDataHelper.getBytes(new UserPreferences()),
                                      ObamDataHelper.getBytes(props),
                                      bindings.toArray(new NetworkServerBinding[0]));
        handle = info.appHandle;
        for (NetworkServerBinding b : info.uiservers)
            uiServers.put(b.type, b.server);
    }

    /** Shows the first window; returns when the user has closed all windows. */
    public void run() throws Exception {
        try {
            ui.run(handle);
        } finally {
            ended = true;
        }
    }

    /** connect(), then run() on a thread of its own. */
    public Application start() throws Exception {
        connect();
        new Thread("obamapp") {
            public void run() {
                try {
                    Application.this.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        return this;
    }

    /** True once run() has returned. */
    public boolean ended() {
        return ended;
    }

    /** Asks the UI to close the application's windows. */
    public void stop() throws Exception {
        ui.stop(handle);
    }

    /** Withdraws the callback objects, as the end of the process does. */
    public void quit() {
        for (Remote r : exported) {
            try {
                UnicastRemoteObject.unexportObject(r, true);
            } catch (Exception e) {
            }
        }
    }

    /** Closes the windows if it still runs, then withdraws the callback objects. */
    public void end() {
        try {
            if (!ended)
                stop();
        } catch (Exception e) {
        }
        quit();
    }

    public AppContextUI ui() {
        return ui;
    }

    public int getHandle() {
        return handle;
    }

    /** The UI server of the component type (OBAM_*_TYPE.value); cast it to its *UI interface. */
    public Remote uiServer(int type) {
        return uiServers.get(type);
    }

    public String getDirectory() {
        return directory;
    }

    public String getLogfile() {
        return logfile;
    }

    /** The handle of the named component of the named dialog, -1 if the UI has not made it. */
    public int handle(String dialog, String name) {
        for (Info info : components.values()) {
            if (info.name.equals(name) && dialog.equals(dialogOf(info)))
                return info.handle;
        }
        return -1;
    }

    /** Notes the names and handles of a new window's components (CBServer.create). */
    void register(Info info) {
        components.put(info.type + ":" + info.handle, info);
        for (Info child : info.children)
            register(child);
    }

    private String dialogOf(Info info) {
        while (info != null && info.type != OBAM_TASKDIALOG_TYPE.value && owners.get(info.name) == null)
            info = components.get(info.parentType + ":" + info.parentHandle);
        return info != null ? info.name : null;
    }

    /**
     * Passes a callback to the part that defines the component's dialog;
     * refuses it (1) if that fails.
     */
    int dispatch(int type, int handle, String kind, Object value) {
        Info info = components.get(type + ":" + handle);
        String dialog = info != null ? dialogOf(info) : null;
        Event e = new Event(dialog, info != null ? info.name : null, kind, handle, value);
        events.add(e);
        String trace = traceFile;
        if (trace != null) {
            try {
                Files.write(Paths.get(trace), (e + "\n").getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException ex) {
                System.err.println("obamapp: cannot write the trace file " + trace + ": " + ex);
            }
        }
        try {
            return owners.get(dialog).callback(e);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
    }

    private static String hostname() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }

    /** The shipped file of that name, or the file itself if the name is a path; null if there is none. */
    private File find(String name, String path) {
        File f = new File(name);
        if (f.isAbsolute())
            return f.exists() ? f : null;
        StringTokenizer st = new StringTokenizer(path != null ? path : "", ":");
        while (st.hasMoreTokens()) {
            f = new File(st.nextToken(), name);
            if (f.exists())
                return f.getAbsoluteFile();
        }
        f = new File(files, name);
        return f.exists() ? f : null;
    }

    private String found(String name, String path) throws ExceptionContainer {
        File f = find(name, path);
        if (f == null)
            throw new ExceptionContainer(ObamDataHelper.getBytes((Throwable) new FileNotFoundException(name)));
        return f.getPath();
    }

    /* AppContextCB */

    public boolean ping() {
        pings++;
        return true;
    }

    public void stop(int handle, int exitCode) {
    }

    public void saveUserPreferences(int handle, byte[] data) {
        preferences = data;
    }

    public String findHelpFile(int handle, String name) throws ExceptionContainer {
        return found(name, null);
    }

    public String findIconFile(int handle, String name, int width, String langDirectory) throws ExceptionContainer {
        return found(name, null);
    }

    public String findFile(String name, String path) throws ExceptionContainer {
        return found(name, path);
    }

    public void setTraceFile(String traceFile) {
        this.traceFile = traceFile.length() > 0 ? traceFile : null;
    }

    public long getDebugMask() {
        return debugMask;
    }

    public void setDebugMask(long debugMask) {
        this.debugMask = debugMask;
    }
}
