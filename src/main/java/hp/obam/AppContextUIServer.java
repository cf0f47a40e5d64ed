package hp.obam;

import hp.obam.network.AppContextUI;
import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/** 
  * Implementation of the AppContextUI interface.
  */
public class AppContextUIServer extends RemoteServer implements AppContextUI
{

public AppContextUIImpl impl = new AppContextUIImpl();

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
  { return impl.newApp(corbaName, hostname, uiDef, userPrefsData, propsData, refs); }

/**
  * Run the user interface for this application.
  * @param handle handle to an AppContext object.
  */
public void run(int handle) throws ExceptionContainer
  { impl.run(handle); }

public boolean ping()
  { return impl.ping(); }

/**
  * Stop the UI for this application.
  * @param handle handle to an AppContext object.
  */
public void stop(int handle) throws ExceptionContainer
  { impl.stop(handle); }

/**
  * Bring up the Help window.
  * @param handle handle to AppContext object.
  * @param componentHandle handle to Component object that is requesting help.
  * @param componentType the type of component that is requesting help.
  * @param id String Help ID to request.
  */
public void showHelp(int handle, int componentHandle, int componentType, String id) throws ExceptionContainer
  { impl.showHelp(handle, componentHandle, componentType, id); }

/**
  * Bring up a document in a web browser.
  * @param handle handle to AppContext object.
  * @param componentHandle handle to Component object that is requesting the document.
  * @param componentType the type of component that is requesting the document.
  * @param url the document to show.
  * @param params additional parameters.
  */
public void showURL(int handle, int componentHandle, int componentType, String url, String params) throws ExceptionContainer
  { impl.showURL(handle, componentHandle, componentType, url, params); }

/**
  * Tell AppContext to bring up a browser.
  * @param handle handle to AppContext object.
  * @param browserName string, name of browser to display
  */
public void invokeBrowser(int handle, String browserName, boolean atStartup) throws ExceptionContainer
  { impl.invokeBrowser(handle, browserName, atStartup); }

/**
  * Tell AppContext to bring up a task dialog.
  * @param handle handle to AppContext object.
  * @param dialogName string, name of dialog to display
  */
public int invokeTaskDialog(int handle, String dialogName, int componentHandle, int componentType, boolean inInitialDef) throws ExceptionContainer
  { return impl.invokeTaskDialog(handle, dialogName, componentHandle, componentType, inInitialDef); }

/**
  * Bring up a printing dialog.
  * @param handle handle to AppContext object.
  */
public void invokePrintDialog(int handle, int componentHandle, int componentType, String[] papers) throws ExceptionContainer
  { impl.invokePrintDialog(handle, componentHandle, componentType, papers); }

/**
  * Print the given component.
  * @param handle handle to AppContext object.
  */
public void printComponent(int handle, int parentHandle, int parentType, int componentHandle, int componentType) throws ExceptionContainer
  { impl.printComponent(handle, parentHandle, parentType, componentHandle, componentType); }

/**
  * Tell AppContext to bring up an Error Dialog.
  * @param handle handle to AppContext object.
  * @param title the title of the message dialog.
  * @param msg the message string.
  */
public void invokeErrorDialog(int handle, int componentHandle, int componentType, String title, String msg) throws ExceptionContainer
  { impl.invokeErrorDialog(handle, componentHandle, componentType, title, msg); }

/**
  * Tell AppContext to bring up an Info Dialog.
  * @param handle handle to AppContext object.
  * @param title the title of the message dialog.
  * @param msg the message string.
  */
public void invokeInfoDialog(int handle, int componentHandle, int componentType, String title, String msg) throws ExceptionContainer
  { impl.invokeInfoDialog(handle, componentHandle, componentType, title, msg); }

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
  { return impl.invokeConfirmDialog(handle, componentHandle, componentType, initialConfirm, title, msg); }

/**
  * Set the default view of the named browser.
  * @param handle context id
  * @param name the browser name.
  * @param browserType the view to use.
  */
public void setDefaultView(int handle, String name, int browserType) throws ExceptionContainer
  { impl.setDefaultView(handle, name, browserType); }

/**
  * Set the label of the Exit menu item to the given label.
  * @param handle context id
  * @param browserName the name of the browser.
  * @param label the new label
  */
public void setExitLabel(int handle, String browserName, String label) throws ExceptionContainer
  { impl.setExitLabel(handle, browserName, label); }

public void preDeleteBrowserItem(int appHandle, String browserName, String itemName) throws ExceptionContainer
  { impl.preDeleteBrowserItem(appHandle, browserName, itemName); }

public Object lookup(int handle)
  { return impl.lookup(handle); }

public Obaptor lookupObaptor(int handle)
  { return impl.lookupObaptor(handle); }

public byte[][] UISendData(int viewHandle, String method, byte[][] args) throws UIException
  { return impl.UISendData(viewHandle, method, args); }
}
