/*
 * Base remote contract for callback servers: create from an Info record, destroy a proxy by
 * handle, and pass byte-array arguments and results by callback id.
 */
package hp.obam.network;

import hp.obam.network.CBServerPackage.Info;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CBServer extends Remote
{
	public void create(Info info) throws CBException, RemoteException;
	public void destroyProxy(int handle) throws CBException, RemoteException;
	public byte[][] CBSendData(int handle,int callbackID,byte[][] args) throws CBException, RemoteException;
}
