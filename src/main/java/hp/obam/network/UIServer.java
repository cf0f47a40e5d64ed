/*
 * Base RMI interface with one call that exchanges arrays of byte arrays with a peer, tagged by an
 * object type string.
 */
package hp.obam.network;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UIServer extends Remote {
  byte[][] UISendData(int peer_id, String object_type, byte[][] msg) throws UIException, RemoteException;
}
