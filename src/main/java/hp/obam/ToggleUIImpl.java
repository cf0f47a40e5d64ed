package hp.obam;

import hp.obam.dialog.Toggle;
import hp.obam.network.ExceptionContainer;

/**
 * UI delegate (server side) for toggles.
 */
public class ToggleUIImpl
    extends SelectorUIImpl {

    /**
     * @param id The Toggle instance id
     * @param label The new toggle label.
     * @exception ExceptionContainer
     */
    public void setLabel(int id, String label) throws ExceptionContainer {
        try {
            ((Toggle)lookup(id)).setLabel(label);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the current toggle label.
     *
     * @param id The Toggle instance id.
     * @return The label.
     */
    public String getLabel(int id) throws ExceptionContainer {
        try {
            return ((Toggle)lookup(id)).getLabel();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Set the state of the toggle.
     *
     * @param id The Toggle instance id.
     * @param state The new state.
     */
    public void setState(int id, boolean state) throws ExceptionContainer {
        try {
            ((Toggle)lookup(id)).setState(state);
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }

    /**
     * Retrieve the state of the toggle.
     *
     * @param id The Toggle instance id.
     * @return The state.
     */
    public boolean getState(int id) throws ExceptionContainer {
        try {
            return ((Toggle)lookup(id)).getState();
        } catch(Throwable t) {
            throw new ExceptionContainer(ObamDataHelper.getBytes(t));
        }
    }
}
