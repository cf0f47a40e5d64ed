package hp.obam.browser;

/**
 * This interface is implemented by menus and menubars;  it is
 * used by the items to indicate to the containers that an
 * item has been changed.
 * 
 */
interface BrowserMenuComponentContainer
{

    /** An item has had its visible flag changed. */
    void setVisible (BrowserMenuComponent menuItem, int index, boolean value);

    /** The enabled state of a component has been changed. */
    void enabledChanged (BrowserMenuComponent menuItem, boolean value);

    /** Get the browser that owns the menu. */
    Browser getBrowser ();

    /** Get the toolbar that is being controlled by this container. */
    BrowserToolBar getToolBar();
} // interface BrowserMenuComponentContainer
