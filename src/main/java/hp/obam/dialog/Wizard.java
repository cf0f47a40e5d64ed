package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

/**
 A Wizard defines a sequence of pages. Each page is a separate
 component, selected and displayed within the wizard in a card-deck
 layout. The Wizard itself implements the <i>navigation</i> between
 the pages. Buttons specific to wizard navigation (i.e., back)
 are added to the set of dialog buttons.<P>

 @see hp.obam.dialog.WizardPage
*/

public class Wizard extends TaskDialog {

	/** 
	  See {@link #createControlButtons createControlButtons}.
	  */
	public final static String NEXT_BUTTON_SUFFIX = "__NEXT";
	/** 
	  See {@link #createControlButtons createControlButtons}.
	  */
	public final static String BACK_BUTTON_SUFFIX = "__BACK";

	private Vector	listeners = new Vector();
	private String title;

	/**
	 * Page names, kept in the same order as the components in compPanel so an index in one finds
	 * the page in the other.
	 */
	private Vector pages = new Vector(10,10);
	
	private Component backButton;

	/**
	 * History of visited page names. The first page is never pushed, so an empty stack means there
	 * is nothing to go back to.
	 */
	private Stack pageStack = new Stack();

	private Component currPageComp;
	private String	currPage;

	private String	nextPage;
	private String	nextLabel;
	private String	finishLabel;

	private CardLayout layout;
	private Panel compPanel;
    /**
      Calls {@link #Wizard(String, Frame, String, boolean,
	Locale, ImageManager) Wizard(name,parent,title,modal,null,imageMgr)}.
      */
	public Wizard(String name, Frame parent, String title, 
			boolean modal, ImageManager imageMgr) 
	{
		this(name, parent, title, modal, null, imageMgr);
	}

	/** Create a Wizard with the given name, parent frame, title, modality,
	    Locale, and image manager.
	  See {@link TaskDialog#TaskDialog TaskDialog} for a discussion of the 
	  arguments.
	*/
	public Wizard(String name, Frame parent, String title, 
			boolean modal, Locale locale, ImageManager imageMgr) 
	{
		super (name, parent, title, modal, locale, imageMgr);
		this.title = title;
	}

	//-----------------------------------------------------------------

	/**
	  Set a back button on the Wizard.
	*/
	public void setBackButton(Component comp) {
		backButton = comp;
	}

	/**
	  Get the back button on the Wizard. Returns <tt>null</tt> until the
	  control buttons have been created.
	*/
	public Component getBackButton() {
		return backButton;
	}

	//-----------------------------------------------------------------
	
	/** Whether the wizard is at its last page.
	  <p>
	  Returns <tt>true</tt> if the current page is the last page added to the 
	  wizard. Otherwise, if the current page is a WizardPage, its
	  <tt>isLastPage</tt> decides.
	  <p>
	  Individual WizardPages can direct Wizards to use a different page
	  order by calling the Wizard's <tt>setNextPage</tt> method.
	  <p>
	  <b>Note</b>: All child classes that manage their own page ordering should 
	  override {@link #getNextPage getNextPage}.
	*/
	public boolean isLastPage() {
		String currPage;
		Component currPageComp;

		if ((currPage = getCurrentPage()) != null && currPage.equals(pages.lastElement()))
			return (true);
		if ((currPageComp = getCurrentPageComponent()) != null &&
		       	(currPageComp instanceof WizardPage))
			return ((WizardPage)currPageComp).isLastPage();

		return (false);

	}

	/**
	  Whether there is no previous page to go back to.
	*/
	public boolean isFirstPage() {
		return (pageStack.empty());
	}

	//-----------------------------------------------------------------

	/** Change the pages for the Wizard, moving forward one page.
	 */
	public void nextPage() {
		Component currPageComp;

		if (isLastPage()) {
			return;
		}
		// Remember the current page so that previousPage() can return to it
		pageStack.push(getCurrentPage());

		String	next = getNextPage();
		// Clears the cached or page-requested target so the following page falls back to list
		// order unless set again.
		setNextPage(null);		// Toggle state to default (null)
		setCurrentPage(next);
		currPageComp = getCurrentPageComponent();
		if (currPageComp == null || !(currPageComp instanceof WizardPage)) {
			return;
		}

		WizardPage wizPageComp = (WizardPage)currPageComp;
		wizPageComp.onEntry();
	}

