package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.util.NdUtil;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

class GridPainter implements Serializable {

	private class CellAnchor implements Serializable {
		int row;
		int col;
	}

	GridAxisLayout cols;
	GridAxisLayout rows;

	private NdGridCellSpanProvider cellSpanProvider;
	private NdGridCellSpan defaultCellSpan = new NdGridCellSpan(false, false, false, false);
	private NdGridSepProvider separatorProvider;
	private NdGridSeparator defaultSeparator = new NdGridSeparator(1, null, 3);
	private NdGrid grid;

	GridPainter(NdGrid grid, GridAxisLayout rows, GridAxisLayout cols) {
		this.cols = cols;
		this.rows = rows;
		this.grid = grid;
	}

	void setCellSpanProvider(NdGridCellSpanProvider p) {
		this.cellSpanProvider = p;
	}

	void setSeparatorProvider(NdGridSepProvider p) {
		this.separatorProvider = p;
	}

	Rectangle getBounds() {
		return new Rectangle(cols.gridPos, rows.gridPos, cols.usedExtent, rows.usedExtent);
	}

	boolean hasSize() {
		if (cols.visCount <= 0 || rows.visCount <= 0 || cols.usedExtent <= 0 || rows.usedExtent <= 0) {
			return false;
		} else {
			return true;
		}
	}

	private NdGridCellSpan getCellSpan(int rowIndex, int colIndex) {
		return grid.findCellSpan(rows.type, rowIndex, cols.type, colIndex);
	}

	void paint(Graphics g) {
		Rectangle clip = g.getClipBounds();
		NdGridCellPos cellPos = new NdGridCellPos();
		cellPos.rowType = rows.type;
		cellPos.colType = cols.type;
		Rectangle cellBounds = new Rectangle();
		cellBounds.y = rows.gridPos + rows.firstVisPos;
		for (int r = rows.firstVisIndex; r < rows.firstVisIndex + rows.visCount; r++) {
			cellBounds.height = rows.cellExtent(r);
			cellBounds.x = cols.gridPos + cols.firstVisPos;
			for (int c = cols.firstVisIndex; c < cols.firstVisIndex + cols.visCount; c++) {
				cellBounds.width = cols.cellExtent(c);
				NdGridCellSpan cellSpan = getCellSpan(r, c);
				boolean extendsRight = cellSpan.extendsRight();
				boolean extendsDown = cellSpan.extendsDown();
				boolean continuesLeft = cellSpan.continuesFromLeft();
				boolean continuesUp = cellSpan.continuesFromAbove();

				boolean needsBounds = (!extendsRight && continuesLeft) || (!extendsDown && continuesUp) || (!extendsDown && !extendsRight);
				boolean needsPaint = (continuesLeft && !extendsRight) || (continuesUp && !extendsDown);
				if (!needsPaint || isFirstInSpan(r, c)) {
					Rectangle pBounds;
					if (needsBounds && !needsPaint) {
						pBounds = new Rectangle(cellBounds);
						cellPos.rowIndex = r;
						cellPos.colIndex = c;
					} else {
						CellAnchor anchor = anchorOf(r, c);
						pBounds = computeCellBounds(anchor.row, anchor.col);
						cellPos.rowIndex = anchor.row;
						cellPos.colIndex = anchor.col;
					}
					if (clip != null && pBounds.intersects(clip)) {
						grid.paintCell(g, cellPos, pBounds);
					}
				}
				cellBounds.x += cellBounds.width + cols.cellGap(c);
			}
			cellBounds.y += cellBounds.height + rows.cellGap(r);
		}
		if (this.separatorProvider == null) {
			return;
		}
		NdGridRowPos rowPos;
		int y;
		if (rows.firstVisIndex > 0 && rows.firstVisPos > 0) {
			rowPos = new NdGridRowPos(rows.type, rows.firstVisIndex - 1);
			y = rows.gridPos + rows.firstVisPos - rows.cellGap(rows.firstVisIndex - 1);
		} else {
			rowPos = new NdGridRowPos(rows.type, rows.firstVisIndex);
			y = rows.gridPos + rows.firstVisPos + rows.cellExtent(rows.firstVisIndex);
		}
		while (y < rows.gridPos + rows.usedExtent) {
			NdGridSeparator sep = this.separatorProvider.getRowSeparator(rowPos);
			if (sep != null) {
				sep.paintHorizontal(g, cols.gridPos, y, cols.extent);
				y += sep.getWidth();
			}
			rowPos.index++;
			y = y + rows.cellExtent(rowPos.index);
		}
		int x;
		NdGridColPos colPos;
		if (cols.firstVisIndex > 0 && cols.firstVisPos > 0) {
			colPos = new NdGridColPos(cols.type, cols.firstVisIndex - 1);
			x = cols.gridPos + cols.firstVisPos -cols.cellGap(cols.firstVisIndex - 1);
		} else {
			colPos = new NdGridColPos(cols.type, cols.firstVisIndex);
			x = cols.gridPos + cols.firstVisPos + cols.cellExtent(cols.firstVisIndex);
		}
		while (x < cols.gridPos + cols.usedExtent) {
			NdGridSeparator sep = this.separatorProvider.getColumnSeparator(colPos);
			if (sep != null) {
				sep.paintVertical(g, x, rows.gridPos, rows.extent);
				x += sep.getWidth();
			}
			colPos.index++;
			x += cols.cellExtent(colPos.index);
		}
	}


