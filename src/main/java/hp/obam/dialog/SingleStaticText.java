package hp.obam.dialog;

import hp.obam.FieldVariableResolver;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.util.Vector;

//
// This class represents a single line of static text.  It is
// a lot like Label, but allows for more control over size when
// a dialog is laid out.
//
public class SingleStaticText extends LightweightLabel
  implements StaticText, FieldVariableResolver {

  // Size constants.
  private final static int SPLAT = -1;

  // Our help string.
  private String help;

  // Attributes kept directly on the on-screen component.
  private boolean reset = true;
  private boolean valid = true;

  // The apparent width and height of the field,
  // measured in characters.
  private int width;
  private int height;

  // The listeners registered with this field.
  private Vector listeners = new Vector();

  // --- Constructors. --------------------------------------------------------

  public SingleStaticText(String name,String label,int width) {

    // Invoke general constructor.
    super(label);

    // Set our fields.
    setName(name);
    this.width = width;

    }

  public SingleStaticText(String name,String label) {
    this(name,label,SPLAT);
    }

  // --- Implementation of the StaticText interface. --------------------------

  public void setLabel(String label) {
    setText(label);
    }

  public String getLabel() {
    return getText();
    }

  public void setLayoutWidth(int width) {
    this.width = width;
    }

  public int getLayoutWidth() {
    return width;
    }

  public void setLayoutHeight(int height) {
    this.height = height;
    }

  public int getLayoutHeight() {
    return height;
    }

  public Dimension getPreferredSize() {

    // Get the text metrics and initialize
    // intermediate results.
    Font font = getFont();
    int ascent;
    int descent;
    int pad;
    int w = 0;
    String s = getText();

    if(font != null) {
      FontMetrics fm = getFontMetrics(font);
      ascent = fm.getMaxAscent();
      descent = fm.getMaxDescent();
      pad = fm.charWidth('S');
      if(s != null) w = fm.stringWidth(s);
      }
    else {
      ascent = 10;
      descent = 3;
      pad = 6;
      if(s != null) w = s.length() * (pad+6);
      }

    // Setup to compute the size.  The width can come off the
    // apparent width or by representing the entire string.
    Dimension d = new Dimension(w,ascent+descent);
    if(width != SPLAT) d.width = Math.max(d.width,pad * width);

    return d;

    }

  public Point getBaseline() {

    // Determine metrics.
    Font font = getFont();
    int ascent;
    if(font != null) ascent = getFontMetrics(font).getMaxAscent();
    else ascent = 10;

    return new Point(0,ascent);

    }

  // --- Implementation of the Selector interface. ----------------------------

  public void setReset(boolean reset) {
    this.reset = reset;
    }

  public boolean getReset() {
    return reset;
    }

  public void reset() {

    if(getReset()) {

      SelectorEvent se;
      SelectorListener list[];

      synchronized(listeners) {
        list = new SelectorListener[listeners.size()];
        listeners.copyInto(list);
        }
      se = new SelectorEvent(this);
      for(int i=0; i<list.length; i++)
        list[i].selectorReset(se);

      }

    }

  public void setModified(boolean modified) {
    // Ignored for this implementation.
    }

  public boolean isModified() {
    // For practical purposes, this component is never modified.
    return false;
    }

  public void setHelp(String help) {
    this.help = help;
    }

  public String getHelp() {
    return help;
    }

  public void setOptional(boolean optional) {
    // Ignored for this implementation.
    }

  public boolean isOptional() {
    return false;
    }

  public boolean getOptional() {
    return false;
    }

  public void setValid(boolean valid) {
    this.valid = valid;
    }

  public boolean isValidated() {
    return valid;
    }

  public Component doFieldValidation() {
    return null;
    }

  public Component slowValidate(Component comp) {
    return null;
    }

  // --- Implementation of the SelectorEmitter interface. ---------------------

  public void addSelectorListener(SelectorListener listener) {
    listeners.addElement(listener);
    }

  public void removeSelectorListener(SelectorListener listener) {
    listeners.removeElement(listener);
    }

  // --- Implementation of the FieldVariableResolver interface. ---------------

  public String[] resolveFieldVariable(String name) {

    // Get the variable's name.  If it matches our name,
    // return our default value.
    String val[] = null;
    if(name.equalsIgnoreCase(getName())) {

      // Get our current label and convert it to
      // an array of strings.
      String label = getLabel();

      val = new String[1];
      val[0] = (label != null?label:"");

      }

    return val;

    }

  }
