package hp.obam.dialog;

import java.awt.Component;

/**
  WizardPages are added to Wizards. WizardPages interact with the 
  Wizard that holds them to accomplish field validation and page
  navigation.<P>

	<i>Field validation</i> is accomplished by the <tt>doFieldValidation</tt>
	method, which validates data on all of the fields on the given page,
	and returns the first invalid component, if any.<P>

	<i>Page traversal</i> is done by the Wizard itself. User event notifications 
	(via the {@link #onNext onNext} and {@link #onBack onBack} methods) 
	allow the WizardPage to modify the page order, for example by calling
	the Wizard's <tt>setNextPage</tt> method.
  <p>
  Each page can have a <i>label</i> which is used in the title of the dialog.<p>
  
 @see hp.obam.dialog.Wizard
 @see hp.obam.dialog.TaskDialog
 */

public interface WizardPage  {

	/** Whether this page is the last page.

	 @return boolean indicates whether <b>this</b> is the last page.
	 */
	public boolean isLastPage();

	/** Return the label for this WizardPage, or <tt>null</tt> if it has none.
	  */
	public String getLabel();
		
	/**
	  Validates the data for a panel when the user presses the <i>Next</i>
	  button. It returns the first invalid component, if any.
	  Can return <tt>null</tt> if there are no invalid fields on the WizardPage.
	  */
	public Component doFieldValidation();

	/** Called when the page is entered.
	 */
	public int onEntry();

	/**
	  Called when the back button is pushed. A non-zero result is
	  returned to the Wizard without notifying its listeners.
	 */
	public int onBack();

	
	/**
	  Called when the next button is pushed. A result of zero lets the
	  Wizard continue; any other result stops it from moving on.
	 */
	public int onNext();

}
