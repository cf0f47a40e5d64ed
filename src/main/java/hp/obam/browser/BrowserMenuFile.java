package hp.obam.browser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Represents the File menu, including all of its subMenus.
 */

class BrowserMenuFile
    extends BrowserMenuTop
{
    /** Create the menu. */
    public BrowserMenuFile ()
    {
        super (FILE_MENU_NAME, null);
    } // constructor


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
        setLabel (resources.getString ("FileMenuLabel"));

        // Construct the groups.
        setMenuItemGroups (new BrowserMenuItemGroup [] {
            // Slot for custom OLE stuff.
            new BrowserMenuItemGroup (slot, TOP_OLE_SLOT, true),
            // The Search group
            new BrowserMenuItemGroup (slot, "__SearchSlot", true,
                    new BrowserMenuComponent [] {
                new BrowserMenuItem (FILE_SEARCH_NAME, resources.getString ("FileSearchMenuItemLabel"), new ActionListener () {
                    public void actionPerformed (ActionEvent event) {
                        browser.showSearchDialog ();
                    } // actionPerformed
                }),
                new BrowserMenuItem (FILE_PRINT_NAME, resources.getString ("FilePrintMenuItemLabel"), new ActionListener () {
                    public void actionPerformed (ActionEvent event) {
                        browser.showPrintDialog ();
                    } // actionPerformed
                })
            }), // Search group
            // Extension view items
            new BrowserMenuItemGroup (slot, EXTENSION_VIEW_SLOT, true),
            // The Exit group.
            new BrowserMenuItemGroup (slot, FILE_EXIT_SLOT,
                    new BrowserMenuComponent [] {
                new BrowserMenuItem (FILE_EXIT_NAME, resources.getString ("FileExitMenuItemLabel"), new ActionListener () {
                    public void actionPerformed (ActionEvent event) {
                        // Exit on a separate thread.
                        new Thread ("BrowserExitMenuitem") {
                            public void run () {
                                browser.exit (0);
                            } // run
                        }.start ();
                    }
                })
            })
        }); // setMenuItemGroups
    } // createStandardItems
} // class BrowserMenuFile
