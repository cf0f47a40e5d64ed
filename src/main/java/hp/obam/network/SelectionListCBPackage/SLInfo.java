package hp.obam.network.SelectionListCBPackage;

final public class SLInfo implements java.io.Serializable
{
    public SLInfo() { } // ctor

    public SLInfo(boolean _multiselection, SLAttr[] _attrs)
    {
        multiselection = _multiselection;
        attrs = _attrs;
    } // ctor

    public boolean multiselection;
    public SLAttr[] attrs;
} // class SLInfo
