/*
 * Returns the separator to draw at a given grid row or column position.
 */
package COM.zenvenix.ui.grids;

public interface NdGridSepProvider

{

  public NdGridSeparator getRowSeparator(NdGridRowPos pos);
  public NdGridSeparator getColumnSeparator(NdGridColPos pos);

}
