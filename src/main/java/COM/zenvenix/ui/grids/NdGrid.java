package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdComponent;
import COM.zenvenix.ui.base.NdNotifyingScrollbar;
import COM.zenvenix.ui.base.NdScrollEvent;
import COM.zenvenix.ui.base.NdScrollListener;
import COM.zenvenix.ui.controls.NdControl;
import COM.zenvenix.ui.controls.NdControlStyle;
import COM.zenvenix.ui.controls.NdControlValue;
import COM.zenvenix.ui.controls.NdLabel;
import COM.zenvenix.ui.controls.NdLabelStyle;
import COM.zenvenix.ui.controls.NdLabelValue;
import COM.zenvenix.ui.controls.NdVirtualContainer;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * A grid of cells in three row groups (header, body, footer) and three column
 * groups, drawn through shared cell components that a content provider hands
 * out cell by cell. The body scrolls by row or by pixel; header and footer
 * stay in place. Rows are selected with the mouse and the keyboard.
 * <p>
 * Events: 2011 select, 2012 activate (double-click or Enter),
 * 2013 focus change.
 * <p>
 * Types: 4 single row selection, 5 multiple row selection; other types
 * select nothing.
 *
 * @see NdGridContentProvider
 * @see NdGridListener
 */
public class NdGrid extends NdComponent implements NdVirtualContainer {
  private static final int HEADER = NdGridCellType.HEADER;
  private static final int BODY = NdGridCellType.BODY;

  private NdGridContentProvider contentProvider;
  private NdGridColResizeHandler colResizeHandler;
  private NdGridListener gridListener;
  private NdGridCellListener cellListener;

  private GridAxisLayout[] rowAxes = new GridAxisLayout[3];
  private GridAxisLayout[] colAxes = new GridAxisLayout[3];
  private GridPainter[][] painters = new GridPainter[3][3];
  private NdGridSelector selector;
  private NdNotifyingScrollbar vsb;
  private NdNotifyingScrollbar hsb;
  // this grid has no cell span provider: every cell stands alone
  private NdGridCellSpan noSpan = new NdGridCellSpan();

  private int type = 4;
  private boolean bound;
  private Dimension layoutSize;
  private int scrollbarWidth = 16;
  private int scrollbarHeight = 16;
  private boolean vsbShown;
  private boolean hsbShown;
  private int scrollY = -1;
  private boolean scrollByRow = true;
  private boolean scrollByCol = true;
  private boolean alwaysShowVSB;
  private boolean alwaysShowHSB;
  private boolean allowRowResize;
  private boolean allowColResize;
  private boolean allowColSelect;
  private boolean allowDrag;
  private Color blankColor = Color.white;

  private int focusRow = -1;
  private int focusCol;
  private boolean hasFocus;
  private boolean editing;
  private boolean dragSelecting;

  // 0 none, 1 column, 2 row
  private int resizing;
  private int resizeType;
  private int resizeIndex;
  private int resizeStart;
  private int resizeOrig;
  private int resizeLast;
  private int borderGroup;

  private Component currentControl;
  private NdGridCellPos currentPos;

  private NdLabel defaultControl;
  private NdLabelStyle defaultStyle;
  private NdLabelValue defaultValue;

