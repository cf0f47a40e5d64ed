/*
 * Callback given a cell position and the AWT event for it; implementations must also be
 * serializable.
 */
package COM.zenvenix.ui.grids;

import java.awt.AWTEvent;
import java.io.Serializable;
import java.util.EventListener;

public interface NdGridCellListener extends EventListener, Serializable 
{
	void onCellEvent(NdGridCellPos pos,AWTEvent event)
	;
}
