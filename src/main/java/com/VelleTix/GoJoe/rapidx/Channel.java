package com.VelleTix.GoJoe.rapidx;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the fields of the GoJoe stream: big-endian integers and
 * length-prefixed strings (see {@link Protocol}).
 */
public class Channel extends DataInputStream {

    /**
     * @return the next 4-byte big-endian integer.
     */
    public int read4() throws IOException {
        return readInt();
    }

    /**
     * Reads a string: a 4-byte length, then that many ISO-8859-1 bytes.
     * The string may hold NUL characters.
     */
    public String readString() throws IOException {
        // The length prefix sizes the buffer, and readFully blocks until all of those bytes arrive
        // or throws EOFException at end of stream.
        byte[] text = new byte[read4()];
        readFully(text);
        // ISO-8859-1 turns each byte into exactly one char, so NUL bytes come through as NUL
        // characters.
        return new String(text, "ISO-8859-1");
    }

    public Channel(InputStream in) {
        super(in);
    }
}
