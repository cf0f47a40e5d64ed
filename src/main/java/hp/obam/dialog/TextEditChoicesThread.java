package hp.obam.dialog;

/**
 * Special Thread for firing Choices on a separate thread
 */
final class TextEditChoicesThread extends Thread {

    private final TextEdit textEdit;

    public void run() {
        TextEditListener[] listenersCopy;
        // synchronize access to the listener list while copying it, so that
        // listeners added or removed while notifying do not disturb the iteration.
        synchronized(textEdit.listeners) {
            listenersCopy = new TextEditListener[textEdit.listeners.size()];
            textEdit.listeners.copyInto(listenersCopy);
        }
        TextEditEvent e = new TextEditEvent(textEdit);
        // The dialog name is read when the thread runs, not when the button was pressed.
        e.setDialogName(textEdit.choicesDialogName);
        for(int i=0; i < listenersCopy.length; i++)
                listenersCopy[i].choicesAction(e);
    }

    TextEditChoicesThread(TextEdit te, String name) {
        super(name);
        textEdit = te;
    }

}
