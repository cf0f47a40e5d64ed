/*
 * Connects the grid's content, span, resize and cell-event callbacks to one NdGridInterface
 * source, turning each position object into the row type, row index, column type and column index
 * the source expects. Most queries pass straight through. Cell components are the exception: they
 * fill any missing control, style or value from the grid's defaults before style and value are
 * applied. Resize calls write the new size back to the source. Cell events are rewrapped as an
 * NdEvent that carries only the native event's source.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdEvent;
import COM.zenvenix.ui.controls.NdControl;
import COM.zenvenix.ui.controls.NdControlStyle;
import COM.zenvenix.ui.controls.NdControlValue;

import java.awt.AWTEvent;
import java.awt.Component;

/* adapts an NdGridInterface to the grid's content, span, resize and cell listener interfaces */

class GridContentAdapter implements NdGridContentProvider, NdGridCellSpanProvider,
		NdGridRowResizeHandler, NdGridColResizeHandler, NdGridCellListener {

	/**
	 * Supplies the default control, style and value, and is read only in getCellComponent.
	 */
	NdGrid grid;
	/**
	 * Receives every query, resize and event, so it must be set before any callback arrives.
	 */
	NdGridInterface source;

	public GridContentAdapter(NdGrid grid, NdGridInterface source) {
		this.grid = grid;
		this.source = source;
	}

	public NdGridInterface getGridInterface() {
		return source;
	}


	@Override
	public NdGridDimension getGridDimension() {
		// Builds the dimension from row heights and column widths queried at arguments 0, 1 and 2,
		// paired in that order.
		return new NdGridDimension(source.getRowHeight(0), source.getColWidth(0),
				source.getRowHeight(1), source.getColWidth(1),
				source.getRowHeight(2), source.getColWidth(2));
	}

	@Override
	public Component getCellComponent(NdGridCellPos cellPos, NdGridCellInfo cellInfo) {
		NdControl comp;
		NdControlStyle style;
		NdControlValue value;
		int rowType = cellPos.getRowType();
		int rowIndex = cellPos.getRowIndex();
		int colType = cellPos.getColType();
		int colIndex = cellPos.getColIndex();
		comp = (NdControl) source.getControl(rowType, rowIndex, colType, colIndex);
		style = source.getControlStyle(rowType, rowIndex, colType, colIndex);
		value = source.getControlValue(rowType, rowIndex, colType, colIndex);
		// Each missing piece falls back on its own, so a source that returns only a style still
		// gets the grid's default control and value.
		if (comp == null) {
			comp = this.grid.getDefaultControl();
		}
		if (style == null) {
			style = this.grid.getDefaultStyle();
		}
		if (value == null) {
			value = this.grid.getDefaultValue();
		}
		// Style is applied before value, and the object returned is the same control obtained
		// above after both calls.
		comp.applyStyle(style);
		comp.applyValue(value);
		return comp;
	}

	@Override
	public int getRowHeight(NdGridRowPos rowPos) {
		// Answers the height query with the source's row span for the position's type and index.
		return source.getRowSpan(rowPos.getType(), rowPos.getIndex());
	}

	@Override
	public int getColWidth(NdGridColPos colPos) {
		return source.getColSpan(colPos.getType(), colPos.getIndex());
	}

	@Override
	public NdGridCellSpan getCellSpan(NdGridCellPos cellPos) {
		return source.getCellSpan(cellPos.getRowType(), cellPos.getRowIndex(), cellPos.getColType(), cellPos.getColIndex());
	}

	@Override
	public void setRowHeight(NdGridRowPos rowPos, int newHeight) {
		source.setRowHeight(rowPos.getType(), rowPos.getIndex(), newHeight);
	}

	@Override
	public void setColWidth(NdGridColPos colPos, int newWidth) {
		source.setColWidth(colPos.getType(), colPos.getIndex(), newWidth);
	}

	@Override
	public void onCellEvent(NdGridCellPos cellPos, AWTEvent nativeEvent) {
		// Only the native event's source is carried into the NdEvent, so the event's type and
		// other details are not passed on.
		source.dispatchEvent(cellPos.getRowType(), cellPos.getRowIndex(), cellPos.getColType(),
				cellPos.getColIndex(), new NdEvent(nativeEvent.getSource()));
	}

}
