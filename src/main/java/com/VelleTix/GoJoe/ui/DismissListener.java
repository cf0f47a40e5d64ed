package com.VelleTix.GoJoe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**	This ActionListener is notified when the operator presses dismiss on the
	TransferDialog.
 */

final class DismissListener implements ActionListener
{

  DismissListener(TransferDialog d)
  {
    this.dialog = d;
  }

  /**
   * Forwards the dismiss button's action to the dialog's dismiss.
   */
  public void actionPerformed(ActionEvent ev)
  {
    dialog.dismiss();
  }

  private final TransferDialog dialog;
}
