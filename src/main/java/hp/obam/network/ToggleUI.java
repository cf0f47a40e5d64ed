/*
 * Declares remote get and set pairs for a toggle's label string and boolean state, each keyed by
 * peer_id.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface ToggleUI extends SelectorUI {

  void setLabel (int peer_id, String label) throws ExceptionContainer, RemoteException;

  String getLabel (int peer_id) throws ExceptionContainer, RemoteException;

  void setState (int peer_id, boolean state) throws ExceptionContainer, RemoteException;

  boolean getState (int peer_id) throws ExceptionContainer, RemoteException;
}
