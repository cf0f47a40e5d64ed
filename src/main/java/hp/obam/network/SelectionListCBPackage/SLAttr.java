package hp.obam.network.SelectionListCBPackage;

final public class SLAttr implements java.io.Serializable
{
    public SLAttr() { } // ctor

    public SLAttr(String _name, boolean _pointer)
    {
        name = _name;
        pointer = _pointer;
    } // ctor

    public String name;
    public boolean pointer;
} // class SLAttr
