/*
 * Remote callback contract for a group with entry, back and next hooks, each taking a handle and
 * returning an int; the constants 0 to 2 number these three callbacks in that order.
 */
package hp.obam.network;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface GroupCB extends CBServer
{
    public final static int ENTRY_CALLBACK = 0;
    public final static int BACK_CALLBACK = 1;
    public final static int NEXT_CALLBACK = 2;

    public int entryCallback(int handle) throws CBException, RemoteException;
    public int backCallback(int handle) throws CBException, RemoteException;
    public int nextCallback(int handle) throws CBException, RemoteException;
}
