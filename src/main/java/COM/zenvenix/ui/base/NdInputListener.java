package COM.zenvenix.ui.base;

import java.awt.event.InputEvent;
import java.io.Serializable;
import java.util.EventListener;

/**
 * NdInputListener provides an input callback.
 * NdInputListener instances listen for input events on a component.
 * When such an event occurs, the NdInputListener's handleInput()
 * method is called.
 */

public interface NdInputListener
    extends EventListener, Serializable
{
    /**
     * Process the input event.
     * @param e the InputEvent instance describing the action.
     */
    public void handleInput(InputEvent e);
}
