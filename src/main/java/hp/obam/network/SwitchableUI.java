/*
 * Adds to GroupUI one remote call that sets a group by name for a peer.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface SwitchableUI extends GroupUI { 

  void setGroup (int peer_id, String group_name) throws UIException, RemoteException;
}
