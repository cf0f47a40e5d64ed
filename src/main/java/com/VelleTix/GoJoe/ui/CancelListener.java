package com.VelleTix.GoJoe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**	This ActionListener is notified when the operator presses cancel on the
	TransferDialog.
 */

final class CancelListener implements ActionListener
{

  CancelListener(TransferDialog d)
  {
    this.dialog = d;
  }

  /**
   * Forwards the cancel button's action to the dialog's cancel.
   */
  public void actionPerformed(ActionEvent ev)
  {
    dialog.cancel();
  }

  private final TransferDialog dialog;
}
