/*
 * Remote UI contract for a group: the selector operations plus getting and setting its label by
 * handle.
 */
package hp.obam.network;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface GroupUI extends SelectorUI 
{
    public void setLabel(int handle, String value) throws ExceptionContainer, RemoteException;
    public String getLabel(int handle) throws ExceptionContainer, RemoteException;

}
