package hp.obam.browser;

import COM.zenvenix.ui.base.NdSeparator;

/**
* The top part of a browser menu.
* This is used when a menu is in a menu bar or the top tool bar.
*/

public class BrowserMenuTop extends BrowserMenu {
	private NdSeparator toolBarSeparator;
	
	public BrowserMenuTop(String name,String label) {
		super(name,label);
		toolBarSeparator = new NdSeparator(3,12,0);
		}
	
	/**
	 * Cloning a BrowserMenuTop is not allowed;
	 * <code>CloneNotSupportedException</code> is always thrown.
	 */

	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
		}	
		
	/**
	* Get the separator that goes in the tool bar.
	*/
	
	public NdSeparator getToolBarSeparator() {
		return toolBarSeparator;
		}
		
	/**
	* Update the icons view radio button to reflect the change.
	*/
	
	public void setObjectListView(String viewName) {
		// not supported
		}
		
	/**
	* Enable or disable browsing up and down the hierarchy.
	*/

	public void setBrowseHierarchyEnabled(boolean enabled) {
		// not supported
		}
	
	/**
	* Enable or disable the hierarchy view.
	*/

	public void setHierarchyViewEnabled(boolean enabled) {
		// not supported
		}
	
	/**
	* Notify whether the browser is at the root level.
	*/
	
	public void setAtRoot(boolean atRoot) {
		// not supported
		}

}
