package hp.obam.network.RemoteDisplayUIPackage;

public class RemoteDisplayInfo implements java.io.Serializable
{
    public RemoteDisplayInfo() { } // ctor

    public RemoteDisplayInfo(String ipAddress, int port)
    {
        this.ipAddress = ipAddress;
        this.port = port;
    } // ctor

    public String ipAddress;
    public int port;
} // class RemoteDisplayInfo
