/*
 * Identifies one grid cell by a row type and index plus a column type and index, the types being
 * the header, body and footer codes inherited from the cell type class. It compares by all four
 * values and converts to and from separate row and column positions. The package-private reset and
 * isValid mark a position empty with index -1 and test for that.
 */
package COM.zenvenix.ui.grids;

public class NdGridCellPos extends NdGridCellType implements Cloneable
{
  /**
   * Package-private so grid events and row or column checks in this package read them directly.
   */
  int rowIndex, rowType;
  int colIndex, colType;
  
  /**
   * Checks indices only, so a header cell at 0,0 is valid too.
   */
  boolean isValid()
  {
  	if (rowIndex >= 0 && colIndex >= 0)
  	  return true;
  	else
  	  return false;
  }  
  	  
  /**
   * Types keep their values; only the indices become -1, which isValid rejects.
   */
  void reset()
  {
  	rowIndex = -1;
  	colIndex = -1;
  }
  
  public NdGridCellPos()
  {
    this(0,0);
  }

  /**
   * Copies all four values; a null argument throws NullPointerException.
   */
  public NdGridCellPos(NdGridCellPos pos) 
  {
   this.rowIndex = pos.rowIndex;
   this.rowType  = pos.rowType;
   this.colIndex = pos.colIndex;
   this.colType  = pos.colType;
  }
  
  public NdGridCellPos(NdGridRowPos rowPos, NdGridColPos colPos) 
  {
   this(rowPos.getType(),rowPos.getIndex(),colPos.getType(),colPos.getIndex());
  }

  public NdGridCellPos(int rowIndex, int colIndex) 
  {
   this(BODY, rowIndex, BODY, colIndex);
  }

  public NdGridCellPos(int rowType, int rowIndex, int colType, int colIndex) 
  {
   this.rowType=rowType; this.rowIndex=rowIndex;
   this.colType=colType; this.colIndex=colIndex;
  }

  /**
   * Body row 2, column 3 gives 1+1+10+3 = 15, and body row 0, column 13 also gives 15, so distinct
   * cells can share a hash while equals still separates them.
   */
  public int hashCode() 
  {
   return (rowType + colType + (rowIndex*5) + (colIndex));
  }

  public boolean equals(Object target) 
  {
    if (target==null || !(target instanceof NdGridCellPos)) return (false);
    NdGridCellPos rPos = (NdGridCellPos) target;
    if (rPos.rowType!=rowType || rPos.rowIndex!=rowIndex 
         || rPos.colType!=colType || rPos.colIndex!=colIndex) return (false);
    return (true);
  }

  public int getRowType()  {return (rowType);}
  public int getRowIndex() {return (rowIndex);}
  public int getColType()  {return (colType);}
  public int getColIndex() {return (colIndex);}

  /**
   * Both type and index must match, so body row 2 is not in header row 2.
   */
  public boolean isInRow(NdGridRowPos rowPos) 
  {
   if (rowType!=rowPos.type || rowIndex!=rowPos.index) 
     return (false);
   return (true);
  }

  public boolean isInCol(NdGridColPos colPos) 
  {
   if (colType!=colPos.type || colIndex!=colPos.index) 
     return (false);
   return (true);
   }

  /**
   * Each call builds a new position object.
   */
  public NdGridRowPos getRowPos()
  {return new NdGridRowPos(rowType,rowIndex);}
  public NdGridColPos getColPos()
  {return new NdGridColPos(colType,colIndex);}
  
  
  public String toString()
  {
   String s = getClass().getName() + "[";
   s += "rowType="+typeToString(rowType)+",rowIndex="+rowIndex;
   s += ",colType="+typeToString(colType)+",colIndex="+colIndex+"]";
   return(s);
  }

}
