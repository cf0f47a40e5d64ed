package hp.obam.network.AppContextUIPackage;

/**
 * matchValues - Defines an array of SelDefs which are matching SelDefs.
 * <BR>
 * attrId - Defines the identifier of the attribute to which the obam_MatchTypeDef applies.
 * <BR>
 * not - Specifies whether the results should be negated.
 *
 * @see MatchValueDef
 */
public final class MatchTypeDef
    implements java.io.Serializable
{
    public hp.obam.network.AppContextUIPackage.MatchValueDef[] matchValues;

    public java.lang.String attrId;

    public boolean not;


    public MatchTypeDef ()
    {
    }

    public MatchTypeDef
        (
            hp.obam.network.AppContextUIPackage.MatchValueDef[] matchValues,
            java.lang.String attrId,
            boolean not
        )
    {
        this.matchValues = matchValues;
        this.attrId = attrId;
        this.not = not;
    }

}
