package hp.obam.browser;

/**
* The browser menu source is implemented by interested entities
* to set what menu items are in a menubar or pulldown menu.
* This interface defines how they are added.
*/

public interface BrowserMenuSource {

/**
 * Return all groups for this menu.
 */

public BrowserMenuItemGroup[] getMenuItemGroups();
	
}
