package hp.obam;

public class TaskDialogNotFoundException extends Exception {
    
    /**
     * Constructs an <code>TaskDialogNotFoundException</code> with no 
     * detail message.
     */
    public TaskDialogNotFoundException() {
    	super();
    }

    /**
     * Constructs an <code>TaskDialogNotFoundException</code> with 
     * the specified detail message.
     *
     * @param   s   the detail message.
     */
    public TaskDialogNotFoundException(String s) {
    	super(s);
    }
}
