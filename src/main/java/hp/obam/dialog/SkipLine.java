package hp.obam.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

//
// This class represents a line skip.  It is
// similar to a blank line, but is transparent and
// as tall as the given number of text lines.
//
public class SkipLine extends Component {

  // The number of lines this component represents.
  private int lines;

  // --- Public constructors. -------------------------------------------------

  public SkipLine() {
    this(1);
    }

  public SkipLine(int lines) {
    this.lines = lines;
    }

  // --- Public methods. ------------------------------------------------------

  public Dimension getPreferredSize() {
    return getMinimumSize();
    }

  public Dimension getMinimumSize() {

    // Get the text metrics and initialize
    // intermediate results.
    Font font = getFont();
    int ascent;
    int descent;

    FontMetrics fm;

    if(font != null) {
      fm = getFontMetrics(font);
      ascent = fm.getMaxAscent();
      descent = fm.getMaxDescent();
      }
    else {
      ascent = 10;
      descent = 3;
      }

    // The height covers the requested number of lines; the width is zero.
    Dimension d = new Dimension(0,lines * (ascent+descent));

    return d;

    }

  }
