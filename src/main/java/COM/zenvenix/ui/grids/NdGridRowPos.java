/*
 * Identifies a row by section type and index, defaulting to body row 0; equality and hashing use
 * both values.
 */
package COM.zenvenix.ui.grids;

public class NdGridRowPos extends NdGridCellType
{
  /**
   * Package-private so a cell position can compare against them directly.
   */
  int index, type;
  
  public NdGridRowPos() 
  {this(0);}

  public NdGridRowPos(int index) 
  {this(BODY,index);}

  public NdGridRowPos(int type, int index) 
  {this.type=type; this.index=index;}

  /**
   * Type plus five times the index: body row 3 gives 16, header row 3 gives 15.
   */
  public int hashCode() 
  {return (type + (index*5));}

  public boolean equals(Object target) 
  {
   if (target == null || !(target instanceof NdGridRowPos)) 
   	return (false);

   NdGridRowPos rPos = (NdGridRowPos) target;
   if (rPos.type!=type || rPos.index!=index) 
     return (false);

   return (true);
  }
  public int getType() 
  {return (type);}
  public int getIndex() 
  {return (index);}

  public String toString()
  {
   String s = getClass().getName() + "[";
   s += "rowType="+typeToString(type)+",rowIndex="+index+"]";
   return(s);
  }
}
