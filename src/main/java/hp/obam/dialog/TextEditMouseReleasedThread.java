package hp.obam.dialog;

import java.awt.event.MouseEvent;

/**
 * Special Thread for firing the Mouse Release on a separate thread.
 */
final class TextEditMouseReleasedThread extends Thread {

	  private final TextEdit textEdit;
    /**
     * The event is kept and handed to the listeners after AWT dispatch has returned.
     */
    private final MouseEvent event;

    public void run() {
		  textEdit.doMouseReleased(event);
    }

    TextEditMouseReleasedThread(MouseEvent e, TextEdit te, String name) {
	     super(name);
        event = e;
        textEdit = te;
    }

}
