/*
 * Declares remote get and set pairs for a text edit's label and contents, each keyed by peer_id
 * and able to throw ExceptionContainer or RemoteException.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface TextEditUI extends SelectorUI { 

  void setLabel (int peer_id, String label) throws ExceptionContainer, RemoteException;

  String getLabel (int peer_id) throws ExceptionContainer, RemoteException;

  void setContents (int peer_id, String contents) throws ExceptionContainer, RemoteException;

  String getContents (int peer_id) throws ExceptionContainer, RemoteException;
}
