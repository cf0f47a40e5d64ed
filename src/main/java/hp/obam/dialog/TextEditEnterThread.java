package hp.obam.dialog;

/**
 * Special Thread used to fire the selector action.
 */
final class TextEditEnterThread extends Thread {

    private final TextEdit textEdit;

    public void run() {
        // The focus moves on before the selector action runs.
        textEdit.transferFocus();
        textEdit.doSelectorAction();
    }

    TextEditEnterThread(TextEdit te, String name) {
        super(name);
        textEdit = te;
    }

}
