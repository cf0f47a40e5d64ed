package com.VelleTix.GoJoe.ui;

import java.awt.Dimension;
import java.awt.Label;

/**
	This subclass of java.awt.Label has a fixed preferred width.
	It is used by the file transfer dialog.
 */

class FixedWidthLabel extends Label
{
  public Dimension getPreferredSize()
  {
    // Height comes from the minimum size, but width is always the fixed value, however long the
    // text.
    Dimension dim = this.getMinimumSize();
    dim.width = this.fixedWidth;
    return (dim);
  }

  FixedWidthLabel(TransferDialog owner, String s, int pos, int width)
  {
    super(s, pos);
    this.dialog = owner;
    this.fixedWidth = width;
  }

  int fixedWidth;
  private final TransferDialog dialog;
}
