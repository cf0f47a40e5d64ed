package hp.obam.dialog;

import hp.obam.FieldVariable;
import hp.obam.FieldVariableResolver;
import hp.obam.ImageManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

/**
 * A TaskDialog is a dialog which can be used by GUI developers
 * for dialogs in GUI apps. TaskDialogs have builtin standard buttons
 * and field validation.
 */
public class TaskDialog extends BasicDialog implements FieldVariableResolver 
{

    // public Fields -------------------------------------------------------
    public static final int NO_REFRESH = 0x01;

    // state codes
    public static final int NOT_SHOWING      = 0x00;
    public static final int SHOWING          = 0x01;
    public static final int ALREADY_SHOWING  = 0x02;
    public static final int COMPLETED        = 0x04;
    public static final int OK_PRESSED       = 0x08;
    public static final int CLOSE_PRESSED    = 0x10;
    public static final int CANCELLED        = 0x20;
    public static final int SUCCESSFUL_APPLY = 0x40;
    public static final int VETO_REFRESH     = 0x80;

    // button codes
    public static final int OK_BUTTON = 1 << 0;
    public static final int APPLY_BUTTON = 1 << 1;
    public static final int CANCEL_BUTTON = 1 << 2;
    public static final int HELP_BUTTON = 1 << 3;


    // private Fields ------------------------------------------------------
    // listeners
    private Vector listeners = new Vector(1,1);

    // parent window
    private Window parentWindow;

    // state
    private int state = NOT_SHOWING;

    // modified state
    private boolean modified = false;
    private boolean confirmCancel = false;
    private boolean successfulApply = false;
    private boolean busy = false;
    private boolean vetoRefresh = false;
    private boolean tdIsModal = false;

    // which menu item applys to me
    private String menuItemName;

    // an image manager
    private ImageManager imageManager;

    // a selector action shall be equivalent to pressing OK
    private boolean defaultOK = false; 

    // a flag which is true while we are already validating this dialog
    // -- it is used to avoid multiple simultaneous field validations
    private boolean slowValidateInProgress = false;

    boolean visiblePending = false;


    // Construction --------------------------------------------------------
    public TaskDialog(String title, Frame par, 
		      String helpcode, boolean tdIsModal)
    {
	this(title, par, helpcode, tdIsModal, null, null);
    }


    public TaskDialog(String title, Frame par, 
		      String helpcode,  
		      boolean tdIsModal,
		      ImageManager imageManager)
    {
	this(title, par, helpcode, tdIsModal, null, imageManager);
    }

    public TaskDialog(String title, Frame par, 
		      String helpcode,  
		      boolean tdIsModal, Locale locale,
		      ImageManager imageManager)
    {
	super(par, title, helpcode,  tdIsModal, locale);
	this.tdIsModal = tdIsModal;
	parentWindow = par;
	setGravity(3);
	this.imageManager = imageManager;
	// disable the button panel and component panel until the setup
	// is complete.
	getControlButtonPanel().setEnabled(false);
	getComponentPanel().setEnabled(false);
    }


    /**
     * selectively turn on or off the ok, apply, cancel and help buttons.
     */
    public void setButtons (int buttons) 
    {
	Component c;

	c = getOKButton();
	if (c != null) {
	    c.setVisible((buttons & OK_BUTTON) != 0);
	} 

	c = getApplyButton();
	if (c != null) {
	    c.setVisible((buttons & APPLY_BUTTON) != 0);
	}

	c = getCancelButton();
	if (c != null) {
	    c.setVisible((buttons & CANCEL_BUTTON) != 0);
	} 

	c = getHelpButton();
	if (c != null) {
	    c.setVisible((buttons & HELP_BUTTON) != 0);
	} 
    }


    /**
     * Return the image manager associated with this window.
     */
    public ImageManager getImageManager()
    {
	return imageManager;
    }


