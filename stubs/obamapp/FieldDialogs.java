/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the dialog "party", opened by main's "Party..." button, with its
 * fields and layout, and the dialog "colours" its Choices button opens.
 *
 * party: a group "Details" with the number of guests (digits only; the
 * application refuses more than 100), the colour of the balloons (its
 * "Choices..." button opens "colours"), a toggle "Cake" (the application
 * enables the number of candles while it is on); in a new column a
 * switchable with a tab for each place, "At home" (an address) and "In
 * the hall" (on entry the application proposes a room); a skipped line,
 * then "Food...", "Guests..." and "Addresses..." (open the dialogs of
 * ListDialogs). OK shows what was entered in an info dialog.
 * colours: a list of colours; OK puts the colour chosen in the party's field.
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SelRepType;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.AppContextUIPackage.TextEditDef;
import hp.obam.network.OBAM_SELECTIONLIST_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;
import hp.obam.network.OBAM_TOGGLE_TYPE;
import hp.obam.network.SelectionListUI;
import hp.obam.network.TextEditUI;
import hp.obam.network.ToggleUI;

import java.math.BigInteger;

public class FieldDialogs extends Part {

    public FieldDialogs(Application app) {
        super(app);
    }

    public ComponentDef[] dialogs() {
        ComponentDef candles = digits(Defs.textEdit("candles", "Candles:", 3));
        candles.def.textEdit().core.dim = true;
        ComponentDef colour = Defs.textEdit("colour", "Balloons:", 10);
        colour.def.textEdit().defText = "white";
        colour.def.textEdit().choices = "colours";
        colour.def.textEdit().browseEnabled = true;
        return new ComponentDef[] {
            Defs.dialog("party", "Party", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.group("details", "Details",
                                   Defs.calls(digits(Defs.textEdit("guests", "Guests:", 5)), Defs.callback(0)),
                                   colour,
                                   Defs.calls(Defs.toggle("cake", "Cake", false), Defs.callback(0)),
                                   candles),
                        Defs.newColumn(0),
                        Defs.switchable("place", "home", true,
                                        Defs.group("home", "At home", Defs.textEdit("address", "Address:", 20)),
                                        Defs.calls(Defs.group("hall", "In the hall", Defs.textEdit("room", "Room:", 20)),
                                                   Defs.callback(0))),
                        Defs.skipLine(1),
                        Defs.pushButton("tofood", "Food...", Defs.window(0, "food")),
                        Defs.pushButton("toguests", "Guests...", Defs.window(0, "guestlist")),
                        Defs.pushButton("tobook", "Addresses...", Defs.window(0, "addresses"))),
            Defs.dialog("colours", "Colours", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.selectionList("choice", "Colour:", SelRepType.REP_LISTBOX, false,
                                           Defs.column("colour", "", "red", "yellow", "blue"))),
        };
    }

    public int callback(Event e) throws Exception {
        if (e.name.equals("guests") && e.kind.equals("text")) {
            String guests = (String) e.value;
            if (guests.length() > 0 && new BigInteger(guests).compareTo(BigInteger.valueOf(100)) > 0) {
                app.ui().invokeErrorDialog(app.getHandle(), app.handle("party", "party"), OBAM_TASKDIALOG_TYPE.value,
                                           "The hall holds at most 100 guests.", "");
                return 1;
            }
        } else if (e.name.equals("cake")) {
            // the number of candles counts while there is a cake
            textEdit().setDim(app.handle("party", "candles"), !(Boolean) e.value);
        } else if (e.name.equals("hall") && e.kind.equals("entry")) {
            if (text("room").length() == 0)
                textEdit().setContents(app.handle("party", "room"), "Main hall");
        } else if (e.dialog.equals("colours") && e.kind.equals("ok")) {
            SelectionListUI list = (SelectionListUI) app.uiServer(OBAM_SELECTIONLIST_TYPE.value);
            int choice = app.handle("colours", "choice");
            if (list.getNumSelections(choice) > 0)
                textEdit().setContents(app.handle("party", "colour"), list.getSelectedItem(choice).item);
        } else if (e.dialog.equals("party") && e.kind.equals("ok")) {
            app.ui().invokeInfoDialog(app.getHandle(), e.handle, OBAM_TASKDIALOG_TYPE.value, summary(), "");
        }
        return 0;
    }

    /** What the user entered in the party dialog, read back from the UI. */
    private String summary() throws Exception {
        ToggleUI toggle = (ToggleUI) app.uiServer(OBAM_TOGGLE_TYPE.value);
        String s = text("guests") + " guests, " + text("colour") + " balloons, ";
        if (toggle.getState(app.handle("party", "cake")))
            s += "a cake with " + text("candles") + " candles, ";
        else
            s += "no cake, ";
        if (textEdit().isVisible(app.handle("party", "room")))
            return s + "in the hall: " + text("room");
        return s + "at home: " + text("address");
    }

    private TextEditUI textEdit() {
        return (TextEditUI) app.uiServer(OBAM_TEXTEDIT_TYPE.value);
    }

    private String text(String name) throws Exception {
        return textEdit().getContents(app.handle("party", name));
    }

    /** The text edit accepts digits only. */
    static ComponentDef digits(ComponentDef d) {
        TextEditDef def = d.def.textEdit();
        def.format = "[0-9]+";
        def.formatHelp = "digits only";
        return d;
    }
}
