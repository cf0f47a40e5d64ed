package hp.obam.dialog;

import hp.obam.FieldVariableResolver;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

/**
 *  An AWT component providing a different representation of a checkbox.<p>
 *
 *  This component supports field validation as implemented in
 *  <KBD><A HREF="Selector.html">Selector</A></KBD>.
 *  @see SelectionList
 */
public class Toggle extends Checkbox 
  implements Selector, FieldVariableResolver, KeyListener {

  private final int PAD = 4;
  private final int SPLAT = -1;
  private final String TOGGLE_SUFFIX = "__TG";

  private String label;
  private String help;
  private int width = SPLAT;
  private boolean valid = true;
  private boolean reset = true;
  private boolean modified = false;
  private FontMetrics fm;
  private Vector listeners = new Vector();
  private boolean spawnThread = false;


  /**
   *  Constructs an AWT Checkbox containing the empty string as the
   *  name and label.  If setLayoutWidth() is not used, the preferred size
   *  of this component will be the same as an AWT checkbox.
   */
  public Toggle() {
    this("", "");
  }

  /**
   *  Constructs an AWT Checkbox with an empty name and the given label.
   *  If setLayoutWidth() is not used, the preferred size of this component
   *  will be the same as an AWT checkbox.
   */
  public Toggle(String label) {
    this("", label);
  }

  /**
   *  Constructs an AWT Checkbox with a given name and label.  If setLayoutWidth()
   *  is not used, the preferred size of this component will be the same
   *  as an AWT checkbox.
   */
  public Toggle(String name, String label) {
    super(label);
    setName(name);
    this.label = label;
    // enable component, focus, key, mouse, mouse motion, action and item events
    enableEvents(701L);
    addKeyListener(this);
  }

  /**
   *  Constructs an AWT Checkbox with a given name and checkbox group.
   *  If setLayoutWidth() is not used, the preferred size of this component 
   *  will be the same as an AWT checkbox.
   */
  public Toggle(String name, CheckboxGroup g) {
     this(name, g, false);
  }

  /**
   *  Construct an AWT Checkbox with a given label and checkbox group.
   *  It is usually an error to place more than one checked box into a
   *  single checkbox group.  If setLayoutWidth() is not used, the preferred
   *  size of this component will be the same as an AWT checkbox.
   */
  public Toggle(String label, CheckboxGroup g, boolean state) {
    super(label, g, state);
    setName(new StringBuffer(String.valueOf(label)).append(TOGGLE_SUFFIX).toString());
    this.label = label;
    // enable component, focus, key, mouse, mouse motion, action and item events
    enableEvents(701L);
  }

  /**
   *  Set width in characters.  Insets and long labels may make the
   *  actual width larger.  A width of -1 indicates that the actual
   *  size specified by the peer should be used.
   *  @see #getLayoutWidth()
   */
  public void setLayoutWidth(int width) {
    this.width = width;
  }

  /**
   *  Return this component's preferred width.
   *  @see #setLayoutWidth(int)
   */
  public int getLayoutWidth() {return width;}

  /**
   *  Return this component's preferred size.  Inheriting
   *  components can override this to provide better sizes.
   */
  public Dimension getPreferredSize() {
    Dimension dim = super.getPreferredSize();
    if (width != SPLAT) {
      dim = new Dimension(dim);
      FontMetrics fm = getFontMetrics();
      dim.width = Math.max((label != null ? 
			    fm.stringWidth(label) : 0) +
			   (PAD * fm.charWidth('S')),dim.width);
      dim.width = Math.max((PAD + (width *
                          getFontMetrics().charWidth('S'))), dim.width);
    }
    return dim;
  }

  /**
   *  Subsequent ItemEvents will generate modification field validation
   *  in a separate thread if this property is true rather than the same
   *  thread as the item event.
   */
  public void setSpawnThread(boolean spawn) { spawnThread = spawn; }

  /**
   *  Returns the current state set with setSpawnThread().
   *  @see #setSpawnThread(boolean)
   */
  public boolean getSpawnThread(boolean spawn) { return spawnThread; }

  /**
   *  Catches checkbox changes and sets modified.
   */
  protected void processItemEvent(final ItemEvent e) {
    setModified(true);
    if (spawnThread) {
      new Thread("ToggleSelect") {
        public void run() {
          if (doFieldValidation() == null) {
            Toggle.super.processItemEvent(e);
          }
        }
      }.start();
    }
    else if (doFieldValidation() == null) {
      super.processItemEvent(e);
    }
  }

  /**
   *  Implementation of KeyListener.
   */
  public void keyPressed(KeyEvent e) {
    int keyCode = e.getKeyCode();
    if (e.isActionKey()) {
      if (keyCode == KeyEvent.VK_F1) {
	// Acquire listener list
	SelectorListener[] snapshot;
	synchronized (listeners) {
	  snapshot = new SelectorListener[listeners.size()];
	  listeners.copyInto(snapshot);
	}
	// Notify listeners
	HelpEvent he = new HelpEvent(this);
	he.help = getHelp();
	for (int i = 0; i < snapshot.length; i++) {
	  snapshot[i].showHelp(he);
	}
      }
    }
  }

  /**
   *  Implementation of KeyListener.
   */
  public void keyReleased(KeyEvent e) {
  }

  /**
   *  Implementation of KeyListener.
   */
  public void keyTyped(KeyEvent e) {
  }

  /**
   *  Resets the selector by notifying all listeners.
   *  
   *  Inheriting components should generate an <CODE>SelectorEvent</CODE>
   *  as this notification.  If setReset(false) has been used, all
   *  listeners are ignored.
   */
  public void reset() {
    if (getReset()) {
      // Acquire listener list
      SelectorListener[] snapshot;
      synchronized (listeners) {
	snapshot = new SelectorListener[listeners.size()];
	listeners.copyInto(snapshot);
      }
      // Notify listeners
      SelectorEvent se = new SelectorEvent(this);
      for (int i = 0; i < snapshot.length; i++) {
	snapshot[i].selectorReset(se);
      }
    }
  }

  /**
   *  Switches whether or not listeners actually receive the reset message.
   *  @see #getReset()
   */
  public void setReset(boolean reset) { this.reset = reset; }
  public boolean getReset() { return this.reset; }
  
  /**
   *  Return the baseline which defines the bottom of the font
   *  descent and the top of the font ascent.<p>
   *
   *  Inheriting components must at least return a point relative to
   *  the upper left of the component's coordinate system.
   */
  public java.awt.Point getBaseline() {
    FontMetrics fm = getFontMetrics();
    Dimension dim = getPreferredSize();
    int ht = fm.getMaxAscent() + fm.getMaxDescent();
    return new Point(0, 
      dim.height / 2 - ht / 2 + fm.getMaxAscent());
  }

  /**
   *  Implementation of Selector and SelectorListener.
   */
  public void addSelectorListener(SelectorListener listener) {listeners.addElement(listener);}

  /**
   *  Implementation of Selector and SelectorListener.
   */
  public void removeSelectorListener(SelectorListener listener) {listeners.removeElement(listener);}

  /**
   *  Set the modified flag, which is usually used to identify that
   *  this component is no longer in a state to be field validated.
   *  Modification is set during item events and by program logic.<p>
   *
   *  Setting modified to true here, generates a SelectorListener
   *  selectorModified() event.  Setting modified to false does not
   *  generates a listener event. 
   *  @see #isModified()
   *  @see #setValid(boolean)
   */
  public void setModified(boolean modified) {
    this.modified = modified;
    if (modified) {
      // Acquire listener list
      SelectorListener[] snapshot;
      synchronized (listeners) {
	snapshot = new SelectorListener[listeners.size()];
	listeners.copyInto(snapshot);
      }
      // Notify listeners
      SelectorEvent se = new SelectorEvent(this);
      for (int i = 0; i < snapshot.length; i++) {
	snapshot[i].selectorModified(se);
      }
    }
  }

  /**
   *  Returns the current modification state.
   *  @see #setModified(boolean)
   */
  public boolean isModified() {return modified;}

  /**
   *  The optional flag is not supported by this component; the
   *  value is ignored.
   */
  public void setOptional(boolean optional) {}

  /**
   *  This component is never optional, so false is always returned.
   */
  public boolean isOptional() {return false;}

  /**
   *  Sets the valid flag.
   */
  public void setValid(boolean valid) {this.valid = valid;}

  /**
   *  For this component to be valid, the valid flag must be set
   *  and modification must not have occurred.
   */
  public boolean isValidated() {
    if (valid && !modified) return true;
    return false;
  }

  /**
   *  This method notifies listeners that a fast field or
   *  syntactic validation should take place.<p>
   *
   *  The event must pass through to all listeners or a failed
   *  indication must be returned by at least one listeners or no
   *  listeners.  After the dispatch completes, the valid flag will
   *  be set to indicate this field's validation state.<p>
   *
   *  If any listener sets the cancelled flag, then the dispatch
   *  returns immediately.<p>
   *
   *  Return null if the event completes or validation succeeds,
   *  otherwise return this selector.
   */
  public Component doFieldValidation() {
    // Acquire listener list
    SelectorListener[] snapshot;
    synchronized (listeners) {
      snapshot = new SelectorListener[listeners.size()];
      listeners.copyInto(snapshot);
    }
    // Call listeners, if any
    SelectorEvent se = new SelectorEvent(this);
    boolean t = true;
    for (int i = 0; i < snapshot.length; i++) {
      snapshot[i].selectorFieldValidation(se);
      // Select action cancels
      if (se.cancelled) return null;
      // Validation failed
      if (!se.result) {
        t = false;
        break;
      }
    }
    // Reset modified flag and valid flag
    setModified(false);
    setValid(t);
    // Yield focus normally or keep it if this component is bad
    if (t) return null;
    else return this;
  }

  /**
   *  Slow validation is not needed for this component, so null
   *  is always returned.
   *  @see #doFieldValidation()
   */
  public Component slowValidate(Component tf) {
    return null;
  }

  /**
   *  Set the help text passed to listeners when help is requested.
   *  @see #getHelp()
   */
  public void setHelp(String s) { help = s; }
  
  /**
   *  Gets the help.
   *  @see #setHelp(String)
   */
  public String getHelp() { return help; }

  /**
   *  Implements FieldVariableResolver.
   *  @see hp.obam.FieldVariableResolver
   */
  public String[] resolveFieldVariable(String name) {
    String[] r = null;
    if (name.equalsIgnoreCase(getName())) {
      r = new String[1];
      r[0] = (getState() ? "TRUE" : "FALSE");
    }
    return r;
  }

  private FontMetrics getFontMetrics() {
    if (fm == null) {
      fm = getFontMetrics(getFont());
    }
    return fm;
  }

}
