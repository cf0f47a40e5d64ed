/*
 * Rectangle of grid cells tagged with a range type, where the type decides which of the four
 * bounds matter; no field changes after construction. normalized puts first before last in the way
 * each type needs, returning the same object when nothing is out of order, and toString prints
 * only the bounds that count for the type.
 */
package COM.zenvenix.ui.grids;

public class NdCellRange
{
  // 0 = row range, 1 = col range, 2 = cal range, 3 = cell range, 4 = all range
  private int type;

  private int firstRow;
  private int firstCol;
  private int lastRow;
  private int lastCol;

  /**
   * Handles only types 0 and 1: a single row or a single column, with the other axis set to 0; any
   * other type leaves every field 0, type included.
   */
  public NdCellRange(int type, int index)
  {
    if (type == 0)
    {
      this.type     = type;
      firstRow = index;
      lastRow  = index;
      
      firstCol = 0;
      lastCol  = 0;
    }
    else
    if (type == 1)
    {
      this.type      = type;
      firstRow  = 0;
      lastRow   = 0;
      
      firstCol  = index;
      lastCol   = index;
    }
  }

  public NdCellRange(int type, int firstRow, int firstCol, int lastRow, int lastCol)
  {
    this.type = type;
    this.firstRow  = firstRow;
    this.firstCol  = firstCol;
    this.lastRow   = lastRow;
    this.lastCol   = lastCol;
  }
  
  /**
   * Returns this when the bounds are in order, otherwise a new range of the same type with the
   * needed pairs swapped.
   */
  public NdCellRange normalized()
  {
  	boolean revertRows = false;
  	boolean revertCols = false;
  	
  	// if row range changed
  	
  	if (type == 0 && firstRow > lastRow) 
  		revertRows = true;
  	
  	// if col range changed
  	
  	if (type == 1 && firstCol > lastCol)
  	  revertCols = true;
  	  
  	// if cal range changed
  	
  	if (type == 2 && firstRow > lastRow)
  	{
  		// Type 2 treats the range as two points in row-then-column order, so the points swap
  		// whole: first (5,2), last (3,7) becomes first (3,7), last (5,2).
  		revertRows = true;
  		revertCols = true;
  	}
  	
  	// With equal rows the column decides, e.g. row 4 from column 9 to 1 becomes column 1 to 9.
  	if (type == 2 && firstRow == lastRow && firstCol > lastCol)
  	{
  		revertRows = true;
  		revertCols = true;
  	}
  	
  	// if cell range changed
  		
  	if (type == 3 && firstRow > lastRow)
  		  revertRows = true;
  		
  	// Type 3 fixes each axis on its own, so first (3,7), last (5,2) becomes first (3,2), last
  	// (5,7).
  	if (type == 3 && firstCol > lastCol)
  		  revertCols = true;

  	// Type 4 and unknown types never set a swap flag and come back as the same object.
  	if (revertRows == false && revertCols == false)
  	  return this;
  	  
  	int newFirstRow = revertRows == false ? firstRow : lastRow;
  	int newLastRow  = revertRows == false ? lastRow  : firstRow;
  	
  	int newFirstCol = revertCols == false ? firstCol : lastCol;
  	int newLastCol  = revertCols == false ? lastCol  : firstCol;
  	
  	return new NdCellRange(type,newFirstRow,newFirstCol,newLastRow,newLastCol);
  }
  	
  
  	
  public int getType()
  {
    return type;
  }

  public int getFirstRow()
  {
    return firstRow;
  }

  public int getFirstCol()
  {
    return firstCol;
  }

  public int getLastRow()
  {
    return lastRow;
  }

  public int getLastCol()
  {
    return lastCol;
  }

  private String typeName(int type)
  {
    if (type == 0)
    {
      return "ROW_RANGE";
    }
    else
    if (type == 1)
    {
      return "COL_RANGE";
    }
    else
    if (type == 2)
    {
      return "CAL_RANGE";
    }
    else
    if (type == 3)
    {
      return "CELL_RANGE";
    }
    else
    if (type == 4)
    {
      return "ALL_RANGE";
    }
    else
    {
      return "INVALID";
    }
  }

  /**
   * Rows only for type 0, columns only for type 1, all four bounds for types 2 and 3, no bounds
   * for type 4 or unknown types.
   */
  public String toString()
  {
    String s = getClass().getName() + "[";

	  s += "type=" + typeName(type);

    if (type == 0)
    {
      String startRow = "firstRow=" + firstRow;
      String endRow = "lastRow=" + lastRow;
      s += ("," + startRow + "," + endRow);
    }

    if (type == 1)
    {
      String startCol = "firstCol=" + firstCol;
      String endCol = "lastCol=" + lastCol;
      s += ("," + startCol + "," + endCol);
    }

    if (type == 3 || type == 2)
    {
      String startRow = "firstRow=" + firstRow;
      String startCol = "firstCol=" + firstCol;
      String endRow = "lastRow=" + lastRow;
      String endCol = "lastCol=" + lastCol;
      s += ("," + startRow + "," + startCol + "," + endRow + "," + endCol);
    }

    s += "]";

    return s;
  }
}
