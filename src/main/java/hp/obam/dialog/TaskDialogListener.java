package hp.obam.dialog;

/**
 * Receives the actions of a task dialog's buttons and its entry and exit.
 */
public interface TaskDialogListener extends HelpListener {

    /**
     * A task dialog is being entered.
     */
    void taskDialogEntry(TaskDialogEvent tdialogEvent);

    /**
     * an OK button has been pressed.  caller should exit its modal context.
     */
    void taskDialogOK(TaskDialogEvent event);

    /**
     * an Apply button has been pressed.  caller should make a copy of the
     * state of the TaskDialog upon receiving this action.
     */
    void taskDialogApply(TaskDialogEvent event);

    /**
     * a CANCEL button has been pressed.  
     * caller should exit its modal context.
     */
    void taskDialogCancel(TaskDialogEvent event);

    /**
     * reset the current panel displayed within a task dialog.
     */
    void taskDialogReset(TaskDialogEvent event);

    /**
     * the TaskDialog is inactive and can be hidden...
     */
    
    void taskDialogExit(TaskDialogEvent _event);
}
