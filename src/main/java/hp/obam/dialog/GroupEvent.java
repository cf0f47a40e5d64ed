package hp.obam.dialog;

import java.util.EventObject;

/**
    This object represents a change to an underlying Group.
*/
public class GroupEvent extends EventObject
{
	private int result = 0;

	public GroupEvent(Object source) {
		super(source);
	}

/**
    Retrieves the nominal result of the event.
*/
	public int getResult() {
		return(result);
	}

/**
    Sets the nominal result of the event.
*/
	public void setResult(int newState) {
		result = newState;
	}
}
