/*
 * Serializable tree node: a name, its own handle and type, its parent's handle and type, an array
 * of id-to-handle callback bindings, an array of child Info nodes that may nest further, and an
 * InfoUnion payload.
 */
package hp.obam.network.CBServerPackage;

public class Info implements java.io.Serializable
{
    public Info() { } // ctor

    /**
     * Stores the argument references as given, so the callbacks and children arrays and the
     * proxyInfo union stay shared with the caller.
     */
    public Info
    (
        String _name,
        int _handle,
        int _type,
        int _parentHandle,
        int _parentType,
        hp.obam.network.CBServerPackage.HandleBinding[] _callbacks,
        hp.obam.network.CBServerPackage.Info[] _children,
        hp.obam.network.CBServerPackage.InfoUnion _proxyInfo
    )
    {
        name = _name;
        handle = _handle;
        type = _type;
        parentHandle = _parentHandle;
        parentType = _parentType;
        callbacks = _callbacks;
        children = _children;
        proxyInfo = _proxyInfo;
    } // ctor

    public String name;
    public int handle;
    public int type;
    public int parentHandle;
    public int parentType;
    public hp.obam.network.CBServerPackage.HandleBinding[] callbacks;
    public hp.obam.network.CBServerPackage.Info[] children;
    public hp.obam.network.CBServerPackage.InfoUnion proxyInfo;
} // class Info
