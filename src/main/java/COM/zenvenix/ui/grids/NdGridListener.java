/*
 * Callback for grid events; implementations must also be serializable.
 */
package COM.zenvenix.ui.grids;

import java.io.Serializable;
import java.util.EventListener;

 public interface NdGridListener extends EventListener, Serializable 
{
	 void onGridEvent(NdGridEvent evt)
   ;
}
