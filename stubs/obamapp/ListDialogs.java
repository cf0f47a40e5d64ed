/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the list dialogs the party dialog (FieldDialogs) opens.
 *
 * food: the pizza in a list box (base and price), its size in radio
 * buttons, its toppings in a toggle list, a drink in an option button; on
 * each choice the application shows the price. OK shows the order.
 * addresses: an add-on list of names and phone numbers; the application
 * refuses a name that is there already (error dialog) and asks before it
 * removes one (confirm dialog). OK shows the address book.
 * guestlist: a transfer list from the friends to the guests invited. OK shows
 * who is invited.
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.AppContextUIPackage.SelRepType;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.OBAM_ADDONLIST_TYPE;
import hp.obam.network.OBAM_SELECTIONLIST_TYPE;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.SelectionListUI;
import hp.obam.network.StaticTextUI;

public class ListDialogs extends Part {

    public ListDialogs(Application app) {
        super(app);
    }

    public ComponentDef[] dialogs() {
        ComponentDef name = Defs.textEdit("name", "Name:", 12);
        name.def.textEdit().column = "name";
        ComponentDef phone = FieldDialogs.digits(Defs.textEdit("phone", "Phone:", 12));
        phone.def.textEdit().column = "phone";
        SelAttributeDef[] book = {
            Defs.column("name", "Name", "Ann", "Bob"),
            Defs.column("phone", "Phone", "5551234", "5555678"),
        };
        return new ComponentDef[] {
            Defs.dialog("food", "Food", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.calls(Defs.selectionList("pizza", "Pizza:", SelRepType.REP_LISTBOX, false,
                                                      Defs.column("base", "Base", "Thin", "Deep", "Stuffed"),
                                                      Defs.column("price", "Price", "8.00", "9.50", "11.00")),
                                   Defs.callback(0)),
                        Defs.calls(Defs.selectionList("size", "Size:", SelRepType.REP_RADIOBUTTONS, false,
                                                      Defs.column("size", "", "Small", "Medium", "Large")),
                                   Defs.callback(0)),
                        Defs.calls(Defs.selectionList("toppings", "Toppings:", SelRepType.REP_TOGGLES, true,
                                                      Defs.column("topping", "", "Cheese", "Olives", "Ham")),
                                   Defs.callback(0)),
                        Defs.calls(Defs.selectionList("drink", "Drink:", SelRepType.REP_OPTIONBUTTON, false,
                                                      Defs.column("drink", "", "None", "Water", "Cola")),
                                   Defs.callback(0)),
                        Defs.staticText("price", "Price: 0.00", "")),
            Defs.dialog("addresses", "Addresses", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.calls(Defs.addonList("book", "", book, name, phone),
                                   Defs.callback(1), Defs.callback(2), Defs.callback(3))),
            Defs.dialog("guestlist", "Guests", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.transferList("invite", "",
                                          Defs.selectionList("invited", "Invited:", SelRepType.REP_LISTBOX, true,
                                                             Defs.column("name", "")),
                                          Defs.selectionList("friends", "Friends:", SelRepType.REP_LISTBOX, true,
                                                             Defs.column("name", "", "Ann", "Bob", "Cid", "Dora")))),
        };
    }

    public int callback(Event e) throws Exception {
        if (e.dialog.equals("food") && e.kind.equals("select")) {
            ((StaticTextUI) app.uiServer(OBAM_STATICTEXT_TYPE.value))
                .setLabel(app.handle("food", "price"), "Price: " + money(price()));
        } else if (e.kind.equals("add") || e.kind.equals("modify")) {
            // the row is in the list already: refused, the UI takes it back
            if (count((String) e.value) > 1) {
                message(e, "error", e.value + " is in the address book already.");
                return 1;
            }
        } else if (e.kind.equals("remove")) {
            if (!message(e, "confirm", "Remove " + e.value + " from the address book?"))
                return 1;
        } else if (e.kind.equals("ok")) {
            message(e, "info", e.dialog.equals("food") ? order()
                               : e.dialog.equals("addresses") ? book() : "Invited: " + items("guestlist", "invited"));
        }
        return 0;
    }

    /** The price of the food chosen, in cents: base, size, toppings, drink. */
    private int price() throws Exception {
        int cents = 0;
        int pizza = list().getSelectedItem(app.handle("food", "pizza")).index;
        if (pizza >= 0)
            cents += Integer.parseInt(list().getCell(app.handle("food", "pizza"), pizza, 1).replace(".", ""));
        cents += 200 * Math.max(0, list().getSelectedItem(app.handle("food", "size")).index);
        cents += 100 * list().getNumSelections(app.handle("food", "toppings"));
        cents += 100 * Math.max(0, list().getSelectedItem(app.handle("food", "drink")).index);
        return cents;
    }

    private String order() throws Exception {
        return list().getSelectedItem(app.handle("food", "size")).item + " "
            + list().getSelectedItem(app.handle("food", "pizza")).item + " pizza with "
            + selected("toppings") + ", " + list().getSelectedItem(app.handle("food", "drink")).item
            + ": " + money(price());
    }

    /** The toppings selected, by name. */
    private String selected(String name) throws Exception {
        int handle = app.handle("food", name);
        String s = "";
        for (int i : list().getSelectedItems(handle))
            s += (s.length() > 0 ? ", " : "") + list().getItem(handle, i);
        return s;
    }

    /** The items of a list, by name. */
    private String items(String dialog, String name) throws Exception {
        int handle = app.handle(dialog, name);
        String s = "";
        for (int i = 0; i < list().getNumItems(handle); i++)
            s += (i > 0 ? ", " : "") + list().getItem(handle, i);
        return s;
    }

    /** The rows of the address book. */
    private String book() throws Exception {
        int handle = app.handle("addresses", "book");
        String s = "";
        for (int i = 0; i < addons().getNumItems(handle); i++)
            s += (i > 0 ? ", " : "") + addons().getCell(handle, i, 0) + " " + addons().getCell(handle, i, 1);
        return s;
    }

    /** How many rows of the address book hold the name. */
    private int count(String name) throws Exception {
        int handle = app.handle("addresses", "book");
        int n = 0;
        for (int i = 0; i < addons().getNumItems(handle); i++) {
            if (addons().getItem(handle, i).equals(name))
                n++;
        }
        return n;
    }

    /** Shows an error, info or confirm dialog over the event's dialog; the user's answer. */
    private boolean message(Event e, String kind, String message) throws Exception {
        int dialog = app.handle(e.dialog, e.dialog);
        if (kind.equals("confirm"))
            return app.ui().invokeConfirmDialog(app.getHandle(), dialog, OBAM_TASKDIALOG_TYPE.value, false, message, "");
        if (kind.equals("error"))
            app.ui().invokeErrorDialog(app.getHandle(), dialog, OBAM_TASKDIALOG_TYPE.value, message, "");
        else
            app.ui().invokeInfoDialog(app.getHandle(), dialog, OBAM_TASKDIALOG_TYPE.value, message, "");
        return true;
    }

    private SelectionListUI list() {
        return (SelectionListUI) app.uiServer(OBAM_SELECTIONLIST_TYPE.value);
    }

    private SelectionListUI addons() {
        return (SelectionListUI) app.uiServer(OBAM_ADDONLIST_TYPE.value);
    }

    private static String money(int cents) {
        return cents / 100 + "." + (cents % 100 < 10 ? "0" : "") + cents % 100;
    }
}
