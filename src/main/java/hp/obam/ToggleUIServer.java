package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.ToggleUI;

/**
 * Remote server for toggles; an RMI wrapper around ToggleUIImpl.
 * The Selector calls are inherited from SelectorUIServer.
 */
public class ToggleUIServer
    extends SelectorUIServer
    implements ToggleUI {

    public ToggleUIServer() {
        impl = new ToggleUIImpl();
    }

    /**
     * @param id The Toggle instance id
     * @param label The new label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        ((ToggleUIImpl) impl).setLabel(id, label);
    }

    /**
     * Retrieve the current label.
     *
     * @param id The Toggle instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        return ((ToggleUIImpl) impl).getLabel(id);
    }

    /**
     * Set the state of the toggle.
     * @param id The Toggle instance id.
     * @param state The new state.
     */
    public void setState(int id, boolean state) throws ExceptionContainer {
        ((ToggleUIImpl) impl).setState(id, state);
    }

    /**
     * Retrieve the state of the toggle.
     * @param id The Toggle instance id.
     * @return The state.
     */
    public boolean getState(int id) throws ExceptionContainer {
        return ((ToggleUIImpl) impl).getState(id);
    }
}
