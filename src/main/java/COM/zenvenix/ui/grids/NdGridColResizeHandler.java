/*
 * Receives a new width for a column given by section type and index.
 */
package COM.zenvenix.ui.grids;

public interface NdGridColResizeHandler 
{
 void setColWidth(NdGridColPos colPos, int width);
}
