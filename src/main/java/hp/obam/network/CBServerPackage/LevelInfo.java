/*
 * Serializable, cloneable pairing of a level id string with an array of AttributeInfo entries,
 * both set directly or through the constructor.
 */
package hp.obam.network.CBServerPackage;

public class LevelInfo implements java.io.Serializable, java.lang.Cloneable
{
    public LevelInfo() { } // ctor

    public LevelInfo
    (
        String _levelId,
        hp.obam.network.CBServerPackage.AttributeInfo[] _attributes
    )
    {
        levelId = _levelId;
        attributes = _attributes;
    } // ctor

    /**
     * The copy gets a new String id and a new array, but the array is shallow: both objects share
     * the same AttributeInfo elements, so changing an element's fields through the copy also
     * changes the original unless each element is cloned on its own.
     */
    public Object clone()
    {
        try
        {
            LevelInfo retVal = (LevelInfo)super.clone();

            if(levelId != null)
            {
                retVal.levelId = new String(levelId);
            }

            if(attributes != null)
            {
                retVal.attributes = (AttributeInfo[])attributes.clone();
            }

            return retVal;
        }
        catch(CloneNotSupportedException e)
        {
            throw new Error(e.getMessage());
        }
    } // clone

    public String levelId;
    public hp.obam.network.CBServerPackage.AttributeInfo[] attributes;
} // class LevelInfo
