/*
 * Serializable definition of one subarea made of texts, image names, four boolean switches, two
 * intervals, a callback handle, an icon container and arrays of level and menu item definitions.
 * The full constructor stores every argument as given, so arrays passed in stay shared with the
 * caller. clone gives each non-null string a fresh String object and each non-null array a new
 * array holding the same elements.
 */
package hp.obam.network.AppContextUIPackage;

final public class SubareaDef implements java.io.Serializable
{
    /**
     * No-arg constructor leaves every reference null, every flag false and every int zero, for
     * callers that fill the public fields one by one.
     */
    public SubareaDef() { } // ctor

    /**
     * Stores each argument straight into its field; nothing is validated or copied, so a null
     * array or a negative interval is kept exactly as given.
     */
    public SubareaDef
    (
        String _name,
        String _label,
        String _help,
        String _helpOverview,
        String _imageName,
        String _labelImageName,
        boolean _multiSelection,
        boolean _liveNavigation,
        boolean _hierarchical,
        boolean _periodicRefresh,
        int _refreshInterval,
        int _animationInterval,
        String _message,
        String _emptyMessage,
        int _initCallbackHandle,
        hp.obam.network.AppContextUIPackage.IconContainerDef _iconContainer,
        hp.obam.network.AppContextUIPackage.LevelDef[] _levels,
        hp.obam.network.AppContextUIPackage.MenuItemDef[] _menuItems
    )
    {
        name = _name;
        label = _label;
        help = _help;
        helpOverview = _helpOverview;
        imageName = _imageName;
        labelImageName = _labelImageName;
        multiSelection = _multiSelection;
        liveNavigation = _liveNavigation;
        hierarchical = _hierarchical;
        periodicRefresh = _periodicRefresh;
        refreshInterval = _refreshInterval;
        animationInterval = _animationInterval;
        message = _message;
        emptyMessage = _emptyMessage;
        initCallbackHandle = _initCallbackHandle;
        iconContainer = _iconContainer;
        levels = _levels;
        menuItems = _menuItems;
    } // ctor

    public Object clone()
    {
        try
        {
            SubareaDef retVal = (SubareaDef)super.clone();

            // Each non-null string is replaced by a new String with the same characters; null
            // fields are skipped and keep whatever the copy already holds.
            if(name != null)
            {
                retVal.name = new String(name);
            }

            if(label != null)
            {
                retVal.label = new String(label);
            }

            if(help != null)
            {
                retVal.help = new String(help);
            }

            if(helpOverview != null)
            {
                retVal.helpOverview = new String(helpOverview);
            }

            if(imageName != null)
            {
                retVal.imageName = new String(imageName);
            }

            if(labelImageName != null)
            {
                retVal.labelImageName = new String(labelImageName);
            }

            if(message != null)
            {
                retVal.message = new String(message);
            }

            if(emptyMessage != null)
            {
                retVal.emptyMessage = new String(emptyMessage);
            }

            if(iconContainer != null)
            {
                // The icon container is copied through its own clone method and cast back, so how
                // deep that copy goes is decided by IconContainerDef.
                retVal.iconContainer = (IconContainerDef)iconContainer.clone();
            }

            // Array clone is shallow: the new array holds the same LevelDef references, so
            // changing a level object through the copy also changes it in the original, while
            // replacing an array slot does not.
            if(levels != null)
            {
                retVal.levels = (LevelDef[])levels.clone();
            }

            // Menu items get the same shallow array copy as levels, with the MenuItemDef elements
            // shared.
            if(menuItems != null)
            {
                retVal.menuItems = (MenuItemDef[])menuItems.clone();
            }

            return retVal;
        }
        catch(CloneNotSupportedException e)
        {
            // CloneNotSupportedException is checked, so it is rethrown as an unchecked Error
            // carrying only its message; the original exception is not attached as the cause.
            throw new Error(e.getMessage());
        }
    } // clone

    public String name;
    public String label;
    public String help;
    public String helpOverview;
    public String imageName;
    public String labelImageName;
    public boolean multiSelection;
    public boolean liveNavigation;
    public boolean hierarchical;
    public boolean periodicRefresh;
    public int refreshInterval;
    public int animationInterval;
    public String message;
    public String emptyMessage;
    public int initCallbackHandle;
    public hp.obam.network.AppContextUIPackage.IconContainerDef iconContainer;
    public hp.obam.network.AppContextUIPackage.LevelDef[] levels;
    public hp.obam.network.AppContextUIPackage.MenuItemDef[] menuItems;
} // class SubareaDef
