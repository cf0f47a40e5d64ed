/*
 * Splits a text stream into fixed-height pages for Java printing. The constructor reads the whole
 * stream at once, expands tabs, and hands each page to a single shared PageRenderer. The Pageable
 * methods then report the page count and return that renderer and the shared page format for any
 * index below it.
 */
package com.VelleTix.GoJoe.rapidx;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class TextPager implements Pageable
{
	private final PrintingThread printContext;

	PageRenderer renderer;
	int pageCount;

	String expandTabs(String p)
	{
		int tabidx = p.indexOf('\t');

		if ( tabidx == -1 )
			return(p);
		else
		{
			String prefix = (tabidx == 0) ? "" : p.substring(0, tabidx);
			
			/* The text after the tab */
			String suffix = p.substring(tabidx + 1);
			
			// Each tab becomes exactly eight spaces regardless of column, recursing on the rest of
			// the line: "ab\tc\td" becomes "ab" + 8 spaces + "c" + 8 spaces + "d".
			return( prefix + "        " + expandTabs(suffix) );
		}
	}
	
	public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException
	{
		System.out.println("TextPager::getPrintable " + pageIndex);
		
		if ( pageIndex < pageCount )
			return( renderer );
		else
			throw( new IndexOutOfBoundsException() );
	}
	
	public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException
	{
		System.out.println("TextPager::getPageFormat " + pageIndex);
		if ( pageIndex < pageCount )
			return( PrintingThread.pageFormat );
		else
			throw( new IndexOutOfBoundsException() );
	}
	
	public int getNumberOfPages()
	{
		System.out.println("TextPager::getNumberOfPages " + pageCount);
		return( pageCount );
	}
	
	/* read in a stream
	 * segment into pages
	 */
	TextPager(PrintingThread context, InputStream input)
	{
		printContext = context;

		pageCount = -1;

		renderer = new PageRenderer(printContext);

		System.out.println("TextPager::TextPager");

		int lineheight = PrintingThread.metrics.getHeight();

		System.out.println("lineheight = " + lineheight);

		// Lines per page is the imageable height divided by the font line height, truncated: 648
		// points at height 12 gives 54.
		int num_lines_per_page = (int) ( PrintingThread.pageFormat.getImageableHeight() / lineheight);

		System.out.println("num_lines_per_page = " + num_lines_per_page);

		try
		{
			BufferedReader r = new BufferedReader(new InputStreamReader(input));

			pageCount = 0;
			boolean continue_printing = true;

			while ( true )
			{
				if ( continue_printing == false )
					return;

				String[] page = new String[num_lines_per_page];

				String s;

				for (int j = 0; j < num_lines_per_page; ++j)
				{
					if ( (s = r.readLine()) != null )
						page[j] = expandTabs(s);
					else
					{
						continue_printing = false;
						break;
					}
				}

				// A page is counted even when the stream ended partway through it; the slots that
				// were not filled stay null.
				++pageCount;

				renderer.setPage(page);
			}
		}
		catch (IOException e)
		{
			// On a read error the constructor returns with the pages counted so far.
			System.err.println("TextPager IOException" + e.getMessage());
		}
	}		
}
