/*
 * A Panel that reserves font-sized margins and draws an optional raised or sunken 3D frame around
 * its edge. The insets are worked out once, on the first getInsets call, and then cached. When
 * asked to, it switches its font to Monospaced just before its peer is created.
 */
package hp.obam.dialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
    Draw the frame of a component in different formats.
*/
public class FramedPanel extends Panel
{
    /**
     * Any style other than NO_FRAME gets font-based insets and a frame, and paint draws it raised
     * only for RAISED.
     */
    public static final int NO_FRAME = 0;
    public static final int RAISED = 1;
    public static final int SUNKEN = 2;

    /**
     * Built once and reused, so later changes to the font or margins do not alter the insets.
     */
    private Insets ins;
    private int style = NO_FRAME;
	private boolean lmargin;
	private boolean rmargin;
	private boolean tmargin;
	private boolean bmargin ;
	private boolean forceMonospaced = false;

    public FramedPanel(LayoutManager mgr, int style) {
		this(style);
		setLayout(mgr);
    }
    public FramedPanel(LayoutManager mgr) {
		this();
		setLayout(mgr);
    }
    public FramedPanel() {
		this(false, false, false, false, RAISED);
    }
    public FramedPanel(int style) {
		this(false, false, false, false, style);
    }
    public FramedPanel(boolean margins) {
		this(margins, margins, margins, margins, RAISED);
    }
    public FramedPanel(boolean margins, int style) {
		this(margins, margins, margins, margins, style);
    }
    public FramedPanel(boolean lmargin, boolean rmargin, boolean tmargin, boolean bmargin) {
		this(lmargin, rmargin, tmargin, bmargin, RAISED);
    }
	public FramedPanel(boolean lmargin, boolean rmargin, boolean tmargin, boolean bmargin, int style) {
		this.style = style;
		this.lmargin = lmargin;
		this.rmargin = rmargin;
		this.tmargin = tmargin;
		this.bmargin = bmargin;
	}
/**
    Get the margins for the panel.
*/
    public Insets getInsets()
    {
    	if (ins == null) {
    		switch(style) {
    			case NO_FRAME:
				    ins = new Insets(0, 0, 0, 0);
				    break;
				default:
					FontMetrics fm = getFontMetrics(getFont());
					int textHeight = fm.getMaxAscent() + fm.getMaxDescent(); 
					int charWidth = fm.charWidth('S');
					// Each enabled margin is half a text line (top), the rest of the line (bottom)
					// or one 'S' width (sides). For example, a height of 15 and width of 7 give 7,
					// 7, 8, 7. A disabled side gets 1 pixel so contents clear the frame line.
					ins = new Insets(tmargin ? textHeight/2 : 1,
									 lmargin ? charWidth : 1,
									 bmargin ? textHeight-(textHeight/2) : 1,
									 rmargin ? charWidth : 1);
					break;
			}
		}
		return ins;
    }

    public void paint(Graphics g)
    {
		super.paint(g);

		if (style == NO_FRAME)
		    return;

		Dimension d = getSize();
		g.setColor(getBackground());
		// Sizes one less than the panel keep the right and bottom edges inside the visible area.
		g.draw3DRect(0, 0, d.width-1, d.height-1, style == RAISED);
    }
	public void addNotify() {
		// Runs before super.addNotify so the peer is created with the Monospaced font.
		if (forceMonospaced) {
			Font f = getFont();
			Font azFont;
			
			if (f == null) {
				f = getParent().getFont();
			}
			if (f != null) {
				azFont = new Font("Monospaced", f.getStyle(), f.getSize());
			} else {
				System.err.println("FramedPanel.addNotify() couldn't get default font.");
				azFont = new Font("Monospaced", Font.PLAIN, 12);
			}
			if (azFont != null) {
				setFont(azFont);
			} else {
				System.err.println("FramedPanel.addNotify() couldn't get font.");
			}
		}
		super.addNotify();
	}
/**
    Force the font in this window to Monospaced when it is added.
*/
	public void setForceMonospaced(boolean forceIt) {
		forceMonospaced = forceIt;
	}
}