    /**
     * disable or enabled one of the taskdialog buttons
     */
    public void enableButton(int buttonID, boolean enable)
    {
	switch (buttonID) {
	case OK_BUTTON:
	    getOKButton().setEnabled(enable);
	    return;
	case APPLY_BUTTON:
	    getApplyButton().setEnabled(enable);
	    return;
	case CANCEL_BUTTON:
	    getCancelButton().setEnabled(enable);
	    return;
	case HELP_BUTTON:
	    getHelpButton().setEnabled(enable);
	    return;
	}
    }


    /*
     * create a Transient ControlButtonPanel so transient
     * messages can be displayed
     */
    protected ControlButtonPanel createControlButtonPanel()
    {
	return (ControlButtonPanel) new TransientCBPanel();
    }


    /*
     * fill the controlbuttonpanel with a standard button panel
     */
    protected void createControlButtons(ControlButtonPanel f)
    {
	// add the buttons in order from left to right
	addOKButton();
	addApplyButton();
	getApplyButton().setVisible(false);
	addCancelButton();
	addHelpButton();
    }



    /**
     * establish the TD layout in the componentpanel
     */
    protected Panel createComponentPanel()
    {

	Panel p = super.createComponentPanel();

	// framed panels are forced to monospaced measuring
	if (p instanceof FramedPanel) {
	    ((FramedPanel) p).setForceMonospaced(true);
	}

	// Set the layout manager for the panel. 
	p.setLayout(new TaskDialogLayout(true));

	// return the component panel
	return p;
    }

    /**
     * update the location of the window relative to its parent window
     */
    protected void updateLocation()
    {
	updateLocationImpl(parentWindow);
    }


    // TaskDialog listener operations
    /**
     * addTaskDialogListener adds a listener to the task dialog,
     * also as a help listener.
     */
    public void addTaskDialogListener(TaskDialogListener sl)
    {
	synchronized (listeners) {
	    listeners.addElement(sl);
	    addHelpListener(sl);
	}
    }

    /**
     * removeTaskDialogListener removes a listener from the task dialog.
     */
    public void removeTaskDialogListener(TaskDialogListener sl)
    {
	synchronized (listeners) {
	    listeners.removeElement(sl);
	    removeHelpListener(sl);
	}
    }


