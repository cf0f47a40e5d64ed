package obamapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hp.obam.dialog.BasicList;
import hp.obam.dialog.ListBox;
import hp.obam.dialog.Toggle;
import hp.obam.network.OBAM_SELECTIONLIST_TYPE;
import hp.obam.network.SelectionListUI;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ListDialogsTest {

    @After
    public void end() {
        Running.end();
    }

    /**
     * A choice in each representation (list box, radio buttons,
     * toggle list, option button) calls the application, which shows the
     * price; OK reads the choices back.
     */
    @Test
    public void selectionLists() throws Exception {
        Application app = Running.start();
        Window food = open("Food...", "Food");
        Component price = Running.named(food, "price");
        FieldDialogsTest.clickRow(list(food, "pizza"), 1);
        Running.waitFor("the price of the pizza", () -> "Price: 9.50".equals(Running.text(price)));
        Running.click(Running.find(food, Checkbox.class, "Large"));
        Running.waitFor("the price of the size", () -> "Price: 13.50".equals(Running.text(price)));
        Running.click(Running.find(food, Checkbox.class, "Olives"));
        Running.click(Running.find(food, Checkbox.class, "Ham"));
        Running.waitFor("the price of the toppings", () -> "Price: 15.50".equals(Running.text(price)));
        Running.click(Running.find(food, Choice.class, null));
        Running.keys(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        Running.waitFor("the price of the drink", () -> "Price: 17.50".equals(Running.text(price)));
        Running.waitFor("the price shown whole", () -> price.getWidth()
                        >= price.getFontMetrics(price.getFont()).stringWidth("Price: 17.50"));
        assertTrue(app.events.toString().contains("food/pizza select Deep, food/size select Large"));

        Running.click(Running.find(food, Component.class, "OK"));
        assertEquals("Large Deep pizza with Olives, Ham, Cola: 17.50", Running.closeMessage("Note", "OK"));
    }

    /**
     * The application changes the pizza list box: the last row selected
     * stays selected when a row is appended; emptied, it has no selection.
     */
    @Test
    public void listBoxSelectionFollowsTheApplicationsChanges() throws Exception {
        Application app = Running.start();
        Window food = open("Food...", "Food");
        SelectionListUI ui = (SelectionListUI) app.uiServer(OBAM_SELECTIONLIST_TYPE.value);
        int h = app.handle("food", "pizza");
        FieldDialogsTest.clickRow(list(food, "pizza"), 2);
        Running.waitFor("the last pizza selected", () -> app.events.toString().contains("food/pizza select Stuffed"));
        ui.setItem(h, 3, "Calzone");
        assertArrayEquals(new int[] {2}, ui.getSelectedItems(h));
        ui.deleteAll(h);
        assertEquals(0, ui.getNumSelections(h));
        assertEquals(0, new ListBox("empty").resolveFieldVariable("empty").length);
    }

    /** A toggle that validates on a thread of its own still tells its list, which calls the application. */
    @Test
    public void toggleOnItsOwnThreadCallsTheApplication() throws Exception {
        Application app = Running.start();
        Window food = open("Food...", "Food");
        Toggle olives = (Toggle) Running.find(food, Checkbox.class, "Olives");
        olives.setSpawnThread(true);
        Running.click(olives);
        Running.waitFor("the olives selected", () -> app.events.toString().contains("food/toppings select"));
    }

    /** The application removes the size selected: no size is selected any more. */
    @Test
    public void radioButtonRemovedIsNoLongerSelected() throws Exception {
        Application app = Running.start();
        Window food = open("Food...", "Food");
        SelectionListUI ui = (SelectionListUI) app.uiServer(OBAM_SELECTIONLIST_TYPE.value);
        Running.click(Running.find(food, Checkbox.class, "Large"));
        Running.waitFor("the size selected", () -> app.events.toString().contains("food/size select Large"));
        int h = app.handle("food", "size");
        ui.deleteItem(h, 2);
        assertEquals(0, ui.getNumSelections(h));
    }

    /**
     * Add makes a row of the fields' values, a row selected fills the
     * fields and Modify changes it, Remove asks first; each calls the
     * application; OK reads the rows back.
     */
    @Test
    public void addonList() throws Exception {
        Application app = Running.start();
        Window book = open("Addresses...", "Addresses");
        enter(book, "Cid", "5559999", "Add");
        Running.waitFor("the row added", () -> rows(book).equals("[Ann 5551234, Bob 5555678, Cid 5559999]"));
        FieldDialogsTest.clickRow(list(book, "book"), 1);
        Running.waitFor("the row in the fields", () -> "Bob".equals(FieldDialogsTest.text(book, "name")));
        enter(book, "Bob", "5551111", "Modify");
        Running.waitFor("the row modified", () -> rows(book).equals("[Ann 5551234, Bob 5551111, Cid 5559999]"));
        FieldDialogsTest.clickRow(list(book, "book"), 0);
        Running.click(Running.find(book, Component.class, "Remove"));
        assertEquals("Remove Ann from the address book?", Running.closeMessage("Confirmation", "Yes"));
        Running.waitFor("the row removed", () -> rows(book).equals("[Bob 5551111, Cid 5559999]"));
        assertTrue(app.events.toString().contains("addresses/book add Cid, addresses/book modify Bob, addresses/book remove Ann"));

        Running.click(Running.find(book, Component.class, "OK"));
        assertEquals("Bob 5551111, Cid 5559999", Running.closeMessage("Note", "OK"));
    }

    /**
     * The application refuses a name that is there already: the row
     * added is taken away again, the row modified gets its values back;
     * a removal answered No leaves the row.
     */
    @Test
    public void addonListRefusalsUndoTheRowChange() throws Exception {
        Running.start();
        Window book = open("Addresses...", "Addresses");
        enter(book, "Ann", "5550000", "Add");
        assertEquals("Ann is in the address book already.", Running.closeMessage("Error", "OK"));
        Running.waitFor("the row taken away", () -> rows(book).equals("[Ann 5551234, Bob 5555678]"));
        Running.waitFor("the first row in the fields", () -> "5551234".equals(FieldDialogsTest.text(book, "phone")));

        FieldDialogsTest.clickRow(list(book, "book"), 1);
        enter(book, "Ann", "5555678", "Modify");
        assertEquals("Ann is in the address book already.", Running.closeMessage("Error", "OK"));
        Running.waitFor("the row given back", () -> rows(book).equals("[Ann 5551234, Bob 5555678]"));

        FieldDialogsTest.clickRow(list(book, "book"), 1);
        Running.click(Running.find(book, Component.class, "Remove"));
        assertEquals("Remove Bob from the address book?", Running.closeMessage("Confirmation", "No"));
        Running.click(Running.find(book, Component.class, "OK"));
        assertEquals("Ann 5551234, Bob 5555678", Running.closeMessage("Note", "OK"));
        assertEquals("[Ann 5551234, Bob 5555678]", rows(book));
    }

    /**
     * The friends selected move to the guests invited and back;
     * OK reads the guests; OK with no one invited is refused.
     */
    @Test
    public void transferList() throws Exception {
        Application app = Running.start();
        Window guests = open("Guests...", "Guests");
        Running.click(Running.find(guests, Component.class, "OK"));
        assertEquals("The field \"Invited:\" is a required field.  At least one item must be added to the list"
                     + " prior to performing the task.", Running.closeMessage("Error", "OK"));

        BasicList friends = list(guests, "friends");
        BasicList invited = list(guests, "invited");
        FieldDialogsTest.clickRow(friends, 0);
        Running.click(Running.find(guests, Component.class, "<--Add---"));
        FieldDialogsTest.clickRow(friends, 1);
        Running.click(Running.find(guests, Component.class, "<--Add---"));
        Running.waitFor("Ann and Cid invited", () -> items(guests, "invited").equals("[Ann, Cid]"));
        FieldDialogsTest.clickRow(invited, 0);
        Running.click(Running.find(guests, Component.class, "-Remove->"));
        Running.waitFor("Ann back", () -> items(guests, "friends").equals("[Bob, Dora, Ann]"));

        Running.click(Running.find(guests, Component.class, "OK"));
        assertEquals("Invited: Cid", Running.closeMessage("Note", "OK"));
        assertTrue(app.events.toString().endsWith("guestlist/guestlist ok, guestlist/guestlist exit]"));
    }

    /** Types the name and phone number in the address book's fields, then presses the button. */
    private static void enter(Window book, String name, String phone, String button) throws Exception {
        Running.type(FieldDialogsTest.field(book, "name"), name);
        Running.type(FieldDialogsTest.field(book, "phone"), phone);
        Running.click(Running.find(book, Component.class, button));
    }

    /** The rows of the address book as the user sees them. */
    private static String rows(Window book) {
        ListBox list = (ListBox) Running.named(book, "book");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getNumItems(); i++)
            rows.add(String.join(" ", (String[]) list.getRow(i)));
        return rows.toString();
    }

    /** The items of the named list as the user sees them. */
    private static String items(Window w, String name) {
        ListBox list = (ListBox) Running.named(w, name);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getNumItems(); i++)
            items.add(list.getCell(i, 0));
        return items.toString();
    }

    /** Opens the party dialog, then the dialog its button opens. */
    static Window open(String button, String title) throws Exception {
        Running.click(Running.find(FieldDialogsTest.party(), Component.class, button));
        return Running.window(title);
    }

    /** The list of the named list box or add-on list of the window. */
    static BasicList list(Window w, String name) {
        return Running.find((Container) Running.named(w, name), BasicList.class, null);
    }
}
