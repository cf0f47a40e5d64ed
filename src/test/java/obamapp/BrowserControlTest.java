package obamapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hp.obam.browser.Browser;
import hp.obam.browser.MeterValue;
import hp.obam.browser.NodeSymbol;
import hp.obam.browser.StatusLineItem;
import hp.obam.network.BrowserUI;
import hp.obam.network.OBAM_BROWSER_TYPE;
import hp.obam.network.OBAM_OBJECTLIST_TYPE;
import hp.obam.network.ObjectListUI;
import hp.obam.network.ObjectNode;
import hp.obam.network.ObjectNodeAction;

import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;

import org.junit.After;
import org.junit.Test;

/** What the application makes the browser do, and its beans. */
public class BrowserControlTest {

    @After
    public void end() {
        Running.end();
    }

    /**
     * The meters show each object's share of the largest size; the
     * application sets the status line, a transient message, the title,
     * menu items, the view, the selection and the subarea, and reads back
     * where the user is and what is selected.
     */
    @Test
    public void applicationDrivesTheBrowser() throws Exception {
        File dir = Browsing.directory();
        Application app = Running.start(dir.getPath(), null);
        Browser b = Browsing.open(app);
        assertEquals(15, meter(b, "b.log").getValue());
        assertEquals(Color.green, meter(b, "b.log").getColor());
        assertEquals(100, meter(b, "c.txt").getValue());
        assertEquals(Color.red, meter(b, "c.txt").getColor());
        assertEquals("Files", b.getTitle());

        BrowserUI ui = (BrowserUI) app.uiServer(OBAM_BROWSER_TYPE.value);
        int browser = app.handle(FileBrowser.NAME, FileBrowser.NAME);
        ui.setStatusItem(browser, "total", "nothing yet");
        assertEquals("nothing yet", ((StatusLineItem) Running.named(b, "total")).getValue());
        assertEquals(dir.getPath(), ui.getStatusItem(browser, "directory"));
        ui.setTransientMessage(browser, "Counting...");
        assertEquals("Counting...", Running.text(Running.named(b, "transientMessage")));
        ui.setTitle(browser, "My files");
        assertTrue(b.getTitle().startsWith("My files"));
        ui.enableMenuItem(browser, "minimum", false);
        assertFalse(((MenuItem) b.getMenuItem("minimum")).isEnabled());
        ui.setMenuItemLabel(browser, "minimum", "Larger than...");
        assertEquals("Larger than...", ui.getMenuItemLabel(browser, "minimum"));

        ui.setView(browser, 3);
        Running.waitFor("the list view", () -> Running.named(b, "__listView") != null);
        ui.selectObject(browser, 2);
        Running.waitFor("c.txt selected", () -> "1 selected".equals(Running.text(Running.named(b, "numSelected"))));
        assertArrayEquals(new int[] { 2 }, ui.getSelectedIndices(browser));
        assertEquals("c.txt 2000", ui.resolveFieldVariables(browser, "$(Name) $(Size)"));

        ui.setSubarea(browser, "all");
        Running.waitFor("all files", () -> Browsing.shown(b).equals(asList("a.txt", "b.log", "c.txt", "d.txt")));
        assertEquals("all", ui.getCurrentLocation(browser).subareaName);
        assertEquals("all", ui.getCurrentLocation(browser).levelName);
    }

    /** An object the application inserts moves the ones after it; their indices follow. */
    @Test
    public void applicationInsertsAnObject() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browsing.open(app);
        BrowserUI ui = (BrowserUI) app.uiServer(OBAM_BROWSER_TYPE.value);
        int browser = app.handle(FileBrowser.NAME, FileBrowser.NAME);
        ObjectListUI lists = (ObjectListUI) app.uiServer(OBAM_OBJECTLIST_TYPE.value);
        // a2.txt at raw index 1: c.txt moves to 3
        lists.objectListAdd(ui.getCurrentObjectList(browser), new ObjectNode(ObjectNodeAction.INSERT, 1, "", "a2.txt",
            false, false, false, "", "", new String[] { "a2.txt", "a2.txt", "5", "txt", "2001-02-03 04:05", "0" }));
        ui.selectObject(browser, 3);
        assertArrayEquals(new int[] { 3 }, ui.getSelectedIndices(browser));
    }

    /**
     * The extension view bean (Size chart) shows the objects and
     * passes a click to the application; the extension selector bean in the
     * dialog "minsize" passes the size chosen, and its OK shows the larger files only.
     */
    @Test
    public void extensionViewAndSelector() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browser b = Browsing.open(app);
        Browsing.choose(b, "chart");
        Running.waitFor("the chart", () -> Running.named(b, "chart") instanceof SizeChart);
        SizeChart chart = (SizeChart) Running.named(b, "chart");
        assertEquals(asList("a.txt", "b.log", "c.txt", "sub"),
                     asList(chart.nameAt(0), chart.nameAt(1), chart.nameAt(2), chart.nameAt(3)));
        Browsing.press(chart, 20, 2 * SizeChart.ROW + SizeChart.ROW / 2, InputEvent.BUTTON1_DOWN_MASK, 1, 0);
        Running.waitFor("the click", () -> app.events.toString().contains("files/chart data c.txt"));

        Browsing.choose(b, "minimum");
        Window dialog = Running.window("Minimum size");
        Browsing.pick(Running.find(dialog, Choice.class, null), "1000");
        Running.waitFor("the size", () -> app.events.toString().contains("minsize/size data 1000"));
        Running.click(Running.find(dialog, Component.class, "OK"));
        Running.waitFor("the larger files", () -> chart.nameAt(0).equals("c.txt") && chart.nameAt(1) == null);
    }

    /** When the browser switches to the extension view, the View menu checks its item. */
    @Test
    public void extensionViewCheckedInTheMenu() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        EventQueue.invokeAndWait(() -> b.changeObjectListView("chart"));
        Running.waitFor("the chart", () -> Running.named(b, "chart") instanceof SizeChart);
        assertTrue(((CheckboxMenuItem) b.getMenuItem("chart")).getState());
    }

    private static MeterValue meter(Browser b, String name) {
        return ((NodeSymbol) Running.named(b, name)).getObjectNode().getMeterValue();
    }
}
