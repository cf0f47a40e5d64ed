package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the sub-protocol handlers (clipboard, file transfer, printing).
 * Each runs on its own thread and reads the operations the host sends for
 * its type from its own input; it sends its text commands to the host as
 * sub-protocol data of its type. {@link Protocol} describes both streams.
 */
public class ProtocolHandler extends Thread {

    /** the sub-protocol type: 1 clipboard, 2 file transfer, 3 printing */
    final int type;

    Session session;

    /** the operations and data the host sends to this handler */
    Channel input;

    /** set by {@link #cancel()}; the running transfer stops at its next block */
    volatile boolean cancelled = false;

    /**
     * The host stream's writer; Protocol passes the same one to every handler.
     */
    private final GuardedOutputStream output;

    /** the largest block of data sent at once */
    static final int BLOCK_SIZE = 4096;

    ProtocolHandler(int type, Session session, Channel input, GuardedOutputStream output) {
        this.type = type;
        this.session = session;
        this.input = input;
        this.output = output;
        // A daemon thread, so a handler does not keep the JVM alive.
        setDaemon(true);
    }

    /** The host announces the sub-protocol in the given version: the subclasses start their side here. */
    public void version(int vers) throws IOException {
    }

    /** Reads and handles the host's operations until the session ends. */
    public void run() {
        try {
            int op;
            // Ends when the input returns -1, as happens when Protocol interrupts the handler.
            while ((op = input.read()) >= 0)
                handleOperation(op);
        } catch (IOException e) {
            // the session has ended
        }
    }

    /** Handles an operation that the subclass does not know. */
    public void handleOperation(int op) throws IOException {
        session.sessionWarning("warning.general", getName() + ": unknown operation " + op);
    }

    /** Sends bytes to the host as sub-protocol data of this type (message 'X'). */
    private void send(byte[] data) throws IOException {
        int len = data.length;
        // A 6-byte header ('X', type, big-endian i4 length) and then the data; a 10-byte command
        // makes a 16-byte message.
        byte[] msg = new byte[6 + len];
        msg[0] = 'X';
        msg[1] = (byte) type;
        msg[2] = (byte) (len >> 24);
        msg[3] = (byte) (len >> 16);
        msg[4] = (byte) (len >> 8);
        msg[5] = (byte) len;
        System.arraycopy(data, 0, msg, 6, len);
        output.write(msg);
        output.flush();
    }

    /** Sends a command line to the host. */
    synchronized void send(String command) throws IOException {
        // ISO-8859-1 gives one byte per character; characters outside it become '?'.
        send(command.getBytes("ISO-8859-1"));
    }

    /** Sends a command line to the host. */
    void sendCommand(String command) throws IOException {
        send(command);
    }

    /**
     * Sends "header len\n" followed by len bytes read from in. Nothing is
     * sent when in holds fewer bytes.
     */
    synchronized void sendStream(InputStream in, int len, String header, String progressKey) throws IOException {
        // For example, header "x_putData /a" with len 4096 gives the line "x_putData /a 4096\n",
        // followed by 4096 bytes in a single 'X' message.
        byte[] head = (header + " " + len + "\n").getBytes("ISO-8859-1");
        byte[] data = new byte[head.length + len];
        System.arraycopy(head, 0, data, 0, head.length);
        new DataInputStream(in).readFully(data, head.length, len);
        send(data);
        // Progress counts only the data bytes, not the header line.
        if (progressKey != null)
            session.incrementProgress(len);
    }

    /**
     * Sends len bytes read from in as blocks "header n\n" + n bytes, ended
     * by "header 0\n".
     *
     * @throws TransferCancelledException if the transfer was cancelled
     *             before all blocks went out.
     */
    void sendTTP(InputStream in, int len, String header, String progressKey) throws IOException {
        if (progressKey != null)
            session.startProgress(progressKey, len);
        try {
            // Blocks are at most 4096 bytes; for example, len 10000 goes out as 4096, 4096 and
            // 1808. The cancel flag is checked before each block, so a cancelled transfer sends no
            // end line.
            for (int sent = 0; sent < len;) {
                if (cancelled)
                    throw new TransferCancelledException(this);
                int n = Math.min(BLOCK_SIZE, len - sent);
                sendStream(in, n, header, progressKey);
                sent += n;
            }
            // The end marker is the header with count 0.
            send(header + " 0\n");
        } finally {
            // The progress meter is stopped on success, on cancel and on error.
            if (progressKey != null)
                session.stopProgress();
        }
    }

    /**
     * Receives the blocks the host sends (each a 4-byte length and that many
     * bytes, ended by length 0, -1 if the host aborted) into out. When
     * ackCmd is given it is sent after each block, and the host sends the
     * next block only then; a cancelled transfer is not acknowledged.
     *
     * @param len the expected length shown by the progress meter
     * @throws TransferCancelledException if the transfer was cancelled.
     */
    void handleTTP(OutputStream out, int len, String ackCmd, String progressKey) throws IOException {
        if (progressKey != null)
            session.startProgress(progressKey, len);
        try {
            // The block array grows when the host sends a block larger than 4096 bytes, and keeps
            // that size.
            byte[] block = new byte[BLOCK_SIZE];
            int n;
            while ((n = input.read4()) != 0) {
                if (n < 0)
                    throw new IOException("aborted by the host");
                if (n > block.length)
                    block = new byte[n];
                input.readFully(block, 0, n);
                // After a cancel, blocks are still read so the stream stays in step, but they are
                // discarded.
                if (!cancelled)
                    out.write(block, 0, n);
                if (progressKey != null)
                    session.incrementProgress(n);
                if (ackCmd != null) {
                    // With an ack the host waits, so a cancel stops at once. Without one, the
                    // remaining blocks are read up to the end mark, and the cancel is thrown at
                    // the end.
                    if (cancelled)
                        throw new TransferCancelledException(this);
                    send(ackCmd);
                }
            }
            if (cancelled)
                throw new TransferCancelledException(this);
        } finally {
            if (progressKey != null)
                session.stopProgress();
        }
    }

    /** Receives the blocks the host sends into out. */
    void receive(OutputStream out) throws IOException {
        // No progress meter and no acknowledgements.
        handleTTP(out, 0, null, null);
    }

    /** Cancels the running transfer. */
    public void cancel() {
        // volatile, so the thread running the transfer sees the change at its next block.
        cancelled = true;
    }
}
