package hp.obam.dialog;

/**
 * Special Thread used to fire the selector action.
 */
final class TextEditClosure4 extends Thread {

    private final TextEdit textEdit;

    public void run() {
        textEdit.transferFocus();
        textEdit.doSelectorAction();
    }

    TextEditClosure4(TextEdit te, String name) {
        super(name);
        textEdit = te;
    }

}
