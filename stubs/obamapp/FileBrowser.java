/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): its object browser "files", showing the files of the directory
 * named on the command line; main's button "Browse files..." opens it.
 *
 * Subarea "files": the directory; its subdirectories are containers
 * (level "folder") that open into their own entries. Subarea "all": every
 * file below the directory, in one list (level "all"). Each object has a
 * private key (its path below the directory), Name, Size, Type ("folder"
 * or the file's extension), Modified and a private Share (its size as a
 * percentage of the largest size in its list, shown by a meter). Folders
 * and files have icons of their own. The lists are read afresh on each
 * refresh; filter and sort are done here, from the LevelInfo the UI sends.
 *
 * Menus: Tools (the toggle "Show hidden files", the radio items "Files and
 * folders" and "Files only", the state item that switches between details
 * and icon view, and "Minimum size..." opening the task dialog "minsize"),
 * and for the selected objects "Total size" (in an info dialog and the
 * status line; on the tool bar and in the popup menu; the default action
 * in "files"). The view "Size chart" is the extension view bean SizeChart;
 * "minsize" holds the extension selector bean SizeSelector, and its OK
 * shows only the objects larger than the size chosen.
 */
package obamapp;

import hp.obam.ObamDataHelper;
import hp.obam.network.AppContextUIPackage.AttributeDef;
import hp.obam.network.AppContextUIPackage.BrowserDef;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.CallbackType;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ComponentDefUnion;
import hp.obam.network.AppContextUIPackage.ExtensionPropertyDef;
import hp.obam.network.AppContextUIPackage.ExtensionSelDef;
import hp.obam.network.AppContextUIPackage.ExtensionViewDef;
import hp.obam.network.AppContextUIPackage.IconBackgroundDef;
import hp.obam.network.AppContextUIPackage.IconContainerDef;
import hp.obam.network.AppContextUIPackage.IconDef;
import hp.obam.network.AppContextUIPackage.JustifiedType;
import hp.obam.network.AppContextUIPackage.LevelDef;
import hp.obam.network.AppContextUIPackage.MatchTypeDef;
import hp.obam.network.AppContextUIPackage.MatchValueDef;
import hp.obam.network.AppContextUIPackage.MenuItemDef;
import hp.obam.network.AppContextUIPackage.MenuItemStateStateDef;
import hp.obam.network.AppContextUIPackage.MenuItemType;
import hp.obam.network.AppContextUIPackage.MeterDef;
import hp.obam.network.AppContextUIPackage.MeterRangeDef;
import hp.obam.network.AppContextUIPackage.StatusLineDef;
import hp.obam.network.AppContextUIPackage.StatusLineItemDef;
import hp.obam.network.AppContextUIPackage.SubareaDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.BrowserCB;
import hp.obam.network.BrowserUI;
import hp.obam.network.BrowserUIPackage.Location;
import hp.obam.network.CBServerPackage.AttributeInfo;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.LevelInfo;
import hp.obam.network.ExtensionViewCB;
import hp.obam.network.OBAM_BROWSER_TYPE;
import hp.obam.network.OBAM_EXTENSIONSEL_TYPE;
import hp.obam.network.OBAM_EXTENSIONVIEW_TYPE;
import hp.obam.network.OBAM_OBJECTLIST_TYPE;
import hp.obam.network.ObjectListCB;
import hp.obam.network.ObjectListCBPackage.ObjectListData;
import hp.obam.network.ObjectNode;
import hp.obam.network.ObjectNodeAction;

import org.apache.oro.text.GlobCompiler;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Perl5Matcher;

