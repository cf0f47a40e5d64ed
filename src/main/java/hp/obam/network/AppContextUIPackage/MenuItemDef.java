package hp.obam.network.AppContextUIPackage;

/**
 * Definition of a menu item.
 *
 * <BR>
 * name - Defines the obam_MenuItemType name.
 * <BR>
 * slot - Defines the slot of the menu item.
 * <BR>
 * label - Contains the label of the menu item.
 * <BR>
 * help - Contains help text for the menu item.
 * <BR>
 * mnemonic -  Defines a short cut for the menu item.
 * <BR>
 * doCallback - Defines what is to be performed when the menu item is selected.
 * <BR>
 * helpTypeQuick - Defines if the editor or quick help is launched for the selected menu item.
 *                 If TRUE, the quick help is launched.
 * <BR>
 * multiSelection - Indicates whether the menu item is to be used with multiple selections or not.
 * <BR>
 * liveWhileLoading - Indicates whether the obam_MenuItemType is live while ObjectSpace is still busy loading a filter.
 * <BR>
 * defaultAction - Indicates whether the double-click activates this menu item.
 * <BR>
 * toolBarIcon - If set, displays this menu item in the toolbar using the icon specified by this string
 * <BR>
 * type - Defines the menu type of a MenuItemDef.
 * Types that cannot be directly entered by the user,
 * such as OBAM_MENUITEMTOGGLE, do not require this field.
 * <BR>
 * enabledCriteria -  Contains match types.
 * <BR>
 * visibleCriteria - Contains match types.
 * <BR>
 * menuItems - Defines sub menu items linked to the obam_MenuItemType.
 * <BR>
 * defaultState - Defines the default state of a general obam_MenuItemType.
 * <BR>
 * states - Defines the existing states of a general obam_MenuItemType.
 *
 * @see CallbackDef
 * @see hp.obam.network.AppContextUIPackage.MatchTypeDef
 * @see MenuItemStateStateDef
 */
public final class MenuItemDef
    implements java.io.Serializable
{
    public java.lang.String name;

    public java.lang.String slot;

    public java.lang.String label;

    public java.lang.String help;

    public java.lang.String mnemonic;

    public java.lang.String accelerator;

    public hp.obam.network.AppContextUIPackage.CallbackDef doCallback;

    public boolean helpTypeQuick;

    public boolean quickAccess;

    public boolean refresh;

    public boolean multiSelection;

    public boolean liveWhileLoading;

    public boolean defaultAction;

    public java.lang.String toolBarIcon;

    public hp.obam.network.AppContextUIPackage.MenuItemType type;

    public hp.obam.network.AppContextUIPackage.MatchTypeDef[] enabledCriteria;

    public hp.obam.network.AppContextUIPackage.MatchTypeDef[] visibleCriteria;

    public hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems;

    public boolean defaultState;

    public hp.obam.network.AppContextUIPackage.MenuItemStateStateDef[] states;


    public MenuItemDef ()
    {
    }

    public MenuItemDef
        (
            java.lang.String name,
            java.lang.String slot,
            java.lang.String label,
            java.lang.String help,
            java.lang.String mnemonic,
            java.lang.String accelerator,
            hp.obam.network.AppContextUIPackage.CallbackDef doCallback,
            boolean helpTypeQuick,
            boolean quickAccess,
            boolean refresh,
            boolean multiSelection,
            boolean liveWhileLoading,
            boolean defaultAction,
            java.lang.String toolBarIcon,
            hp.obam.network.AppContextUIPackage.MenuItemType type,
            hp.obam.network.AppContextUIPackage.MatchTypeDef[] enabledCriteria,
            hp.obam.network.AppContextUIPackage.MatchTypeDef[] visibleCriteria,
            hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems,
            boolean defaultState,
            hp.obam.network.AppContextUIPackage.MenuItemStateStateDef[] states
        )
    {
        this.name = name;
        this.slot = slot;
        this.label = label;
        this.help = help;
        this.mnemonic = mnemonic;
        this.accelerator = accelerator;
        this.doCallback = doCallback;
        this.helpTypeQuick = helpTypeQuick;
        this.quickAccess = quickAccess;
        this.refresh = refresh;
        this.multiSelection = multiSelection;
        this.liveWhileLoading = liveWhileLoading;
        this.defaultAction = defaultAction;
        this.toolBarIcon = toolBarIcon;
        this.type = type;
        this.enabledCriteria = enabledCriteria;
        this.visibleCriteria = visibleCriteria;
        this.menuItems = menuItems;
        this.defaultState = defaultState;
        this.states = states;
    }

}
