package com.VelleTix.GoJoe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**	This ActionListener is notified when the operator presses confirm on the
	TransferDialog.
 */

final class ConfirmListener implements ActionListener
{

  ConfirmListener(TransferDialog d)
  {
    this.dialog = d;
  }

  /**
   * Forwards the confirm button's action to the dialog's confirm.
   */
  public void actionPerformed(ActionEvent ev)
  {
    dialog.confirm();
  }

  private final TransferDialog dialog;
}