import java.io.File;
import java.rmi.Remote;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FileBrowser extends Part {

    /** The browser's name; main's button of that name calls this part (Application.dispatch). */
    public static final String NAME = "files";
    /** The levels: a directory's entries, and all files below the directory. */
    static final String FOLDER = "folder", ALL = "all";
    /** Where each attribute's data is in an object's data. */
    static final int PATH = 0, LABEL = 1, SIZE = 2, TYPE = 3, MODIFIED = 4, SHARE = 5;

    /** The objects each object list of the UI shows, in their raw order, by the list's handle. */
    private final Map<Integer, String[][]> lists = new Hashtable<>();
    /** Tools / Show hidden files, Files only. */
    private volatile boolean hidden, filesOnly;
    /** The last size the size selector (extension selector bean) sent. */
    private volatile String minimum = "0";

    public FileBrowser(Application app) {
        super(app);
    }

    public ComponentDef[] browsers() {
        ComponentDefUnion u = new ComponentDefUnion();
        u.browser(new BrowserDef("Files", "", true, true, true, true, true, true, true,
                                 new MenuItemDef[] { tools() }, new MenuItemDef[0],
                                 new StatusLineDef[] { new StatusLineDef(new StatusLineItemDef[] {
                                     new StatusLineItemDef("directory", "Directory:", app.getDirectory(), 30),
                                     new StatusLineItemDef("total", "Selected:", "", 20) }) },
                                 0, new SubareaDef[] { subarea("files", "Files", FOLDER, true),
                                                       subarea("all", "All files", ALL, false) }));
        // the low byte of an id is the kind of callback, the rest the subarea
        CallbackDef[] callbacks = { Defs.callback(0), Defs.callback(1), Defs.callback(2), Defs.callback(3),
                                    Defs.callback(0x102), Defs.callback(0x103) };
        return new ComponentDef[] { new ComponentDef(NAME, OBAM_BROWSER_TYPE.value, u, callbacks,
                                                     new ComponentDef[] { chart() }) };
    }

    public ComponentDef[] dialogs() {
        ComponentDefUnion u = new ComponentDefUnion();
        u.extensionSel(new ExtensionSelDef(Defs.core("Minimum size:", 0, 0), "obamapp.SizeSelector",
                                           new ExtensionPropertyDef[0]));
        CallbackDef[] events = { new CallbackDef(0, 0, "", "actionPerformed", CallbackType.CALLBACK_FUNCTION) };
        return new ComponentDef[] {
            Defs.dialog("minsize", "Minimum size", "", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.staticText("text", "Show the files larger than:", ""),
                        new ComponentDef("size", OBAM_EXTENSIONSEL_TYPE.value, u, events, Defs.EMPTY)),
        };
    }

    public void bind(Map<Integer, Remote> callbacks) {
        callbacks.put(OBAM_BROWSER_TYPE.value, new BrowserCallback());
        callbacks.put(OBAM_OBJECTLIST_TYPE.value, new ObjectListCallback());
        callbacks.put(OBAM_EXTENSIONVIEW_TYPE.value, new ExtensionCallback(OBAM_EXTENSIONVIEW_TYPE.value));
        callbacks.put(OBAM_EXTENSIONSEL_TYPE.value, new ExtensionCallback(OBAM_EXTENSIONSEL_TYPE.value));
    }

    public int callback(Event e) throws Exception {
        BrowserUI ui = (BrowserUI) app.uiServer(OBAM_BROWSER_TYPE.value);
        if (e.kind.equals("push")) {
            // main's button: the browser is shown once this callback has returned
            new Thread(() -> {
                try {
                    app.ui().invokeBrowser(app.getHandle(), NAME, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }).start();
        } else if ("size".equals(e.name) && e.kind.equals("data")) {
            minimum = (String) e.value;
        } else if (e.dialog.equals("minsize") && e.kind.equals("ok")) {
            // filter operator 4: greater than; the list filtered again when read again
            int browser = app.handle(NAME, NAME);
            Location at = ui.getCurrentLocation(browser);
            ui.filter(browser, at.subareaName, at.levelName, "Size", 4, minimum);
            ui.refreshObjectList(browser, false, false, false, false);
        } else if ("total".equals(e.value)) {
            // the selected objects of the current list: their raw indices
            String[][] objects = lists.get(ui.getCurrentObjectList(e.handle));
            long total = 0;
            int[] selected = ui.getSelectedIndices(e.handle);
            for (int i : selected)
                total += Long.parseLong(objects[i][SIZE]);
            String text = total + " bytes in " + selected.length + " objects";
            ui.setStatusItem(e.handle, "total", text);
            app.ui().invokeInfoDialog(app.getHandle(), e.handle, OBAM_BROWSER_TYPE.value, "Total size: " + text, "");
        } else if ("hidden".equals(e.value)) {
            hidden = ui.getMenuItemToggleState(e.handle, "hidden");
            return 1; // read the list again
        } else if ("everything".equals(e.value) || "filesOnly".equals(e.value)) {
            filesOnly = e.value.equals("filesOnly");
            ui.setMenuItemRadioState(e.handle, filesOnly ? "everything" : "filesOnly", false);
            return 1;
        } else if ("toDetails".equals(e.value) || "toIcons".equals(e.value)) {
            // the views: 0 details, 1 large icons
            boolean details = e.value.equals("toDetails");
            ui.setView(e.handle, details ? 0 : 1);
            ui.setMenuItemState(e.handle, "layout", details ? "toIcons" : "toDetails");
        }
        return 0;
    }

    /* The definition */

    private SubareaDef subarea(String name, String label, String level, boolean hierarchical) {
        return new SubareaDef(name, label, "main.html", "main.html", "", "", true, false, hierarchical, false, 0, 0,
                              "Reading " + app.getDirectory(), "No files", hierarchical ? 0 : 1,
                              icons(), new LevelDef[] { level(level) }, new MenuItemDef[0]);
    }

    private LevelDef level(String name) {
        MenuItemDef selected = new MenuItemDef("__Actions", "__LevelSelectedSlot", "", "", "", "", null,
                                               false, false, false, true, false, false, "",
                                               MenuItemType.OBAM_SELECTED_MENU_TYPE, new MatchTypeDef[0],
                                               new MatchTypeDef[0], new MenuItemDef[] {
                                                   item("total", "Total size", Defs.callback(0), "total.xpm",
                                                        name.equals(FOLDER)) },
                                               false, new MenuItemStateStateDef[0]);
        return new LevelDef(name, name.equals(FOLDER) ? "Folder" : "All files", "", "/", "LargeIconView",
                            JustifiedType.JUSTIFY_LEFT,
                            new IconContainerDef(new IconDef[0], new IconDef[0], new MeterDef[] {
                                new MeterDef("share", "Share", "", 100, new MeterRangeDef[] {
                                    new MeterRangeDef("green", 0, 50), new MeterRangeDef("red", 51, 100) },
                                    new MatchTypeDef[0]) },
                                new IconBackgroundDef[0]),
                            new AttributeDef[] {
                                attribute("Path", "Path", true, true, false, 0, 0),
                                attribute("Name", "Name", false, false, false, 1, 20),
                                attribute("Size", "Size", false, false, true, 2, 10),
                                attribute("Type", "Type", false, false, false, 3, 8),
                                attribute("Modified", "Modified", false, false, false, 4, 16),
                                attribute("Share", "Share", false, true, true, 0, 0) },
                            new String[] { "chart" }, new MenuItemDef[] { selected }, false);
    }

    private static AttributeDef attribute(String name, String label, boolean key, boolean hidden, boolean numeric,
                                          int column, int width) {
        return new AttributeDef(name, label, 0, key, hidden, name.equals("Name"), numeric, false, name.equals("Name"),
                                name.equals("Name"), column,
                                numeric ? JustifiedType.JUSTIFY_RIGHT : JustifiedType.JUSTIFY_LEFT, width, 12,
                                0, "", 0, true);
    }

    /** Folders and files have icons of their own (the UI asks findIconFile for them). */
    private static IconContainerDef icons() {
        MatchTypeDef[] folders = { new MatchTypeDef(new MatchValueDef[] { new MatchValueDef("folder", false) },
                                                    "Type", false) };
        return new IconContainerDef(new IconDef[] { new IconDef("folder", new String[] { "folder.xpm" }, folders),
                                                    new IconDef("file", new String[] { "file.xpm" }, new MatchTypeDef[0]) },
                                    new IconDef[0], new MeterDef[0], new IconBackgroundDef[0]);
    }

    private static MenuItemDef tools() {
        MenuItemStateStateDef[] states = {
            new MenuItemStateStateDef("toDetails", "Details view", "", Defs.callback(0), ""),
            new MenuItemStateStateDef("toIcons", "Icon view", "", Defs.callback(0), "") };
        return new MenuItemDef("tools", "__TopOLESlot", "Tools", "", "T", "", null, false, false, false, false, false,
                               false, "", MenuItemType.OBAM_MENU_TYPE, new MatchTypeDef[0], new MatchTypeDef[0],
                               new MenuItemDef[] {
                                   item("hidden", "Show hidden files", MenuItemType.OBAM_MENUITEMTOGGLE_TYPE, false),
                                   item("everything", "Files and folders", MenuItemType.OBAM_MENUITEMRADIO_TYPE, true),
                                   item("filesOnly", "Files only", MenuItemType.OBAM_MENUITEMRADIO_TYPE, false),
                                   new MenuItemDef("layout", "", "", "", "", "", null, false, false, false, false, false,
                                                   false, "", MenuItemType.OBAM_MENUITEMSTATE_TYPE, new MatchTypeDef[0],
                                                   new MatchTypeDef[0], new MenuItemDef[0], false, states),
                                   item("minimum", "Minimum size...", Defs.window(0, "minsize"), "", false) },
                               false, new MenuItemStateStateDef[0]);
    }

    /** A menu item calling back (or opening a dialog); the default action if so marked. */
    private static MenuItemDef item(String name, String label, CallbackDef cb, String toolBarIcon, boolean dflt) {
        return new MenuItemDef(name, "", label, "", "", "", cb, false, true, false, true, false, dflt, toolBarIcon,
                               MenuItemType.OBAM_MENUITEM_TYPE, new MatchTypeDef[0], new MatchTypeDef[0],
                               new MenuItemDef[0], false, new MenuItemStateStateDef[0]);
    }

    /** A toggle or radio item calling back, in the given state at first; the list is read again if asked. */
    private static MenuItemDef item(String name, String label, MenuItemType type, boolean state) {
        return new MenuItemDef(name, "", label, "", "", "", Defs.callback(0), false, false, true, false, false, false,
                               "", type, new MatchTypeDef[0], new MatchTypeDef[0], new MenuItemDef[0], state,
                               new MenuItemStateStateDef[0]);
    }

    /** The extension view "Size chart"; a click on a bar calls back with actionPerformed. */
    private static ComponentDef chart() {
        ComponentDefUnion u = new ComponentDefUnion();
        u.extensionView(new ExtensionViewDef("Size chart", "", "obamapp.SizeChart", new ExtensionPropertyDef[0],
                                             new MenuItemDef[0]));
        CallbackDef[] events = { new CallbackDef(0, 0, "", "actionPerformed", CallbackType.CALLBACK_FUNCTION) };
        return new ComponentDef("chart", OBAM_EXTENSIONVIEW_TYPE.value, u, events, Defs.EMPTY);
    }

    /* The data */

    /**
     * The objects of a list: the entries of the directory (relative path
     * dir, "" for the top) at level "folder", all files below it at level
     * "all"; each is { path, name, size, type, modified, share }.
     */
    private String[][] read(String level, String dir) {
        List<String[]> objects = new ArrayList<>();
        collect(new File(app.getDirectory()), dir, level.equals(ALL), objects);
        long largest = 1;
        for (String[] o : objects)
            largest = Math.max(largest, Long.parseLong(o[SIZE]));
        for (String[] o : objects)
            o[SHARE] = String.valueOf(Long.parseLong(o[SIZE]) * 100 / largest);
        return objects.toArray(new String[0][]);
    }

    private void collect(File top, String dir, boolean all, List<String[]> objects) {
        String[] names = new File(top, dir).list();
        if (names == null)
            return;
        Arrays.sort(names);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (String name : names) {
            if (name.startsWith(".") && !hidden)
                continue;
            String path = dir.length() > 0 ? dir + "/" + name : name;
            File f = new File(top, path);
            if (all && f.isDirectory()) {
                collect(top, path, true, objects);
            } else if (!filesOnly || !f.isDirectory()) {
                int dot = name.lastIndexOf('.');
                String type = f.isDirectory() ? "folder" : dot > 0 ? name.substring(dot + 1) : "file";
                objects.add(new String[] { path, name, String.valueOf(f.isDirectory() ? 0 : f.length()), type,
                                           format.format(new Date(f.lastModified())), "" });
            }
        }
    }

    /** The list's objects as nodes; subdirectories are containers of level "folder". */
    private ObjectListData data(int handle, String level, String dir) {
        String[][] objects = read(level, dir);
        lists.put(handle, objects);
        ObjectNode[] nodes = new ObjectNode[objects.length];
        for (int i = 0; i < objects.length; i++) {
            boolean folder = objects[i][TYPE].equals("folder");
            nodes[i] = new ObjectNode(ObjectNodeAction.ADD, i, folder ? FOLDER : "", objects[i][LABEL], false, false,
                                      false, "", "", objects[i]);
        }
        // flags 0: the list is complete, the UI drops the objects not sent
        return new ObjectListData(nodes, level, 0, nodes.length, nodes.length);
    }

    /**
     * The raw indices of the objects that pass the level's filters, in the
     * order of its sort attributes (by priority, ascending or descending).
     */
    private static int[] filterAndSort(String[][] objects, LevelInfo level) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            boolean pass = true;
            for (int a = 0; a < level.attributes.length && pass; a++)
                pass = passes(objects[i][a], level.attributes[a]);
            if (pass)
                shown.add(i);
        }
        AttributeInfo[] sort = level.attributes.clone();
        Arrays.sort(sort, (x, y) -> x.sortPriority - y.sortPriority);
        shown.sort((x, y) -> {
            for (AttributeInfo attribute : sort) {
                if (attribute.sortPriority <= 0)
                    continue;
                int a = Arrays.asList(level.attributes).indexOf(attribute);
                int c = compare(objects[x][a], objects[y][a], attribute);
                if (c != 0)
                    return attribute.sortAscending ? c : -c;
            }
            return 0;
        });
        int[] indices = new int[shown.size()];
        for (int i = 0; i < indices.length; i++)
            indices[i] = shown.get(i);
        return indices;
    }

    /** The filter of an attribute: any, matches (a shell pattern), not, less than, greater than. */
    private static boolean passes(String value, AttributeInfo attribute) {
        String pattern = attribute.filterFNMatchValue;
        switch (attribute.filterOp.value()) {
        case 1:
            return glob(value, pattern);
        case 2:
            return !glob(value, pattern);
        case 3:
            return compare(value, attribute.filterValue, attribute) < 0;
        case 4:
            return compare(value, attribute.filterValue, attribute) > 0;
        default:
            return true;
        }
    }

    private static boolean glob(String value, String pattern) {
        try {
            return new Perl5Matcher().matches(value, new GlobCompiler().compile(pattern));
        } catch (MalformedPatternException e) {
            return false;
        }
    }

    /** Numbers by value (attributes of data type integer), the rest as text. */
    private static int compare(String x, String y, AttributeInfo attribute) {
        if (attribute.dataType.value() == 1) {
            try {
                return Long.compare(Long.parseLong(x), Long.parseLong(y.trim()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return x.compareTo(y);
    }

    /* The callback objects */

    /** Browser calls: the browser's handle comes last (as BrowserAdaptor sends them). */
    class BrowserCallback extends DialogCallbacks.Callback implements BrowserCB {
        BrowserCallback() {
            super(app, OBAM_BROWSER_TYPE.value);
        }

        public boolean entryCallback(int flag, int handle) {
            return event(handle, "entry", null) == 0;
        }

        public boolean exitCallback(int flag, int handle) {
            return event(handle, "exit", null) == 0;
        }

        public boolean subareaEntryCallback(int subarea, int handle) {
            return event(handle, "subarea", subarea) == 0;
        }

        public void subareaSelectCallback(int subarea, int handle) {
            event(handle, "select", subarea);
        }

        public String subareaHelpSelectCallback(int subarea, String name, int handle) {
            event(handle, "help", name);
            return null;
        }

        public boolean menuItemCallback(int callback, String name, int handle) {
            return event(handle, "menu", name) > 0;
        }
    }

    /** The object lists' data, filtering and sorting. */
    class ObjectListCallback extends DialogCallbacks.Callback implements ObjectListCB {
        ObjectListCallback() {
            super(app, OBAM_OBJECTLIST_TYPE.value);
        }

        public ObjectListData objectListCreateProxyInit(Info info, int first, String level, String key, int flags) {
            return data(info.handle, level, key);
        }

        public ObjectListData objectListInit(int handle, int first, String level, String key, int flags) {
            return data(handle, level, key);
        }

        public int[] objectListFilterAndSort(int handle, LevelInfo level) {
            return filterAndSort(lists.get(handle), level);
        }
    }

    /** The beans' events (CBSendData: the event as text). */
    class ExtensionCallback extends DialogCallbacks.Callback implements ExtensionViewCB {
        ExtensionCallback(int type) {
            super(app, type);
        }

        public byte[][] CBSendData(int handle, int callbackID, byte[][] args) {
            try {
                // the event as text: "java.awt.event.ActionEvent[ACTION_PERFORMED,cmd=...,when=..."
                String text = (String) ObamDataHelper.getObject(args[0]);
                int cmd = text.indexOf("cmd=") + 4;
                event(handle, "data", text.substring(cmd, text.indexOf(",when=", cmd)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new byte[0][];
        }
    }
}
