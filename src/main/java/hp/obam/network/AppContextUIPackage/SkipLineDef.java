package hp.obam.network.AppContextUIPackage;

/**
 * Lines is the number of lines to skip. The default behavior is to wrap
 * automatically after a line feed has been reached.
 *
 */
public final class SkipLineDef
    implements java.io.Serializable, Cloneable
{
    public int lines;


    public SkipLineDef ()
    {
    }

    public SkipLineDef
        (
            int lines
        )
    {
        this.lines = lines;
    }


    public Object clone ()
    {
        try {
            hp.obam.network.AppContextUIPackage.SkipLineDef newSkipLineDef = (hp.obam.network.AppContextUIPackage.SkipLineDef) super.clone ();

            return newSkipLineDef;
        }
        catch (CloneNotSupportedException e) {
            throw new Error (e.getMessage ());
        }
    }



}
