/*
 * Remote UI contract for a log-file monitor view, adding to the selector operations a label,
 * notice of a number of new lines or of a new file, and getting and setting the scroll line.
 */
package hp.obam.network;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface LogfileMonitorUI extends SelectorUI
{
	public void setLabel(int handle, java.lang.String label) throws ExceptionContainer, RemoteException;
	public String getLabel(int handle) throws ExceptionContainer, RemoteException;
	public void addNewLines(int handle, int nrLines) throws ExceptionContainer, RemoteException;
	public void newFile(int handle) throws ExceptionContainer, RemoteException;
	public int getScrollLine(int handle) throws ExceptionContainer, RemoteException;
	public void setScrollLine(int handle, int line) throws ExceptionContainer, RemoteException;
}
