package hp.obam.network.AppContextUIPackage;

/**
 * A LevelDef defines a filter, and all other aspects of
 * a filtered level, except the CallbackDef.
 *
 * <BR>
 * name - Defines the name of the Level.
 * <BR>
 * label - Defines the label of the Level.
 * <BR>
 * labelImageName - Defines the file name of the image to be used as a label above the Level.
 * <BR>
 * delimiter - Defines the delimiter used by the SHPMEcore to separate sublevels.
 * <BR>
 * defaultView - Contains the title of the obam_MenuItemType that is used as
 *               the CallbackDef for the view button.
 *               There may only be one default view per Level.
 * <BR>
 * iconJustify - Defines how the icon is justified in the Level.
 * <BR>
 * iconContainer Defines how the icons are aligned.
 * <BR>
 * <BR>
 * attributes - An attribute is mandatory, when the Level is a filter.
 * <BR>
 * extensionViewNames - Contains a list of all views used in this associated
 *                      Level.
 * <BR>
 * menuItems - Contains the names of all menu items indirectly associated
 *             with this Level.
 * <BR>
 * sortByName - Defines whether the views should be sorted
 *              alphabetically by name or not.
 *              <p>
 *              If <CODE>TRUE</CODE>, objects are sorted; if
 *              <CODE>FALSE</CODE>, objects are not sorted.
 *              If the LevelDef contains an id to a subsequent level,
 *              ObjectSpace ignores this setting in order to ensure
 *              that SMARTS arrives at the correct id of the subsequent level,
 *              regardless of the sorted state of the first
 *              object. Typically, this parameter is set to <CODE>FALSE</CODE>
 *              because in this case, the performance is better, as no sorting
 *              of the objects happens.
 *
 * @see CallbackDef
 */
public final class LevelDef
    implements java.io.Serializable, Cloneable
{
    public java.lang.String name;

    public java.lang.String label;

    public java.lang.String labelImageName;

    public java.lang.String delimiter;

    public java.lang.String defaultView;

    public hp.obam.network.AppContextUIPackage.JustifiedType iconJustify;

    public hp.obam.network.AppContextUIPackage.IconContainerDef iconContainer;

    public hp.obam.network.AppContextUIPackage.AttributeDef[] attributes;

    public java.lang.String[] extensionViewNames;

    public hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems;

    public boolean sortByName;


    public LevelDef ()
    {
    }

    public LevelDef
        (
            java.lang.String name,
            java.lang.String label,
            java.lang.String labelImageName,
            java.lang.String delimiter,
            java.lang.String defaultView,
            hp.obam.network.AppContextUIPackage.JustifiedType iconJustify,
            hp.obam.network.AppContextUIPackage.IconContainerDef iconContainer,
            hp.obam.network.AppContextUIPackage.AttributeDef[] attributes,
            java.lang.String[] extensionViewNames,
            hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems,
            boolean sortByName
        )
    {
        this.name = name;
        this.label = label;
        this.labelImageName = labelImageName;
        this.delimiter = delimiter;
        this.defaultView = defaultView;
        this.iconJustify = iconJustify;
        this.iconContainer = iconContainer;
        this.attributes = attributes;
        this.extensionViewNames = extensionViewNames;
        this.menuItems = menuItems;
        this.sortByName = sortByName;
    }


    public Object clone ()
    {
        try {
            hp.obam.network.AppContextUIPackage.LevelDef newLevelDef = (hp.obam.network.AppContextUIPackage.LevelDef) super.clone ();

            if (name != null) {
                newLevelDef.name = new java.lang.String (name);
            }

            if (label != null) {
                newLevelDef.label = new java.lang.String (label);
            }

            if (labelImageName != null) {
                newLevelDef.labelImageName = new java.lang.String (labelImageName);
            }

            if (delimiter != null) {
                newLevelDef.delimiter = new java.lang.String (delimiter);
            }

            if (defaultView != null) {
                newLevelDef.defaultView = new java.lang.String (defaultView);
            }

            if (iconJustify != null) {
                newLevelDef.iconJustify = (hp.obam.network.AppContextUIPackage.JustifiedType) iconJustify.clone ();
            }

            if (iconContainer != null) {
                newLevelDef.iconContainer = (hp.obam.network.AppContextUIPackage.IconContainerDef) iconContainer.clone ();
            }

            if (attributes != null) {
                newLevelDef.attributes = (hp.obam.network.AppContextUIPackage.AttributeDef[]) attributes.clone ();
            }

            if (extensionViewNames != null) {
                newLevelDef.extensionViewNames = (java.lang.String[]) extensionViewNames.clone ();
            }

            if (menuItems != null) {
                newLevelDef.menuItems = (hp.obam.network.AppContextUIPackage.MenuItemDef[]) menuItems.clone ();
            }

            return newLevelDef;
        }
        catch (CloneNotSupportedException e) {
            throw new Error (e.getMessage ());
        }
    }



}
