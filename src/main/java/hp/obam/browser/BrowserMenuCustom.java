package hp.obam.browser;

import java.util.ResourceBundle;

/**
 * Handles the actions menu slots and makes sure that the
 * "Nothing selected" items are visible only when appropriate.
 * 
 */

public class BrowserMenuCustom
    extends BrowserMenuTop
    implements SelectedListListener
{
    /** The buttons associated with nothing selected. */
    private BrowserMenuItem nothingSelected;
    private BrowserMenuSeparator separator;


    /**
     * Create an empty ActionsMenu.  The items are built later by
     * createStandardItems.  The third argument is not used.
     */
    public BrowserMenuCustom (String name, String label, String resources)
    {
        super (name, label);
    } // constructor

    /** Create the menu items. */
    public void createStandardItems ()
    {
        // Set the label.
        ResourceBundle resources = getBrowser ().getResources ();
        String slot = getName ();
        if (getLabel () == null)
            setLabel (resources.getString ("ActionsMenuLabel"));

        // Construct the menu item groups.
        setMenuItemGroups (new BrowserMenuItemGroup [] {
            // Open & Close
            new BrowserMenuItemGroup (slot, OPEN_CLOSE_SLOT),
            // Custom OLE stuff, if any.
            new BrowserMenuItemGroup (slot, TOP_OLE_SLOT),
            new BrowserMenuItemGroup (slot, SUBAREA_GENERAL_SLOT),
            new BrowserMenuItemGroup (slot, LEVEL_GENERAL_SLOT),
            new BrowserMenuItemGroup (slot, EXTENSION_VIEW_SLOT),
            // OLE at the bottom of the menu
            new BrowserMenuItemGroup (slot, BOTTOM_OLE_SLOT),
            // Add an item group for the Nothing Selected.
            new BrowserMenuItemGroup (getName (), NOTHING_SELECTED_SLOT,
              new BrowserMenuComponent [] {
                // Create and add the separator and the Nothing Selected label
                separator = new BrowserMenuSeparator (),
                nothingSelected = new BrowserMenuItem (ACTIONS_NOTHING_SELECTED_NAME,
                  resources.getString ("ActionsNothingSelectedMenuItemLabel"))
              }),
            // Properties dialog
            new BrowserMenuItemGroup (slot, PROPERTIES_SLOT),
            new BrowserMenuItemGroup (slot, SUBAREA_SELECTED_SLOT),
            new BrowserMenuItemGroup (slot, LEVEL_SELECTED_SLOT)
        }); // setMenuItemGroups


        // Set the visibility of the separator
        separator.setQuickAccess (true);
        separator.setVisible (false);

        // Set the visibility of the nothingSelected item
        nothingSelected.setQuickAccess (isNothingSelectedOnQuickAccess ());
        nothingSelected.setEnabled (false);
        nothingSelected.setVisible (true);
    } // createStandardItems


    /** This menu always counts as selected. */
    public boolean isSelected ()
    {
        return true;
    } // isSelected



    /** When the selection changes, show the nothingSelected item only
        if nothing is selected. */
    public void selectedListChanged (SelectedListEvent event)
    {
        // Get at list.
        SelectedList selectedList = (SelectedList) event.getSource ();
        // Set the nothingSelected visibility.
        int count = selectedList.getCount ();
        nothingSelected.setVisible (count == 0);
    } // selectedListChanged


    /** Ignores changes to a selected object. */
    public void selectedListObjectChanged (SelectedListEvent event)
    {
    }


    /** Replace the named group;  check to see if if we need to add or remove
        the "Nothing selected" items. */
    public void replaceMenuItemGroup (BrowserMenuItemGroup mig)
    {
        super.replaceMenuItemGroup (mig);

        // When a selected slot changes, show the items if any selected slot has entries
        String slot = mig.getSlot ();
        if (slot == SUBAREA_SELECTED_SLOT || slot == LEVEL_SELECTED_SLOT) {
            BrowserMenuItemGroup [] groups = getMenuItemGroups ();
            int groupCount = groups.length;
            for (int i = 0; i < groupCount; i++) {
                slot = groups [i].getSlot ();
                if (slot == SUBAREA_SELECTED_SLOT || slot == LEVEL_SELECTED_SLOT) {
                    if (!groups [i].isEmpty ()) {
                        nothingSelected.setVisible (true);
                        separator.setVisible (true);
                        return;
                    } // if
                } // if
            } // for
        } // if

        // Set the visibility of the nothingSelected item
        nothingSelected.setVisible (false);
        separator.setVisible (false);
    } // replaceMenuItemGroup


    /** Return true if the "Nothing Selected" item is on quick access. */
    protected boolean isNothingSelectedOnQuickAccess ()
    {
        return false;
    } // isNothingSelectedOnQuickAccess
} // class BrowserMenuCustom
