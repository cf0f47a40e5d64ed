/*
 * Remote callback for a toggle, passed the peer id and a boolean state.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface ToggleCB extends CBServer { 
  int CALLBACK_ID = (int)(0);
  int callback (int peer_id, boolean state) throws CBException, RemoteException;
}
