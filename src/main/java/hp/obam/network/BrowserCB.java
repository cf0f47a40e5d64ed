/*
 * Remote callback contract for a browser: screen entry and exit hooks, subarea entry, select and
 * help-select hooks, and a menu item hook given a proxy name and index. The constants number these
 * callbacks and size an id field.
 */
package hp.obam.network;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface BrowserCB extends CBServer
{

    public final static int SCREEN_ENTRY = 0;
    public final static int SCREEN_EXIT = 1; 
    public final static int SUBAREA_ENTRY = 2; 
    public final static int SELECT = 3; 
    public final static int HELP_SELECT = 4;
    /**
     * Width and mask agree: 0xff keeps exactly the 8 low bits, so a masked id lies in 0 to 255.
     */
    public final static int ID_FIELD_WIDTH = 8;
    public final static int ID_FIELD_MASK = 0xff;
    /**
     * Screen callbacks are codes 0 and 1, count 2; subarea callbacks start at 2 and with count 3
     * cover codes 2, 3 and 4, ending at HELP_SELECT.
     */
    public final static int BROWSER_CALLBACK_COUNT = 2;
    public final static int SUBAREA_CALLBACK_COUNT = 3;
    public final static int FIRST_SUBAREA_CALLBACK = 2;  //SUBAREA_ENTRY

    public boolean entryCallback(int handle, int code) throws CBException, RemoteException;
    public boolean exitCallback(int handle, int code) throws CBException, RemoteException;

    public boolean subareaEntryCallback(int handle,int code) throws CBException, RemoteException;
    public void subareaSelectCallback(int handle, int code) throws CBException, RemoteException;
    public String subareaHelpSelectCallback(int handle, String filePath, int stringSetID) throws CBException, RemoteException;

    public boolean menuItemCallback(int handle, String proxyName, int index) throws CBException, RemoteException;

}
