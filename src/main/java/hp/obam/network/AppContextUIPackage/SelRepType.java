package hp.obam.network.AppContextUIPackage;

/**
 * The SelRepType distinguishes between several possible GUI representations
 * of an attribute. Depending on the type, the selection list administers
 * only one or several SelCoreDef elements.
 *
 * <BR>
 * REP_LISTBOX - This type is used together with an optional selection border.
 * <BR>
 * REP_RADIOBUTTONS - This type produces a group of radio buttons that
 *                    can be selected one at a time with several SelDefs
 *                    being modeled.
 * <BR>
 * REP_TOGGLES - Similar to a radio button, this type contains several SelDefs.
 * <BR>
 * REP_OPTIONBUTTON - As with a list, only one SelDef can be processed.
 * <BR>
 * REP_READONLY - Normally, a selection is composed of SelAttributeDefs/SelDefs
 *                pairs. This type ignores the correspondingSelDef and only shows
 *                a label containing the SMARTS_Value.
 *
 */
public final class SelRepType
    implements java.io.Serializable, Cloneable
{
    public static final int _REP_LISTBOX = 0;

    public static final hp.obam.network.AppContextUIPackage.SelRepType REP_LISTBOX = new hp.obam.network.AppContextUIPackage.SelRepType (_REP_LISTBOX);

    public static final int _REP_RADIOBUTTONS = 1;

    public static final hp.obam.network.AppContextUIPackage.SelRepType REP_RADIOBUTTONS = new hp.obam.network.AppContextUIPackage.SelRepType (_REP_RADIOBUTTONS);

    public static final int _REP_TOGGLES = 2;

    public static final hp.obam.network.AppContextUIPackage.SelRepType REP_TOGGLES = new hp.obam.network.AppContextUIPackage.SelRepType (_REP_TOGGLES);

    public static final int _REP_OPTIONBUTTON = 3;

    public static final hp.obam.network.AppContextUIPackage.SelRepType REP_OPTIONBUTTON = new hp.obam.network.AppContextUIPackage.SelRepType (_REP_OPTIONBUTTON);

    public static final int _REP_READONLY = 4;

    public static final hp.obam.network.AppContextUIPackage.SelRepType REP_READONLY = new hp.obam.network.AppContextUIPackage.SelRepType (_REP_READONLY);

    public static final hp.obam.network.AppContextUIPackage.SelRepType IT_ENUM_MAX = new  hp.obam.network.AppContextUIPackage.SelRepType(Integer.MAX_VALUE);


    public int value ()
    {
        return ___value;
    }

    public static hp.obam.network.AppContextUIPackage.SelRepType from_int (int value)
    {
        switch (value) {
        case _REP_LISTBOX:
            return REP_LISTBOX;
        case _REP_RADIOBUTTONS:
            return REP_RADIOBUTTONS;
        case _REP_TOGGLES:
            return REP_TOGGLES;
        case _REP_OPTIONBUTTON:
            return REP_OPTIONBUTTON;
        case _REP_READONLY:
            return REP_READONLY;
        default:
            return IT_ENUM_MAX;
        }
    }


    private int ___value;

    private SelRepType (int value)
    {
        this.___value = value;
    }


    public Object clone ()
    {
        return from_int (___value);
    }


}
