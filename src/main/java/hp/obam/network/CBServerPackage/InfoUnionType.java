/*
 * Two union tag codes, EMPTY as 0 and DATA as 1, held as shared constants. from_int maps any other
 * code, including the Integer.MAX_VALUE that InfoUnion.__default stores, to IT_ENUM_MAX. Unlike
 * the other code classes here it has no clone method.
 */
package hp.obam.network.CBServerPackage;

public class InfoUnionType implements java.io.Serializable
{
    static final public int _EMPTY = 0;
    static final public InfoUnionType EMPTY = new InfoUnionType(_EMPTY);
    static final public int _DATA = 1;
    static final public InfoUnionType DATA = new InfoUnionType(_DATA);
    static final public InfoUnionType IT_ENUM_MAX = new InfoUnionType(2147483647);

    public int value()
    {
        return ___value;
    } // value

    public static InfoUnionType from_int(int value)
    {
        switch (value)
        {
        case _EMPTY:
            return EMPTY;
        case _DATA:
            return DATA;
        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    private InfoUnionType(int value)
    {
        ___value = value;
    } // ctor

    private int ___value;
} // class InfoUnionType
