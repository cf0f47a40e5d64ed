/*
 * Remote callback that passes a text edit's peer id and its contents string.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface TextEditCB extends CBServer { 
  int CALLBACK_ID = (int)(0);
  int callback (int peer_id, String contents) throws ExceptionContainer, RemoteException;
}
