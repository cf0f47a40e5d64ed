package hp.obam.network.AppContextUIPackage;

/**
 * Read-only lists are elements that are used to display information.
 *
 * <BR>
 * core - The SelCoreDef given here is mandatory for the creation of the read-only list.
 * <BR>
 * columns - Specifies the attributes that are to be contained in the columns of the read-only list.
 *
 * @see SelCoreDef
 */
public final class ReadOnlyListDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.SelCoreDef core;

    public hp.obam.network.AppContextUIPackage.SelAttributeDef[] columns;


    public ReadOnlyListDef ()
    {
    }

    public ReadOnlyListDef
        (
            hp.obam.network.AppContextUIPackage.SelCoreDef core,
            hp.obam.network.AppContextUIPackage.SelAttributeDef[] columns
        )
    {
        this.core = core;
        this.columns = columns;
    }

}
