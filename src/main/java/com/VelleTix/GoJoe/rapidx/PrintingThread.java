/*
 * Shows the job's pages one at a time in a window, using the page format chosen in the print page
 * dialog. A TextPager splits the input stream into pages. Each page is drawn onto an off-screen
 * image that a canvas paints, left on screen for two seconds, then cleared. A printer error ends
 * the run and only its message is printed to standard error.
 */
package com.VelleTix.GoJoe.rapidx;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.InputStream;

/** Renders an ASCII print job read from an input stream page by page
 * onto a canvas sized to the page format chosen in the page dialog.
 */
class PrintingThread extends Thread {

    InputStream input = null;
    String jobName = null;

    /**
     * Shared by all instances and set once in the static block.
     */
    static FontMetrics metrics;
    static Font font;
    /**
     * Static, so the format chosen in one job's dialog is offered again for the next job.
     */
    static PageFormat pageFormat = new PageFormat();
    static final String padding = "        ";
    static final boolean enabled = true;

    static {
       font = new Font("Monospaced",Font.PLAIN ,10);
       metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
    }

    public void run() {

        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setJobName(jobName);
        pageFormat = printJob.pageDialog(pageFormat);
        try {
          Frame frame = new Frame(jobName);
          // Page sizes are doubles and are truncated, so a width of 595.3 becomes a 595-pixel
          // image.
          BufferedImage page = new BufferedImage((int)pageFormat.getWidth(),(int)pageFormat.getHeight(),BufferedImage.TYPE_INT_RGB);
          // the pages are drawn on an image, which the canvas shows each time it is painted
          Canvas canvas = new Canvas() {
             public void paint(Graphics g) {
                g.drawImage(page,0,0,null);
             }
          };
          canvas.setSize((int)pageFormat.getWidth(),(int)pageFormat.getHeight());
          frame.add(canvas);
          frame.pack();
          frame.show();
          Graphics graphics = page.getGraphics();
          graphics.setColor(Color.white);
          graphics.fillRect(0,0,(int)pageFormat.getWidth(),(int)pageFormat.getHeight());
          TextPager pager = new TextPager(this,input);
          int totalPages = pager.getNumberOfPages();
          for (int p=0;p<totalPages;p++) {
             graphics.setColor(Color.black);
             // The clip limits drawing to the imageable area. It stays set, so the clearing fill
             // below only covers that area, which is all a page could have drawn on.
             graphics.setClip((int)pageFormat.getImageableX(),
                              (int)pageFormat.getImageableY(),
                              (int)pageFormat.getImageableWidth(),
                              (int)pageFormat.getImageableHeight());
             Printable pagePrintable = pager.getPrintable(p);
             PageFormat pagerFormat = pager.getPageFormat(p);
             pagePrintable.print(graphics,pagerFormat,p);
             canvas.repaint();
             // pause before clearing the canvas for the next page
             try {
                // The pause is measured from repaint. An interrupt only cuts the pause short and
                // moves on to the next page.
                Thread.currentThread().sleep(2000);
             } catch (InterruptedException e1) {;}
             // clear the canvas for the next page.
             graphics.setColor(Color.white);
             graphics.fillRect(0,0,(int)pageFormat.getWidth(),(int)pageFormat.getHeight());
          }
          graphics.dispose();
          frame.dispose();
        } catch (PrinterException e) {
           System.err.println(e.getMessage());
        }
    }
    /**
     * Only stores the arguments; all the work happens in run once the thread is started.
     */
    PrintingThread(String jobName, InputStream in) {
       super();
       this.jobName = jobName;
       input = in;
    }
}
