package hp.obam.dialog;

/**
 * Special Thread used to run the TextEdit field validation and, if it
 * succeeds, its selector action on a separate thread.
 */
final class TextEditValidatingEnterThread extends Thread {

    private final TextEdit textEdit;

    public void run() {
        // Null means the field is valid or a listener cancelled. On failure doFieldValidation has
        // already put the focus back in the field.
        if (textEdit.doFieldValidation(false) == null) {
            // no validation error
            textEdit.transferFocus();
            textEdit.doSelectorAction();
        }
    }

    TextEditValidatingEnterThread(TextEdit te, String name) {
        super(name);
        textEdit = te;
    }

}
