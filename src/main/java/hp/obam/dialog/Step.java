package hp.obam.dialog;

//
// This interface describes the capabilities of fields that
// can be processed by step-oriented containers such as StepMenu.
//
public interface Step {

  // Is this step enabled?
  public boolean isStepEnabled();

  // Is this step optional?
  public boolean isStepOptional();

  // Is this step complete?
  public boolean isStepComplete();

}
