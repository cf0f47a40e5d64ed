package hp.obam.network;

import java.rmi.RemoteException;

public interface TaskDialogUI extends UIServer {

  // Status bits returned by invoke()
  static final int TD_NOT_SHOWING = (int)(0);

  static final int TD_SHOWING = (int)(1);

  //If the task dialog was already up, returns that the dialog was already up and did nothing
  static final int TD_ALREADY_SHOWING = (int)(2);

  //Indicates that a modal invocation has completed; the UIServer has exited the dialog in some way.
  //The second part of the mask indicates what button was pressed within the dialog.
  static final int TD_COMPLETED = (int)(4);
  static final int TD_OK_PRESSED = (int)(8);
  static final int TD_CLOSE_PRESSED = (int)(16);
  static final int TD_CANCELLED = (int)(32);
  static final int TD_SUCCESSFUL_APPLY = (int)(64);
  static final int TD_VETO_REFRESH = (int)(128);

  /**
   * Invoke the task dialog for modal or non-modal operation.
   */
  int invoke (int peer_id, int flags, boolean modal) throws ExceptionContainer, RemoteException; 

  void dismiss (int peer_id) throws ExceptionContainer, RemoteException;

  /**
  Reset the task dialog to its initial state.
  */
  void reset (int peer_id) throws ExceptionContainer, RemoteException;

  // It's ok to raise a not shown dialog.
  void raise (int peer_id) throws ExceptionContainer, RemoteException;

  boolean isVisible (int peer_id) throws ExceptionContainer, RemoteException;

  boolean isModified (int peer_id) throws ExceptionContainer, RemoteException;


  // Properties

  void transientMessage (int peer_id, String str) throws ExceptionContainer, RemoteException;

  void setTitle (int peer_id, String str) throws ExceptionContainer, RemoteException;

  String getTitle (int peer_id) throws ExceptionContainer, RemoteException;

  void setSubselectorLabel (int peer_id, String page_name, String label) throws ExceptionContainer, RemoteException;

  String getSubselectorLabel (int peer_id, String page_name) throws ExceptionContainer, RemoteException;

  void setSubselectorVisible (int peer_id, String page_name, boolean state) throws ExceptionContainer, RemoteException;

  boolean isSubselectorVisible (int peer_id, String selector_name) throws ExceptionContainer, RemoteException;

  void setSubselectorDim (int peer_id, String page_name, boolean state) throws ExceptionContainer, RemoteException;

  boolean isSubselectorDim (int peer_id, String selector_name) throws ExceptionContainer, RemoteException;

  // Paging
  String getCurrentPage (int peer_id) throws ExceptionContainer, RemoteException;

  /**
   * This member sets which page the dialog should issue an Entry callback for BEFORE displaying it.  <br>
   * If the UIServer can not set this page to be the next page to be displayed, it should throw an <br>
   * exception, explaining the problem.<br>
   * It also sets the next selector to have focus.
   */
  void setNextPage (int peer_id, String new_page_name) throws ExceptionContainer, RemoteException;

  String resolveFieldVariables (int peer_id, String input) throws ExceptionContainer, RemoteException;
}
