package com.VelleTix.GoJoe.rapidx;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;

/**
 * Keeps the pages of a text print job, each an array of lines (a short last
 * page ends with null lines), and draws one page at a time.
 */
class PageRenderer implements Printable
{
	Vector pages = new Vector();

	void setPage(String[] page)
	{
		pages.addElement(page);
	}

	public int print(Graphics g, PageFormat format, int pageIndex)
	{
		// An index past the stored pages ends the print job.
		if ( pageIndex >= pages.size() )
			return( NO_SUCH_PAGE );

		String[] page = (String[]) pages.elementAt(pageIndex);
		int lineheight = PrintingThread.metrics.getHeight();
		int x = (int) format.getImageableX();
		// drawString takes the baseline, so adding the ascent puts the top of the first line at
		// the top of the imageable area.
		int y = (int) format.getImageableY() + PrintingThread.metrics.getAscent();

		g.setFont(PrintingThread.font);
		// Stops at the first null line, which marks the end of a short last page.
		for (int j = 0; j < page.length && page[j] != null; ++j)
			g.drawString(page[j], x, y + j * lineheight);

		return( PAGE_EXISTS );
	}

	PageRenderer(PrintingThread context)
	{
	}
}