	/** Change the pages for the Wizard, moving backward one page.
	  */
	public void previousPage() {
		Component currPageComp;

		if (isFirstPage()) {
			return;
		}

        String next = (String)pageStack.pop();
		setNextPage(null);		// Toggle state to default (null)
		setCurrentPage(next);
		currPageComp = getCurrentPageComponent();
		if (currPageComp == null || !(currPageComp instanceof WizardPage)) {
			return;
		}

		WizardPage wizPageComp = (WizardPage)currPageComp;
		wizPageComp.onEntry();
	}

	/**
	  Set the name of the next page to be shown. Defaults to the next
	  page in the list.
	*/
	public void setNextPage(String pageName) {
		nextPage = pageName;
	}

	/** Get the name of the next page to come when <i>nextPage()</i> is called.
	  <p>
	  <b>Note</b>: the getNextPage method can be overloaded to
	  dynamically develop the page order.
	  For example, one implementation could check some
	  field on a panel, and based on the value of that field
	  decide which page should be next.
	  @see #setNextPage
	  */
	public String getNextPage() {
		String	next;
		String	thisPage;

		next = nextPage;

		if (next == null && !isLastPage()) {
			int	idx;

			thisPage = getCurrentPage();
			idx = pages.indexOf(thisPage);
			// Reached only when not at the last page, so for a current page that is last in the
			// list idx + 1 never runs past the end. With no current page, indexOf gives -1 and
			// this picks the first page.
			next = (String)pages.elementAt(idx + 1);
			// The default is cached in nextPage, so callers must clear it with setNextPage(null)
			// after moving, as nextPage() and previousPage() do.
			nextPage = next;
		}

		return (next);
	}

	//-----------------------------------------------------------------

	private void updateButtons() {
		// Needs the control buttons to exist already: before createControlButtons has run,
		// getBackButton() is null and this throws, and the OK button must be a PushButton.
		getBackButton().setEnabled(!isFirstPage());
		PushButton okButton = (PushButton)getOKButton();
		okButton.setLabel(isLastPage() ? finishLabel : nextLabel);
	}

	/** Make the named page the page to be displayed, updating the
	  buttons and the dialog title.
	  <p>
	  <b>Note</b>: Wizard implementers should use the <tt>nextPage</tt>, 
	  <tt>previousPage</tt>, and <tt>setNextPage</tt> methods when changing 
	  the page order.
	  */
	private void setCurrentPage(String name) {
		int	i;

		// Unknown names fail here, before any state is changed.
		if ((i = pages.indexOf(name)) < 0) {
			throw new IllegalArgumentException("no page called " + name);
		}

		// Relies on addImpl having inserted the name and the component at the same index.
		currPageComp = compPanel.getComponent(i);
		currPage = name;
		layout.show(compPanel, currPage);
		updateButtons();

		// A page that is not a WizardPage leaves the dialog title as it was.
		if (currPageComp instanceof WizardPage) {
			WizardPage	pageComp;
			String		label;

			pageComp = (WizardPage)currPageComp;
			if ((label = pageComp.getLabel()) != null) {
				if (title != null) {
					setTitle(title + ": " + label);
				}
				else {
					setTitle(label);
				}
			}
			else {
				setTitle(title);
			}
		}
	}

    /**
      Returns the current page.
      */
	public String getCurrentPage() {
		return (currPage);
	}

    /**
      Returns the current page component. Use with caution.
      */
	public Component getCurrentPageComponent() {
		return(currPageComp);
	}

	//-----------------------------------------------------------------

