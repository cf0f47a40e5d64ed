package hp.obam.dialog;

import java.util.EventObject;

/**
    This object represents a selection (type 0) or a double click
    (type 1) in a SelectionList. A listener refuses it by setting the
    result to false.

 @see hp.obam.dialog.SelectionListListener
*/
public class SelectionListEvent extends EventObject
{
	private int type = 0;
	private boolean result = true;

	public SelectionListEvent(Object source) {
		super(source);
	}

	public SelectionListEvent(Object source, int type) {
		super(source);
		this.type = type;
	}

/**
    Retrieves the type of the event.
*/
	public int getType() {
		return(type);
	}

/**
    Sets the type of the event.
*/
	public void setType(int newType) {
		type = newType;
	}

/**
    Retrieves the result of the event (false = refused).
*/
	public boolean getResult() {
		return(result);
	}

/**
    Sets the result of the event.
*/
	public void setResult(boolean newResult) {
		result = newResult;
	}
}
