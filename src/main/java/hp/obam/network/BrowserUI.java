/*
 * Remote UI contract for a browser window; every method takes an int handle first. It covers
 * invoking, raising and exiting the window, menu and status items addressed by name, subareas and
 * their images, the hierarchy and object list with refresh, selection, view, filtering and visible
 * attributes, and title, exit label, animation interval and transient messages.
 */
package hp.obam.network;

import hp.obam.network.BrowserUIPackage.Location;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface BrowserUI extends UIServer
{
    /**
     * The resolved text comes back as the return value; a Java String argument cannot be altered
     * by the call.
     */
    public String resolveFieldVariables(int handle, String input) throws ExceptionContainer, RemoteException;
    public void invoke(int handle, boolean status) throws ExceptionContainer, RemoteException;
    public void exit(int handle, int exitCode, boolean rem) throws ExceptionContainer, RemoteException;
    public void raise(int handle) throws ExceptionContainer, RemoteException;

    /**
     * Label, visibility, enabled, radio and toggle state each have their own accessor;
     * normalMenuItem takes only the name.
     */
    public String getMenuItemLabel(int handle, String name) throws ExceptionContainer, RemoteException;
    public void setMenuItemLabel(int handle, String name, String label) throws ExceptionContainer, RemoteException;
    public void normalMenuItem(int handle, String name) throws ExceptionContainer, RemoteException;
    public void visibleMenuItem(int handle, String name, boolean state) throws ExceptionContainer, RemoteException; 
    public void enableMenuItem(int handle, String name,boolean state) throws ExceptionContainer, RemoteException;
    public boolean getMenuItemRadioState(int handle, String name) throws ExceptionContainer, RemoteException;
    public void setMenuItemRadioState(int handle, String name, boolean state) throws ExceptionContainer, RemoteException;
    public boolean getMenuItemToggleState(int handle, String name) throws ExceptionContainer, RemoteException;
    public void setMenuItemToggleState(int handle, String name,boolean state) throws ExceptionContainer, RemoteException;

    /**
     * Alongside the typed accessors, a menu item's state can also be read and written as a string.
     */
    public String getMenuItemState(int handle, String name) throws ExceptionContainer, RemoteException;
    public void setMenuItemState(int handle, String name, String state) throws ExceptionContainer, RemoteException;    
    public void setStatusItem(int handle, String item, String text) throws ExceptionContainer, RemoteException;
    public String getStatusItem(int handle, String name) throws ExceptionContainer, RemoteException;
    public void setSubarea(int handle, String subarea) throws ExceptionContainer, RemoteException;
    public void setSubareaImage(int handle, String subArea, String image) throws ExceptionContainer, RemoteException;
    
    /**
     * The current object list comes back as an int, whereas the current location is returned as a
     * Location value.
     */
    public int getCurrentObjectList(int handle) throws ExceptionContainer, RemoteException;
    public Location getCurrentLocation(int handle) throws ExceptionContainer, RemoteException;
    public void refreshHierarchy(int handle, String currPath, String[] flavorDefaults, String view) throws ExceptionContainer, RemoteException;
    /**
     * Four separate flags shape the refresh, so each call must pass all of them.
     */
    public void refreshObjectList(int handle, boolean refreshing, boolean requery, boolean full, boolean preserve) throws ExceptionContainer, RemoteException;
    /**
     * Selection is reported as int positions, the same kind of value selectObject takes.
     */
    public int[] getSelectedIndices(int handle) throws ExceptionContainer, RemoteException;
    public void selectObject(int handle, int pos) throws ExceptionContainer, RemoteException;    
    public void setView(int handle, int viewType) throws ExceptionContainer, RemoteException;
    /**
     * values travels as one String, with its count passed separately as argCount.
     */
    public void filter(int handle, String filterName, String attribute, String operator, 
			int argCount, String values) throws ExceptionContainer, RemoteException;
    public void visibleAttribute(int handle, String filterName, String attribute, String operator, boolean visible) throws ExceptionContainer, RemoteException;
  
    public void setTitle(int handle, String title) throws ExceptionContainer, RemoteException;
    public void setExitLabel(int handle, String label) throws ExceptionContainer, RemoteException;
    public void setAnimationInterval(int handle, int anim) throws ExceptionContainer, RemoteException;
    public void setTransientMessage(int handle, String msg) throws ExceptionContainer, RemoteException;

    public boolean isVisible(int handle) throws ExceptionContainer, RemoteException;

    public void setBrowseHierarchyEnabled(int handle, boolean value) throws ExceptionContainer, RemoteException;
}
