package hp.obam;

import java.lang.reflect.Method;

public class Debug implements DebugConstants {
    // Whether Obam is running in an applet or application.
    public static boolean isInAppletMode = false;

    public final static boolean benchmark = false;
    public final static boolean startupBenchmark = false;
    public final static boolean weirdThreadingOn = false;

    public static long theirPattern = 0L;

	public static long OBJECT_LIST_TRACE    = 1;
	public static long OBAPTOR_EVENT_TRACE  = 2;
	public static long TD_LAYOUT_TRACE      = 4;
	public static long SERVER_INIT_TRACE    = 8;
	public static long BEAN_TRACE           = 16;
	public static long BROWSER_TRACE        = 32;
	public static long EVENT_TRACE          = 64;
	public static long STARTUP_TRACE		= 128;
	public static long UISEND_TRACE         = 256;
	public static long SERVER_IOR_TRACE     = 512;
	public static long PROXY_CREATE_TRACE   = 1024;
	public static long TD_FIELDVALIDATION_TRACE = 2048;
	public static long DISPLAY_LIST_TRACE   = 4096;
	public static long SYMBOL_TRACE			= 8192;
	public static long VIEW_TRACE			= 16384;
	public static long IMAGE_HANDLING_TRACE = 32768;
	public static long SYMBOL_DETAIL_TRACE	= 65536;
	public static long DRAGDROP_TRACE	    = 131072;
	public static long PAINT_TRACE			= 262144;
	public static long HIERVIEW_TRACE		= 524288;
	public static long MENU_TRACE			= 1048576;
	public static long PREFERENCE_TRACE 	= 2097152;
	public static long LOGFILEMONITOR_TRACE = 4194304;
	public static long DO_LATER_TRACE       = 8388608;
	public static long TOOLTIP_TRACE   		= 16777216;
	public static long REM_CON_TRACE	    = 33554432;
	public static long X_DIS_TRACE	        = 67108864;
	public static long APPLET_TRACE		    = 134217728;

	public static long VALIDATE_TRACE 	= DO_LATER_TRACE;


	private static long startTime = -1;

    private static boolean jsChecked = false;
    private static java.lang.Class javaStar = null;

	/**
	 * Assert a condition.  If debug turned off, the call will return death.
	 */
	public static boolean assertCondition(boolean theCondition) throws ObamAssertionFailed {
        // We're here coz it's called when debug is off.
		System.err.println("Debug.assert() called when debug disabled.");

		reportJavaStarError("Debug.assert() called when debug disabled.");

        throw new ObamAssertionFailed("Debug.assert() called when debug disabled.");

	}

	/**
	 * Assert a condition, as assertCondition (assert is a keyword now).
	 */
	public static boolean assert_(boolean theCondition) throws ObamAssertionFailed {
		return assertCondition(theCondition);
	}

	/**
	 * Assert a condition and display a message if the condition fails.
	 * If debug turned off, the call will return death.
	 */
	public static boolean assertConditionWithMessage(boolean theCondition,
													 String theMessage) throws ObamAssertionFailed {

        // We're here coz it's called when debug is off.
		System.err.println("Debug.assert() called when debug disabled.");

		reportJavaStarError("Debug.assert() called when debug disabled.");

        throw new ObamAssertionFailed("Debug.assert() called when debug disabled.");
	}

    public static void out(String theMesg, long flag) {
        reportJavaStarError("Debug.out() called when debug disabled");

        throw new ObamAssertionFailed("Debug.out called when debug disabled");
	}

	public static void devError (String theMesg) {
		System.out.println (theMesg);
	}

	public static void lap (String lapName) {
		if (startTime == -1)
			startTime = System.currentTimeMillis ();
		System.out.println (System.currentTimeMillis () - startTime + "ms.  " + lapName);
	}

    /**
     * Returns true when code is run under Javastar.
     */
    public static boolean javaStarRunning() {
        if (! jsChecked) {
            try {
                javaStar = Class.forName("suntest.javastar.lib.JS");
            } catch (Throwable e) {
            }
            jsChecked = true;
        }
        if (javaStar == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * If we're under JavaStar, report the assertion.
     */
    public static void reportJavaStarError(String theString) {
        if (javaStarRunning()) {
            try {
                java.lang.Class[] args = new java.lang.Class[2];
                args[0] = Boolean.TYPE;
                args[1] = String.class;
                Method method = javaStar.getMethod("check", args);
                Object[] values = new Object[2];
                values[0] = Boolean.FALSE;
                values[1] = theString;
                method.invoke (null, values);
            } catch (Throwable e) {
            }
        }
    }

	// This is just a utility class.  Don't allow instantiation.
	private Debug() {}
}
