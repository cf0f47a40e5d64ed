package COM.zenvenix.ui.base;

import COM.zenvenix.ui.util.FontCache;
import COM.zenvenix.ui.util.NdUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

/**
 * NdLabelLayout implements GUI component label layout.
 * The instance computes the coordinates, sizes, and positions
 * required to lay out a label made of text and an optional image.
 * A container's getPreferredSize() and getMinimumSize() may use
 * NdLabelLayout to anticipate the layout results.
 * NdLabelLayout supports multi-line text when the label text string
 * contains line breaks.
 */

public class NdLabelLayout
    implements NdGfxConstants, Cloneable, Serializable
{
    // Internal components.
    private Component component;

    // Text line entry.
    private class TextLine
    {
	int start;
	int end;
	int width;

	TextLine(int start,int end)
	{
	    this.start = start;
	    this.end = end;
	}
    }

    // Text to draw, or null for none.
    private String text;

    // Text lines. Automatically maintained to match the text string.
    private TextLine[] lines;

    // This font used to draw the text.
    private Font font = FontCache.getPlainFont();

    // Image to draw next to the text.
    private Image image;

    // Label alignment (ALIGN_* constants).
    // The vertical and horizontal alignment members are derived
    // from this parameter.
    private int alignment = ALIGN_LEFT;

    // Position of image relative to text (top, bottom, left, right).
    private int imagePosition = IMAGE_ON_LEFT;

    // Spacing between text and image.
    private int imageGap;

    // Drawing style (DRAW_STYLE_* constants, can be ORed together).
    private int drawStyle;

    // Label rectangle.
    private Rectangle bounds;

    // Vertical alignment: 0 top, 1 center, 2 bottom.
    private int verticalAlignment = 1;
    // Horizontal alignment: 0 left, 1 center, 2 right.
    private int horizontalAlignment = 0;

    // Font metric information for the font.
    private FontMetrics fmInfo = FontCache.getFontMetrics2(null);

    // The following flags tell which computed layout results
    // are currently valid.

    // Reflects image X and Y axis position.
    private boolean imageXValid = false;
    private boolean imageYValid = false;

    // Reflects image width and height.
    private boolean imageSizeValid = false;

    // Reflects text X and Y axis position.
    private boolean textXValid = false;
    private boolean textYValid = false;

    // Reflects text width and height.
    private boolean textWidthValid = false;
    private boolean textHeightValid = false;

    // Computed image x position.
    private int imageX;

    // Computed image y position.
    private int imageY;

    // That image width.
    private int imageWidth;

    // That image height.
    private int imageHeight;

    // Computed text x position.
    private int textX;

    // Computed text y position.
    private int textY;

    // The text width.
    private int textWidth;

    // The text height.
    private int textHeight;

    // A dark, a mid, a gray, a light, and a lightest color.
    // Used for embossed and disabled text and as default colors
    // of bevel lines.
    private static final Color darkColor = new Color(40,40,40);
    private static final Color midColor = new Color(128,128,128);
    private static final Color grayColor = new Color(140,140,140);
    private static final Color lightColor = new Color(180,180,180);
    private static final Color lightestColor = new Color(220,220,220);


    /**
     * Construct a new NdLabelLayout.
     * The component serves as image observer when the label image
     * is measured and drawn.
     */
    public NdLabelLayout(Component c)
    {
	component = c;
    }

    /**
     * Return a clone of this layout state.
     * @return a cloned NdLabelLayout with identical state
     */
    public Object clone()
    {
	try {
	    NdLabelLayout o = (NdLabelLayout)super.clone();

	    // Copy the bounds rectangle.
	    o.bounds = (bounds == null ? null : new Rectangle(bounds));

	    return(o);
	} catch(CloneNotSupportedException e) {
	    // Can't happen!
	    throw(new InternalError());
	}
    }

    /**
     * Set all label attributes at once.
     * @param text the new label string.
     * @param font the new label font.
     * @param image the new label image.
     * @param alignment the new label alignment.
     * @param imagePosition the new image position (top...)
     * @param imageGap the desired gap between the image and the text.
     * @param drawStyle the draw style (plain, embossed, etc).
     */
    public void setAll(
	String text,Font font,Image image,
	int alignment,int imagePosition,
	int imageGap,int drawStyle)
    {
	setText(text);
	setFont(font);
	setImage(image);
	setAlignment(alignment);
	setImagePosition(imagePosition);
	setImageGap(imageGap);
	setDrawStyle(drawStyle);
    }

    /**
     * Set the text to draw. If null, no text is drawn.
     * @param text new label text (or null)
     */
    public void setText(String text)
    {
	if (this.text != text) {
	    this.text = text;
	    lines = null;

	    // If multiline text, then fill the lines array.
	    if (this.text != null && (this.text.indexOf('\n') >= 0
		|| this.text.indexOf('\r') >= 0))
	    {
		Vector v = new Vector();
		int len = this.text.length();
		int ptr = 0;

		while (ptr < len) {
		    char c = 0;
		    int start = ptr;
		    while (ptr < len && (c = this.text.charAt(ptr)) != '\n'
			    && c != '\r')
		    {
			ptr++;
		    }
		    v.addElement(new TextLine(start,ptr));

		    // Now skip any multichar pairs like \r\n.
		    if (ptr < len-1) {
			char next = this.text.charAt(ptr+1);
			if (c == '\n' && next == '\r'
			    || c == '\r' && next == '\n')
			{
			    ptr += 2;
			} else {
			    ptr += 1;
			}
		    } else {
			ptr += 1;
		    }
		}

		// Seed lines array.
		lines = new TextLine[v.size()];
		v.copyInto(lines);
	    }

	    invalidate();
	    textWidthValid = textHeightValid = false;
	}
    }

    /**
     * Set the label font. If null, use the default font.
     * @param font the font to use (null allowed)
     */
    public void setFont(Font font)
    {
	if (font == null)
	    font = FontCache.getPlainFont();
	if (font != this.font) {
	    this.font = font;
	    fmInfo = FontCache.getFontMetrics2(font);
	    invalidate();
	    textWidthValid = textHeightValid = false;
	}
    }

    /**
     * Set the label's image to an Image
     * @param image the new image (or null)
     */
    public void setImage(Image image)
    {
	if (this.image != image) {
	    this.image = image;
	    invalidate();
	    imageSizeValid = false;
	}
    }

    /**
     * Set label alignment. Alignment values are one of the
     * ALIGN_* constants.
     * @param alignment the new label alignment
     */
    public void setAlignment(int alignment)
    {
	if (this.alignment != alignment) {
	    this.alignment = alignment;
	    invalidate();
	    updateAlignment();
	}
    }

    /**
     * Select the location of the image in relation to the text.
     * Possible positions: top, bottom, left, right.
     * @param imagePosition the image position relative to the text
     */
    public void setImagePosition(int imagePosition)
    {
	if (imagePosition != this.imagePosition) {
	    this.imagePosition = imagePosition;
	    invalidate();
	}
    }

    /**
     * Set the gap between the label text and the image.
     * @param imageGap the desired gap between the image and the text.
     */
    public void setImageGap(int imageGap)
    {
	if (this.imageGap != imageGap) {
	    this.imageGap = imageGap;
	    invalidate();
	}
    }

    /**
     * Set the style of drawing the label. Values are one of the
     * DRAW_STYLE_* constants. Combine by ORing.
     * @param drawStyle the new text drawing style
     */
    public void setDrawStyle(int drawStyle)
    {
	if (drawStyle != this.drawStyle) {
	    this.drawStyle = drawStyle;
	    invalidate();
	    textWidthValid = textHeightValid = false;
	}
    }

    /**
     * Set the label bounding rectangle. This rectangle is where
     * the label is to be placed.
     * @param bounds the new label bounding rectangle
     */
    public void setBounds(Rectangle bounds)
    {
	if (bounds != this.bounds && (bounds == null
		|| this.bounds == null
		|| !this.bounds.equals(bounds)))
	{
	    this.bounds = bounds;
	    invalidate();
	}
    }

    // Derive horizontal and vertical alignment from alignment member.
    private void updateAlignment()
    {
	switch(alignment) {
	  case ALIGN_TOP_LEFT:
	  case ALIGN_TOP:
	  case ALIGN_TOP_RIGHT:
	    verticalAlignment = 0;
	    break;
	  case ALIGN_BOTTOM_LEFT:
	  case ALIGN_BOTTOM:
	  case ALIGN_BOTTOM_RIGHT:
	    verticalAlignment = 2;
	    break;
	  case ALIGN_LEFT:
	  case ALIGN_CENTER:
	  case ALIGN_RIGHT:
	    verticalAlignment = 1;
	    break;
	  default:
	    throw(new Error("Invalid alignment constant: "+alignment));
	}

	switch(alignment) {
	  case ALIGN_TOP_LEFT:
	  case ALIGN_LEFT:
	  case ALIGN_BOTTOM_LEFT:
	    horizontalAlignment = 0;
	    break;
	  case ALIGN_TOP:
	  case ALIGN_CENTER:
	  case ALIGN_BOTTOM:
	    horizontalAlignment = 1;
	    break;
	  case ALIGN_TOP_RIGHT:
	  case ALIGN_RIGHT:
	  case ALIGN_BOTTOM_RIGHT:
	    horizontalAlignment = 2;
	    break;
	  default:
	    throw(new Error("Invalid alignment constant: "+alignment));
	}
    }

    /**
     * Invalidate the layout so that it will be recomputed as needed.
     * Recomputation happens if an appopriate query function is called.
     * Whenever any label attribute changes, a recomputation is in
     * order.
     */
    public void invalidate()
    {
	imageXValid = imageYValid = textXValid = textYValid = false;
    }

    /**
     * Return the label image X axis layout result, computing it
     * first if needed.
     * @return the computed image X axis coordinate
     */
    public int getImageX()
    {
	if (!imageXValid) {
	    computeImageX();
	}
	return(imageX);
    }

    /**
     * Return the label image Y axis layout result.
     * @return the computed image Y axis coordinate
     */
    public int getImageY()
    {
	if (!imageYValid) {
	    computeImageY();
	}
	return(imageY);
    }

    /**
     * Return the label image width layout result.
     * @return the computed image width coordinate
     */
    public int getImageWidth()
    {
	if (!imageSizeValid) {
	    computeImageSize();
	}
	return(imageWidth);
    }

    /**
     * Return the label image height layout result.
     * @return the computed image height coordinate
     */
    public int getImageHeight()
    {
	if (!imageSizeValid) {
	    computeImageSize();
	}
	return(imageHeight);
    }

    /**
     * Return the text X axis layout result.
     * @return the computed text X axis coordinate
     */
    public int getTextX()
    {
	if (!textXValid) {
	    computeTextX();
	}
	return(textX);
    }

    /**
     * Return the text Y axis layout result.
     * @return the computed text Y axis coordinate
     */
    public int getTextY()
    {
	if (!textYValid)
	    computeTextY();
	return(textY);
    }

    /**
     * Return the text width layout result.
     * @return the computed text width coordinate
     */
    public int getTextWidth()
    {
	if (!textWidthValid) {
	    computeTextWidth();
	}
	return(textWidth);
    }

    /**
     * Return the text height layout result.
     * @return the computed text height coordinate
     */
    public int getTextHeight()
    {
	if (!textHeightValid) {
	    computeTextHeight();
	}
	return(textHeight);
    }

    /**
     * Return the preferred size of the label layout.
     * The returned size is based on the current
     * layout parameters. This is useful to a container
     * that wants to anticipate a label's bounds.
     */
    public Dimension getPreferredSize()
    {
	int iH = getImageHeight();
	int iW = getImageWidth();
	int tH = getTextHeight();
	int tW = getTextWidth();

	int gap = (text != null && image != null ? imageGap : 0);

	switch(imagePosition) {
	  case IMAGE_ON_TOP:
	  case IMAGE_ON_BOTTOM:
	    return(new Dimension(
		(tW > iW ? tW : iW),
		gap+iH+tH));
	  case IMAGE_ON_LEFT:
	  case IMAGE_ON_RIGHT:
	    return(new Dimension(
		gap+iW+tW,
		(tH > iH ? tH : iH)));
	  default:
	    throw(new Error("Invalid image position constant: "+imagePosition));
	}
    }

    // Compute image x-axis position.
    private void computeImageX()
    {
	imageX = 0;

	if (image != null) {
	    if (horizontalAlignment == 1) {
		imageX = bounds.width-getImageWidth();
	    } else if (horizontalAlignment == 2) {
		imageX = bounds.width-getImageWidth();
	    }

	    if (text != null) {
		int pos = imagePosition;
		switch(horizontalAlignment) {
		  case 0:	// left
		    if (pos == IMAGE_ON_RIGHT) {
			imageX += getTextWidth()+imageGap;
		    }
		    break;
		  case 1:	// center
		    if (pos == IMAGE_ON_LEFT) {
			imageX -= getTextWidth()+imageGap;
		    } else if (pos == IMAGE_ON_RIGHT) {
			imageX += getTextWidth()+imageGap;
		    }
		    break;
		  case 2:	// right
		    if (pos == IMAGE_ON_LEFT) {
			imageX -= getTextWidth()+imageGap;
		    }
		    break;
		}
	    }

	    if (horizontalAlignment == 1) {
		imageX /= 2;
	    }
	}

	// Shift label to have left edge at x.
	imageX += bounds.x;

	imageXValid = true;
    }

    // Compute image y-axis position.
    private void computeImageY()
    {
	imageY = 0;

	if (image != null) {
	    if (verticalAlignment == 1) {
		imageY = bounds.height-getImageHeight();
	    } else if (verticalAlignment == 2) {
		imageY = bounds.height-getImageHeight();
	    }

	    if (text != null) {
		int pos = imagePosition;
		switch(verticalAlignment) {
		  case 0:	// top
		    if (pos == IMAGE_ON_BOTTOM) {
			imageY += getTextHeight()+imageGap;
		    }
		    break;
		  case 1:	// center
		    if (pos == IMAGE_ON_TOP) {
			imageY -= getTextHeight()+imageGap;
		    } else if (pos == IMAGE_ON_BOTTOM) {
			imageY += getTextHeight()+imageGap;
		    }
		    break;
		  case 2:	// bottom
		    if (pos == IMAGE_ON_TOP) {
			imageY -= getTextHeight()+imageGap;
		    }
		    break;
		}
	    }

	    if (verticalAlignment == 1) {
		imageY /= 2;
	    }
	}

	// Shift label to have top edge at y.
	imageY += bounds.y;

	imageYValid = true;
    }


    // Pre-compute text x-axis position.
    private void computeTextX()
    {
	textX = 0;

	if (text != null) {
	    if (horizontalAlignment == 1) {
		textX = bounds.width-getTextWidth();
	    } else if (horizontalAlignment == 2) {
		textX = bounds.width-getTextWidth();
	    }

	    if (image != null) {
		int pos = imagePosition;
		switch(horizontalAlignment) {
		  case 0:	// left
		    if (pos == IMAGE_ON_LEFT) {
			textX += getImageWidth()+imageGap;
		    }
		    break;
		  case 1:	// center
		    if (pos == IMAGE_ON_RIGHT) {
			textX -= getImageWidth()+imageGap;
		    } else if (pos == IMAGE_ON_LEFT) {
			textX += getImageWidth()+imageGap;
		    }
		    break;
		  case 2:	// right
		    if (pos == IMAGE_ON_RIGHT) {
			textX -= getImageWidth()+imageGap;
		    }
		    break;
		}
	    }

	    if (horizontalAlignment == 1) {
		textX /= 2;
	    }
	}

	// Shift label to have left edge at x
	textX += bounds.x;

	textXValid = true;
    }

    // Pre-compute text y-axis position.
    private void computeTextY()
    {
	textY = 0;

	if (text != null) {
	    if (verticalAlignment == 1) {
		textY = bounds.height-getTextHeight();
	    } else if (verticalAlignment == 2) {
		textY = bounds.height-getTextHeight();
	    }

	    if (image != null) {
		int pos = imagePosition;
		switch(verticalAlignment) {
		  case 0:	// top
		    if (pos == IMAGE_ON_TOP) {
			textY += getImageHeight()+imageGap;
		    }
		    break;
		  case 1:	// center
		    if (pos == IMAGE_ON_TOP) {
			textY += getImageHeight()+imageGap;
		    } else if (pos == IMAGE_ON_BOTTOM) {
			textY -= getImageHeight()+imageGap;
		    }
		    break;
		  case 2:	// bottom
		    if (pos == IMAGE_ON_BOTTOM) {
			textY -= getImageHeight()+imageGap;
		    }
		    break;
		}
	    }

	    if (verticalAlignment == 1) {
		textY /= 2;
	    }
	}

	// Shift label to have top edge at y
	textY += bounds.y;

	textYValid = true;
    }

    // Pre-compute text width.
    private void computeTextWidth()
    {
	if (text == null) {
	    textWidth = 0;
	} else if (lines != null) {
	    textWidth = 0;
	    for (int i=0; i<lines.length; i++) {
		String str = text.substring(lines[i].start,lines[i].end);
		int w = (lines[i].width = fmInfo.stringWidth(str));
		if (w > textWidth)
		    textWidth = w;
	    }
	} else {
	    textWidth = fmInfo.stringWidth(text);
	}

	textWidthValid = true;
    }

    // Pre-compute text height.
    private void computeTextHeight()
    {
	if (text == null) {
	    textHeight = 0;
	} else if (lines == null) {
	    textHeight = fmInfo.getDescent()+fmInfo.getAscent();
	} else {
	    textHeight = lines.length*fmInfo.getHeight()-fmInfo.getLeading();
	}

	textHeightValid = true;
    }

    // Pre-compute image width and height.
    private void computeImageSize()
    {
	if (image == null) {
	    imageHeight = imageWidth = 0;
	} else {
	    NdUtil.waitForImage(image,component);
	    imageWidth = image.getWidth(component);
	    imageHeight = image.getHeight(component);
	    if (imageWidth < 0 || imageHeight < 0) {
		imageHeight = imageWidth = 0;
	    }
	}

	imageSizeValid = true;
    }

    /**
     * Paint this label's text and image in the graphics context.
     * Layout results are computed as needed.
     * @param gfx the graphics context for the label.
     */
    public void paintLabel(Graphics gfx)
    {
	if (text != null && text.length() > 0) {
	    Color origC = null;
	    Color backC = null;

	    gfx.setFont(font);

	    if ((drawStyle & DRAW_STYLE_EMBOSS) > 0) {
		origC = gfx.getColor();
		backC = (origC.equals(Color.white) ? darkColor : lightestColor);
	    } else if ((drawStyle & DRAW_STYLE_DISABLED) > 0) {
		origC = midColor;
		gfx.setColor(origC);
		backC = Color.white;
	    }

	    // Handle multiline text.
	    if (lines != null) {
		int w = getTextWidth();
		int y = getTextY()+fmInfo.getAscent();
		int x = getTextX();
		int lineHeight = fmInfo.getHeight();
		for (int i=0; i<lines.length; i++, y+=lineHeight) {
		    int lx;
		    switch(horizontalAlignment) {
		      case 0:	// left
			lx = x;
			break;
		      case 1:	// center
			lx = x+(w-lines[i].width)/2;
			break;
		      case 2:	// right
			lx = x+w-lines[i].width;
			break;
		      default:
			lx = x;
			break;
		    }
		    drawTextLine(gfx,
			text.substring(lines[i].start,lines[i].end),
			origC,backC,lx,y);
		}
	    } else {
		int x = getTextX();
		int y = getTextY()+fmInfo.getAscent();
		drawTextLine(gfx,text,origC,backC,x,y);
	    }
	}

	if (image != null) {
	    gfx.drawImage(image,getImageX(),getImageY(),component);
	}
    }

    // Draw a text item.
    // If the text is embossed, first draw the string offset by one
    // pixel in the back color, then restore the original color.
    // Drawing falls through to the actual drawString call.
    private void drawTextLine(Graphics gfx,String str,
	Color origC,Color backC,int x,int y)
    {
	if ((drawStyle & DRAW_STYLE_EMBOSS) > 0) {
	    gfx.setColor(backC);
	    gfx.drawString(str,x+1,y+1);
	    gfx.setColor(origC);
	}

	gfx.drawString(str,x,y);
    }

    // Return the color c shifted by a delta value.
    private static Color shiftColor(Color c,int delta)
    {
	int r = c.getRed()+delta;
	int g = c.getGreen()+delta;
	int b = c.getBlue()+delta;

	if (r > 255) r = 255;
	if (r < 0) r = 0;
	if (g > 255) g = 255;
	if (g < 0) g = 0;
	if (b > 255) b = 255;
	if (b < 0) b = 0;

	return(new Color(r,g,b));
    }

    /**
     * Draw a beveled line with the given color, thickness and length.
     * Also used to draw tic marks. A null color results in a default
     * shading.
     * @param gfx screen graphics context
     * @param style draw in LINE_RAISED or LINE_PLAIN format
     * @param color draw using given color or use default; null for default
     * @param thickness line thickness in pixels
     * @param x line start X position
     * @param y line start y position
     * @param length line length in pixels
     */
    public static void drawBevelLine(
	Graphics gfx,int style,Color color,int thickness,int x,int y,int length)
    {
	if (thickness <= 0 || length <= 0)
	    return;

	int endX = x+length-1;

	switch(style) {
	  case LINE_RAISED:
	    // Now start the top line.
	    gfx.setColor(
		color == null ? lightestColor : shiftColor(color,100));
	    gfx.drawLine(x,y,endX,y);
	    thickness--;

	    if (thickness > 1) {
		// Now start the darker shadow.
		gfx.setColor(
		    color == null ? darkColor : shiftColor(color,-100));
		gfx.drawLine(x,y+thickness,endX,y+thickness);
		thickness--;
	    }

	    // Finish the rectangle with gray.
	    if (thickness > 0) {
		gfx.setColor(color == null ? grayColor : color);
		gfx.fillRect(x,y+1,length,thickness);
	    }
	    break;

	  case LINE_PLAIN:
	    // Now finish with gray.
	    gfx.setColor(color == null ? grayColor : color);
	    gfx.fillRect(x,y,length,thickness);
	    break;

	  default:
	    throw(new IllegalArgumentException(
		"Invalid line style: "+style));
	}
    }

    /**
     * Draw a beveled vertical line with the given color, thickness and length.
     * Also used to draw tic marks. A null color results in a default
     * shading.
     * @param gfx screen graphics context
     * @param style draw in LINE_RAISED or LINE_PLAIN format
     * @param color draw using given color or use default; null for default
     * @param thickness line thickness in pixels
     * @param x line start X position
     * @param y line start y position
     * @param length line length in pixels
     */
    public static void drawVerticalBevelLine(
	Graphics gfx,int style,Color color,int thickness,int x,int y,int length)
    {
	if (thickness <= 0 || length <= 0)
	    return;

	int endY = y+length-1;

	switch(style) {
	  case LINE_RAISED:
	    // Now start the top line.
	    gfx.setColor(
		color == null ? lightestColor : shiftColor(color,100));
	    gfx.drawLine(x,y,x,endY);
	    thickness--;

	    if (thickness > 1) {
		// Now start the darker shadow.
		gfx.setColor(
		    color == null ? darkColor : shiftColor(color,-100));
		gfx.drawLine(x+thickness,y,x+thickness,endY);
		thickness--;
	    }

	    // Finish the rectangle with gray.
	    if (thickness > 0) {
		gfx.setColor(color == null ? grayColor : color);
		gfx.fillRect(x+1,y,thickness,length);
	    }
	    break;

	  case LINE_PLAIN:
	    // Now finish with gray.
	    gfx.setColor(color == null ? grayColor : color);
	    gfx.fillRect(x,y,thickness,length);
	    break;

	  default:
	    throw(new IllegalArgumentException(
		"Invalid line style: "+style));
	}
    }
}
