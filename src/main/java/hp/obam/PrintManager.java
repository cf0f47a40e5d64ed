package hp.obam;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Window;
import java.util.Properties;

/**
 *
 * Handles sending stuff to the printer.
 *
 */
public class PrintManager {

		/**
		 * The current print job.
		 */
		private PrintJob job;

		/**
		 * The default page size.
		 */
		private Dimension pageSize;

		/**
		 * The default page resolution.
		 */
		private int pageResolution;

		/**
		 * The graphics for the current page.
		 */
		private Graphics pageGraphics;

		/**
		 * The font for the current page.
		 */
		private Font font = new Font("MonoSpaced", Font.PLAIN, 12);

		/**
		 * The Properties context for the current job.
		 */
		private Properties printProps = new Properties();

    public PrintManager() {
    }

    /**
		 * Print a list of lines, one string per line, spread over as many
		 * pages as needed.
		 * @param parent The parent window.
		 * @param jobname The name of the job.
		 * @param body The body to print.
		 */
		public synchronized void print(Window parent, String jobname, String[] body) {
				newJob(parent, jobname);
				if(job == null) return;
				newPage();

				// Set up lots of helpful variables
				FontMetrics fm = pageGraphics.getFontMetrics();
				int lineHeight = fm.getAscent()+fm.getDescent()+fm.getLeading();
				int lineStart = 5 * fm.charWidth('S');
				int marginSize = lineHeight * 2;

				// This is the amount of vertical drawing space on a page.
				int drawingPageHeight = pageSize.height - (2 * marginSize);
				int maxLinesPerPage = drawingPageHeight / lineHeight;
				int numPages = (int)Math.ceil(body.length / (double)maxLinesPerPage);

				// Now print each page
				for(int currentPage = 0; currentPage < numPages; currentPage++){
						if(pageGraphics == null) newPage();

						int xpos = lineStart;
						int ypos = marginSize+fm.getAscent();
						int lineOffset = currentPage * maxLinesPerPage;
						int lineIndex = 0;

						// We draw one line per loop, and continue untill we run out of
						// drawable lines or run out of array body.
						for(int drawingLine = 0; drawingLine < maxLinesPerPage; drawingLine++){
								lineIndex = lineOffset + drawingLine;
								if(lineIndex >= body.length) break;
								pageGraphics.drawString(body[lineIndex], xpos, ypos);
								ypos += lineHeight;
						}
						endPage();
				}
					endPage();
				endJob();
		}

		/**
		 * Print a component and all its children on a single page.
		 * @param parent The parent window.
		 * @param jobname The name of the job.
		 * @param component The component to print.
		 */
		public synchronized void print(Window parent, String jobname, Component component) {
				newJob(parent, jobname);
				if(job == null) return;
				newPage();

					// Set the font on the page.
					Font f = component.getFont();
					if(f != null) pageGraphics.setFont(f);

							component.printAll(pageGraphics);
					endPage();
					endJob();
		}

		/**
		 * Initiates a new print session.
		 * @param jobname The name of the job.
		 */
		private void newJob(Window parent, String jobname) {
				Frame parentFrame = null;
				if(parent != null){
						if(parent instanceof Dialog) parentFrame = (Frame)parent.getParent();
						else if(parent instanceof Frame) parentFrame = (Frame)parent;
				}
				if(parentFrame == null) {
						parentFrame = new Frame();
				}
				job = parentFrame.getToolkit().getPrintJob(parentFrame, jobname, printProps);
				if(job != null){
						pageSize = job.getPageDimension();
						pageResolution = job.getPageResolution();
				}
		}

		/**
		 * Ends a print session.
		 */
		private void endJob() {
				if(job != null){
						job.end();
						job = null;
				}
		}

		/**
		 * Begin a new page.
		 */
		private void newPage() {
				pageGraphics = job.getGraphics();
				pageGraphics.setFont(font);
				pageGraphics.setColor(Color.black);
		}

		/**
		 * End a page.
		 */
		private void endPage() {
				if(pageGraphics != null) {
						pageGraphics.dispose();
						pageGraphics = null;
				}
		}
}
