/*
 * Adds to SelectorUI only a get and set pair for a label, keyed by peer_id.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface TransferListUI extends SelectorUI { 

  void setLabel (int peer_id, String label) throws ExceptionContainer, RemoteException;
  String getLabel (int peer_id) throws ExceptionContainer, RemoteException;
}
