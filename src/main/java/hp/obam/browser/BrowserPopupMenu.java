/*
 * Popup-menu container that only stores the browser it was built for and returns it from
 * getBrowser; visibility and enable notifications are ignored and no toolbar is offered.
 */
package hp.obam.browser;

import java.awt.PopupMenu;

/**
* Popup menu container for browser menu components.
*/

class BrowserPopupMenu extends PopupMenu implements BrowserMenuComponentContainer {
	Browser browser;
	
	BrowserPopupMenu(String name,Browser browser) {
		super(name);
		this.browser = browser;
		}
		
	public void setVisible(BrowserMenuComponent component,int i,boolean visible) {
		}
			
	public void enabledChanged(BrowserMenuComponent component,boolean enabled) {
		}
			
	public Browser getBrowser() {
		return browser;
		}
			
	public BrowserToolBar getToolBar() {
		return null;
		}
			
}