	private int columnOffset(int colIndex) {
		// the 'x' position of the column, the number of pixels from the left
		// edge of the grid to the position of the column.
		return cols.gridPos + cols.positionOf(colIndex);
	}

	private int rowOffset(int rowIndex) {
		// the 'y' position of the row, the number of pixels from the top
		// of the grid to the position of the row.
		return rows.gridPos + rows.positionOf(rowIndex);
	}

	private int columnSize(int colIndex) {
		return cols.cellExtent(colIndex);
	}

	private int rowSize(int rowIndex) {
		return rows.cellExtent(rowIndex);
	}

	Rectangle getCellBounds(int rowIndex, int colIndex, boolean clip){
		if (rows.extent == 0 || cols.extent == 0) {
			return null;
		}
		if (rowIndex < rows.firstVisIndex || rowIndex >= rows.firstVisIndex + rows.visCount
		|| colIndex < cols.firstVisIndex || colIndex >= cols.firstVisIndex + cols.visCount) {
			return null;
		}
		Dimension cellSize = cellSize(rowIndex, colIndex);
		Rectangle bounds = new Rectangle(cols.gridPos + cols.positionOf(colIndex), rows.gridPos + rows.positionOf(rowIndex),
				cellSize.width, cellSize.height);
		if (clip) {
			clipToGrid(bounds);
		}
		return bounds;
	}

	private Rectangle computeCellBounds(int rowIndex, int colIndex) {
		// used to get size of specific cell regardless of where cell is, used when
		// anchor is supplied.
		Rectangle bounds = new Rectangle(columnOffset(colIndex), rowOffset(rowIndex), columnSize(colIndex), rowSize(rowIndex));
		expandSpan(rowIndex, colIndex, bounds);
		return bounds;
	}

	NdGridCellPos getCellPos(int rowIndex, int colIndex) {
		CellAnchor r = anchorOf(rowIndex, colIndex);
		return new NdGridCellPos(this.rows.type, r.row, this.cols.type, r.col);
	}

	private CellAnchor anchorOf(int rowIndex, int colIndex) {
		CellAnchor r = new CellAnchor();
		r.row = rowIndex;
		r.col = colIndex;
		NdGridCellSpan cell = getCellSpan(r.row, r.col);
		if (cell.continuesFromAbove() && !cell.extendsDown()) {
			int rowPos = rowIndex;
			while (rowPos >= 0) {
				cell = getCellSpan(rowPos, colIndex);
				if (!cell.extendsDown() && !cell.continuesFromAbove()) {
					rowPos++;
					break;
				} else if (cell.extendsDown()) {
					break;
				} else {
					rowPos--;
				}
			}
			r.row = rowPos;
		}
		if (!cell.continuesFromLeft() || cell.extendsRight()) {
			// cell is not the continuation of a span from the left
			return r;
		}
		int colPos = colIndex;
		while (colPos >= 0) {
			NdGridCellSpan cell2 = getCellSpan(rowIndex, colPos);
			if (!cell2.extendsRight() && !cell2.continuesFromLeft()) {
				colPos++;
				break;
			} else if (cell2.extendsRight()) {
				break;
			} else {
				colPos--;
			}
		}
		r.col = colPos;
		return r;
	}

