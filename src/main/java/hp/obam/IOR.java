/*
 * Turns an object into a string by Java serialization into an Encoder, and back through a Decoder;
 * on either path any failure prints its stack trace and returns null.
 */
package hp.obam;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IOR {
    public static String toString(Object o) {
	try {
	    Encoder e = new Encoder();
	    ObjectOutputStream oos = new ObjectOutputStream(e);
	    oos.writeObject(o);
	    oos.flush();
	    oos.close();
	    return e.toString();
	} catch(Exception e) {
	    e.printStackTrace();
	    return null;
	}
    }
    public static Object toObject(String s) {
	try {
	    // The "IOR:" prefix is required and its four characters are removed before decoding.
	    if(!s.startsWith("IOR:"))
		throw new IllegalArgumentException("malformed IOR- " +s);
	    Decoder d = new Decoder(s.substring(4));
	    ObjectInputStream ois = new ObjectInputStream(d);
	    return ois.readObject();
	} catch(Exception e) {
	    e.printStackTrace();
	    return null;
	}
    }
}
