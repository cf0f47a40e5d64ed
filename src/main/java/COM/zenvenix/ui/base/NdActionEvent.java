package COM.zenvenix.ui.base;

import java.awt.event.ActionEvent;

/**
 * NdActionEvent provides information about an action event.
 * Action events are delivered to NdActionListener objects.
 * NdActionEvent instances encapsulate AWTActionEvent instances.
 */

public class NdActionEvent
    extends NdAWTEvent
{
    private String actionCommand;

    /**
     * Construct a new NdActionEvent for ActionEvent e.
     * @param e an AWTActionEvent
     */
    public NdActionEvent(ActionEvent e)
    {
	super(e.getSource(),e.getID());
	actionCommand = e.getActionCommand();
    }
}
