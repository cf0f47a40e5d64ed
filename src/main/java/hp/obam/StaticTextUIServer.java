package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.StaticTextUI;

/**
 * Remote server for static texts; an RMI wrapper around StaticTextUIImpl.
 * The Selector calls are inherited from SelectorUIServer.
 */
public class StaticTextUIServer
    extends SelectorUIServer
    implements StaticTextUI {

    public StaticTextUIServer() {
        impl = new StaticTextUIImpl();
    }

    /**
     * @param id The StaticText instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        ((StaticTextUIImpl) impl).setLabel(id, label);
    }

    /**
     * Retrieve the current label.
     *
     * @param id The StaticText instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        return ((StaticTextUIImpl) impl).getLabel(id);
    }

    /**
     * This method sets the image of the static text.
     * @param id The StaticText instance id.
     * @param image the folder and filename on the client to use.
     */
    public void setImage(int id, String image) throws ExceptionContainer {
        ((StaticTextUIImpl) impl).setImage(id, image);
    }
}
