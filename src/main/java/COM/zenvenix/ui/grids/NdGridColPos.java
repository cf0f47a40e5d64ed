/*
 * Identifies a column by section type and index, defaulting to body column 0; equality and hashing
 * use both values.
 */
package COM.zenvenix.ui.grids;

public class NdGridColPos extends NdGridCellType
{
  /**
   * Package-private so a cell position can compare against them directly.
   */
  int index, type;
  
  public NdGridColPos() 
  {this(0);}

  public NdGridColPos(int index) 
  {this(BODY,index);}

  public NdGridColPos(int type, int index) 
  {this.type=type; this.index=index;}

  /**
   * Type plus five times the index: body column 3 gives 16, header column 3 gives 15.
   */
  public int hashCode() 
  {return (type + (index*5));}

  public boolean equals(Object target) 
  {
   if (target==null || !(target instanceof NdGridColPos)) 
   	return (false);

   NdGridColPos rPos = (NdGridColPos) target;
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
   s += "colType="+typeToString(type)+",colIndex="+index+"]";
   return(s);
  }
}
