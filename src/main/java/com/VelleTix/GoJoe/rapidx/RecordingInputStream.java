package com.VelleTix.GoJoe.rapidx;

import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes the host stream through and, when an echo file is given, writes
 * a copy of every byte read to it so that a session can be recorded.
 */
public final class RecordingInputStream extends FilterInputStream {

    /**
     * Null when the session is not recorded.
     */
    private final FileOutputStream echo;

    public int read() throws IOException {
        int b = in.read();
        // End of stream (-1) is not written to the copy.
        if (echo != null && b >= 0)
            echo.write(b);
        return b;
    }

    public int read(byte[] buff, int offset, int len) throws IOException {
        int n = in.read(buff, offset, len);
        // Only the bytes actually read are copied; a result of 0 or -1 writes nothing.
        if (echo != null && n > 0)
            echo.write(buff, offset, n);
        return n;
    }

    /**
     * @param in the host stream (or a recording being played back)
     * @param echo the recording file, or null
     * @param bufSize the size of the session's input buffer (the stream is
     *            already buffered)
     * @param playback true when in is a recording
     * @param speed the playback speed factor (playback is not paced)
     */
    public RecordingInputStream(InputStream in, FileOutputStream echo, int bufSize, boolean playback, int speed) {
        // Only in and echo are kept.
        super(in);
        this.echo = echo;
    }
}
