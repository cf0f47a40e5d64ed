/*
 * Remote callback contract for an add-on list: on top of the selection-list callbacks it adds add,
 * modify and remove hooks, each taking a handle and an item name and returning an int.
 */
package hp.obam.network;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface AddonListCB extends SelectionListCB
{
    /**
     * The ids 1 to 3 pair in order with addCB, modifyCB and removeCB.
     */
    public static final int ADD_CALLBACK_ID = 1;
    public static final int MODIFY_CALLBACK_ID = 2;
    public static final int REMOVE_CALLBACK_ID = 3;
    
    public int addCB(int handle, String name) throws ExceptionContainer, RemoteException;
    
    public int modifyCB(int handle, String name) throws ExceptionContainer, RemoteException;
   
    public int removeCB(int handle, String name) throws ExceptionContainer, RemoteException;
}
