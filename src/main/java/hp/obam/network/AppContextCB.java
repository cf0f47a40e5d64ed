/*
 * Remote callback contract an application context serves on top of the generic create, destroy and
 * data-exchange calls: a liveness ping, stopping with an exit code, storing preference bytes,
 * locating help, icon and other files by name and path, and trace-file and debug-mask settings.
 */
package hp.obam.network;

import java.rmi.RemoteException;

public interface AppContextCB extends CBServer
{
	public boolean ping() throws RemoteException;
	/**
	 * Unlike the lookup and settings calls, stop reports failure as CBException rather than
	 * ExceptionContainer.
	 */
	public void stop (int handle, int exitCode) throws CBException, RemoteException;
	public void saveUserPreferences(int handle, byte[] data) throws ExceptionContainer, RemoteException;
	public String findHelpFile(int handle, String language) throws ExceptionContainer, RemoteException;
	public String findIconFile(int handle, String uriString, int errorCode, String pixmapPath) throws ExceptionContainer, RemoteException;
	public String findFile(String fileName, String path) throws ExceptionContainer, RemoteException;
	public void setTraceFile (String traceFile) throws ExceptionContainer, RemoteException;

// <hp.obam.debugMask>
	public long getDebugMask() throws ExceptionContainer, RemoteException;
	public void setDebugMask (long debugMask) throws ExceptionContainer, RemoteException;
// </hp.obam.debugMask>
}
