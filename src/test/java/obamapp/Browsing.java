package obamapp;

import COM.zenvenix.ui.grids.NdGridCellPos;

import hp.obam.browser.Browser;
import hp.obam.browser.DetailsView;
import hp.obam.browser.HierarchyTree;
import hp.obam.browser.NodeSymbolView;
import hp.obam.browser.ObjectNode;

import java.awt.AWTEvent;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Test helper of the browser tests: a directory of known files, the
 * application's browser opened on it from main, what the browser shows
 * and what the user does in it.
 */
public class Browsing {

    /** The objects of the directory's top, in its order. */
    public static final List<String> OBJECTS = Arrays.asList("a.txt", "b.log", "c.txt", "sub");

    /**
     * A new directory under target: a.txt (10 bytes), b.log (300), c.txt
     * (2000), .hidden (5), sub/d.txt (50), all modified 2001-02-03 04:05.
     */
    public static File directory() throws Exception {
        Path dir = Files.createTempDirectory(Paths.get("target"), "files");
        Files.createDirectory(dir.resolve("sub"));
        String[] names = { "a.txt", "b.log", "c.txt", ".hidden", "sub/d.txt" };
        int[] sizes = { 10, 300, 2000, 5, 50 };
        for (int i = 0; i < names.length; i++)
            Files.setLastModifiedTime(Files.write(dir.resolve(names[i]), new byte[sizes[i]]), TIME);
        Files.setLastModifiedTime(dir.resolve("sub"), TIME);
        return dir.toFile();
    }

    static final FileTime TIME =
        FileTime.from(LocalDateTime.of(2001, 2, 3, 4, 5).atZone(ZoneId.systemDefault()).toInstant());

    /**
     * Opens the browser as main's button has the application do it
     * (BrowserTest clicks the button); the browser, once it shows the
     * directory's objects and its menus.
     */
    public static Browser open(Application app) throws Exception {
        app.ui().invokeBrowser(app.getHandle(), FileBrowser.NAME, false);
        return browser();
    }

    /** The browser, once it shows the directory's objects and its menus. */
    public static Browser browser() {
        Browser b = (Browser) Running.window("Files");
        Running.waitFor("the directory's objects", () -> shown(b).equals(OBJECTS));
        // the menu bar is filled a little later; then the frame's contents move down
        Running.waitFor("the menus", () -> b.getMenuBar().getMenuCount() == 6);
        return b;
    }

    /** Switches the browser to the details view (its tool bar button) and returns it once shown. */
    public static DetailsView details(Browser b) throws Exception {
        Running.click(Running.named(b, "__ViewDetailsTool"));
        Running.waitFor("the details view", () -> Running.named(b, "__detailsView") != null);
        return (DetailsView) Running.named(b, "__detailsView");
    }

    /** The names of the objects the icon, list or details view shows, in its order. */
    public static List<String> shown(Browser b) {
        List<String> names = new ArrayList<>();
        DetailsView details = Running.find(b, DetailsView.class, null);
        NodeSymbolView icons = Running.find(b, NodeSymbolView.class, null);
        if (details != null) {
            for (int row = 0; row < details.getDisplayList().getSize(); row++)
                names.add(cell(details, row, 0));
        } else if (icons != null) {
            for (Component c : ((Container) icons.getComponent(0)).getComponents())
                names.add(Running.text(c));
        }
        return names;
    }

    /** The text of a cell of the details view (row -1: the header), read as it paints it. */
    public static String cell(DetailsView view, int row, int column) {
        String[] text = new String[1];
        try {
            EventQueue.invokeAndWait(() -> text[0] = Running.text(view.getCellComponent(
                new NdGridCellPos(row < 0 ? 0 : 1, Math.max(row, 0), 1, column), null)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return text[0];
    }

    /** The rows of the hierarchy tree. */
    public static List<String> tree(Browser b) {
        HierarchyTree tree = (HierarchyTree) Running.named(b, "hierarchyView");
        List<String> rows = new ArrayList<>();
        for (int i = 0; tree.getNodeAtRow(i) != null; i++)
            rows.add(((ObjectNode) tree.getNodeAtRow(i)).getLabel());
        return rows;
    }

    /** Clicks the row of the hierarchy tree. */
    public static void clickTree(Browser b, int row) throws Exception {
        HierarchyTree tree = (HierarchyTree) Running.named(b, "hierarchyView");
        Rectangle r = tree.rectForNode(tree.getNodeAtRow(row), false);
        press(tree, r.x + r.width / 2, r.y + r.height / 2, InputEvent.BUTTON1_DOWN_MASK, 1, 0);
    }

    /** Presses a mouse button on the component, clicks times, with a key held (0 for none). */
    public static void press(Component c, int x, int y, int button, int clicks, int key) throws Exception {
        Running.waitFor("showing " + c.getName(), c::isShowing);
        // the browser lays itself out a little after a change; do it now
        EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(c).validate());
        Robot robot = Running.robot();
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        if (key != 0)
            robot.keyPress(key);
        for (int i = 0; i < clicks; i++) {
            robot.mousePress(button);
            robot.mouseRelease(button);
        }
        if (key != 0)
            robot.keyRelease(key);
        robot.waitForIdle();
    }

    /** Double-clicks the object's symbol. */
    public static void doubleClick(Component c) throws Exception {
        press(c, 10, 10, InputEvent.BUTTON1_DOWN_MASK, 2, 0);
    }

    /** Drags with the mouse button 1 on the component from one point to another. */
    public static void drag(Component c, int x, int y, int toX, int toY) throws Exception {
        press(c, x, y, 0, 0, 0);
        Robot robot = Running.robot();
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Point p = c.getLocationOnScreen();
        for (int i = 1; i <= 10; i++)
            robot.mouseMove(p.x + x + (toX - x) * i / 10, p.y + y + (toY - y) * i / 10);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** Chooses the browser's menu item, as the AWT does when the user chooses it. */
    public static void choose(Browser b, String name) throws Exception {
        MenuItem item = (MenuItem) b.getMenuItem(name);
        AWTEvent e;
        if (item instanceof CheckboxMenuItem) {
            CheckboxMenuItem c = (CheckboxMenuItem) item;
            c.setState(!c.getState());
            e = new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(),
                              c.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
        } else {
            e = new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand());
        }
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    }

    /** Picks the item of the choice, as the AWT does when the user picks it. */
    public static void pick(Choice c, String item) throws Exception {
        EventQueue.invokeAndWait(() -> {
            c.select(item);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
        });
    }

    /** The choices of the container, in their order. */
    public static List<Choice> choices(Container in) {
        List<Choice> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (c instanceof Choice)
                found.add((Choice) c);
            else if (c instanceof Container)
                found.addAll(choices((Container) c));
        }
        return found;
    }
}
