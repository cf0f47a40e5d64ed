package hp.obam;

/*
 * Compile-time switch for debug code.
 */
interface DebugConstants {
	boolean debugOn = false;
}
