package hp.obam.network.AppContextUIPackage;

/**
 * Defines how to treat the SMARTS_Value of a SelectedItemStr
 * in case no Selection list type is set.
 *
 * <BR>
 * SELITEM_STRING - The SMARTS_Value contains a string
 * used as the identifier for the ObjectSpace selection list.
 * <BR>
 * SELITEM_POSITION - The SMARTS_Value contains an integer value
 * entered as a string. It uses a hard-coded offset of 1.
 * Only the valid numbers in the range of number of elements in the
 * ObjectSpace list are counted starting with 1. All unwanted
 * characters are skipped. Values pointing out of this range
 * are also skipped.
 * For example, the fifth entry is selected if the SelectedItemStr
 * is set exactly 5. If a value of 6 (or higher) is assigned, no
 * entry is selected.
 *
 * @see SelectedItemDef
 */
public final class SelectedItemType
    implements java.io.Serializable, Cloneable
{
    public static final int _SELITEM_STRING = 0;

    public static final hp.obam.network.AppContextUIPackage.SelectedItemType SELITEM_STRING = new hp.obam.network.AppContextUIPackage.SelectedItemType (_SELITEM_STRING);

    public static final int _SELITEM_POSITION = 1;

    public static final hp.obam.network.AppContextUIPackage.SelectedItemType SELITEM_POSITION = new hp.obam.network.AppContextUIPackage.SelectedItemType (_SELITEM_POSITION);

    public static final hp.obam.network.AppContextUIPackage.SelectedItemType IT_ENUM_MAX = new  hp.obam.network.AppContextUIPackage.SelectedItemType(Integer.MAX_VALUE);


    public int value ()
    {
        return ___value;
    }

    public static hp.obam.network.AppContextUIPackage.SelectedItemType from_int (int value)
    {
        switch (value) {
        case _SELITEM_STRING:
            return SELITEM_STRING;
        case _SELITEM_POSITION:
            return SELITEM_POSITION;
        default:
            return IT_ENUM_MAX;
        }
    }


    private int ___value;

    private SelectedItemType (int value)
    {
        this.___value = value;
    }


    public Object clone ()
    {
        return from_int (___value);
    }


}
