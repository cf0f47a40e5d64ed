package com.VelleTix.GoJoe.ui;

/**
	This task restores the default text of a status label
	after the transient message timeout has passed.
 */

class ClearLabelTask implements Runnable
{
	/**	The label whose contents are being cleared.  */
	StatusLabel	label;

	private final StatusLabel parent;

	/**	Do the work to clear the label.  */
	public void run()
	{
		try
		{
			/*	Wait a bit.  */
			Thread.currentThread().sleep(StatusPanel.MESSAGE_TIMEOUT);
			this.label.restoreDefaultText();
		}
		catch (InterruptedException ie)
		{
			/*	Nothing to be done...  */
		}
	}

	/**	Constructor...  */
	ClearLabelTask(StatusLabel parent, StatusLabel label)
	{
		this.parent = parent;
		this.label = label;
	}
}
