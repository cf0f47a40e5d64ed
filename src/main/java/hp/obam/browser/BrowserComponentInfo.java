/*
 * Builds a Browser window and its BrowserAdaptor from a BrowserDef, acting as the ComponentFactory
 * for the "Browser" component type. createComponent drives the whole build. It sorts callback
 * handles by type and subarea, assembles the menu bar from built-in and application menus, turns
 * child definitions into ExtensionViews, and turns each SubareaDef into a Subarea and then an
 * ObjectList. It then installs either a SubareaList root or a single ObjectList. Each translate
 * method turns one definition array into a same-length array of browser objects, calling down the
 * tree from subareas to levels, attributes, icons, meters and match criteria. The static UI server
 * is created lazily and shared by all instances.
 */
package hp.obam.browser;

import hp.obam.AppContext;
import hp.obam.ComponentFactory;
import hp.obam.ComponentInfo;
import hp.obam.NSVector;
import hp.obam.Obaptor;
import hp.obam.UIServerImpl;
import hp.obam.network.AppContextUIPackage.AttributeDef;
import hp.obam.network.AppContextUIPackage.BrowserDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ExtensionViewDef;
import hp.obam.network.AppContextUIPackage.IconBackgroundDef;
import hp.obam.network.AppContextUIPackage.IconDef;
import hp.obam.network.AppContextUIPackage.JustifiedType;
import hp.obam.network.AppContextUIPackage.LevelDef;
import hp.obam.network.AppContextUIPackage.MatchTypeDef;
import hp.obam.network.AppContextUIPackage.MatchValueDef;
import hp.obam.network.AppContextUIPackage.MenuItemDef;
import hp.obam.network.AppContextUIPackage.MenuItemStateStateDef;
import hp.obam.network.AppContextUIPackage.MeterDef;
import hp.obam.network.AppContextUIPackage.MeterRangeDef;
import hp.obam.network.AppContextUIPackage.StatusLineDef;
import hp.obam.network.AppContextUIPackage.StatusLineItemDef;
import hp.obam.network.AppContextUIPackage.SubareaDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;

import java.awt.Image;
import java.rmi.Remote;
import java.util.ResourceBundle;

/**
 * This class contains information necessary to create a
 * {@link hp.obam.browser.Browser}.
 *
 */
