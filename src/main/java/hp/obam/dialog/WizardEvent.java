package hp.obam.dialog;

/**
  This class implements the <tt>WizardEvent</tt>.
  It can be subclassed.<P>

 @see hp.obam.dialog.TaskDialogListener 
 @see hp.obam.dialog.WizardListener
 */

public class WizardEvent extends TaskDialogEvent {
    /**
	 Constructor for a WizardEvent.
	 */
	public WizardEvent(Object source) {
		super(source);
	}
}
