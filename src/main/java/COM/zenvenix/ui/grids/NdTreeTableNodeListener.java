/*
 * Serializable listener that receives raw AWT events from tree-table column headers and from a
 * node's cell at a given column index.
 */
package COM.zenvenix.ui.grids;

import java.awt.AWTEvent;
import java.io.Serializable;
import java.util.EventListener;

public interface NdTreeTableNodeListener extends EventListener, Serializable {

	public void onColumnHeaderEvent(int colIndex, AWTEvent nativeEvent);

	public void onCellEvent(Object node, int colIndex, AWTEvent nativeEvent);

}
