package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Locale;
import java.util.ResourceBundle;

//
// This class implements the notions of a Step Menu dialog. 
// A Step Menu is like an options menu, but it comes up as
// the primary dialog, starting off with a set of defaults
// that can be used without changes or changed at the
// user's discretion.
//
public class StepMenu extends TaskDialog {

  // The different outcomes we support.
  public final static int COMPLETE = 0;		// No incomplete required steps found.
  public final static int INCOMPLETE = 1;	// Enabled, incomplete steps found.
  public final static int NONE = 2;		// No complete steps found.

  // The label for the OK button.
  private String okLabel;
  private String closeLabel;

  // Are we late binding?
  private boolean lateBinding = true;

  // The component panel.
  private Panel compPanel;

  // --- Constructors. --------------------------------------------------------

  public StepMenu(String title,Frame owner,String name,boolean modal,ImageManager im) {
    this(title,owner,name,modal,null,im);
    }

  public StepMenu(String title,Frame owner,String name,boolean modal,Locale loc,ImageManager im) {
    super(title,owner,name,modal,loc,im);
    }

  // --- Public methods. ------------------------------------------------------

  public boolean isLateBinding() {
    return lateBinding;
    }

  public void setLateBinding(boolean lb) {

    // Set it.
    lateBinding = lb;

    // Revise the buttons.
    updateButtons();

    }

  // --- Superclass overrides. ------------------------------------------------

  protected Panel createComponentPanel() {

    // Create the component panel, cache it locally,
    // and return it.
    Panel panel = super.createComponentPanel();
    compPanel = panel;

    return panel;

    }

  public void updateButtons() {

    // Cache control button labels.
    if(okLabel == null) {
      ResourceBundle rb = getResources();
      okLabel = rb.getString("TdOkButtonLabel");
      closeLabel = rb.getString("TdCloseButtonLabel");
      }

    // Convert the OK button to Close if appropriate and reset
    // the button's enabled state.
    PushButton okB = (PushButton) getOKButton();
    PushButton cancelB = (PushButton) getCancelButton();
    if(isLateBinding()) {
      okB.setLabel(okLabel);
      okB.setEnabled((checkSteps() == COMPLETE) ? true: false);

      // Un-hide the cancel button.
      cancelB.setVisible(true);

      }

    // Early binding.  Elimate cancel.
    else {
      okB.setLabel(closeLabel);
      okB.setEnabled(true);
      cancelB.setVisible(false);
      }

    }

  public void reset() {
    super.reset();
    updateButtons();
    }

  protected void okAction() {

    // Two approaches here based on late/early binding.
    if(isLateBinding()) {

      // Validate the components.  Fail if there is a validation problem.
      Component firstMod = doFieldValidation();
      if(firstMod == null) { if(onOK() == 0) dismiss(12); }
      else firstMod.requestFocus();

      }

    // Early binding.
    else {

      // Scan for completeness of required steps.
      switch(checkSteps()) {

        // All complete.
        case COMPLETE:     dismiss(20); break;

        // Some steps are incomplete; ask before closing.
        case INCOMPLETE:   if(onCancel() == 0) dismiss(48);
                           break;

        // No complete step found.
        case NONE:         dismiss(48);
                           break;

        }

      }

    }

  protected void cancelAction() {
    if(onCancel() == 0) dismiss(32);
    }

  // --- Private methods. -----------------------------------------------------

  private int checkSteps() {

    // Check components for completeness.
    int nComplete = 0;
    int nError = 0;
    int result = 0;
    Component comp[] = compPanel.getComponents();
    for(int i=0; i<comp.length; i++) {
      if(comp[i] instanceof Step) {
        Step tmpComp = (Step) comp[i];
        if(tmpComp.isStepEnabled() && !tmpComp.isStepOptional()) {
          if(tmpComp.isStepComplete()) nComplete++;
          else nError++;
          }
        }
      }

    // Compare results with late binding result semantics.
    if(isLateBinding()) {
      if(nError > 0) result = INCOMPLETE;
      }

    // Early binding result semantics.
    else {
      if(nComplete > 0 && nError > 0) result = INCOMPLETE;
      else if(nComplete == 0) result = NONE;
      }

    return result;

    }

  }