	private Dimension cellSize(int rowIndex, int colIndex) {
		Rectangle bounds = new Rectangle(0, 0, columnSize(colIndex), rowSize(rowIndex));
		expandSpan(rowIndex, colIndex, bounds);
		return new Dimension(bounds.width, bounds.height);
	}

	private void expandSpan(int rowIndex, int colIndex, Rectangle bounds) {
		// suppose the cell either has down or right cell span
		NdGridCellSpan cellSpan = getCellSpan(rowIndex, colIndex);
		boolean down = cellSpan.extendsDown();
		boolean right = cellSpan.extendsRight();
		if (down) {
			// cell extends below, combine the size of all downward cells
			int rowPos = rowIndex + 1;
			while (rowPos < this.rows.count) {
				NdGridCellSpan cellSpan2 = getCellSpan(rowPos, colIndex);
				if (cellSpan2.continuesFromAbove()) {
					if (rowPos > rowIndex + 1) {
						bounds.height += rows.cellGap(rowPos - 1);
					}
					bounds.height += rows.cellExtent(rowPos);
				} else {
					break;
				}
				rowPos++;
			}
		}
		// if cell has right span, combine size of all rightward cells
		if (!right) {
			// cell does not extend right, we're done
			return;
		}
		int colPos = colIndex + 1;
		while (colPos < this.cols.count) {
			NdGridCellSpan cellSpan2 = getCellSpan(rowIndex, colPos);
			if (cellSpan2.continuesFromLeft()) {
				if (colPos > colIndex + 1) {
					bounds.width += cols.cellGap(colPos - 1);
				}
				bounds.width += cols.cellExtent(colPos);
			} else {
				break;
			}
			colPos++;
		}
	}

	private boolean isFirstInSpan(int rowIndex, int colIndex) {
		// if the leftward cell connects to this one
		if (colIndex > this.cols.firstVisIndex) {
			NdGridCellSpan leftCellSpan = getCellSpan(rowIndex, colIndex - 1);
			if (leftCellSpan.extendsRight() || leftCellSpan.continuesFromLeft()) {
				// this cell is spanned by the left cell
				return false;
			}
		}
		if (rowIndex > this.rows.firstVisIndex) {
			NdGridCellSpan upCellSpan = getCellSpan(rowIndex - 1, colIndex);
			if (upCellSpan.extendsDown() || upCellSpan.continuesFromAbove()) {
				// this cell is spanned by the cell above
				return false;
			}
		}
		return true;
	}

	void clipToGrid(Rectangle cellBounds) {
		// compute intersection of clip region with grid boundary
		int gridRel;
		if (rows.extent == 0 || cols.extent == 0) {
			gridRel = 0;
		} else {
			gridRel = NdUtil.compareRectangles(cellBounds, new Rectangle(cols.gridPos,
					rows.gridPos, cols.extent, rows.extent));
		}

		if (gridRel == 1) {
			// cell bounds are already wholly inside grid boundary
			return;
		} else if (gridRel == 0) {
			// cell bounds are wholly outside grid boundary
			// later check for zero dimensions to indicate this condition
			cellBounds.height = 0;
			cellBounds.width = 0;
			return;
		}
		// cell bounds overlap grid boundary,
		// compare clipping region to edges of grid (not cells)
		if (cellBounds.y + cellBounds.height > this.rows.gridPos + rows.extent) {
			// bottom of cell is clipped by bottom of grid
			cellBounds.height = rows.gridPos + rows.extent - cellBounds.y;
		}
		if (cellBounds.x + cellBounds.width > cols.gridPos + cols.extent) {
			// right of cell is clipped by right side of grid
			cellBounds.width = cols.gridPos + cols.extent - cellBounds.x;
		}
		if (cellBounds.y < rows.gridPos) {
			// top of cell is clipped by top of grid
			cellBounds.height -= rows.gridPos - cellBounds.y;
			cellBounds.y = rows.gridPos;
		}
		if (cellBounds.x < cols.gridPos) {
			// left of cell is clipped by left of grid
			cellBounds.width -= cols.gridPos - cellBounds.x;
			cellBounds.x = cols.gridPos;
		}
	}


}
