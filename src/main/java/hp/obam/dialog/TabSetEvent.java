package hp.obam.dialog;

import java.util.EventObject;

/**
 * TabSet registered listeners will be notified with an instance of this.
 */
public class TabSetEvent extends EventObject {

	private Tab activeTab;
	private boolean userInitiated;


	/**
	 * Create a new TabSetEvent.
	 *
	 * @param	source			The source TabSet
	 * @param	activeTab		The active Tab
	 * @param	userInitiated	Was the active Tab set due to user interface or due to an api call?
	 */
	public TabSetEvent(Object source, Tab activeTab, boolean userInitiated) {
		super(source);
		this.activeTab = activeTab;
		this.userInitiated = userInitiated;
	}


	/**
	 * Return the active Tab at the time of this event.
	 *
	 * @return  The active Tab at the time of this event
	 */
	public Tab getActiveTab() {
		return activeTab;
	}


	/**
	 * Return whether or not the change of the active Tab was initiated by the user (by clicking on a tab).
	 * Returns false if due to an api call.
	 *
	 * @return  Whether or not the change of the active Tab was initiated by the user
	 */
	public boolean isUserInitiated() {
		return userInitiated;
	}
}
