package hp.obam.browser;

import hp.obam.Printable;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * A panel used to contain views and their symbols.
 * <p>If a ViewPanel's clearPanel flag is set, the whole panel is repainted on the
 * next paint. Otherwise, the contents of the double buffer outside the clip are preserved.
 *
 * <p>When a view is set, <code><b>computeViewPortClip</b></code> is called on every
 * paint with the current clip and returns the clip to repaint. By default it returns
 * the clip unchanged; subclasses may override it, for example to return the whole
 * panel area after panning or zooming.
 */
public class ViewPanel extends Panel implements Printable {
    private Dimension viewDim;
    private Image backBuffer;
    private NodeSymbolView view;
    private boolean clearPanel = false;

    /** Constructs a new panel. */
    public ViewPanel() {
        this(null);
    }

    /** Constructs a new panel with the specified layout manager. */
    public ViewPanel(LayoutManager manager) {
        super(manager);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void paint(Graphics g) {
        Dimension dim = getSize();
        if (dim.width == 0 || dim.height == 0)
            return;

        if (viewDim == null || dim.width != viewDim.width || dim.height != viewDim.height) {
            backBuffer = createImage(dim.width, dim.height);
            viewDim = dim;
        }

        Rectangle clip = null;
        if (getClearPanel()) {
            clip = new Rectangle(0,0,viewDim.width,viewDim.height);
            setClearPanel(false);
        } else if (view != null)
            clip = computeViewPortClip(g.getClipBounds());
        else
            clip = g.getClipBounds();
        if (clip == null)
            clip = new Rectangle(0,0,dim.width,dim.height);

        Graphics bg = backBuffer.getGraphics();
        bg.setClip(clip);
        Color savedColor = bg.getColor();
        bg.setColor(getBackground());
        bg.fillRect(clip.x, clip.y, clip.width, clip.height);
        bg.setColor(savedColor);
        bg.setClip(clip);
        super.paint(bg);
        Graphics fg = getGraphics();
        fg.setClip(clip);
        fg.drawImage(backBuffer, 0, 0, null);
        bg.dispose();
        fg.dispose();
    }

    public void print(PrintJob pjob, String jobName) {
        int margin = pjob.getPageResolution() / 2;
        Dimension pageSize = pjob.getPageDimension();
        Rectangle clip = new Rectangle(0, 0, pageSize.width - margin*2, pageSize.height - margin*2);
        int pageCount = (int)Math.ceil(getSize().height / (double)clip.height);
        for (int page = 0; page < pageCount; page += 1) {
            Graphics graphics = newPrintPage(pjob, margin, jobName, "Page " + (page+1));
            graphics.translate(margin, margin - clip.height*page);
            clip.y = clip.height * page;
            graphics.setClip(clip);
            print(graphics);
            graphics.dispose();
        }
    }

    private Graphics newPrintPage(PrintJob pjob, int margin, String jobName, String pageName) {
        Graphics graphics = pjob.getGraphics();
        graphics.setColor(Color.black);
        graphics.setFont(new Font("Serif", Font.PLAIN, 8));
        Dimension pageSize = pjob.getPageDimension();
        FontMetrics fm = graphics.getFontMetrics();
        int fontHeight = fm.getAscent() + fm.getDescent();
        graphics.drawString(jobName,
                            margin,
                            pageSize.height - margin/2 - fontHeight + fm.getAscent());
        graphics.drawString(pageName,
                            pageSize.width - margin - fm.stringWidth(pageName),
                            pageSize.height - margin/2 - fontHeight + fm.getAscent());
        return graphics;
    }

    public void print(Graphics g) {
        Dimension dim = getSize();
        Color savedColor = g.getColor();
        g.setColor(Color.white);
        g.fillRect(0, 0, dim.width, dim.height);
        g.setColor(Color.black);
        super.print(g);
        g.setColor(savedColor);
    }

    /**
     * Since we double buffer the view ourselv, we override update so that
     * it calls paint without first clearing.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public void setView(NodeSymbolView view) {
        this.view = view;
    }

    public NodeSymbolView getView() {
        return view;
    }

    public void setClearPanel(boolean enabled) {
        clearPanel = enabled;
    }

    public boolean getClearPanel() {
        return clearPanel;
    }

    public Rectangle computeViewPortClip(Rectangle rPreserved) {
        return rPreserved;
    }

    private void processMyEvent(AWTEvent event) {
        if (view != null)
            view.sendUserEvent(event, null, null, false);
    }

    protected void processMouseEvent(MouseEvent event) {
        processMyEvent(event);
        super.processMouseEvent(event);
    }
}
