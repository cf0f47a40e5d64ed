/*
 * Public selection, focus and edit flags for one cell, all false when created.
 */
package COM.zenvenix.ui.grids;

public class NdGridCellInfo 
{
  public boolean isSelected;
  public boolean isInFocus;
  public boolean isInEdit;
}
