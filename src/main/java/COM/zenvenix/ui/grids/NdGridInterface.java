/*
 * Grid operations addressed by a group and an index for rows and columns: line sizes and spans,
 * the control, style, value and span at a cell, size changes, and event delivery to a cell. Size
 * getters take only an index while the setters also take a group.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdEvent;
import COM.zenvenix.ui.controls.NdControlStyle;
import COM.zenvenix.ui.controls.NdControlValue;
import COM.zenvenix.ui.controls.NdVirtualControl;

 public interface NdGridInterface 
 {
  int getRowHeight(int row);							
  int getColWidth(int col);
  int getRowSpan(int rowGroup, int row);
  int getColSpan(int colGroup, int col);
  NdVirtualControl getControl(int rowGroup,int row, int colGroup,int col);
  NdControlStyle getControlStyle(int rowGroup,int row,int colGroup,int col);
  NdControlValue getControlValue(int rowGroup,int row,int colGroup,int col);
  NdCellSpan getCellSpan(int rowGroup,int row,int colGroup,int col);
  void setRowHeight(int rowGroup, int row,int rowHeight);
  void setColWidth(int colGroup, int col,int columnWidth);
  void dispatchEvent(int rowGroup,int row,int colGroup,int col,NdEvent eventData);
 }
