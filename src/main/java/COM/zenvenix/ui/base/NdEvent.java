package COM.zenvenix.ui.base;

import java.awt.event.ActionEvent;

/**
 * This class encapsulates an action event with a source and no
 * action command.
 */

public class NdEvent
    extends ActionEvent
{
    /**
     * Create a new NdEvent.
     * @param target Target of the NdEvent.
     */
    public NdEvent(Object target)
    {
	// Super class constructor ActionEvent needs target, id and command.
	// Id and command are ActionEvent.ACTION_PERFORMED and null.
	super(target,ActionEvent.ACTION_PERFORMED,null);
    }

    /**
     * Return a string representation describing this NdEvent.
     * @return String in the form <Classname>[source=...]
     */
    public String toString()
    {
	StringBuffer buf = new StringBuffer();

	// Write out class name.
	buf.append(getClass().getName());

	buf.append("[");

	// Write out target reference.
	buf.append("source=");
	buf.append(getSource());

	buf.append("]");

	return(buf.toString());
    }
}
