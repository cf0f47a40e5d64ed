/*
 * Stand-in for the host of the ObAM applet: the web browser's Java plug-in
 * and the web server with ObAM's start-up CGI script. No applet host runs on
 * JDK 17; this example does their part and no more:
 * - the plug-in: hp.obam.Obam in a Frame, with the AppletStub and
 *   AppletContext that give it the parameters of its page, a status line
 *   (showStatus) and showDocument (the page is noted and printed, not shown);
 *   it installs the SecurityManager a plug-in installs, which grants what a
 *   signed applet the user trusted had: every permission;
 * - the web server on 127.0.0.1 (the JDK's com.sun.net.httpserver): the
 *   code base and the CGI path startObamCGIURL. Called with
 *   "?<lang>_<COUNTRY>&<IOR>", the CGI starts the stand-in application
 *   (obamapp.Application) with that IOR and the web server's document root
 *   (which the application sends in its properties), and answers the status
 *   line <obam status="CONNECTED"> or <obam status="CONNECT FAILED">. It starts
 *   the application in this JVM, not as a process: so the status line says
 *   what the application's connect (newApp) really answered, and there is
 *   no child process to give a class path and to end. Under the code base
 *   it serves the application's files (icons, help): an applet reads them
 *   from there, by the path the application names.
 *
 *     java -Djava.security.manager=allow applethost.AppletHost
 */
package applethost;

import hp.obam.IOR;
import hp.obam.Obam;
import hp.obam.network.AppContextUI;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import obamapp.Application;

public class AppletHost implements AppletStub, AppletContext {

    /** The web server's document root: the code base serves files by their path from it. */
    private static final String DOCUMENT_ROOT = "/";

    private final HttpServer server;
    private final URL codeBase;
    private final URL documentBase;
    private final Properties parameters = new Properties();
    private final SecurityManager security;
    private final Applet applet = new Obam();
    private final Frame frame = new Frame("ObAM applet host");
    final List<Application> applications = new Vector<>();
    private volatile boolean active;

    /** The browser's status line. */
    public final Label status = new Label();
    /** The last page showDocument was asked to show. */
    public volatile URL document;

    public AppletHost(SecurityManager security) throws IOException {
        this.security = security;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/obam/cgi-bin/startObam", this::startObam);
        server.createContext("/obam/", this::file);
        server.start();
        codeBase = new URL("http", "127.0.0.1", server.getAddress().getPort(), "/obam/");
        documentBase = new URL(codeBase, "obam.html");
        // the <param> tags of the applet's page
        parameters.put("startObamCGIURL", "cgi-bin/startObam");
        parameters.put("installJPIURL", "/jpi/choose-system.html");
        applet.setStub(this);
        frame.add(applet, BorderLayout.CENTER);
        frame.add(status, BorderLayout.SOUTH);
        frame.setSize(400, 120);
    }

    public static void main(String[] args) throws Exception {
        AppletHost host = new AppletHost(new PlugInSecurity());
        host.frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                host.stop();
                System.exit(0);
            }
        });
        host.start();
    }

    /** Installs the security manager, shows the page and starts the applet on a thread of its own. */
    public void start() {
        System.setSecurityManager(security);
        frame.setVisible(true);
        new Thread("applet") {
            public void run() {
                applet.init();
                active = true;
                applet.start();
            }
        }.start();
    }

    /** Leaves the page: stops the applet, the applications the CGI started and the web server. */
    public void stop() {
        active = false;
        applet.stop();
        applet.destroy();
        for (Application app : applications)
            app.end();
        server.stop(0);
        frame.dispose();
    }

    /** The CGI: starts the application with the IOR of the query, answers its status line. */
    private void startObam(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String status = "CONNECTED";
        try {
            Application app = new Application((AppContextUI) IOR.toObject(query.substring(query.indexOf('&') + 1)),
                                              ".", null);
            app.documentRoot = DOCUMENT_ROOT;
            applications.add(app);
            app.start();
        } catch (Exception e) {
            e.printStackTrace();
            status = "CONNECT FAILED";
        }
        byte[] answer = ("<html><body>\n<obam status=\"" + status + "\">\n</body></html>\n").getBytes();
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** A file of the application's (stubs/obamapp/files), by its path under the code base. */
    private void file(HttpExchange exchange) throws IOException {
        Path files = Application.files().toPath();
        Path file = Paths.get(DOCUMENT_ROOT, exchange.getRequestURI().getPath().substring("/obam/".length())).normalize();
        if (file.startsWith(files) && Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(200, Files.size(file));
            Files.copy(file, exchange.getResponseBody());
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    /**
     * The plug-in's security manager: a signed applet that the user
     * trusted had every permission.
     */
    public static class PlugInSecurity extends SecurityManager {
        public void checkPermission(Permission perm) {
        }

        public void checkPermission(Permission perm, Object context) {
        }
    }

    /* AppletStub */

    public boolean isActive() {
        return active;
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return parameters.getProperty(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    /* AppletContext */

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return name.equals(applet.getName()) ? applet : null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        document = url;
        System.out.println("showDocument " + url + " in " + target);
    }

    public void showStatus(String text) {
        status.setText(text);
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
