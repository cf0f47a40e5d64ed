package hp.obam.network.AppContextUIPackage;

/**
 * An obam_ImagePos is an enumeration that describes
 * where in relation to a label an image is to be placed.
 *
 * <BR>
 * IMAGE_POS_TOP - This obam_ImagePos is used to place an image at the
 *                 top of a label.
 * <BR>
 * IMAGE_POS_BOTTOM - This obam_ImagePos is used to place an image at the
 *                    bottom of a label.
 * <BR>
 * IMAGE_POS_LEFT - This obam_ImagePos is used to place an image at the
 *                  left of a label.
 * <BR>
 * IMAGE_POS_RIGHT - This obam_ImagePos is used to place an image at the
 *                   right of a label.
 *
 */
public final class ImagePos
    implements java.io.Serializable, Cloneable
{
    /**
     *  This obam_ImagePos is used to place an image at the
     *  top of a label.
     */
    public static final int _IMAGE_POS_TOP = 0;

    public static final hp.obam.network.AppContextUIPackage.ImagePos IMAGE_POS_TOP = new hp.obam.network.AppContextUIPackage.ImagePos (_IMAGE_POS_TOP);

    /**
     *  This obam_ImagePos is used to place an image at the
     *  bottom of a label.
     */
    public static final int _IMAGE_POS_BOTTOM = 1;

    public static final hp.obam.network.AppContextUIPackage.ImagePos IMAGE_POS_BOTTOM = new hp.obam.network.AppContextUIPackage.ImagePos (_IMAGE_POS_BOTTOM);

    /**
     *  This obam_ImagePos is used to place an image at the
     *  left of a label.
     */
    public static final int _IMAGE_POS_LEFT = 2;

    public static final hp.obam.network.AppContextUIPackage.ImagePos IMAGE_POS_LEFT = new hp.obam.network.AppContextUIPackage.ImagePos (_IMAGE_POS_LEFT);

    /**
     *  This obam_ImagePos is used to place an image at the
     *  right of a label.
     */
    public static final int _IMAGE_POS_RIGHT = 3;

    public static final hp.obam.network.AppContextUIPackage.ImagePos IMAGE_POS_RIGHT = new hp.obam.network.AppContextUIPackage.ImagePos (_IMAGE_POS_RIGHT);

    public static final hp.obam.network.AppContextUIPackage.ImagePos IT_ENUM_MAX = new  hp.obam.network.AppContextUIPackage.ImagePos(Integer.MAX_VALUE);


    public int value ()
    {
        return ___value;
    }

    public static hp.obam.network.AppContextUIPackage.ImagePos from_int (int value)
    {
        switch (value) {
        case _IMAGE_POS_TOP:
            return IMAGE_POS_TOP;
        case _IMAGE_POS_BOTTOM:
            return IMAGE_POS_BOTTOM;
        case _IMAGE_POS_LEFT:
            return IMAGE_POS_LEFT;
        case _IMAGE_POS_RIGHT:
            return IMAGE_POS_RIGHT;
        default:
            return IT_ENUM_MAX;
        }
    }


    private int ___value;

    private ImagePos (int value)
    {
        this.___value = value;
    }


    public Object clone ()
    {
        return from_int (___value);
    }


}
