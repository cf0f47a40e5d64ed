package COM.zenvenix.ui.grids;

import java.awt.AWTEvent;
import java.io.Serializable;
import java.util.EventListener;

/**
 * Receives events sent from the node component of a Tree row.
 *
 * @see NdTree
 * @see NdTreeNodeInfo
 */
public interface NdTreeNodeListener extends EventListener, Serializable {
  /**
   * Is raised when events from Tree node components occur.
   *
   * @param node Object
   * @param e AWTEvent
   */
  public void onNodeEvent(Object node, AWTEvent e);
}
