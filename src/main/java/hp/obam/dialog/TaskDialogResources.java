/*
 * Supplies the dialog package's user-visible text (button labels, dialog titles and validation or
 * error messages) as a key-to-string table served through the standard ListResourceBundle
 * mechanism. The only method hands back the static table, and ResourceBundle builds its key lookup
 * from it, so callers fetch a string by key and the table is never queried directly. Placeholders
 * such as {0} and {1} are left unfilled here, so whoever displays the string must supply those
 * arguments.
 */
package hp.obam.dialog;

import java.util.ListResourceBundle;

/**
 * This class implements localization hooks into all
 * hardcoded text strings of the dialog package.
 */
public class TaskDialogResources extends ListResourceBundle {
    /**
     * Each row is a two-element pair of key then text, and keys must stay unique because the
     * lookup built from this table keeps only one value per key. A null key or value would make
     * ResourceBundle fail with a NullPointerException when it loads the lookup. The doubled
     * newlines produce blank lines that split message paragraphs. A localized bundle that reuses
     * the same keys can supply translated text for a locale.
     */
    static final Object[][] contents = {
            {"FileIsEmpty",         "File \"{0}\" is empty."},
            {"AddonListEmpty",      "The field \"{0}\" is a required field.  At least one item must be added to the list prior to performing the task.\n\nIf you already typed in the data for one entry, press ADD to add it to the list before pressing OK again."},
            {"TransferListNoItemAdded",      "The field \"{0}\" is a required field.  At least one item must be added to the list prior to performing the task."},
            {"AddonListMissingInfo", "The field \"{0}\" is a required field.  You must input a value prior to adding or modifying an entry in the list."},
            {"TextEditRegExpFailed", "The information entered in the \"{0}\" field is not valid.\n\nPress Help for more information about the field's requirements."},
            {"TextEditRegExpFailedHelp", "The information entered in the \"{0}\" field is not valid.\n\n"},
            {"TextEditNull",         "The field \"{0}\" is a required field.  You must input valid information in this field prior to performing the task."},      
            {"TdOkButtonLabel",      "OK"},
            {"TdApplyButtonLabel",   "Apply"},
            {"TdCancelButtonLabel",  "Cancel"},
            {"TdHelpButtonLabel",    "Help"},

            {"WizBackButtonLabel",   "< Back"},
            {"WizNextButtonLabel",   "Next >"},
            {"WizFinishButtonLabel", "Finish"},
            {"TdCloseButtonLabel",   "Close"},

            {"TdConfirmCancel",      "This window has been modified.  Any modifications will be lost when the window is exited.\n\nDo you still want to exit this task?"},
            {"StepMenuConfirmClose", "Warning: You have completed some, but not all, of the required steps.  If you don't complete the remaining required steps, you may be left in an inconsistent state.\n\nDo you still want to exit this task?"},

            {"ConfDialogTitle", "Confirmation"},
            {"ErrorDialogTitle", "Error"},
		  {"InfoDialogTitle",        "Note"},
		  {"Optional",        "(optional)"},
            {"ConfDialogYes", "Yes"},
            {"ConfDialogNo", "No"},
            {"EllipsisLabel", "..."},
            {"ChoicesButton", "Choices..."},
            {"AddButton", "Add"},
            {"ModifyButton", "Modify"},
            {"RemoveButton", "Remove"},
            {"AddToList", "<--Add---"},
            {"RemoveFromList", "-Remove->"},
            
            {"AutomaticScrolling",   "Automatic Scrolling"},
            {"HbDefaultTitle",    "Help"},
            {"HbBackButton",     "Back"},
            {"HbForwardButton",      "Forward"},
		  {"HbPrintButton",          "Print"},
            {"HbStartBrowserFailed","Could not start a web browser using\n\n{0}\n\n{1}"},
            {"HbBrowserNotFound",   "The online help could not be displayed because no HTML browser was found.\n\nPlease install an HTML browser (such as Netscape Communicator) or set the 'BROWSER' environment variable to a valid browser path."},
            {"HbStartBrowserTitle", "Starting Web Browser"},
            {"HbStartBrowserMsg",   "Starting a Web Browser. Please be patient..."},
            {"AppletNoPermission", "This applet has not been given necessary permissions by this web browser.\n\nPlease make sure the latest security database (identitydb.obj) has been properly installed on the client. See \n\n       {0}\n\nfor details."},
            {"GoJoeCantClose", "The X Server window cannot be closed directly. Please instead close each of the applications displayed within the X Server window."},
    };


    
    /**
     * ListResourceBundle calls this to build its lookup table, and the returned array is the
     * shared static field itself. Editing entries after the first string has been looked up may
     * therefore have no effect on what this bundle returns.
     */
    public Object[][] getContents() {
        return contents;
    }
}
