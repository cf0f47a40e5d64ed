/*
 * Declares remote operations that create a display from a position, size and initial visibility.
 * Later calls name the display by an int display_id to show or hide it, give it a new parent or
 * wait for a connection.
 */
package hp.obam.network;

import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.rmi.RemoteException;

public interface RemoteDisplayUI extends UIServer {

  RemoteDisplayInfo createDisplay (int x, int y, int width, int height, boolean visible) throws ExceptionContainer, RemoteException;

  void setVisible (int display_id, boolean visible) throws ExceptionContainer, RemoteException;

  void changeParentage (int display_id, int new_parent_pw_id, int left, int right) throws ExceptionContainer, RemoteException;

  void waitForConnect (int display_id) throws ExceptionContainer, RemoteException;
}