  public NdGrid() {
    setLayout(null);
    for (int i = 0; i < 3; i++) {
      this.rowAxes[i] = new RowAxis(i);
      this.colAxes[i] = new ColAxis(i);
    }
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 3; c++) {
        this.painters[r][c] = new GridPainter(this, this.rowAxes[r], this.colAxes[c]);
      }
    }
    this.selector = new NdGridSelector(this);
    ScrollHandler scrollHandler = new ScrollHandler();
    this.vsb = new NdNotifyingScrollbar(Scrollbar.VERTICAL);
    this.hsb = new NdNotifyingScrollbar(Scrollbar.HORIZONTAL);
    this.vsb.addScrollListener(scrollHandler);
    this.hsb.addScrollListener(scrollHandler);
    this.vsb.setVisible(false);
    this.hsb.setVisible(false);
    add(this.vsb);
    add(this.hsb);
    enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
  }

  // ---- content ----

  public void setGridContentProvider(NdGridContentProvider contentProvider) {
    this.contentProvider = contentProvider;
  }

  public NdGridContentProvider getGridContentProvider() {
    return this.contentProvider;
  }

  public void setGridColResizeHandler(NdGridColResizeHandler handler) {
    this.colResizeHandler = handler;
  }

  public synchronized void addNdGridListener(NdGridListener listener) {
    this.gridListener = GridListenerMulticaster.combine(this.gridListener, listener);
  }

  public synchronized void addNdGridCellListener(NdGridCellListener listener) {
    this.cellListener = CellListenerChain.chain(this.cellListener, listener);
  }

  public NdControl getDefaultControl() {
    if (this.defaultControl == null) {
      this.defaultControl = new NdLabel();
    }
    return this.defaultControl;
  }

  public NdControlStyle getDefaultStyle() {
    if (this.defaultStyle == null) {
      this.defaultStyle = new NdLabelStyle();
    }
    return this.defaultStyle;
  }

  public NdControlValue getDefaultValue() {
    if (this.defaultValue == null) {
      this.defaultValue = new NdLabelValue();
    }
    return this.defaultValue;
  }

  /**
   * Tells the grid that numRows body rows now stand at index before: the
   * selection and the focus move with the rows. The row count is read again
   * by bind().
   */
  public void rowsInserted(int before, int numRows) {
    if (before < 0) before = 0;
    this.selector.insertSpace(before, numRows);
    if (this.focusRow >= before) this.focusRow += numRows;
    repaintAll();
  }

  /**
   * Tells the grid that the numRows body rows from rowNumber on are gone.
   */
  public void rowsRemoved(int rowNumber, int numRows) {
    this.selector.removeSpace(rowNumber, numRows);
    if (this.focusRow >= rowNumber + numRows) {
      this.focusRow -= numRows;
    } else if (this.focusRow >= rowNumber) {
      this.focusRow = rowNumber - 1;
    }
    repaintAll();
  }

  /**
   * Reads the grid dimension from the content provider, lays the grid out
   * and repaints it. Call it after the content has changed.
   */
  public void bind() {
    NdGridDimension d = callGetGridDimension();
    this.rowAxes[0].count = d.getHeaderRows();
    this.rowAxes[1].count = d.getBodyRows();
    this.rowAxes[2].count = d.getFooterRows();
    this.colAxes[0].count = d.getHeaderCols();
    this.colAxes[1].count = d.getBodyCols();
    this.colAxes[2].count = d.getFooterCols();
    for (int i = 0; i < 3; i++) {
      this.rowAxes[i].clearCaches();
      this.colAxes[i].clearCaches();
    }
    if (this.focusRow >= d.getBodyRows()) this.focusRow = d.getBodyRows() - 1;
    this.bound = true;
    layoutGrid();
    repaintAll();
  }

  public void setType(int type) {
    if (type != this.type) {
      this.type = type;
      deselectAll();
    }
  }

  public int getType() {
    return this.type;
  }

  private boolean selectsRows() {
    return (this.type == 4) || (this.type == 5);
  }

  // ---- options ----

  public void setScrollByRow(boolean byRow) {
    this.scrollByRow = byRow;
    relayout();
  }

  public void setScrollByCol(boolean byCol) {
    this.scrollByCol = byCol;
    relayout();
  }

  public void setAlwaysShowVSB(boolean show) {
    this.alwaysShowVSB = show;
    relayout();
  }

  public void setAlwaysShowHSB(boolean show) {
    this.alwaysShowHSB = show;
    relayout();
  }

  public void setAllowRowResize(boolean allow) {
    this.allowRowResize = allow;
  }

  public void setAllowColResize(boolean allow) {
    this.allowColResize = allow;
  }

  /**
   * Lets a press on a column's header cell select the column.
   */
  public void setAllowColSelect(boolean allow) {
    this.allowColSelect = allow;
  }

  /**
   * Lets a drag over the body rows extend the selection.
   */
  public void setAllowDrag(boolean allow) {
    this.allowDrag = allow;
  }

  public void setBlankColor(Color color) {
    this.blankColor = color;
    repaintAll();
  }

  public Color getBlankColor() {
    return this.blankColor;
  }

  private void relayout() {
    if (this.bound) {
      layoutGrid();
      repaintAll();
    }
  }

  // ---- selection ----
  // The selector keeps selected rows in its type 0 ranges (row index in the
  // first row/last row slots) and selected columns in its type 1 ranges.

  public int getSelectedRow() {
    int[] rows = getSelectedRows();
    return rows == null ? -1 : rows[0];
  }

  public int[] getSelectedRows() {
    return this.selector.getSelectedColumns();
  }

  public void selectRow(int row) {
    if (!selectsRows() || row < 0) return;
    this.selector.addSelection(0, row, 0, this.type == 4);
    this.focusRow = row;
  }

  public void deselectRow(int row) {
    if (this.selector.isColumnSelected(row)) {
      this.selector.selectColumn(row);
    }
  }

  public void selectRange(NdCellRange range) {
    if (range.getType() == 4) {
      if (this.rowAxes[1].count == 0) return;
      range = new NdCellRange(0, 0, 0, this.rowAxes[1].count - 1, 0);
    }
    this.selector.addRange(range);
    repaintRange(range);
  }

  public void deselectAll() {
    this.selector.reapplyRanges();
  }

  public boolean cellIsSelected(NdGridCellPos pos) {
    if (pos.rowType == BODY && selectsRows() && this.selector.isColumnSelected(pos.rowIndex)) {
      return true;
    }
    return this.allowColSelect && pos.colType == BODY && this.selector.isRowSelected(pos.colIndex);
  }

  protected void postSelectEvent() {
    fireGridEvent(new NdGridEvent(this, 2011));
  }

  private void fireGridEvent(NdGridEvent event) {
    NdGridListener lis = this.gridListener;
    if (lis != null) lis.onGridEvent(event);
  }

  // selection by the user: Shift extends, Ctrl adds or takes away (type 5)
  private void selectByUser(int row, boolean shift, boolean ctrl) {
    if (this.type == 5 && shift && this.selector.getCurrentRange() != null) {
      this.selector.extendSelection(row, 0);
    } else if (this.type == 5 && ctrl) {
      if (this.selector.isColumnSelected(row)) {
        this.selector.selectColumn(row);
      } else {
        this.selector.addSelection(0, row, 0, false);
      }
    } else {
      this.selector.addSelection(0, row, 0, true);
    }
  }

  // ---- focus ----

  private void moveFocus(int row, int col) {
    if (row == this.focusRow && col == this.focusCol) return;
    int oldRow = this.focusRow;
    this.focusRow = row;
    this.focusCol = col;
    justRedrawRow(BODY, oldRow);
    justRedrawRow(BODY, row);
    fireGridEvent(new NdGridEvent(this, 2013, BODY, row, BODY, col));
  }

  protected boolean cellIsInFocus(NdGridCellPos pos) {
    return this.hasFocus && !selectsRows() && pos.rowType == BODY && pos.rowIndex == this.focusRow
        && pos.colType == BODY && pos.colIndex == this.focusCol;
  }

  protected boolean cellIsInRowFocus(NdGridCellPos pos) {
    return this.hasFocus && selectsRows() && pos.rowType == BODY && pos.rowIndex == this.focusRow;
  }

  protected boolean cellIsInFirstCol(NdGridCellPos pos) {
    int first = this.colAxes[0].count > 0 ? 0 : 1;
    return pos.colType == first && pos.colIndex == 0;
  }

  protected boolean cellIsInLastCol(NdGridCellPos pos) {
    int last = this.colAxes[2].count > 0 ? 2 : 1;
    return pos.colType == last && pos.colIndex == this.colAxes[last].count - 1;
  }

  // ---- geometry ----

  public NdGridCellPos cellAtXY(int x, int y) {
    for (int r = 0; r < 3; r++) {
      GridAxisLayout rows = this.rowAxes[r];
      int row = (y >= rows.gridPos) ? rows.findCellAt(y - rows.gridPos) : -1;
      if (row < 0) continue;
      for (int c = 0; c < 3; c++) {
        GridAxisLayout cols = this.colAxes[c];
        int col = (x >= cols.gridPos) ? cols.findCellAt(x - cols.gridPos) : -1;
        if (col >= 0) return this.painters[r][c].getCellPos(row, col);
      }
      return null;
    }
    return null;
  }

  public Rectangle rectForCell(int rowType, int row, int colType, int col, boolean clip) {
    return this.painters[rowType][colType].getCellBounds(row, col, clip);
  }

  public Rectangle rectForControl(int rowType, int row, int colType, int col, boolean clip) {
    Rectangle r = rectForCell(rowType, row, colType, col, clip);
    if (r != null) offsetCellRectForControl(rowType, row, colType, col, r);
    return r;
  }

  /**
   * Returns the cell a shared cell component is being drawn for, or null.
   */
  public NdGridCellPos getComponentCell(Component c) {
    return (c == this.currentControl && this.currentPos != null) ? new NdGridCellPos(this.currentPos) : null;
  }

  /**
   * Returns the fully visible body cells as a cell range.
   */
  public NdCellRange getVisibleRange() {
    GridAxisLayout rows = this.rowAxes[1];
    GridAxisLayout cols = this.colAxes[1];
    return new NdCellRange(3, rows.firstVisIndex, cols.firstVisIndex, lastFullyVisible(rows), lastFullyVisible(cols));
  }

  private int lastFullyVisible(GridAxisLayout a) {
    int last = a.firstVisIndex + a.visCount - 1;
    if (!a.lastFullyVis && a.visCount > 1) last--;
    return last;
  }

  /**
   * Returns the size of all the cells together.
   */
  public Dimension getFullSize() {
    int width = 0;
    int height = 0;
    for (int t = 0; t < 3; t++) {
      for (int i = 0; i < this.colAxes[t].count; i++) {
        width += callGetColWidth(new NdGridColPos(t, i));
      }
      for (int i = 0; i < this.rowAxes[t].count; i++) {
        height += callGetRowHeight(new NdGridRowPos(t, i));
      }
    }
    return new Dimension(width, height);
  }

  public Dimension getPreferredSize() {
    return getFullSize();
  }

  /**
   * Returns the vertical scroll position of the body in pixels.
   */
  protected int spy() {
    if (this.scrollY < 0) this.scrollY = scrollPosition(this.rowAxes[1]);
    return this.scrollY;
  }

  // ---- scrolling ----

  public void setScrollRow(int row) {
    scrollAxisTo(this.rowAxes[1], this.scrollByRow, row);
    scrolled();
  }

  public int getScrollRow() {
    return this.rowAxes[1].firstVisIndex;
  }

  public Scrollbar getVerticalScrollbar() {
    return this.vsb;
  }

  public Scrollbar getHorizontalScrollbar() {
    return this.hsb;
  }

  // puts cell index first in view
  private void scrollAxisTo(GridAxisLayout a, boolean byIndex, int index) {
    if (byIndex || a.count == 0) {
      a.scrollToIndex(index);
    } else {
      a.scrollToPosition(a.distanceBetween(0, Math.max(0, Math.min(index, a.count - 1))));
    }
  }

  // scrolls as little as shows cell index whole; true when it scrolled
  private boolean scrollIntoView(GridAxisLayout a, boolean byIndex, int index) {
    if (index < 0 || index >= a.count) return false;
    if (index < a.firstVisIndex || (index == a.firstVisIndex && a.firstVisPos < 0)) {
      scrollAxisTo(a, byIndex, index);
      return true;
    }
    if (index <= lastFullyVisible(a)) return false;
    if (byIndex) {
      int first = index;
      int space = a.extent - a.cellExtent(index);
      while (first > 0 && space >= a.cellExtent(first - 1) + a.cellGap(first - 1)) {
        space -= a.cellExtent(first - 1) + a.cellGap(first - 1);
        first--;
      }
      a.scrollToIndex(first);
    } else {
      a.scrollToPosition(a.distanceBetween(0, index) + a.cellExtent(index) - a.extent);
    }
    return true;
  }

  private void scrolled() {
    updateScrollbars();
    this.scrollY = -1;
    repaintAll();
  }

  // a hidden scrollbar is left alone: its X peer would draw itself all the same
  private void updateScrollbars() {
    if (this.vsb.isVisible()) this.rowAxes[1].updateScrollbarValues(this.vsb, this.scrollByRow);
    if (this.hsb.isVisible()) this.colAxes[1].updateScrollbarValues(this.hsb, this.scrollByCol);
  }

  private class ScrollHandler implements NdScrollListener {
    public void handleScroll(NdScrollEvent e) {
      boolean vertical = e.getSource() == NdGrid.this.vsb;
      GridAxisLayout a = vertical ? NdGrid.this.rowAxes[1] : NdGrid.this.colAxes[1];
      boolean byIndex = vertical ? NdGrid.this.scrollByRow : NdGrid.this.scrollByCol;
      int value = a.scrollValueFor(e, byIndex);
      if (byIndex) {
        a.scrollToIndex(value);
      } else {
        a.scrollToPosition(value);
      }
      scrolled();
    }
  }

  // ---- layout ----

  public void doLayout() {
    layoutGrid();
  }

  private void layoutGrid() {
    Dimension size = getSize();
    this.layoutSize = size;
    int sbw = this.scrollbarWidth;
    int sbh = this.scrollbarHeight;
    int top = totalExtent(this.rowAxes[0]);
    int bottom = totalExtent(this.rowAxes[2]);
    int left = totalExtent(this.colAxes[0]);
    int right = totalExtent(this.colAxes[2]);
    if (!this.scrollByRow) this.rowAxes[1].totalSize = totalExtent(this.rowAxes[1]);
    if (!this.scrollByCol) this.colAxes[1].totalSize = totalExtent(this.colAxes[1]);

    boolean showV = this.alwaysShowVSB;
    boolean showH = this.alwaysShowHSB;
    for (int pass = 0; pass < 4; pass++) {
      int bodyWidth = Math.max(0, size.width - left - right - (showV ? sbw : 0));
      int bodyHeight = Math.max(0, size.height - top - bottom - (showH ? sbh : 0));
      placeAxis(this.rowAxes[0], 0, top);
      placeAxis(this.rowAxes[1], top, bodyHeight);
      placeAxis(this.rowAxes[2], top + bodyHeight, bottom);
      placeAxis(this.colAxes[0], 0, left);
      placeAxis(this.colAxes[1], left, bodyWidth);
      placeAxis(this.colAxes[2], left + bodyWidth, right);
      boolean needV = !scrollBody(this.rowAxes[1], this.scrollByRow) || this.alwaysShowVSB;
      boolean needH = !scrollBody(this.colAxes[1], this.scrollByCol) || this.alwaysShowHSB;
      if (needV == showV && needH == showH) break;
      showV = needV;
      showH = needH;
    }

    this.vsbShown = showV;
    this.hsbShown = showH;
    this.scrollY = -1;
    // Placing the scrollbars takes the AWT tree lock. bind() is called with
    // the caller's own lock held (DetailsView.bind is synchronized) while
    // another thread may add the grid with the tree lock held: outside the
    // tree lock they are placed on the event thread.
    if (Thread.holdsLock(getTreeLock())) {
      placeScrollbars();
    } else {
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          synchronized (getTreeLock()) {
            placeScrollbars();
          }
        }
      });
    }
  }

  private void placeScrollbars() {
    Dimension size = this.layoutSize;
    this.scrollbarWidth = scrollbarSize(this.vsb.getPreferredSize().width);
    this.scrollbarHeight = scrollbarSize(this.hsb.getPreferredSize().height);
    // a hidden scrollbar still hides what is under it on X, so it shrinks to the edge
    int vsbWidth = this.vsbShown ? this.scrollbarWidth : 0;
    int hsbHeight = this.hsbShown ? this.scrollbarHeight : 0;
    this.vsb.setBounds(size.width - vsbWidth, 0, vsbWidth, size.height - hsbHeight);
    this.hsb.setBounds(0, size.height - hsbHeight, size.width - vsbWidth, hsbHeight);
    this.vsb.setVisible(this.vsbShown);
    this.hsb.setVisible(this.hsbShown);
    this.rowAxes[1].updateScrollbarIncrements(this.vsb, this.scrollByRow);
    this.colAxes[1].updateScrollbarIncrements(this.hsb, this.scrollByCol);
    updateScrollbars();
  }

  private static int scrollbarSize(int preferred) {
    // without a peer a scrollbar has no preferred size yet
    return preferred > 0 ? preferred : 16;
  }

  private static int totalExtent(GridAxisLayout a) {
    return a.distanceBetween(0, a.count);
  }

  // the pixel position an axis is scrolled to
  private static int scrollPosition(GridAxisLayout a) {
    return a.windowPos >= 0 ? a.windowPos : a.distanceBetween(0, a.firstVisIndex) - a.firstVisPos;
  }

  private static void placeAxis(GridAxisLayout a, int gridPos, int extent) {
    a.gridPos = gridPos;
    a.extent = extent;
    if (a.type != BODY) a.scrollToIndex(0);
  }

  // keeps the body where it was scrolled to; true when all of it fits
  private static boolean scrollBody(GridAxisLayout a, boolean byIndex) {
    if (a.firstVisIndex >= a.count) {
      a.firstVisIndex = Math.max(0, a.count - 1);
      a.firstVisPos = 0;
      a.windowPos = -1;
    }
    if (byIndex) return a.scrollToIndex(a.firstVisIndex);
    return a.scrollToPosition(scrollPosition(a));
  }

  private class RowAxis extends GridAxisLayout {
    RowAxis(int type) {
      super(type);
    }

    int computeExtent(int index) {
      return callGetRowHeight(new NdGridRowPos(this.type, index));
    }

    int computeGap(int index) {
      return 0;
    }
  }

  private class ColAxis extends GridAxisLayout {
    ColAxis(int type) {
      super(type);
    }

    int computeExtent(int index) {
      return callGetColWidth(new NdGridColPos(this.type, index));
    }

    int computeGap(int index) {
      return 0;
    }
  }

  // ---- painting ----

  protected void draw(Graphics g, Rectangle clip) {
    Dimension size = getSize();
    if (!size.equals(this.layoutSize)) layoutGrid();
    if (clip == null) clip = new Rectangle(0, 0, size.width, size.height);
    g.setColor(this.blankColor);
    g.fillRect(clip.x, clip.y, clip.width, clip.height);
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 3; c++) {
        GridPainter painter = this.painters[r][c];
        if (!painter.hasSize()) continue;
        Rectangle area = painter.getBounds().intersection(clip);
        if (area.isEmpty()) continue;
        Graphics pg = g.create();
        pg.clipRect(area.x, area.y, area.width, area.height);
        painter.paint(pg);
        pg.dispose();
      }
    }
  }

  NdGridCellSpan findCellSpan(int rowType, int row, int colType, int col) {
    return this.noSpan;
  }

  void paintCell(Graphics g, NdGridCellPos pos, Rectangle bounds) {
    NdGridCellInfo cellInfo = new NdGridCellInfo();
    cellInfo.isSelected = cellIsSelected(pos);
    cellInfo.isInFocus = cellIsInFocus(pos) || cellIsInRowFocus(pos);
    cellInfo.isInEdit = this.editing && pos.rowType == BODY && pos.rowIndex == this.focusRow
        && pos.colType == BODY && pos.colIndex == this.focusCol;
    Component control = callGetCellComponent(pos, cellInfo);
    if (control == null) {
      g.setColor(this.blankColor);
      g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
      return;
    }
    drawCell(g, pos, control, new Rectangle(bounds));
  }

  /**
   * Draws one cell through its shared component.
   */
  protected void drawCell(Graphics g, NdGridCellPos pos, Component control, Rectangle focusRect) {
    boolean inRowFocus = cellIsInRowFocus(pos);
    offsetCellRectForControl(pos.rowType, pos.rowIndex, pos.colType, pos.colIndex, focusRect);
    prepareControl(control, pos, focusRect);
    Graphics g2 = g.create(focusRect.x, focusRect.y, focusRect.width, focusRect.height);
    control.paint(g2);
    g2.dispose();
    resetControl(control);
    if (inRowFocus) {
      drawRowHighlight(g, focusRect, cellIsInFirstCol(pos), cellIsInLastCol(pos));
    }
  }

  /**
   * Narrows a cell rectangle to the part its component draws in.
   */
  protected void offsetCellRectForControl(int rowType, int rowIndex, int colType, int colIndex, Rectangle focusRect) {
  }

  /**
   * Hosts the shared component in this grid and gives it the cell's place,
   * so that it asks the grid whether its cell is selected or in focus.
   */
  protected void prepareControl(Component control, NdGridCellPos pos, Rectangle r) {
    if ((control instanceof NdControl) && (control.getParent() != this)) {
      add(control);
    }
    this.currentControl = control;
    this.currentPos = new NdGridCellPos(pos);
    control.setBounds(r.x, r.y, r.width, r.height);
  }

  protected void resetControl(Component control) {
    this.currentControl = null;
    this.currentPos = null;
  }

  /**
   * Draws the dotted frame of the focus row over one cell; head and tail
   * close it on the left and on the right.
   */
  protected void drawRowHighlight(Graphics g, Rectangle r, boolean head, boolean tail) {
    drawDitheredHLine(g, r.x, r.y, r.width, Color.black, Color.white);
    drawDitheredHLine(g, r.x, r.y + r.height - 1, r.width, Color.black, Color.white);
    if (head) drawDitheredVLine(g, r.x, r.y, r.height, Color.black, Color.white);
    if (tail) drawDitheredVLine(g, r.x + r.width - 1, r.y, r.height, Color.black, Color.white);
  }

  public void redrawRow(int rowType, int row) {
    this.rowAxes[rowType].clearCaches();
    relayout();
    justRedrawRow(rowType, row);
  }

  public void justRedrawRow(int rowType, int row) {
    repaintRows(rowType, row, row);
  }

  public void justRedrawCell(int rowType, int row, int colType, int col) {
    Rectangle r = rectForCell(rowType, row, colType, col, true);
    if (r != null) repaintRegion(r);
  }

  void repaintRange(NdCellRange range) {
    int t = range.getType();
    if (t == 1 || t == 4) {
      repaintAll();
    } else {
      repaintRows(BODY, range.getFirstRow(), range.getLastRow());
    }
  }

  private void repaintRows(int rowType, int first, int last) {
    GridAxisLayout a = this.rowAxes[rowType];
    int lo = Math.max(Math.min(first, last), a.firstVisIndex);
    int hi = Math.min(Math.max(first, last), a.firstVisIndex + a.visCount - 1);
    if (lo > hi) return;
    int y1 = Math.max(a.gridPos + a.positionOf(lo), a.gridPos);
    int y2 = Math.min(a.gridPos + a.positionOf(hi) + a.cellExtent(hi), a.gridPos + a.extent);
    repaintRegion(new Rectangle(0, y1, getSize().width, y2 - y1));
  }

  // ---- hooks ----

  protected NdGridDimension callGetGridDimension() {
    return this.contentProvider != null ? this.contentProvider.getGridDimension() : new NdGridDimension(0, 0);
  }

  protected Component callGetCellComponent(NdGridCellPos pos, NdGridCellInfo cellInfo) {
    return this.contentProvider != null ? this.contentProvider.getCellComponent(pos, cellInfo) : null;
  }

  protected int callGetRowHeight(NdGridRowPos rowPos) {
    return this.contentProvider != null ? this.contentProvider.getRowHeight(rowPos) : 0;
  }

  protected int callGetColWidth(NdGridColPos colPos) {
    return this.contentProvider != null ? this.contentProvider.getColWidth(colPos) : 0;
  }

  // the rows keep the content provider's heights; NdTree keeps its own
  protected void callSetRowHeight(NdGridRowPos rowPos, int height) {
  }

  protected void callSetColWidth(NdGridColPos colPos, int width) {
    if (this.colResizeHandler != null) this.colResizeHandler.setColWidth(colPos, width);
  }

  // ---- input ----

  protected void processMouseEvent(MouseEvent e) {
    int id = e.getID();
    int x = e.getX();
    int y = e.getY();
    NdGridCellPos pos = cellAtXY(x, y);
    if (id == MouseEvent.MOUSE_PRESSED) {
      if (!startResize(x, y) && pos != null) {
        pressCell(pos, e.isShiftDown(), e.isControlDown());
        if (e.getClickCount() == 2) fireGridEvent(new NdGridEvent(this, 2012, pos));
      }
    } else if (id == MouseEvent.MOUSE_RELEASED) {
      this.resizing = 0;
      this.dragSelecting = false;
    }
    NdGridCellListener lis = this.cellListener;
    if (lis != null && pos != null && (id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED)) {
      lis.onCellEvent(pos, e);
    }
    super.processMouseEvent(e);
  }

  private void pressCell(NdGridCellPos pos, boolean shift, boolean ctrl) {
    if (pos.rowType == BODY) {
      moveFocus(pos.rowIndex, pos.colType == BODY ? pos.colIndex : this.focusCol);
      if (selectsRows()) {
        selectByUser(pos.rowIndex, shift, ctrl);
        this.dragSelecting = this.allowDrag;
        postSelectEvent();
      }
    } else if (pos.rowType == HEADER && pos.colType == BODY && this.allowColSelect) {
      this.selector.addSelection(1, 0, pos.colIndex, true);
      postSelectEvent();
    }
  }

  protected void processMouseMotionEvent(MouseEvent e) {
    int x = e.getX();
    int y = e.getY();
    if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
      if (this.resizing != 0) {
        resizeTo(this.resizing == 1 ? x : y);
      } else if (this.dragSelecting) {
        NdGridCellPos pos = cellAtXY(x, y);
        if (pos != null && pos.rowType == BODY && pos.rowIndex != this.focusRow) {
          moveFocus(pos.rowIndex, this.focusCol);
          selectByUser(pos.rowIndex, true, false);
          postSelectEvent();
        }
      }
    } else if (e.getID() == MouseEvent.MOUSE_MOVED) {
      int cursor = Cursor.DEFAULT_CURSOR;
      if (this.allowColResize && colBorderAt(x, y) >= 0) {
        cursor = Cursor.E_RESIZE_CURSOR;
      } else if (this.allowRowResize && rowBorderAt(x, y) >= 0) {
        cursor = Cursor.N_RESIZE_CURSOR;
      }
      setPredefinedCursor(cursor);
    }
    super.processMouseMotionEvent(e);
  }

  // a press within 3 pixels of a column edge in a header row, or of a row
  // edge in a header column, starts a resize
  private boolean startResize(int x, int y) {
    int index = this.allowColResize ? colBorderAt(x, y) : -1;
    if (index >= 0) {
      this.resizing = 1;
      this.resizeStart = x;
      this.resizeOrig = this.colAxes[this.borderGroup].cellExtent(index);
    } else {
      index = this.allowRowResize ? rowBorderAt(x, y) : -1;
      if (index < 0) return false;
      this.resizing = 2;
      this.resizeStart = y;
      this.resizeOrig = this.rowAxes[this.borderGroup].cellExtent(index);
    }
    this.resizeType = this.borderGroup;
    this.resizeIndex = index;
    this.resizeLast = this.resizeOrig;
    return true;
  }

  // the column whose right edge is at x, in a header row
  private int colBorderAt(int x, int y) {
    GridAxisLayout header = this.rowAxes[HEADER];
    if (y < header.gridPos || y >= header.gridPos + header.usedExtent) return -1;
    return borderAt(this.colAxes, x);
  }

  // the row whose bottom edge is at y, in a header column
  private int rowBorderAt(int x, int y) {
    GridAxisLayout header = this.colAxes[HEADER];
    if (x < header.gridPos || x >= header.gridPos + header.usedExtent) return -1;
    return borderAt(this.rowAxes, y);
  }

  // the index of the cell whose far edge is at p; its group goes to borderGroup
  private int borderAt(GridAxisLayout[] axes, int p) {
    for (int t = 0; t < 3; t++) {
      GridAxisLayout a = axes[t];
      int edge = a.gridPos + a.firstVisPos;
      for (int i = a.firstVisIndex; i < a.firstVisIndex + a.visCount; i++) {
        edge += a.cellExtent(i);
        if (p >= edge - 3 && p <= edge + 3) {
          this.borderGroup = t;
          return i;
        }
        edge += a.cellGap(i);
      }
    }
    return -1;
  }

  private void resizeTo(int p) {
    int extent = Math.max(1, this.resizeOrig + p - this.resizeStart);
    if (extent == this.resizeLast) return;
    this.resizeLast = extent;
    if (this.resizing == 1) {
      callSetColWidth(new NdGridColPos(this.resizeType, this.resizeIndex), extent);
      this.colAxes[this.resizeType].clearCaches();
    } else {
      callSetRowHeight(new NdGridRowPos(this.resizeType, this.resizeIndex), extent);
      this.rowAxes[this.resizeType].clearCaches();
    }
    layoutGrid();
    repaintAll();
  }

  protected void processKeyEvent(KeyEvent e) {
    int count = this.rowAxes[1].count;
    if (e.getID() == KeyEvent.KEY_PRESSED && count > 0) {
      int row = this.focusRow;
      int col = this.focusCol;
      int page = Math.max(1, this.rowAxes[1].visCount - 1);
      boolean moved = true;
      switch (e.getKeyCode()) {
      case KeyEvent.VK_ENTER:
        if (this.focusRow >= 0) {
          fireGridEvent(new NdGridEvent(this, 2012, BODY, this.focusRow, BODY, this.focusCol));
        }
        moved = false;
        break;
      case KeyEvent.VK_UP:
        row--;
        break;
      case KeyEvent.VK_DOWN:
        row++;
        break;
      case KeyEvent.VK_PAGE_UP:
        row -= page;
        break;
      case KeyEvent.VK_PAGE_DOWN:
        row += page;
        break;
      case KeyEvent.VK_HOME:
        row = 0;
        break;
      case KeyEvent.VK_END:
        row = count - 1;
        break;
      case KeyEvent.VK_LEFT:
        col--;
        break;
      case KeyEvent.VK_RIGHT:
        col++;
        break;
      default:
        moved = false;
      }
      if (moved) {
        row = Math.max(0, Math.min(row, count - 1));
        col = Math.max(0, Math.min(col, this.colAxes[1].count - 1));
        boolean rowChanged = row != this.focusRow;
        moveFocus(row, col);
        if (scrollIntoView(this.rowAxes[1], this.scrollByRow, row) | scrollIntoView(this.colAxes[1], this.scrollByCol, col)) {
          scrolled();
        }
        if (rowChanged && selectsRows() && !(this.type == 5 && e.isControlDown())) {
          selectByUser(row, e.isShiftDown(), false);
          postSelectEvent();
        }
      }
    }
    super.processKeyEvent(e);
  }

  protected void processFocusEvent(FocusEvent e) {
    this.hasFocus = e.getID() == FocusEvent.FOCUS_GAINED;
    justRedrawRow(BODY, this.focusRow);
    super.processFocusEvent(e);
  }

  // ---- NdVirtualContainer ----

  public void startCurrentControlEdit() {
    this.editing = true;
    justRedrawCell(BODY, this.focusRow, BODY, this.focusCol);
  }

  public void endCurrentControlEdit() {
    this.editing = false;
    justRedrawCell(BODY, this.focusRow, BODY, this.focusCol);
  }

  public boolean isControlInFocus(Component c) {
    NdGridCellPos pos = getComponentCell(c);
    return pos != null && cellIsInFocus(pos);
  }

  public boolean isControlInSelection(Component c) {
    NdGridCellPos pos = getComponentCell(c);
    return pos != null && cellIsSelected(pos);
  }

  public void processCurrentControlEvent(AWTEvent e) {
    NdGridCellListener lis = this.cellListener;
    if (lis != null && this.focusRow >= 0) {
      lis.onCellEvent(new NdGridCellPos(BODY, this.focusRow, BODY, this.focusCol), e);
    }
  }

  public void processCurrentControlUnusedEvent(AWTEvent e) {
    if (e instanceof KeyEvent) processKeyEvent((KeyEvent) e);
  }
}
