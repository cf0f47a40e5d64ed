package hp.obam.dialog;

import java.util.EventObject;

/**
 * Event delivered to TextEditListeners, carrying the name of the
 * choices dialog and the result of the action.
 */
public class TextEditEvent extends EventObject {

    private String dialogName = "";
    public boolean result = true;
    public boolean cancelled = false;

    public TextEditEvent(Object source) {
        // the object who created this event.
        super(source);
    }

    public void setDialogName(String s) {
        dialogName = s;
    }

    public String getDialogName() {
        return dialogName;
    }

}
