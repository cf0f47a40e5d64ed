package hp.obam.dialog;

import hp.obam.FieldVariable;
import hp.obam.FieldVariableResolver;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Panel;
import java.awt.Point;
import java.util.Vector;

//
// This container holds a group of views (Components), only one
// of which is displayed at a time.
//
// Added components are keyed by their names unless a String
// constraint is given, so that views can be located by name.
// Layout is CardLayout.
//
public class Switchable extends Panel
  implements Selector, FieldVariableResolver {

  // Attributes kept directly on the on-screen component.
  private boolean reset = true;
  private boolean valid = false;
  private boolean optional = false;
  private boolean modified = false;

  // If TRUE, we check the validity of invisible fields.
  // Turned off by default.
  private boolean validateInvisible = false;

  // The help string.
  private String help;

  // The listeners registered with this container.
  private Vector selListeners = new Vector(1,1);

  // Layout to facilitate card operations.
  private CardLayout layout;

  // A reference to the current active component.
  private Component activeComponent;

  // --- Constructors. --------------------------------------------------------

  public Switchable() {
    this("");
    }

  public Switchable(String name) {

    // Set our fields.
    setName(name);

    // Create the layout.
    layout = new CardLayout();
    setLayout(layout);

    }

  // --- Public methods. ------------------------------------------------------

  protected void addImpl(Component comp,Object constraints,int index) {

    // Determine what to use as the constraints.
    Object cons;
    if(constraints != null && constraints instanceof String)
      cons = constraints;
    else cons = comp.getName();

    // Add the view to the group.
    super.addImpl(comp,cons,index);

    // Ensure we have an active component.
    if(activeComponent == null) activeComponent = comp;

    }

  public void setActiveComponent(String name,boolean doEntry) {

    // Search the list of components for a match.
    Component comp[] = getChildComponents();
    for(int i=0; i<comp.length; i++) {
      if(name.equals(comp[i].getName())) {

        // Make it active.
        setActiveComponent(comp[i]);

        // Fire an event if we have been directed to do so.
        if(doEntry && (comp[i] instanceof Group)) {
          ((Group) comp[i]).onEntry();
          }

        // All done.
        break;

        }
      }

    }

  public void setActiveComponent(String name) { setActiveComponent(name,false); }

  public void setActiveComponent(Component comp) {

    // Set up the card layout and cache the reference.
    layout.show(this,comp.getName());
    activeComponent = comp;

    }

  public String getActiveComponentName() {
    return (activeComponent != null?activeComponent.getName():null);
    }

  public Component getActiveComponent() { return activeComponent; }

  public Component[] getChildComponents() { return getComponents(); }

  // --- Implementation of the Selector interface. ----------------------------

  public void setReset(boolean reset) {
    this.reset = reset;
    }

  public boolean getReset() {
    return reset;
    }

  public void reset() {

    if(reset) {

      // Reset our listeners.
      SelectorListener list[] = getSelectorListeners();
      SelectorEvent se = new SelectorEvent(this);
      for(int i=0; i<list.length; i++) list[i].selectorReset(se);

      }

    // Reset our children.
    Component comp[] = getChildComponents();
    for(int i=0; i<comp.length; i++)
      if(comp[i] instanceof Selector)
        ((Selector) comp[i]).reset();

    // Their reset shows them all: only the active one stays visible.
    for(int i=0; i<comp.length; i++)
      comp[i].setVisible(comp[i] == getActiveComponent());

    }

  public void setOptional(boolean optional) {
    this.optional = optional;
    }

  public boolean isOptional() {
    return optional;
    }

  public void setModified(boolean modified) {

    // Modify state.
    this.modified = modified;

    // Notify our listeners if we've been modified.
    if(modified) {

      SelectorEvent se;

      SelectorListener list[] = getSelectorListeners();
      se = new SelectorEvent(this);
      for(int i=0; i<list.length; i++)
        list[i].selectorModified(se);

      }

    }

  public boolean isModified() {
    return modified;
    }

  public void setValid(boolean valid) {
    this.valid = valid;
    }

  public boolean isValidated() {
    return ((valid && !modified)?true:false);
    }

  public Component doFieldValidation() {

    // Validate the children and report the first problem.
    Component firstMod = null;
    Component comp[] = getChildComponents();
    for(int i=0; i<comp.length; i++) {
      if(comp[i] instanceof Selector) {
        Selector sel = (Selector) comp[i];
        if(!sel.isValidated() && comp[i].isEnabled() &&
           (validateInvisible || comp[i].isVisible()))
          firstMod = sel.doFieldValidation();
        if(firstMod != null) {

          // Activate the component that caused the problem.
          setActiveComponent(comp[i]);

          return firstMod;

          }
        }
      }

    return firstMod;

    }

  public Component slowValidate(Component comp) {

    Component first = null;
    Component kids[] = getChildComponents();
    for(int i=0; i<kids.length; i++) {
      if(kids[i] instanceof Selector)
        first = ((Selector) kids[i]).slowValidate(comp);
      if(first != null) {

        // Activate the component that caused the problem.
        setActiveComponent(kids[i]);

        break;

        }
      }

    return first;

    }

  public void setHelp(String help) {
    this.help = help;
    }

  public String getHelp() {
    return help;
    }

  public Point getBaseline() { return null; }

  // --- Implementation of the SelectorEmitter interface. ---------------------

  public void addSelectorListener(SelectorListener listener) {
    selListeners.addElement(listener);
    }

  public void removeSelectorListener(SelectorListener listener) {
    selListeners.removeElement(listener);
    }

  protected SelectorListener[] getSelectorListeners() {

    SelectorListener list[];
    synchronized(selListeners) {
      list = new SelectorListener[selListeners.size()];
      selListeners.copyInto(list);
      }

    return list;

    }

  // --- Implementation of the FieldVariableResolver interface. ---------------

  public String[] resolveFieldVariable(String name) {
    return FieldVariable.resolveFieldVariable(getChildComponents(),name);
    }

  // --- Protected methods. ---------------------------------------------------

  protected void setValidateInvisible(boolean validateInvisible) {
    this.validateInvisible = validateInvisible;
    }

  }
