/*
 * Starts the client either as an applet or from main. In the applet path, start() checks the
 * needed permissions and then hands run() to a new thread in its own thread group. run()
 * initializes AppContext and calls a startup CGI script whose query string carries the locale and
 * AppContext's IOR. The script's output is scanned for an obam status line that resets the cursor
 * or reports a failed connection. If any permission is denied, a help page and an error dialog
 * pointing to an install page are shown instead. main skips the applet steps and can store an IOR
 * file path as a system property before AppContext.init().
 */
package hp.obam;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.ErrorDialog;

import java.applet.Applet;
import java.awt.AWTPermission;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

public class Obam extends Applet implements Runnable {

    public static boolean isNetscape = false;
    public static boolean isMicrosoft = false;
    static boolean isOtherBrowser = false;

    static {
	// The flags come from the java.vendor prefix. isOtherBrowser is set only when assertPermission
	// returns normally and the vendor matches neither prefix, so a SecurityException or any other
	// Throwable leaves it false.
	try {
	    String vendor = System.getProperty("java.vendor");
	    isNetscape = vendor.startsWith("Netscape");
	    isMicrosoft = vendor.startsWith("Microsoft");
	    PolicyEngine.assertPermission(PermissionID.SYSTEM);
	    if (!isMicrosoft && !isNetscape) {
		isOtherBrowser = true;
	    }
	} catch (SecurityException sexc) {
	} catch (Throwable th) {
	    System.out.println("Error in Obam applet static init: ");
	    th.printStackTrace();
	}
    }

    private static Applet activeApplet = null;

    public void start() {

        try {
	    System.out.println("Locale=" + getLocale());
	    // Must come first: a denied permission throws SecurityException before the worker thread
	    // exists, and the catch below shows the access message instead.
	    checkAccess();
	    // This is a post-increment, so the first applet started with this class gets 0, giving the
	    // names ObAM-Applet-0 for the applet and group and ObAM-Applet-main-0 for the thread.
	    int counter = Obam.counter++;
	    setName("ObAM-Applet-" + counter);
	    // The group is created under the parent of the caller's thread group, not under the
	    // caller's own group.
	    ThreadGroup tg =
		new ThreadGroup(Thread.currentThread().getThreadGroup().getParent(),
				"ObAM-Applet-" + counter);
	    Thread t = new Thread(tg, this, "ObAM-Applet-main-" + counter);
	    t.start();
	} catch (SecurityException exc) {
	    showAccessMessage();
	} catch (Throwable th) {
	    th.printStackTrace();
	}
    }

    public void run() {
	try {
	    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	    /* Turn on applet related debug trace flags */
	    Debug.theirPattern |= Debug.APPLET_TRACE;
	    showStatus("Initializing");
	    PolicyEngine.assertPermission(PermissionID.SYSTEM);
	    shared();
	    // AppContext is initialized before startAppSide, which puts AppContext.getIor() into the
	    // script's query string.
	    AppContext.init(this);
	    showStatus("Running");

	    startAppSide(getCodeBase() + getParameter("startObamCGIURL"), getLangCountry());

	} catch (SecurityException exc) {
	    showAccessMessage();
	} catch (Exception exc) {
	    // IOExceptions from startAppSide other than FileNotFoundException end up here and are only
	    // printed.
	    System.err.println(exc);
	    System.out.println(exc);
	} catch (ExceptionInInitializerError err) {
	    err.printStackTrace();
	    err.getException().printStackTrace();
	} finally {
	    // Runs on every path, so the wait cursor set at the start never remains.
	    setCursor(Cursor.getDefaultCursor());
	}

    }

    public void init() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    //------------------------------------------------------------
    //
    // Private Member Functions
    //

    // Client side beginning method: runs the startup script and
    // reports its connection status.
    //
    private void startAppSide(
		       String         appSideURLStr,
		       String         langCountry)
    throws MalformedURLException,
	IOException {
	URL appSideURL = null;
	try {
	    // The request is the script address followed by "?", the locale such as en_US, "&" and the
	    // IOR string, giving for example script?en_US&IOR.
	    String paramStr = appSideURLStr + "?" 
		+ langCountry + "&" 
		+ AppContext.getIor();
	    appSideURL = new URL(paramStr);

	    BufferedReader in =
		new BufferedReader(new InputStreamReader(appSideURL.openStream()));
	    
	    String s = null;
	    String prefix = "<obam status=\"";
	    // Every line is echoed to standard output, but only lines starting with the prefix are
	    // parsed.
	    while ((s = in.readLine()) != null) {
		System.out.println(s);
		if (s.startsWith(prefix)) {
		    // For the line <obam status="CONNECTED"> the status is the text between the prefix and
		    // the next quote, here CONNECTED; with no closing quote, the rest of the line is
		    // taken.
		    int end = s.indexOf('\"', prefix.length());
		    if (end == -1) {
			end = s.length();
		    }
		    String status = s.substring(prefix.length(), end);
		    // Any status other than these two is ignored.
		    if (status.equals("CONNECTED")) {
			setCursor(Cursor.getDefaultCursor());
		    }
		    else if (status.equals("CONNECT FAILED")) {
			setCursor(Cursor.getDefaultCursor());
			showStatus("Connect Failed!");
		    }
		    
		}
	    }
	    in.close();

	} catch (MalformedURLException mef) {
	    System.out.println(mef.getMessage());
	    System.out.println("URL tried " + appSideURL);
	    throw mef;
	} catch (FileNotFoundException exc) {
	    System.out.println("CGI startup script " + exc.getMessage() + 
			       " didn't exist or didn't have any output.");
	}

    }

