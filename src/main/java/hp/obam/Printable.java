package hp.obam;

import java.awt.PrintJob;

/**
 *
 * The Printable interface can be used at any time by any Obaptor
 * object that wishes to print its contents.
 *
 */
public interface Printable {

    /**
     * Print this whole component and all its children to the PrintJob.
     * This should not destroy any of the parent's print state that
     * may have been set before this invocation. It should always print
     * a complete copy of itself and then return with the
     * PrintJob unchanged except that completed pages may exist.
     *
     * @param pj the PrintJob that will receive the output
     * @param title The title of the job for tracking in the print spooler
     */
    public void print(PrintJob pj, String title);
}
