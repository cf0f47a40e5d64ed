/*
 * Remote callback for a push button that is passed the peer id and returns an int.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface PushButtonCB extends CBServer { 

  int CALLBACK_ID = (int)(0);
  int callback (int peer_id) throws CBException, RemoteException;
}
