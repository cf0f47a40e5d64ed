package hp.obam.network.AppContextUIPackage;

/**
 * This enumeration distinguishes between
 * the different menu item types.
 *
 * <BR>
 * OBAM_MENU_TYPE - General obam_MenuItemType, used for contextMenus and top menus.
 * <BR>
 * OBAM_FILE_MENU_TYPE - File menu, will be put on a separate line.
 * <BR>
 * OBAM_VIEW_MENU_TYPE - View menu, will be put on a separate line.
 * It is intended as a container for all the view's callbacks.
 * <BR>
 * OBAM_OPTIONS_MENU_TYPE - Option menu.
 * <BR>
 * OBAM_ACTIONS_MENU_TYPE - Action menu, resides on the same level as the file menu.
 * <BR>
 * OBAM_SELECTED_MENU_TYPE - Selection-based menu item container.
 * <BR>
 * OBAM_HELP_MENU_TYPE - Help Menu, will always be presented on the right side.
 * <BR>
 * OBAM_MENUITEM_TYPE - Simple push button.
 * <BR>
 * OBAM_MENUITEMTOGGLE_TYPE - Checkbox item.
 * <BR>
 * OBAM_MENUITEMRADIO_TYPE - Radio item.
 * <BR>
 * OBAM_MENUITEMSTATE_TYPE - Equivalent to a radio button it possesses several states,
 * but is presented as an option (Selection) at a push button.
 * <BR>
 * OBAM_MENUSEPARATOR_TYPE - Separator bar.
 *
 * @see MenuItemDef
 * @see MenuItemStateStateDef
 */
public final class MenuItemType
    implements java.io.Serializable, Cloneable
{
    public static final int _OBAM_MENU_TYPE = 0;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENU_TYPE);

    public static final int _OBAM_FILE_MENU_TYPE = 1;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_FILE_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_FILE_MENU_TYPE);

    public static final int _OBAM_VIEW_MENU_TYPE = 2;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_VIEW_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_VIEW_MENU_TYPE);

    public static final int _OBAM_OPTIONS_MENU_TYPE = 3;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_OPTIONS_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_OPTIONS_MENU_TYPE);

    public static final int _OBAM_ACTIONS_MENU_TYPE = 4;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_ACTIONS_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_ACTIONS_MENU_TYPE);

    public static final int _OBAM_SELECTED_MENU_TYPE = 5;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_SELECTED_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_SELECTED_MENU_TYPE);

    public static final int _OBAM_HELP_MENU_TYPE = 6;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_HELP_MENU_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_HELP_MENU_TYPE);

    public static final int _OBAM_MENUITEM_TYPE = 7;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENUITEM_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENUITEM_TYPE);

    public static final int _OBAM_MENUITEMTOGGLE_TYPE = 8;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENUITEMTOGGLE_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENUITEMTOGGLE_TYPE);

    public static final int _OBAM_MENUITEMRADIO_TYPE = 9;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENUITEMRADIO_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENUITEMRADIO_TYPE);

    public static final int _OBAM_MENUITEMSTATE_TYPE = 10;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENUITEMSTATE_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENUITEMSTATE_TYPE);

    public static final int _OBAM_MENUSEPARATOR_TYPE = 11;

    public static final hp.obam.network.AppContextUIPackage.MenuItemType OBAM_MENUSEPARATOR_TYPE = new hp.obam.network.AppContextUIPackage.MenuItemType (_OBAM_MENUSEPARATOR_TYPE);

    public static final hp.obam.network.AppContextUIPackage.MenuItemType IT_ENUM_MAX = new  hp.obam.network.AppContextUIPackage.MenuItemType(Integer.MAX_VALUE);


    public int value ()
    {
        return ___value;
    }

    public static hp.obam.network.AppContextUIPackage.MenuItemType from_int (int value)
    {
        switch (value) {
        case _OBAM_MENU_TYPE:
            return OBAM_MENU_TYPE;
        case _OBAM_FILE_MENU_TYPE:
            return OBAM_FILE_MENU_TYPE;
        case _OBAM_VIEW_MENU_TYPE:
            return OBAM_VIEW_MENU_TYPE;
        case _OBAM_OPTIONS_MENU_TYPE:
            return OBAM_OPTIONS_MENU_TYPE;
        case _OBAM_ACTIONS_MENU_TYPE:
            return OBAM_ACTIONS_MENU_TYPE;
        case _OBAM_SELECTED_MENU_TYPE:
            return OBAM_SELECTED_MENU_TYPE;
        case _OBAM_HELP_MENU_TYPE:
            return OBAM_HELP_MENU_TYPE;
        case _OBAM_MENUITEM_TYPE:
            return OBAM_MENUITEM_TYPE;
        case _OBAM_MENUITEMTOGGLE_TYPE:
            return OBAM_MENUITEMTOGGLE_TYPE;
        case _OBAM_MENUITEMRADIO_TYPE:
            return OBAM_MENUITEMRADIO_TYPE;
        case _OBAM_MENUITEMSTATE_TYPE:
            return OBAM_MENUITEMSTATE_TYPE;
        case _OBAM_MENUSEPARATOR_TYPE:
            return OBAM_MENUSEPARATOR_TYPE;
        default:
            return IT_ENUM_MAX;
        }
    }


    private int ___value;

    private MenuItemType (int value)
    {
        this.___value = value;
    }


    public Object clone ()
    {
        return from_int (___value);
    }


}
