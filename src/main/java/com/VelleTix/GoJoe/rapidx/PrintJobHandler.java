package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Handles print jobs sent by the host. ASCII print jobs are piped as a text
 * stream to a PrintingThread; other print jobs are cancelled.
 * 
 * @see TextPager
 */
public class PrintJobHandler extends ProtocolHandler {
    /**
     * Must equal the printing type (3) of the host's 'V' and 'X' messages, which Protocol uses to
     * route data to this handler.
     */
    static final int PRINT_TYPE = 3;

    // printing opcodes
    static final int OP_ASCII_PRINT = 'F';

    /**
     * A print job that is not ASCII; printJob refuses it by cancelling.
     */
    static final int OP_PRINT = 'P';

    private static final boolean VERBOSE = true;

    /**
     * The thread name set here appears in the base class's warnings about unknown operations.
     */
    PrintJobHandler(Session session, Channel channel, GuardedOutputStream out) {
        super(PRINT_TYPE, session, channel, out);
        setName("Gofile");
    }

    public void version(int vers) throws IOException {
        super.version(vers);
    }

    /**
     * Receives a print job and pipes an ASCII print job as a text stream
     * into a PrintingThread.
     * 
     * @param file
     *            the print job name.
     * @param len
     *            the length of the print job.
     * @param ascii
     *            true if the input stream contains ASCII data.
     * @see TextPager
     */
    void printJob(String file, int len, boolean ascii) throws IOException {
        if (VERBOSE)
            System.out.println("starting " + (ascii ? "ascii " : "") + "printjob: " + file
                    + " length: " + len);
        // The pipe links the two threads: this thread writes the received blocks into out, and
        // PrintingThread reads them from input. Writes block while the pipe's buffer is full, so
        // receiving goes only as fast as the printing thread reads.
        PipedOutputStream out = new PipedOutputStream();
        PipedInputStream input = new PipedInputStream(out);
        try {
          String loggedMessage;
          if (ascii) {
             loggedMessage = "progress.asciiprintjob";
             // The reader is started before any block is received, so it can empty the pipe while
             // handleTTP fills it.
             new PrintingThread(file,input).start();
          } else {
             loggedMessage = "progress.printjob";
             // print jobs that are not ASCII are cancelled
             throw new TransferCancelledException(this);
          }
          super.session.sessionStatus(loggedMessage, "'" + file + "'");
          // do a TTP receive operation
          super.session.setActiveTTPHandler(this);
          // Cleared so that a cancel left over from an earlier job does not stop this one.
          super.cancelled = false;
          // No ack command: the host sends the print blocks without waiting for the client.
          super.handleTTP(out,len,null,loggedMessage);
        } catch (TransferCancelledException e) {
          // Closing the writing end lets reads of input end with -1 once the buffered bytes are
          // used up.
          out.close();
          drain(input);
          super.session.sessionStatus("status.cancelled", "'"+file+"'");
        } catch (IOException e) {
            out.close();
            super.session.sessionError("error.ttp", e.getLocalizedMessage());
        }
        // Closed on every path so the printing thread sees the end of the stream.
        out.close();
        input=null;
        // No transfer runs on this handler after this point.
        super.session.setActiveTTPHandler(null);
        if (VERBOSE)
            System.out.println("ending " + (ascii ? "ascii " : "") + "printjob: " + file);
    }

    /**
     * Handles the printing protocol.
     * 
     * @param type
     *            The requested operation. Unknown operations are passed to
     *            super.handleOperation(type).
     */
    public void handleOperation(int type) throws IOException {
        switch (type) {
        case OP_ASCII_PRINT:
        case OP_PRINT:
            // Fields in wire order: the i4 length first, then the job name as a str.
            int len = input.read4();
            String fileName = input.readString();
            boolean ascii = (type == OP_ASCII_PRINT);
            printJob(fileName, len, ascii);
            break;
        default:
            super.handleOperation(type);
        }
    }

    /** Drain remaining bytes from the input stream. */
    void drain(InputStream input) throws IOException {
        // Reads single bytes until end of stream (-1); the bytes are discarded.
        while (input.read() >= 0)
            ;
    }
}
