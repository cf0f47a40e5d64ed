package hp.obam.browser;

import hp.obam.UserPreferences;

import java.util.EventObject;

/**
 * The event passed by a Browser to its registered listeners.
 * 
 * @see EventObject
 * @see BrowserListener
 */
public class BrowserEvent extends EventObject {
	
	//  The ObjectListView carried by this event
	private ObjectListView objectListView;
	
	//  The HierarchyView carried by this event
	private HierarchyView hierarchyView;
	
	//  Flag set for this event
	private int flag;
	
	//  Result of a yes/no request - true by default
	private boolean booleanResult = true;
	
	//  The name of a subarea area in the requesting Browser
	private String subareaName;
	
	//  Help string
	private String helpString;
	
	//	User entered name of action - used in action recording
	private String actionName;
	
	//  The prefix of the preference keys
	private String prefix;	
	
	//	The UserPreferences object to set
	private UserPreferences userPreferences;
	
	//	Are the refresh controls enabled
	private boolean refreshEnabled;
	
	/**
	 * Constructs a BrowserEvent object.  The constructor grants
	 * access to the parent Browser that generated the event.
	 * 
	 * @param source the Browser that generated the event
	 */
	
	public BrowserEvent(Object source) {
		
		super(source);
		
	}
	
	
	public void SetViewName(String viewName) {
		
	}
	
	
	/**
	 * Sets the flag of this event.
	 * 
	 * @see #getFlag
	 * @param flag the flag value
	 */
	public void setFlag(int flag) {
		
		this.flag = flag;
		
	}
	
	/**
	 * Returns the flag of this event.
	 * 
	 * @see #setFlag
	 * @return the flag value
	 */
	public int getFlag() {
		
		return flag;
		
	}
	
	/**
	 * Returns the ObjectListView carried by this event.
	 * 
	 * @see #setObjectListView
	 * @return the ObjectListView, or null if none was set
	 */
	public ObjectListView getObjectListView() {
		
		return objectListView;
		
	}
	
	/**
	 * Returns the HierarchyView carried by this event.
	 * 
	 * @return the HierarchyView, or null if none was set
	 */
	public HierarchyView getHierarchyView() {
		
		return hierarchyView;
		
	}
	
	/**
	 * Allows an object to give this event an ObjectListView.
	 * 
	 * @see #getObjectListView 
	 */
	public void setObjectListView(ObjectListView objectListView) {
	     
		 this.objectListView = objectListView;
		 
	}
	
	
	/**
	 * Sets the result of a yes/no request.
	 */  
	public void setBooleanResult(boolean result) {
		
		this.booleanResult = result;
		
	}
	
	/**
	 * Returns the result of a yes/no request.
	 */
	
	public boolean getBooleanResult() {
		
		return booleanResult;
		
	}
	
	
	/**
	 * Used to specify a subarea name.
	 */
	public void setSubareaName(String subareaName) {
		
		this.subareaName = subareaName;
		
	}
	
	/**
	 * Returns the name of the specified subarea.
	 */
	public String getSubareaName() {
		
		 return subareaName;
	
	 }
	
	/**
	 * Sets the supplied help text.
	 */
	public void setHelpString(String helpString) {
	
		this.helpString = helpString;
		
	}
	
	/**
	 * Gets the supplied help text.
	 */
	public String getHelpString() {
		
		return helpString;
		
	}
	
	/**
	 * Sets the name of the action that the menu item represents.
	 */
	public void setActionName(String actionName) {
		
		this.actionName = actionName;
	
	}

	/**
	 * Returns the name of the action that the menu item represents.
	 */
	public String getActionName() {
		
		return actionName;
		
	}
	
	/**
	 * Sets the prefix of the Browser's UserPreferences.
	 */
	
	public void setPreferencePrefix(String prefix) {
		
		this.prefix = prefix;
		
	}
	
	/**
	 * Returns the prefix of the Browser's UserPreferences.
	 */
	public String getPreferencePrefix() {
		
		return prefix;
		
	}
	
	/**
	 * Sets the user preferences carried by this event.
	 */
	
	public void setUserPreferences(UserPreferences userPreferences) {
		
		this.userPreferences = userPreferences;
		
	}
	 
	/**
	 * Gets the user preferences carried by this event.
	 */
	
	public UserPreferences getUserPreferences() {
		
		return userPreferences;
		
	}
	
	/**
	 * Sets whether the refresh controls are enabled.
	 */
	
	public void setRefreshEnabled(boolean refreshEnabled) {
		
		this.refreshEnabled = refreshEnabled;
		
	}
	
	/**
	 * Returns whether the refresh controls are enabled.
	 */
	
	public boolean isRefreshEnabled() {
		
		return refreshEnabled;
		
	}
	
}
