/*
 * Receives a new height for a row given by section type and index.
 */
package COM.zenvenix.ui.grids;

public interface NdGridRowResizeHandler 
{
 void setRowHeight(NdGridRowPos rowPos, int height);
}
