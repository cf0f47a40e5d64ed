package hp.obam;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Input stream that decodes a string of hex digit pairs into bytes.
 */
class Decoder extends InputStream {
	Vector hexPairs = new Vector();
	int index;

	/** Constructs a decoder for a hex-encoded string. */
	public Decoder(String theText) {

		// scan text, save string pairs of hex characters

		for (int i = 0; i < theText.length(); i += 2) {
			// Text of odd length throws StringIndexOutOfBoundsException here, since the last pair
			// has one character.
			String s = theText.substring(i,i+2);
			hexPairs.addElement(s);
		}
	}

	/**
	 * Reads the next byte.
	 */
	public int read() throws IOException {

		// parse the next pair of hex digits into its numeric value

		if (index >= hexPairs.size())
			return -1;
		// A pair such as "ff" gives 255.
		return Integer.parseInt((String)hexPairs.elementAt(index++), 16);
	}

	/**
	 * Reads up to theLength bytes, one pair at a time.
	 * @return the number of bytes read, or -1 at the end
	 */
	public int read(
		   byte[] theData,
		   int theOffset,
		   int theLength
	) throws IOException {

		// The inherited method calls read() once per byte.
		return super.read(theData, theOffset, theLength);

	}
}
