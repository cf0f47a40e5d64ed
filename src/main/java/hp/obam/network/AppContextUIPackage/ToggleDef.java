/*
 * Serializable definition holding a shared core definition and a boolean default value; the no-arg
 * constructor leaves core null and the default false.
 */
package hp.obam.network.AppContextUIPackage;

final public class ToggleDef implements java.io.Serializable
{
    public ToggleDef() { } // ctor

    public ToggleDef
    (
        hp.obam.network.AppContextUIPackage.SelCoreDef _core,
        boolean _defValue
    )
    {
        core = _core;
        defValue = _defValue;
    } // ctor

    public hp.obam.network.AppContextUIPackage.SelCoreDef core;
    public boolean defValue;
} // class ToggleDef
