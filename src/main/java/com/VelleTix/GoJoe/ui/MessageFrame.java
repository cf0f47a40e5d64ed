package com.VelleTix.GoJoe.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;

/**
 	This frame is used to display client warning or error messages to
 	the operator in a read-only text area.
  */

public final class MessageFrame	extends Frame
{

  public MessageFrame(StatusPanel owner, String key, String msg)
  {
    super();
    this.owner = owner;
    // The title is looked up by key in the owner's strings; the message text is shown as given.
    setTitle(owner.status_strings.getString(key));

    TextArea area = new TextArea(msg, 6, 20, TextArea.SCROLLBARS_NONE);
    area.setEditable(false);
    area.setBackground(Color.lightGray);
    area.setFont(new Font("dialog", Font.PLAIN, 14));
    add("Center", area);

    // Closing the frame hides and disposes it.
    addWindowListener(new WindowDisposer());

    // The frame is packed to its contents before it is centered and shown.
    pack();
		UiUtils.centerWindow(this);

    setVisible(true);
  }

  private final StatusPanel owner;
}
