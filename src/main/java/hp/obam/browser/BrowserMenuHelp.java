package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Creates the Help menu.
 * 
 */
public class BrowserMenuHelp
    extends BrowserMenuTop
{
    public BrowserMenuHelp ()
    {
        super (HELP_MENU_NAME, null);
    } // BrowserMenuHelp



    /** Create the menu items. */
    public void createStandardItems ()
    {
        // Get a handle to the browser
        final Browser browser = getBrowser ();

        // Get the resource bundle
        ResourceBundle resources = browser.getResources ();

        // The name of the slot.
        String slot = getName ();

        // Set the label
        setLabel (resources.getString ("HelpMenuLabel"));

        // Construct a help menu
        BrowserMenuItem item;
        setMenuItemGroups (new BrowserMenuItemGroup [] {
            // The help overview item for the subarea in view
            new BrowserMenuItemGroup (slot, "__HelpOverviewSlot", true,
              new BrowserMenuComponent [] {
                // A menu item for help overview.
                item = new BrowserMenuItem
                  (HELP_OVERVIEW_NAME, resources.getString ("HelpOverviewMenuItemLabel"),
                   new ActionListener () {
                       public void actionPerformed (ActionEvent event) {
                           browser.showHelp (browser.getDisplayList ().
                             getSubarea ().getHelpOverview ());
                       } // actionPerformed
                   })
                }), // overview item group

            // OLE items at the top of the Help menu
            new BrowserMenuItemGroup (slot, TOP_OLE_SLOT),
            // Add the general slot for each subarea
            new BrowserMenuItemGroup (slot, SUBAREA_GENERAL_SLOT),
            // Extension view items
            new BrowserMenuItemGroup (slot, EXTENSION_VIEW_SLOT),
            // The remaining help menu items
            new BrowserMenuItemGroup (slot, "__HelpHelpSlot",
              new BrowserMenuComponent [] {
                // Show Help Item
                new BrowserMenuItem (HELP_HELP_NAME, resources.getString ("HelpHelpMenuItemLabel"),
                  new ActionListener () {
                      public void actionPerformed (ActionEvent event) {
                          browser.showHelp ("ui/using-help.html");
                      } // actionPerformed
                  }),
                new BrowserMenuSeparator (),
                // Show Product Help
                new BrowserMenuItem (HELP_PRODUCT_NAME, resources.getString ("HelpProductMenuItemLabel"),
                  new ActionListener () {
                      public void actionPerformed (ActionEvent event) {
                          browser.showProductHelp ();
                      } // actionPerformed
                  }),
            }) // menu item group
        }); // setMenuItemGroups

        // Add an icon for the help overview item
        item.setToolBarImage (ImageManager.getHelpOverviewImage ());
    } // createStandardItems


    /** Add the menu items specified for the object list view at the top of the menu. */
    public void setObjectListScreenTopMenuItems (BrowserMenuItemGroup slots) {
        replaceMenuItemGroup (slots);
    } // setObjectListScreenTopMenuItems


    /** Add the menu items specified for a subarea at the Help menu. */
    public void setSubareaMenuItems (BrowserMenuItemGroup slots) {
        replaceMenuItemGroup (slots);
    } // setSubareaMenuItems


    /** Add the menu items from an extension view to the Help menu. */
    public void setExtensionViewMenuItems (BrowserMenuItemGroup slots) {
        replaceMenuItemGroup (slots);
    } // setExtensionViewMenuItems
} // class BrowserMenuHelp
