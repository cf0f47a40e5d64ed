package hp.obam;

/**
*
* Some convenience methods for converting objects and java primitive types to byte[]
* and back.  The byte[]'s are generated with java.io.ObjectOutputStreams so that they
* have consistent content.  The getObject() methods take such a byte[] and give you back
* the java object or primitive type wrapper that was stored into it.
*
**/

public class ObamDataHelper {

    /**
    *
    * Convenience method for dealing with getting bytes from an object:
    *
    **/

    public static byte[][] getObamData (Object any) throws java.io.IOException {
	byte[][] b = new byte[1][];
	b[0] = ObamDataHelper.getBytes(any);
	return b;
    }

    /**
    *
    * Convenience method for dealing with getting bytes from an array of objects:
    *
    **/

    public static byte[][] getObamData (Object[] any) throws java.io.IOException {
	// Positions are kept, and a null element becomes a null entry.
	byte[][] b = new byte[any.length][];
	for (int i=0; i<any.length; ++i) {
	    b[i] = ObamDataHelper.getBytes(any[i]);
	}
	return b;
    }


    /**
    *
    * return a byte representation of the object passed in.
    *
    **/

    public static byte [] getBytes (Object o) throws java.io.IOException {

	byte[] b = null;

	java.io.ByteArrayOutputStream bout = null;
	java.io.ObjectOutputStream  out = null;

	// Null yields a null array, not a serialized null, so getObject maps it back to null.
	if (o != null) {
	    bout = new java.io.ByteArrayOutputStream();
	    out = new java.io.ObjectOutputStream (bout);
	    out.writeObject(o);
	    b = bout.toByteArray();
	}

	return b;

    }

    /**
    *
    * return a byte representation of the primitive type passed in.
    *
    **/

    public static byte [] getBytes (int i) throws java.io.IOException {
	// The value is boxed, so getObject gives back the wrapper; getObject(getBytes(5)) returns an
	// Integer holding 5.
	return getBytes ((Object)new Integer(i));
    }

    public static byte [] getBytes (float f) throws java.io.IOException {
	return getBytes ((Object)new Float(f));
    }

    public static byte [] getBytes (boolean b) throws java.io.IOException {
	return getBytes ((Object)new Boolean(b));
    }

    public static byte [] getBytes (double d) throws java.io.IOException {
	return getBytes ((Object)new Double(d));
    }

    public static byte [] getBytes (char c) throws java.io.IOException {
	return getBytes ((Object)new Character(c));
    }

    public static byte [] getBytes (long l) throws java.io.IOException {
	return getBytes ((Object)new Long(l));
    }

    /**
    *
    * Convenience method for dealing with getting objects from an array of byte[]s:
    *
    **/

    public static Object[] getObjects (byte[][]b) throws java.io.IOException, ClassNotFoundException {
	int size = java.lang.reflect.Array.getLength(b);
	Object[] r = new Object[size];
	for (int i=0; i<size; ++i) {
	    // Each entry is decoded on its own, so the first failing entry aborts the whole call.
	    r[i] = getObject(b[i]);
	}
	return r;
    }

    /**
    *
    * return an Object representation of the byte array passed in.
    *
    **/

    public static Object getObject (byte[]b) throws java.io.IOException, ClassNotFoundException {
	java.io.ByteArrayInputStream bin = null;
	java.io.ObjectInputStream in = null;
	Object o = null;
	if (b != null) {
	    // Null and empty input both give null. A null object passed to getBytes(Object) also gives
	    // null, never an empty array.
	    if (b.length == 0) {
		return null;
	    }
	    bin = new java.io.ByteArrayInputStream (b);
	    in = new java.io.ObjectInputStream (bin);
	    o = in.readObject();
	}
	return o;
    }


    /**
    *
    * Static conversion method for converting a java.lang.Throwable to a
    * byte[][] for transmission:
    *
    **/

    public static byte[][] getBytes(java.lang.Throwable t) {
	java.lang.String st = "";

	try {

	    // convert the exception itself:
	    return getObamData(new Object[] {t, st});

	}
	catch (java.io.IOException ioe) {
	    // A zero-length result is the failure signal that getException, getThrowable and
	    // getStackTrace test for. On success, element 0 holds the throwable and element 1 the
	    // string.
	    return new byte[0][];
	}
    }
    public static void getBytes(java.lang.Exception e) {
    }
    public static void getBytes(java.lang.Error e) {
    }


    /**
    *
    * Static method for taking a byte[][] which is a java.lang.Exception and recreating
    * it on this side:
    *
    **/

    public static java.lang.Exception getException(byte[][] b) {

	java.lang.Exception e = null;

	if (b.length == 0) {
	    // didn't encode correctly on the way out.
	    e = new java.io.IOException("Serialization of exception failed");
	}

	else {
	    try {
		// convert from byte[] to real object; cast it:
		e = (java.lang.Exception) getObject(b[0]);
	    }
	    catch (java.lang.Exception ex) {
		e = ex;
	    }
	}

	return e;

    }

    /**
    *
    * Static method for taking a byte[][] which is a java.lang.Throwable and recreating
    * it on this side:
    *
    **/

    public static java.lang.Throwable getThrowable(byte[][] b) {

	java.lang.Throwable t = null;

	if (b.length == 0) {
	    // didn't encode correctly on the way out.
	    t = new java.io.IOException("Serialization of exception failed");
	}

	else {
	    try {
		// convert from byte[] to real object; cast it:
		t = (java.lang.Throwable) getObject(b[0]);

	    }
	    catch (java.lang.Exception ex) {
		t = ex;
	    }
	}

	return t;

    }


    /**
    *
    * Returns the stack trace string stored in the second element.
    *
    **/


    public static java.lang.String getStackTrace(byte[][] b) {
	java.lang.String s = "No stack trace - serialization failed";

	if (b.length == 0) {
	    return s;
	}
	try {
	    // convert from byte[] to real object; cast it:
	    s = (java.lang.String) getObject(b[1]);
	}
	catch (java.lang.Exception e2) {
	    s = "No stack trace: " + e2;
	}
	return s;
    }

}
