/*
 * Supplies the English strings for the browser pane as key/value pairs. Under ResourceBundle
 * lookup it acts as the base bundle, so a locale without its own bundle, or a key that a locale
 * bundle omits, falls back to these values. Code such as the Options menu fetches them with
 * getString, which throws MissingResourceException for any key absent here.
 */
package hp.obam.browser;

import java.util.ListResourceBundle;

/**
* This class contains strings that are standard in the browser pane.
* As a list resource bundle this is English. That's the default for
* all countries English, except ones specifically overridden.
* It is also the default if the user has no native language locale.
* The following key values are expected as a minimum.
*/

public class BrowserResources extends ListResourceBundle {

    /**
     * Each row is {key, value}. Values with braces are MessageFormat patterns: NumObjects
     * formatted with 1234 gives "1,234 objects" because number,integer applies the locale's
     * grouping, and FindNotFound with abc gives The string "abc" does not appear in the list. In
     * ContentsOf the doubled single quotes are MessageFormat's escape for a literal quote, so the
     * name Docs comes out as 'Docs':. The spaces inside the Left and Right justification labels
     * are part of the values and appear wherever those labels are shown.
     */
    static final Object[][] contents = {

	{ "FileExitMenuItemLabel", "Exit" },
	{ "FileCloseMenuItemLabel", "Close Window" },
	{ "EllipsisLabel", "..." },
	{ "ColumnEditorDialogTitle", "Column Editor" },
	{ "SystemDefaultsPushButtonLabel", "Use System Defaults" },
	{ "AttributeColumnHeader", "Attribute" },
	{ "ColumnColumnHeader", "Column" },
	{ "JustifyColumnHeader", "Justify" },
	{ "WidthColumnHeader", "Width" },
	{ "ZoomDialogTitle", "Zoom" },
	{ "ZoomPrompt", "Magnification Factor" },
	{ "ZoomFit", "Zoom to Fit" },
	{ "FilterDialogTitle", "Filter" },
	{ "OperatorColumnHeader", "Operator" },
	{ "ValueColumnHeader", "Value" },
	{ "SortDialogTitle", "Sort" },
	{ "PriorityColumnHeader", "Priority" },
	{ "DirectionColumnHeader", "Direction" },
	{ "FileMenuLabel", "File" },
	{ "ViewMenuLabel", "View" },
	{ "OptionsMenuLabel", "Options" },
	{ "ActionsMenuLabel", "Actions" },
	{ "HelpMenuLabel", "Help" },
	{ "HelpOverviewMenuItemLabel", "Overview..." },
	{ "HelpKeyboardMenuItemLabel", "Keyboard..." },
	{ "HelpHelpMenuItemLabel", "Using Help..." },
	{ "HelpProductMenuItemLabel", "Product Information..." },
	{ "ViewColumnsMenuItemLabel", "Columns..." },
	{ "ViewFilterMenuItemLabel", "Filter..." },
	{ "ViewSortMenuItemLabel", "Sort..." },
	{ "ViewHierarchyMenuItemLabel", "Hierarchy View" },
	{ "ViewLargeIconsMenuItemLabel", "Large Icons" },
	{ "ViewSmallIconsMenuItemLabel", "Small Icons" },
	{ "ViewListMenuItemLabel", "List" },
	{ "ViewDetailsMenuItemLabel", "Details" },
	{ "ViewSaveMenuItemLabel", "Save View as Default" },
	{ "OptionsRefreshMenuItemLabel", "Refresh List" },
	{ "FileSearchMenuItemLabel", "Search..." },
	{ "FilePrintMenuItemLabel", "Print..." },
	{ "ActionsPropertiesMenuItemLabel", "Properties..." },
	{ "OptionsRefreshIntervalMenuItemLabel", "Change Refresh Interval..." },
	{ "RefreshIntervalPrompt", "Change Refresh Interval:" },
	{ "AnyOperatorLabel", "Any" },
	{ "MatchesOperatorLabel", "Matches" },
	{ "NotOperatorLabel", "Not" },
	{ "LessThanOperatorLabel", "Less Than" },
	{ "GreaterThanOperatorLabel", "Greater Than" },
	{ "LeftJustificationLabel", "Left   " },
	{ "RightJustificationLabel", "  Right" },
	{ "IgnoreColumnLabel", "Ignore" },
	{ "AscendingSortLabel", "Ascending" },
	{ "DescendingSortLabel", "Descending" },
	{ "HelpDialogTitle", "Help" },
	{ "ConfirmationDialogTitle", "Confirmation" },
	{ "ErrorDialogTitle", "Error" },
	{ "NoteDialogTitle", "Note" },
	{ "ActionsOpenMenuItemLabel", "Open Item" },
	{ "ActionsCloseMenuItemLabel", "Close Level" },
	{ "ActionsNothingSelectedMenuItemLabel", "(nothing selected)" },
	{ "SearchDialogTitle", "Search" },
	{ "FindPatternPrompt", "Find:" },
	{ "FindPushButtonLabel", "Find" },
	{ "IgnoreCaseToggleLabel", "Ignore case" },
	{ "FindNotFound", "The string \"{0}\" does not appear in the list." },
	{ "ContentsOf", "''{0}'':" },
	{ "PressF1ForHelp", "Press F1 for help." },
	{ "NumObjects", "{0,number,integer} objects" },
	{ "NumSelected", "{0,number,integer} selected" },
	{ "NoSelection", "No selection" },
	{ "NumHidden", "{0,number,integer} hidden" },
	{ "RIDTitle", "Refresh Interval" },
	{ "RIDPrompt", "Change Refresh Interval" },
	{ "RIDButton1", "1 second" },
	{ "RIDButton2", "5 seconds" },
	{ "RIDButton3", "10 seconds" },
	{ "RIDButton4", "30 seconds" },
	{ "RIDButton5", "1 minute" },
	{ "RIDButton6", "Never (periodic refresh off)" },
	{ "RIDCheckbox", "Save Interval As Default" },
	{ "PropertiesDialogTitle", "Properties" },
	{ "PropDialogTab1", "General" },
	{ "SubareaListAttrName", "Name" },
	{ "GoMenuLabel", "Go" },
	
	};

    /**
     * Returns the shared static array itself, not a copy; ListResourceBundle calls this to build
     * its lookup, so every instance of this bundle sees the same rows.
     */
    public Object [][] getContents() {
    	return contents;
    	}
    }