public class BrowserComponentInfo extends ComponentInfo
  implements ComponentFactory {

    /**
     * Passed to the superclass constructor as this component's type string.
     */
    public static final String TYPESTRING = "Browser";

    /**
     * Static, so a single BrowserUIServer is shared by every instance of this class; it stays null
     * until getUIServerImpl or getUIServer first runs.
     */
    private static BrowserUIServer uiServer = null;

    public BrowserComponentInfo() {
        super(TYPESTRING);
    }

    /**
     * Returns the impl field of the shared server, creating the server first if neither getter has
     * run yet.
     */
    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new BrowserUIServer();
        }
        return uiServer.impl;
    }

    /**
     * Same lazy creation as getUIServerImpl, but hands back the server object itself as a Remote.
     */
    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new BrowserUIServer();
        }
        return uiServer;
    }

    /**
     * The info object is its own factory, so createComponent below is what builds browsers.
     */
    public ComponentFactory getComponentFactory() {
        return this;
    }

    /**
     * Builds the browser, adaptor, menus, status lines, extension views and subarea ObjectLists in
     * one pass, returns the adaptor and stores the adaptor's Info in holder.value. Any exception
     * inside the try is printed and swallowed. Callers can therefore get a null adaptor, or an
     * adaptor already registered with appContext but only partly configured, and holder.value may
     * then be null.
     */
    public Obaptor createComponent(AppContext appContext,
                                   Obaptor mother,
                                   ComponentDef def,
                                   InfoHolder holder) {

        BrowserAdaptor adaptor = null;
        Info info = null;

        try {
            BrowserDef browserDef = def.def.browser();
            String componentName = def.name;
            String title = browserDef.label;
            Browser browser = new Browser(
                                componentName, 
                                title, 
                                appContext.getLocale(),
                                appContext.getImageManager());
            browser.setWindowTitleModifier(appContext);
            
            // extract callback handles for browser and subareas
            // there is one initCallback and one showCallback for
            // browser, which are generic for all subareas.
            int initCallback = -1;
            int showCallback = -1;
            // The per-subarea arrays are indexed like browserDef.subareas, so position i always
            // refers to the i-th subarea definition; every handle starts at -1, meaning none was
            // supplied.
            String[] ssnam = new String[browserDef.subareas.length];
            int[] sinitCallback = new int[browserDef.subareas.length];
            int[] sshowCallback = new int[browserDef.subareas.length];
            int[] sretrieveCallback = new int[browserDef.subareas.length];
            for (int i = 0; 
                 i < browserDef.subareas.length; 
                 i++) {
                ssnam[i] = browserDef.subareas[i].name;
                sinitCallback[i] = -1;
                sshowCallback[i] = -1;
                sretrieveCallback[i] = -1;
            }

            // the low byte of a callback id is its type, the rest the subarea index
            for (int i = 0; i < def.callbacks.length; i++) {
                // For example, id 0x0203 gives type 3 and subarea 2, so its handle lands in
                // sshowCallback[2]. Types 0 and 1 ignore the subarea bits, and any type above 4 is
                // dropped silently.
                int callbackType = def.callbacks[i].id & 0xFF;
                // A subarea index not below subareas.length throws ArrayIndexOutOfBoundsException,
                // which the outer catch reports.
                int subarea = def.callbacks[i].id>>8;
                switch (callbackType) {
                case 0:
                    initCallback = def.callbacks[i].handle;
                    break;
                case 1:
                    showCallback = def.callbacks[i].handle;
                    break;
                case 2:
                    sinitCallback[subarea] = def.callbacks[i].handle;
                    break;
                case 3:
                    sshowCallback[subarea] = def.callbacks[i].handle;
                    break;
                case 4:
                    sretrieveCallback[subarea] = 
                        def.callbacks[i].handle;
                    break;
                }
            }

            // The adaptor receives the handle arrays in the same subarea order as ssnam, so names
            // and handles line up by index.
            adaptor = new BrowserAdaptor(browser, appContext,
                                         initCallback, showCallback,
                                         ssnam,
                                         sinitCallback, sshowCallback, 
                                         sretrieveCallback);
            // Both registrations happen before any menu work, so an exception later in the build
            // still leaves the browser and adaptor registered with the context.
            appContext.addBrowser(browser);
            appContext.addObaptor(adaptor);

            // translate menu items
            NSVector menusVector = new NSVector(12);
            
            // add builtin menus
            menusVector.addElement(new BrowserMenuFile());
            menusVector.addElement(new BrowserMenuView());
            menusVector.addElement(new BrowserMenuOptions());
            menusVector.addElement(new BrowserMenuActions());
            
            // add menus defined in application
            MenuItemDef[] mDef = browserDef.topMenuItems;
            // Only application top menus whose names isBuiltInMenu rejects become new custom
            // menus. A built-in name adds no menu here, but its item groups are still passed to
            // replaceMenuItemGroups below.
            for (int i = 0; i < mDef.length; i++) {
                if (!BrowserMenuConstants.Check.isBuiltInMenu(mDef[i].name)) {
                    menusVector.addElement(
                        new BrowserMenuCustom(mDef[i].name, 
                                              mDef[i].label,
                                              mDef[i].mnemonic));
                }
            }
            
            // add builtin Help menu
            menusVector.addElement(new BrowserMenuHelp());

            // copy Vector of menus into array
            BrowserMenuTop topMenus[] = new BrowserMenuTop[menusVector.size()];
            // Insertion order becomes menu bar order: File, View, Options, Actions, then custom
            // menus in definition order, with Help always last.
            menusVector.copyInto(topMenus);
            
            // install the menus in the menu bar
            BrowserMenuBar menuBar = (BrowserMenuBar) browser.getMenuBar();
            // The cast assumes the browser's menu bar is a BrowserMenuBar; the top menus are
            // installed before any item groups are replaced.
            menuBar.setMenus(topMenus);
            
            // add additional menu items to top menus
            menuBar.replaceMenuItemGroups(
                translateMenus(browserDef.topMenuItems, adaptor, 
                               appContext));
            // Top and bottom definitions are translated separately and fed to the same menu bar;
            // topMenuItems is read twice, once above for menu names and once here for their
            // contents.
            menuBar.replaceMenuItemGroups(
                translateMenus(browserDef.bottomMenuItems, adaptor, 
                               appContext));
            
            // The bundle supplies the fallback close label below and is handed to the SubareaList
            // root.
            ResourceBundle bundle = browser.getResources();
            
            // see if the exit label for browser is set by the application
            String exitLabel = browserDef.exitLabel;
            // An application exit label wins. Otherwise, when File Exit is disabled, the item
            // keeps its place but shows the bundle's close label. With neither, the browser's own
            // label is left.
            if (exitLabel != null && exitLabel.length() > 0) {
                browser.getMenuItem("__FileExit").setLabel(exitLabel);
            } else if (!browserDef.fileExitEnabled) {
                browser.getMenuItem("__FileExit").setLabel(
                    bundle.getString("FileCloseMenuItemLabel"));
            }

            // Each disabled View or Options feature hides the matching built-in item by its
            // reserved name rather than removing it.
            if (!browserDef.viewColumnsEnabled)
                browser.getMenuItem("__ViewColumns").setVisible(false);

            if (!browserDef.viewSortEnabled)
                browser.getMenuItem("__ViewSort").setVisible(false);
            
            if (!browserDef.viewFilterEnabled)
                browser.getMenuItem("__ViewFilter").setVisible(false);
            
            if (!browserDef.optionsRefreshEnabled)
                browser.getMenuItem("__OptionsRefresh").setVisible(false);
                
            // This setting also decides below whether a hierarchy root is built, and it is cleared
            // there when only the first subarea is shown and that subarea is not hierarchical.
            browser.setBrowseHierarchyEnabled(browserDef.browseSubareasEnabled);
            browser.setHierarchyViewEnabled(browserDef.hierarchyViewEnabled);
            browser.setStatusLines(translateStatusLines(browserDef.statusLines));
            // info is fetched before its children array is filled, so the children assigned next
            // reach the caller through holder.value.
            info = adaptor.getInfo(def);
            
            // Create subarea children.  Subareas are treated
            // differently than other children because they
            // need to be transformed into ObjectLists.  
            info.children = adaptor.createChildren(
                                        def.children);
            // One view slot per created child; the cast below assumes every child handle resolves
            // to an ObjectListView.
            ObjectListView objListViews[] =
                new ObjectListView[info.children.length];

            if (objListViews.length > 0) {
                // Child handles are resolved through the UI server of component info 20, and only
                // when at least one child exists.
                ComponentInfo olvTblElem = AppContext.getComponentInfo(20);
                UIServerImpl uiSrv = olvTblElem.getUIServerImpl();
                for (int i = 0; i < objListViews.length; i++) {
                    objListViews[i] = (ObjectListView)
                        uiSrv.lookup(info.children[i].handle);
                }
            }
            // translate custom protocol ExtensionViews
            ExtensionView extensionViews[] =
                translateExtensionViews(def.children, objListViews, browser, 
                    adaptor, appContext);
                    
            // translate subareas
            Subarea subareas[] =
                translateSubareas(componentName, browserDef.subareas, 
                                  extensionViews, adaptor, appContext);

            // Each Subarea becomes an ObjectList through the component info looked up as 3. Each
            // gets a fresh InfoHolder, which is stored on that adaptor as proxy info, and nodes[i]
            // always matches subareas[i].
            ObjectList nodes[] = new ObjectList[subareas.length];
            ObjectListComponentInfo oliti = 
                (ObjectListComponentInfo) 
                AppContext.getComponentInfo(3);
            for (int i = 0; i < subareas.length; i++) {
                InfoHolder infoHolder = new InfoHolder();
                ObjectListAdaptor oliAdaptor = (ObjectListAdaptor)
                    oliti.createComponent(appContext,
                                          null,
                                          subareas[i], 
                                          infoHolder);
                oliAdaptor.setProxyInfo(infoHolder);
                nodes[i] = (ObjectList) oliAdaptor.getComponent();
            }

            Subarea subarea;
            // A hierarchy root is built only when there is more than one subarea and browsing is
            // enabled. For example, three subareas with browsing on give a SubareaList holding all
            // three ObjectLists, with the path starting at subareas[initialSubarea].
            if (subareas.length > 1 && 
                browser.isBrowseHierarchyEnabled()) {
                // initialize and install the root of the hierarchy
                SubareaList root = new SubareaList(null, 
                                                   appContext.getImageManager(), 
                                                   bundle);
                root.setLabel(title);
                root.setNodes(nodes);
                browser.setRootObjectList(root);
                // initialize browser at the initial subarea
                subarea = subareas[browserDef.initialSubarea];
                try {
                    String rootName = subarea.getName();
                    // A BadPathException is ignored, so the browser keeps whatever path it had
                    // after setRootObjectList.
                    browser.setCurrentPath(new ObjectNodePath(rootName));
                } catch (BadPathException e) {}
            } else {
                // No hierarchy; display first subarea
                browser.setRootObjectList(nodes[0]);
                // Only the first subarea is shown here, including when several exist but browsing
                // is disabled; with no subareas, nodes[0] just above throws into the outer catch.
                subarea = subareas[0];
                if (!browserDef.subareas[0].hierarchical)
                    browser.setBrowseHierarchyEnabled(false);
            }
            // The chosen subarea's groups and those of its first level are added after the
            // browser-wide groups; getLevels()[0] needs that subarea to have at least one level.
            menuBar.replaceMenuItemGroups(
                subarea.getMenuItemGroups());
            menuBar.replaceMenuItemGroups(
                subarea.getLevels()[0].getMenuItemGroups());

            // set a preference prefix for this browser
            browser.setPreferencePrefix(appContext.getName() + ".");

        } catch (Exception e) {
            System.err.println("Couldn't create the browser: ");
            e.printStackTrace();
        }
        // Assigned even after a failure, so holder.value is null when the exception came before
        // getInfo.
        holder.value = info;
        return adaptor;
    }

    // Translation methods.  These translate the Defs
    // into the objects used in the actual ObjectList.

    StatusLine[] translateStatusLines(StatusLineDef[] defs) {
        // Each status line keeps its definition's position; the other array translators repeat
        // this pattern of a same-length array filled element by element.
        int l = defs.length;
        StatusLine[] statusLines = new StatusLine[l];
        for (int i = 0; i < l; i++) {
            statusLines[i] = translateStatusLine(defs[i]);
        }
        return statusLines;
    }

    StatusLine translateStatusLine(StatusLineDef def) {
        StatusLine statusLine = new StatusLine();
        statusLine.setItems(
            translateStatusLineItems(def.statusLineItems));
        return statusLine;
    }

    StatusLineItem[] translateStatusLineItems(StatusLineItemDef[] defs) {
        int l = defs.length;
        StatusLineItem[] statusLineItems = new StatusLineItem[l];
        for (int i = 0; i < l; i++) {
            statusLineItems[i] = translateStatusLineItem(defs[i]);
        }
        return statusLineItems;
    }

    /**
     * defaultValue becomes the item's initial value, and width is passed as a width in characters.
     */
    StatusLineItem translateStatusLineItem(StatusLineItemDef def) {
        StatusLineItem statusLineItem = new StatusLineItem();
        statusLineItem.setName(def.name);
        statusLineItem.setLabel(def.label);
        statusLineItem.setValue(def.defaultValue);
        statusLineItem.setCharacterWidth(def.width);
        return statusLineItem;
    }

    /**
     * Pairs def.children[i] with views[i] and returns one entry per view. It relies on
     * createChildren returning children in the same order as def.children and no more of them.
     */
    ExtensionView[] translateExtensionViews(ComponentDef defs[], 
                                            ObjectListView views[],
                                            Browser browser, 
                                            BrowserAdaptor adaptor,
                                            AppContext ctx) {
        ExtensionView extensions[] 
            = new ExtensionView[views.length];
        for (int i = 0; i < views.length; i++) {
            extensions[i] = translateExtensionView(defs[i], views[i], 
                                                   browser, adaptor, ctx);
        }
        return extensions;
    }
    
    ExtensionView translateExtensionView(ComponentDef def,
                                         ObjectListView view,
                                         Browser browser, 
                                         BrowserAdaptor adaptor,
                                         AppContext ctx) {
        ExtensionView extView = new ExtensionView(def.name, browser); 
        // Assumes the child definition carries an ExtensionViewDef; its menus are translated with
        // the browser's adaptor, so their callbacks are registered there too.
        ExtensionViewDef extViewDef = def.def.extensionView();
        extView.setLabel(extViewDef.label);
        extView.setMnemonic(extViewDef.mnemonic);
        extView.setObjectListViewName(extViewDef.objectListViewName);
        extView.setMenuItemGroups(
            translateMenus(extViewDef.menuItems, adaptor, ctx));
        extView.setObjectListView(view);
        return extView;
    }

    Subarea[] translateSubareas(String appName,
                                SubareaDef[] defs,
                                ExtensionView[] extViews,
                                BrowserAdaptor adaptor,
                                AppContext ctx) {
        // Subareas keep the definition order, which is the order createComponent relies on for
        // nodes and initialSubarea.
        int l = defs.length;
        Subarea[] subareas = new Subarea[l];
        for (int i = 0; i < l; i++) {
            subareas[i] = translateSubarea(appName, defs[i], extViews, 
                                           adaptor, ctx);
        }
        return subareas;
    }

    Subarea translateSubarea(String appName, 
                             SubareaDef def,
                             ExtensionView[] extViews,
                             BrowserAdaptor adaptor,
                             AppContext ctx) {
        String subareaName = def.name;
        Subarea subarea = new Subarea(subareaName, appName);
        String label = def.label;
        // An empty label falls back to the subarea name, while a null label is passed on as is;
        // for example, name "hosts" with label "" is shown as "hosts".
        if (label != null && label.length() == 0)
            label = def.name;
        subarea.setLabel(label);
        subarea.setHelp(def.help);
        subarea.setHelpOverview(def.helpOverview);
        // Both images go through translateImage, so a null or empty image name leaves the image
        // null.
        subarea.setStatusImage(translateImage(def.imageName, ctx));
        subarea.setLabelImage(translateImage(def.labelImageName, ctx));
        subarea.setMultiSelection(def.multiSelection);
        subarea.setLiveNavigation(def.liveNavigation);
        subarea.setPeriodicRefresh(def.periodicRefresh);
        subarea.setRefreshInterval(def.refreshInterval);
        subarea.setAnimationInterval(def.animationInterval);
        subarea.setInitMessage(def.message);
        subarea.setEmptyMessage(def.emptyMessage);
        // The subarea keeps the init handle from its own definition, separate from the per-subarea
        // handles collected from def.callbacks in createComponent.
        subarea.setInitCbHandle(def.initCallbackHandle);
        // Levels receive the full extension view array so each level can pick its views by name.
        subarea.setLevels(
            translateLevels(def.levels, extViews, adaptor, ctx));
        subarea.setMenuItemGroups(
            translateMenus(def.menuItems, adaptor, ctx));
        // Icons, tags, backgrounds and meters all come from the subarea's iconContainer; each
        // level repeats this for its own container.
        subarea.setIcons(
            translateIcons(def.iconContainer.icons, ctx));
        subarea.setIconTags(
            translateIconTags(def.iconContainer.iconTags, ctx));
        subarea.setIconBackgrounds(
            translateIconBackgrounds(def.iconContainer.iconBackgrounds));
        subarea.setMeters(
            translateMeters(def.iconContainer.meters));
        return subarea;
    }
    
    Level[] translateLevels(LevelDef defs[], ExtensionView[] extViews,
                            BrowserAdaptor adaptor, AppContext ctx) {
        int l = defs.length;
        Level[] levels = new Level[l];
        for (int i = 0; i < l; i++) {
            levels[i] = translateLevel(defs[i], extViews, adaptor, ctx);
        }
        return levels;
    }
    
    Level translateLevel(LevelDef def, ExtensionView[] extViews, 
                         BrowserAdaptor adaptor, AppContext ctx) {
        Level level = new Level(def.name);
        level.setLabel(def.label);
        level.setLabelImage(translateImage(def.labelImageName, ctx));
        level.setDelimiter(def.delimiter);
        // The protocol's default view string is mapped to the browser's internal view name, and an
        // empty string becomes null.
        level.setViewName(translateDefaultViewName(def.defaultView));
        level.setIconJustify(translateIconJustify(def.iconJustify));
        // The level is passed along so key and name attributes can register themselves on it while
        // being translated.
        level.setAttributes(translateAttributes(def.attributes, level, ctx));
        level.setMenuItemGroups(translateMenus(def.menuItems, adaptor, ctx));
        // Names are resolved against the views built in createComponent; a name with no matching
        // view leaves a null entry.
        level.setExtensionViews(
            lookUpExtensionViews(def.extensionViewNames, extViews));
        level.setIcons(translateIcons(def.iconContainer.icons, ctx));
        level.setIconTags(translateIconTags(def.iconContainer.iconTags, ctx));
        level.setIconBackgrounds(
            translateIconBackgrounds(def.iconContainer.iconBackgrounds));
        level.setMeters(
            translateMeters(def.iconContainer.meters));
        level.setSortByName(def.sortByName);
        return level;
    }
    
    /**
     * If no definition marks a name attribute, the first attribute that is neither private nor
     * disabled is promoted. For example, with A private, B disabled and C plain, C becomes the
     * name attribute. If none qualifies, no attribute is marked.
     */
    Attribute[] translateAttributes(AttributeDef[] defs, Level level, AppContext ctx) {
        int l = defs.length;
        boolean nameFound = false;
        Attribute[] attributes = new Attribute[l];
        for (int i = 0; i < l; i++) {
            attributes[i] = translateAttribute(defs[i], level, ctx);
            if (attributes[i].isNameAttribute()) 
                nameFound = true;
        }
        if (!nameFound) {
            for (int i = 0; i < l; i++) {
                if (!attributes[i].isPrivate() &&
                    !attributes[i].isDisabled()) {
                    attributes[i].setNameAttribute(true);
                    break;
                }
            }
        }
        return attributes;
    }

    Attribute translateAttribute(AttributeDef def, Level level, AppContext ctx) {

        // create an attribute object according to type
        Attribute attribute;
        // numeric is tested first, so a definition with both numeric and pointer set becomes an
        // AttributeInteger.
        if (def.numeric) 
            attribute = new AttributeInteger(def.name); 
        else if (def.pointer)
            attribute = new AttributePointer(def.name);
        else
            attribute = new AttributeString(def.name);
        attribute.setLabel(def.label);
        attribute.setCompareCbHandle(def.compareCbHandle);
        attribute.setKeyAttribute(def.key);
        // The level is told about key and name attributes as they are met during translation.
        if (def.key) level.setKeyAttribute(attribute);
        attribute.setPrivate(def.privateAttr); 
        attribute.setNameAttribute(def.nameAttr);
        if (def.nameAttr) level.setNameAttribute(attribute);
        // noIgnore is inverted: an attribute is ignorable unless its definition forbids it.
        attribute.setIgnorable(!def.noIgnore); 
        attribute.setColumn(def.column);
        // Justification goes through translateJustify, so only protocol values 0 and 2 map to
        // usable codes.
        attribute.setJustify(translateJustify(def.justify));
        attribute.setWidth(def.width);
        attribute.setIconLabelWidth(def.iconLabelWidth);
        attribute.setFilterOp(def.filterOp);
        attribute.setFilterVal(def.filterValue);
        attribute.setPriority(def.sortPriority);
        attribute.setSortAscending(def.sortAscending);
        attribute.setPopupText(def.popupText);
        return attribute;
    }

    /**
     * For each name, searches extViews linearly and takes the first view whose name matches. A
     * name with no match leaves its slot null, and duplicate view names resolve to the earliest
     * one.
     */
    ExtensionView[] lookUpExtensionViews(
            String[] names,
            ExtensionView[] extViews) {
        int l = names.length;
        ExtensionView extensionViews[] = new ExtensionView[l];
        for (int i = 0; i < l; i++) {
            for (int j = 0; j < extViews.length; j++) {
                if (extViews[j].getName().equals(names[i])) {
                    extensionViews[i] = extViews[j];
                    break;
                }
            }
        }
        return extensionViews;
    }

    Icon[] translateIcons(IconDef[] defs, AppContext ctx) {
        int l = defs.length;
        Icon[] icons = new Icon[l];
        for (int i = 0; i < l; i++) {
            // Each Icon gets loaded images and a separate copy of the names, both in the same
            // order as imageNames.
            icons[i] = new Icon(
                defs[i].name,
                translateActionTypes(defs[i].matchCriteria),
                translateImages(defs[i].imageNames, ctx),
                translateImageNames(defs[i].imageNames));
        }
        return icons;
    }

    Icon[] translateIconTags(IconDef[] defs, AppContext ctx) {
        int l = defs.length;
        Icon[] icons = new Icon[l];
        for (int i = 0; i < l; i++) {
            // Built exactly like translateIcons; tags use the same Icon type, made from their own
            // definitions.
            icons[i] = new Icon(
                defs[i].name,
                translateActionTypes(defs[i].matchCriteria),
                translateImages(defs[i].imageNames, ctx),
                translateImageNames(defs[i].imageNames));
        }
        return icons;
    }

    IconBackground[] translateIconBackgrounds(IconBackgroundDef[] defs) {
        int l = defs.length;
        IconBackground[] iconBackgrounds = new IconBackground[l];
        for (int i = 0; i < l; i++) {
            iconBackgrounds[i] = new IconBackground(
                defs[i].name,
                defs[i].color,
                translateActionTypes(defs[i].matchCriteria));
        }
        return iconBackgrounds;
    }

    Meter[] translateMeters(MeterDef[] defs) {
        int l = defs.length;
        Meter[] meters = new Meter[l];
        for (int i = 0; i < l; i++) {
            // value, maxAttr and max are passed through unchanged; ranges and match criteria are
            // translated by their own helpers.
            meters[i] = new Meter(
                defs[i].name,
                defs[i].value,
                defs[i].maxAttr,
                defs[i].max,
                translateMeterRanges(defs[i].ranges),
                translateActionTypes(defs[i].matchCriteria));
        }
        return meters;
    }

    MeterRange[] translateMeterRanges(MeterRangeDef[] defs) {
        int l = defs.length;
        MeterRange[] ranges = new MeterRange[l];
        for (int i = 0; i < l; i++) {
            ranges[i] = new MeterRange(defs[i].color, defs[i].min, defs[i].max);
        }
        return ranges;
    }

    /**
     * Public and static, so menu definitions can be translated without an instance. A group whose
     * type value is 5 is selectable, and that flag reaches every item inside it, including items
     * nested in cascades, because translateMenuItems hands it on unchanged.
     */
    public static BrowserMenuItemGroup[] translateMenus(
                MenuItemDef[] defs,
                BrowserAdaptor adaptor, 
                AppContext ctx) {
        BrowserMenuItemGroup[] menus = new BrowserMenuItemGroup[defs.length];
        for (int i = 0; i < defs.length; i++) {
            MenuItemDef def = defs[i];
            boolean selectable = def.type.value() == 5;
            BrowserMenuComponent[] menuContents = translateMenuItems(
                def.menuItems, adaptor, ctx, selectable);
            // Each group keeps its definition's name and slot, with the translated items as its
            // contents.
            menus[i] = new BrowserMenuItemGroup(def.name, def.slot, menuContents);
        }
        return menus;
    }

    public static BrowserMenuComponent[] translateMenuItems(
                MenuItemDef[] defs, 
                BrowserAdaptor adaptor, 
                AppContext ctx, 
                boolean selectable) {
        int l = defs.length;
        BrowserMenuComponent[] menuItems = new BrowserMenuComponent[l];
        for (int i = 0; i < l; i++) {
            menuItems[i] = translateMenuItem(defs[i], adaptor, ctx, selectable);
        }
        return menuItems;
    }

    /**
     * Chooses the menu class from the definition type: 7 plain item, 0 cascade, 8 toggle, 9 radio,
     * 10 multi-state item, 11 separator. Plain, toggle and radio items register their doCallback
     * with the adaptor under the item name, and so does each state of a state item; cascades and
     * separators register none.
     */
    public static BrowserMenuComponent translateMenuItem(
                MenuItemDef def, 
                BrowserAdaptor adaptor, 
                AppContext ctx, 
                boolean selectable) {
        BrowserMenuComponent menuItem;
        String label = def.label;
        switch (def.type.value()) {
        case 7:
            menuItem = new BrowserMenuItem(def.name, label);
            adaptor.addMenuItemCallback(def.name, def.doCallback);
            break;
        case 0:
            BrowserMenuCascade cascade = new BrowserMenuCascade(def.name, label);
            // Cascade contents are translated recursively and wrapped in one group under a fixed
            // slot name, so nesting depth follows the definition.
            BrowserMenuComponent[] subComponents = 
                translateMenuItems(def.menuItems, adaptor, ctx, selectable);
            cascade.addMenuItemGroup(
                new BrowserMenuItemGroup(def.name, "__DummySlot", 
                                         subComponents));
            menuItem = cascade;
            break;
        case 8:
            BrowserMenuItemToggle toggle = new BrowserMenuItemToggle(
                def.name, label);
            // defaultState gives the toggle its initial checked state; radios below do the same.
            toggle.setState(def.defaultState);
            adaptor.addMenuItemCallback(def.name, def.doCallback);
            menuItem = toggle;
            break;
        case 9:
            BrowserMenuItemRadio radio = new BrowserMenuItemRadio(def.name, label);
            radio.setState(def.defaultState);
            adaptor.addMenuItemCallback(def.name, def.doCallback);
            menuItem = radio;
            break;
        case 10:
            // the state item itself takes no label; its states carry them
            BrowserMenuItemState state = new BrowserMenuItemState(def.name);
            state.setStates(
                translateMenuItemStateStates(def.states, state, adaptor, ctx));
            menuItem = state;
            break;
        case 11:
            menuItem = new BrowserMenuSeparator();
            break;
        default:
            menuItem = null;
            break;
        }
        menuItem.setHelp(def.help);
        menuItem.setQuickAccess(def.quickAccess);
        menuItem.setRefreshEnabled(def.refresh);
        menuItem.setDefaultAction(def.defaultAction);
        // A toolbar image is fetched only for a non-empty icon name; null and "" both leave the
        // item without one.
        if (def.toolBarIcon != null && def.toolBarIcon.length() > 0) {
            menuItem.setToolBarImage(
                ctx.getImageManager().getImageAlways(def.toolBarIcon));
        }
        // setSelected receives the group's selectable flag. Visibility, enablement and
        // multi-selection settings are applied only for selectable groups and ignored otherwise.
        menuItem.setSelected(selectable);
        if (selectable) {
            menuItem.setVisibleCriteria(
                translateActionTypes(def.visibleCriteria));
            menuItem.setEnabledCriteria(
                translateActionTypes(def.enabledCriteria));
            menuItem.setMultiSelect(def.multiSelection);
        }

        return menuItem;
    }

    /**
     * Each state keeps its own name, label and callback. If any state has a toolbar icon, the
     * owning item is marked as a toolbar item, and states without icons never clear that mark.
     */
    public static BrowserMenuItemStateState[] translateMenuItemStateStates(
            MenuItemStateStateDef[] defs,
            BrowserMenuItemState state,
            BrowserAdaptor adaptor,
            AppContext ctx) {
        int l = defs.length;
        BrowserMenuItemStateState[] states = 
            new BrowserMenuItemStateState[l];
        for (int i = 0; i < l; i++) {
            String label = defs[i].label;
            states[i] = new BrowserMenuItemStateState(defs[i].name, label);
            if (defs[i].toolBarIcon != null && defs[i].toolBarIcon.length() > 0) {
                Image image = ctx.getImageManager().getImageAlways(defs[i].toolBarIcon);
                states[i].setToolBarImage(image);
                state.setToolBarItem(true);
            }
            adaptor.addMenuItemCallback(defs[i].name, defs[i].doCallback);
        }   
        return states;
    }

    public static ActionType[] translateActionTypes(MatchTypeDef[] defs) {
        int l = defs.length;
        ActionType[] actionTypes = new ActionType[l];
        for (int i = 0; i < l; i++) {
            ActionValue[] actionValues = translateActionValues(defs[i].matchValues);
            // Each match type becomes an ActionType carrying its translated values, its not flag
            // and the attribute id it tests.
            actionTypes[i] = new ActionType(actionValues, defs[i].not, defs[i].attrId);
        }
        return actionTypes;
    }

    public static ActionValue[] translateActionValues(MatchValueDef[] defs) {
        int l = defs.length;
        ActionValue[] values = new ActionValue[l];
        for (int i = 0; i < l; i++) {
            // Each value keeps its regular-expression flag alongside the text.
            values[i] = new ActionValue(defs[i].value, defs[i].isRegEx);
        }
        return values;
    }

    String[] translateImageNames(String[] n) {
        String[] newNames = new String[n.length];
        // Returns a new array holding the same string references, so later changes to either array
        // leave the other untouched.
        System.arraycopy(n, 0, newNames, 0, n.length);
        return newNames;
    }

    Image[] translateImages(String[] n, AppContext ctx) {
        int l = n.length;
        Image[] images = new Image[l];
        for (int i = 0; i < l; i++) {
            // Null or empty names yield null entries, keeping positions aligned with the name
            // array.
            images[i] = translateImage(n[i], ctx);
        }
        return images;
    }

    /**
     * Take an image name and turn it into an AWT Image
     * through the context's image manager.
     */
    Image translateImage(String n, AppContext ctx) {
        // if there is no image name, just return null
        if (n == null || n.length() == 0)
            return null;
        Image i = ctx.getImageManager().getImageAlways(n);
        return i;
    }

    int translateIconJustify(JustifiedType constant) {
        // Maps protocol value 0 to 101 and 1 to 100; any other value gives -1.
        switch (constant.value()) {
        case 0:
            return 101;
        case 1:
            return 100;
        default:
            return -1;
        }
    }

    int translateJustify(JustifiedType constant) {
        // Maps protocol value 0 to 0 and 2 to 1; value 1 and any other value give -1.
        switch (constant.value()) {
        case 0:
            return 0;
        case 2: 
            return 1;
        default:
            return -1;
        }
    }

    String translateDefaultViewName(String constant) {
        // UI protocol names default views using
        // human-readable strings, the Browser uses
        // internal names.  The mapping is:
        // LargeIconView -> __largeIconView
        // SmallIconView -> __smallIconView
        // ListView      -> __listView
        // DetailsView   -> __detailsView
        if (constant.equals("LargeIconView")) {
            return "__largeIconView"; 
        } else if (constant.equals("SmallIconView")) {
            return "__smallIconView";
        } else if (constant.equals("ListView")) {
            return "__listView";
        } else if (constant.equals("DetailsView")) {
            return "__detailsView";
        } else if (constant.equals("")) {
            // An empty string yields null and any unrecognized name passes through unchanged; a
            // null argument throws on the first equals call.
            return null;
        } else {
            return constant;
        }
    }
}
