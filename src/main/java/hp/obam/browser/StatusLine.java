package hp.obam.browser;

import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.SystemColor;

/* ************************************************************************
   StatusLine displays a horizontal array of labels detailing
   information about the current state of the ObamBrowser.

   Call setItems to display a horizontal array of items
   (StatusLineItems).  Each item can have its own label, value, and size.

   ************************************************************************ */

public class StatusLine extends Panel {
  private StatusLineItem[] items = new StatusLineItem[0];

  public StatusLine() {
    setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    setBackground(SystemColor.control);
  }
  public void setItems(StatusLineItem[] items)
  {
    int i;

    this.items = items;
    removeAll();
    for (i = 0; i < items.length; i++)
      add(items[i]);
  }
  public StatusLineItem[] getItems() { return items; }
}
