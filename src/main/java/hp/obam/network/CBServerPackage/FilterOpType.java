/*
 * Five filter operation codes, 0 to 4, held as shared constants, with IT_ENUM_MAX for any other
 * code. from_int and value convert between codes and constants, and clone hands back the shared
 * constant, so cloned AttributeInfo objects keep pointing at the same FilterOpType objects.
 */
package hp.obam.network.CBServerPackage;

public class FilterOpType implements java.io.Serializable, java.lang.Cloneable
{
    static final public int _F_ANY = 0;
    static final public FilterOpType F_ANY = new FilterOpType(_F_ANY);
    static final public int _F_MATCHES = 1;
    static final public FilterOpType F_MATCHES = new FilterOpType(_F_MATCHES);
    static final public int _F_NOT = 2;
    static final public FilterOpType F_NOT = new FilterOpType(_F_NOT);
    static final public int _F_LESS_THAN = 3;
    static final public FilterOpType F_LESS_THAN = new FilterOpType(_F_LESS_THAN);
    static final public int _F_GREATER_THAN = 4;
    static final public FilterOpType F_GREATER_THAN = new FilterOpType(_F_GREATER_THAN);
    static final public FilterOpType IT_ENUM_MAX = new FilterOpType(2147483647);

    public int value()
    {
        return ___value;
    } // value

    /**
     * For example from_int(4) returns F_GREATER_THAN, and from_int(5) or any negative code returns
     * IT_ENUM_MAX, whose value() is Integer.MAX_VALUE.
     */
    public static FilterOpType from_int(int value)
    {
        switch (value)
        {
        case _F_ANY:
            return F_ANY;
        case _F_MATCHES:
            return F_MATCHES;
        case _F_NOT:
            return F_NOT;
        case _F_LESS_THAN:
            return F_LESS_THAN;
        case _F_GREATER_THAN:
            return F_GREATER_THAN;
        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    /**
     * Private, so the constants are the only instances built in code; deserialized ones are
     * distinct, so compare with value().
     */
    private FilterOpType(int value)
    {
        ___value = value;
    } // ctor

    public Object clone()
    {
        return from_int(___value);
    } // clone

    private int ___value;
} // class FilterOpType
