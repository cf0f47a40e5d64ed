package hp.obam.network.LogfileMonitorCBPackage;

final public class LMInfo implements java.io.Serializable
{
    public LMInfo() { } // ctor

    public LMInfo(String _path, int _updateInterval)
    {
        path = _path;
        updateInterval = _updateInterval;
    } // ctor

    public String path;
    public int updateInterval;
} // class LMInfo
