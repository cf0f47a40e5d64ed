package obamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hp.obam.dialog.BasicList;
import hp.obam.dialog.SkipLine;
import hp.obam.dialog.Tab;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Window;

import org.junit.After;
import org.junit.Test;

public class FieldDialogsTest {

    @After
    public void end() {
        Running.end();
    }

    /**
     * The format refuses letters, the application refuses too many
     * guests (error dialogs, the dialog stays); Choices opens the colours,
     * whose OK fills the field; OK shows what was entered.
     */
    @Test
    public void textEditFormatRefusalAndChoices() throws Exception {
        Application app = Running.start();
        Window party = party();
        Running.type(field(party, "guests"), "thirty");
        Running.click(Running.find(party, Component.class, "OK"));
        assertEquals("The information entered in the \"Guests:\" field is not valid.\n\ndigits only",
                     Running.closeMessage("Error", "OK"));

        Running.type(field(party, "guests"), "300");
        Running.click(Running.find(party, Component.class, "OK"));
        assertEquals("The hall holds at most 100 guests.", Running.closeMessage("Error", "OK"));
        assertTrue(party.isShowing());

        TextField guests = Running.find(field(party, "guests"), TextField.class, null);
        int[] shown = Running.pixels(guests);
        Running.type(field(party, "guests"), "30");
        Running.waitForRedraw("the guests drawn", guests, shown);
        Running.type(field(party, "address"), "1 High Street");
        Running.click(Running.find(party, Component.class, "Choices..."));
        Window colours = Running.window("Colours");
        clickRow(Running.find(colours, BasicList.class, null), 1);
        Running.click(Running.find(colours, Component.class, "OK"));
        Running.waitFor("the colour chosen", () -> "yellow".equals(text(party, "colour")));
        Running.click(Running.find(party, Component.class, "OK"));
        assertEquals("30 guests, yellow balloons, no cake, at home: 1 High Street",
                     Running.closeMessage("Note", "OK"));
        assertEquals("[main/main entry, party/party entry, party/guests text 300, colours/colours entry,"
                     + " colours/colours ok, colours/colours exit, party/guests text 30, party/cake toggle false,"
                     + " party/party ok, party/party exit]", app.events.toString());
    }

    /** The toggle calls the application, which enables the candles; OK reads its state. */
    @Test
    public void toggle() throws Exception {
        Application app = Running.start();
        Window party = party();
        Component candles = Running.named(party, "candles");
        assertFalse(candles.isEnabled());
        Running.click(Running.find(party, Checkbox.class, "Cake"));
        Running.waitFor("the candles enabled", candles::isEnabled);
        assertTrue(app.events.toString().contains("party/cake toggle true"));
        Running.type(field(party, "guests"), "12");
        Running.type((Container) candles, "7");
        Running.click(Running.find(party, Component.class, "OK"));
        assertEquals("12 guests, white balloons, a cake with 7 candles, at home: ", Running.closeMessage("Note", "OK"));
    }

    /**
     * The group's new column stands right of it, the skipped line
     * above the buttons; the tabs switch the switchable's page and the
     * page entered calls the application, which fills in the room.
     */
    @Test
    public void groupSwitchableTabsSkipLineNewColumn() throws Exception {
        Application app = Running.start();
        Window party = party();
        Component details = Running.named(party, "details");
        Component place = Running.named(party, "place");
        Component skip = Running.find(party, SkipLine.class, null);
        Component food = Running.find(party, Component.class, "Food...");
        assertEquals("Details", Running.text(details));
        assertTrue(place.getX() >= details.getX() + details.getWidth());
        FontMetrics fm = skip.getFontMetrics(skip.getFont());
        assertEquals(fm.getMaxAscent() + fm.getMaxDescent(), skip.getHeight());
        assertTrue(skip.getY() >= place.getY() + place.getHeight());
        assertTrue(food.getY() >= skip.getY() + skip.getHeight());

        Component home = Running.named(party, "home");
        Component hall = Running.named(party, "hall");
        assertTrue(home.isShowing());
        assertFalse(hall.isShowing());
        Running.click(Running.find(party, Tab.class, "In the hall"));
        Running.waitFor("the room proposed", () -> "Main hall".equals(text(party, "room")));
        assertTrue(hall.isShowing());
        assertFalse(home.isShowing());
        assertTrue(app.events.toString().contains("party/hall entry"));

        Running.type(field(party, "guests"), "80");
        Running.click(Running.find(party, Component.class, "OK"));
        assertEquals("80 guests, white balloons, no cake, in the hall: Main hall", Running.closeMessage("Note", "OK"));
    }

    /** Opens the party dialog with main's "Party..." button. */
    static Window party() throws Exception {
        Running.click(Running.find(Running.window("ObAM stand-in application"), Component.class, "Party..."));
        return Running.window("Party");
    }

    /** The text of the named field of the window. */
    static String text(Window w, String name) {
        return Running.text(Running.find(field(w, name), TextField.class, null));
    }

    /** The named field of the window. */
    static Container field(Window w, String name) {
        return (Container) Running.named(w, name);
    }

    /** Clicks the row of the list. */
    static void clickRow(BasicList list, int row) throws Exception {
        Rectangle r = list.rectForCell(1, row, 1, 0, false);
        Running.click(list, r.x + r.width / 2, r.y + r.height / 2);
    }
}
