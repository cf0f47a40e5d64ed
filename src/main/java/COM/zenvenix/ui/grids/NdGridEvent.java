/*
 * Grid event carrying a cell's row and column, each with a section type, on the shared AWT event
 * base. Constructors default both types to body, and the two-argument form uses -1 for row and
 * column. toString names ids 2011, 2012 and 2013 and adds cell fields only for some of them.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdAWTEvent;

public class NdGridEvent extends NdAWTEvent 
{
 private int rowType, row;
 private int colType, col;
	
 public NdGridEvent(Object source, int id) 
 {
   this(source,id,-1,-1);
 }

 public NdGridEvent(Object source, int id, int row, int col) 
 {
   this(source,id,NdGridCellType.BODY,row,NdGridCellType.BODY,col);
	}

 public NdGridEvent(Object source, int id, int rowType, int row, int colType, int col) 
 {
   super(source,id);
   this.rowType = rowType; this.row = row; this.colType = colType; this.col = col;
	}

 /**
  * Reads the position's package-private fields; a null position throws NullPointerException.
  */
 public NdGridEvent(Object source, int id, NdGridCellPos pos) 
 {
   super(source,id);
   this.rowType = pos.rowType; this.row = pos.rowIndex; this.colType = pos.colType; this.col = pos.colIndex;
 }

 public int getRowType()
   {return (rowType);
  	}
 public int getColType()
   {return (colType);
	 }
 public int getRow() 
   {return (row);
	 }
 /**
  * Same value as getRow.
  */
 public int getRowIndex() 
   {return (row);
   }
 public int getCol() 
   {return (col);
   }
 private String eventName(int id)
 {    	
  if (id == 2011)
    return "SELECT";
  else if (id == 2012)
    return "ACTIVATE";
  else if (id == 2013)
    return "FOCUS_CHANGE";
  else
    return "INVALID";
 }

 public String toString()
 {
  int id = getID();
  String s = getClass().getName() + "[";
	s += "source="+getSource()+",id="+eventName(id);
	// 2012 prints all four cell values, 2013 only row and column, 2011 none; a 2013 event on row
	// 2, column 3 adds ",row=2,col=3".
	if (id == 2012)
	 s += ",rowType="+rowType;
	if (id == 2012 || id == 2013)
	 s += ",row="+row;
	if (id == 2012)
	 s += ",colType="+colType;
	if (id == 2012 || id == 2013)
	 s += ",col="+col;
	s += "]";
	return(s);
	}

 /**
  * Returns the full toString text, class name included.
  */
 public String paramString() 
 {
    return toString();
 }
}
