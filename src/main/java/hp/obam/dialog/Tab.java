package hp.obam.dialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

//
// A tab selector.
//
public class Tab extends Component {

  // Constants.
  private static final int MARGIN = 2;
  private static final int SHADOW = 2;

  // The label placed on the tab.
  private String label;

  // The component associated with the tab.
  private Component comp;

  // --- Constructors. --------------------------------------------------------

  public Tab(String label,Component comp) {
    this.label = label;
    this.comp = comp;
    }

  // --- Public methods. ------------------------------------------------------

  public Component getComponent() {
    return comp;
    }

  public String getLabel() {
    return label;
    }

  public void setLabel(String s) {
    label = s;
    repaint();
    }

  public void paint(Graphics g) {

    // Get some information about the environment.
    Dimension d = getSize();
    FontMetrics fm = g.getFontMetrics();
    Color hilite = SystemColor.controlHighlight.brighter();

    // Set the foreground color for text.
    g.setColor(getForeground());

    // Draw our label.
    g.drawString(label,(d.width - fm.stringWidth(label))/2,2 * MARGIN + fm.getMaxAscent());

    // Compute the coordinates for drawing the dingus.
    int right = d.width - 1;
    int bottom = d.height + SHADOW;

    // Draw the bezel.
    g.setColor(hilite);
    g.drawLine(0,0,0,bottom);
    g.drawLine(1,0,right,0);

    g.setColor(SystemColor.controlHighlight);
    g.drawLine(1,1,1,bottom-1);
    g.drawLine(1,1,right-1,1);

    g.setColor(SystemColor.controlShadow);
    g.drawLine(1,bottom-1,right,bottom-1);
    g.drawLine(right-1,1,right-1,bottom-1);

    g.setColor(Color.black);
    g.drawLine(0,bottom,right,bottom);
    g.drawLine(right,0,right,bottom);

    }

  public Dimension getPreferredSize() {

    // Get the preferred size.
    Dimension pref;

    // Compute the size ourselves.
    int w;
    int h;

    // Try to use the current font.
    Font f = getFont();
    FontMetrics fm;
    if(f == null) {
      w = (label != null?label.length():0) * 7;
      h = 13;
      }
    else {
      fm = getFontMetrics(f);
      w = fm.stringWidth(label);
      h = fm.getMaxAscent() + fm.getMaxDescent();
      }

    // Pad out the size.
    pref = new Dimension(w + 4 * MARGIN,h + SHADOW + 2 * MARGIN);

    return pref;

    }

  public Dimension getMinimumSize() {
    return getPreferredSize();
    }

  public String toString() { return "[Tab label=\"" + label + "\"]"; }

  }
