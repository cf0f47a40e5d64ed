package hp.obam.network.AppContextUIPackage;

/**
 * {@link #server} contains a NETWORK server. The type field holds the type of
 * the server.
 * 
 */
public class NetworkServerBinding implements java.io.Serializable {

	public int type;

	public java.rmi.Remote server;

	public NetworkServerBinding() {
	}

	public NetworkServerBinding(int type, java.rmi.Remote server) {
		this.type = type;
		this.server = server;
	}

}
