/*
 * Draws one line of text on a lightweight component, aligned left, centre or right horizontally
 * and centred vertically. Its preferred size follows the text width and the font height, so
 * changing the text revalidates the layout and changing the alignment only repaints.
 */
package hp.obam.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A lightweight label implementation that allows alignment.
 */
public class LightweightLabel extends Component {
    /**
     * Left alignment.
     */
    public static final int LEFT = 0;

    /**
     * Center alignment.
     */
    public static final int CENTER = 1;

    /**
     * Right alignment.
     */
    public static final int RIGHT = 2;
    
    /**
     * The text to display.
     */
    String text;
    
    /**
     * How to align it.
     */
    int alignment;
    
    public LightweightLabel() {
        this("", LEFT);
    }
    
    public LightweightLabel(String label) {
        this(label, LEFT);
    }

    /**
     * The alignment is stored without checking; an unknown value paints as left-aligned.
     */
    public LightweightLabel(String text, int alignment) {
        this.text = text;
        this.alignment = alignment;
    }

    public synchronized void setText(String text) {
        // The reference test catches identical strings and two nulls, and the null test keeps
        // equals from being called on a null field, so nothing is revalidated or repainted when
        // the text is unchanged.
        if ( this.text != text &&
            (this.text == null || !this.text.equals(text)) )
	{
            this.text = text;
            revalidate();
            repaint();
        }
    }
    
    public String getText() {
        return text;
    }

    public int getAlignment() {
        return alignment;
    }
    
    /**
     * Values other than LEFT, CENTER or RIGHT are rejected with IllegalArgumentException.
     */
    public synchronized void setAlignment(int alignment) {
        switch (alignment) {
          case LEFT:
          case CENTER:
          case RIGHT:
            if ( alignment != this.alignment ) {
                this.alignment = alignment;
                repaint();
            }
            break;
          default:
            throw new IllegalArgumentException("improper alignment: " +
		    alignment);
        }
    }

    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics(getFont());
        // A null text gives zero width but still the full font height.
        return new Dimension((text != null ? fm.stringWidth(text) : 0),
            fm.getMaxAscent() + fm.getMaxDescent());
    }

    public void paint(Graphics g) {
        if (text == null) {
            return;
        }
        
        Dimension size = getSize();
        FontMetrics fm = g.getFontMetrics();
        int fma = fm.getMaxAscent();
        int fsw = fm.stringWidth(text);
        int fmh = fma + fm.getMaxDescent();
        int xpos = 0;
        switch (alignment) {
          case LEFT:
            break;
          case CENTER:
            // For example, width 100 and text width 40 give x 30 here, or 60 for right alignment.
            xpos = (size.width - fsw)/2;
            break;
          case RIGHT:
            xpos = size.width - fsw;
            break;
        }
        // With height 20 and a font height of 14, the top gap is 3. It is clamped to 0 when the
        // component is shorter than the font, so the text starts at the top edge rather than above
        // it.
        int ypos = (size.height - fmh)/2;
        if ( ypos < 0 ) {
            ypos = 0;
        }
        // drawString takes the baseline, so the ascent is added below the top gap.
        ypos += fma;
        g.setColor(getForeground());
        g.drawString(text, xpos, ypos);
    }

}
