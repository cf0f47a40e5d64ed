package com.VelleTix.GoJoe.ui;

import java.awt.Dimension;
import java.awt.Label;

/**
	This subclass of java.awt.Label displays transient status messages
	in the status panel.
 */

class StatusLabel extends Label {

	/**	Set the text and invalidate the layout.  */
	public void setText(String s)
	{
		super.setText(s);
		// Invalidating lets the layout resize the label for the new text.
		this.invalidate();
	}

	/**	Show a transient status message.  After a timeout the default status
	 	message returns.
	 */
	void showTransient(String s)
	{
		this.setText(s);
		// Each call starts its own thread, so rapid calls run independent timers.
		Thread t = new Thread(new ClearLabelTask(this, this));
		t.start();
	}

	/**	Display progress information (not transient).  */
	void setStatus(String s)
	{
		this.setText(s);
	}

	/**	Set the default text to display.  This default message won't change
	 	until the next time it is set.
	 */
	void setDefaultText(String s)
	{
		// The default is stored so restoreDefaultText can return to it later.
		this.defaultText = s;
		this.setText(s);
	}

	/**	Restore the default text.  */
	void restoreDefaultText()
	{
		this.setText(this.defaultText);
	}

    /**	We want minimum and preferred size to be identical.  */
    public Dimension getPreferredSize()
    {
        return this.getMinimumSize();
    }

	/**	Constructor...  */
	StatusLabel(StatusPanel p, int pos)
	{
		super("", pos);
		this.panel = p;
		// The default is empty until setDefaultText is called.
		this.defaultText = "";
	}

	private final StatusPanel panel;
	String defaultText;
}
