/*
 * Three attribute data type codes, 0 to 2, held as shared constants with IT_ENUM_MAX as the
 * catch-all. from_int turns a code into its constant, value turns it back, and clone returns the
 * shared constant instead of building a copy.
 */
package hp.obam.network.CBServerPackage;

public class AttributeDataType implements java.io.Serializable, java.lang.Cloneable
{
    static final public int _ATTR_POINTER = 0;
    static final public AttributeDataType ATTR_POINTER = new AttributeDataType(_ATTR_POINTER);
    static final public int _ATTR_INTEGER = 1;
    static final public AttributeDataType ATTR_INTEGER = new AttributeDataType(_ATTR_INTEGER);
    static final public int _ATTR_STRING = 2;
    static final public AttributeDataType ATTR_STRING = new AttributeDataType(_ATTR_STRING);
    static final public AttributeDataType IT_ENUM_MAX = new AttributeDataType(2147483647);

    public int value()
    {
        return ___value;
    } // value

    /**
     * For example from_int(2) returns ATTR_STRING, while from_int(3) returns IT_ENUM_MAX, whose
     * value() is Integer.MAX_VALUE.
     */
    public static AttributeDataType from_int(int value)
    {
        switch (value)
        {
        case _ATTR_POINTER:
            return ATTR_POINTER;
        case _ATTR_INTEGER:
            return ATTR_INTEGER;
        case _ATTR_STRING:
            return ATTR_STRING;
        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    /**
     * Private, so only the constants above are built in code; deserialized instances are separate
     * objects, so compare with value().
     */
    private AttributeDataType(int value)
    {
        ___value = value;
    } // ctor

    public Object clone()
    {
        return from_int(___value);
    } // clone

    private int ___value;
} // class AttributeDataType
