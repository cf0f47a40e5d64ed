/*
 * Serializable holder of one status-line item's name, label, default value and width, all public
 * fields set by the full constructor or left at null and zero.
 */
package hp.obam.network.AppContextUIPackage;

final public class StatusLineItemDef implements java.io.Serializable
{
    public StatusLineItemDef() { } // ctor

    public StatusLineItemDef
    (
        String _name,
        String _label,
        String _defaultValue,
        int _width
    )
    {
        name = _name;
        label = _label;
        defaultValue = _defaultValue;
        width = _width;
    } // ctor

    public String name;
    public String label;
    public String defaultValue;
    public int width;
} // class StatusLineItemDef
