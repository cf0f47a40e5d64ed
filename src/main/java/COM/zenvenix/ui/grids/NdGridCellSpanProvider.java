/*
 * Looks up the span belonging to a given cell position.
 */
package COM.zenvenix.ui.grids;

public interface NdGridCellSpanProvider 
{
 public NdGridCellSpan getCellSpan(NdGridCellPos cellPos);
}
