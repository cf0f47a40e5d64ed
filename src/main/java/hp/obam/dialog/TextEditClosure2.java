package hp.obam.dialog;

import java.awt.event.MouseEvent;

/**
 * Special Thread for firing the Mouse Release on a separate thread.
 */
final class TextEditClosure2 extends Thread {

	  private final TextEdit textEdit;
    private final MouseEvent event;

    public void run() {
		  textEdit.doMouseReleased(event);
    }

    TextEditClosure2(MouseEvent e, TextEdit te, String name) {
	     super(name);
        event = e;
        textEdit = te;
    }

}
