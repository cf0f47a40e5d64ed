/*
 * Holds the settings of one extension view (name, label, mnemonic, menu item groups and owning
 * browser) and supplies its list view, created lazily by reflection from a stored class name.
 * getObjectListView keeps the instance after its first success, so calling setObjectListView
 * before it skips reflection entirely. Otherwise setObjectListViewName must come before the first
 * get, since Class.forName with a null name throws a NullPointerException that is not caught here.
 */
package hp.obam.browser;

import hp.obam.Debug;

/**
 * If you write your own <CODE>ObjectListView</CODE>,
 * it must be included in an <CODE>ExtensionView</CODE>.
 * <p>
 * This is an <CODE>ExtensionView</CODE> in an application definition.
 *
 * @see hp.obam.browser.ObjectListView
 * @see hp.obam.browser.ObjectListBase
 */
public class ExtensionView implements BrowserMenuSource
{

    private String name;
    private String label;
    private String objectListViewName;
    private ObjectListView objectListView;
    private String mnemonic;
    private BrowserMenuItemGroup[] browserMenuItemGroups;
    private Browser browser;

    public ExtensionView(String name)
    {
        // Starts with an empty array rather than null, so getMenuItemGroups returns null only if a
        // caller sets null.
        this.browserMenuItemGroups = new BrowserMenuItemGroup[0];
        this.name = name;
    }

    public ExtensionView(String name, Browser browser)
    {
    // Delegates to the one-argument constructor so the menu item groups still start empty.
    this(name);
    this.browser = browser;
}

    public Browser getBrowser()
    {
        return this.browser;
    }

    public void setMenuItemGroups(BrowserMenuItemGroup[] browserMenuItemGroups)
    {
        this.browserMenuItemGroups = browserMenuItemGroups;
    }

    public BrowserMenuItemGroup[] getMenuItemGroups()
    {
        return this.browserMenuItemGroups;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    /**
    * Sets the display name of the view.
    */
    public void setLabel (String label)
    {
        this.label = label;
    }

    public String getLabel ()
    {
        return this.label;
    }

    public void setObjectListViewName(String name)
    {
        this.objectListViewName = name;
    }

    public String getObjectListViewName()
    {
        return this.objectListViewName;
    }

    public void setMnemonic(String mnemonic)
    {
        this.mnemonic = mnemonic;
    }

    public String getMnemonic()
    {
        return this.mnemonic;
    }

    public void setObjectListView(ObjectListView objectListView)
    {
        this.objectListView = objectListView;
    }

    /**
     * Creates the view on the first call with the named class's no-argument constructor. Each
     * listed failure is logged and yields null without storing anything, so a later call tries
     * again.
     */
    public ObjectListView getObjectListView()
    {
        if (this.objectListView == null)
        {
            try
            {
                // A class that loads but is not an ObjectListView makes this cast throw
                // ClassCastException, which none of the catches below handle.
                this.objectListView = (ObjectListView)Class.forName(objectListViewName).newInstance();
            }
            catch (InstantiationException ie)
            {
                Debug.devError("Instantiation exception for '" + objectListViewName + "'.");
                return null;
            }
            catch (IllegalAccessException iae)
            {
                Debug.devError("Illegal access exception for '" + objectListViewName + "'.");
                return null;
            }
            catch (ClassNotFoundException cnfe)
            {
                Debug.devError("Class not found exception for '" + objectListViewName + "'.");
                return null;
            }
        }

        return this.objectListView;
    }

}
