/*
 * Carries a tree event's type, source, node and column; toString defers to paramString, which
 * names the id through eventName and adds the node and column only for ids 2018 and 2019.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdAWTEvent;

public class NdTreeEvent extends NdAWTEvent {

  private Object node;
  private int column;

  /**
   * Constructs a new Tree event object.
   * @param source java.lang.Object
   * @param eventType int
   * @param node Object
   * @param column int
   */
  public NdTreeEvent(Object source, int eventType, Object node, int column) {
    super(source, eventType);
    this.node = node;
    this.column = column;
  }

  public NdTreeEvent(Object source, int eventType, Object node) {
    // Without a column, it is stored as -1.
    this(source, eventType, node, -1);
  }

  public NdTreeEvent(Object source, int eventType) {
    // Without a node, it is stored as null.
    this(source, eventType, null);
  }

  /**
   * Returns the node this event refers to.
   */
  public Object getNode() {
    return this.node;
  }

  private String eventName(int id) {
    if (id == 2017) return "SELECT";
    if (id == 2018) return "ACTIVATE";
    if (id == 2019) return "FOCUS_CHANGE";
    // Any id other than 2017 to 2019 is shown as "INVALID".
    return "INVALID";
  }

  public String toString() {
    return paramString();
  }

  public String paramString() {
    int id = getID();
    String str = getClass().getName() + "[source=" + getSource() + ",id=" + eventName(id);
    // For id 2017 or any other id, only the source and id are printed.
    if ((id == 2018) || (id == 2019)) {
      str += ",node=" + this.node;
    }
    if ((id == 2018) || (id == 2019)) {
      str += ",col=" + this.column;
    }
    str += "]";
    return str;
  }
}
