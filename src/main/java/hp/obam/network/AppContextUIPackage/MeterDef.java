package hp.obam.network.AppContextUIPackage;

/**
 * A meter is a bar which visualizes an attribute value, such as CPU utilization or memory usage.
 * <BR>
 * name - Defines the name of the meter which is shown in the GUI.
 * <BR>
 * value - Defines an attribute identifier whose value is shown in a meter.
 * <BR>
 * maxAttr - Defines an identifier of an attribute which holds the maximum value.
 * <BR>
 * max - Defines the maximum obam_MeterDef value.
 * <BR>
 * ranges - Describes the colored ranges of a meter.
 * <BR>
 * matchCriteria - An obam_MeterDef can be displayed or hidden depending on the match criteria.
 *
 * @see MeterRangeDef
 */
public final class MeterDef
    implements java.io.Serializable, Cloneable
{
    public java.lang.String name;

    public java.lang.String value;

    public java.lang.String maxAttr;

    public int max;

    public hp.obam.network.AppContextUIPackage.MeterRangeDef[] ranges;

    public hp.obam.network.AppContextUIPackage.MatchTypeDef[] matchCriteria;


    public MeterDef ()
    {
    }

    public MeterDef
        (
            java.lang.String name,
            java.lang.String value,
            java.lang.String maxAttr,
            int max,
            hp.obam.network.AppContextUIPackage.MeterRangeDef[] ranges,
            hp.obam.network.AppContextUIPackage.MatchTypeDef[] matchCriteria
        )
    {
        this.name = name;
        this.value = value;
        this.maxAttr = maxAttr;
        this.max = max;
        this.ranges = ranges;
        this.matchCriteria = matchCriteria;
    }


    public Object clone ()
    {
        try {
            hp.obam.network.AppContextUIPackage.MeterDef newMeterDef = (hp.obam.network.AppContextUIPackage.MeterDef) super.clone ();

            if (name != null) {
                newMeterDef.name = new java.lang.String (name);
            }

            if (value != null) {
                newMeterDef.value = new java.lang.String (value);
            }

            if (maxAttr != null) {
                newMeterDef.maxAttr = new java.lang.String (maxAttr);
            }

            if (ranges != null) {
                newMeterDef.ranges = (hp.obam.network.AppContextUIPackage.MeterRangeDef[]) ranges.clone ();
            }

            if (matchCriteria != null) {
                newMeterDef.matchCriteria = (hp.obam.network.AppContextUIPackage.MatchTypeDef[]) matchCriteria.clone ();
            }

            return newMeterDef;
        }
        catch (CloneNotSupportedException e) {
            throw new Error (e.getMessage ());
        }
    }



}
