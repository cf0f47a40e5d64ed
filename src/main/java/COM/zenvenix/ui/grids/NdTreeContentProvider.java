package COM.zenvenix.ui.grids;

import java.awt.Component;

/**
 * Provides the nodes and node components of a Tree.
 * <p>
 * Top-level nodes are walked with getFirstRootNode and
 * getNextSiblingOfNode. The children of an expanded node that is
 * not a leaf are walked with getFirstChildOfNode and
 * getNextSiblingOfNode. Returning null ends a list.
 *
 * @see NdTree
 * @see NdTreeNodeInfo
 * @see NdTreeTableContentProvider
 */
public interface NdTreeContentProvider {
  /**
   * Gets the first root node that this Tree should present.
   *
   * @return Object the first root node.
   */
  public Object getFirstRootNode();

  public Object getFirstChildOfNode(Object node);

  public Object getNextSiblingOfNode(Object node);

  public boolean isNodeLeaf(Object node);

  public boolean isNodeExpanded(Object node);

  public void setNodeExpanded(Object node, boolean isExpanded);

  public Component getNodeComponent(Object node, NdTreeNodeInfo nodeInfo);

}