    public static void main (String[] args) {
	try {	    
	    shared();

	    // The first argument, if given, is stored as the obam.iorfile system property before
	    // AppContext.init() runs; further arguments are ignored.
	    if (args.length > 0) {
		Properties p = System.getProperties();
		p.put("obam.iorfile", args[0]);
		System.setProperties(p);
	    }
	    AppContext.init();
	} catch (Exception exc) {
	    System.err.println(exc);
	}
    }
    /**
     * Each check runs on its own so that the thrown message lists every denied permission, one per
     * line, instead of stopping at the first denial.
     */
    private void checkAccess()
	throws SecurityException {
	SecurityManager s = System.getSecurityManager();
	boolean ok = true;
	String exceptionMessage = "";
	
	try {
	    s.checkAccept(getDocumentBase().getHost(), 14382);
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Accept socket connections: " + exc.getMessage();
	    ok = false;
	}
	try {
	    s.checkAccept(getDocumentBase().getHost(), 14382);
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Accept socket connections: " + exc.getMessage();
	    ok = false;
	}
	try {
	    s.checkListen(14382);
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Listen for socket connections: " + exc.getMessage();
	    ok = false;
	}
	try {
	    s.checkPropertiesAccess();
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Access system properties: " + exc.getMessage();
	    ok = false;
	}
	try {
	    s.checkPrintJobAccess();
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Create print jobs: " + exc.getMessage();
	    ok = false;
	}
	try {
	    s.checkPermission(new AWTPermission("showWindowWithoutWarningBanner"));
	} catch (SecurityException exc) {
	    exceptionMessage +=
		"\n  Create top-level windows: " + exc.getMessage();
	    ok = false;
	}
	if (!ok) {
	    throw new SecurityException(exceptionMessage);
	}
    }

    /**
     * Falls back to the default locale when the applet has none. English in the US gives en_US,
     * and a locale with no country gives en_.
     */
    private String getLangCountry() {
	Locale locale = getLocale();
	if (locale == null) {
	    locale = Locale.getDefault();
	}
	return locale.getLanguage() + "_" + locale.getCountry();
    }


    /**
     * This field is static, so it counts start() calls across all Obam instances that share this
     * class.
     */
    private static int counter = 0;

    /**
     * Uses the installJPIURL applet parameter, or /jpi/choose-system.html when it is absent, as a
     * path on the code base's protocol, host and port.
     */
    private void showAccessMessage() {
	URL codeBase = getCodeBase();
	URL appletJPIURL = null;
	String appletJPIURLParam = getParameter("installJPIURL");
	System.out.println("getParameter(\"installJPIURL\") returned " + appletJPIURLParam);
	if (appletJPIURLParam == null) {
	    appletJPIURLParam = "/jpi/choose-system.html";
	}
	try {
	    appletJPIURL = new URL(codeBase.getProtocol(),
				   codeBase.getHost(),
				   codeBase.getPort(),
				   appletJPIURLParam);
	} catch (MalformedURLException exc) {
	    // Should not happen
	}
	ResourceBundle UIResources =
	    ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
				     getLocale());
	// The AppletNoPermission resource is a MessageFormat pattern whose argument 0 is the install
	// page URL.
	MessageFormat formatter = new MessageFormat(UIResources.getString("AppletNoPermission"));
	Object[] args = { appletJPIURL.toString() };
	BasicDialog dialog = new ErrorDialog(new Frame(), 
			      null,
			      formatter.format(args),
			      false,
			      getLocale(),
			      null,
			      null,
			      false);
	// The install page opens in the browser window or frame named OBAMHELP before the dialog is
	// shown.
	getAppletContext().showDocument(appletJPIURL, "OBAMHELP");
	dialog.setVisible(true);
    }

    /**
     * Climbs from the current thread's group to the root group, then lists the root and all its
     * descendant groups and threads on standard output.
     */
    public static void printThreadTree() {
	ThreadGroup parent = Thread.currentThread().getThreadGroup();
	ThreadGroup child = parent;
	while ((child = parent.getParent()) != null) {
	    parent = child;
	}
	parent.list();
    }

    //--------------------------------
    // Code common to runtime and applet launches of Obam.

    private static void shared() {
    }
}
