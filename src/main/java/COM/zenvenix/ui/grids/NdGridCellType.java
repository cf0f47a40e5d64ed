/*
 * Base for the grid position classes, giving them the header, body and footer codes 0, 1 and 2.
 */
package COM.zenvenix.ui.grids;

import java.io.Serializable;

public class NdGridCellType implements Serializable
{
  public final static int HEADER=0;
  public final static int BODY=1;
  public final static int FOOTER=2;

  /**
   * Any code other than those three prints as INVALID.
   */
  public static String typeToString(int i)
  {
     switch (i) 
  	{
   case HEADER :
    return "HEADER"; 		
   case BODY :
    return "BODY";
   case FOOTER:
    return "FOOTER";
  	}
   return "INVALID";
  }

}
