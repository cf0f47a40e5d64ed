package com.VelleTix.GoJoe.ui;

import java.awt.Image;
import java.awt.PopupMenu;

/**
	This subclass of IconButton shows a popup menu when it is clicked.
 */

class PopupIcon extends IconButton
{

  PopupIcon(StatusPanel owner, Image image, PopupMenu popup)
  {
    super(owner, image);
    this.owner = owner;
    popupMenu = null;
    popupMenu = popup;
    // The menu is added to this component so it can be shown relative to it.
    this.add(popupMenu);
  }

  void onClick()
  {
    // A click does nothing when there is no menu or the icon is disabled.
    if ((this.popupMenu == null) || (!isEnabled()))
    {
      return;
    }

    // The menu opens at the left edge, at y = height - 2 in this component's coordinates.
    this.popupMenu.show(this, 0, this.height - 2);
	}

	PopupMenu popupMenu;
	private final StatusPanel owner;
}
