/*
 * Serializable holder for an array of status-line item definitions; the array constructor stores
 * the caller's array reference without copying it.
 */
package hp.obam.network.AppContextUIPackage;

final public class StatusLineDef implements java.io.Serializable
{
    public StatusLineDef() { } // ctor

    public StatusLineDef(hp.obam.network.AppContextUIPackage.StatusLineItemDef[] _statusLineItems)
    {
        statusLineItems = _statusLineItems;
    } // ctor

    public hp.obam.network.AppContextUIPackage.StatusLineItemDef[] statusLineItems;
} // class StatusLineDef
