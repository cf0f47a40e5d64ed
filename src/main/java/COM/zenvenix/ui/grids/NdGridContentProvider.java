/*
 * Supplies a grid's section sizes, each row height and column width, and the component for a cell
 * with its state flags.
 */
package COM.zenvenix.ui.grids;

import java.awt.Component;

public interface NdGridContentProvider 
{
 NdGridDimension getGridDimension(); 
 int getRowHeight(NdGridRowPos rowPos);
 int getColWidth(NdGridColPos colPos);
 Component getCellComponent(NdGridCellPos cellPos, NdGridCellInfo cellInfo);
}
