package hp.obam.browser;

/**
 * Represents a cascading menu.  Typically, this menu would be included
 * in the menu ring of a menu or in the menu ring of a menu-related
 * action ring.
 */

class BrowserMenuCascade
    extends BrowserMenu
{

    /** Create a menu. */
    public BrowserMenuCascade (String name,
                               String label)
    {
        super (name, label);
    } // constructor


    /** Make a clone of the menu's own settings, without its item groups. */
    private BrowserMenuCascade genericClone ()
        throws CloneNotSupportedException
    {
        BrowserMenuCascade menu = new BrowserMenuCascade (getName (), getLabel ());
        menu.setEnabled (isEnabled ());
        menu.setQuickAccess (isQuickAccess ());
        menu.setVisible (isVisible ());
        menu.setSelected (isSelected ());
        menu.setEnabledCriteria (getEnabledCriteria ());
        menu.setVisibleCriteria (getVisibleCriteria ());

        // Return the clone
        return menu;
    } // genericClone


    /** Return a copy of this menu that is a full clone. */
    public synchronized Object clone ()
        throws CloneNotSupportedException
    {
        // Do the general clone
        BrowserMenu menu = genericClone ();

        // Get the item groups
        BrowserMenuItemGroup originalGroups [] = getMenuItemGroups ();

        // Assign to clone
        BrowserMenuItemGroup clonedGroups [] =
            (BrowserMenuItemGroup []) originalGroups.clone ();
        int groupCount = originalGroups.length;
        for (int i = 0; i < groupCount; i++) {
            clonedGroups [i] =
                (BrowserMenuItemGroup) originalGroups [i].clone ();
            clonedGroups [i].setParent (menu, i);
        } // for
        menu.setMenuItemGroups (clonedGroups);

        // Return the clone
        return menu;
    } // clone


    /** Make a quick-access clone; do the generic clone and also get
       quick-access clones of all item groups. */
    public BrowserMenuComponent quickAccessClone ()
        throws CloneNotSupportedException
    {
        // Do the generic clone
        BrowserMenu menu = genericClone ();

        // Get the item groups
        BrowserMenuItemGroup originalGroups [] = getMenuItemGroups ();

        // Assign to clone
        BrowserMenuItemGroup clonedGroups [] =
            (BrowserMenuItemGroup []) originalGroups.clone ();
        int groupCount = originalGroups.length;
        for (int i = 0; i < groupCount; i++) {
            clonedGroups [i] =
                originalGroups [i].quickAccessClone ();
            clonedGroups [i].setParent (menu, i);
        } // for
        menu.setMenuItemGroups (clonedGroups);

        // Return the clone
        return menu;
    } // quickAccessClone
} // class BrowserMenuCascade
