package hp.obam.dialog;

import COM.zenvenix.ui.controls.NdLabel;
import COM.zenvenix.ui.grids.NdCellRange;
import COM.zenvenix.ui.grids.NdGridCellInfo;
import COM.zenvenix.ui.grids.NdGridCellPos;
import COM.zenvenix.ui.grids.NdGridColPos;
import COM.zenvenix.ui.grids.NdGridColResizeHandler;
import COM.zenvenix.ui.grids.NdGridContentProvider;
import COM.zenvenix.ui.grids.NdGridDimension;
import COM.zenvenix.ui.grids.NdGridEvent;
import COM.zenvenix.ui.grids.NdGridListener;
import COM.zenvenix.ui.grids.NdGridRowPos;

import hp.obam.FieldVariable;
import hp.obam.NSVector;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Listbox widget.  Uses a BasicList grid to display a set of table-like data
 * items which may be selected.
 */
public class ListBox
extends SelectionList
implements NdGridContentProvider, NdGridListener, NdGridColResizeHandler {
    /**
     * Suffix added to the name field of a column header for use in mapping.
     */
    public static final String COL_HEAD_SUFFIX = "__CH";
    public final static int BAD_INDEX = -1;

    /**
     * The default height of this widget, in rows.
     */
    public static final int DEFAULT_HEIGHT = 8;

    /**
     * The default width of this widget, in characters.
     */
    public static final int DEFAULT_WIDTH = 5;

    /**
     * The padding inside a cell.
     */
    private static final int PADDING = 2;

    /**
     * The width of the gutter between, but not including, the column header
     * labels.
     */
    private static final int GUTTER = 2;
    private static final int LEFT_MARGIN = 3;
    private static final int[] nullIntArray = new int[0];
    private BasicList list;
    private NSVector columnInfos = new NSVector(1, 5);
    private NSVector visibleCols = new NSVector(1, 5);
    private NSVector dataRows = new NSVector();
    private NSVector delayedSelections = new NSVector();
    private boolean addNotifyCalled = false;
    private boolean delayedBind = false;
    private boolean colWidthsSet = false;
    private NdLabel labelComp = new NdLabel();
    private ColumnHeader headerComp = new ColumnHeader();
    private Insets cellMargins = new Insets(0, LEFT_MARGIN, 0, 0);
    private Insets lastCellMargins = new Insets(0, 0, 0, 0);

    /**
     * Constructs a list box with the given name.
     * @param name name for the listbox,
     */
    public ListBox(String name) {
        this(name,"",false);
    }

    /**
     * Constructs a list box with the given name and layout info.
     * @param name name for the listbox,
     * @param title title for the listbox,
     * @param multipleSelection passed on to the superclass.
     */
    public ListBox(String name,String title,boolean multipleSelection) {
        super(name,title,multipleSelection);
        list = new BasicList(name);
        list.setNumHeaderRows(0);
        list.setAlwaysShowVSB(false);
        list.setAlwaysShowHSB(false);
        list.setAllowRowResize(false);
        list.setAllowColResize(true);
        list.setAllowDrag(false);
        list.setScrollByCol(false);
        list.setScrollByRow(true);
        list.setGridContentProvider(this);
        list.setGridColResizeHandler(this);
        list.addNdGridListener(this);
        list.setBackground(SystemColor.window);
        list.setBlankColor(SystemColor.window);
        list.setForeground(SystemColor.windowText);
        list.addKeyListener(this);
        setLayoutWidth(DEFAULT_WIDTH);
        setLayoutHeight(DEFAULT_HEIGHT);
        setMultiSelection(false);

        TaskDialogLayoutConstraints layoutConstraints
                = new TaskDialogLayoutConstraints();
        layoutConstraints.resizableHorizontal = true;
        layoutConstraints.resizableVertical = true;
        super.addImpl(list, layoutConstraints, -1);
    }

    /**
     * Binds a table view so that it updates when the underlying data model
     * is changed.  This should be called each time after the data model is
     * changed to update the view of the data.
     */
    public void bind() {
        if (addNotifyCalled) {
            // the grid paints under the tree lock and then asks this list box
            // for its column widths: take the two locks in that order here too
            synchronized (getTreeLock()) {
                list.bind();
            }
            if (delayedSelections != null) {
                processDelayedSelections();
            }
            checkSelection();
        } else {
            delayedBind = true;
        }
    }

    /**
     * Sets the width of the listbox in characters.
     * @param width Integer width in characters.
     */
    public void setLayoutWidth(int width) {
        super.setLayoutWidth(width);
        list.setLayoutWidth(width);
    }

    /**
     * Sets the height of the listbox in rows.  If zero or a negative value is
     * specified the default height is used.
     * @param height Height in rows.
     */
    public void setLayoutHeight(int height) {
        if ((height == -1) || (height <= 0)) {
            height = DEFAULT_HEIGHT;
        }
        super.setLayoutHeight(height);
        list.setLayoutHeight(height);
    }

    /**
     * Sets the text of the column heading.
     * @param heading the column heading
     * @param col  the column index
     */
    public synchronized void setHeading(String heading, int col) {
        ColumnInfo column = getColumnInfo(col);
        if (column != null) {
            column.setLabel(heading);
            column.setPixelWidth(-1);
        }
    }

    /**
     * Gets the column heading string.
     * @param col column index
     * @return the column heading
     */
    public String getHeading(int col) {
        ColumnInfo column = getColumnInfo(col);
        if (column != null) {
            return column.getLabel();
        }
        return "";
    }

    private void checkNumColumns(int cols) {
        int numAdd = cols - getNumColumns();
        if (numAdd > 0) {
            for (int i=0; i<numAdd; i++) {
                ColumnInfo column = new ColumnInfo();
                addColumnInfo(column);
            }
        }
    }

    private synchronized void processDelayedSelections() {
        Integer index;
        for (Enumeration e = delayedSelections.elements(); e.hasMoreElements();) {
            index = (Integer) e.nextElement();
            list.selectRow(index.intValue());
        }
        delayedSelections = null;
    }

    private void checkSelection() {
        if (!getMultiSelection()) {
            if ((getNumItems() > 0) && (list.getSelectedRow()<0)) {
                list.selectRow(0);
                list.redrawRow(1,0);
            }
        }
    }

    private synchronized void resetColumnWidths() {
        if (!colWidthsSet) {
            return;
        }
        synchronized (columnInfos) {
            for (Enumeration e = columnInfos.elements(); e.hasMoreElements(); ) {
                ColumnInfo column = (ColumnInfo) e.nextElement();
                column.setPixelWidth(-1);
            }
        }
    }

    /**
     * Sets the text of the specified cell.
     * @param cell the cell contents
     * @param row the row index
     * @param col the column index
     */
    public synchronized void setCell(String cell, int row, int col) {
        String[] rowData;

        if (row >= dataRows.size()) {
            dataRows.setSize(row+1);
        }
        rowData = (String[]) dataRows.elementAt(row);
        if (rowData == null) {
            rowData = new String[Math.max(col+1, getNumColumns())];
            checkNumColumns(rowData.length);  // May need to add more cols.
            dataRows.setElementAt(rowData, row);
        }
        if (col >= rowData.length) {
            String[] cells = rowData;
            int numCols = Math.max(col+1, getNumColumns());
            rowData = new String[numCols];
            System.arraycopy(cells, 0, rowData, 0, cells.length);
            checkNumColumns(rowData.length);  // May need to add more cols.
            dataRows.setElementAt(rowData, row);
        }
        rowData[col] = cell;
        getColumnInfo(col).setPixelWidth(-1);
    }

    /**
     * Adds the specified column.
     * @param column the column ColumnInfo
     */
    public synchronized void addColumnInfo(ColumnInfo column) {
        columnInfos.addElement(column);
        updateVisibleColumnInfo();
        setHeaderRows(column);
    }

    /**
     * Sets the specified column at the specified index.
     * @param column the column ColumnInfo
     * @param index the column index
     */
    public synchronized void setColumnInfo(ColumnInfo column, int index) {
        columnInfos.setElementAt(column, index);
        updateVisibleColumnInfo();
        setHeaderRows(column);
    }

    /**
     * Inserts the specified column at the specified index.
     * @param column the column ColumnInfo
     * @param index the column index
     */
    public synchronized void insertColumnInfo(ColumnInfo column, int index) {
        columnInfos.insertElementAt(column, index);
        updateVisibleColumnInfo();
        setHeaderRows(column);
    }

    /**
     * Sets up the number of header rows based on the specified column
     * @param column the column object
     */
    private void setHeaderRows(ColumnInfo column) {
        String label = column.getLabel();
        if ((label == null) || label.equals("")) {
            return;
        }
        if (list.getNumHeaderRows() < 1) {
            list.setNumHeaderRows(1);
        }
        if (label.indexOf("\n") >= 0) {
            list.setNumHeaderRows(2);
        }
    }

    /**
     * Gets the column object at the specified column index.  null is returned
     * if no column exists at the specified column index.
     * @param col column index.
     * @return the column information object for the column.
     */
    public ColumnInfo getColumnInfo(int col) {
        ColumnInfo column = null;
        try {
            column = (ColumnInfo) columnInfos.elementAt(col);       
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return column;
    }

    /**
     * Gets an array of column info objects for each column.
     * @return an array of column info objects
     */
    public ColumnInfo[] getColumns() {
        ColumnInfo[] columns = new ColumnInfo[columnInfos.size()];
        columnInfos.copyInto(columns);
        return columns;
    }

    private VisibleColumn getVisibleColumnInfo(int col) {
        VisibleColumn colInfo = null;
        try {
            colInfo = (VisibleColumn) visibleCols.elementAt(col);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return colInfo;
    }

    /**
     * Gets an array of column info objects for each visible column.
     * @return an array of column info objects
     */
    public ColumnInfo[] getVisibleColumns() {
        int numCols = visibleCols.size();
        ColumnInfo[] columns = new ColumnInfo[numCols];
        for (int i=0; i<numCols; i++) {
            columns[i] = getVisibleColumnInfo(i).info;
        }
        return columns;
    }

    private synchronized void updateVisibleColumnInfo() {
        int numCols = columnInfos.size();
        ColumnInfo column;
        visibleCols.removeAllElements();
        for (int i=0; i<numCols; i++) {
            column = (ColumnInfo) columnInfos.elementAt(i);
            if (column.getPrivate() || column.getPointer()) {
                continue;
            }
            visibleCols.addElement(new VisibleColumn(i, column));
        }
    }

    /**
     * Removes the specified column from the structure.
     * @param col  the column index
     */
    public void removeColumn(int col) {
        if (col < columnInfos.size()) {
            columnInfos.removeElementAt(col);
            updateVisibleColumnInfo();
        }
        for (int i=0; i<dataRows.size(); i++) {
            removeRow(col);
        }
    }

    /**
     * Scrolls the list to the given row.
     * @param rows the row to scroll to
     */
    public void scrollToRow(int rows) {
        list.setScrollRow(rows);
    }

    /**
     * Gets the number of rows in the list.
     * @return number of rows in the list
     */
    public int getNumRows() {
        return dataRows.size();
    }

    /**
     * Gets the number of columns in the list.
     * @return number of columns in the list
     */
    public int getNumColumns() {
        return columnInfos.size();
    }

    /**
     * Gets the number of visible columns in the list.
     * @return number of visible columns in the list
     */
    public int getNumVisibleColumns() {
        return visibleCols.size();
    }

    /**
     * Gets the index of the row having the given contents.  The returned value
     * is a slight misnomer since this chooses the first row having the given
     * value in first column of the row.  -1 is returned if none was found.
     * @param value the contents of a cell
     */
    public synchronized int getRowIndex(String value) {
        String[] cells = null;
        int numRows = getNumRows();
        for (int i=0; i<numRows; i++) {
            cells = (String[]) dataRows.elementAt(i);
            try {
                if (cells[0].equals(value)) {
                    return i;
                }
            } catch (Exception e) {}
        }
        return -1;
    }

    /**
     * Gets the index to the column with the given name.  -1 is returned if no
     * column is found.
     * @param colName the name of the column
     */
    public synchronized int getColumnIndex(String colName) {
        for (int i=0; i<getNumColumns(); i++) {
            if (getColumnInfo(i).getName().equals(colName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the selected item in the ListBox. It starts off with zero based
     * index.  A value of -1 is returned if no item is selected or if an error
     * condition occurred.
     * @return int the index of the selected item.
     */
    public int getSelectedItem() {
        int item = -1;

        if (delayedSelections != null) {
            synchronized (this) {
                if (delayedSelections.size() > 0) {
                    item = ((Integer) delayedSelections.elementAt(0)).intValue();
                } else if (!getMultiSelection() && (dataRows.size() > 0)) {
                    item = 0;
                }
            }
        } else {
            item = list.getSelectedRow();
        }
        return item;
    }

    /**
     * Returns whether the item at the passed index is visible.  Always true.
     * @param  index  the index in question
     * @return boolean true
     */
    public boolean isItemVisible(int index) {
        return true;
    }

    /**
     * Returns whether the item at the passed index is enabled.  Always true.
     * @param  index  the index in question
     * @return boolean true
     */
    public boolean isItemEnabled(int index) {
        return true;
    }

    /**
     * Deletes all the items in the ListBox.
     */
    public synchronized void deleteAllItems() {
        int numItems = getNumItems();

        if (delayedSelections != null) {
            delayedSelections.removeAllElements();
        } else {
            list.deselectAll();
        }
        dataRows.removeAllElements();
        if (numItems > 0) {
            list.rowsRemoved(0, numItems);
        }
    }

    /**
     * Gets the array of selected items given by their indices from the ListBox
     * object.
     * @return int[] the array of indices of selected Items 
     */
    public int[] getSelectedItems() {
        int[] items = null;

        if (delayedSelections == null) {
            // Binding is currently valid, get info from the list
            if (getMultiSelection()) {
                items = list.getSelectedRows();
                if (items == null) {
                    items = nullIntArray;
                }
            } else {
                int row = list.getSelectedRow();
                items = (row < 0) ? nullIntArray : new int[] {row};
            }
        } else {
            synchronized (this) {
                if (getMultiSelection()) {
                    int num = delayedSelections.size();
                    items = new int[num];
                    for (int i=0; i<num; i++) {
                        items[i] = ((Integer) delayedSelections.elementAt(i)).intValue();
                    }
                } else {
                    int row = getSelectedItem();
                    items = (row < 0) ? nullIntArray : new int[] {row};
                }
            }
        }
        return items;
    }

    /**  
     * Selects or deselects an item in the ListBox.  Before the list is bound
     * the selection is recorded and applied later.  In single selection mode
     * a selection replaces the current one.
     * @param  flag if true select else deselect.
     * @param  index the item index.
     * @exception  IndexOutOfBoundsException  if index is less than zero or
     *             not less than the number of items.
     */
    public void setItemSelected(boolean flag, int index)
    throws IndexOutOfBoundsException {
        if ((index > -1) && (index < getNumItems())) {
            if (delayedSelections == null) {
                // Binding is currently valid, set info on the list
                if (flag) {
                    list.selectRow(index);
                } else {
                    list.deselectRow(index);
                }
            } else {
                synchronized (this) {
                    int idx;
                    Integer indexVal = new Integer(index);
                    if (getMultiSelection()) {
                        idx = delayedSelections.indexOf(indexVal);
                        if (flag) {
                            if (idx == -1) {
                                delayedSelections.addElement(indexVal);
                            }
                        } else {
                            if (idx != -1) {
                                delayedSelections.removeElementAt(idx);
                            }
                        }
                    } else {
                        if (flag) {
                            // Single selection
                            delayedSelections.removeAllElements();
                            delayedSelections.addElement(indexVal);
                        }
                    }
                }
            }
            bind();
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Selects or deselects a row matching the given value.
     * @see #setItemSelected(boolean,int)
     * @param flag if true select else deselect.
     * @param value value of the row in its first column.
     */
    public void setItemSelected(boolean flag, String value)
    throws IndexOutOfBoundsException {
        setItemSelected(flag, getRowIndex(value));
    }

    /**  
     * Selects or deselects all items in the ListBox.  Does nothing unless
     * multiselection is on.
     * @param  flag if true select else deselect.
     */
    public void setAllSelected(boolean flag) {
        if (getMultiSelection())  {
            if (delayedSelections == null) {
                if (flag) {
                    NdCellRange range = new NdCellRange(
                            4, 0, 0,
                            getNumRows(), getNumVisibleColumns());
                    list.selectRange(range);
                } else {
                    list.deselectAll();
                }
            } else {
                synchronized (this) {
                    if (flag) {
                        int numItems = getNumItems();
                        for (int i=0; i<numItems; i++) {
                            delayedSelections.addElement(new Integer(i));
                        }
                    } else {
                        delayedSelections.removeAllElements();
                    }
                }
            }
        } else {
            return;
        }
        bind();
    }

    /**
     * Does nothing.
     * @see #isItemEnabled
     * @param  enabled ignored.
     * @param  index ignored.
     */
    public void setItemEnabled(boolean enabled, int index) {}

    /**
     * Does nothing.
     * @see #isItemVisible
     * @param  visible ignored.
     * @param  index ignored.
     */
    public void setItemVisible(boolean visible, int index) {}

    /** 
     * Returns the number of items in the ListBox.
     * @return  int indicating the number of items.
     */
    public int getNumItems() {
        return dataRows.size();
    }

    /** 
     * Returns the number of selected items in the ListBox.
     * @return  int indicating the number of selected items.
     */
    public int getNumSelectedItems() {
        if (delayedSelections == null) {
            return getSelectedItems().length;
        }
        return delayedSelections.size();
    }

 
    /**  
     * Sets or deselects the multiselection in the ListBox.
     * @param  flag if true multiselection on else multiselection off.
     */
    public void setMultiSelection(boolean flag) {
        super.setMultiSelection(flag);
        if (flag) {
            list.setType(5);
        } else {
            list.setType(4);
        }
    }
 
    /**
     * Adds an item with the given value to the end of this listbox. 
     * Binds the view to reflect these changes if bind is true.
     * @param value a Vector, String or String[] holding the row values.
     * @param bind  whether to bind changes.
     */
    public void addRow(Object value, boolean bind) {
        synchronized (this) {
            String[] row = objDataToRow(value);
            dataRows.addElement(row);
            resetColumnWidths();
            checkNumColumns(row.length);
        }
        list.rowsInserted(getNumItems()-1, 1);
        if (bind) {
            bind();
        }
    }

    /**
     * Adds an item with the given value to the end of this listbox. 
     * Binds the view to reflect these changes.
     * @param value a Vector, String or String[] holding the row values.
     */
    public void addRow(Object value) {
        addRow(value, true);
    }

    /**
     * Adds an item at the specified position.  Binds the view to reflect
     * these changes if bind is true.
     * @param value a Vector, String or String[] holding the row values.
     * @param position at which item will be added.
     * @param bind  whether to bind changes.
     */
    public void addRow(Object value, int position, boolean bind) {
        synchronized (this) {
            String[] row = objDataToRow(value);
            dataRows.insertElementAt(row, position);
            resetColumnWidths();
            checkNumColumns(row.length);
            list.rowsInserted(position, 1);
        }
        if (bind) {
            bind();
        }
    }

    /**
     * Adds an item at the specified position.
     * @param value a Vector, String or String[] holding the row values.
     * @param position at which item will be added.
     */
    public void addRow(Object value, int position) {
        addRow(value, position, true);
    }

    /**
     * Replaces the item at the specified position.
     * @param value a Vector, String or String[] holding the row values.
     * @param position of the item to replace.
     * @exception IndexOutOfBoundsException if there is no row at position.
     */
    public synchronized void setRow(Object value, int position)
    throws IndexOutOfBoundsException {
        String[] row = objDataToRow(value);
        try {
            dataRows.setElementAt(row, position);
            resetColumnWidths();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfBoundsException();
        }
        checkNumColumns(row.length);
        list.redrawRow(1, position);
    }

    /**  
     * Sets the contents of the ListBox with the specified array of objects.
     * @param newValue the array of items for the ListBox 
     */
    public synchronized void setContents(String[][] newValue) {
        if (delayedSelections == null) {
            list.deselectAll();
        } else {
            delayedSelections.removeAllElements();
        }
        dataRows.removeAllElements();
        dataRows.ensureCapacity(newValue.length);
        int maxNumCols = 0;
        for (int i=0; i<newValue.length; i++) {
            dataRows.addElement(newValue[i]);
            maxNumCols =
                    Math.max(maxNumCols, newValue[i]!= null ? newValue[i].length: 0);
        }
        resetColumnWidths();
        checkNumColumns(maxNumCols);
    }

    /**
     * Converts an object of data to a row.
     * @param obj the object that holds the row values
     * @return the String[] of values
     */
    private String[] objDataToRow(Object obj) {
        String[] row = null;
        if (obj instanceof Vector) {
            Vector vector = (Vector) obj;
            row = new String[Math.max(vector.size(), getNumColumns())];
            vector.copyInto(row);
        } else
        if (obj instanceof String) {
            row = new String[Math.max(1, getNumColumns())];
            row[0] = (String) obj;
        } else
        if (obj instanceof String[]) {
            row = (String[]) obj;
        } else {
            row = new String[0];
        }
        return row;
    }

    /**
     * Returns the row at the specified position.
     * @param row row index at which the the row is returned
     * @return the row's values
     */
    public Object getRow(int row) throws IndexOutOfBoundsException {
        try {
            return dataRows.elementAt(row);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfBoundsException("invalid row "+row);
        }
    }

    /**
     * Removes the item at the specified position and binds the view to
     * reflect these changes.
     * @param row row index at which the the row is removed
     * @return the removed item
     */
    public Object removeRow(int row) throws IndexOutOfBoundsException {
        return removeRow(row, true);
    }

    /**
     * Removes the item at the specified position.  Binds the view to
     * reflect these changes if bind is true.
     * @param row row index at which the the row is removed
     * @param bind whether to rebind the view after removing the row
     * @return the removed item
     */
    public Object removeRow(int row, boolean bind)
    throws IndexOutOfBoundsException {
        try {
            Object obj = null;
            synchronized (this) {
                obj = (String[]) dataRows.elementAt(row);
                dataRows.removeElementAt(row);
                resetColumnWidths();
            }
            list.rowsRemoved(row, 1);
            if (bind) {
                bind();
            }
            return obj;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfBoundsException("invalid row"+row);
        }
    }

    /** 
     * Returns the first cell of the selected row if there is a row selected
     * else returns empty string. 
     * @return String the selected item 
     */
    public synchronized String getData() {
        int row = list.getSelectedRow();
        if (row == -1) {
            return "";
        }
        return getCell(row, 0);
    }

    /** 
     * Selects the row whose first column matches the given value.
     * @param data value of the row in its first column.
     */
    public void setData(String data) {
        setItemSelected(true, data);
    }

    /** 
     * Returns the string form of the underlying list.
     * @return the string list
     */
    public  String getListString() {
        return list.toString();
    }

    /**
     * We override this method to bind the listbox if a bind was
     * requested before this call.
     */
    public void addNotify() {
        super.addNotify();
        addNotifyCalled = true;
        if (delayedBind) {
            bind();
            delayedBind = false;
        }
    }

    /**
     * Connects the specified listener to this listbox control.
     * @param listener the listener to connect to this listbox.
     */
    public void addNdGridListener(NdGridListener listener) {
        list.addNdGridListener(listener);
    }

    /**
     * Gets the grid dimensions.
     */
    public NdGridDimension getGridDimension() {
        // Table has one row of column headers unless no headers present.
        int numHeaderRows = (list.getNumHeaderRows() > 0) ? 1 : 0;
        return new NdGridDimension(numHeaderRows, getNumRows(),
                                   getNumVisibleColumns());
    }
 
    /**
     * Gets the height in pixels of a row.
     */
    public int getRowHeight(NdGridRowPos pos) {
        return list.getRowHeight(pos);
    }
 
    /**
     * Calculates the length of the longest line.
     */
    private int calcLongestLine(String str, FontMetrics fontMetrics) {
        int longestWidth = 0;
        int startCR = 0;
        boolean lastLine = false;
        int width;
        if (str == null) {
            return 0;
        }

        while (!lastLine) {
            int endCR = str.indexOf('\n', startCR);
            if ((endCR == -1) || (endCR >= str.length())) {
                lastLine = true;
                endCR = str.length();
            }
            width = fontMetrics.stringWidth(str.substring(startCR, endCR));
            longestWidth = Math.max(longestWidth, width);
            startCR = endCR+1;
            if (startCR >= str.length()) {
                lastLine = true;
            }
        }
        return longestWidth;
    }

    /**
     * Gets the width in pixels of a column.
     */
    public synchronized int getColWidth(NdGridColPos pos) {
        int index = pos.getIndex();
        FontMetrics fm = getFontMetrics(getFont());
        int charWidth = fm.charWidth('S');
        cellMargins.right = 2*charWidth - LEFT_MARGIN;

        VisibleColumn vColumn = getVisibleColumnInfo(index);
        if (vColumn == null) {
            return 0;
        }
        int colWidth = vColumn.info.getPixelWidth();
        if (colWidth == -1) {
            int columnWidth = vColumn.info.getWidth();
            int labelWidth = calcLongestLine(vColumn.info.getLabel(), fm);
            if (columnWidth == -1) {
                int numRows = getNumRows();
                int stringWidth;
                for (int i=0; i<numRows; i++) {
                    stringWidth =
                            fm.stringWidth(getCell(i, vColumn.index));
                    if (stringWidth > labelWidth) {
                        labelWidth = stringWidth;
                    }
                }
            } else {
                labelWidth =
                        Math.max(charWidth*columnWidth,labelWidth);
            }
            if (index != (getNumVisibleColumns()-1)) {
                colWidth = labelWidth + (PADDING*charWidth);
            } else {
                // This is last column.  Set its width to fill the table.
                labelWidth += 2;
                colWidth = Math.max(labelWidth, getWidthAvailableToLastCol());
            }
            vColumn.info.setPixelWidth(colWidth);
            colWidthsSet = true;
        }
        return colWidth;
    }

    /**
     * Gets the amount of width available to the last column given the width
     * of the other columns and the current scrollable width of the table.
     * @return the number of pixels available to the last column
     */
    private int getWidthAvailableToLastCol() {
        int availableWidth = 0;

        int viewWidth = list.getLayoutWidth();

        // Find how many pixels are currently available to the list body.
        availableWidth = list.getSize().width - list.getNonBodyWidth();
        if ((availableWidth <= 0) && (viewWidth != -1)) {
            // Peer may not be created yet.  Use current font to make an estimate.
            Font font = list.getFont();
            if (font != null) {
                availableWidth = viewWidth *
                        getFontMetrics(font).charWidth('S');
            }
        }

        // Add up the pixel widths of all the columns except the last.
        if (availableWidth > 0) {
            int usedWidth = 0;
            int numVisible = getNumVisibleColumns();
            VisibleColumn vColumn;
            for (int i=0; i<numVisible-1; i++) {
                vColumn = getVisibleColumnInfo(i);
                if (vColumn != null) {
                    usedWidth += vColumn.info.getPixelWidth();
                }
            }

            // Calculate the remaining space available to the last column.
            return Math.max(availableWidth - usedWidth,0);
        }
        return 0;
    }

    /**
     * Gets a component used to draw a cell.
     */
    public Component getCellComponent(NdGridCellPos pos, NdGridCellInfo cellInfo) {
        // Get data for cell.
        int row = pos.getRowIndex();
        int col = pos.getColIndex();
        Component comp = null;
        Insets margin;
        margin = (col < (getNumVisibleColumns()-1)) ? cellMargins : lastCellMargins;

        VisibleColumn vColumn = getVisibleColumnInfo(col);
        if (vColumn != null) {
            if (pos.getRowType() == 0) {
                // Return column header component for this column.
                headerComp.setText(vColumn.info.getLabel());
                headerComp.setAlignment(getColAlignment(vColumn.info));
                headerComp.setMargins(margin);
                comp = headerComp;
            } else // Data cell.
            if (row < getNumItems()) {
                // Return component with data for this cell.
                labelComp.setText(getCell(row, vColumn.index));
                labelComp.setAlignment(getColAlignment(vColumn.info));
                labelComp.setMargins(margin);
                comp = labelComp;
            }
        }
        return comp;
    }

    /** 
     * Returns the String value in the cell specified by the
     * row and column indices. If the index is out of bounds
     * then an exception is thrown.
     * @param row the row index
     * @param col the column index
     * @return the cell data
     * @exception java.lang.IndexOutOfBoundsException if the row or column
     * index is out of bounds.
     */
    public String getCell(int row, int col)
    throws IndexOutOfBoundsException {
        String value = "";
        String[] rowData = null;

        // Make block thread-safe.
        synchronized (dataRows) {
            // Get values from row.
            rowData = (String[]) getRow(row);
            if ((col < 0) || (col >= columnInfos.size())) {
                throw new IndexOutOfBoundsException("invalid column "+col);
            }
            if (rowData != null) {
                try {
                    value = rowData[col];
                    if (value == null) {
                        value = "";
                    }
                } catch (ArrayIndexOutOfBoundsException e) {}
            }
        }
        return value;
    }

    /**
     * This method returns a flat string of the ListBox contents.
     * This flat string is a concatenation of individual rows separated
     * by "##" and individual columns separated by "||".
     * @return String returns the String of contents for each column.
     */
    public String extractContents() {
        String[] rowData;
        StringBuffer buffer;

        synchronized (dataRows) {
            int numRows = dataRows.size();
            int initSize = numRows*32;  // 32 is a guess.
            buffer = new StringBuffer(initSize);

            for (int i=0; i<numRows; i++) {
                rowData = (String[]) dataRows.elementAt(i);

                // Write the row object to the buffer
                if (i != 0) {
                    buffer.append("##");
                }
                for (int j=0; j<rowData.length; j++) {
                    if (j != 0) {
                        buffer.append("||");
                    }
                    buffer.append(rowData[j]);
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Notifies the object when a table event has taken place.
     * @param event the grid event.
     */
    public void onGridEvent(NdGridEvent event) {
        SelectionListEvent sEvent = new SelectionListEvent(this);

        // Is this a selection event?
        if (event.getID() == 2011) {
            sEvent.setType(0);
            selectAction(sEvent);
        }
        // Is this a double click event?
        if (event.getID() == 2012) {
            sEvent.setType(1);
            doubleClickAction(sEvent);
        }
    }

    /**
     * Sets the width of a column after it is resized.  This event is fired
     * when the user drags the border of a column label to resize it.
     */
    public synchronized void setColWidth(NdGridColPos pos, int width) {
        if (pos.getType() != 1) {
            return;
        }
        VisibleColumn vColumn = getVisibleColumnInfo(pos.getIndex());
        if (vColumn != null) {
            vColumn.info.setPixelWidth(width);
            colWidthsSet = true;
        }
    }

    /**
     * Sets the selection of this listbox to be in a single or multiple mode.
     * @param type the selection type of the list
     */
    public void setType(int type) {
        list.setType(type);
    }

    /**
     * Gets the selection type of the list.
     * @return the selection type
     */
    public int getType() {
        return list.getType();
    }

    /** 
     * Resolves a field variable given a name.  If the name is the name of this
     * listbox, the first column of each selected row is returned.  If it is
     * the name of a column, that column of each selected row is returned.
     * Otherwise the lookup is passed on to FieldVariable.
     * @param name the name of the field.
     * @return the value of the field
     */
    public String[] resolveFieldVariable(String name) {
        String[] results = null;
        if (name.equalsIgnoreCase(getName())) {
            synchronized (dataRows) {
                int[] items = getSelectedItems();
                results = new String[items.length];
                for (int i=0; i<items.length; i++) {
                    results[i] = getCell(items[i], 0);
                }
            }
        } else {
            int numCols = getNumColumns();
            for (int i=0; i<numCols; i++) {
                if (name.equalsIgnoreCase(getColumnInfo(i).getName())) {
                    synchronized (dataRows) {
                        int[] items = getSelectedItems();
                        results = new String[items.length];
                        for (int j=0; j<items.length; j++) {
                            results[j] = getCell(items[j], i);
                        }
                    }
                    break;
                }
            }
        }
        if (results == null) {
            results = FieldVariable.resolveFieldVariable(this, name);
        }
        return results;
    }

    /**
     * Gets the basic list for this list box.
     */
    protected BasicList getBasicList() {
        return list;
    }

    /**
     * Gets the alignment constant used to align text in a column.
     * @return the alignment
     */
    private static int getColAlignment(ColumnInfo colInfo) {
        int alignment;
        switch (colInfo.getJustify()) {
            case 0:
                alignment = 1;
                break;
            case 1:
                alignment = 3;
                break;
            case 2:
                alignment = 2;
                break;
            default:
                alignment = 1;
                break;
        }
        return alignment;
    }
}
