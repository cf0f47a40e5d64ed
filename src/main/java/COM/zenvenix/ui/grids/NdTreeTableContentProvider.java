/*
 * Adds columns to tree content: a count, a width for each column, and components for each node's
 * cells and for the column headers.
 */
package COM.zenvenix.ui.grids;

import java.awt.Component;

public interface NdTreeTableContentProvider extends NdTreeContentProvider {

	public int getColumnCount();

	public int getColumnWidth(int colIndex);

	public Component getCellComponent(Object node, int colIndex, NdTreeNodeInfo nodeInfo);

	public Component getColumnHeaderComponent(int colIndex, NdTreeNodeInfo nodeInfo);

}
