package hp.obam.dialog;

/**
 * Special thread used to run the field validation on a thread.
 */
final class TextEditFocusLostThread extends Thread {

    private final TextEdit textEdit;

    public void run() {
        // False skips a field that has been validated since the focus left it.
        textEdit.doFieldValidation(false);
    }

    TextEditFocusLostThread(TextEdit te, String name) {
        super(name);
        textEdit = te;
    }

}
