package hp.obam;

import java.io.OutputStream;

/**
 * Output stream that encodes the bytes written to it as a string of
 * hex digit pairs, prefixed with "IOR:". The inverse of Decoder.
 */
class Encoder extends OutputStream {
	StringBuffer text = new StringBuffer("IOR:");

	/**
	 * Writes the low byte of b as two hex digits.
	 */
	public void write(int b) {
		text.append(Character.forDigit((b >> 4) & 0xf, 16));
		text.append(Character.forDigit(b & 0xf, 16));
	}

	/** Returns "IOR:" followed by the hex digits of all bytes written. */
	public String toString() {
		return text.toString();
	}
}
