/*
 * Declares remote operations on an object list that is named by peer_id. Add, remove and modify
 * each pass one ObjectNode, synchronize passes an array of them, and destroy passes only the id.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface ObjectListUI extends UIServer {
  void objectListAdd (int peer_id, ObjectNode node) throws UIException, RemoteException;
  void objectListRemove (int peer_id, ObjectNode node) throws UIException, RemoteException;
  void objectListModify (int peer_id, ObjectNode node) throws UIException, RemoteException;
  void objectListDestroy (int peer_id) throws UIException, RemoteException;
  /**
   * Unlike the other methods here, it declares ExceptionContainer rather than UIException.
   */
  void objectListSynchronize (int peer_id, ObjectNode node[]) throws ExceptionContainer, RemoteException;
}
