/*
 * Shows a tree as rows of a grid by flattening the visible nodes that an NdTreeContentProvider
 * supplies. bind() first walks the expanded nodes to count rows and the deepest level, then sizes
 * the per-row arrays and walks again to fill them: node, level, preferred width, a node-to-row map
 * and a grid of tree-line codes. drawCell paints those codes, plus a toggle box for each node that
 * is not a leaf, behind column 0, then shifts and narrows the cell's control past them. A mouse
 * press on a toggle box expands or collapses that node through the provider and rebinds. Two inner
 * relays turn grid events and cell events into tree, node and table-node listener calls.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.controls.NdColHeader;
import COM.zenvenix.ui.controls.NdLabel;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Hashtable;

public class NdTree extends NdGrid {
  private NdColHeader header;
  /**
   * Current root from getRootNode(), refreshed by every bind(); null means nothing is drawn and
   * most methods return early.
   */
  private Object root;
  /**
   * Number of visible rows; it doubles as the write cursor while addNodeRows fills the arrays, so
   * it is only final once bind() returns.
   */
  int rowCount;
  /**
   * Width of column 0: the widest row's control plus its indent plus 4, never below 4.
   */
  private int contentWidth;
  /**
   * Number of lineChars entries per row, equal to maxDepth + 1.
   */
  private int depthStride;
  private int maxDepth;
  NdTreeListener treeListener;
  NdTreeNodeListener nodeListener;
  NdTreeTableNodeListener tableNodeListener;
  /**
   * Maps each visible node to its Integer row index; rebuilt by bind(), so nodes under a collapsed
   * ancestor have no entry.
   */
  private Hashtable rowByNode;
  /**
   * rowNodes, rowLevels and rowWidths are parallel arrays indexed by row, each sized to rowCount
   * by bind().
   */
  Object rowNodes[];
  private int rowLevels[];
  private int rowWidths[];
  /**
   * Flat array holding depthStride tree-line codes per row; the code for row r at level i is at r
   * * depthStride + i.
   */
  private byte lineChars[];
  private int headerRowHeight;
  private int indentWidth; //---> every node depth increase to the right, indenting 2*indentWidth
  private int rowHeight;
  private boolean autoExpand;
  private ViewState viewState;
  private NdTreeContentProvider contentProvider;
  private NdTreeTableContentProvider tableContentProvider;
  private NdTreeTableColResizeHandler columnResizeHandler;

  public NdTree() {
    initDefaults();
    this.header = new NdColHeader();
    this.rowByNode = new Hashtable();
    this.rowCount = 0;
    this.contentWidth = 4;
    this.treeListener = null;
    this.nodeListener = null;
    this.tableNodeListener = null;
    addNdGridListener(new GridEventRelay());
    addNdGridCellListener(new CellEventRelay());
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  /**
   * Counts the rows that would show below parentNode: each child counts once, and the children of
   * expanded non-leaf children are added recursively. parentNode's own expanded state is not
   * checked.
   */
  private int countVisibleDescendants(Object parentNode) {
    if (this.root == null) return 0;
    int count = 0;
    Object node = getFirstChild(parentNode);
    while (node != null) {
      count++;
      if (!isLeaf(node) && isNodeExpanded2(node)) {
        count += countVisibleDescendants(node);
      }
      node = getNextSibling(node);
    }
    return count;
  }

  /**
   * The descendant count is taken before the provider is told to collapse, and becomes the number
   * of rows reported removed after the row index.
   */
  private void collapseRow(int rowIndex) {
    if (this.root == null) return;
    Object node = this.rowNodes[rowIndex];
    int descendantCount = countVisibleDescendants(node);
    callSetNodeExpanded(node, false);

    // if node cannot be collapsed right now, do nothing
    if (isNodeExpanded2(node)) return;

    if (descendantCount > 0) {
      rowsRemoved(rowIndex + 1, descendantCount);
      bind();

      // reselect the collapsed node if the selection was lost
      if ((getType() == 4) && (getSelectedNode() == null)) {
        selectNode(node);
        postSelectEvent();
      }
    } else {
      // cell redraw because the toggle box changed
      justRedrawCell(NdGridCellType.BODY, rowIndex, NdGridCellType.BODY, 0);
    }
  }

  private void expandRow(int rowIndex) {
    if (this.root == null) return;
    Object node = this.rowNodes[rowIndex];

    // expand node
    callSetNodeExpanded(node, true);

    // if node cannot be expanded right now, do nothing
    if (!isNodeExpanded2(node)) return;

    int count = countVisibleDescendants(node);
    // Here bind() runs before rowsInserted, so the new rows already exist in rowNodes when the
    // grid is told about them.
    if (count > 0) {
      bind();
      rowsInserted(rowIndex + 1, count);
    } else {
      // cell redraw because the toggle box changed
      justRedrawCell(NdGridCellType.BODY, rowIndex, NdGridCellType.BODY, 0);
    }
  }

  protected void drawCell(Graphics g, NdGridCellPos pos, Component control, Rectangle focusRect) {
    if (this.root == null) return;
    int rowType = pos.getRowType();
    int colType = pos.getColType();
    int rowIndex = pos.getRowIndex();
    int colIndex = pos.getColIndex();
    // weird bug workaround
    if (rowType == NdGridCellType.BODY && rowIndex >= this.rowNodes.length) {
      return;
    }

    cellIsInFocus(pos);
    boolean inLineFocus = cellIsInRowFocus(pos);
    boolean inLineHead = cellIsInFirstCol(pos);
    boolean inLineTail = cellIsInLastCol(pos);

    // Column 0 of body rows gets blank fill, tree lines and the toggle box before the control
    // paints over the narrowed rectangle.
    if ((rowType == NdGridCellType.BODY) && (colType == NdGridCellType.BODY) && (colIndex == 0)) {
      Object node = this.rowNodes[rowIndex];
      int level = this.rowLevels[rowIndex];

      // draw blank behind our tree lines
      g.setColor(getBlankColor());
      g.fillRect(focusRect.x, focusRect.y, focusRect.width, focusRect.height);

      // draw tree lines and toggle box
      drawTreeLines(g, focusRect, rowIndex);

      // the control does not draw tree lines or the toggle box,
      // so they are drawn before the control paints
      if (!isLeaf(node)) {
        drawToggleBox(g, toggleBoxRect(focusRect, level), isNodeExpanded2(node));
      }

      // no row highlight for the inline column
      if (inLineFocus) {
        inLineFocus = false;
      }
    }

    // adjust rect to account for space taken up by tree lines and toggle box
    offsetCellRectForControl(rowType, rowIndex, colType, colIndex, focusRect);

    // show the component
    prepareControl(control, pos, focusRect);
    if ((rowType == NdGridCellType.BODY) && (colType == NdGridCellType.BODY) && (colIndex == 0)) {
      // Column 0's control paints through a clipped copy of the Graphics, so it cannot draw over
      // the tree lines or past its narrowed rectangle.
      Graphics g2 = g.create();
      g2.clipRect(focusRect.x, focusRect.y, focusRect.width, focusRect.height);
      g2.translate(focusRect.x, focusRect.y);
      control.paint(g2);
      g2.translate(-focusRect.x, -focusRect.y);
      g2.dispose();
    } else {
      g.translate(focusRect.x, focusRect.y);
      control.paint(g);
      g.translate(-focusRect.x, -focusRect.y);
    }
    resetControl(control);

    // draw row highlight
    if (inLineFocus) {
      // Because column 0 drew no highlight, column 1 draws the highlight's leading edge.
      if ((rowType == NdGridCellType.BODY) && (colType == NdGridCellType.BODY) && (colIndex == 1)) {
        inLineHead = true;
      }
      drawRowHighlight(g, focusRect, inLineHead, inLineTail);
    }
  }

  protected void offsetCellRectForControl(int rowType, int rowIndex, int colType, int colIndex, Rectangle focusRect) {
    if (this.root == null) return;
    if ((rowType == NdGridCellType.BODY) && (colType == NdGridCellType.BODY) && (colIndex == 0)) {
      // Skips one 2 * indentWidth slot per level plus one for the node's own line and toggle box;
      // with indentWidth 9 and level 2 that is 3 * 18 = 54 pixels.
      int deltax = (this.rowLevels[rowIndex] + 1) * (this.indentWidth * 2);
      focusRect.x += deltax;
      focusRect.width -= deltax;
      if (focusRect.width < 0) focusRect.width = 0;
      int preferredInlineWidth = this.rowWidths[rowIndex];
      // The control is never stretched past the preferred width measured during bind().
      if (focusRect.width > preferredInlineWidth) {
        // limit the control to its preferred width
        focusRect.width = preferredInlineWidth;
      }
    }
  }

  protected void processMouseEvent(MouseEvent e) {
    if (this.root == null) return;

    // if click did not occur on a toggle box,
    // pass the buck to the superclass who will post a select event
    if ((this.contentProvider != null) && (e.getID() == MouseEvent.MOUSE_PRESSED) && (e.getSource() == this) && (!e.isShiftDown()) && (!e.isControlDown())) {

      // only look for toggle box clicks in the inline column
      int x = e.getX();
      int y = e.getY();
      NdGridCellPos pos = cellAtXY(x, y);
      if ((pos != null) && (pos.getRowType() == NdGridCellType.BODY) && (pos.getColType() == NdGridCellType.BODY) && (pos.getColIndex() == 0) && (pos.getRowIndex() < this.rowCount)) {

        // but are we on a toggle box?
        int rowIndex = pos.getRowIndex();
        Object node = this.rowNodes[rowIndex];
        // The hit test uses the unscrolled cell rectangle, the same one toggleBoxRect is given
        // when painting.
        Rectangle r = rectForCell(NdGridCellType.BODY, rowIndex, NdGridCellType.BODY, 0, false);
        if ((r != null) && !isLeaf(node)) {
          Rectangle toggleBox = toggleBoxRect(r, this.rowLevels[rowIndex]);
          if ((x >= toggleBox.x) && (x < (toggleBox.x + toggleBox.width)) && (y >= toggleBox.y) && (y < (toggleBox.y + toggleBox.height))) {
            // collapse or expand node
            if (isNodeExpanded2(node)) {
              collapseRow(rowIndex);
            } else {
              expandRow(rowIndex);
            }
          }
        }
      }
    }
    // The superclass sees every event, including toggle presses, so selection handling still runs
    // after a toggle.
    super.processMouseEvent(e);
  }

  private Rectangle toggleBoxRect(Rectangle r, int level) {
    // Moves the center down one pixel when spy() + r.y is odd, the same shift drawTreeLines uses,
    // so box and lines share a center.
    int vcenter = r.y + (r.height / 2);
    if (((spy() + r.y) % 2) != 0) vcenter++;
    // The 11-pixel box is centered on the level's vertical line; with indentWidth 9 and level 1,
    // boxx = r.x + 18 + 9 - 5 = r.x + 22, centered at r.x + 27, the vx that drawTreeLines uses for
    // level 1.
    int boxx = r.x + (level * this.indentWidth * 2) + this.indentWidth - 5;
    return new Rectangle(boxx, vcenter - 5, 11, 11);
  }

  private void drawToggleBox(Graphics g, Rectangle r, boolean nodeIsExpanded) {
    int x = r.x;
    int y = r.y;
    g.setColor(getBlankColor());
    // Clears the whole 11x11 box so the dotted lines behind it do not show through.
    g.fillRect(0 + x, 0 + y, 10 + 1, 10 + 1); // +1 is hack
    g.setColor(Color.gray);
    x++;
    y++;
    // Draws a gray square outline one pixel in from the box edge, then a black minus; the vertical
    // stroke that makes a plus is added only when the node is collapsed.
    g.drawLine(0 + x, 0 + y, 8 + x, 0 + y);
    g.drawLine(8 + x, 0 + y, 8 + x, 8 + y);
    g.drawLine(8 + x, 8 + y, 0 + x, 8 + y);
    g.drawLine(0 + x, 8 + y, 0 + x, 0 + y);
    g.setColor(Color.black);
    g.drawLine(2 + x, 4 + y, 6 + x, 4 + y);
    if (!nodeIsExpanded) {
      g.drawLine(4 + x, 2 + y, 4 + x, 6 + y);
    }
  }

  private void drawTreeLines(Graphics g, Rectangle r, int rowIndex) {
    if (rowIndex > this.rowCount) return;
    int vcenter = r.y + (r.height / 2);
    if (((spy() + r.y) % 2) != 0) vcenter++;
    g.setColor(Color.gray);

    // Each level gets one 2 * indentWidth wide slot, and its vertical line runs down the middle at
    // currx + indentWidth.
    int rowBaseOffset = rowIndex * this.depthStride;
    int currx = r.x;
    int curry = r.y;
    int curry2 = r.y + r.height - 1;
    int interval = (this.indentWidth * 2);
    for (int i = 0; i <= this.rowLevels[rowIndex]; i++) {
      int lineChar = this.lineChars[rowBaseOffset + i];
      int vx = currx + this.indentWidth;
      switch (lineChar) {
      case ' ':
        {
          // do nothing
          break;
        }
      case 'I':
        {
          drawVerticalDots(g, vx, curry, curry2);
          break;
        }
      case 'L':
        {
          drawVerticalDots(g, vx, curry, vcenter);
          drawHorizontalDots(g, vx, vcenter, currx + interval);
          break;
        }
      case 'P':
        {
          drawVerticalDots(g, vx, vcenter, curry2);
          drawHorizontalDots(g, vx, vcenter, currx + interval);
          break;
        }
      case 'E':
        {
          drawVerticalDots(g, vx, curry, curry2);
          drawHorizontalDots(g, vx, vcenter, currx + interval);
          break;
        }
      case '-':
        {
          drawHorizontalDots(g, vx, vcenter, currx + interval);
          break;
        }
      }
      currx += interval;
    }
  }

  private void drawHorizontalDots(Graphics g, int x, int y, int ex) {
    // Dots fall on every second pixel. A horizontal run is drawn only when spy() + y is even; a
    // vertical run starts on the next pixel of that parity, so dots line up from row to row.
    if (((spy() + y) % 2) != 0) return;
    for (; x <= ex; x += 2) {
      g.drawLine(x, y, x, y);
    }
  }

  private void drawVerticalDots(Graphics g, int x, int y, int ey) {
    if (((spy() + y) % 2) != 0) y++;
    for (; y <= ey; y += 2) {
      g.drawLine(x, y, x, y);
    }
  }

  /**
   * First pass of bind(): bumps rowCount once per visible node and records the deepest level
   * reached, so that the arrays can be sized before addNodeRows fills them.
   */
  private void measureNodes(Object n, int level) {
    if (this.root == null) return;
    if (level > this.maxDepth) this.maxDepth = level;
    Object node = n;
    while (node != null) {
      this.rowCount++;
      Object firstChild = null;
      if (!isLeaf(node) && isNodeExpanded2(node)) {
        firstChild = getFirstChild(node);
      }
      if (firstChild != null) {
        measureNodes(firstChild, level + 1);
      }
      node = getNextSibling(node);
    }
  }

  private int measureNodeWidth(Object n, int colIndex) {
    if (this.root == null) return 0;
    // The component is asked for in a plain state, not selected, focused or edited, so stored
    // widths do not depend on selection.
    NdTreeNodeInfo nodeInfo = new NdTreeNodeInfo();
    nodeInfo.isSelected = false;
    nodeInfo.isInFocus = false;
    nodeInfo.isInEdit = false;
    Component c = null;
    if (colIndex == 0) {
      c = getNodeComponent2(n, nodeInfo);
    } else {
      c = getCellComponent(n, colIndex, nodeInfo);
    }
    Dimension dim = c.getPreferredSize();
    return dim.width;
  }

  /**
   * Second pass of bind(): fills rows in depth-first order, the same order measureNodes counts, so
   * rowCount never exceeds the array sizes.
   */
  private void addNodeRows(Object n, int level) {
    if (this.root == null) return;
    Object node = n;
    while (node != null) {

      // set the tree characters for this row,
      // continuing the vertical lines of the previous row
      int rowBaseOffset = rowCount * this.depthStride;
      int prevRowBaseOffset = rowBaseOffset - this.depthStride;
      int i;
      for (i = 0; i < level; i++) {
        if ((prevRowBaseOffset >= 0) && ((this.lineChars[prevRowBaseOffset + i] == 'E') || (this.lineChars[prevRowBaseOffset + i] == 'I') || (this.lineChars[prevRowBaseOffset + i] == 'P'))) {
          this.lineChars[rowBaseOffset + i] = 'I';
        } else {
          this.lineChars[rowBaseOffset + i] = ' ';
        }
      }
      // The very first row has nothing above it, so it uses P (siblings follow) or - (alone)
      // instead of E or L.
      if (this.rowCount == 0) {
        if (getNextSibling(node) != null) this.lineChars[rowBaseOffset + i] = 'P';
        else this.lineChars[rowBaseOffset + i] = '-';
      } else {
        if (getNextSibling(node) != null) this.lineChars[rowBaseOffset + i] = 'E';
        else this.lineChars[rowBaseOffset + i] = 'L';
      }

      // add in this row
      int width = measureNodeWidth(node, 0);
      this.rowLevels[this.rowCount] = level;
      this.rowNodes[this.rowCount] = node;
      this.rowByNode.put(node, new Integer(this.rowCount));
      this.rowWidths[this.rowCount] = width;
      this.rowCount++;

      // account for the width of the inline component
      // and the space taken up by the tree lines and toggle box
      width += (((level + 1) * (this.indentWidth * 2)) + 4);
      if (width > this.contentWidth) {
        this.contentWidth = width;
      }

      // watch out for kids
      Object firstChild = null;
      if (!isLeaf(node) && isNodeExpanded2(node)) {
        firstChild = getFirstChild(node);
      }
      if (firstChild != null) addNodeRows(firstChild, level + 1);
      node = getNextSibling(node);

    } // while
  }

  public Object getNodeAtRow(int rowIndex) {
    // Returns null for any index at or past rowCount.
    return (rowIndex < this.rowCount) ? this.rowNodes[rowIndex] : null;
  }

  public boolean isControlInFocus(Component c) {
    NdGridCellPos pos = getComponentCell(c);
    if (pos == null) return false;
    if (cellIsInFocus(pos) || cellIsInRowFocus(pos)) return true;
    return false;
  }

  protected NdGridDimension callGetGridDimension() {
    // The first value is 1 when autoExpand is on and 0 otherwise; the row count comes from the
    // last bind().
    return new NdGridDimension(isAutoExpand() ? 1 : 0,
    0, this.rowCount, getColumnCount());
  }

  protected Component callGetCellComponent(NdGridCellPos pos, NdGridCellInfo cellInfo) {
    Component c = null;
    NdTreeNodeInfo nodeInfo = new NdTreeNodeInfo();
    nodeInfo.isSelected = cellInfo.isSelected;
    nodeInfo.isInFocus = cellInfo.isInFocus;
    nodeInfo.isInEdit = cellInfo.isInEdit;
    int rowType = pos.getRowType();
    int colType = pos.getColType();
    int rowIndex = pos.getRowIndex();
    int colIndex = pos.getColIndex();
    if (rowType == NdGridCellType.HEADER) {
      c = getHeaderComponent(colIndex, nodeInfo);
      // A null header component falls back to the shared column header control.
      if (c == null) c = this.header;
    } else if ((colType != NdGridCellType.HEADER) && (rowIndex < this.rowCount)) {
      Object node = getNodeAtRow(rowIndex);
      if (colIndex > 0) {
        c = getCellComponent(node, colIndex, nodeInfo);
      } else {
        c = getNodeComponent2(node, nodeInfo);
      }
    }
    if (c == null) c = getDefaultControl();
    // inline tree labels are not opaque, so the tree lines behind them stay visible
    if (c instanceof NdLabel) {
      if ((rowType == NdGridCellType.BODY) && (colIndex == 0)) {
        ((NdLabel) c).setOpaque(false);
      } else {
        // every other label is opaque
        ((NdLabel) c).setOpaque(true);
      }
    }
    return c;
  }

  protected int callGetRowHeight(NdGridRowPos rowPos) {
    return rowPos.getType() == NdGridCellType.HEADER ? this.headerRowHeight : this.rowHeight;
  }

  protected int callGetColWidth(NdGridColPos colPos) {
    if (colPos.getType() == NdGridCellType.HEADER) {
      // Header columns are a fixed 18 pixels wide. Column 0 uses contentWidth, which bind()
      // recomputes, so resizing it through callSetColWidth does not change the width returned
      // here.
      return 18;
    } else {
      return colPos.getIndex() == 0 ? this.contentWidth : getColumnWidth(colPos.getIndex());
    }
  }

  /**
   * The height is shared: setting it for one body row sets it for every body row.
   */
  protected void callSetRowHeight(NdGridRowPos rowPos, int height) {
    if (rowPos.getType() == NdGridCellType.HEADER) {
      this.headerRowHeight = height;
    } else {
      this.rowHeight = height;
    }
  }

  protected void callSetColWidth(NdGridColPos colPos, int width) {
    // Header column resizes are ignored; body resizes are handed to the resize handler, if one is
    // set.
    if (colPos.getType() == NdGridCellType.BODY) {
      setColumnWidth(colPos.getIndex(), width);
    }
  }

  private void initDefaults() {
    this.headerRowHeight = 19;
    this.indentWidth = 9;
    this.rowHeight = 17;
    this.autoExpand = true;
    this.viewState = null;
    setScrollByCol(false);
    setType(4);
  }

  public void setType(int type) {
    // Only types 0, 3, 4, 5 and 6 are accepted; any other type is logged and the current type is
    // kept.
    if ((type != 0) && (type != 3) && (type != 4) && (type != 5) && (type != 6)) {
      logWarning(new StringBuffer("type ").append(type).append(" not supported").toString());
      return;
    }
    super.setType(type);
  }

  public void setAutoExpand(boolean a) {
    this.autoExpand = a;
    // Rebinds at once so the grid dimension picks up the new flag.
    bind();
  }

  public boolean isAutoExpand() {
    return this.autoExpand;
  }

  /**
   * Does not rebind: rows from the new provider appear only after the next bind(). It also turns
   * autoExpand off.
   */
  public void setContentProvider(NdTreeContentProvider contentProvider) {
    this.contentProvider = contentProvider;
    this.autoExpand = false;
  }

  public synchronized void addTreeListener(NdTreeListener lis) {
    // Listeners are chained through the multicaster, so adding one keeps the earlier ones.
    this.treeListener = TreeListenerMulticaster.combine(this.treeListener, lis);
  }

  public synchronized Rectangle rectForNode(Object node, boolean ignoreScrolling) {
    // Nodes hidden under a collapsed ancestor, or not bound yet, have no row and give null.
    Integer rowIndex = (Integer) this.rowByNode.get(node);
    if (rowIndex == null) return null;
    return rectForControl(NdGridCellType.BODY, rowIndex.intValue(), NdGridCellType.BODY, 0, ignoreScrolling);
  }

  public synchronized Object nodeAtXY(int x, int y) {
    NdGridCellPos pos = cellAtXY(x, y);
    if (pos == null) return null;
    if (!((pos.getRowType() == NdGridCellType.BODY) && (pos.getColType() == NdGridCellType.BODY) && (pos.getColIndex() == 0))) return null;
    int rowIndex = pos.getRowIndex();
    Rectangle screenRect = rectForControl(NdGridCellType.BODY, rowIndex, NdGridCellType.BODY, 0, true);
    if (screenRect == null) return null;
    // A point in column 0 counts as the node only inside its control's rectangle; points on tree
    // lines or on the blank space past the label give null.
    if (!((x >= screenRect.x) && (x < (screenRect.x + screenRect.width)) && (y >= screenRect.y) && (y < (screenRect.y + screenRect.height)))) return null;

    if (((rowIndex < 0) || (rowIndex >= this.rowCount))) return null;
    return this.rowNodes[rowIndex];
  }

  public void redrawNode(Object node) {
    Integer rowIndex = (Integer) this.rowByNode.get(node);
    if (rowIndex == null) return;
    justRedrawRow(NdGridCellType.BODY, rowIndex.intValue());
  }

  public synchronized Object getSelectedNode() {
    int rowIndex = getSelectedRow();
    if ((rowIndex < 0) || (rowIndex >= this.rowCount)) return null;
    return this.rowNodes[rowIndex];
  }

  public synchronized void selectNode(Object node) {
    Integer rowIndex = (Integer) this.rowByNode.get(node);
    if (rowIndex == null) return;
    selectRow(rowIndex.intValue());
  }

  /**
   * Rebuilds all row state from the provider; it must be called after the provider's tree changes,
   * since the cached rows are not refreshed otherwise.
   */
  public synchronized void bind() {
    this.rowCount = 0;
    this.contentWidth = 4;
    this.maxDepth = 0;

    this.root = getRootNode();
    this.rowByNode.clear();
    // With no root, the arrays are dropped and the component repainted, but super.bind() is not
    // called.
    if (this.root == null) {
      this.rowNodes = null;
      this.rowLevels = null;
      this.rowWidths = null;
      this.lineChars = null;
      repaintAll();
      return;
    }

    measureNodes(this.root, 0);
    this.rowNodes = new Object[this.rowCount];
    this.rowLevels = new int[this.rowCount];
    this.rowWidths = new int[this.rowCount];
    // One slot per level from 0 through maxDepth; with maxDepth 2 each row holds 3 codes.
    this.depthStride = this.maxDepth + 1;
    this.lineChars = new byte[this.depthStride * this.rowCount];
    // Reset so that addNodeRows can use rowCount as its write index; it ends at the same count
    // measureNodes found.
    this.rowCount = 0;
    addNodeRows(this.root, 0);
    super.bind();
  }

  protected Object getRootNode() {
    return this.contentProvider != null ? this.contentProvider.getFirstRootNode() : null;
  }

  protected Object getFirstChild(Object node) {
    return this.contentProvider != null ? this.contentProvider.getFirstChildOfNode(node) : null;
  }

  protected Object getNextSibling(Object node) {
    return this.contentProvider != null ? this.contentProvider.getNextSiblingOfNode(node) : null;
  }

  protected boolean isLeaf(Object node) {
    // With no provider, every node is a leaf and never expanded, so no children are walked.
    return this.contentProvider != null ? this.contentProvider.isNodeLeaf(node) : true;
  }

  protected Component getNodeComponent2(Object node, NdTreeNodeInfo nodeInfo) {
    Component c = this.contentProvider != null ? this.contentProvider.getNodeComponent(node, nodeInfo) : null;
    return c == null ? getDefaultControl() : c;
  }

  protected boolean isNodeExpanded2(Object node) {
    return this.contentProvider != null ? this.contentProvider.isNodeExpanded(node) : false;
  }

  protected void callSetNodeExpanded(Object node, boolean isExpanded) {
    if (this.contentProvider != null) {
      this.contentProvider.setNodeExpanded(node, isExpanded);
    }
  }

  protected int getColumnCount() {
    return this.tableContentProvider != null ? this.tableContentProvider.getColumnCount() : 1;
  }

  protected Component getCellComponent(Object node, int colIndex, NdTreeNodeInfo nodeInfo) {
    Component c = this.tableContentProvider != null ? this.tableContentProvider.getCellComponent(node, colIndex, nodeInfo) : null;
    return c == null ? getDefaultControl() : c;
  }

  protected Component getHeaderComponent(int colIndex, NdTreeNodeInfo nodeInfo) {
    Component c = this.tableContentProvider != null ? this.tableContentProvider.getColumnHeaderComponent(colIndex, nodeInfo) : null;
    return c == null ? getDefaultControl() : c;
  }

  protected int getColumnWidth(int colIndex) {
    // Without a table provider there is a single column, and any other column is 50 pixels wide.
    return this.tableContentProvider != null ? this.tableContentProvider.getColumnWidth(colIndex) : 50;
  }

  protected void setColumnWidth(int columnIndex, int width) {
    if (this.columnResizeHandler != null) {
      this.columnResizeHandler.resizeColumn(columnIndex, width);
    }
  }

  // INNER CLASS

  class GridEventRelay implements NdGridListener, Serializable {
    private final NdTree tree;

    public void onGridEvent(NdGridEvent e) {
      int rowIndex = e.getRowIndex();
      int columnIndex = e.getCol();
      NdTreeEvent newTreeEvent = null;
      // Grid event 2011 always becomes tree event 2017 with no node; 2012 becomes 2018 only for
      // body cells in range; 2013 becomes 2019 for any row type in range. Other IDs are dropped.
      switch (e.getID()) {
      case 2011:
        {
          newTreeEvent = new NdTreeEvent(this.tree, 2017);
          break;
        }
      case 2012:
        {
          if ((e.getRowType() == NdGridCellType.BODY) && (e.getColType() == NdGridCellType.BODY) && (rowIndex >= 0) && (rowIndex < this.tree.rowCount)) {
            newTreeEvent = new NdTreeEvent(this.tree, 2018, this.tree.rowNodes[rowIndex], columnIndex);
          }
          break;
        }
      case 2013:
        {
          if ((rowIndex >= 0) && (rowIndex < this.tree.rowCount)) {
            newTreeEvent = new NdTreeEvent(this.tree, 2019, this.tree.rowNodes[rowIndex], columnIndex);
          }
          break;
        }
      }
      if (newTreeEvent == null) return;
      // The listener field is read when each event is relayed, so listeners added later still get
      // events.
      NdTreeListener lis = this.tree.treeListener;
      if (lis != null) lis.onTreeEvent(newTreeEvent);
    }

    GridEventRelay() {
      this.tree = NdTree.this;
    }
  }

  class CellEventRelay implements NdGridCellListener, Serializable {
    private final NdTree tree;

    public void onCellEvent(NdGridCellPos pos, AWTEvent cellEvent) {
      int rowType = pos.getRowType();
      pos.getColType();
      int rowIndex = pos.getRowIndex();
      int colIndex = pos.getColIndex();
      // Header cells go to the table-node listener as column header events, whatever the row
      // index.
      if (rowType == NdGridCellType.HEADER) {
        NdTreeTableNodeListener lis = this.tree.tableNodeListener;
        if (lis != null) lis.onColumnHeaderEvent(colIndex, cellEvent);
        return;
      }
      // Body events past the bound rows are dropped before any node lookup.
      if (rowIndex >= this.tree.rowCount) return;
      Object node = this.tree.getNodeAtRow(rowIndex);
      // Column 0 events go to the node listener; every other column goes to the table-node
      // listener with its column index.
      if (colIndex > 0) {
        NdTreeTableNodeListener lis = this.tree.tableNodeListener;
        if (lis != null) lis.onCellEvent(node, colIndex, cellEvent);
      } else {
        NdTreeNodeListener lis = this.tree.nodeListener;
        if (lis != null) lis.onNodeEvent(node, cellEvent);
      }
    }

    CellEventRelay() {
      this.tree = NdTree.this;
    }

  }

}
