/*
 * Callback through which a tree table reports a new width for one column.
 */
package COM.zenvenix.ui.grids;

public interface NdTreeTableColResizeHandler {

	public void resizeColumn(int colIndex, int width);

}
