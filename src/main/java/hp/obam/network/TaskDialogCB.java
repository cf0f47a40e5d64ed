/*
 * Declares remote callbacks for a task dialog. The entry callback receives a page name, page flags
 * and a subselector id, while the exit, OK and cancel callbacks receive only the peer id. Each
 * callback returns an int. The four constants give ids 0 to 3 in the same order as the callbacks.
 * exit takes the peer id and an int cbr.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface TaskDialogCB extends CBServer  {

  static final int ENTRY_CALLBACK = (int)(0);
  static final int EXIT_CALLBACK = (int)(1);
  static final int OK_CALLBACK = (int)(2);
  static final int CANCEL_CALLBACK = (int)(3);

  int entryCallback (int peer_id, String page_name, int page_flags, int subselector_id) throws CBException, RemoteException;
  int exitCallback (int peer_id) throws CBException, RemoteException;
  int okCallback (int peer_id) throws CBException, RemoteException;
  int cancelCallback (int peer_id) throws CBException, RemoteException;

  void exit (int peer_id, int cbr) throws CBException, RemoteException;
}
