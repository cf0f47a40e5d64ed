package COM.zenvenix.ui.base;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Separator implements a canvas object that draws a separation object.
 * This can be used as an intra-container separator or as a border.
 * The separator object can be horizontal or vertical and alternating
 * shading patterns can be supplied.
 */

public class NdSeparator
    extends Canvas
{
    private static int defaultShading;
    private static int defaultSize = 2;
    private boolean disabled;
    private int orientation;
    private int shading;
    private int size;

    /**
     * Paint separator bands with color1, then color2. Both bands
     * drawn with thinkness th.
     * @param gfx the Graphics context to draw with
     * @param size the size of the object
     * @param color1 the first (top or left) band color
     * @param color2 the second (bottom or right) band color
     * @param th the thickness of the two bands combined
     */
    private void paintHorizontalBands(
	Graphics gfx,
	Dimension size,Color color1,Color color2,int th)
    {
	gfx.setColor(color1);
	gfx.fillRect(0,(size.height-th)/2,size.width,th/2);
	gfx.setColor(color2);
	gfx.fillRect(0,size.height/2,size.width,th/2);
    }

    /**
     * Paint separator bands with color1, then color2. Both bands
     * drawn with thinkness th.
     * @param gfx the Graphics context to draw with
     * @param size the size of the object
     * @param color1 the first (top or left) band color
     * @param color2 the second (bottom or right) band color
     * @param th the thickness of the two bands combined
     */
    private void paintVerticalBands(
	Graphics gfx,
	Dimension size,Color color1,Color color2,int th)
    {
	gfx.setColor(color1);
	gfx.fillRect((size.width-th)/2,0,th/2,size.height);
	gfx.setColor(color2);
	gfx.fillRect(size.width/2,0,th/2,size.height);
    }

    /**
     * Create a separator with a default shading.
     */
    public NdSeparator()
    {
	this(defaultShading,defaultSize,0);
    }

    /**
     * Create a separator with the given shading type, size and
     * orientation.
     * @param shading 0 (dark then bright), 1 (bright then dark),
     *		2 (dark only); any other value paints the background color
     * @param size size of the separator = thickness in pixels
     * @param orientation 0 (automatic), 1 (horizontal) or 2 (vertical)
     */
    public NdSeparator(int shading,int size,int orientation)
    {
	this.shading = shading;
	this.size = size;
	this.orientation = orientation;
	setSize(this.size,this.size);
    }

    /**
     * Return the separator minimum size.
     * @return the mimimum separator size (size X size)
     */
    public Dimension getMinimumSize()
    {
	return(getPreferredSize());
    }

    /**
     * Return the separator's preferred size.
     * @return the prefered size size (size X size)
     */
    public Dimension getPreferredSize()
    {
	return(new Dimension(size,size));
    }

    public boolean isDisabled()
    {
	return(disabled);
    }

    /**
     * Paint the separator.
     * @param gfx screen graphics context.
     */
    public void paint(Graphics gfx)
    {
	final int shading = this.shading;
	final int orientation = this.orientation;
	final int size = this.size;

	if (isDisabled()) {
	    return;
	}

	final Dimension actual = getSize();
	final int th = size;
	final Color color1;
	final Color color2;
	final Color dark = getBackground().darker().darker();
	final Color bright = getBackground().brighter().brighter();

	switch(shading) {
	  case 0:
	    color1 = dark;
	    color2 = bright;
	    break;
	  case 1:
	    color1 = bright;
	    color2 = dark;
	    break;
	  case 2:
	    color1 = color2 = dark;
	    break;
	  default:
	    color1 = color2 = getBackground();
	    break;
	}

	switch(orientation){
	  case 0:	// automatic: horizontal if wider than high
	    if (actual.width > actual.height) {
		paintHorizontalBands(gfx,actual,color1,color2,th);
	    } else {
		paintVerticalBands(gfx,actual,color1,color2,th);
	    }
	    break;
	  case 1:	// horizontal
	    paintHorizontalBands(gfx,actual,color1,color2,th);
	    break;
	  case 2:	// vertical
	    paintVerticalBands(gfx,actual,color1,color2,th);
	    break;
	  default:
	    throw(new RuntimeException("Unknown orientation"));
	}
    }
}