    /**
     * onEntry is the internal function that notifies the listeners
     * of an entry, in order to prepare the taskdialog.
     * Returns non-zero if anything odd happened.
     */
    protected int onEntry()
    {
	int rv = 0;
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	e.setMenuItemName(menuItemName);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogEntry(e);
	    if (e.getResult() != 0) {
		rv = e.getResult();
	    }
	}
	return rv;
    }

    /**
     * onExit is the internal function that notifies the listeners
     * of an exit, in order to finish up the dialog.
     * Returns non-zero if anything odd happened.
     */
    protected int onExit()
    {
	int rv = 0;
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogExit(e);
	    if (e.getResult() != 0) {
		rv = e.getResult();
	    }
	}
	return rv;
    }

    /**
     * onOK is the internal function that notifies the listeners
     * of an ok.
     */
    protected int onOK()
    {
	int rv = 0;
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogOK(e);
	    if (e.getResult() != 0) {
		rv = e.getResult();
	    }
	}
	return rv;
    }

    /**
     * onApply is the internal function that notifies the listeners
     * of an apply.
     * Returns non-zero if anything odd happened.
     */
    protected int onApply()
    {
	int rv = 0;
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogApply(e);
	    if (e.getResult() != 0) {
		rv = e.getResult();
	    }
	}
	return rv;
    }


    /**
     * onCancel is the internal function that notifies the listeners
     * of a cancel.
     */
    protected int onCancel()
    {
	int rv = 0;
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogCancel(e);
	    if (e.getResult() != 0) {
		rv = e.getResult();
	    }
	}
	return rv;
    }


    /**
     * transientMessage turns on the transient message of the control
     * buttons panel for use in displaying messages when weird
     * things happen (like errors or timeouts)
     */
    public void transientMessage(String message) 
    {
	// turn on the transient message for the control buttons panel
	TransientCBPanel p = (TransientCBPanel) getControlButtonPanel();
	p.transientMessage(message);
    }

    /**
     * transientMessageDone turns off the transient message of the control
     * buttons panel.
     */
    public void transientMessageDone()
    {
	// turn off the transient message for the control buttons panel
	TransientCBPanel p = (TransientCBPanel) getControlButtonPanel();
	p.transientMessageDone();
    }


    /**
     * perform a slow validation.
     * -- has an "in-progress" mechansim so we don't re-enter validation
     * it returns the field which failed validation (or null if all 
     * succedded
     */
    public Component slowValidate(Component field)
    {
	Component result = null;

	try {
	    // boolean check is peformed within (and locked) a synchronized
	    // block so other threads can avoid simultaneous calls.
	    synchronized(this) {
		if (slowValidateInProgress) {
		    return null;
		} else {
		    slowValidateInProgress = true;
		}
	    }

	    // find all potential fields to validate
	    Component c[] = getComponentPanel().getComponents();
	    for (int i = 0; i < c.length; i++) {
		// see if this component needs to be validated
		if (c[i] instanceof Selector) {
		    result = ((Selector) c[i]).slowValidate(field);
		}
		// stop immediately if the field fails validation
		if (result != null) {
		    break;
		}
	    }
	}
	finally {
	    // any error, exception or exit clears the flag
	    slowValidateInProgress = false;
	}

	return result;
    }

  
    public Component doFieldValidation()
    {
	Component rv = null;

	// find all potential fields to validate
	Component c[] = getComponentPanel().getComponents();
	for (int i = 0; i < c.length; i++) {
	    // see if this component needs to be validated
	    if (c[i] instanceof Selector) {
		Selector sel = (Selector) c[i];
		// dont' waste time validating fields that are already
		// validated, or disabled
		if (!sel.isValidated()) {
		    if (c[i].isEnabled() && c[i].isVisible()) {
			rv = sel.doFieldValidation();
		    }
		}
		// stop immediately if the field is bad
		if (rv != null) {
		    break;
		}
	    }
	}
	return rv;
    }


    /**
     * Reset the state of the dialog.
     */
    public void reset()
    {
	// make a local copy of the subscribers so we can unlock
	TaskDialogListener[] list;
	synchronized (listeners) {
	    list = new TaskDialogListener[listeners.size()];
	    listeners.copyInto(list);
	}
	// deliver the event
	TaskDialogEvent e = new TaskDialogEvent((TaskDialog) this);
	for (int i = 0; i < list.length; i++) {
	    list[i].taskDialogReset(e);
	}
	// find all potential fields to reset
	Component c[] = getComponentPanel().getComponents();
	for (int i = 0; i < c.length; i++) {
	    // see if this component needs to be reset
	    if (c[i] instanceof Selector) {
		((Selector) c[i]).reset();
	    }
	}
	modified=false;
    }

    public int invoke(boolean endMix)
    {
	// simply invoke
	return invoke (endMix, null);
    }


    /**
     * invoke the dialog box for execution and return after it
     * has been displayed.
     */
    public int invoke(boolean endMix, String menuItem)
    {
	return invoke(null, endMix, menuItem, false);
    }


    // same function but uses the parent window as something other than
    // getParent() if parent  != null;
    public int invoke(Window parent, boolean endMix, String menuItem,
		      boolean vetoRefresh)
    {
	int rv = 0;
	if (isShowing()) {
	    this.toFront();
	    rv = SHOWING | ALREADY_SHOWING;
	} else {
	    state = SHOWING;

	    // reset my refresh status
	    this.vetoRefresh = vetoRefresh;
	    // reset my "successful apply" status
	    successfulApply = false;

	    // assign the menu item name
	    this.menuItemName = menuItem;

	    if (parent == null) {
		parentWindow = (Window) getParent();
	    } else {
		parentWindow = parent;
	    }

	    // reset the dialog
	    reset();

	    // modal dialogs run the entry on a separate thread once shown
	    if (tdIsModal) {
		visiblePending = true;
		Thread t = new Thread ("TaskDialogEntry") {
			public void run() {
			    // pause if window isn't showing and is supposed to
			    while (visiblePending && !isShowing()) {
				try {
				    Thread.sleep(50);
				} catch (InterruptedException e) {
				    /*ignoreandcontinue*/
				}
			    }
			    visiblePending = false;

			    if (onEntry() != 0) {
				dismiss(CANCELLED);
			    }
			}
		    };
		t.start();
	    }

	    // disable the panels until entry is done
	    getControlButtonPanel().setEnabled(false);
	    getComponentPanel().setEnabled(false);

	    // display me
	    this.setVisible(true);

	    if (tdIsModal) {
		return state;
	    } else {
		// perform entry here if the dialog is not modal
		if (onEntry() != 0) {
		    dismiss(CANCELLED);
		}
	    }

	    if (endMix == true) {
		// wait for me to close
		waitFor();
	    }

	    rv = state;
	}

	return rv;
    }

    /**
     * get the state of the box.
     */
    public int getState()
    {
	return state;
    }


    /**
     * dismiss the dialog with a state
     */
    public void dismiss(int Code)
    {
	if (isShowing()) {
	    state = Code;
	    if (getVetoRefresh()) {
		state |= TaskDialog.VETO_REFRESH;
	    }
	    onExit();
	    // cancel any pending show
	    visiblePending=false;
	    setVisible(false);
	    dispose();
	}
    }

    /**
     * setModified sets/clears the modified state.
     */
    public void setModified(boolean flag)
    {
	modified = flag;
    }

    /**
     * isModified returns true if the task dialog is modified
     */
    public boolean isModified()
    {
	return modified;
    }


    /**
     * setConfirmCancel sets/clears the confirm cancel state.
     * If the user says cancel and the box is modified, then
     * present a confirm cancel screen.
     */
    public void setConfirmCancel(boolean flag)
    {
	confirmCancel = flag;
    }

    /**
     * isConfirmCancel returns true if the task dialog asks for 
     * confirm cancels
     */
    public boolean isConfirmCancel()
    {
	return confirmCancel;
    }

    /**
     * set the task dialog to be busy. The dialog is disabled, and the
     * cursor is set to a busy cursor.
     */
    public void setBusy(boolean busy)
    {
	Cursor c;
	this.busy = busy;
	if (busy) {
	    c = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	} else {
	    c = Cursor.getDefaultCursor();
	}
	setCursor(c);
	setEnabled(!busy);
	getControlButtonPanel().setCursor(c);
	getComponentPanel().setCursor(c);
    }


    /** Enable or disable the dialog
     * @param enable is true to enable.
     */

    public void setEnabled (boolean enable) 
    {
	super.setEnabled(enable);
	getControlButtonPanel().setEnabled(enable);
	getComponentPanel().setEnabled(enable);
    }

    public boolean isBusy()
    {
	return busy;
    }

    /**
     * Return the window that this TaskDialog was invoked from.
     */
    public Window getParentWindow()
    {
	return parentWindow;
    }


    /**
     * resolve the given variable. 
     * -fist check the top-level component panel.
     * -then check the parent window (if it is a FieldVariableResolver).
     */
    public String[] resolveFieldVariable(String var)
    {
	String[] rv = FieldVariable.resolveFieldVariable(getComponentPanel(),
							 var);
	if (rv == null) {
	    Window w = getParentWindow();
	    if (w instanceof FieldVariableResolver) {
		FieldVariableResolver fvr = (FieldVariableResolver) w;
		rv = fvr.resolveFieldVariable(var);
	    }
	}

	return rv;
    }

    /**
     * Implementation of the SelectorListener
     */
    public void selectorActionPerformed(SelectorEvent e)
    {
	// if default ok is set, treat this as an ok action
	if (defaultOK) {
	    okAction();
	}
    }


    /** 
     * Set the default OK status of this Dialog.
     */

    public void setDefaultOK(boolean flag)
    {
	defaultOK = flag;
    }


    /**
     * Return true if the Default OK flag is set.
     */
    public boolean getDefaultOK()
    {
	return defaultOK;
    }


    /**
     * This flag is set if an object callback requests that the obaptor
     * veto a refresh operation when the window exits.
     */
    public void setVetoRefresh(boolean flag)
    {
	vetoRefresh = flag;
    }


    /**
     * @return Return the veto refresh status of the window. This is true
     * if a refresh was vetoed for this window.
     */
    public boolean getVetoRefresh()
    {
	return vetoRefresh;
    }


    /**
     * Perform the action triggered by a press of the OK button.
     * -- Check for field validation.
     * -- Invoke the onOK method and dismiss the dialog on success.
     */
    protected void okAction()
    {
	Component badComp;

	// validate all components, do not proceed on a bad component
	badComp = doFieldValidation();
	if (badComp == null) {
	    int cbrv = onOK();
	    // if a veto refresh is passed back from the server,
	    // set the top level flag, and propagate it up the ancestral chain.
	    if (cbrv == 1) {
		setVetoRefresh(true);
		setAncestorsVetoRefresh(true);
	    }
	    if (cbrv >=0) {
		dismiss(TaskDialog.OK_PRESSED | TaskDialog.COMPLETED);
	    }
	} else {
	    badComp.requestFocus();
	}
    }


    /**
     * Perform the action triggered by a press of the Apply button.
     * -- Check for field validation.
     * -- Invoke the onApply method and re-enter the dialog on success.
     */
    protected void applyAction()
    {
	Component badComp;

	// validate all components, do not proceed on a bad component
	badComp = doFieldValidation();
	if (badComp == null) {
	    int cbrv = onApply();
	    if (cbrv == 0) {
		successfulApply = true;
		// reset the fields in the window
		reset();
		// run the entry callback again -- since we are re-entering
		// the dialog
		if (onEntry() != 0) {
		    dismiss(TaskDialog.SUCCESSFUL_APPLY | TaskDialog.CANCELLED
			    | TaskDialog.COMPLETED);
		}
	    }
	} else {
	    badComp.requestFocus();
	}
    }


    /**
     * Perform the action triggered by a press of the CANCEL button.
     * -- Ask for confirmation if needed, then invoke the onCancel method.
     */
    protected void cancelAction()
    {
	// check for a "Sure" request
	if (isModified() == true && isConfirmCancel() == true) {
	    getResources();
	    ConfirmDialog cd = 
		new ConfirmDialog((Frame) getParent(), 
				  getResources().getString("TdConfirmCancel"),
			    getLocale(), imageManager);
	    cd.setVisible(true);
	    boolean yes = cd.getStatus() == 1;
	    if (!yes) {
		return;
	    }
	}
	if (onCancel() == 0) {
	    // report a successfully done apply
	    if (successfulApply) {
		dismiss(TaskDialog.SUCCESSFUL_APPLY | TaskDialog.CANCELLED
			| TaskDialog.COMPLETED);
	    } else {
		dismiss(TaskDialog.CANCELLED);
	    }
	}
    }

    /* 
     * handle the window closing
     */
    public void windowClosing(WindowEvent evt)
    {
	if (isEnabled()) {
	    Thread t = new Thread("CloseDialog-" + getName()) {
		    private TaskDialog dialog = TaskDialog.this;
		    public void run() {
			if (dialog.isEnabled()) {
			    dialog.cancelAction();
			}

		    }
		};
	    t.start();
	}
    }


    /**
     * Maps the veto refresh flag into all parent task dialogs of
     * this window.
     */
    protected void setAncestorsVetoRefresh (boolean flag)
    {
	Window parent = getParentWindow();
	// only taskdialogs set veto refreshes
	if (parent != null && parent instanceof TaskDialog) {
	    ((TaskDialog) parent).setVetoRefresh(flag);
	    ((TaskDialog) parent).setAncestorsVetoRefresh(flag);
	}
    }
}
