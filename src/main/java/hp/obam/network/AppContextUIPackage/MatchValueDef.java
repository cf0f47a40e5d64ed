package hp.obam.network.AppContextUIPackage;

/**
 * The MatchValueDef is basically equivalent to a Selection.
 * You can look up a list of exactly those objects in the table
 * given for managed object classes and associated SelType.
 * <p>
 * value Contains the value for which the object is.
 * <BR>
 * isRegEx Indicates whether the value is a regular expression or not.
 */
public final class MatchValueDef
    implements java.io.Serializable
{
    public java.lang.String value;

    public boolean isRegEx;


    public MatchValueDef ()
    {
    }

    public MatchValueDef
        (
            java.lang.String value,
            boolean isRegEx
        )
    {
        this.value = value;
        this.isRegEx = isRegEx;
    }

}
