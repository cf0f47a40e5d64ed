package hp.obam.network.AppContextUIPackage;

/**
 * The JustifiedType enum defines how the text of a label is to be aligned.
 *
 * <BR>
 * JUSTIFY_LEFT - This obam_JustifiedType is used to align the text
 *                 of a label at the left.
 * <BR>
 * JUSTIFY_RIGHT - This obam_JustifiedType is used to align the text
 *                 of a label at the right.
 * <BR>
 * JUSTIFY_CENTER - This obam_JustifiedType is used to align the text
 *                 of a label at the center.
 *
 */
public final class JustifiedType
    implements java.io.Serializable, Cloneable
{
    /**
     *
     * This obam_JustifiedType is used to align the text
     * of a label at the left.
     */
    public static final int _JUSTIFY_LEFT = 0;

    public static final hp.obam.network.AppContextUIPackage.JustifiedType JUSTIFY_LEFT = new hp.obam.network.AppContextUIPackage.JustifiedType (_JUSTIFY_LEFT);

    /**
     * This obam_JustifiedType is used to align the text
     * of a label in the center.
     */
    public static final int _JUSTIFY_CENTER = 1;

    public static final hp.obam.network.AppContextUIPackage.JustifiedType JUSTIFY_CENTER = new hp.obam.network.AppContextUIPackage.JustifiedType (_JUSTIFY_CENTER);

    /**
     * This obam_JustifiedType is used to align the text of a label
     * at the right.
     */
    public static final int _JUSTIFY_RIGHT = 2;

    public static final hp.obam.network.AppContextUIPackage.JustifiedType JUSTIFY_RIGHT = new hp.obam.network.AppContextUIPackage.JustifiedType (_JUSTIFY_RIGHT);

    public static final hp.obam.network.AppContextUIPackage.JustifiedType IT_ENUM_MAX = new  hp.obam.network.AppContextUIPackage.JustifiedType(Integer.MAX_VALUE);


    public int value ()
    {
        return ___value;
    }

    public static hp.obam.network.AppContextUIPackage.JustifiedType from_int (int value)
    {
        switch (value) {
        case _JUSTIFY_LEFT:
            return JUSTIFY_LEFT;
        case _JUSTIFY_CENTER:
            return JUSTIFY_CENTER;
        case _JUSTIFY_RIGHT:
            return JUSTIFY_RIGHT;
        default:
            return IT_ENUM_MAX;
        }
    }


    private int ___value;

    private JustifiedType (int value)
    {
        this.___value = value;
    }


    public Object clone ()
    {
        return from_int (___value);
    }


}
