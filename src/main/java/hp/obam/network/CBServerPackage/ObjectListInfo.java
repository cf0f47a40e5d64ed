/*
 * Serializable, cloneable record of an init callback handle, a browser id, a level id and an array
 * of LevelInfo entries. clone is one level deep: the handle is copied and the strings and the
 * array are renewed, but the LevelInfo objects inside stay shared.
 */
package hp.obam.network.CBServerPackage;

final public class ObjectListInfo implements java.io.Serializable, java.lang.Cloneable
{
    public ObjectListInfo() { } // ctor

    public ObjectListInfo
    (
        int _initCbHandle,
        String _browserId,
        String _levelId,
        hp.obam.network.CBServerPackage.LevelInfo[] _levels
    )
    {
        initCbHandle = _initCbHandle;
        browserId = _browserId;
        levelId = _levelId;
        levels = _levels;
    } // ctor

    /**
     * Object.clone copies initCbHandle along with every other field; the strings are then rebuilt
     * and levels gets a new array of the same references.
     */
    public Object clone()
    {
        try
        {
            ObjectListInfo retVal = (ObjectListInfo)super.clone();

            if(browserId != null)
            {
                retVal.browserId = new String(browserId);
            }

            if(levelId != null)
            {
                retVal.levelId = new String(levelId);
            }

            if(levels != null)
            {
                // LevelInfo.clone is not called on the elements, so their attribute arrays stay
                // shared between the copy and the original as well.
                retVal.levels = (LevelInfo[])levels.clone();
            }

            return retVal;
        }
        catch(CloneNotSupportedException e)
        {
            throw new Error(e.getMessage());
        }
    } // clone

    public int initCbHandle;
    public String browserId;
    public String levelId;
    public hp.obam.network.CBServerPackage.LevelInfo[] levels;
} // class ObjectListInfo
