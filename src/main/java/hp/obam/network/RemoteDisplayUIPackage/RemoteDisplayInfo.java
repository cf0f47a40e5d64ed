package hp.obam.network.RemoteDisplayUIPackage;

public final class RemoteDisplayInfo implements java.io.Serializable {
	public String ipAddress;
	public int port;

	public RemoteDisplayInfo() {
	}

	public RemoteDisplayInfo(String ipAddress, int port) {
		this.ipAddress = ipAddress;
		this.port = port;
	}
}
