package COM.zenvenix.ui.base;

import java.io.Serializable;
import java.util.EventListener;

/**
 * NdActionListener instances listen for actions on GUI components.
 * Whenever an action occurs on the component (e.g. a button click),
 * the NdActionListener's handleAction() method is called.
 */

public interface NdActionListener
    extends EventListener, Serializable
{
    /**
     * Process the action that occured on a GUI object.
     * @param e the NdActionEvent instance describing the action.
     */
    public void handleAction(NdActionEvent e);
}
