package hp.obam;

import hp.obam.browser.AttributeNotFoundException;
import hp.obam.browser.Browser;
import hp.obam.network.AppContextUIPackage.AttributeDef;
import hp.obam.network.AppContextUIPackage.BrowserDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.LevelDef;
import hp.obam.network.AppContextUIPackage.MenuItemDef;
import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.SubareaDef;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;
import hp.obam.network.ExceptionContainer;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Array;
import java.util.Locale;
import java.util.Properties;

/** 
  * Server-side implementation of the AppContextUI operations.
  */
public class AppContextUIImpl extends UIServerImpl
{

/**
  * Create a new Application object.
  * @param  corbaName the name of the application.
  * @param  hostname the host name.
  * @param  uiDef the user interface definition.
  * @param  userPrefsData serialized user preferences.
  * @param  propsData serialized properties.
  * @param  refs the component server bindings.
  */
public UIServerInfo newApp(String corbaName, String hostname, UiDef uiDef, byte[] userPrefsData, byte[] propsData, NetworkServerBinding[] refs) throws ExceptionContainer
  {
    try {
      Properties props = (Properties)ObamDataHelper.getObject(propsData);
      AppContext obamApp = new AppContext(corbaName, props);
      UserPreferences userPrefs = (UserPreferences)ObamDataHelper.getObject(userPrefsData);
      // The locale falls back to "en" / "US" when the properties do not name one.
      Locale locale = new Locale(props.getProperty("obam.language", "en"), props.getProperty("obam.country", "US"));
      initAppContext(obamApp, hostname, locale, userPrefs, uiDef);
      // register this application's components
      UIServerInfo uisInfo = new UIServerInfo();
      uisInfo.uiservers = new NetworkServerBinding[refs.length];
      // uiservers runs parallel to refs: entry i describes refs[i]. It is filled even when
      // refs[i].server is null; only the registration is skipped.
      for (int i = 0; i < refs.length; i++) {
          String type = AppContext.componentTypeToString(refs[i].type);
          if (refs[i].server != null)
          {
            obamApp.addCBServer(type, refs[i].server);
          }
          ComponentInfo compInfo = AppContext.getComponentInfo(refs[i].type);
          uisInfo.uiservers[i] = new NetworkServerBinding(refs[i].type, compInfo.getUIServer());
      }
      // Set to an empty string rather than null when there is no applet, so the field always has a
      // value.
      if (obamApp.getApplet() != null) uisInfo.codebase = obamApp.getApplet().getCodeBase().toString();
      else uisInfo.codebase = "";
      uisInfo.appHandle = obamApp.getHandle();
      return uisInfo;
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
 * Local variant: it sets up an already-built AppContext but registers no component servers and
 * builds no UIServerInfo.
 */
public int newApp(AppContext app, String corbaName, UiDef uiDef, UserPreferences userPrefs, Locale locale)
  {
    initAppContext(app, corbaName, locale, userPrefs, uiDef);
    return app.getHandle();
  }

/**
  * Run the user interface for this application.
  * @param handle handle to an AppContext object.
  */
public void run(int handle) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.run();
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
 * Any reply at all shows the server is reachable.
 */
public boolean ping()
  {
    return true;
  }

/**
  * Stop the UI for this application.
  * @param handle handle to an AppContext object.
  */
public void stop(int handle) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.stop();
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Bring up the Help window.
  * @param handle handle to AppContext object.
  * @param componentHandle handle to Component object that is requesting help.
  * @param componentType the type of component that is requesting help.
  * @param id String Help ID to request.
  */
public void showHelp(int handle, int componentHandle, int componentType, String id) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        java.awt.Frame frame = getParentFrame(obamApp, componentHandle, componentType);
        // The help window needs some Frame as owner, so a new unshown one is made when the
        // requester has none.
        if (frame == null) frame = new java.awt.Frame();
        obamApp.showHelp(id, frame);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Bring up a document in a web browser.
  * @param handle handle to AppContext object.
  * @param componentHandle handle to Component object that is requesting the document.
  * @param componentType the type of component that is requesting the document.
  * @param url the document to show.
  * @param params additional parameters.
  */
public void showURL(int handle, int componentHandle, int componentType, String url, String params) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        java.awt.Frame frame = getParentFrame(obamApp, componentHandle, componentType);
        if (frame == null) frame = new java.awt.Frame();
        obamApp.showURL(url, params, frame);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Tell AppContext to bring up a browser.
  * @param handle handle to AppContext object.
  * @param browserName string, name of browser to display
  */
public void invokeBrowser(int handle, String browserName, boolean atStartup) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.invokeBrowser(browserName, atStartup);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Tell AppContext to bring up a task dialog.
  * @param handle handle to AppContext object.
  * @param dialogName string, name of dialog to display
  */
public int invokeTaskDialog(int handle, String dialogName, int componentHandle, int componentType, boolean inInitialDef) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        return TaskDialogUIImpl.toIDL(obamApp.invokeTaskDialog(dialogName, getParentWindow(obamApp, componentHandle, componentType), inInitialDef));
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Bring up a printing dialog.
  * @param handle handle to AppContext object.
  */
public void invokePrintDialog(int handle, int componentHandle, int componentType, String[] papers) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.invokePrintDialog(getParentWindow(obamApp, componentHandle, componentType), papers);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Print the given component.
  * @param handle handle to AppContext object.
  */
public void printComponent(int handle, int parentHandle, int parentType, int componentHandle, int componentType) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        java.awt.Window window = getParentWindow(obamApp, parentHandle, parentType);
        java.awt.Component c = null;
        c = (java.awt.Component)AppContext.getComponentInfo(componentType).getUIServerImpl().lookup(componentHandle);
        // A component handle that no longer resolves is ignored, and nothing is printed.
        if (c == null) return;
        obamApp.printComponent(window, c);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Tell AppContext to bring up an Error Dialog.
  * @param handle handle to AppContext object.
  * @param title the title of the message dialog.
  * @param msg the message string.
  */
public void invokeErrorDialog(int handle, int componentHandle, int componentType, String title, String msg) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        // An empty message is passed on as null, the same as no message.
        obamApp.invokeErrorDialog(getParentFrame(obamApp, componentHandle, componentType), title, msg != null && msg.length() > 0 ? msg : null);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Tell AppContext to bring up an Info Dialog.
  * @param handle handle to AppContext object.
  * @param title the title of the message dialog.
  * @param msg the message string.
  */
public void invokeInfoDialog(int handle, int componentHandle, int componentType, String title, String msg) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.invokeInfoDialog(getParentFrame(obamApp, componentHandle, componentType), title, msg != null && msg.length() > 0 ? msg : null);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Tell AppContext to bring up a Confirm Dialog.
  * @param handle handle to AppContext object.
  * @param initialConfirm initial value of confirm boolean.
  * @param title the title of the message dialog.
  * @param msg the message string.
  * @return the result of the confirm dialog.
  */
public boolean invokeConfirmDialog(int handle, int componentHandle, int componentType,
                                   boolean initialConfirm, String title, String msg) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        return obamApp.invokeConfirmDialog(getParentFrame(obamApp, componentHandle, componentType), initialConfirm,
                                           title, msg != null && msg.length() > 0 ? msg : null);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Set the default view of the named browser.
  * @param handle context id
  * @param name the browser name.
  * @param browserType the view to use.
  */
public void setDefaultView(int handle, String name, int browserType) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        obamApp.setDefaultView(name, browserType);
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
  * Set the label of the Exit menu item to the given label.
  * @param handle context id
  * @param browserName the name of the browser.
  * @param label the new label
  */
public void setExitLabel(int handle, String browserName, String label) throws ExceptionContainer
  {
    try {
        AppContext obamApp = (AppContext)lookup(handle);
        Browser browser = obamApp.findBrowser(browserName);
        if (browser != null) {
          // A live browser has its Exit menu item relabelled directly; otherwise the definition is
          // changed so that a browser created later uses the new label.
          browser.getMenuItem("__FileExit").setLabel(label);
        }
        else {
          ComponentDef compdef = obamApp.findBrowserDef(browserName);
          if (compdef != null) compdef.def.browser().exitLabel = label;
          else throw new BrowserNotFoundException(browserName);
        }
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

/**
 * Entries with a column of 0 or less stay unnumbered. The rest are renumbered 1..k in ascending
 * order; for example, columns {3, 0, 7, 5} sort to {0, 3, 5, 7} and become {0, 1, 2, 3}.
 */
private void fixColumnNumbering(AttributeDef[] attributes)
  {
    ShellSort.getInstance().sort(attributes, sortByColumn);
    int n = attributes.length, column = 0;
    for (int j = 0; j < n; j++) if (attributes[j].column > 0) attributes[j].column = ++column;
  }

/**
 * Same scheme as column numbering: positive priorities are packed into 1..k in their current
 * order, and zero stays zero.
 */
private void fixSortPriorities(AttributeDef[] attributes)
  {
    ShellSort.getInstance().sort(attributes, sortBySortPriority);
    int n = attributes.length, priority = 0;
    for (int j = 0; j < n; j++) if (attributes[j].sortPriority > 0) attributes[j].sortPriority = ++priority;
  }

private Object[] deleteArrayItem(Object[] oldArray, int removeIndex)
{
  int n = oldArray.length;
  // The new array has the same runtime component type as the old one, so callers can cast the
  // result back to MenuItemDef[] or SubareaDef[]. The caller must pass a non-empty array and an
  // index inside it.
  Object[] newArray = (Object[])Array.newInstance(oldArray.getClass().getComponentType(), n - 1);
  int newIndex = 0;
  for (int oldIndex = 0; oldIndex < n; oldIndex++) if (oldIndex != removeIndex) newArray[newIndex++] = oldArray[oldIndex];
  return newArray;
}

/**
 * Searches this level first, then recurses depth-first; only the first match is removed. The new
 * array comes back through _mitems[0], because the method's return value only reports whether the
 * name was found.
 */
private boolean deleteMenuItem(hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems, String name, hp.obam.network.AppContextUIPackage.MenuItemDef[][] _mitems)
  {
    int n = menuItems.length;
    for (int j = 0; j < n; j++)
      if (menuItems[j].name.equals(name)) { _mitems[0] = (hp.obam.network.AppContextUIPackage.MenuItemDef[])deleteArrayItem(menuItems, j); return true; }
    for (int j = 0; j < n; j++) {
      hp.obam.network.AppContextUIPackage.MenuItemDef mi = menuItems[j];
      // When the name is found in a submenu, that submenu's array is replaced here and _mitems[0]
      // is reset to this level's array, so each caller up the chain reassigns an unchanged array.
      if (mi.menuItems.length > 0 && deleteMenuItem(mi.menuItems, name, _mitems)) {
        mi.menuItems = _mitems[0];
        _mitems[0] = (hp.obam.network.AppContextUIPackage.MenuItemDef[])menuItems;
        return true;
      }
    }
    return false;
  }

/**
 * Search order: top menu, bottom menu, the initial subarea's menu items, subarea names, and then
 * attributes in every subarea. Menu items of the other subareas are not searched.
 */
private boolean deleteBrowserDefItem(hp.obam.network.AppContextUIPackage.BrowserDef browserDef, String itemName)
  {
    hp.obam.network.AppContextUIPackage.MenuItemDef[][] _mitems = new hp.obam.network.AppContextUIPackage.MenuItemDef[1][];
    if (deleteMenuItem(browserDef.topMenuItems, itemName, _mitems)) { browserDef.topMenuItems = _mitems[0]; return true; }
    if (deleteMenuItem(browserDef.bottomMenuItems, itemName, _mitems)) { browserDef.bottomMenuItems = _mitems[0]; return true; }
    if (deleteMenuItem(browserDef.subareas[browserDef.initialSubarea].menuItems, itemName, _mitems))
      { browserDef.subareas[browserDef.initialSubarea].menuItems = _mitems[0]; return true; }
    SubareaDef[] subareas = browserDef.subareas;
    int n = subareas.length;
    for (int j = 0; j < n; j++) if (subareas[j].name.equals(itemName)) {
      browserDef.subareas = (SubareaDef[])deleteArrayItem(browserDef.subareas, j);
      return true;
    }
    for (int j = 0; j < n; j++) {
      LevelDef[] levelDefs = subareas[j].levels;
      for (LevelDef levelDef : levelDefs) {
        AttributeDef[] _attrDefs = levelDef.attributes;
        for (AttributeDef _attrDef : _attrDefs) {
          if (_attrDef.name.equals(itemName)) {
            AttributeDef[] attrDefs = _attrDefs.clone();
            // A matching attribute is hidden rather than removed: it becomes private and drops out
            // of both the column order and the sort order.
            _attrDef.privateAttr = true;
            _attrDef.column = 0;
            _attrDef.sortPriority = 0;
            fixColumnNumbering(attrDefs);
            fixSortPriorities(attrDefs);
            return true;
          }
        }
      }
    }
    return false;
  }

public void preDeleteBrowserItem(int appHandle, String browserName, String itemName) throws ExceptionContainer
  {
    try {
      AppContext app = (AppContext)lookup(appHandle);
      // An empty browser name means every browser definition is searched, stopping at the first
      // one that holds the item.
      if (browserName.equals("")) {
        ComponentDef[] browserDefs = app.getBrowserDefs();
        for (ComponentDef def : browserDefs) if (deleteBrowserDefItem(def.def.browser(), itemName)) return;
      }
      else {
        // Only definitions can be edited. A browser that already exists is rejected, because
        // changing its definition would not affect it.
        if (app.findBrowser(browserName) != null) throw new IllegalStateException();
        ComponentDef compDef = app.findBrowserDef(browserName);
        if (compDef == null) throw new BrowserNotFoundException(browserName);
        if (deleteBrowserDefItem(compDef.def.browser(), itemName)) return;
      }
      // the item was not found in the given browser(s)
      throw new AttributeNotFoundException();
    } catch (Throwable t) { throw new ExceptionContainer(ObamDataHelper.getBytes(t)); }
  }

private void initAppContext(AppContext obamApp, String corbaName, Locale locale, UserPreferences userPrefs, UiDef uiDef)
  {
    obamApp.setIconPath(uiDef.iconPath);
    obamApp.setInitialBrowser(uiDef.initialBrowser);
    obamApp.setInitialDialog(uiDef.initialDialog);
    obamApp.setHelpDirectory(uiDef.helpDir);
    obamApp.setUserPreferences(userPrefs);
    obamApp.setExtensionComponentPath(uiDef.extensionComponentPath);
    obamApp.setHostname(corbaName);
    obamApp.setLocale(locale);
    obamApp.setHostnameInWindowTitle(uiDef.hostnameInWinTitle);
    // Version and the global format strings are set only when non-empty, so an empty value leaves
    // the AppContext setting untouched.
    if (uiDef.version != null && uiDef.version.length() > 0) obamApp.setVersion(uiDef.version);
    if (uiDef.globalFormat != null && uiDef.globalFormat.length() > 0) obamApp.setGlobalFormat(uiDef.globalFormat);
    if (uiDef.globalFormatHelp != null && uiDef.globalFormatHelp.length() > 0) obamApp.setGlobalFormatMsg(uiDef.globalFormatHelp);
    for (int i = 0; i < uiDef.browsers.length; i++) obamApp.addBrowserDef(uiDef.browsers[i]);
    // add task dialogs
    for (int i = 0; i < uiDef.dialogs.length; i++) obamApp.addTaskDialogDef(uiDef.dialogs[i]);
  }

private java.awt.Window getParentWindow(AppContext app, int handle, int type) throws ComponentInfoNotFoundException
  {
    java.awt.Window window = null;
    // A handle of -1 means no parent. A component of the application's own type never serves as a
    // parent window, so null is returned in both cases.
    if (handle != -1 && type != app.getType()) {
      Object obj = AppContext.getComponentInfo(type).getUIServerImpl().lookup(handle);
      if (obj instanceof java.awt.Window) window = (java.awt.Window)obj;
    }
    return window;
  }

private java.awt.Frame getParentFrame(AppContext app, int handle, int type) throws ComponentInfoNotFoundException
  {
    java.awt.Frame frame = null;
    if (handle != -1) {
      Object obj = AppContext.getComponentInfo(type).getUIServerImpl().lookup(handle);
      if (obj instanceof java.awt.Frame) frame = (java.awt.Frame)obj;
      else if (obj instanceof java.awt.Dialog && ((java.awt.Dialog)obj).getParent() instanceof java.awt.Frame)
        frame = (java.awt.Frame)((java.awt.Dialog)obj).getParent();
    }
    return frame;
  }

private static SortComparator sortByColumn = new SortComparator()
  {
    public int compare(Object o1, Object o2)
      { int x = ((AttributeDef)o1).column; int y = ((AttributeDef)o2).column; return x < y ? -1 : x > y ? 1 : 0; }
  };

private static SortComparator sortBySortPriority = new SortComparator()
  {
    public int compare(Object o1, Object o2)
      { int x = ((AttributeDef)o1).sortPriority; int y = ((AttributeDef)o2).sortPriority; return x < y ? -1 : x > y ? 1 : 0; }
  };

}
