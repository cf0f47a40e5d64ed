/*
 * Tagged union holding either an int under the EMPTY tag or an arbitrary Object under the DATA
 * tag. The int discriminator decides which getter may be called. Each setter writes the tag and
 * the value together, and each getter throws IllegalArgumentException when the tag does not match.
 * __default puts the union into a state where neither getter works.
 */
package hp.obam.network.CBServerPackage;

final public class InfoUnion implements java.io.Serializable
{
    /**
     * The int discriminator defaults to 0, which is _EMPTY, so a fresh union reports
     * is_emptyValue() true while its stored value is still null.
     */
    public InfoUnion() { } // ctor

    /**
     * Accepts only the EMPTY or DATA tag; IT_ENUM_MAX or any other code is rejected. Only the tag
     * is set, so a value must be stored through a setter before its getter is read.
     */
    public InfoUnion(hp.obam.network.CBServerPackage.InfoUnionType discriminator)
    {
        switch (discriminator.value())
        {
        case hp.obam.network.CBServerPackage.InfoUnionType._EMPTY:
        case hp.obam.network.CBServerPackage.InfoUnionType._DATA:
            ___discriminator = discriminator.value();
            break;
        default:
            throw new IllegalArgumentException("Discriminator out of range");
        }
    } // ctor


    public hp.obam.network.CBServerPackage.InfoUnionType discriminator()
    {
        return hp.obam.network.CBServerPackage.InfoUnionType.from_int(___discriminator);
    } // discriminator

    private boolean is_emptyValue(int ___d)
    {
        switch (___d)
        {
        case hp.obam.network.CBServerPackage.InfoUnionType._EMPTY:
            return true;
        case hp.obam.network.CBServerPackage.InfoUnionType._DATA:
            return false;
        default:
            return false;
        }
    } // is_emptyValue

    public boolean is_emptyValue()
    {
        return is_emptyValue(___discriminator);
    } // is_emptyValue

    public int emptyValue()
    {
        if (!is_emptyValue())
        {
            throw new java.lang.IllegalArgumentException();
        }
        // Unboxes the stored Integer; the cast holds because the EMPTY setter always stores an
        // Integer.
        return ((Integer)___value).intValue();
    } // emptyValue

    public void emptyValue(int value)
    {
        ___discriminator = hp.obam.network.CBServerPackage.InfoUnionType._EMPTY;
        ___value = new Integer(value);
    } // emptyValue

    private boolean is_dataValue(int ___d)
    {
        switch (___d)
        {
        case hp.obam.network.CBServerPackage.InfoUnionType._EMPTY:
            return false;
        case hp.obam.network.CBServerPackage.InfoUnionType._DATA:
            return true;
        default:
            return false;
        }
    } // is_dataValue

    public boolean is_dataValue()
    {
        return is_dataValue(___discriminator);
    } // is_dataValue

    public Object dataValue()
    {
        if (!is_dataValue())
        {
            throw new java.lang.IllegalArgumentException();
        }
        return (Object)___value;
    } // dataValue

    public void dataValue(Object value)
    {
        ___discriminator = hp.obam.network.CBServerPackage.InfoUnionType._DATA;
        ___value = value;
    } // dataValue

    /**
     * Sets the tag to IT_ENUM_MAX's value and clears the value, so both is_ checks return false
     * and both getters throw.
     */
    public void __default()
    {
        ___discriminator = hp.obam.network.CBServerPackage.InfoUnionType.IT_ENUM_MAX.value();
        ___value = null;
    } // __default

    private int ___discriminator;
    private Object ___value;
} // class InfoUnion
