package hp.obam;

import hp.obam.browser.Browser;
import hp.obam.browser.BrowserComponentInfo;
import hp.obam.browser.ExtensionViewComponentInfo;
import hp.obam.browser.ObjectListComponentInfo;
import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.ConfirmDialog;
import hp.obam.dialog.ErrorDialog;
import hp.obam.dialog.HelpEvent;
import hp.obam.dialog.HelpListener;
import hp.obam.dialog.InfoDialog;
import hp.obam.dialog.TaskDialog;
import hp.obam.network.AppContextCB;
import hp.obam.network.AppContextUIPackage.BrowserDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.ObaptorException;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import netscape.security.PrivilegeManager;

/**
 * The root of an object adapter object tree, and home of static
 * information that relates to the entire window-system session.
 * The static methods serve two purposes:
 * <br> 1. They control initialization of a server, for handling
 * requests from multiple clients.
 * <br> 2. Keep track of each of the different types of components
 * that are available, and information about them.
 */
public final class AppContext extends Obaptor implements WindowListener,
                                                   ComponentListener,
                                                   WindowTitleModifier,
                                                   IconPath
{

    private final static byte[] nullByteArray = new byte[0];

    // time before prompting user whether to wait for application
    private static int PROMPT_TIMEOUT = 30000;

    /**
     * If null represents an application.  Otherwise represents
     * the Applet interface to Obam.
     */
    private static Applet applet = null;

    /**
     * If true then Obam is being deployed by an application.  False
     * when Obam is being deplayed with the Obam GUI builder.
     */
    private static boolean remote = false;

    /**
     * The following tables contain static information relating to
     * all of the registered component types.
     */
    private static Hashtable coreComponentInfo = null;
    private static Hashtable coreComponentTypeMap = null;
    private static Hashtable coreComponentTypeStrMap = null;

    /**
     * The name of the file in which the Interoperable Object Reference
     * is written.
     */
    private final static String uiIORFile = "ui.ref";

    /**
     * The AppContext component info, handles the AppEvents, and
     * creation of primary client objects.
     */
    private static AppContextComponentInfo appCinfo = null;

    /**
     * Stays true after shutdown, so the component tables are built only once per process.
     */
    private static boolean appInfosCreated = false;
    private static boolean initialized = false;

    // XXX choosable from properties
    private static String stringEncoding = "UTF8";

private static String rcsIdent = "$Header: /kahlua_src/ui/hp/obam/AppContext.java 72.110 2001/09/20 22:00:57 jdoe Exp $";

    /**
     * Name of the root level browser, needed when started from appBuilder.
     * The <i>name</i> should be the same as the name in the tcl definition
     * file.
     */
    private String name;
    private boolean running = false;
    private boolean waitForFirstWindow = false;
    private Locale locale;
    private String version;

    /**
     * IORs for all the client objects.
     */
    private Hashtable cbServerIORs = new Hashtable();
    /**
     * A list of all of the client objects used by the application.
     */
    private Hashtable cbServers = new Hashtable();

    /**
     * Holds all the task dialogs currently available.
     */
    private Hashtable taskDialogs = new Hashtable();

    /**
     * Holds all the task dialog definitions currently available.
     */
    private Hashtable taskDialogDefs = new Hashtable();

    /**
     * Holds the browsers and the browser definitions, indexed by
     * <i>name</i>.
     */
    private Hashtable browsers = new Hashtable();
    private Hashtable browserDefs = new Hashtable();

    /**
     * To track the number of currently visible windows.  When this
     * number drops to zero, the application is considered to have
     * finished.
     */
    private Vector openWindows = new Vector();

    /**
     * For finding Obaptors by the AWT components they manage.
     */
    private Hashtable obaptors = new Hashtable();

    private boolean initialWindowIsDialog = false;
    private String initialBrowser;
    private String initialDialog;
    private String helpDir;
    private String dataDir;

    private UserPreferences userPreferences;
    private UserPreferences preferenceDefaults = new UserPreferences();

    /**
     * To access per-user application properties.
     */
    private Properties properties;
    private String prefDir;
    private String iconPath;
    private String extensionComponentPath;

    private String hostname = "unknown host";
    private boolean hostnameInWindowTitle = true;

    /**
     * The string format selected as the default for the system.
     */
    private String globalFormat;
    private String globalFormatMsg;

    private ImageManager imageManager;
    private PrintManager printManager;

    private HelpBrowser helpBrowser;

    /**
     * This thread allows detection of a failed connection to an
     * application server.
     */
    private Heartbeat heartbeat;

    private boolean displayedFatalMsg = false;


    /**
     * Only needs to be called once, when an Obam server first
     * starts.  Creates tables.
     */
    public static void init(Applet a)
    {
	applet = a;
	init(true);
    }

    public static void init()
    {
	init(true);
    }

    public static void init(boolean isRemote)
    {
	String iorFile;

	// Repeated calls do nothing until shutdown resets initialized; the component tables survive
	// shutdown because appInfosCreated stays true.
	if (initialized) return;

	if (isRemote)
		    remote = true;

	// Created before the IOR is written and before registration, because appCinfo supplies both
	// the IOR and the type-1 entry.
	if (!appInfosCreated)
	    appCinfo = new AppContextComponentInfo();
	if (isRemote) {
	    // The application context is created to allow applications to
	    // obtain a reference to the AppContext object.
	    appCinfo.startUIServer();
	    if (applet == null)
	    {
		try {
		    // The property obam.iorfile overrides the default file name ui.ref.
		    iorFile = System.getProperty("obam.iorfile");
		    if (iorFile == null) iorFile = uiIORFile;
		    writeobjref(iorFile, appCinfo.getIor());
		    System.out.println("Ready for applications.");
		} catch (IOException e) {
		    System.err.println("Couldn't write to file " + uiIORFile +
				   ": " + e);
		}
	    } else {
		// running in web browser
		System.out.println("Obam is running as an applet");
	    }
	}

	if (!appInfosCreated)
	{
	    coreComponentInfo = new Hashtable(20); // size to reduce rehashes

	    coreComponentTypeMap = new Hashtable(20);
	    coreComponentTypeStrMap = new Hashtable(20);

	    // Type ids must stay unique; 0 is never assigned, so componentStringToType can use 0 to
	    // mean an unknown type.
	    addComponentInfo(appCinfo, 1);
	    addComponentInfo(new BrowserComponentInfo(), 19);
	    addComponentInfo(new TaskDialogComponentInfo(), 2);
	    addComponentInfo(new PushButtonComponentInfo(), 4);
	    addComponentInfo(new StaticTextComponentInfo(), 6);
	    addComponentInfo(new TransferListComponentInfo(), 17);
	    addComponentInfo(new AddonListComponentInfo(), 14);
	    addComponentInfo(new SelectionListComponentInfo(), 13);
	    addComponentInfo(new ToggleComponentInfo(), 7);
	    addComponentInfo(new TextEditComponentInfo(), 8);
	    addComponentInfo(new LogfileMonitorComponentInfo(), 16);
	    addComponentInfo(new NewColumnComponentInfo(), 11);
	    addComponentInfo(new SkipLineComponentInfo(), 12);
	    addComponentInfo(new GroupComponentInfo(), 9);
	    addComponentInfo(new SwitchableComponentInfo(), 18);
	    addComponentInfo(new ObjectListComponentInfo(), 3);
	    addComponentInfo(new ExtensionSelComponentInfo(), 5);
	    addComponentInfo(new ExtensionViewComponentInfo(), 20);
	    addComponentInfo(new RemoteDisplayComponentInfo(), 21);
	    appInfosCreated = true;
	}

	if (isRemote)
	    startUIServers();

	initialized = true;
    }

    public static void shutdown()
    {
	try {
	    if (initialized) {
		stopUIServers();
	    }
	} finally {
	    // Reset even if stopping a server throws, so a later init starts the servers again.
	    initialized = false;
	}
    }

    /**
     * Start all servers for registered component types.
     */
    private static void startUIServers()
    {
	Enumeration e = coreComponentInfo.elements();
	while (e.hasMoreElements()) {
	    ComponentInfo info = (ComponentInfo)e.nextElement();
	    info.startUIServer();
	}
    }

    private static void stopUIServers()
    {
	Enumeration e = coreComponentInfo.elements();
	while (e.hasMoreElements()) {
	    ComponentInfo info = (ComponentInfo)e.nextElement();
	    info.stopUIServer();
	}
    }

    public static String getEncoding()
    {
	return stringEncoding;
    }

    private static String readobjref(String iorFile)
        throws IOException
    {
        File file = new File(iorFile);
	int length = (int)file.length();
        FileInputStream fis = new FileInputStream(file);
	DataInputStream dis = new DataInputStream(fis);
	byte buffer[] = new byte[length];
	dis.readFully(buffer);
	return new String(buffer);
    }

    private static void writeobjref(String f, String s)
        throws IOException
    {
        File file = new File(f);
        FileOutputStream fos = new FileOutputStream(file);
        PrintWriter w = new PrintWriter(fos);
	w.print(s);
	// Closing flushes the PrintWriter; without it the IOR may never reach the file.
	w.close();
    }

    private static void addComponentInfo(ComponentInfo info, int typeId)
    {
	// The three tables are keyed by type string or id; registering the same type string twice
	// overwrites the earlier entry.
	Integer intType = new Integer(typeId);
	coreComponentTypeMap.put(info.getTypeString(), intType);
	coreComponentTypeStrMap.put(intType, info.getTypeString());
	coreComponentInfo.put(info.getTypeString(), info);
    }

    public static ComponentInfo getComponentInfo(String componentType)
	throws ComponentInfoNotFoundException
    {
	ComponentInfo info =
	    (ComponentInfo)coreComponentInfo.get(componentType);
	if (info != null)
	{
	    return info;
	}
	throw new ComponentInfoNotFoundException(componentType);
    }

    public static ComponentInfo getComponentInfo(int componentType)
	throws ComponentInfoNotFoundException
    {
	// An unknown id maps to a placeholder string, so this throws ComponentInfoNotFoundException
	// instead of returning null.
	return getComponentInfo(componentTypeToString(componentType));
    }

    public static String componentTypeToString(int type) {
	String strType = (String)coreComponentTypeStrMap.get(new Integer(type));
	// Never returns null; unknown ids give "<unknown(n)>", for example "<unknown(10)>".
	if (strType == null) {
	    strType = "<unknown(" + type + ")>";
	    System.err.println("Couldn't convert type " + type + " to a string.");
	}
	return strType;
    }

    public static int componentStringToType(String strType) {
	int type = 0;
	Integer intType = (Integer)coreComponentTypeMap.get(strType);
	if (intType != null)
	    type = intType.intValue();
	else
	    System.err.println("Couldn't convert string \"" + strType + "\" to a type.");

	return type;
    }

    public static String getIor() {
	return appCinfo.getIor();
    }

    /**
     *  Must be a remote application, as opposed to a child AppContext,
     *  to have a <b>name</b>.
     *  @param name          The name of the top-level browser for this appcontext.
     */
    public AppContext(String name, Properties p)
    {
	super("AppContext");
	this.name = name;
	properties = p;
	addObaptor(this);

	// Only checked when running as an applet.
	if (applet != null)
	    if (getProperty("obam.webDocumentRoot") == null)
		Debug.devError("Error: WebServer is not setting the document root!");

	String a = getProperty("obam.alwaysNonModal");
	// This flag is static, so it applies to dialogs of every context.
	if (a != null)
	    BasicDialog.alwaysNonModal = Boolean.valueOf(a).booleanValue();
    }

    public void addCBServerIOR(String objectName, String ior) {
	cbServerIORs.put(objectName, ior);
    }

    public void addCBServer(String objectName, Remote obj) {
	cbServers.put(objectName, obj);
    }

    /**
     *  Lookup the given name.  First check if it has already been
     *  resolved.  If not, look up it's associated IOR string.  If no
     *  IOR is available then return null.  Try to narrow the IOR into
     *  a remote object based upon the type and add the resolved object
     *  to the cbServers list for the future.
     *  @param objectName Name of the client object to find.
     *  @return           The client object, or null if not found.
     */
    public Remote getCBServer(String objectName)
    {
	Remote obj = (Remote)cbServers.get(objectName);
	if (obj == null)
	{
	    String ior = (String)cbServerIORs.get(objectName);
	    if (ior != null)
	    {
		try {
		    // Throws unless objectName is a registered type string; the exception is caught below,
		    // so such a name yields null and nothing is cached.
		    getComponentInfo(objectName);
		    obj = (Remote)IOR.toObject(ior);
		    if (obj != null)
		    {
			// Only successful lookups are cached; a failed one is retried on the next call.
			cbServers.put(objectName, obj);
		    }
		} catch (Exception e) {
		    System.err.println("Couldn't narrow CBServer for " +
				   objectName + ": " + e);
		}
	    }
	}
	return obj;
    }

    public UIServerImpl getUIServerImpl(String objname)
    {
	UIServerImpl impl = null;
	try {
	    ComponentInfo info = getComponentInfo(objname);
	    impl = info.getUIServerImpl();
	} catch (ComponentInfoNotFoundException e) {
	    System.err.println(e);
	}
	return impl;
    }

    public ImageManager getImageManager()
    {
	// Created once, on first use, under the instance lock.
	if (imageManager == null) {
	    synchronized (this) {
		if (imageManager == null)
		    imageManager = new ImageManager(this, applet);
	    }
	}
	return imageManager;
    }

    public PrintManager getPrintManager()
    {
	if (printManager == null) {
	    synchronized (this) {
		if (printManager == null) {
		    printManager = new PrintManager();
		}
	    }
	}
	return printManager;
    }

    public Applet getApplet()
    {
	return applet;
    }

    /**
     * Specify which dialog is to be shown first.
     */
    public void setInitialDialog(String name)
    {
	// Null or empty only clears the dialog-first flag; the previous initialDialog name is kept and
	// run may still fall back to it.
	if (name == null || name.equals("")) {
	    initialWindowIsDialog = false;
	    return;
	}
        initialWindowIsDialog = true;
	initialDialog = name;
    }

    public String getInitialDialog()
    {
	return initialDialog;
    }

    /**
     * Specify which browser is to be shown first.
     */
    public void setInitialBrowser(String name)
    {
	// Null or empty is ignored, so the initial browser cannot be cleared once set.
	if (name != null && !name.equals(""))
	    initialBrowser = name;
    }

    public String getInitialBrowser()
    {
	return initialBrowser;
    }

    /**
     * Specify the directory used by the help browser.
     */
    public void setHelpDirectory(String dirName)
    {
	helpDir = dirName;
    }

    public String getHelpDirectory()
    {
	return helpDir;
    }

    public UserPreferences getPreferenceDefaults()
    {
	return preferenceDefaults;
    }

    public void setUserPreferences(UserPreferences up)
    {
	userPreferences = up;
    }

    public UserPreferences getUserPreferences()
    {
	return userPreferences;
    }

    public void setIconPath(String s)
    {
	iconPath = s;
    }

    public String getIconPath()
    {
	return iconPath;
    }

    public void setExtensionComponentPath(String s)
    {
	extensionComponentPath = s;
    }

    public String getExtensionComponentPath()
    {
	return extensionComponentPath;
    }

    public void setGlobalFormat(String f)
    {
	globalFormat = f;
    }

    public String getGlobalFormat()
    {
	return globalFormat;
    }

    public void setGlobalFormatMsg(String s)
    {
	globalFormatMsg = s;
    }

    public String getGlobalFormatMsg()
    {
	return globalFormatMsg;
    }

    public void addTaskDialogDef(ComponentDef cd)
    {
	// The first definition added becomes the initial dialog unless one was already chosen.
	if (initialDialog == null)
	    initialDialog = cd.name;
	// Definitions are keyed by upper-cased name, so lookup is case-insensitive; taskDialogs uses
	// the exact name and is case-sensitive.
	taskDialogDefs.put(cd.name.toUpperCase(), cd);
    }

    public ComponentDef findTaskDialogDef(String name)
    {
        return (ComponentDef)taskDialogDefs.get(name.toUpperCase());
    }

    public void addTaskDialog(TaskDialog d)
    {
	addMonitoredWindow(d);
	taskDialogs.put(d.getName(), d);
    }

    public TaskDialog findTaskDialog(String name)
    {
	return (TaskDialog)taskDialogs.get(name);
    }

    public int invokeTaskDialog(String name, boolean isModal)
        throws TaskDialogNotFoundException
    {
	return invokeTaskDialog(name, null, isModal, "", false);
    }

    /**
     * Show this task dialog.
     * @param name       name of the task dialog to show.
     * @param isModal    modal or non-modal
     * @param initdata   fake data to serve up for the first time to browt.
     */
    public int invokeTaskDialog(String name, boolean isModal,
				String initdata)
        throws TaskDialogNotFoundException
    {
	return invokeTaskDialog(name, null, isModal, initdata, false);
    }

    /**
     * So the applet can control where the dialog appears
     * (most probably over its window)
     * default behavior should be the same as the method above
     */
    public int invokeTaskDialog(String name, Window ancestor,
				boolean isModal)
	throws TaskDialogNotFoundException
    {
	return invokeTaskDialog(name, ancestor, isModal, "", false);
    }

    /**
     * Show this task dialog. Gets an additional parameter
     * ('waitYesNo') to determine if a waiting message with a
     * YesNo button bar has to be displayed
     *
     * @param name       name of the task dialog to show.
     * @param isModal    modal or non-modal
     * @param initdata   fake data to serve up for the first time to browt.
     * @param waitYesNo  to display a waiting message with  YesNo button bar 
     */
    public int invokeTaskDialog(String name, Window ancestor, boolean isModal,
				String initdata, boolean waitYesNo)
	throws TaskDialogNotFoundException
    {

    	// grant needed priviliges
    	PrivilegeManager.enablePrivilege("UniversalTopLevelWindow");
    	PrivilegeManager.enablePrivilege("UniversalAwtEventQueueAccess");
    	PrivilegeManager.enablePrivilege("UniversalSystemClipboardAccess");
	int status = 0;
	TaskDialog d = findTaskDialog(name);
	if (d == null)
	{
	    ComponentDef cd = findTaskDialogDef(name);
	    if (cd == null)
		throw new TaskDialogNotFoundException(name);
	    try
	    {
                // create the task dialog with the ancestor window as parent component
		ComponentInfo info = getComponentInfo(cd.type);
		ComponentFactory cf = info.getComponentFactory();
                // Wraps the ancestor window so the factory sees it as the parent component of the
                // new dialog.
                Obaptor parentObaptor = new Obaptor()
                {
                    public Object getComponent()
                    {
                        return ancestor;
                    }
                };
		InfoHolder holder = new InfoHolder();
		Obaptor obaptor = cf.createComponent(this, parentObaptor,
		 	                             cd, holder);
		// Proxies need the info the factory stored in holder, so this must follow createComponent.
		obaptor.createProxies(holder.value);
		d = (TaskDialog)obaptor.getComponent();
	    } catch (ComponentInfoNotFoundException e) {
	    } catch (CBException cbe) {
		System.err.println(cbe);
	    } catch (ObaptorException oe) {
		System.err.println(oe);
	    } catch (Exception e) {
		// Dialog display errors are fatal.
		fatal(e);
	    }
	}
	// If the dialog could not be created, nothing is shown and the status stays 0.
	if (d != null) {
		// show this dialog on top of the ancestor Window
		status = d.invoke(ancestor, isModal, initdata, waitYesNo);
	}
	return status;
    }

    public void invokePrintDialog(Window ancestor, String[] pages)
    {
	PrintManager pm = getPrintManager();
	pm.print(ancestor, getName(), pages);	
    }

    public void printComponent(Window ancestor, Component comp)
    {
	PrintManager pm = getPrintManager();
	pm.print(ancestor, getName(), comp);
    }

    /**
     * Obaptors are kept indexed by the AWT component they manage.
     */
    public void addObaptor(Obaptor obaptor)
    {
	// Hashtable rejects null keys, so an obaptor whose getComponent returns null cannot be added.
	obaptors.put(obaptor.getComponent(), obaptor);
    }

    public Obaptor findObaptor(Object compObject)
    {
	if (compObject == null)
	    return null;
	return (Obaptor)obaptors.get(compObject);
    }

    /**
     * Keep track of a declared browser
     */
    public void addBrowserDef(ComponentDef cd)
    {
	// The first browser definition added becomes the initial browser unless one was already
	// chosen.
	if (initialBrowser == null)
	    initialBrowser = cd.name;
	browserDefs.put(cd.name, cd);
    }

    /**
     * Find a named browser
     */
    public ComponentDef findBrowserDef(String name)
    {
	return (ComponentDef)browserDefs.get(name);
    }

    /**
     * Get array of all of the component definitions
     */
    ComponentDef[] getBrowserDefs()
    {
	// Order follows Hashtable enumeration, not the order in which definitions were added.
	ComponentDef defs[] = new ComponentDef[browserDefs.size()];
	int i = 0;
	Enumeration e = browserDefs.elements();
	while (e.hasMoreElements())
	    defs[i++] = (ComponentDef)e.nextElement();
	return defs;
    }

    /**
     * A new browser has been activated, keep track of it.
     */
    public void addBrowser(Browser b)
    {
	addMonitoredWindow(b);
	browsers.put(b.getName(), b);
    }

    public Browser findBrowser(String name)
    {
	return (Browser)browsers.get(name);
    }

    /**
     * A browser of the given name will be instantiated, by using the
     * client definitions.  Once instantiated, it will be reused.
     */
    public void invokeBrowser(String name, boolean isModal)
	throws BrowserNotFoundException, ObamException
    {
	Browser b = findBrowser(name);
	if (b == null)
	{
	    ComponentDef cd = findBrowserDef(name);
	    if (cd == null)
		throw new BrowserNotFoundException(name);
	    try {
		ComponentInfo info = getComponentInfo(cd.type);
		ComponentFactory cf = info.getComponentFactory();
		InfoHolder holder = new InfoHolder();
		// Browsers are created with no parent obaptor, unlike task dialogs.
		Obaptor obaptor = cf.createComponent(this, null, cd, holder);
		obaptor.createProxies(holder.value);
		b = (Browser)obaptor.getComponent();

		// When set, obam.subareaSwitchingAllowed sets both hierarchy browsing and hierarchy view
		// to the same value.
		String tmp = getProperty("obam.subareaSwitchingAllowed");
		if (tmp != null) {
		    Boolean switchAllowed = Boolean.valueOf(tmp);
		    b.setBrowseHierarchyEnabled(switchAllowed.booleanValue());
		    b.setHierarchyViewEnabled(switchAllowed.booleanValue());
		}

		// Defaults are captured from the freshly built browser before user preferences overwrite
		// them; reversing the order would store the user's values as defaults.
		b.extract(preferenceDefaults, true);
		b.apply(userPreferences);
	    }
	    catch (ComponentInfoNotFoundException e)
	    {}
	    catch (CBException cbe)
	    {
	    	System.err.println(cbe);
	    	cbe.printStackTrace();
	    }
	    catch (ObaptorException oe)
	    {
		System.err.println(oe);
	    }
	    catch (Exception e)
	    {
		// Browser display errors are fatal.
		fatal(e);
	    }
	}
	if (b != null)
	    b.invoke(isModal);
    }

    private void registerHelpListener(final BasicDialog d)
    {
	d.addHelpListener(new HelpListener() {
		public void showHelp(HelpEvent e) {
		    try {
			AppContext.this.showHelp(e.help, (Frame)d.getParent());
		    } catch (Exception ex) {
			ErrorDialog errorDialog = new ErrorDialog(
				       (Frame)d.getParent(),
				       "Error initializing help.",
				       AppContext.this.getLocale(),
				       AppContext.this.getImageManager());
			errorDialog.setModal(false);
			errorDialog.setVisible(true);
		    }
		}
	    });
    }

    public void invokeErrorDialog(Frame parent, String msg, String helphFile)
    {
	boolean needhelp = (helphFile != null);
	ResourceBundle resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources", getLocale());
	// Null parent gets a new Frame, because the dialog constructor needs an owner.
	if (parent == null)
	    parent = new Frame();
	ErrorDialog errorDialog = new ErrorDialog(parent, resources.getString("ErrorDialogTitle"), msg, needhelp, getLocale(), getImageManager());
	errorDialog.setWindowTitleModifier(this);
	if (needhelp) {
	    errorDialog.setHelp(helphFile);
	    registerHelpListener(errorDialog);
	}
	errorDialog.setVisible(true);
    }

    public void invokeInfoDialog(Frame parent, String msg, String helphFile)
    {
	boolean needhelp = (helphFile != null);
	ResourceBundle resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources", getLocale());
	if (parent == null)
	    parent = new Frame();
	InfoDialog infoDialog = new InfoDialog(parent, resources.getString("InfoDialogTitle"), msg, needhelp, getLocale(), getImageManager());
	infoDialog.setWindowTitleModifier(this);
	if (needhelp) {
	    infoDialog.setHelp(helphFile);
	    registerHelpListener(infoDialog);
	}
	infoDialog.setVisible(true);
    }

    public boolean invokeConfirmDialog(Frame parent, boolean defaultChoice, String msg, String helpFile)
    {
	boolean result = defaultChoice;
	boolean needhelp = (helpFile != null);
	ResourceBundle resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources", getLocale());
	if (parent == null)
	    parent = new Frame();
	ConfirmDialog confirmDialog = new ConfirmDialog(parent, resources.getString("ConfDialogTitle"), msg, needhelp, getLocale(), getImageManager());
	confirmDialog.setWindowTitleModifier(this);
	if (needhelp) {
	    confirmDialog.setHelp(helpFile);
	    registerHelpListener(confirmDialog);
	}
	confirmDialog.setVisible(true);
	// Status 0 means no and 1 means yes; any other status keeps defaultChoice.
	switch (confirmDialog.getStatus())
	{
	case 0:
	    result = false;
	    break;
	case 1:
	    result = true;
	    break;
	}
	return result;
    }

    /**
     * Set the default view for the specified browser.
     * The input name is the name of the component
     * in the builder, whereas the viewType is
     * a browser view type.
     */
    public void setDefaultView(String compName, int viewType)
	throws BrowserNotFoundException
    {
	ComponentDef cd = findBrowserDef(compName);
	if (cd == null)
	    throw new BrowserNotFoundException(compName);
	BrowserDef bd = cd.def.browser();
	// Only level 0 of the initial subarea is changed, in the shared definition object.
	bd.subareas[bd.initialSubarea].levels[0].defaultView =
	    Browser.viewNameFromType(viewType);
    }

    public Locale getLocale()
    {
	// setLocale(null) makes the next call fall back to the default locale again.
	if (locale == null)
	    locale = Locale.getDefault();
	return locale;
    }

    public void setLocale(Locale locale)
    {
	this.locale = locale;
    }

    public void setVersion(String version)
    {
	this.version = version;
    }

    public String getVersion()
    {
	if (version != null)
	    return version;
	else
	    return getProperty("obam.versionString", rcsIdent);
    }

    public String getProperty(String propName)
    {
	return properties.getProperty(propName);
    }

    public String getProperty(String propName, String propValue)
    {
	return properties.getProperty(propName, propValue);
    }

    public void setProperty(String propName, String propValue)
    {
	properties.put(propName, propValue);
    }

    private void stopHeartbeat() {
	if (heartbeat != null)
	    heartbeat.quit();
    }

    private void startHeartbeat()
    {
	boolean noHeartbeat = false;

	// Setting obam.disableHeartbeat to true skips the heartbeat entirely; heartbeat stays null and
	// stopHeartbeat handles that.
	String noheartbeat = getProperty("obam.disableHeartbeat");
	if (noheartbeat != null)
	    noHeartbeat = Boolean.valueOf(noheartbeat).booleanValue();
	if (noHeartbeat) {
	    System.out.println("Heartbeat disabled");
	    return;
	}
	heartbeat = new Heartbeat(new Pingable() {
		public boolean ping() {
		    return AppContext.this.ping();
		}
		public void failedPing() {
		    // A failed ping is reported as lost communication, with the host name as the message.
		    AppContext.this.fatal(new ObamException(AppContext.this.getHostname()));
		}
	    });
	heartbeat.start();
    }

    public void run()
	throws BrowserNotFoundException,
	       TaskDialogNotFoundException,
	       ObamException
    {
	try {
	    if (!running)
	    {
		if (remote)
		    startHeartbeat();
		// With no browser, or with a dialog chosen as first window, the dialog is used; if neither
		// is set, running stays false and waitForApp returns at once.
		if (initialBrowser != null && !initialWindowIsDialog)
		{
		    // running and waitForFirstWindow are set before the browser is invoked, so waitForApp
		    // blocks even if the window event arrives late.
		    running = true;
		    waitForFirstWindow = true;
		    invokeBrowser(initialBrowser, false);
		}
		else if (initialDialog != null)
		{
		    running = true;
		    waitForFirstWindow = true;
		    invokeTaskDialog(initialDialog, false);
		}
	    }
	    waitForApp();
	}
	finally {
	    stopHeartbeat();
	    // Runs even when startup or waiting throws, so component groups are always released.
	    unregisterComponents();
	}
    }

    public boolean ping()
    {
	boolean ok = false;
	// Returns false before run starts; any failure, including a missing AppContext client object,
	// goes to fatal and returns false.
	if (!running)
	    return ok;
	try {
	    AppContextCB cb = (AppContextCB) getCBServer("AppContext");
	    ok = cb.ping();
	} catch (RemoteException e) {
	    fatal(e);
	} catch (Exception e) {
	    fatal(e);
	}
	return ok;
    }

    /**
     * This cause waitForApp to return immediately.
     */
    public void stop()
    {
	// not under this lock: disposing waits for the event thread, which
	// may be waiting for the lock in removeOpenedWindow
	closeAllWindows();

	synchronized (this) {
	    // A running context is woken in waitForApp and cleaned up by the finally block in run;
	    // otherwise nothing else will unregister, so it is done here.
	    if (running) {
		running = false;
		notifyAll();
	    } else
		unregisterComponents();
	}
    }

    public synchronized void waitForApp()
    {
	try
	{
	    while (running)
	    {
		// While the first window has not been seen, keep waiting without looking at openWindows;
		// otherwise the empty list would end the application before its first browser or dialog
		// opens.
		boolean timeout = waitForFirstWindow;
		if (!timeout)
		    timeout = checkOpenWindows();
		if (!timeout)
		    return;
		// Woken by removeOpenedWindow and stop; addOpenedWindow does not notify, so a newly opened
		// window is only counted at the next wakeup.
		wait();
	    }
	}
	catch (InterruptedException e)
        {
	}
	catch (Exception e)
	{
	    // Any other failure while waiting is reported as fatal; an interrupt simply ends the wait.
	    fatal(e);
	}
    }

    /**
     * Report any fatal error to the user.
     */
    public void fatal(Exception exception) {
	// Only the first call ever reports; the flag is set even when not running, so later failures
	// stay silent.
	synchronized (this) {
	    if (displayedFatalMsg)
		return;
	    displayedFatalMsg = true;		
	}
	if (!running)
	    return;
	String s;
	if ((exception instanceof RemoteException)
	    || (exception instanceof ObamException)) {
	    s = "Lost communication with server: " + exception.getMessage();
	} else {
	    s = "Fatal Exception: " + exception.getMessage();
	}
	s += "\n\nApplication will be terminated.";
	// A null parent makes invokeErrorDialog create its own Frame, since the failing window may
	// already be gone.
	invokeErrorDialog(null, s, null);
	stop();
    }

    /**
     * Window listener for keeping track of visible windows.
     */
    public void windowOpened(WindowEvent e) {
	addOpenedWindow(e.getWindow());
    }
    public void windowClosing(WindowEvent e) {
    }
    public void windowClosed(WindowEvent e) {
	removeOpenedWindow(e.getWindow());
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowActivated(WindowEvent e) {
    }
    public void windowDeactivated(WindowEvent e) {
    }
    public void componentResized(ComponentEvent e) {
    }
    public void componentMoved(ComponentEvent e) {
    }
    /**
     * Showing or hiding a monitored window counts like opening or closing it, so a hidden browser
     * no longer keeps the application running.
     */
    public void componentShown(ComponentEvent e) {
	addOpenedWindow((Window)e.getSource());
    }
    public void componentHidden(ComponentEvent e) {
	removeOpenedWindow((Window)e.getSource());
    }

    public String modifyWindowTitle(String title)
    {
	if (!getHostnameInWindowTitle()) return title;
	// For example "Tasks" becomes "Tasks (unknown host)" before setHostname is called.
	String prefix = title + " (";
	String suffix = ")";
	title = prefix + getHostname() + suffix;
	return title;
    }

    public void setHostnameInWindowTitle(boolean b) {
	hostnameInWindowTitle = b;
    }

    public boolean getHostnameInWindowTitle() {
	return hostnameInWindowTitle;
    }

    public void setHostname(String name) {
	hostname = name;
    }

    public String getHostname() {
	return hostname;
    }

    private void addOpenedWindow(Window w) {
	synchronized (openWindows) {
	    // Duplicates are ignored; any added window ends the wait for the first window.
	    if (!openWindows.contains(w)) {
		waitForFirstWindow = false;
		openWindows.addElement(w);
	    }
	}
    }

    private void removeOpenedWindow(Window w) {
	synchronized (openWindows) {
	    // Dialogs are never removed, so they stay in openWindows; checkOpenWindows tests
	    // isShowing, so a hidden dialog does not keep the application alive.
	    if (!(w instanceof Dialog))
		openWindows.removeElement(w);
	}
	// Notified outside the openWindows lock, so neither lock is held while waiting for the other.
	synchronized (this) {
	    notifyAll();
	}
    }

    void addMonitoredWindow(Window w) {
	w.addWindowListener(this);
	w.addComponentListener(this);
    }

    private void closeAllWindows() {
	Window windows[];
	int i;
	synchronized (openWindows) {
	    // Copied under the lock and disposed outside it, because dispose fires windowClosed, which
	    // takes the lock from the event thread.
	    windows = new Window[openWindows.size()];
	    openWindows.copyInto(windows);
	}
	for(i=0; i<windows.length; i++) {
	    windows[i].dispose();
	}
    }

    private boolean checkOpenWindows() {
	synchronized (openWindows) {
	    int i;
	    for (i=0; i<openWindows.size(); i++) {
		if (((Window)openWindows.elementAt(i)).isShowing())
		    return true;
	    }
	}
	return false;
    }

    public void saveUserPreferences() {
	AppContextCB appContextCB =
		(AppContextCB)getCBServer("AppContext");
	byte[] bytes;
	try {
	    bytes = ObamDataHelper.getBytes(userPreferences);
	} catch (IOException io) {
	    return;
	}
	try {
	    appContextCB.saveUserPreferences(getHandle(), bytes);
	} catch (RemoteException e) {
	    fatal(e);
	} catch (ExceptionContainer e) {
	    e.printStackTrace();
	}
    }

    public void showHelp(String helpFile, Frame parent) {
	getHelpBrowser(parent).displayHelp(helpFile);
    }

    public void showURL(String URLString, String contextname, Frame parent)
	throws MalformedURLException {
	getHelpBrowser(parent).displayURL(URLString,contextname);
    }

    /**
     * Remote and local help browsers are distinguished by
     * whether the applet is set.
     */
    private HelpBrowser getHelpBrowser(Frame parent) {
	if (helpBrowser == null) {
	    String title = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources", getLocale()).getString("HbDefaultTitle");
	    // The applet decides the kind; the first parent, title and locale stay fixed for the
	    // cached help browser.
	    if (getApplet() != null) {
		helpBrowser = new RemoteHelpBrowser(this, title);
	    } else {
		helpBrowser = new LocalHelpBrowser(this, parent, title);
	    }
	}

	return helpBrowser;
    }

    public String getName() {
	return name;
    }

    public String getLangDirectory() {
	return properties.getProperty("obam.langDirectory", "C");
    }

    public String getObamRootPath() {
	return properties.getProperty("obam.rootPath", "");
    }

    public String getObamHomePath() {
	return properties.getProperty("obam.homePath", "/usr/obam");
    }

    public String findHelpFile(String helpFile) {
	String s = null;
	AppContextCB callback =
		(AppContextCB)getCBServer("AppContext");
	try {
	    s = callback.findHelpFile(getHandle(), helpFile);
	} catch (RemoteException e) {
	    fatal(e);
	}
	catch (ExceptionContainer e) {
	    Throwable t = ObamDataHelper.getException(e.bytes);
	    // A missing help file is expected and returns null; other errors are only printed.
	    if (t instanceof FileNotFoundException) {
		// help file not found (and that's ok)
		s = null;
	    } else {
		// serious error, report
		t.printStackTrace();
	    }
	}
	return s;
    }

    public String findIconFile(String iconFile, int width) {
	String s = null;
	AppContextCB callback =
		(AppContextCB)getCBServer("AppContext");
	try {
	    s = callback.findIconFile(getHandle(), iconFile, width, getLangDirectory());
	} catch (RemoteException e) {
	    fatal(e);
	}
	catch (ExceptionContainer e) {
	    Throwable t = ObamDataHelper.getException(e.bytes);
	    if (t instanceof FileNotFoundException) {
		// icon file not found (and that's ok)
		s = null;
	    } else {
		// serious error, report
		t.printStackTrace();
	    }
	}
	// An empty result from the server is treated the same as not found.
	if ("".equals(s))
	    s = null;
	if (s == null) {
	    Debug.devError("Could not find matching image for file '" +
			   iconFile + "' in searchpath: " + iconPath);
	}
	return s;
    }

    public String findFile(String fileName, String searchPath) {
	String s = null;
	AppContextCB callback = (AppContextCB) getCBServer("AppContext");
	try {
	    s = callback.findFile(fileName, searchPath);
	} 
	catch (RemoteException e) {
	    fatal(e);
	}
	catch (ExceptionContainer e) {
	    Throwable t = ObamDataHelper.getException(e.bytes);
	    if (t instanceof FileNotFoundException) {
		// file not found (and that's ok)
		s = null;
	    } else {
		// serious error, report
		t.printStackTrace();
	    }
	}
	return s;
    }

    private void unregisterComponents() {
	UIServerImpl impl = null;
	Enumeration e = coreComponentInfo.elements();
	while (e.hasMoreElements()) {
	    ComponentInfo info = (ComponentInfo)e.nextElement();
	    impl = info.getUIServerImpl();
	    // Component types without a server implementation are skipped.
	    if (impl != null)
		impl.unregisterGroup(this);
	}
    }

    public void finalize()
    {
	// A context collected while still running is stopped first.
	if (running)
	    stop();
	super.finalize();
    }
}
