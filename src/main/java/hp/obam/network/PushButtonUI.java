package hp.obam.network;

import java.rmi.RemoteException;

public interface PushButtonUI extends SelectorUI { 

  void setLabel (int peer_id, String label) throws ExceptionContainer, RemoteException;

  String getLabel (int peer_id) throws ExceptionContainer, RemoteException;

  /**
   * If you want a pixmap put on the button, call this member.
   * The string is a comma-separated list of the pixmap directories that the UIServer should
   * look in to find the pixmap.
   */

  void setImage (int peer_id, String pixmap_names) throws ExceptionContainer, RemoteException;
}
