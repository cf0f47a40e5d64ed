package hp.obam.dialog;

import java.util.EventObject;

/**
    This object represents an action on a TaskDialog (entry, OK, apply,
    cancel, reset, exit). A listener vetoes the action by setting a
    non-zero result.

 @see hp.obam.dialog.TaskDialogListener
*/
public class TaskDialogEvent extends EventObject
{
	private int result = 0;
	private String menuItemName;

	public TaskDialogEvent(Object source) {
		super(source);
	}

/**
    Retrieves the nominal result of the event (non-zero = veto).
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

/**
    Retrieves the name of the menu item that invoked the dialog.
*/
	public String getMenuItemName() {
		return(menuItemName);
	}

/**
    Sets the name of the menu item that invoked the dialog.
*/
	public void setMenuItemName(String name) {
		menuItemName = name;
	}
}
