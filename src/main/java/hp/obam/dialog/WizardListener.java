package hp.obam.dialog;

/**
	Listener for notification of Wizard events. The listener can set
	a non-zero result on the event.
 */

public interface WizardListener extends TaskDialogListener {
	/**
	  Called when the wizard goes back a page. Listener can change the result
	  */
	public void wizardBack(WizardEvent event);

}
