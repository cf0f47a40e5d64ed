package obamapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import COM.zenvenix.ui.grids.NdGridColPos;

import hp.obam.browser.Browser;
import hp.obam.browser.DetailsView;
import hp.obam.browser.Level;
import hp.obam.browser.NodeSymbol;
import hp.obam.browser.ObjectNode;
import hp.obam.browser.Queue;

import java.awt.Component;
import java.awt.Rectangle;

import org.junit.After;
import org.junit.Test;

/** The browser's views, levels and subareas. */
public class BrowserTest {

    @After
    public void end() {
        Running.end();
    }

    /** The changes queued for a view's display list come out in the order they went in. */
    @Test
    public void displayListEventsInOrder() {
        Queue events = new Queue();
        events.append("filter");
        events.append("sort");
        events.append("refresh");
        assertEquals(asList("filter", "sort", "refresh"), asList(events.remove(), events.remove(), events.remove()));
    }

    /** The directory's objects in large and small icon and list views; folders and files have their icons. */
    @Test
    public void iconAndListViews() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Running.click(Running.find(Running.window("ObAM stand-in application"), Component.class, "Browse files..."));
        Browser b = Browsing.browser();
        assertTrue(app.events.toString().contains("files/files push"));
        assertNotNull(Running.named(b, "__largeIconView"));
        ObjectNode sub = ((NodeSymbol) Running.named(b, "sub")).getObjectNode();
        ObjectNode a = ((NodeSymbol) Running.named(b, "a.txt")).getObjectNode();
        assertEquals("folder.xpm", sub.getParent().getBaseImageName(sub));
        assertEquals("file.xpm", a.getParent().getBaseImageName(a));
        assertNotNull(sub.getImage(0));

        Running.click(Running.named(b, "__ViewSmallIconsTool"));
        Running.waitFor("the small icon view", () -> Running.named(b, "__smallIconView") != null);
        assertEquals(Browsing.OBJECTS, Browsing.shown(b));
        Running.click(Running.named(b, "__ViewListTool"));
        Running.waitFor("the list view", () -> Running.named(b, "__listView") != null);
        assertEquals(Browsing.OBJECTS, Browsing.shown(b));
    }

    /** The details view shows the attributes in columns; dragging a column's border widens it. */
    @Test
    public void detailsView() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        DetailsView view = Browsing.details(b);
        Running.waitFor("the objects' rows", () -> view.getDisplayList().getSize() == 4);

        int width = view.getColWidth(new NdGridColPos(1, 0));
        Rectangle name = view.rectForCell(0, 0, 1, 0, false);
        Browsing.drag(view, name.x + name.width, name.height / 2, name.x + name.width + 80, name.height / 2);
        Running.waitFor("the wider column", () -> view.getColWidth(new NdGridColPos(1, 0)) > width + 50);
        assertTrue(b.getDisplayList().getLevel().findAttribute("Name").getWidth() > 20);

        assertEquals(asList("Name", "Size", "Type", "Modified"), asList(Browsing.cell(view, -1, 0),
                     Browsing.cell(view, -1, 1), Browsing.cell(view, -1, 2), Browsing.cell(view, -1, 3)));
        assertEquals(Browsing.OBJECTS, Browsing.shown(b));
        assertEquals(asList("b.log", "300", "log", "2001-02-03 04:05"), asList(Browsing.cell(view, 1, 0),
                     Browsing.cell(view, 1, 1), Browsing.cell(view, 1, 2), Browsing.cell(view, 1, 3)));
    }

    /** An attribute the application deletes before the browser opens leaves the details view; the rest keep their order. */
    @Test
    public void attributeDeletedBeforeOpening() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        app.ui().preDeleteBrowserItem(app.getHandle(), FileBrowser.NAME, "Type");
        Browser b = Browsing.open(app);
        DetailsView view = Browsing.details(b);
        assertEquals(asList("Name", "Size", "Modified"), asList(Browsing.cell(view, -1, 0),
                     Browsing.cell(view, -1, 1), Browsing.cell(view, -1, 2)));
        // the hidden attributes stay out of the columns; none is sorted
        Level level = b.getDisplayList().getLevel();
        assertEquals(asList(1, 2, 3), asList(level.findAttribute("Name").getColumn(),
                     level.findAttribute("Size").getColumn(), level.findAttribute("Modified").getColumn()));
        assertEquals(0, level.findAttribute("Size").getPriority());
    }

    /** A folder opens into its own list and the tree shows it; Close Level goes back; the tree switches subareas. */
    @Test
    public void hierarchyLevelsAndSubareas() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browser b = Browsing.open(app);
        assertEquals(asList("Files", "All files", "Files"), Browsing.tree(b));

        Browsing.doubleClick(Running.named(b, "sub"));
        Running.waitFor("the folder's objects", () -> Browsing.shown(b).equals(asList("d.txt")));
        assertEquals("folder", b.getCurrentObjectList().getLevel().getName());
        assertEquals("'Files.Files/sub':", Running.text(Running.named(b, "eastDescriptionBar")));
        assertEquals(asList("Files", "All files", "Files", "sub"), Browsing.tree(b));

        Running.click(Running.named(b, "__closeLevelTool"));
        Running.waitFor("the top's objects", () -> Browsing.shown(b).equals(Browsing.OBJECTS));

        Browsing.clickTree(b, 1);
        Running.waitFor("all files", () -> Browsing.shown(b).equals(asList("a.txt", "b.log", "c.txt", "d.txt")));
        assertEquals("all", b.getCurrentObjectList().getLevel().getName());
        assertTrue(app.events.toString().contains("files/files subarea 1"));
    }
}
