/*
 * Remote callback contract for a log-file monitor: set a file with a line count, fetch lines
 * counted from the current position, read its FileStats, and close it, each addressed by handle.
 */
package hp.obam.network;

import hp.obam.network.LogfileMonitorCBPackage.FileStats;

import java.rmi.RemoteException;

/**
@exclude
*/

public interface LogfileMonitorCB extends CBServer
{
	public java.lang.String[] getLines(int handle, int nrFromCur, int nrLines) throws ExceptionContainer, RemoteException;
	public void close(int handle) throws ExceptionContainer, RemoteException;
	public void setFile(int handle, String filePath, int nrLines) throws ExceptionContainer, RemoteException;
	public FileStats getFileStats(int handle) throws ExceptionContainer, RemoteException;
}
