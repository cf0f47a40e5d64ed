package com.VelleTix.GoJoe.ui;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
	This subclass of IconButton displays a cancel button.
 */

class CancelButton extends IconButton
{

  CancelButton(StatusPanel owner, Image image)
  {
    super(owner, image);
    this.owner = owner;
    this.listener = null;
    // It starts highlighted, and the empty highlight methods keep it that way.
    this.highlighted = true;
  }

  void onClick()
  {
    // A click with no listener set is ignored.
    if (this.listener == null)
    {
      return;
    }

    this.listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
  }

  // The cancel button keeps its highlight regardless of the mouse position.
  void unhighlight()
  {
  }

  void highlight()
  {
  }

  public void addActionListener(ActionListener listener)
  {
    // Only one listener is kept; adding another replaces the previous one.
    this.listener = listener;
  }

  public void removeActionListener(ActionListener listener)
  {
    // This clears whatever listener is set, whichever one is passed.
    this.listener = null;
	}

  ActionListener listener;
  private final StatusPanel owner;
}
