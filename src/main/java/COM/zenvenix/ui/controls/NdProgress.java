package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdComponent;
import COM.zenvenix.ui.util.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//--------------------------------------------------------------------------
/**
 * A component that displays a "progress bar" to display how long
 * an operation takes, or how far through an operation the program is.
 *
 * The progress bar is drawn either as a percentage bar or as a number of
 * segments.
 *
 **/

public class NdProgress extends NdControl
{
    //--------------------------------------------------------------------------
    /**
     * Constructs an empty progress bar.
     *
     **/

    public NdProgress()
    {
        // Every accessor casts properties to ScrollStyle, so it must be set before any of them
        // run.
        super.properties = new ScrollStyle();
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the progress bar maximum.
     *
     * @param maximum the new maximum value.
     *
     **/

    public synchronized void setMaximum( int maximum )
    {
        ( (ScrollStyle)super.properties ).maxValue = maximum;
        refreshIfVisible();
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the progress bar maximum.
     *
     * @return the progress bar maximum.
     *
     **/

    public int getMaximum() { return ( (ScrollStyle)super.properties ).maxValue; }

    //--------------------------------------------------------------------------
    /**
     * Returns the progress bar style: 0 draws a percentage bar, 1 draws
     * discrete segments.
     *
     * @return the progress bar style.
     *
     **/

    public int getBarStyle() { return ( (ScrollStyle)super.properties ).position; }

    //--------------------------------------------------------------------------
    /**
     * Sets the progress bar value.
     *
     * @param value the new progress bar value.
     *
     **/

    public synchronized void setValue( int value )
    {
        ( (ScrollStyle)super.properties).minValue = value;
        refreshIfVisible();
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the progress bar value.
     *
     * @return the progress bar value.
     *
     **/

    public int getCurrentValue() { return ( (ScrollStyle)super.properties ).minValue; }

    //--------------------------------------------------------------------------
    /**
     * Returns the progress bar segment count.
     *
     * @return the progress bar segment count.
     *
     **/

    public int getSegments() { return ( (ScrollStyle)super.properties ).thumbSize; }

    //--------------------------------------------------------------------------
    /**
     * Returns the state of the text display.
     *
     * @return the state of the text display.  True means that the progress-bar
     *         text will be displayed.
     *
     **/

    public boolean isTextShown() { return ( (ScrollStyle)super.properties ).scrollable; }

    //--------------------------------------------------------------------------
    /**
     * Returns the inset of the bar from the control's edges.
     *
     * @return the inset in pixels.
     *
     **/

    public int getInset() { return ( (ScrollStyle)super.properties ).step; }

    //--------------------------------------------------------------------------
    /**
     * Returns the default font initially applied to progress bar controls.
     *
     * @return default font initially applied to progress bar controls.
     *
     **/

    protected Font defaultFont()
    {
        return FontCache.getBoldFont();
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the default size of a progress bar control.
     *
     * @return the default size of a progress bar control.
     *
     **/

    public Dimension defaultPreferredSize()
    {
        // The default is 20 wide by 120 tall.
        return new Dimension( 20, 120 );
    }
    //---- Drawing --------------------------------------------------------

    //--------------------------------------------------------------------------
    /**
     * Draws the text on top of the progress bar, at the appropriate point
     * based on the current value.
     *
     **/

    private void drawTextClipped(   Graphics g,
                                    String value,
                                    int x,
                                    int y,
                                    Rectangle clip1, Rectangle clip2 )
    {
        //the concept of this is to take and paint the same text twice, have
        //each of the paintings clipped to the appropriate area.

        if ( value == null )
            return;

        // y is the top of the text, and the ascent is added to reach the baseline.
        FontMetrics
            fm = g.getFontMetrics( getFont() );

        //do the first
        if ( ( clip1.width > 0 ) && ( clip1.height > 0 ) )
        {
            // Text over the filled part is drawn in the background colour, and text over the
            // unfilled part in the foreground colour, so it contrasts with the bar beneath. The
            // colour is set on g before copying so that the copy inherits it. Each copy is
            // disposed so its clip does not affect g.
            g.setColor( getBackground() );
            Graphics cg = g.create();
            cg.clipRect( clip1.x, clip1.y, clip1.width, clip1.height );
            cg.drawString( value, x, y + fm.getAscent() );
            cg.dispose();
        }

        //do the second
        if ( ( clip2.width > 0 ) && ( clip2.height > 0 ) )
        {
            g.setColor( getForeground() );
            Graphics cg = g.create();
            cg.clipRect( clip2.x, clip2.y, clip2.width, clip2.height );
            cg.drawString( value, x, y + fm.getAscent() );
            cg.dispose();
        }

    }

    //--------------------------------------------------------------------------
    /**
     * Returns a small rectangle describing the size of a piece of text
     *
     * @param targetFont the font that the text is assumed to be drawn with
     * @param text the string to measure
     * @return the size of the text
     *
     **/

    private Dimension measureText( Graphics g, Font targetFont, String text )
    {
        Dimension result = null;

        // This returns null when there is no font or text; the caller then skips the text.
        if ( ( targetFont == null ) || ( text == null ) )
            return result;

        FontMetrics fm = g.getFontMetrics( targetFont );
        result = new Dimension( fm.stringWidth( text ), fm.getHeight() );
        return result;
    }

    //--------------------------------------------------------------------------
    /**
     * Draws the progress bar in discrete segments.
     *
     **/

    private void drawSegments( Graphics g, Rectangle rect )
    {
        // Each segment loses borderWidth pixels on every side to its border.
        int borderWidth = 1;
        int segmentCount = getSegments();
        long progress 	 = getCurrentValue();
        long limit	 = getMaximum();

        int last; // calc later

        // don't try and draw more segments than will fit.

        if ( segmentCount * borderWidth * 2 > rect.width )
            return;

        // how many to display?

        int displaySegments;
        // The product is taken in long to avoid int overflow. For example, 10 segments with value
        // 37 of 100 light 3 segments. A maximum of zero or less lights none.
        if ( getMaximum() > 0 )
            displaySegments = (int)( ( (long)segmentCount * progress ) /
                                        limit );
        else
            displaySegments = 0;

        // fill them.

        last = 0; // actual segment position.
        for ( int i = 0; i < segmentCount; i++ )
        {
            // set up colour.

            if ( i < displaySegments )
                g.setColor( getForeground() );
            else
                g.setColor( getBackground() );

            // draw rect

            int lastLast = last;
            // Segment edges are rounded down, and the last segment takes whatever width is left. A
            // width of 100 with 3 segments ends at 33, 66 and 100.
            if ( i == segmentCount - 1 )
                last = rect.width;
            else
                last = ( rect.width * ( i + 1 ) ) / segmentCount;
            g.fillRect( rect.x + lastLast + borderWidth, rect.y + borderWidth,
                last - lastLast - borderWidth * 2,
                rect.height - borderWidth * 2 );

            g.setColor( getBackground() );
            NdComponent.drawBorder( g, rect.x + lastLast, rect.y,
                                      last - lastLast, rect.height,
                                      borderWidth );
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Draws the progress bar as a percentage bar, optionally with the
     * percentage written in its centre.
     *
     **/

    private void drawPercentBar( Graphics g, Rectangle progressRect )
    {
        // Get what has to be filled in.
        long value  = getCurrentValue();
        long maximum = getMaximum();
        int fill;
        // For example, a width of 200 with value 30 of 120 fills 50 pixels. Values are not clamped
        // here, so a value above the maximum gives a fill wider than the bar.
        if ( getMaximum() > 0 )
            fill = (int)( ( ((long)progressRect.width ) * value ) / maximum );
        else
            fill = 0;
        Rectangle filledRect = new Rectangle();
        filledRect.x = progressRect.x;
        filledRect.y = progressRect.y;
        filledRect.width = fill;
        filledRect.height = progressRect.height;

        // fill the filled area with the foreground colour.
        g.setColor( getForeground() );
        g.fillRect(
           filledRect.x, filledRect.y,
           filledRect.width, filledRect.height );

        Rectangle unfilledRect = new Rectangle();
        unfilledRect.x = progressRect.x + fill;
        unfilledRect.y = progressRect.y;
        unfilledRect.width = progressRect.width - fill;
        unfilledRect.height = progressRect.height;

        // fill the blank area with the background colour.
        g.setColor( getBackground() );
        g.fillRect(
           unfilledRect.x, unfilledRect.y,
           unfilledRect.width, unfilledRect.height );


        // place text. first build the string.

        int percentage;
        // With value 30 of 120, this gives 3000 / 120 = 25, so the text reads "25%".
        if ( getMaximum() > 0 )
            percentage = (int)( ( value * 100 ) / maximum );
        else
            percentage = 0;
        String text = new StringBuffer().append( percentage ).append( "%" ).toString();

        Dimension textSize = measureText( g, getFont(), text );
        if ( textSize == null )
            return;
        int textWidth = textSize.width;
        int textHeight = textSize.height;

        if ( isTextShown() )
        {
            // The text is centred on the bar, and the split at the fill edge is handled by
            // drawTextClipped.
            drawTextClipped( g, text,
                progressRect.x + progressRect.width / 2 - textWidth / 2,
                progressRect.y + progressRect.height / 2 - textHeight / 2,
                    filledRect,
                    unfilledRect );
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Draws the progress bar.
     *
     * @param g a graphics to draw into.
     *
     **/

    public void draw( Graphics g, Rectangle rect )
    {
        //nothing to draw into
        if ( rect == null ) return;

        //check the margin
        int inset = getInset();

        //calculate the inset
        Rectangle progressRect = new Rectangle( rect.x + inset, rect.y + inset,
                                              rect.width - inset * 2,
                                              rect.height - inset * 2 );


        // draw the indicator bar: 0 = percentage bar, 1 = segments.

        if ( getBarStyle() == 0 )
            drawPercentBar( g, progressRect );
        else if ( getBarStyle() == 1 )
            drawSegments( g, progressRect );

        // draw the enclosing border.

        if ( isFocusedControl() )
            NdComponent.drawDitheredFrame( g, progressRect.x, progressRect.y,
                progressRect.width, progressRect.height,
                Color.black, Color.lightGray );
        // The bevel is drawn last, over the bar and any focus frame. Bar styles other than 0 and 1
        // draw only the frame and the bevel.
        NdComponent.drawBevelInRect( g, rect, BORDER_STEP_DOWN, inset, Color.lightGray );
    }

//--------------------------------------------------------------------------
    /**
     * Applies a standard style to the progress bar.
     *
     * @param styleInfo the style to apply to the progress bar.
     *
     **/

    public synchronized void applyStyle( NdControlStyle styleInfo )
    {
        // The cast happens before super.applyStyle, so a style of the wrong type throws before
        // anything is changed.
        NdProgressStyle extendedStyle = (NdProgressStyle) styleInfo;
        ScrollStyle     pb = (ScrollStyle)     super.properties;

        super.applyStyle( styleInfo );

        pb.position    = extendedStyle.barStyle;
        pb.thumbSize        = extendedStyle.segments;
        pb.scrollable       = extendedStyle.showText;
        refreshIfVisible();
    }

//--------------------------------------------------------------------------
    /**
     * Applies a value to a progress bar, updating the value.
     *
     * @param value the value to apply to the progress bar.
     *
     **/

    public synchronized void applyValue( NdControlValue value )
    {
        super.applyValue( value );

        NdProgressValue v  = (NdProgressValue) value;
        ScrollStyle     pb = (ScrollStyle) super.properties;

        // The maximum and value are stored without checks; the draw methods treat a maximum of
        // zero or less as empty.
        pb.maxValue    = v.maximum;
        pb.minValue     = v.value;
        refreshIfVisible();
    }

}
//======================== End. NdProgress.java ============================
