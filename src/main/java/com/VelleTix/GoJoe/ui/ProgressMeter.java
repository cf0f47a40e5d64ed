package com.VelleTix.GoJoe.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
	This component is the GoJoe session status display panel progress bar.
	It's public only because its methods need to be public.
 */

public final class ProgressMeter extends Component {


	/**	Start tracking the progress of a new operation.
	  	@param expected_value	expected total number of units
  	 */
	public void reset(int expected_value) {
		this.total = expected_value;
		this.progress = 0;
	}


	/**	Paint the progress meter bar.  */
	public void paint(Graphics g) {
		Dimension size = getSize();
		int y_offset = (size.height - StatusPanel.PROGRESS_BAR_HEIGHT) / 2;
		/*	Draw boundary outline  */
		g.drawRect(0, y_offset, size.width - 1, StatusPanel.PROGRESS_BAR_HEIGHT - 1);
		// With no total set, only the outline is drawn, which also keeps the division below from
		// dividing by zero.
		if (this.total <= 0) {
			return;
		}
		/*	Fill progress meter bar  */
		size.width = size.width - 2;
		// Scaled to the inner width: a meter 102 pixels wide has 100 inside, so 30 of 120 units
		// fills 25 pixels.
		int width = (this.progress * size.width) / this.total;
		g.setColor(StatusPanel.PROGRESS_BAR_COLOR);
		g.fillRect(1, y_offset + 1, width, StatusPanel.PROGRESS_BAR_HEIGHT - 2);
	}


	/**	Increment progress by specified number of units  */
	public void increment(int delta) {
		int old_progress = this.progress;
		this.progress += delta;
		// Progress is still counted without a total, but nothing is repainted.
		if (this.total <= 0) {
			return;
		}

		Dimension size = getSize();
		size.width = size.width - 2;

		/*	Repaint only the affected area of the progress bar  */
		int old_width = (old_progress * size.width) / this.total;
		int new_width = (this.progress * size.width) / this.total;
		// The added 1 matches the inner top the fill uses in paint.
		int dy = (size.height - StatusPanel.PROGRESS_BAR_HEIGHT) / 2 + 1;
		this.repaint(old_width, dy, new_width, StatusPanel.PROGRESS_BAR_HEIGHT);
	}


	/**	Constructor...  */
	public ProgressMeter(StatusPanel p) {
		super();
		this.panel = p;
		this.total = 0;
		this.progress = 0;
	}


	/**	The preferred size is the fixed progress bar size.  */
	public Dimension getPreferredSize() {
		return new Dimension(StatusPanel.PROGRESS_BAR_WIDTH,
							 StatusPanel.PROGRESS_BAR_HEIGHT);
	}


	private final StatusPanel panel;
	int total;
	int progress;
}
