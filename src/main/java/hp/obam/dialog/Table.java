/*
 * Runs the grid's row-change, focus, mouse-motion, painting and selection calls while holding the
 * AWT tree lock, so they are serialized against each other and against component-tree changes.
 * Cursor lookup is changed so that it never returns null.
 */
package hp.obam.dialog;

import COM.zenvenix.ui.grids.NdCellRange;
import COM.zenvenix.ui.grids.NdGrid;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

/**
 * Implementation of NdGrid in which row, event, drawing and selection
 * methods are synchronized against the tree lock.
 */
public class Table extends NdGrid {

	/**
	 * Changing rows under the tree lock keeps a paint or selection running on another thread,
	 * which takes the same lock, from seeing the rows half-updated.
	 */
	public void rowsInserted(int before, int numRows) {
		synchronized (getTreeLock()) {
			super.rowsInserted(before, numRows);
		}
	}


	public void rowsRemoved(int rowNumber, int numRows) {
		synchronized (getTreeLock()) {
			super.rowsRemoved(rowNumber, numRows);
		}
	}


    protected void processFocusEvent(FocusEvent evt) {
		synchronized (getTreeLock()) {
			super.processFocusEvent(evt);
		}
    }


    protected void processMouseMotionEvent(MouseEvent evt) {
		synchronized (getTreeLock()) {
			super.processMouseMotionEvent(evt);
		}
    }


	public void draw(Rectangle rect) {
		synchronized (getTreeLock()) {
			super.draw(rect);
		}
	}


	protected void draw(Graphics g) {
		synchronized (getTreeLock()) {
			super.draw(g);
		}
	}


	public void draw(Graphics g, Rectangle rect) {
		synchronized (getTreeLock()) {
			super.draw(g, rect);
		}
	}


	public void paint(Graphics g) {
		synchronized (getTreeLock()) {
			super.paint(g);
		}
	}


	public void update(Graphics g) {
		synchronized (getTreeLock()) {
			super.update(g);
		}
	}


	/**
	 * Selection changes take the same lock, so they cannot overlap a paint or a row insertion or
	 * removal.
	 */
	public void selectRow(int rowNumber) {
		synchronized (getTreeLock()) {
			super.selectRow(rowNumber);
		}
	}


	public void deselectRow(int rowNumber) {
		synchronized (getTreeLock()) {
			super.deselectRow(rowNumber);
		}
	}


	public void selectRange(NdCellRange range) {
		synchronized (getTreeLock()) {
			super.selectRange(range);
		}
	}


	public void deselectAll() {
		synchronized (getTreeLock()) {
			super.deselectAll();
		}
	}


	/**
	 * A null result from the superclass is replaced with the default cursor, so callers always get
	 * a usable cursor.
	 */
	public Cursor getCursor() {
		Cursor c = super.getCursor();

		if (c == null) {
			c = Cursor.getDefaultCursor();
		}
		return c;
	}
}
