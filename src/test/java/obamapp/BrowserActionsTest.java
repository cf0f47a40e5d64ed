package obamapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hp.obam.browser.AttributeValuePanel;
import hp.obam.browser.Browser;
import hp.obam.browser.DetailsView;
import hp.obam.browser.ObjectNode;
import hp.obam.browser.StatusLineItem;

import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Selection, menus, search and properties in the browser. */
public class BrowserActionsTest {

    @After
    public void end() {
        Running.end();
    }

    /**
     * A selection of two; Total size from the tool bar, as the default
     * action (double click) and from the popup menu calls the application,
     * which reads the selection back and answers in a dialog and the status line.
     */
    @Test
    public void selectionToolbarDefaultActionAndPopup() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browser b = Browsing.open(app);
        Running.click(Running.named(b, "a.txt"));
        Browsing.press(Running.named(b, "c.txt"), 10, 10, InputEvent.BUTTON1_DOWN_MASK, 1, KeyEvent.VK_CONTROL);
        Running.waitFor("two selected", () -> "2 selected".equals(Running.text(Running.named(b, "numSelected"))));
        Running.click(Running.named(b, "totalTool"));
        assertEquals("Total size: 2010 bytes in 2 objects", Running.closeMessage("Note", "OK"));
        assertEquals("2010 bytes in 2 objects", ((StatusLineItem) Running.named(b, "total")).getValue());

        Browsing.doubleClick(Running.named(b, "b.log"));
        assertEquals("Total size: 300 bytes in 1 objects", Running.closeMessage("Note", "OK"));

        // the popup: Open Item (disabled), Close Level, Total size
        Browsing.press(Running.named(b, "a.txt"), 10, 10, InputEvent.BUTTON3_DOWN_MASK, 1, 0);
        Running.keys(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertEquals("Total size: 10 bytes in 1 objects", Running.closeMessage("Note", "OK"));
        assertEquals(3, app.events.stream().filter(e -> "total".equals(e.value)).count());
    }

    /** The Tools menu's toggle, radio and state items call the application, which changes the browser. */
    @Test
    public void toggleRadioAndStateItems() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browser b = Browsing.open(app);
        Browsing.choose(b, "hidden");
        Running.waitFor("the hidden file", () -> Browsing.shown(b).contains(".hidden"));

        Browsing.choose(b, "filesOnly");
        Running.waitFor("no folder", () -> Browsing.shown(b).equals(asList(".hidden", "a.txt", "b.log", "c.txt")));
        assertFalse(((CheckboxMenuItem) b.getMenuItem("everything")).getState());

        MenuItem layout = (MenuItem) b.getMenuItem("layout");
        assertEquals("Details view", layout.getLabel());
        Browsing.choose(b, "layout");
        Running.waitFor("the details view", () -> Running.named(b, "__detailsView") != null);
        Running.waitFor("the next state", () -> "Icon view".equals(layout.getLabel()));
        assertTrue(app.events.toString().contains("files/files menu toDetails"));
    }

    /** Find selects the next object whose data holds the text, ignoring case; a note when there is none. */
    @Test
    public void search() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        Browsing.choose(b, "__FileSearch");
        Window search = Running.window("Search");
        Running.type(search, "LOG");
        Running.click(Running.find(search, Component.class, "Find"));
        Running.waitFor("b.log selected", () -> selected(b).equals("b.log"));
        Running.type(search, "txt");
        Running.click(Running.find(search, Component.class, "Find"));
        Running.waitFor("c.txt selected", () -> selected(b).equals("c.txt"));
        Running.click(Running.find(search, Component.class, "Find"));
        Running.waitFor("a.txt selected", () -> selected(b).equals("a.txt"));
        Running.type(search, "zip");
        Running.click(Running.find(search, Component.class, "Find"));
        assertEquals("The string \"zip\" does not appear in the list.", Running.closeMessage("Note", "OK"));
    }

    /** A folder opened in the details view keeps it, and Find looks in all its columns, not just the name. */
    @Test
    public void searchAfterOpeningAFolderInTheDetailsView() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        DetailsView view = Browsing.details(b);
        Rectangle sub = view.rectForCell(1, 3, 1, 0, false);
        Browsing.press(view, sub.x + 10, sub.y + sub.height / 2, InputEvent.BUTTON1_DOWN_MASK, 2, 0);
        Running.waitFor("the folder's objects", () -> Browsing.shown(b).equals(asList("d.txt")));
        Browsing.choose(b, "__FileSearch");
        Window search = Running.window("Search");
        Running.type(search, "50");
        Running.click(Running.find(search, Component.class, "Find"));
        Running.waitFor("d.txt selected by its size", () -> selected(b).equals("d.txt"));
    }

    /** With no default action of the application (All files), a double click shows the object's properties. */
    @Test
    public void properties() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        Browsing.clickTree(b, 1);
        Running.waitFor("all files", () -> Browsing.shown(b).contains("d.txt"));
        Browsing.doubleClick(Running.named(b, "d.txt"));
        Window properties = Running.window("Properties");
        assertEquals(asList("Name", "d.txt", "Size", "50", "Type", "txt", "Modified", "2001-02-03 04:05"),
                     labels(Running.find(properties, AttributeValuePanel.class, null)));
    }

    /** The names of the selected objects. */
    private static String selected(Browser b) {
        StringBuilder names = new StringBuilder();
        for (ObjectNode node : b.getSelectedList().getSelectedObjects())
            names.append(node.getLabel());
        return names.toString();
    }

    /** The texts of the panel's labels. */
    private static List<String> labels(Container panel) {
        List<String> texts = new ArrayList<>();
        for (Component c : panel.getComponents())
            texts.add(Running.text(c));
        return texts;
    }
}
