package hp.obam.network.AppContextUIPackage;

/**
 * MeterRangeDefs divide the area of a MeterDef into ranges
 * which are displayed with a certain color, as a means of providing information
 * of the meter's value, such as warning levels.
 * <BR>
 * color - Defines the color that is associated with a range.
 * <BR>
 * min - Setting this value shows the minimal value for this range.
 * <BR>
 * max - Defines the maximal value for this range.
 */
public final class MeterRangeDef
    implements java.io.Serializable, Cloneable
{
    public java.lang.String color;

    public int min;

    public int max;


    public MeterRangeDef ()
    {
    }

    public MeterRangeDef
        (
            java.lang.String color,
            int min,
            int max
        )
    {
        this.color = color;
        this.min = min;
        this.max = max;
    }


    public Object clone ()
    {
        try {
            hp.obam.network.AppContextUIPackage.MeterRangeDef newMeterRangeDef = (hp.obam.network.AppContextUIPackage.MeterRangeDef) super.clone ();

            if (color != null) {
                newMeterRangeDef.color = new java.lang.String (color);
            }

            return newMeterRangeDef;
        }
        catch (CloneNotSupportedException e) {
            throw new Error (e.getMessage ());
        }
    }



}
