package com.VelleTix.GoJoe.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**	This listener is notified when the window is closed using the
	window manager's "close" button.
  */

final class DialogCloseListener extends WindowAdapter
{
  DialogCloseListener(TransferDialog d)
  {
    this.dialog = d;
  }

  /**
   * Closing from the window manager is handled exactly like pressing cancel.
   */
  public void windowClosing(WindowEvent ev)
  {
    dialog.cancel();
  }

  private final TransferDialog dialog;
}
