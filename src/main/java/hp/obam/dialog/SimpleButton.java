/*
 * An AWT button that reports clicks to registered selector listeners on a new background thread,
 * where each listener validates in turn. The Return key is turned into the same action and F1
 * sends the help text to every listener. The button keeps valid, modified, optional and reset
 * flags that feed step completion. Visible, enabled, optional and valid changes go to property
 * listeners only when the value actually changes. Each listener list is copied under its lock
 * before dispatch, so listeners can be added or removed while events are being sent.
 */
package hp.obam.dialog;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

// An enhanced version of java.awt.Button that provides more
// control over layout and integrates with the
// package's other enhanced components.
public class SimpleButton extends Button
    implements PushButton, Step
             , ActionListener, KeyListener {

  // Size constants.
  private final static int PAD = 4;

  // The apparent width of the field,
  // measured in characters.
  private int width = -1;

  // Attributes kept directly on the on-screen component.
  private boolean valid = true;
  /**
   * When false, reset() sends nothing to the listeners.
   */
  private boolean reset = true;
  /**
   * A modified button counts as not validated until setValid(true) clears this flag.
   */
  private boolean modified = false;
  private boolean optional = true;
  private String help;

  // Text metrics, cached for use in size calculations.
  private FontMetrics fm;

  // The listeners registered with this field.
  protected Vector listeners = new Vector(1,1);

  // Property change listeners.
  private Vector propListeners;

  // --- Constructors. --------------------------------------------------------

  public SimpleButton() {

    // The button registers itself as its own action listener, so clicks and the synthetic Return
    // action both reach actionPerformed.
    super();

    // Listen for our own events.
    super.addActionListener(this);

    // Enable action events and listen for key presses
    // so the Return key can fire an action.
    enableEvents(AWTEvent.ACTION_EVENT_MASK);
    // keyPressed also catches F1 and routes it to showHelp on the selector listeners.
    addKeyListener(this);

    }

  public SimpleButton(String name,String label) {

    this();
    setLabel(label);
    setName(name);

    }

  public SimpleButton(String name,String label,int width) {

    this(name,label);
    this.width = width;

    }

  public void setLayoutWidth(int width) {
    this.width = width;
    }

  public int getLayoutWidth() {
    // A width of -1 means the label length is used, so a label "OK" gives a layout width of 2.
    return width == -1 ? getLabel().length() : width;
    }

  public Dimension getPreferredSize() {

    Dimension d = super.getPreferredSize();
    int pad;
    FontMetrics fm = getFontMetrics();
    // The width of 'S' is used as a character width, with 6 pixels as the fallback when no font is
    // available yet.
    if(fm != null) pad = fm.charWidth('S');
    else pad = 6;

    // For example, a layout width of 6 and a 7-pixel 'S' give (6+4)*7 = 70 pixels, but the result
    // is never narrower than the AWT preferred width.
    d.width = Math.max(((int) getLayoutWidth() + PAD) * pad,d.width);

    return d;

    }

  public void setVisible(boolean visible) {
    // The old value is read before the change, so an event is sent only on a real transition.
    boolean current = isVisible();
    super.setVisible(visible);
    sendPropertyChangeEvent("visible",current,visible);
    }

  public void setEnabled(boolean enabled) {
    boolean current = isEnabled();
    super.setEnabled(enabled);
    sendPropertyChangeEvent("enabled",current,enabled);
    }

  public void actionPerformed(ActionEvent event) {

    // Validation runs on its own thread, so listeners are called off the AWT event thread and must
    // handle their own UI threading.
    new Thread("SimpleButtonAction") {

      public void run() {

        SelectorEvent se;
        SelectorListener list[];

        // Notify the listeners.
        synchronized(listeners) {
          list = new SelectorListener[listeners.size()];
          listeners.copyInto(list);
          }

        se = new SelectorEvent(SimpleButton.this);
        // The loop stops at the first listener that cancels the event or leaves its result false.
        for(int i=0; i<list.length; i++) {
          list[i].selectorFieldValidation(se);
          if(se.cancelled) break;
          else if(!se.result) return;
          }

        }

      }.start();

    }

  public void keyPressed(KeyEvent event) {

    // Look for the Return key.
    int keycode = event.getKeyCode();
    // The action command is the label, and processActionEvent delivers the event to the registered
    // action listeners, including this one.
    if(keycode == KeyEvent.VK_ENTER) {

      // Fire a synthetic action event.
      processActionEvent(
        new ActionEvent(this,ActionEvent.ACTION_FIRST,
                        getLabel(),event.getModifiers()));
      return;

      }

    // Check for F1, our help key.
    if(event.isActionKey() && (keycode == KeyEvent.VK_F1)) {

      // Notify the listeners.
      HelpEvent help;
      SelectorListener list[];

      synchronized(listeners) {
        list = new SelectorListener[listeners.size()];
        listeners.copyInto(list);
        }

      help = new HelpEvent(this);
      // The help text is null if setHelp was never called.
      help.help = getHelp();
      for(int i=0; i<list.length; i++) {
        list[i].showHelp(help);
        }

      return;

      }

    }

  public void keyReleased(KeyEvent event) {}

  public void keyTyped(KeyEvent event) {}

  // --- Implementation of the Selector interface. ----------------------------

  public void setReset(boolean reset) {
    this.reset = reset;
    }

  public boolean getReset() {
    return reset;
    }

  public void reset() {

    // Only when the reset flag is set do listeners receive selectorReset.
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
    this.modified = modified;
    }

  public boolean isModified() {
    return modified;
    }

  public void setOptional(boolean optional) {
    boolean current = this.optional;
    this.optional = optional;
    sendPropertyChangeEvent("optional",current,this.optional);
    }

  public boolean isOptional() {
    return optional;
    }

  public void setValid(boolean valid) {
    boolean current = this.valid;
    this.valid = valid;
    // Marking the button valid also clears modified, which lets isValidated become true.
    if(this.valid) modified = false;
    sendPropertyChangeEvent("valid",current,this.valid);
    }

  public boolean isValidated() {
    return ((valid && !modified)?true:false);
    }

  public Component doFieldValidation() {
    // Returns this button as the failing component, or null when it passes validation.
    return (isValidated()?null:this);
    }

  public Component slowValidate(Component comp) {
    // This always returns null, so slow validation always passes.
    return null;
    }

  public void setHelp(String help) {
    this.help = help;
    }

  public String getHelp() {
    return help;
    }

  public Point getBaseline() {

    // Determine the size.
    int ascent;
    int descent;
    FontMetrics fm = getFontMetrics();
    Dimension d = getPreferredSize();
    if(fm != null) {
      ascent = fm.getMaxAscent();
      descent = fm.getMaxDescent();
      }
    else { ascent = 10; descent=3; }

    // Determine the baseline.
    int baseline = d.height/2 - (ascent+descent)/2 + ascent;

    return new Point(0,baseline);

    }

  // --- Implementation of the SelectorEmitter interface. ---------------------

  public void addSelectorListener(SelectorListener listener) {
    // Duplicates are kept, so a listener added twice receives each event twice.
    listeners.addElement(listener);
    }

  public void removeSelectorListener(SelectorListener listener) {
    listeners.removeElement(listener);
    }

  // --- Implementation of the Step interface. --------------------------------

  public boolean isStepEnabled() {
    // A step is enabled only when the button is both visible and enabled.
    return (isVisible() && isEnabled()?true:false);
    }

  public boolean isStepOptional() {
    return isOptional();
    }

  public boolean isStepComplete() {
    return isValidated();
    }

  // --- Implementation of property change management. ------------------------

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // The list is created on first use, and until then sendPropertyChangeEvent does nothing.
    if(propListeners == null) propListeners = new Vector(1,1);
    propListeners.addElement(listener);
    }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if(propListeners != null) propListeners.removeElement(listener);
    }

  private void sendPropertyChangeEvent(String name,boolean oldV,boolean newV) {

    // Nothing is sent when there are no listeners or when the old and new values are equal.
    if(propListeners != null && oldV != newV) {

      PropertyChangeEvent event;
      PropertyChangeListener listeners[];
      synchronized(propListeners) {
        listeners = new PropertyChangeListener[propListeners.size()];
        propListeners.copyInto(listeners);
        }
      event = new PropertyChangeEvent(this,name,new Boolean(oldV),new Boolean(newV));
      for(int i=0; i<listeners.length; i++)
        listeners[i].propertyChange(event);

      }

    }

  // --- Private fields and methods. ---------------------------------------

  private FontMetrics getFontMetrics() {

    // The metrics are cached once a font exists. Before that this returns null and callers use
    // their fallback sizes.
    if(fm == null) {
      Font font = getFont();
      if(font != null) fm = getFontMetrics(font);
      }

    return fm;

    }

  }
