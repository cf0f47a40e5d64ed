/*
 * Serves remote UI requests against browser windows. Every public method resolves the integer
 * handle to a Browser through lookup, performs one operation on its menus, status line, object
 * lists, display list or window, and returns the result. Any Throwable, including a
 * ClassCastException when the handle does not name a Browser, is caught and rethrown as an
 * ExceptionContainer built from ObamDataHelper.getBytes. The class has no fields of its own. All
 * state lives in the looked-up Browser and in the app context reached through lookupObaptor.
 */
package hp.obam.browser;

import hp.obam.FieldVariable;
import hp.obam.ObamDataHelper;
import hp.obam.UIServerImpl;
import hp.obam.network.BrowserUIPackage.Location;
import hp.obam.network.ExceptionContainer;

public class BrowserUIImpl extends UIServerImpl
{
    public BrowserUIImpl()
    {
    }

    /**
     * Returns whatever FieldVariable.resolveFieldVariables makes of string, with this browser as
     * context.
     */
    public String resolveFieldVariables(int handle, String string) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    return FieldVariable.resolveFieldVariables(browser, string);
	}
	catch (Throwable e)
	{
	    // getBytes turns the caught Throwable into bytes carried by ExceptionContainer, so the
	    // caller receives the original exception only in that encoded form.
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void invoke(int handle, boolean forceSyncOnly) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.invoke(forceSyncOnly);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void exit(int handle, int exitCode, boolean forceExit) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // The browser's exit receives 2 when forceExit is set and 0 otherwise.
	    browser.exit(forceExit? 2: 0);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void raise(int handle) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.toFront();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public String getMenuItemLabel(int handle, String menuName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // If getMenuItem yields null for a name, the resulting NullPointerException goes back
	    // inside the ExceptionContainer like any other failure.
	    return browser.getMenuItem(menuName).getLabel();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setMenuItemLabel(int handle, String menuName, String label) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.getMenuItem(menuName).setLabel(label);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    /**
     * Returns an item to its normal state by making it both visible and enabled; visibleMenuItem
     * and enableMenuItem each change only one of the two.
     */
    public void normalMenuItem(int handle, String menuName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    BrowserMenuComponent	menuComponent;

	    browser = (Browser) lookup(handle);

	    menuComponent = browser.getMenuItem(menuName);
	    menuComponent.setVisible(true);
	    menuComponent.setEnabled(true);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void visibleMenuItem(int handle, String menuName, boolean visible) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.getMenuItem(menuName).setVisible(visible);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void enableMenuItem(int handle, String menuName, boolean enable) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.getMenuItem(menuName).setEnabled(enable);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public boolean getMenuItemRadioState(int handle, String menuName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // The named item must be a BrowserMenuItemRadio; any other kind fails the cast and is
	    // reported as a ClassCastException. The toggle and state accessors below follow the same
	    // rule with their own classes.
	    return ((BrowserMenuItemRadio) browser.getMenuItem(menuName)).getState();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setMenuItemRadioState(int handle, String menuName, boolean state) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    ((BrowserMenuItemRadio) browser.getMenuItem(menuName)).setState(state);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public boolean getMenuItemToggleState(int handle, String menuName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    return ((BrowserMenuItemToggle) browser.getMenuItem(menuName)).getState();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setMenuItemToggleState(int handle, String menuName, boolean state) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    ((BrowserMenuItemToggle) browser.getMenuItem(menuName)).setState(state);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public String getMenuItemState(int handle, String menuName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // Multi-state items report their current state as a string, and setMenuItemState takes the
	    // same form.
	    return ((BrowserMenuItemState) browser.getMenuItem(menuName)).getCurrentState();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setMenuItemState(int handle, String menuName, String state) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    ((BrowserMenuItemState) browser.getMenuItem(menuName)).setCurrentState(state);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    /**
     * Writes value into the status line item found by itemName; getStatusItem reads the same item
     * back.
     */
    public void setStatusItem(int handle, String itemName, String value) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.getStatusLineItem(itemName).setValue(value);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public String getStatusItem(int handle, String itemName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    return browser.getStatusLineItem(itemName).getValue();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setSubarea(int handle, String subareaName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    SubareaList			subareaList;
	    ObjectListBase		subarea;

	    browser = (Browser) lookup(handle);
	    // The root object list is cast to SubareaList. Navigating to the found subarea's path
	    // makes that subarea the browser's current location.
	    subareaList = (SubareaList) browser.getRootObjectList();
	    subarea = subareaList.findSubarea(subareaName);

	    browser.setCurrentPath(subarea.getPath());
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setSubareaImage(int handle, String subareaName, String imageName) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    Subarea			subarea;

	    browser = (Browser) lookup(handle);
	    try
	    {
		DisplayList	displayList;

		// The subarea is first looked up by name in the display list. If that throws
		// IllegalStateException, the current object list's subarea is used instead, and
		// subareaName plays no part.
		displayList = browser.getDisplayList();
		subarea = displayList.findSubarea(subareaName);
	    }
	    catch (IllegalStateException ise0)
	    {
		ObjectListBase	objectList;

		objectList = browser.getCurrentObjectList();
		subarea = objectList.getSubarea();
	    }
	    // The image comes from the image manager of the app context that belongs to the obaptor
	    // registered under the same handle.
	    subarea.setStatusImage(lookupObaptor(handle).getAppContext().getImageManager().getImage(imageName));
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public int getCurrentObjectList(int handle) throws ExceptionContainer
    {
	try
	{
	    Browser				browser;

	    browser = (Browser) lookup(handle);
	    // Returns a handle, not the list: the current object list is mapped to its obaptor in the
	    // app context, and that obaptor's handle goes back to the caller.
	    return lookupObaptor(handle).getAppContext().findObaptor(browser.getCurrentObjectList()).getHandle();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public Location getCurrentLocation(int handle) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    ObjectListBase		objectList;
	    Level			level;
	    Location			location;

	    browser = (Browser) lookup(handle);
	    objectList = browser.getCurrentObjectList();
	    location = new Location();
	    // Location is filled from the current object list: subarea and level names, the list key
	    // cast to String (a non-String key fails with ClassCastException), and isPointer set when
	    // the level's key attribute is an AttributePointer.
	    location.subareaName = objectList.getSubarea().getName();
	    level = objectList.getLevel();
	    location.levelName = level.getName();
	    location.attributeValue = (String) objectList.getKey();
	    location.isPointer = level.getKeyAttribute() instanceof AttributePointer;
	    return location;
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    /**
     * Refreshes one node of the hierarchy and keeps the browser on a resolvable path. The node is
     * resolved, a one-shot listener is attached, and only then does doInitialize start the reload.
     * If doInitialize fires its change event before returning, a listener added afterwards would
     * miss it.
     */
    public void refreshHierarchy(int handle, String subareaName, String path[], String attributeValue) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    ObjectNodePath		currentPath;
	    ObjectListBase		objectList;

	    // An empty attributeValue is treated as null, both for the lookup and for the saved path.
	    if((attributeValue != null) && (attributeValue.length() == 0))
		attributeValue = null;

	    browser = (Browser) lookup(handle);

	    // The current path is captured before the refresh so that the listener can test it
	    // afterwards.
	    currentPath = browser.getCurrentPath();
	    try
	    {
		// The node is resolved relative to the current object list and cast to ObjectList. A
		// BadPathException here leads to one retry below; a BadPathException from the retry
		// reaches the outer catch.
		objectList = (ObjectList) browser.getCurrentObjectList().getNode(new ObjectNodePath(path, attributeValue));
	    }
	    catch (BadPathException bpe)
	    {
		String		p[];

		// retry with the path prefixed by the subarea name
		p = new String[path.length + 1];
		p[0] = subareaName;
		// For example, path {"a","b"} with subareaName "S" becomes {"S","a","b"}. path is then
		// replaced so that avatarPath matches the node actually found.
		System.arraycopy(path, 0, p, 1, path.length);
		objectList = (ObjectList) browser.getCurrentObjectList().getNode(new ObjectNodePath(p, attributeValue));
		path = p;
	    }
	    // Final copies let the anonymous listener read these values after this method has
	    // returned.
	    final ObjectListBase	avatar = objectList;
	    final ObjectNodePath	avatarPath = new ObjectNodePath(path, attributeValue);
	    final ObjectNodePath	realPath = currentPath;
	    objectList.addObjectListConsumerListener(
		new ObjectListConsumerListener()
		{
		    public void objectListChanging(ObjectListConsumerEvent event)
		    {
		    }

		    public void objectListChanged(ObjectListConsumerEvent event)
		    {
			try
			{
			    // If the previously current path no longer resolves from the refreshed node, the
			    // browser moves to the refreshed node's own path. If that also fails, the browser
			    // is left where it is.
			    avatar.getNode(realPath);
			}
			catch (BadPathException bpe)
			{
			    try
			    {
				browser.setCurrentPath(avatarPath);
			    }
			    catch (BadPathException bpe2)
			    {
				// all is lost
			    }
			}
			// Removing itself here makes the listener act on a single change only.
			avatar.removeObjectListConsumerListener(this);
		    }
		});
	    objectList.doInitialize();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void refreshObjectList(int handle, boolean brWr, boolean showPending, boolean pack, boolean selectRoot) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    ObjectListBase		objectList;

	    browser = (Browser) lookup(handle);

	    // selectRoot navigates to the empty path, the root, with showPending passed on. Otherwise
	    // the current list is reinitialized in place with showPending and two false flags.
	    if(selectRoot)
	    {
		browser.setCurrentPath(new ObjectNodePath(), showPending);
	    }
	    else
	    {
		objectList = browser.getCurrentObjectList();
		objectList.doInitialize(showPending, false, false);
	    }
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public int[] getSelectedIndices(int handle) throws ExceptionContainer
    {
	try
	{
	    Browser				browser;
	    int					i[];

	    browser = (Browser) lookup(handle);

	    // A non-empty selection is sorted by the display list before it is returned; an empty
	    // array is returned as it is, without calling sortIndices.
	    i = browser.getSelectedList().getSelectedIndices();
	    if(i.length > 0)
		i = browser.getDisplayList().sortIndices(i);
	    return i;
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void selectObject(int handle, int index) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    ObjectNode			node;

	    browser = (Browser) lookup(handle);

	    // A null node for index becomes an IndexOutOfBoundsException; for example, index 7 gives
	    // the message "index = 7". A found node is added to the browser's selected list.
	    if((node = browser.getCurrentObjectList().getNode(index)) == null)
		throw new IndexOutOfBoundsException("index = " + index);

	    browser.getSelectedList().add(node);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setView(int handle, int viewType) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // The numeric viewType is turned into a view name by Browser.viewNameFromType before the
	    // view is switched.
	    browser.changeObjectListView(Browser.viewNameFromType(viewType));
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void filter(int handle, String subarea, String level, String attribute, int filterOperator, String filterValue) throws ExceptionContainer
    {
	try
	{

	    Browser			browser;
	    DisplayList			displayList;
	    Attribute			attr;

	    browser = (Browser) lookup(handle);

	    displayList = browser.getDisplayList();
	    // The attribute is found through subarea, then level, then attribute name in the display
	    // list. A null attribute raises AttributeNotFoundException. Otherwise the new operator and
	    // value are set, and then fireListChanged is called.
	    attr = displayList.findSubarea(subarea).findLevel(level).findAttribute(attribute);
	    if(attr == null)
		throw new AttributeNotFoundException(attribute);

	    attr.setFilterOp(filterOperator);
	    attr.setFilterVal(filterValue);
	    displayList.fireListChanged();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void visibleAttribute(int handle, String subarea, String level, String attribute, boolean visible) throws ExceptionContainer
    {
	try
	{

	    Browser			browser;
	    DisplayList			displayList;
	    Attribute			attr;

	    browser = (Browser) lookup(handle);

	    displayList = browser.getDisplayList();
	    attr = displayList.findSubarea(subarea).findLevel(level).findAttribute(attribute);
	    if(attr == null)
		throw new AttributeNotFoundException(attribute);

	    // The visible flag is stored inverted as the attribute's disabled flag, then announced
	    // with fireListChanged, as filter does.
	    attr.setDisabled(!visible);
	    displayList.fireListChanged();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setTitle(int handle, String title) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.setTitle(title);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setExitLabel(int handle, String label) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);
	    // The exit entry is the menu item registered as "__FileExit".
	    browser.getMenuItem("__FileExit").setLabel(label);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setAnimationInterval(int handle, int interval) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;
	    DisplayList			displayList;
	    ObjectListBase		objectList;

	    browser = (Browser) lookup(handle);
	    displayList = browser.getDisplayList();

	    objectList = displayList.getObjectList();
	    // The update is bracketed by onObjectListChanging and onObjectListRefreshNoSort on the
	    // display list's object list. The interval is set on both that list's subarea and the
	    // display list's subarea.
	    objectList.onObjectListChanging();
	    objectList.getSubarea().setAnimationInterval(interval);
	    displayList.getSubarea().setAnimationInterval(interval);
	    // Any interval of zero or less turns animation off: the level and subarea icons are reset
	    // to index 0 and the display list gets 0. A value of -5 is therefore stored as 0 there,
	    // while both subareas keep the -5 set above.
	    if(interval <= 0)
	    {
		Icon.setIndex(displayList.getLevel().getIcons(), 0);
		Icon.setIndex(displayList.getSubarea().getIcons(), 0);
		displayList.setAnimationInterval(0);
	    }
	    else
		displayList.setAnimationInterval(interval);
	    objectList.onObjectListRefreshNoSort();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }
    
    public void setTransientMessage(int handle, String message) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    browser.setTransientMessage(message);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public boolean isVisible(int handle) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // Reports the browser window's own visibility, not that of any menu item.
	    return browser.isVisible();
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }

    public void setBrowseHierarchyEnabled(int handle, boolean state) throws ExceptionContainer
    {
	try
	{
	    Browser			browser;

	    browser = (Browser) lookup(handle);

	    // The enabled state is kept by the Browser; this class stores nothing.
	    browser.setBrowseHierarchyEnabled(state);
	}
	catch (Throwable e)
	{
	    throw new ExceptionContainer(ObamDataHelper.getBytes(e));
	}
    }
}
