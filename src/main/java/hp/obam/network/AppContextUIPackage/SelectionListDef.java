package hp.obam.network.AppContextUIPackage;

/**
 * Selection list defs are used both for filtering and for
 * displaying details of objects.
 *
 * <BR>
 * core - The SelCoreDef given here is mandatory for the creation of
 * the selection list.
 * <BR>
 * border - Indicates whether or not a border should be drawn.
 * <BR>
 * multiselection - True if multiple filter values are allowed, false otherwise.
 * <BR>
 * representation - The representation of an selection list.
 * <BR>
 * column - Defines the column of the table (obam_MeterDef) in which the selection is displayed.
 * <BR>
 * selectedItems - An array of IDs used for pre-selection.
 * <BR>
 * columns - Specifies the attributes that are to be contained in the columns of the selection list.
 *
 * @see SelCoreDef
 */
public final class SelectionListDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.SelCoreDef core;

    public boolean border;

    public boolean multiselection;

    public hp.obam.network.AppContextUIPackage.SelRepType representation;

    public java.lang.String column;

    public hp.obam.network.AppContextUIPackage.SelectedItemDef[] selectedItems;

    public hp.obam.network.AppContextUIPackage.SelAttributeDef[] columns;


    public SelectionListDef ()
    {
    }

    public SelectionListDef
        (
            hp.obam.network.AppContextUIPackage.SelCoreDef core,
            boolean border,
            boolean multiselection,
            hp.obam.network.AppContextUIPackage.SelRepType representation,
            java.lang.String column,
            hp.obam.network.AppContextUIPackage.SelectedItemDef[] selectedItems,
            hp.obam.network.AppContextUIPackage.SelAttributeDef[] columns
        )
    {
        this.core = core;
        this.border = border;
        this.multiselection = multiselection;
        this.representation = representation;
        this.column = column;
        this.selectedItems = selectedItems;
        this.columns = columns;
    }

}
