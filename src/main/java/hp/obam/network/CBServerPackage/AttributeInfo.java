/*
 * Serializable, cloneable description of one attribute: a name, a compare callback handle, key and
 * disabled flags, a data type, a column index, a filter operation with two filter strings, and a
 * sort priority and direction. clone yields a copy whose fields can all be reassigned without
 * touching the original.
 */
package hp.obam.network.CBServerPackage;

public class AttributeInfo implements java.io.Serializable, java.lang.Cloneable
{
    public AttributeInfo() { } // ctor

    public AttributeInfo
    (
        String _name,
        int _compareCbHandle,
        boolean _key,
        hp.obam.network.CBServerPackage.AttributeDataType _dataType,
        boolean _disabled,
        int _column,
        hp.obam.network.CBServerPackage.FilterOpType _filterOp,
        String _filterValue,
        String _filterFNMatchValue,
        int _sortPriority,
        boolean _sortAscending
    )
    {
        name = _name;
        compareCbHandle = _compareCbHandle;
        key = _key;
        dataType = _dataType;
        disabled = _disabled;
        column = _column;
        filterOp = _filterOp;
        filterValue = _filterValue;
        filterFNMatchValue = _filterFNMatchValue;
        sortPriority = _sortPriority;
        sortAscending = _sortAscending;
    } // ctor

    /**
     * Object.clone copies every field, then each non-null string is replaced by a new String and
     * each non-null enum field by the shared constant for its code, since AttributeDataType.clone
     * and FilterOpType.clone both go through from_int; the class has no arrays, so nothing is
     * shared beyond those constants.
     */
    public Object clone()
    {
        try
        {
            AttributeInfo retVal = (AttributeInfo)super.clone();

            if(name != null)
            {
                retVal.name = new String(name);
            }

            if(dataType != null)
            {
                retVal.dataType = (AttributeDataType)dataType.clone();
            }

            if(filterOp != null)
            {
                retVal.filterOp = (FilterOpType)filterOp.clone();
            }

            if(filterValue != null)
            {
                retVal.filterValue = new String(filterValue);
            }

            if(filterFNMatchValue != null)
            {
                retVal.filterFNMatchValue = new String(filterFNMatchValue);
            }

            return retVal;
        }
        catch(CloneNotSupportedException e)
        {
            // Cannot occur here because the class implements Cloneable; the checked exception is
            // still rethrown as an Error holding its message.
            throw new Error(e.getMessage());
        }
    } // clone

    public String name;
    public int compareCbHandle;
    public boolean key;
    public hp.obam.network.CBServerPackage.AttributeDataType dataType;
    public boolean disabled;
    public int column;
    public hp.obam.network.CBServerPackage.FilterOpType filterOp;
    public String filterValue;
    public String filterFNMatchValue;
    public int sortPriority;
    public boolean sortAscending;
} // class AttributeInfo
