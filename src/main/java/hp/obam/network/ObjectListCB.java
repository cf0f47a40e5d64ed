/*
 * Declares remote calls that set up an object list and that filter and sort it. Each call may fail
 * with ExceptionContainer or RemoteException, and the two setup calls return an ObjectListData.
 */
package hp.obam.network;

import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.LevelInfo;
import hp.obam.network.ObjectListCBPackage.ObjectListData;

import java.rmi.RemoteException;

public interface ObjectListCB extends CBServer {
  /**
   * Differs from objectListInit in its first two arguments: it takes a task dialog Info and an
   * object list id instead of a peer id and a uid.
   */
  ObjectListData objectListCreateProxyInit (Info taskDialogInfo, int objectListId, String serverName, String machineOID, int invalidModeFlags) throws ExceptionContainer, RemoteException;
  ObjectListData objectListInit (int peer_id, int uid, String serverName, String machineOID, int invalidModeFlags) throws ExceptionContainer, RemoteException;
  int[] objectListFilterAndSort (int peer_id, LevelInfo levelInfo) throws ExceptionContainer, RemoteException;
}
