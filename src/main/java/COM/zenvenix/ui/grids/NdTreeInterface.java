package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdEvent;
import COM.zenvenix.ui.controls.NdColHeaderStyle;
import COM.zenvenix.ui.controls.NdColHeaderValue;
import COM.zenvenix.ui.controls.NdControlStyle;
import COM.zenvenix.ui.controls.NdControlValue;
import COM.zenvenix.ui.controls.NdVirtualControl;

/**
 * Supplies the nodes, column headers and cell controls of a tree.
 *
 * @see COM.zenvenix.ui.grids.NdTreeContentProvider
 * @see COM.zenvenix.ui.base.NdEvent
 * @see NdVirtualControl
 * @see NdControlStyle
 * @see NdControlValue
 */
public interface NdTreeInterface {

    /**
     * Obtains the root node of the tree.
     *
     * @return Object the root node
     */
    public Object getRootNode();

    /**
     * Returns the number of root rows.
     *
     * @return int the root row count
     */
    public int getRootCount();

    /**
     * Returns the width of a column.
     *
     * @param col int zero-based grid column #
     * @return int the column width
     */
    public int getColumnWidth(int col);

    /**
     * Returns the first child of a node.
     *
     * @param source Object
     * @return Object
     */
    public Object getFirstChild(Object source);

    /**
     * Returns the next sibling of a node.
     *
     * @param source Object
     * @return Object
     */
    public Object getNextSibling(Object source);

    /**
     * Sets whether a node is expanded.
     *
     * @param source Object the node of interest
     * @param isExpanded boolean
     */
    public void setNodeExpanded(Object source, boolean isExpanded);

    /**
     * Whether a node is a leaf.
     *
     * @param source Object
     * @return boolean
     */
    public boolean isLeaf(Object source);

    /**
     * Whether a node is expanded.
     *
     * @param source Object
     * @return boolean
     */
    public boolean isNodeExpanded(Object source);

    /**
     * Returns the header style of a column.
     *
     * @param col int zero-based grid column #
     * @return NdColHeaderStyle
     */
    public NdColHeaderStyle getHeaderStyle(int col);

    /**
     * Returns the header value of a column.
     *
     * @param col int zero-based grid column #
     * @return NdColHeaderValue
     */
    public NdColHeaderValue getHeaderValue(int col);

    /**
     * Returns the control of a cell.
     *
     * @param source Object the node of the row
     * @param col int zero-based grid column #
     * @return NdVirtualControl
     * @see NdControlStyle
     * @see NdControlValue
     */
    public NdVirtualControl getCellControl(Object source, int col);

    /**
     * Returns the control style of a cell.
     *
     * @param source Object the node of the row
     * @param col int zero-based grid column #
     * @return NdControlStyle
     */
    public NdControlStyle getCellStyle(Object source, int col);

    /**
     * Returns the control value of a cell.
     *
     * @param source Object the node of the row
     * @param col int zero-based grid column #
     * @return NdControlValue
     */
    public NdControlValue getCellValue(Object source, int col);

    /**
     * Sets the width of a column.
     *
     * @param col int zero-based grid column #
     * @param columnWidth int the new width
     */
    public void setColumnWidth(int col, int columnWidth);

    /**
     * Processes an event from a cell.
     *
     * @param source Object the node of the row
     * @param col int zero-based grid column #
     * @param event NdEvent
     * @see COM.zenvenix.ui.base.NdEvent
     */
    public void dispatchEvent(Object source, int col, NdEvent event);

}
