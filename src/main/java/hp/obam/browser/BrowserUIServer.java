/*
 * Exposes the browser UI operations as an RMI remote object implementing BrowserUI. Every method
 * passes its arguments unchanged to a BrowserUIImpl and returns that method's result. Browser
 * lookup, the work itself and exception wrapping all happen in the implementation. This class adds
 * no checks of its own and keeps no state besides the impl reference.
 */
package hp.obam.browser;

import hp.obam.network.BrowserUI;
import hp.obam.network.BrowserUIPackage.Location;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

public class BrowserUIServer extends RemoteServer implements BrowserUI
{
    /**
     * Public, and created once in the constructor. Every call on this server goes to this one
     * instance, so code that replaces it redirects all remote calls.
     */
    public BrowserUIImpl	impl;

    public BrowserUIServer()
    {
	// Each server owns its own BrowserUIImpl; browsers are still found through the handle that
	// each call supplies.
	impl = new BrowserUIImpl();
    }

    public String resolveFieldVariables(int handle, String string) throws ExceptionContainer
    {
	return impl.resolveFieldVariables(handle, string);
    }

    public void invoke(int handle, boolean forceSyncOnly) throws ExceptionContainer
    {
	impl.invoke(handle, forceSyncOnly);
    }

    /**
     * exitCode reaches BrowserUIImpl.exit, which passes the browser 2 for forceExit and 0
     * otherwise.
     */
    public void exit(int handle, int exitCode, boolean forceExit) throws ExceptionContainer
    {
	impl.exit(handle, exitCode, forceExit);
    }

    public void raise(int handle) throws ExceptionContainer
    {
	impl.raise(handle);
    }

    public String getMenuItemLabel(int handle, String menuName) throws ExceptionContainer
    {
	return impl.getMenuItemLabel(handle, menuName);
    }

    public void setMenuItemLabel(int handle, String menuName, String label) throws ExceptionContainer
    {
	impl.setMenuItemLabel(handle, menuName, label);
    }

    /**
     * Makes the item both visible and enabled in one remote call instead of two.
     */
    public void normalMenuItem(int handle, String menuName) throws ExceptionContainer
    {
	impl.normalMenuItem(handle, menuName);
    }

    public void visibleMenuItem(int handle, String menuName, boolean visible) throws ExceptionContainer
    {
	impl.visibleMenuItem(handle, menuName, visible);
    }

    public void enableMenuItem(int handle, String menuName, boolean enable) throws ExceptionContainer
    {
	impl.enableMenuItem(handle, menuName, enable);
    }

    public boolean getMenuItemRadioState(int handle, String menuName) throws ExceptionContainer
    {
	return impl.getMenuItemRadioState(handle, menuName);
    }

    public void setMenuItemRadioState(int handle, String menuName, boolean state) throws ExceptionContainer
    {
	impl.setMenuItemRadioState(handle, menuName, state);
    }

    public boolean getMenuItemToggleState(int handle, String menuName) throws ExceptionContainer
    {
	return impl.getMenuItemToggleState(handle, menuName);
    }

    public void setMenuItemToggleState(int handle, String menuName, boolean state) throws ExceptionContainer
    {
	impl.setMenuItemToggleState(handle, menuName, state);
    }

    public String getMenuItemState(int handle, String menuName) throws ExceptionContainer
    {
	return impl.getMenuItemState(handle, menuName);
    }

    public void setMenuItemState(int handle, String menuName, String state) throws ExceptionContainer
    {
	impl.setMenuItemState(handle, menuName, state);
    }

    public void setStatusItem(int handle, String itemName, String value) throws ExceptionContainer
    {
	impl.setStatusItem(handle, itemName, value);
    }

    public String getStatusItem(int handle, String itemName) throws ExceptionContainer
    {
	return impl.getStatusItem(handle, itemName);
    }

    public void setSubarea(int handle, String subareaName) throws ExceptionContainer
    {
	impl.setSubarea(handle, subareaName);
    }

    /**
     * The impl falls back to the current object list's subarea when the display list lookup throws
     * IllegalStateException.
     */
    public void setSubareaImage(int handle, String subareaName, String imageName) throws ExceptionContainer
    {
	impl.setSubareaImage(handle, subareaName, imageName);
    }

    /**
     * The result is an obaptor handle for the current object list, not the browser's handle.
     */
    public int getCurrentObjectList(int handle) throws ExceptionContainer
    {
	return impl.getCurrentObjectList(handle);
    }

    public Location getCurrentLocation(int handle) throws ExceptionContainer
    {
	return impl.getCurrentLocation(handle);
    }

    /**
     * The impl retries the path with subareaName in front when the bare path is rejected, then
     * refreshes the node and repositions the browser if needed.
     */
    public void refreshHierarchy(int handle, String subareaName, String path[], String attributeValue) throws ExceptionContainer
    {
	impl.refreshHierarchy(handle, subareaName, path, attributeValue);
    }

    public void refreshObjectList(int handle, boolean brWr, boolean showPending, boolean pack, boolean selectRoot) throws ExceptionContainer
    {
	impl.refreshObjectList(handle, brWr, showPending, pack, selectRoot);
    }

    /**
     * Indices come back sorted by the display list whenever any are selected.
     */
    public int[] getSelectedIndices(int handle) throws ExceptionContainer
    {
	return impl.getSelectedIndices(handle);
    }

    /**
     * An index with no node is reported as an IndexOutOfBoundsException wrapped in
     * ExceptionContainer.
     */
    public void selectObject(int handle, int index) throws ExceptionContainer
    {
	impl.selectObject(handle, index);
    }

    public void setView(int handle, int viewType) throws ExceptionContainer
    {
	impl.setView(handle, viewType);
    }

    public void filter(int handle, String subarea, String level, String attribute, int filterOperator, String filterValue) throws ExceptionContainer
    {
	impl.filter(handle, subarea, level, attribute, filterOperator, filterValue);
    }

    public void visibleAttribute(int handle, String subarea, String level, String attribute, boolean visible) throws ExceptionContainer
    {
	impl.visibleAttribute(handle, subarea, level, attribute, visible);
    }

    public void setTitle(int handle, String title) throws ExceptionContainer
    {
	impl.setTitle(handle, title);
    }

    public void setExitLabel(int handle, String label) throws ExceptionContainer
    {
	impl.setExitLabel(handle, label);
    }

    /**
     * Zero or negative intervals stop icon animation and reset the icons to index 0.
     */
    public void setAnimationInterval(int handle, int interval) throws ExceptionContainer
    {
	impl.setAnimationInterval(handle, interval);
    }

    public void setTransientMessage(int handle, String message) throws ExceptionContainer
    {
	impl.setTransientMessage(handle, message);
    }

    public boolean isVisible(int handle) throws ExceptionContainer
    {
	return impl.isVisible(handle);
    }

    public void setBrowseHierarchyEnabled(int handle, boolean state) throws ExceptionContainer
    {
	impl.setBrowseHierarchyEnabled(handle, state);
    }

    /**
     * This is the only forwarder whose target is inherited from UIServerImpl rather than written
     * in BrowserUIImpl. It reports failures as UIException, not ExceptionContainer, and takes
     * userData where the others take a handle.
     */
    public byte[][] UISendData(int userData, String subareaName, byte byteVectors[][]) throws UIException
    {
	return impl.UISendData(userData, subareaName, byteVectors);
    }
}
