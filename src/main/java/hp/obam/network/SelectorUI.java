package hp.obam.network;

import java.rmi.RemoteException;

public interface SelectorUI extends UIServer { 
  /**
   * This call lets you set up a selector the %reset variable or any string the user may have
   * set as its reset string.
   */
  void setReset (int peer_id, boolean state) throws UIException, RemoteException;
  boolean getReset (int peer_id) throws UIException, RemoteException;
  void reset (int peer_id) throws UIException, RemoteException;

  /**
   * This call lets you change a selector's optional state.
   */
  void setOptional (int peer_id, boolean state) throws UIException, RemoteException;
  boolean isOptional (int peer_id) throws UIException, RemoteException;

  /**
   * This call lets you change a selector's modified state.
   */
  void setModified (int peer_id, boolean state) throws UIException, RemoteException;
  boolean isModified (int peer_id) throws UIException, RemoteException;

  /**
   * This call lets you change a selector's validated state.
   */
  void setValid (int peer_id, boolean state) throws UIException, RemoteException;
  boolean isValidated (int peer_id) throws UIException, RemoteException;

  /**
   * This call will set a widget's visibility state.
   */
  void setVisible (int peer_id, boolean Visible) throws UIException, RemoteException;
  boolean isVisible (int peer_id) throws UIException, RemoteException;

  /**
   * This call will set a widget's dim state.
   */
  void setDim (int peer_id, boolean dim) throws UIException, RemoteException;
  boolean isDim (int peer_id) throws UIException, RemoteException;

  /**
   * This call will make the widget this height.
   */
  void setHeight (int peer_id, int height, boolean check_group) throws UIException, RemoteException;
  int getHeight (int peer_id, boolean include_margins) throws UIException, RemoteException;

  /**
   * This call will set the keyboard focus to this widget
   */
  void setFocus (int peer_id) throws UIException, RemoteException;
}
