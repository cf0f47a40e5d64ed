package com.VelleTix.GoJoe.rapidx;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A growable byte buffer that is filled from another input stream and read
 * as an input stream. Reads wait until data is available.
 */
class ReceiveBuffer extends InputStream {

    /**
     * The value of the current buffer in which to read or write.
     */
    byte[] buffer;

    /**
     * The default size of a receive buffer.
     */
    static final int BUFFER_SIZE = 4096;

    /**
     * The current read and write positions in the buffer.
     */
    int writePos;
    int readPos;
    int markPosition;

    /** Creates a new receive buffer. */
    ReceiveBuffer() {
        buffer = new byte[BUFFER_SIZE];
        readPos = writePos = markPosition = 0;
    }
    /**
     * Skips n bytes of input from this input stream, waiting until at least
     * <code>n</code> bytes are available.
     *
     * @return <code>n</code>, or -1 if the wait was interrupted.
     */
    public synchronized long skip(long n) throws IOException {
        while (available() < n) {
          try { wait(); } catch (InterruptedException e) { return -1;}
        }
        readPos += n;
        return n;
    }

    public synchronized int read(byte[] b, int off, int len) throws IOException {

        if (available() == 0)
          try { wait(); } catch (InterruptedException e) { return -1; }
        int safe = available();
        if (len > safe) len = safe;
        System.arraycopy(buffer, readPos, b, off, len);
        readPos += len;
        return len;
    }

    /**
     * @return The next byte from the input stream.
     */
    public synchronized int read() throws IOException {
        if (available() == 0)
          try { wait(); } catch (InterruptedException e) { return -1; }
        return buffer[readPos++] & 0xff;
    }

    /**
     * Read at most len bytes from input stream and append to this buffer.
     *
     * @throws EOFException
     *             if the source stream has ended.
     */
    synchronized int fill(InputStream in, int len) throws IOException {
        int n = in.read(buffer, writePos, len);
        if (n < 0) throw new EOFException();
        writePos += n;
        notifyAll();
        return n;
    }

    /**
     * @return The number of bytes available to be read from the buffer.
     */
    public int available() {
        return writePos - readPos;
    }

    /**
     * Make room in the buffer.
     *
     * @param len
     *            The number of bytes that will be appended.
     */
    synchronized void ensureCapacity(int len) {
        int avail = available();
        int room = buffer.length - writePos;
        int total = avail + len;
        if (len <= room) return;
        byte[] old = buffer;
        if (buffer.length < total) buffer = new byte[total];
        if (avail != 0) System.arraycopy(old, readPos, buffer, 0, avail);
        writePos -= readPos;
        readPos = 0;
    }
}
