/*
 * Defines the Options pulldown menu. The constructor gives the superclass a fixed internal name.
 * createStandardItems, which needs getBrowser to return a browser, sets the localized label and
 * installs three item groups: two placeholder slots and a refresh group whose two items call back
 * into that browser.
 */
package hp.obam.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Pulldown Options Menu Definition.
 */

public class BrowserMenuOptions extends BrowserMenuTop {


	public BrowserMenuOptions() {
		super("__Options",null);
		}

	/**
	* Provide the standard items in the Options menu.
	*/
	
	public void createStandardItems() {
		// Declared final so the anonymous listeners below can capture it; each item acts on the
		// browser that was current when the menu was built.
		final Browser browser = getBrowser();
		ResourceBundle resources = browser.getResources();
		String name = getName();
		
		setLabel(resources.getString("OptionsMenuLabel"));

		setMenuItemGroups(new BrowserMenuItemGroup[]{

			// Top OLE placeholder

			new BrowserMenuItemGroup(name,"__TopOLESlot",true),

			// Extension placeholder

			new BrowserMenuItemGroup(name,"__ExtensionViewSlot",true),

			// Main actions

			new BrowserMenuItemGroup(name,"__RefreshSlot",
				new BrowserMenuComponent[]{
					new BrowserMenuItem("__OptionsRefreshInterval",
														resources.getString("OptionsRefreshIntervalMenuItemLabel"),
														new ActionListener() {
														  public void actionPerformed(ActionEvent evt) {
															browser.showRefreshIntervalDialog();
															}
														}),
					new BrowserMenuItem("__OptionsRefresh",
														resources.getString("OptionsRefreshMenuItemLabel"),
														new ActionListener() {
														  public void actionPerformed(ActionEvent evt) {
														  	// Each click starts a new thread for refreshNow, so
														  	// the AWT event thread returns at once; repeated
														  	// clicks can start overlapping refreshes.
														  	new Thread("OptionsRefreshThread") {
														  		public void run() {
																	browser.refreshNow();
																	}
															  	}.start();
															}
														}),
					})});
		}
	}
