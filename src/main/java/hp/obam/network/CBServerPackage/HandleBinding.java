/*
 * Serializable pair of an int id and an int handle, both public and zero after the no-arg
 * constructor.
 */
package hp.obam.network.CBServerPackage;

final public class HandleBinding implements java.io.Serializable
{
    public HandleBinding() { } // ctor

    public HandleBinding(int _id, int _handle)
    {
        id = _id;
        handle = _handle;
    } // ctor

    public int id;
    public int handle;
} // class HandleBinding
