/*
 * Remote UI contract for an application context. newApp opens a session from credentials, a UI
 * definition, preference and locale bytes and network server bindings, and returns a UIServerInfo.
 * Apart from newApp and ping, each method takes an int handle as its first argument. The rest
 * drive running and stopping, help and URL display, browser launch, task, print, error, info and
 * confirm dialogs, component printing, and table view and label settings.
 */
package hp.obam.network;

import hp.obam.network.AppContextUIPackage.NetworkServerBinding;
import hp.obam.network.AppContextUIPackage.UIServerInfo;
import hp.obam.network.AppContextUIPackage.UiDef;

import java.rmi.RemoteException;

public interface AppContextUI extends UIServer
{
     public static final int SEL_DIMENSION_SPLAT =0;
     public static final String TABLE = "__Table";

     public UIServerInfo newApp(String username, String password, UiDef uiDefinition, byte[] userPreferences, byte[] localeInfo, NetworkServerBinding [] serverBindings) throws ExceptionContainer, RemoteException;

     public void run(int handle) throws ExceptionContainer, RemoteException;
     public boolean ping() throws RemoteException;
     public void stop(int handle) throws ExceptionContainer, RemoteException;

     public void showHelp(int handle, int mgrHandle, int mode, String addr) throws ExceptionContainer, RemoteException;
     public void showURL(int handle, int mgrHandle, int mode,String addr, String wName) throws ExceptionContainer, RemoteException;
     public void invokeBrowser(int handle, String arg, boolean blocking) throws ExceptionContainer, RemoteException;

     /**
      * Unlike the other dialog calls, this one returns an int; mode, timeOut and displayErrorMsg
      * are passed as plain values.
      */
     public int invokeTaskDialog(int handle, String uiName, int mode, int timeOut,boolean displayErrorMsg) throws ExceptionContainer, RemoteException;
     public void invokePrintDialog(int handle, int printerHandle, int fileFormat, String[] txtArray) throws ExceptionContainer, RemoteException;
     public void printComponent(int handle, int printerHandle, int mode, int orientation, int pageResolution) throws ExceptionContainer, RemoteException;
     public void invokeErrorDialog(int handle, int mgrHandle, int mode,String uiTitle, String errMsg) throws ExceptionContainer, RemoteException;
     public void invokeInfoDialog(int handle, int mgrHandle, int mode,String uiTitle, String infoMsg) throws ExceptionContainer, RemoteException;
     /**
      * The only dialog call that returns a boolean; isYes travels as its own flag beside the title
      * and message.
      */
     public boolean invokeConfirmDialog(int handle, int mgrHandle, int mode, boolean isYes,String uiTitle, String confirmMsg) throws ExceptionContainer, RemoteException;

     public void setDefaultView(int handle, String tableName, int viewType) throws ExceptionContainer, RemoteException;
     
     public void setExitLabel(int handle, String uiName, String newLabel)throws ExceptionContainer, RemoteException;
	public void preDeleteBrowserItem(int handle, String uiName, String cancelLabel) throws ExceptionContainer, RemoteException;
}
