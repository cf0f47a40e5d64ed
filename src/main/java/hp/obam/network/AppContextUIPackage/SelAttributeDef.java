package hp.obam.network.AppContextUIPackage;

/**
 * Whereas the SelCoreDef is generic to each element type,
 * a SelAttributeDef is specific to just one particular
 * attribute even though it may hold several values.
 * <BR>
 * name - Represents the name of the corresponding attribute.
 * <BR>
 * label - Defines the label of the list.
 * <BR>
 * width - Defines the width of the column.
 * <BR>
 * position - Defines the justification of the selection displayed in a
 *            list or table (for the definition of the title, a separate
 *            declaration is required).
 * <BR>
 * data - Depending on SelType and Level, this array contains
 *        either a SelID(SelName) or the SelValues.
 * <BR>
 * pointer - Specifies whether the corresponding data values of this attribute
 *           should be used for SMARTS pointer lookups (e.g. GOTO and Jump
 *           functionality) or not.
 * <BR>
 * priv - Defines the privilege flag.
 */
public final class SelAttributeDef
    implements java.io.Serializable
{
    public java.lang.String name;

    public java.lang.String label;

    public int width;

    public hp.obam.network.AppContextUIPackage.JustifiedType position;

    public java.lang.String[] data;

    public boolean pointer;

    public boolean priv;


    public SelAttributeDef ()
    {
    }

    public SelAttributeDef
        (
            java.lang.String name,
            java.lang.String label,
            int width,
            hp.obam.network.AppContextUIPackage.JustifiedType position,
            java.lang.String[] data,
            boolean pointer,
            boolean priv
        )
    {
        this.name = name;
        this.label = label;
        this.width = width;
        this.position = position;
        this.data = data;
        this.pointer = pointer;
        this.priv = priv;
    }

}
