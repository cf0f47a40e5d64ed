/*
 * Declares remote callbacks for a selection list, one for a plain callback and one for a double
 * click. Each is passed the peer id and an item name string and returns an int.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface SelectionListCB extends CBServer { 

  int CALLBACK_ID = (int)(0);
  int DBCLICK_CALLBACK_ID = (int)(1);
  int callback (int peer_id, String name) throws ExceptionContainer, RemoteException;
  int dbclickCB (int peer_id, String name) throws ExceptionContainer, RemoteException;
}
