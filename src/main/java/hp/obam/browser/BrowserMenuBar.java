package hp.obam.browser;

import hp.obam.DoLater;
import hp.obam.NSVector;

import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PopupMenu;

/**
 * Represents the browser's menu bar.  When a specific subarea is being
 * viewed, the MenuItems of each BrowserMenu are switched to indicate the
 * MenuItems of that subarea.
 */

public class BrowserMenuBar
    extends MenuBar
    implements BrowserMenuComponentContainer, BrowserMenuConstants
{
    /** This is the Browser that owns the menu bar. */
    Browser browser;
    /** The toolbar being controlled by this menubar. */
    BrowserToolBar toolBar;

    /** This list is telling the menu whether something is selected or not. */
    SelectedList selectedList;

    /**
     * Starts empty rather than null, so every loop over menus runs zero times until setMenus is
     * called.
     */
    BrowserMenuTop [] menus = new BrowserMenuTop [0];

    /** Runs the update. */
    DoLater updateLater;

    /** Construct a menubar and set up the delayed menu update. */
    public BrowserMenuBar (Browser browser,
                           BrowserToolBar toolBar,
                           SelectedList selectedList)
    {
        // General configruation
        setName ("menuBar");

        this.browser = browser;
        this.toolBar = toolBar;
        this.selectedList = selectedList;

        // Construct the update callback
        updateLater = new DoLater (250, "update menu bar", new Runnable () {
            public void run ()
            {
                updateMenus ();
            }
        });
    } // constructor


    /** Set the menus. */
    public void setMenus (BrowserMenuTop [] menus)
    {
        // Only the reference is kept; later writes into the caller's array are seen here.
        this.menus = menus;

        // Propagate the selected list listener
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            // Every element must be a BrowserMenu or this cast throws ClassCastException.
            BrowserMenu m = (BrowserMenu) menus [i];
            // The index tells each menu its position in this bar.
            m.setContainer (this, i);
            m.setSelectedList (selectedList);
        } // for

        // Configure the tool bar
        toolBar.removeAll ();
        // Runs after every menu has its container and selected list.
        for (int i = 0; i < menuCount; i++) {
            BrowserMenuTop m = menus [i];
            toolBar.add (m.getToolBarSeparator ());
            m.createStandardItems ();
        } // for
    } // setMenus


    /**
     * Set the menu items, usually called when a new view slides onto the
     * screen.  This is telling us what items to use for each slot.  Each
     * group goes to the menu it names, or to the actions menu if no menu
     * has that name.
     */
    public void replaceMenuItemGroups (BrowserMenuItemGroup [] newGroups)
    {
        // Now set the new menu item groups
        int groupCount = newGroups.length;
        for (int i = 0; i < groupCount; i++) {
            BrowserMenuItemGroup newGroup = newGroups [i];
            String menuName = newGroup.getName ();
            newGroup.getSlot ();

            int menuCount = menus.length;
            for (int j = 0; j < menuCount; j++) {
                BrowserMenuTop m = menus [j];
                // Each group goes to at most one menu: the break stops at the first menu whose
                // name matches.
                if (m.getName () == menuName) {
                    m.replaceMenuItemGroup (newGroup);
                    // Clearing menuName marks the group as placed, so the actions-menu fallback
                    // below is skipped.
                    menuName = null;
                    break;
                } // if
            } // for


            // If no menu assigned for this group, use the actions menu
            if (menuName != null) {
                // The group is renamed before it is handed over, so afterwards it names the menu
                // that really holds it.
                newGroup.setName (ACTIONS_MENU_NAME);
                // findMenu throws IllegalArgumentException if no menu carries the actions name, so
                // an unmatched group needs an actions menu present.
                BrowserMenuTop m = findMenu (ACTIONS_MENU_NAME);
                m.replaceMenuItemGroup (newGroup);
            } 

        } // for
    } // replaceMenuItemGroups


    /** Clear the slots named in 'slotNames'. */
    public void clearSlots (String [] slotNames,
                            BrowserMenuItemGroup [] exceptions)
    {
        // Collect the exceptions
        int exceptionCount = exceptions.length;
        // Only exceptions whose slot is among slotNames are passed on. With slotNames {a, b} and
        // exceptions in slots a and c, the array holds just the a group.
        NSVector exceptionVector = new NSVector (exceptionCount);
        for (int i = 0; i < exceptionCount; i++) {
            BrowserMenuItemGroup g = exceptions [i];
            int slotCount = slotNames.length;
            for (int k = 0; k < slotCount; k++) {
                if (g.getSlot () == slotNames [k]) {
                    exceptionVector.addElement (g);
                    // Stops after the first matching slot so a group is added at most once.
                    break;
                } // if
            } // for
        } // for
        BrowserMenuItemGroup [] exceptionArray
            = new BrowserMenuItemGroup [exceptionVector.size ()];
        exceptionVector.copyInto (exceptionArray);

        // Delegate to each menu
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            BrowserMenuTop m = menus [i];
            m.clearSlots (slotNames, exceptionArray);
        } // for
    } // clearSlots


    /** Return the browser that owns the menu bar. */
    public Browser getBrowser () { return browser; }


    /** Return the toolbar that is being controlled by this menubar. */
    public BrowserToolBar getToolBar () { return toolBar; }


    /** Find the menu with the name provided. */
    private BrowserMenuTop findMenu (String name)
    {
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            BrowserMenuTop m = menus [i];
            if (m.getName () == name)
                return m;
        } // for
        // Never returns null; a missing name is reported by this exception.
        throw new IllegalArgumentException ();
    } // findMenu


    /** Find the BrowserMenuItem with the given name. */
    public BrowserMenuComponent findMenuItem (String name)
    {
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            // Null entries are skipped here and in updateMenus, but setMenus and the broadcast
            // methods below dereference every entry.
            if (menus [i] != null) {
                BrowserMenuComponent value = menus [i].findMenuItem (name);
                if (value != null)
                    return value;
            } // if
        } // for
        // Null when no menu holds an item with that name.
        return null;
    } // findMenuItem



    /** Build the menu bar and also make the visible menus current. */
    private void updateMenus ()
    {
        // The tree lock keeps the clear-and-rebuild as one step for AWT.
        synchronized (getTreeLock ()) {
            // Clean up all menus from the menu bar
            for (int i = getMenuCount () - 1; i >= 0; i--)
                remove (i);

            // Add the ones that are available
            int menuCount = menus.length;
            // Hidden menus stay in menus and come back on the next update.
            for (int i = 0; i < menuCount; i++)
                if ((menus [i] != null) && menus [i].isVisible ())
                    add (menus [i]);
        } // sync
    } // updateMenus


    /** Called by BrowserMenuItems when they change visibility. */
    public void setVisible (BrowserMenuComponent menuItem,
                            int index,
                            boolean value)
    {
        // The arguments are ignored; any visibility change schedules a rebuild of the whole bar.
        updateLater.doit ();
    } // setVisible


    /** Called by each BrowserMenuItem on enabling or disabling. */
    public void enabledChanged (BrowserMenuComponent menuItem,
                                boolean value)
    {
        // Does nothing
    } // enabledChanged


    /** Creates a popup menu that is a replica of the main menu bar. */
    public PopupMenu createPopupMenu ()
    {
        // Collect the quick access groups of all menu items
        NSVector quickAccessVector = new NSVector (100);
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            BrowserMenuItemGroup g [] = menus [i].getMenuItemGroups ();
            int groupCount = g.length;
            for (int j = 0; j < groupCount; j++) {
                // A group whose clone throws is left out of the popup.
                try {
                    quickAccessVector.addElement
                        (g [j].quickAccessClone ());
                } catch (CloneNotSupportedException e) {
                    // Will not happen
                } // catch
            } // for
        } // for

        // Convert the MenuItemGroups to an array.
        int quickAccessCount = quickAccessVector.size ();
        BrowserMenuItemGroup [] quickAccessArray
            = new BrowserMenuItemGroup [quickAccessCount];
        quickAccessVector.copyInto (quickAccessArray);

        // Add them to the Popup menu.
        synchronized (getTreeLock ()) {
            // Create the popup menu.
            BrowserPopupMenu popup = new BrowserPopupMenu ("contextMenu",
                                                           browser);
            // Spin the groups and put the items on the menu
            int item = 0;
            for (int i = 0; i < quickAccessCount; i++) {
                // Iterate over the quickaccess items
                BrowserMenuItemGroup g = quickAccessArray [i];
                // item runs across all groups, so positions are continuous. Groups with 2 and 3
                // components get indices 0 to 1 and 2 to 4.
                for (BrowserMenuComponent r : g.getMenuComponents ()) {
                    popup.add ((MenuItem) r);
                    // This sets the popup as the container of each cloned component.
                    r.setContainer (popup, item++);
                } // for
            } // for
            return popup;
        } // sync
    } // createPopupMenu

    /** Set the current subarea in view to the subarea named in the view object. */
    public void setObjectListView (String subareaName)
    {
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++)
            menus [i].setObjectListView (subareaName);
    } // setObjectListView


    /**
     * Returns the first default found in menu order, or null if none has one.
     */
    public BrowserMenuComponent getDefaultMenuComponent ()
    {
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++) {
            BrowserMenuComponent defaultMenuComponent =
                menus [i].getDefaultMenuComponent ();
            if (defaultMenuComponent != null)
                return defaultMenuComponent;
        } // for
        return null;
    } // getDefaultMenuComponent


    /** A BrowserMenuComponent that is the default action has changed.
        Count the menus that have a default component and tell each menu. */
    public void defaultMenuComponentChanged ()
    {
        // The total is counted before any menu is told, so every menu gets the same count. With 2
        // of 4 menus holding a default, each receives 2.
        int count = 0;
        int menuCount = menus.length;
        for (int i = 0; i < menuCount; i++)
            if (menus [i].getDefaultMenuComponent () != null)
                count++;
        for (int i = 0; i < menuCount; i++)
            menus [i].defaultMenuComponentChanged (count);
    } // defaultMenuComponentChanged


    /** Set the browse hierarchy menu item's enabled/disabled state. */
    public void setBrowseHierarchyEnabled (boolean value) {
        int len = menus.length;
        for (int i = 0; i < len; i++)
            menus [i].setBrowseHierarchyEnabled (value);
    } // setBrowseHierarchyEnabled

    /** Set the View Hierarchy menu item's enabled/disabled state */
    public void setHierarchyViewEnabled (boolean value) {
        int len = menus.length;
        for (int i = 0; i < len; i++)
            menus [i].setHierarchyViewEnabled (value);
    } // setHierarchyViewEnabled

    /** Set the current root state */
    public void setAtRoot (boolean value) {
        int len = menus.length;
        for (int i = 0; i < len; i++)
            menus [i].setAtRoot (value);
    } // setAtRoot
} // class BrowserMenuBar
