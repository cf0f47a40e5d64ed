/*
 * Declares string constants naming the standard browser menus, the items in those menus and the
 * slots that group the items, for use by any class that reads this interface. The nested Check
 * class tells whether a given name is one of the five built-in menu names.
 */
package hp.obam.browser;

/**
 * Names of the standard menus, menu items and item slots.
 * 
 */

public interface BrowserMenuConstants
{
    /** The names of the standard menus. */
    static final String FILE_MENU_NAME = "__File";
    /**
     * Every menu name carries the "__" prefix; fields declared in an interface are implicitly
     * public, static and final, so these are compile-time constants.
     */
    static final String VIEW_MENU_NAME = "__View";
    static final String OPTIONS_MENU_NAME = "__Options";
    static final String ACTIONS_MENU_NAME = "__Actions";
    static final String HELP_MENU_NAME = "__Help";

    /** The names of the standard menu items. */
    static final String FILE_SEARCH_NAME = "__FileSearch";
    static final String FILE_PRINT_NAME = "__FilePrint";
    static final String FILE_EXIT_NAME = "__FileExit";
    static final String VIEW_COLUMNS_NAME = "__ViewColumns";
    static final String VIEW_FILTER_NAME = "__ViewFilter";
    static final String VIEW_SORT_NAME = "__ViewSort";
    static final String VIEW_HIERARCHY_NAME = "__ViewHierarchy";
    static final String VIEW_LARGE_ICONS_NAME = "__ViewLargeIcons";
    static final String VIEW_SMALL_ICONS_NAME = "__ViewSmallIcons";
    static final String VIEW_LIST_NAME = "__ViewList";
    static final String VIEW_DETAILS_NAME = "__ViewDetails";
    static final String VIEW_EXTENSION_VIEW_NAME = "__ViewExtensionView";
    static final String VIEW_SAVE_NAME = "__ViewSave";
    static final String OPTIONS_REFRESH_INTERVAL_NAME = "__OptionsRefreshInterval";
    static final String OPTIONS_REFRESH_NAME = "__OptionsRefresh";
    /**
     * Most Actions and Help item names continue in lowercase after the prefix, unlike the File,
     * View and Options items, so a lookup must match this exact case.
     */
    static final String ACTIONS_OPEN_ITEM_NAME = "__openItem";
    static final String ACTIONS_CLOSE_LEVEL_NAME = "__closeLevel";
    static final String ACTIONS_PROPERTIES_NAME = "__Properties";
    static final String ACTIONS_NOTHING_SELECTED_NAME = "__nothingSelected";
    static final String HELP_OVERVIEW_NAME = "__helpOverview";
    static final String HELP_HELP_NAME = "__helpHelp";
    static final String HELP_PRODUCT_NAME = "__helpProduct";

    /* The standard items are divided into groups;  each group is
       identified with one of the following strings. */
    static final String TOP_OLE_SLOT                 = "__TopOLESlot";
    /**
     * Slot names use the same prefix and end in "Slot", which keeps them apart from the menu and
     * item names.
     */
    static final String BOTTOM_OLE_SLOT              = "__BottomOLESlot";
    static final String SUBAREA_GENERAL_SLOT         = "__SubareaGeneralSlot";
    static final String SUBAREA_SELECTED_SLOT        = "__SubareaSelectedSlot";
    static final String LEVEL_GENERAL_SLOT           = "__LevelGeneralSlot";
    static final String LEVEL_SELECTED_SLOT          = "__LevelSelectedSlot";
    static final String EXTENSION_VIEW_SLOT          = "__ExtensionViewSlot";
    static final String OBJECT_LIST_VIEW_SLOT        = "__ObjectListViewSlot";
    static final String NOTHING_SELECTED_SLOT        = "__NothingSelectedSlot";
    static final String FILE_EXIT_SLOT               = "__FileExitSlot";
    static final String COLUMNS_FILTER_SORT_SLOT   = "__ColumnsFilterSortSlot";
    static final String OPEN_CLOSE_SLOT              = "__OpenCloseSlot";
    static final String PROPERTIES_SLOT              = "__PropertiesSlot";

    /** This class centralizes any checks on the menu constants. */
    static public class Check {
        /** Return true if menu name is built in. */
        public static boolean isBuiltInMenu (String name) {
            // Interning maps the argument to the canonical instance for its contents, and string
            // literal constants are already interned, so the reference comparisons below act as
            // content equality; for example, a freshly built "__Help" matches HELP_MENU_NAME. A
            // null name throws NullPointerException here.
            name = name.intern ();
            // Only the five menu names count, so an item or slot name such as FILE_EXIT_NAME
            // returns false.
            return (name == FILE_MENU_NAME ||
                    name == VIEW_MENU_NAME ||
                    name == OPTIONS_MENU_NAME ||
                    name == ACTIONS_MENU_NAME ||
                    name == HELP_MENU_NAME);
        } // isBuiltInMenu
    } // class Check
} // interface BrowserMenuConstants
