package hp.obam;

import hp.obam.dialog.TextEdit;
import hp.obam.network.ExceptionContainer;

/**
 * UI delegate (server side) for text edits.
 */
public class TextEditUIImpl
    extends SelectorUIImpl {

    /**
     * @param id The TextEdit instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        try {
            ((TextEdit)lookup(id)).setLabel(label);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the current label.
     *
     * @param id The TextEdit instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        try {
            return ((TextEdit)lookup(id)).getLabel();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Set the text of the text edit.
     *
     * @param id The TextEdit instance id.
     * @param contents The new text.
     */
    public void setContents(int id, String contents) throws ExceptionContainer {
        try {
            ((TextEdit)lookup(id)).setText(contents);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the text of the text edit.
     *
     * @param id The TextEdit instance id.
     * @return The text.
     */
    public String getContents(int id) throws ExceptionContainer {
        try {
            return ((TextEdit)lookup(id)).getText();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }
}
