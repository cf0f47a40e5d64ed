package hp.obam.network.AppContextUIPackage;

/**
 * Definition of a menu item.
 *
 * <BR>
 * name - Defines the obam_MenuItemStateType name.
 * <BR>
 * label - Contains the label of the menu item
 * <BR>
 * mnemonic - Defines a short cut for the menu item.
 * <BR>
 * toolBarIcon - Sets the name to be used as an icon on the toolbar.
 * If it is set then this icon is shown as a toolbar button.
 *
 * @see CallbackDef
 */
public final class MenuItemStateStateDef
    implements java.io.Serializable
{
    public java.lang.String name;

    public java.lang.String label;

    public java.lang.String mnemonic;

    public hp.obam.network.AppContextUIPackage.CallbackDef doCallback;

    public java.lang.String toolBarIcon;


    public MenuItemStateStateDef ()
    {
    }

    public MenuItemStateStateDef
        (
            java.lang.String name,
            java.lang.String label,
            java.lang.String mnemonic,
            hp.obam.network.AppContextUIPackage.CallbackDef doCallback,
            java.lang.String toolBarIcon
        )
    {
        this.name = name;
        this.label = label;
        this.mnemonic = mnemonic;
        this.doCallback = doCallback;
        this.toolBarIcon = toolBarIcon;
    }

}
