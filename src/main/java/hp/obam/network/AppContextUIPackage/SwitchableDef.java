/*
 * Serializable definition pairing a shared core definition with a default group name and a tabbed
 * flag; the constructor stores the core reference as given, uncopied.
 */
package hp.obam.network.AppContextUIPackage;

final public class SwitchableDef implements java.io.Serializable
{
    public SwitchableDef() { } // ctor

    public SwitchableDef
    (
        hp.obam.network.AppContextUIPackage.SelCoreDef _core,
        String _defGroup,
        boolean _tabbed
    )
    {
        core = _core;
        defGroup = _defGroup;
        tabbed = _tabbed;
    } // ctor

    public hp.obam.network.AppContextUIPackage.SelCoreDef core;
    public String defGroup;
    public boolean tabbed;
} // class SwitchableDef
