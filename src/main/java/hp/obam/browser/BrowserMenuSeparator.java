package hp.obam.browser;

/**
* A menu item that contains a separator.
* This is used in sub menus to draw a separator line.
*/

public class BrowserMenuSeparator extends BrowserMenuItem {

// Constructors

/**
 * Construct a menu separator.
 */

public BrowserMenuSeparator() {
	super("-","-");
	}

}
