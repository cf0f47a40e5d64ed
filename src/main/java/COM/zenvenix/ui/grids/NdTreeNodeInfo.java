package COM.zenvenix.ui.grids;

/**
 * Contains information on a node in a Tree.
 *
 * @see NdTreeContentProvider
 * @see NdTree
 */
public class NdTreeNodeInfo {

  /**
   * Is this node selected?
   */
  public boolean isSelected;

  /**
   * Is this node in focus?
   */
  public boolean isInFocus;

  /**
   * Is this node being edited?
   */
  public boolean isInEdit;

}
