/*
 * Presents an NdTreeInterface to an NdTree as tree-table content, column resizing and node and
 * cell event handling. Navigation and expansion calls pass straight through to the interface. Cell
 * components combine the interface's control, style and value, with the tree's defaults filling
 * any gaps, and column 0 also serves as the plain node component. Headers reuse one stored header
 * control, with the stored style and value as fallbacks.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdEvent;
import COM.zenvenix.ui.controls.NdColHeader;
import COM.zenvenix.ui.controls.NdColHeaderStyle;
import COM.zenvenix.ui.controls.NdColHeaderValue;
import COM.zenvenix.ui.controls.NdControl;
import COM.zenvenix.ui.controls.NdControlStyle;
import COM.zenvenix.ui.controls.NdControlValue;

import java.awt.AWTEvent;
import java.awt.Component;

// adapts an NdTreeInterface to the tree-table content provider, column resize
// handler and node listener interfaces.

class ViewState implements NdTreeTableContentProvider, NdTreeTableColResizeHandler, NdTreeNodeListener, NdTreeTableNodeListener {

	private NdTree tree;
	private NdTreeInterface treeInterface;

	/**
	 * Every column shares this one header control, and each header request restyles and returns
	 * this same object.
	 */
	private NdColHeader columnHeader;
	/**
	 * Used when the interface returns null for a column's header style or value.
	 */
	private NdColHeaderStyle headerStyle;
	private NdColHeaderValue headerValue;

	public Object getFirstRootNode() {
		return treeInterface.getRootNode();
	}

	public Object getFirstChildOfNode(Object node) {
		return treeInterface.getFirstChild(node);
	}

	public Object getNextSiblingOfNode(Object node) {
		return treeInterface.getNextSibling(node);
	}

	public boolean isNodeLeaf(Object node) {
		return treeInterface.isLeaf(node);
	}

	public boolean isNodeExpanded(Object node) {
		return treeInterface.isNodeExpanded(node);
	}

	public void setNodeExpanded(Object node, boolean isExp) {
		treeInterface.setNodeExpanded(node, isExp);
	}

	/**
	 * Control, style and value each fall back to the tree's default independently, and style is
	 * applied before value.
	 */
	private Component buildCell(Object node, int colIndex) {
		NdControl comp = (NdControl) treeInterface.getCellControl(node, colIndex);
		if (comp == null) {
			comp = this.tree.getDefaultControl();
		}
		NdControlStyle style = treeInterface.getCellStyle(node, colIndex);
		if (style == null) {
			style = this.tree.getDefaultStyle();
		}
		NdControlValue value = treeInterface.getCellValue(node, colIndex);
		if (value == null) {
			value = this.tree.getDefaultValue();
		}
		comp.applyStyle(style);
		comp.applyValue(value);
		return comp;
	}

	public Component getNodeComponent(Object node, NdTreeNodeInfo nodeInfo) {
		// A plain tree node gets the same component as its column 0 cell.
		return buildCell(node, 0);
	}

	public int getColumnCount() {
		return treeInterface.getRootCount();
	}

	public int getColumnWidth(int colIndex) {
		return treeInterface.getColumnWidth(colIndex);
	}

	public Component getCellComponent(Object node, int colIndex, NdTreeNodeInfo nodeInfo) {
		return buildCell(node, colIndex);
	}

	public Component getColumnHeaderComponent(int colIndex, NdTreeNodeInfo nodeInfo) {
		NdControl comp = this.columnHeader;
		NdColHeaderStyle style = treeInterface.getHeaderStyle(colIndex);
		if (style == null) {
			style = this.headerStyle;
		}
		NdColHeaderValue value = treeInterface.getHeaderValue(colIndex);
		if (value == null) {
			value = this.headerValue;
		}
		comp.applyStyle(style);
		comp.applyValue(value);
		return comp;
	}

	public void resizeColumn(int colIndex, int width) {
		treeInterface.setColumnWidth(colIndex, width);
	}

	public void onNodeEvent(Object node, AWTEvent nativeEvent) {
		// Node events are routed as column 0, matching getNodeComponent, and carry only the native
		// event's source.
		treeInterface.dispatchEvent(node, 0, new NdEvent(nativeEvent.getSource()));
	}

	public void onColumnHeaderEvent(int colIndex, AWTEvent nativeEvent) {
	}

	public void onCellEvent(Object node, int colIndex, AWTEvent nativeEvent) {
		treeInterface.dispatchEvent(node, colIndex, new NdEvent(nativeEvent.getSource()));
	}
}
