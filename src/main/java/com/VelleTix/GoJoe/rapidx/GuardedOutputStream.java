package com.VelleTix.GoJoe.rapidx;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Every operation becomes a no-op while the wrapped stream is null, so callers need no null checks
 * of their own.
 */
public final class GuardedOutputStream extends FilterOutputStream {
    // All operations are silently ignored when there is no underlying stream.
    
    /**
     * Write a buffer of data to the output stream.
     *
     * @param buff Array container for the data to be written.
     * @param offset Offset into the array of the first byte to be written.
     * @param num_bytes The number of bytes (starting from the offset) to be
     * written.
     * @throws IOException Thrown if there is an error writing to the
     * underlying stream.
     */
    public final synchronized void write(byte[] buff, int offset, int num_bytes) throws java.io.IOException {
        // Hands the whole buffer on in one call instead of the per-byte loop FilterOutputStream
        // would use; the inherited write(byte[]) also lands here.
        if(out == null)
            return;
        else
            out.write(buff, offset, num_bytes);
    }
    
    /**
     * Write a single data byte to the stream.
     *
     * @param data The byte to be written.
     * @throws IOException Thrown if there is an error writing to the
     * underlying stream.
     */
    public final synchronized void write(int data) throws java.io.IOException {
        if(out == null)
            return;
        else
            out.write(data);
    }
    
    /**
     * Write a data string to the stream.
     *
     * @param msg The data string to be written.
     * @throws IOException Thrown if there is an error writing to the
     * underlying stream.
     */
    public final synchronized void transmitMsg(String msg) throws java.io.IOException {
        // The string is encoded with the platform default charset.
        if(out == null)
            return;
        else
            out.write(msg.getBytes());
    }
    
    /**
     * Flush all data in the stream.
     *
     * @throws IOException Thrown if there is an error writing to the
     * underlying stream.
     */
    public synchronized void flush() throws java.io.IOException {
        if(out == null)
            return;
        else
            out.flush();
    }
    
    /**
     * Close the output stream.
     *
     * @throws IOException Thrown if there is an error when closing the
     * underlying stream.
     */
    public void close() throws java.io.IOException {
        // Closes the wrapped stream directly, skipping the flush that FilterOutputStream.close
        // would do first.
        if(out == null)
            return;
        else
            out.close();
    }
    
    /**
     * Allocate a GuardedOutputStream instance, that writes to the given
     * output stream.
     *
     * @param out The OutputStream to which data will be written.
     */
    public GuardedOutputStream(OutputStream out) {
        // A null stream is accepted here.
        super(out);
    }
}
