package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.TextEditUI;

/**
 * Remote server for text edits; an RMI wrapper around TextEditUIImpl.
 * The Selector calls are inherited from SelectorUIServer.
 */
public class TextEditUIServer
    extends SelectorUIServer
    implements TextEditUI {

    public TextEditUIServer() {
        impl = new TextEditUIImpl();
    }

    /**
     * @param id The TextEdit instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        ((TextEditUIImpl) impl).setLabel(id, label);
    }

    /**
     * Retrieve the current label.
     *
     * @param id The TextEdit instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        return ((TextEditUIImpl) impl).getLabel(id);
    }

    /**
     * Set the text of the text edit.
     * @param id The TextEdit instance id.
     * @param contents The new text.
     */
    public void setContents(int id, String contents) throws ExceptionContainer {
        ((TextEditUIImpl) impl).setContents(id, contents);
    }

    /**
     * Retrieve the text of the text edit.
     * @param id The TextEdit instance id.
     * @return The text.
     */
    public String getContents(int id) throws ExceptionContainer {
        return ((TextEditUIImpl) impl).getContents(id);
    }
}
