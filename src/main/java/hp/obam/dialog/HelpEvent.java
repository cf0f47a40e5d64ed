package hp.obam.dialog;

import java.util.EventObject;

/**
    This event carries a help context from a Group to its listeners. It can also be directly posted by developers.
*/
public class HelpEvent extends EventObject
{
	public String help;

	public HelpEvent(Object source) {
		super(source);
	}
}
