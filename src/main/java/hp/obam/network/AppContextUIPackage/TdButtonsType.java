/*
 * Fixed set of dialog button codes, 0 to 5, each held as one shared constant instance. from_int
 * maps an int code back to its constant and value reads the code out, so callers can store or pass
 * plain ints and recover the constant. Any code outside 0 to 5 becomes IT_ENUM_MAX.
 */
package hp.obam.network.AppContextUIPackage;

final public class TdButtonsType implements java.io.Serializable, java.lang.Cloneable
{
    static final public int _TD_BUTTONS_STANDARD = 0;
    static final public TdButtonsType TD_BUTTONS_STANDARD = new TdButtonsType(_TD_BUTTONS_STANDARD);
    static final public int _TD_BUTTONS_READ_ONLY = 1;
    static final public TdButtonsType TD_BUTTONS_READ_ONLY = new TdButtonsType(_TD_BUTTONS_READ_ONLY);
    static final public int _TD_BUTTONS_REPEATABLE = 2;
    static final public TdButtonsType TD_BUTTONS_REPEATABLE = new TdButtonsType(_TD_BUTTONS_REPEATABLE);
    static final public int _TD_BUTTONS_DEFAULT_OK = 3;
    static final public TdButtonsType TD_BUTTONS_DEFAULT_OK = new TdButtonsType(_TD_BUTTONS_DEFAULT_OK);
    static final public int _WIZ_BUTTONS_STANDARD = 4;
    static final public TdButtonsType WIZ_BUTTONS_STANDARD = new TdButtonsType(_WIZ_BUTTONS_STANDARD);
    static final public int _WIZ_BUTTONS_HELP = 5;
    static final public TdButtonsType WIZ_BUTTONS_HELP = new TdButtonsType(_WIZ_BUTTONS_HELP);
    /**
     * Catch-all for unknown codes, holding Integer.MAX_VALUE so it cannot collide with the real
     * codes 0 to 5.
     */
    static final public TdButtonsType IT_ENUM_MAX = new TdButtonsType(2147483647);

    public int value()
    {
        return ___value;
    } // value

    /**
     * Returns the shared constant for a code; for example from_int(3) gives TD_BUTTONS_DEFAULT_OK,
     * while from_int(6) or from_int(-1) gives IT_ENUM_MAX.
     */
    public static TdButtonsType from_int(int value)
    {
        switch (value)
        {
        case _TD_BUTTONS_STANDARD:
            return TD_BUTTONS_STANDARD;
        case _TD_BUTTONS_READ_ONLY:
            return TD_BUTTONS_READ_ONLY;
        case _TD_BUTTONS_REPEATABLE:
            return TD_BUTTONS_REPEATABLE;
        case _TD_BUTTONS_DEFAULT_OK:
            return TD_BUTTONS_DEFAULT_OK;
        case _WIZ_BUTTONS_STANDARD:
            return WIZ_BUTTONS_STANDARD;
        case _WIZ_BUTTONS_HELP:
            return WIZ_BUTTONS_HELP;
        default:
            return IT_ENUM_MAX;
        }
    } // from_int

    /**
     * Private, so the static constants are the only instances built in code; deserialization still
     * produces distinct objects, so compare instances with value() rather than ==.
     */
    private TdButtonsType(int value)
    {
        ___value = value;
    } // ctor

    /**
     * Returns the shared constant for this code instead of a new object, so cloning a deserialized
     * copy yields the canonical instance.
     */
    public Object clone()
    {
        return from_int(___value);
    } // clone

    private int ___value;
} // class TdButtonsType
