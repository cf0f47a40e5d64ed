/*
 * Shows a popup menu at a fixed point over a component from a separate named thread; the
 * component, menu and coordinates are all set at construction.
 */
package hp.obam.browser;

import java.awt.Component;
import java.awt.PopupMenu;

final
class BrowserContextMenuThread extends Thread
{
  public void run()
  { popupMenu.show(component, x, y); }



  BrowserContextMenuThread(Component component, PopupMenu popupmenu, int x, int y, String name)
  {
    super(name);
    this.component = component;
    popupMenu = popupmenu;
    this.x = x;
    this.y = y;
  }

  /**
   * x and y are relative to this component, as PopupMenu.show expects.
   */
  private final Component component;
  private final PopupMenu popupMenu;
  private final int y;
  private final int x;

}
