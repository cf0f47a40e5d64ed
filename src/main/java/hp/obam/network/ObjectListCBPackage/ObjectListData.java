package hp.obam.network.ObjectListCBPackage;

public class ObjectListData implements java.io.Serializable
{
    public ObjectListData() { } // ctor

    public ObjectListData
    (
        hp.obam.network.ObjectNode[] _nodes,
        String _levelName,
        int _flags,
        int _totalObjects,
        int _objectsReturned
    )
    {
        nodes = _nodes;
        levelName = _levelName;
        flags = _flags;
        totalObjects = _totalObjects;
        objectsReturned = _objectsReturned;
    } // ctor

    public hp.obam.network.ObjectNode[] nodes;
    public String levelName;
    public int flags;
    public int totalObjects;
    public int objectsReturned;
} // class ObjectListData
