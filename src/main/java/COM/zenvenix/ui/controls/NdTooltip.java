/*
 * Pop-up window that shows one line of text in a bordered box. Its size comes from the text's font
 * metrics on every call: paint measures with computeSize, resizes the window to that, fills the
 * background, then draws the border and text. Foreground and background are kept in this class's
 * own fields, black on pale yellow by default, and the color accessors return those fields rather
 * than the window's inherited colors.
 */
package COM.zenvenix.ui.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;

public class NdTooltip extends Window
	{
	 private static final Color defaultForeground = Color.black;
	 private static final Color defaultBackground = new Color(255,255,208);
  	 private String text;
	 private Component owner;
	 private Color  foreground;
	 private Color  background;
		 
	/**
	 * Gives 0 by 0 when getGraphics returns null, as for a window not yet displayable; otherwise
	 * text width and max ascent plus descent, each padded by 4, e.g. text 50 wide, ascent 12,
	 * descent 3 gives 54 by 19.
	 */
	private Dimension computeSize()
 {
  Graphics g = getGraphics();
	if (g == null)
		return new Dimension(0,0);
		
 Dimension size = new Dimension();

    FontMetrics metrics = g.getFontMetrics();
    
      size.width  = metrics.stringWidth(text);
      size.height = metrics.getMaxAscent() + metrics.getMaxDescent();
   
    // account for border

      size.height += 4;
      size.width  += 4;
     
	 return size;
	 }
		
 public NdTooltip(Frame parent,Component owner,String text)
 {
  super(parent);
  this.owner = owner;
  this.text  = text;
	this.foreground = defaultForeground;
	this.background = defaultBackground;
 }
 public void setForeground(Color foreground)
 {
  this.foreground = foreground;
	}
 public Color getForeground()
 {
  return foreground;
	}
 public void setBackground(Color background)
 {
  this.background = background;
	}
 public Color getBackground()
 {
  return background;
	}
 /**
  * Preferred and minimum size are the same measured value, so both are 0 by 0 until the window can
  * be drawn on.
  */
 public Dimension getPreferredSize()
 {
   return computeSize();
	}
 public Dimension getMinimumSize()
 {
   return getPreferredSize();
	}
 public void paint(Graphics g)
 {
  Color savedColor = g.getColor();

     Dimension newSize = computeSize();

    setSize(newSize);
    setBackground(background);
    
    // drawRect covers width plus one pixels, so one is taken off to keep the border inside the
    // window; for height 19, h is 18 and the text baseline lands at 14.
    int w = newSize.width - 1;
    int h = newSize.height - 1;
    
    g.setColor(background);
    g.fillRect(0,0,w,h);
    g.setColor(foreground);
    g.drawRect(0,0,w,h);
    g.drawString(text,2,h - 4);
 
    // Puts back the caller's color so the Graphics is left as it came in.
    g.setColor(savedColor);
	}
}
