/*
 * Holds a style, color and thickness for a grid divider, and paints it as a horizontal or vertical
 * bevel line through NdLabelLayout.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdLabelLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

public class NdGridSeparator implements Serializable

//--------------Package Methods----------------------

{

  void paintHorizontal(Graphics g, int x, int y, int width)
  {
    // this.width is the separator's thickness, while the width parameter is the line's length
    // along x.
    NdLabelLayout.drawBevelLine(g, style, color, this.width, x, y, width);
  } // paintHorizontal

  void paintVertical(Graphics g, int x, int y, int height)
  {
    NdLabelLayout.drawVerticalBevelLine(g, style, color, this.width, 
                                        x, y, height);
  } // paintVertical

//--------------Public Methods----------------------

  public NdGridSeparator()
  {
    // Default separator: style 1, a null color and a thickness of 3.
    style = 1;
    color = null;
    width = 3;
  } // NdGridSeparator

  public NdGridSeparator(int style, Color color, int width)
  {
    this.style = style;
    this.color = color;
    this.width = width;
  } // NdGridSeparator

  public int getWidth()
  {
    return width;
  } // getWidth

//--------------Private Vars----------------------

  private int width;
  private int style;
  private Color color;

}
