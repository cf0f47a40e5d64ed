/*
 * Defines what a view of an object list must provide. It must listen to both display-list and
 * selected-list changes, hold the two lists through setters and getters, accept its own listeners,
 * and report which of the interaction kinds declared here it supports.
 */
package hp.obam.browser;

public interface ObjectListView extends DisplayListListener, SelectedListListener
{/*-----------------------------------------------------------------------------+
  | Fields                                                                       |
  +-----------------------------------------------------------------------------*/
  public static final int SELECTION = 0;
  public static final int DRAGDROP  = 1;
  public static final int TOOLTIPS  = 2;

  /*-----------------------------------------------------------------------------+
  | Accessors                                                                    |
  +-----------------------------------------------------------------------------*/
  public void addObjectListViewListener(final ObjectListViewListener listener);
  public void removeObjectListViewListener(final ObjectListViewListener listener);

  public void setDisplayList(final DisplayList list);
  public DisplayList getDisplayList();
  public void setSelectedList(final SelectedList list);
  public SelectedList getSelectedList();

  /**
   * The type argument is meant to be one of the interaction codes declared at the top of this
   * interface.
   */
  public boolean supportsInteraction(final int type);
  public void updateView();

  public ObjectNode[] getObjectsBetween(final ObjectNode node1, final ObjectNode node2);
  public void scroll(final int x, final int y);

  public Object getBusySemaphore();
}