    /**
      Handles button events. Handles the back button on a separate
	  thread, otherwise calls super method.
      */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == getBackButton()) {
			// The back action runs off the event dispatch thread, so onBack and previousPage run
			// on this new thread.
			new Thread("WizardBackButton") {
				public void run() {
					backAction();
				}
			}.start();
		}
		else 
			super.actionPerformed(e);
	}

	/**
	  Resets current page to first page, then calls the superclass
	  reset.
	  */
	public void reset() {
		// Drops the history, so the back button is disabled again after the reset. Fails if no
		// pages were added.
		pageStack = new Stack();
		setNextPage(null);
		setCurrentPage((String)pages.firstElement());
		super.reset();

		// Their reset shows them all: only the current page stays visible.
		Component comp[] = compPanel.getComponents();
		for (int i = 0; i < comp.length; i++)
			comp[i].setVisible(comp[i] == currPageComp);
	}

	/**
	  Called when the 'Help' button is selected. Gets help for
	  the current panel. If no help was specified for that panel, gets
	  help for the whole dialog.
	  */
	protected void helpAction() {
		String help;
		Component curPanel;

		help = null;

		if ((curPanel = getCurrentPageComponent()) instanceof Selector)
			help = ((Selector)curPanel).getHelp();
	
		if (help == null)
			help = super.getHelp();
	
		doHelp(help);	
	}

	//-----------------------------------------------------------------

    /**
      Adds a Wizard listener to this Wizard.
      */
	public void addWizardListener(WizardListener listener) {
		listeners.addElement(listener);
		addTaskDialogListener(listener);
	}

    /**
      Removes a Wizard listener from this Wizard.
      */
	public void removeTaskDialogListener(TaskDialogListener listener) {
		// Keeps the wizard listener list in step with the superclass list when a WizardListener is
		// removed.
		listeners.removeElement(listener);
		super.removeTaskDialogListener(listener);
	}

    /**
      Handles the back button by calling the current page's <tt>
	  onBack()</tt> if it is a WizardPage, and firing a WizardEvent
	  to any listeners.
      */
	protected int onBack() {
		int result;
		Component currPageComp;

		result = 0;
		if ((currPageComp = getCurrentPageComponent()) instanceof WizardPage) {
			WizardPage pageComp;
			pageComp = ((WizardPage)currPageComp);
			// A non-zero page result returns at once, so listeners are not notified.
			if ((result = pageComp.onBack()) != 0)
				return (result);
		}

		WizardListener listenerArray[] = null;
		// Dispatch works on a copy so listeners can add or remove listeners while being notified.
		synchronized(listeners) {
			listenerArray = new WizardListener[listeners.size()];
			listeners.copyInto(listenerArray);
		}
		
		WizardEvent event = new WizardEvent(this);

		for (int i = 0; i < listenerArray.length; i++) {
			listenerArray[i].wizardBack(event);
			// The last non-zero result from a listener is kept; a later zero result does not clear
			// it.
			if (event.getResult() != 0)
				result = event.getResult();
		}

		return (result);
	}

    /**
      Handles the next button. Calls <tt>onNext()</tt>
      for the current page if it is a WizardPage; if that returns
      a non-zero result, it is returned, otherwise <tt>onOK</tt> is called.
      */
	protected int onNext() {
		int result;
		Component currPageComp;

		if ((currPageComp = getCurrentPageComponent()) instanceof WizardPage) {
			WizardPage pageComp;
			pageComp = ((WizardPage)currPageComp);
			if ((result = pageComp.onNext()) != 0)
				return (result);
		}

		return (onOK());
	}

    /**
      Validates the current page if it is an enabled and visible WizardPage,
	  using its <tt>doFieldValidation()</tt> method, and returns the invalid 
	  component, if any. Returns <tt>null</tt> otherwise.
	  
      @see WizardPage#doFieldValidation
	*/
    public Component doFieldValidation() {
		Component currPageComp;
		Component comp = null;

		if ((currPageComp = getCurrentPageComponent()) instanceof WizardPage) {
			if ( ( currPageComp != null ) &&
				 ( currPageComp.isEnabled() == true ) &&
				 ( currPageComp.isVisible() == true ) )
			{
				comp = ((WizardPage)currPageComp).doFieldValidation();
			}
		}
		return comp;
	}
	//-----------------------------------------------------------------
	
	/**
	  Creates control buttons for back, next, cancel and a hidden help button.
	 */
	protected void createControlButtons(ControlButtonPanel btnPanel) {

		ResourceBundle rb = getResources();

		// Create a new Layout and assign it to the btnPanel
		GridBagLayout buttonGrid = new GridBagLayout();
		btnPanel.setButtonLayout(buttonGrid);

		PushButton btnItem;
		GridBagConstraints constraints = new GridBagConstraints();
  
		// Create a push button titled, 'Back', and assign its Action 
		// Listener to "this".
		btnItem= (btnPanel.addButton (
			getName() + BACK_BUTTON_SUFFIX,
			rb.getString("WizBackButtonLabel"),
			6));
		btnItem.addActionListener(this);
		// Disabled at first because there is no history yet; updateButtons enables it after the
		// first forward move.
		btnItem.setEnabled(false);

		constraints.anchor = GridBagConstraints.EAST;
		// The back button takes all extra width and anchors east, so the button row sits at the
		// right edge.
		constraints.weightx = 1.0d;
		constraints.insets = new Insets(0,5,0,0);
		buttonGrid.setConstraints((Component) btnItem, constraints);
		setBackButton((Component) btnItem);

		  // Create a push button titled, 'Next', or 'Finish' and assign
		  // its Action Listener to "this".
		 nextLabel = rb.getString("WizNextButtonLabel");
		 finishLabel = rb.getString("WizFinishButtonLabel");
		 btnItem= (btnPanel.addButton (
			getName() + NEXT_BUTTON_SUFFIX,
			nextLabel,
			6));
		btnItem.addActionListener(this);
    	
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 0.0d;
		constraints.insets = new Insets(0,0,0,5);
		buttonGrid.setConstraints((Component) btnItem, constraints);
		setOKButton((Component) btnItem);

		
		// Create a push button titled, 'Cancel', and assign its Action
		// Listener to "this".

		btnItem= (btnPanel.addButton(
			getName() + "__CNCL",
			rb.getString("TdCancelButtonLabel"),
			6));
		btnItem.addActionListener(this);
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 0.0d;
		constraints.insets = new Insets(0,5,0,5);
		buttonGrid.setConstraints((Component) btnItem, constraints);
		setCancelButton((Component) btnItem);

		
		// Create a hidden push button titled, 'Help', and assign its Action
		// Listener to "this".

		btnItem=(btnPanel.addButton(
			getName() + "__HELP",
			rb.getString("TdHelpButtonLabel"),
			6));
		btnItem.setVisible(false);
		btnItem.addActionListener(this);
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 0.0d;
		constraints.insets = new Insets(0,5,0,5);
		buttonGrid.setConstraints((Component) btnItem, constraints);
		setHelpButton((Component) btnItem);

	}

	/** Returns the Panel containing the pages.
	 */
	protected Panel createComponentPanel() {
		// Stored, so setCurrentPage can switch cards on this panel.
		layout = new CardLayout();
		compPanel = super.createComponentPanel();
		compPanel.setLayout(layout);
		return (compPanel);
	}

	/** Add a page to the wizard. The component's name is used as
	  the page name.
	  */
	protected void addImpl(Component comp, Object constraints, int index) {
		String pageName;

		pageName = comp.getName();
		// -1 appends. Any other index inserts at that position in both the name list and the
		// panel.
		if (index == -1) {
			pages.addElement(pageName);
		}
		else {
			pages.insertElementAt(pageName, index);
		}

		// The page name is passed as the constraint, so the CardLayout registers each card under
		// that name for layout.show.
		super.addImpl(comp, pageName, index);

		// The first page added becomes the current page. Later additions only refresh the buttons,
		// since the last page may have changed.
		if (currPage == null) {
			setCurrentPage(pageName);
		}
		else {
			updateButtons();
		}

	}

	/** Executed when the <I>OK</I> button has been pressed.
	  It validates the current page, then calls {@link #onNext onNext} and
	  either calls {@link #dismiss(int) dismiss} if at the last page, 
	  or {@link #nextPage nextPage} if not at the last page. If there
	  is an error in validation, moves the focus to the invalid component
	  and does not increment the page.
	 */
	protected void okAction() {
		Component invalidComponent;

		//
		// Validate the fields on the current panel, moving to first
		// invalid field if any.
		//
		if ((invalidComponent = doFieldValidation()) == null) 
		{
			// A non-zero result from the page or onOK keeps the wizard on the current page.
			if (onNext() == 0) 
			{
				if (isLastPage()) 
				{
					dismiss(12);
				}
				else 
				{
					nextPage();
				}
			}
		}
		else
		{
			invalidComponent.requestFocus();
		}
	}

	/**
	  Called when the 'Back' button is selected. Calls the
	  {@link #onBack onBack} method and the 
	  {@link #previousPage previousPage} method.
	  */
	protected void backAction() {
		onBack();
		previousPage();
	}
	
	/**
	 * Overrides the superclass onEntry(). If that succeeds,
	 * it calls onEntry() on the current page's WizardPage interface.
	 **/

	protected int onEntry() {
		int result = super.onEntry();
		// Pages get onEntry only when the dialog's own entry succeeded.
		if (result == 0) {
			Component comp = getCurrentPageComponent();
			if (comp != null 
			  && comp instanceof WizardPage)
			     ((WizardPage)comp).onEntry();
		}
		return(result);
	}
}
