package hp.obam.dialog;

import hp.obam.DiagWindow;
import hp.obam.WindowTitleModifier;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  Base class for dialogs.  A dialog is a window with a title that is
 *  mostly for communication.  It generally would only have OK & Cancel buttons.
 */
public class BasicDialog extends Dialog implements ActionListener, WindowListener {
	/**
	 * When true, every dialog is built modeless whatever the caller asked for. It is read once, in
	 * the constructor, so changing it later does not affect existing dialogs.
	 */
	public static boolean alwaysNonModal = false;
	
	/** Minimum button width used by dialogs (in characters) */
	public static final int BUTTON_WIDTH = 6;

	/** Suffix for OK button name */
	public static final String OK_BUTTON_SUFFIX = "__OK";

	/** Suffix for Apply button name */
	public static final String APPLY_BUTTON_SUFFIX = "__APP";

	/** Suffix for Cancel button name */
	public static final String CANCEL_BUTTON_SUFFIX = "__CNCL";

	/** Suffix for Help button name */
	public static final String HELP_BUTTON_SUFFIX = "__HELP";

	// Gravity constants

	public static final int GRAVITY_NONE = 0;

	public static final int GRAVITY_TOP_RIGHT = 1;

	public static final int GRAVITY_CENTER = 2;

	/**
	 * Places the dialog at half the parent's width and a tenth of its height. Without a showing
	 * parent it behaves like GRAVITY_CENTER.
	 */
	public static final int GRAVITY_AUTO = 3;

	// Additional gravity constants 

	/** Factor multiplied by window X location to get new X location */
	public static final float POS_X_FACTOR = (float) 0.5;

	/** Factor multiplied by window Y location to get new Y location */
	public static final float POS_Y_FACTOR = (float) 0.1;

	// Instance variables

	/** Parent window */
	private Frame parent;

	/** Dialog title */
	private String title;

	/** Used to modify the dialog title */
	private WindowTitleModifier titleModifier;

	/** Dialog component panel */
	private Panel compPanel;

	/** Panel within this dialog containing control buttons */
	private ControlButtonPanel cbPanel;

	/** OK button */
	private Component okButton;

	/** Apply button */
	private Component applyButton;

	/** Cancel button */
	private Component cancelButton;

	/** Help button */
	private Component helpButton;

	/** Dialog's resources */
	private ResourceBundle resources;

	/** Dialog's help key */
	private String help;

	/** Location gravity (one of the GRAVITY_* constants) */
	private int gravity = GRAVITY_CENTER;

	/**
	 * Keeps the requested modality even when alwaysNonModal made the underlying Dialog modeless,
	 * so setVisible can emulate blocking.
	 */
	private boolean modal;

	/** Indicates first showing */
	private boolean firstShow = true;

	/** List of help listeners */
	private Vector helpListeners = 
	new Vector(1, 1);

	/**
	 * Create a dialog.
	 * @param parent the parent frame
	 * @param name the name
	 * @param title the title
	 * @param modal true for a modal dialog, OR false for a modeless dialog
	 */
	public BasicDialog(Frame parent, String name, String title, boolean modal) {
		this(parent, name, title, modal, 
		(Locale) null);
	}

	/**
	 * Create a dialog.
	 * @param parent the parent frame
	 * @param name the name
	 * @param title the title
	 * @param modal true for a modal dialog, OR false for a modeless dialog
	 * @param locale the locale
	 */
	public BasicDialog(Frame parent, String name, String title, boolean modal, Locale locale) {
		super(parent, alwaysNonModal ? false : modal);
		this.modal = modal;
		 if(alwaysNonModal)System.out.println("BasicDialog: alwaysNonModal="+alwaysNonModal);
		this.parent = parent;
		if (locale != null) {
			setLocale(locale);
		}
		// The name must be set before the buttons are created, because their names derive from it,
		// e.g. "find" gives "find__OK".
		setName(name);
		setTitle(title);

		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		addWindowListener(this);

		compPanel = createComponentPanel();
		// super.addImpl is used because this class's addImpl redirects into compPanel, which would
		// try to add the panel to itself.
		super.addImpl(compPanel, "Center", -1);

		cbPanel = createControlButtonPanel();
		// This runs from the constructor, so subclass overrides execute before the subclass's own
		// fields are initialized. The locale must already be set, because the button labels are
		// loaded from it.
		createControlButtons(cbPanel);
		super.addImpl(cbPanel, "South", -1);

		// Only presses are forwarded, so debugEvent opens the diagnostic window only where the
		// popup trigger fires on press.
		cbPanel.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				debugEvent(e);
			}
		});

	}

	/**
	 * Override show to pack the dialog on its first showing.
	 */
	public void show() {
		// Packing happens only on the first showing, so later showings keep whatever size the
		// dialog has then.
		if (firstShow) {
			firstShow = false;
			pack();
		}

		super.show();
	}

	/**
	 * Override setVisible to pack the dialog on its first showing.  If the
	 * dialog was requested modal but alwaysNonModal is set, showing it from a
	 * thread other than the event dispatch thread blocks until it is hidden.
	 * Hiding the dialog wakes any waiting callers.
	 */
	public void setVisible(boolean show) {
		if (show && firstShow) {
			firstShow = false;
			pack();
		}
		super.setVisible(show);
		if(show){
			// Emulated modality must not block the event dispatch thread, or the dialog could
			// never process the events that hide it.
			if((modal && alwaysNonModal) && !EventQueue.isDispatchThread()){
				waitFor();
			}
		} else {
			// Hiding releases any thread parked in waitFor, whether or not it was blocked by
			// emulated modality.
			synchronized(this){
				notifyAll();	//wake waitFor()
			}
		}
	}

	////////////////////////////// Setters / Getters ////////////////////////////

	/**
	 * Set the OK button.
	 * @param button the button
	 */
	public void setOKButton(Component button) {
		this.okButton = button;
	}

	/**
	 * Return the OK button.
	 * @return the button, or null if none exists.
	 */
	public Component getOKButton() {
		return this.okButton;
	}

	/**
	 * Set the Apply button.
	 * @param button the button
	 */
	public void setApplyButton(Component button) {
		this.applyButton = button;
	}

	/**
	 * Return the Apply button.
	 * @return the button, or null if none exists.
	 */
	public Component getApplyButton() {
		return this.applyButton;
	}

	/**
	 * Set the Cancel button.
	 * @param button the button
	 */
	public void setCancelButton(Component button) {
		this.cancelButton = button;
	}

	/**
	 * Return the Cancel button.
	 * @return the button, or null if none exists.
	 */
	public Component getCancelButton() {
		return this.cancelButton;
	}

	/**
	 * Set the Help button.
	 * @param button the button
	 */
	public void setHelpButton(Component button) {
		this.helpButton = button;
	}

	/**
	 * Return the Help button.
	 * @return the button, or null if none exists.
	 */
	public Component getHelpButton() {
		return this.helpButton;
	}

	/**
	 * Set help key.
	 * @param help the help ID
	 */
	public void setHelp(String help) {
		this.help = help;
	}

	/**
	 * Get help key.
	 * @return help the help ID
	 */
	public String getHelp() {
		return help;
	}

	/**
	 * Set location gravity.  See GRAVITY_* constants.  If none is set explicitly,
	 * the gravity is set to GRAVITY_CENTER.
	 * @param	gravity		one of the GRAVITY_* constants
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * Get gravity.
	 * @return	one of the GRAVITY_* constants
	 */
	public int getGravity() {
		return gravity;
	}

	/**
	 * Add a button to the control button panel.
	 * @param button The button to add.
	 */
	public void addButton(Component button) {
		cbPanel.add(button);
	}

	/**
	 * Add a button to the control button panel.
	 * @param buttonName internal button name
	 * @param label button's label
	 * @param width button's width
	 * @return the button created.
	 */
	public PushButton addButton(String buttonName, String label, int width) {
		return cbPanel.addButton(buttonName, label, width);
	}

	/**
	 * Add a help listener.
	 * @param hl the help listener
	 */
	public void addHelpListener(HelpListener hl) {
		helpListeners.addElement(hl);
	}

	/**
	 * Add an array of help listeners.
	 * @param hl a help listener array
	 */
	public void addHelpListeners(HelpListener[] hl) {
		synchronized(helpListeners) {
			for (int i = 0; i < hl.length; ++i) {
				helpListeners.addElement(hl[i]);
			}
		}
	}

	/**
	 * Remove a help listener.
	 * @param hl the help listener
	 */
	public void removeHelpListener(HelpListener hl) {
		helpListeners.removeElement(hl);
	}

	/**
	 * Sets a window title modifier on the dialog.
	 * @param titleModifier		the window title modifier
	 */
	public void setWindowTitleModifier(WindowTitleModifier titleModifier) {
		this.titleModifier = titleModifier;
		// This re-applies the stored title so the new modifier takes effect immediately.
		setTitle(title); // to override a setTitle() from the super class's constructor
	}

	/**
	 * Adds a notification to the dialog.  By overriding it we can do stuff just
	 * after the window is set to be visible.
	 */
	public void addNotify() {
		super.addNotify();

		// the setTitle() here is necessary because this method is also called by
		// show(), which may result in a different title than a previous setTitle()
		setTitle(title);

		// Positioning happens when the peer is created, which is normally inside the first pack.
		updateLocation();
	}

	/**
	 * Returns the window title modifier on the dialog.
	 * @return	the window title modifier
	 */
	public WindowTitleModifier getWindowTitleModifier() {
		return titleModifier;
	}

	/**
	 * Set the title.  The stored title is the given value; the displayed title
	 * is passed through the window title modifier, if any.
	 * @param title the title
	 */
	public void setTitle(String title) {
		// Only the displayed title is modified; getTitle returns the unmodified value.
		this.title = title;
		if (titleModifier == null) {
			super.setTitle(title);
		}
		else {
			super.setTitle(titleModifier.modifyWindowTitle(title));
		}
	}

	/**
	 * Get the title specified in the constructor or last setTitle().
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/////////////////////////// Non-Setter / Getters ////////////////////////////

	/**
	 * Block until the window is not showing.
	 */
	public synchronized void waitFor() {
		try {
			// The loop re-checks after every wake-up. An interrupt returns early, possibly while
			// the dialog is still showing.
			while (isShowing()) {
				wait();
			}

			return;
		}
		catch (InterruptedException e) 
		{
			return;
		}
	}

	/**
	 * Create the control button panel to be used by this dialog.  This method
	 * should be overriden by sub-classes that want to use a customized panel.
	 * @see ControlButtonPanel
	 * @see getControlButtonPanel
	 * @see createControlButtons
	 */
	protected ControlButtonPanel createControlButtonPanel() {
		return new ControlButtonPanel();
	}

	/**
	 * Return the control button panel used by this dialog.
	 * @see ControlButtonPanel
	 * @see createControlButtonPanel
	 * @see createControlButtons
	 */
	protected ControlButtonPanel getControlButtonPanel() {
		return cbPanel;
	}

	/**
	 * Create the standard control buttons in the control button panel.  This
	 * method can be overriden by sub-classes that want to use more than the
	 * standard OK, Apply, Cancel, Help buttons.  By default, it calls:
	 * <ul>
	 * <li>{@link #addOKButton()} 
	 * <li> {@link #addApplyButton()} 
	 * <li> {@link #addCancelButton()} 
	 * <li> {@link #addHelpButton()} 
	 * </ul>
	 * @see ControlButtonPanel
	 * @see createControlButtonPanel
	 * @see getControlButtonPanel
	 */
	protected void createControlButtons(ControlButtonPanel cbPanel) {
		addOKButton();
		addApplyButton();
		addCancelButton();
		addHelpButton();
	}

	/**
	 * Add a "OK" button to the control button panel.
	 */
	public void addOKButton() {
		ResourceBundle resources = getResources();
		PushButton b = addButton(getName() + OK_BUTTON_SUFFIX, 
			resources.getString("TdOkButtonLabel"), BUTTON_WIDTH);

		b.addActionListener(this);
		setOKButton((Component) b);
	}

	/**
	 * Add a "APPLY" button to the control button panel.
	 */
	public void addApplyButton() {
		ResourceBundle resources = getResources();
		PushButton b = addButton(getName() + APPLY_BUTTON_SUFFIX, 
			resources.getString("TdApplyButtonLabel"), BUTTON_WIDTH);
		b.addActionListener(this);
		setApplyButton((Component) b);
	}

	/**
	 * Add a "CANCEL" button to the control button panel.
	 */
	public void addCancelButton() {
		ResourceBundle resources = getResources();
		PushButton b = addButton(getName() + CANCEL_BUTTON_SUFFIX, 
			resources.getString("TdCancelButtonLabel"), BUTTON_WIDTH);
		b.addActionListener(this);
		setCancelButton((Component) b);
	}

	/**
	 * Add a "HELP" button to the control button panel.
	 */
	public void addHelpButton() {
		ResourceBundle resources = getResources();
		PushButton b = addButton(getName() + HELP_BUTTON_SUFFIX, 
			resources.getString("TdHelpButtonLabel"), 
			BUTTON_WIDTH);

		b.addActionListener(this);
		setHelpButton((Component) b);
	}

	/**
	 * 
	 * Create the container panel for the components in the dialog. By default,
	 * it is a framed panel with a BorderLayout layout manager.
	 */
	protected Panel createComponentPanel() {
		FramedPanel p = new FramedPanel(true, true, true, true);

		p.setLayout(new BorderLayout());
		return p;
	}

	/**
	 * Return the component panel used by the dialog.
	 * @see createComponentPanel
	 */
	protected Panel getComponentPanel() {
		return compPanel;
	}

	////////////////////////////////////////////////////////////////////////////
	//////////                                                        //////////
	//////////                         Listeners                      //////////
	//////////                                                        //////////
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Handles action events fired by this dialog's buttons.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Actions run on a fresh thread per click, so okAction, applyAction and overrides run off
		// the event dispatch thread.
		if (source == getOKButton()) {
			// Run in separate thread so the event thread does not get blocked.
			new Thread("BasicDialogOKButton") {
				public void run() {
					okAction();
				}
			}.start();
		}
		else if (source == getApplyButton()) {
			// Run in separate thread so the event thread does not get blocked.
			new Thread("BasicDialogApplyButton") {
				public void run() {
					applyAction();
				}
			}.start();
		}
		else if (source == getCancelButton()) {
			// Run in separate thread so the event thread does not get blocked.
			new Thread("BasicDialogCancelButton") {
				public void run() {
					cancelAction();
				}
			}.start();
		}
		else if (source == getHelpButton()) {
			// Run in separate thread so the event thread does not get blocked.
			new Thread("BasicDialogHelpButton") {
				public void run() {
					helpAction();
				}
			}.start();
		}
	}

	public void windowOpened(WindowEvent e) 
	{
	}

	public void windowClosing(WindowEvent e) 
	{
		//only if enabled (not faded)
		if(isEnabled())cancelAction();
	}

	public void windowClosed(WindowEvent e) 
	{
		// dispose() also ends up here, waking waitFor callers once the window is gone.
		synchronized(this){
			notifyAll();		//wake any waitFor()
		}
	}

	public void windowIconified(WindowEvent e) 
	{
	}

	public void windowDeiconified(WindowEvent e) 
	{
	}

	public void windowActivated(WindowEvent e) 
	{
	}

	public void windowDeactivated(WindowEvent e) 
	{
	}

	/**
	 * Action for the OK button.  The dialog should disappear immediately.
	 */
	protected void okAction() {
		setVisible(false);
		// Hiding before dispose wakes waitFor callers through setVisible(false).
		dispose();
	}

	/**
	 * Action for the APPLY button.  The dialog should stay up.
	 */
	protected void applyAction() {
	}

	/**
	 * Action for the CANCEL button.  The dialog should disappear immediately.
	 */
	protected void cancelAction(){
		setVisible(false);
		dispose();
	}

	/**
	 * Action for the HELP button.
	 */
	protected void helpAction() {
		doHelp(getHelp());
	}

	/**
	 * Take an action on help.
	 * @param helpKey the help key (usually a help id)
	 */
	protected void doHelp(String helpKey) {
		HelpListener[] hl;

		// The listeners are copied under the lock and called outside it, so a listener may add or
		// remove listeners during showHelp.
		synchronized (helpListeners) {
			hl = new HelpListener[helpListeners.size()];
			helpListeners.copyInto(hl);
		}

		HelpEvent event = new HelpEvent(this);

		// The key is null if setHelp was never called; listeners receive it unchanged.
		event.help = helpKey;

		for (int i = 0; i < hl.length; ++i) hl[i].showHelp(event);
	}

	/**
	 * Add a component to the component panel.
	 * @param  component	the specified component to be added.
	 * @param  constraints	contraints object
	 * @param index		the index to position this component
	 */
	protected void addImpl(Component component, Object constraints, int index) {
		// Every add() on the dialog lands in the component panel, so the constraints refer to its
		// BorderLayout.
		compPanel.add(component, constraints, index);
	}

	/**
	 * Return the resources.
	 * @return the resources
	 */
	protected ResourceBundle getResources() {
		// The bundle is loaded once with the locale current at first use; a later setLocale does
		// not change labels.
		if (resources != null) {
			return resources;
		}

		Locale loc = getLocale();
		if (loc == null) {
			System.err.println("BasicDialog: using default locale.");
			loc = Locale.getDefault();
		}

		// always do this locally.
		resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources",
		                                     loc);

		return resources;
	}

	/**
	 * Reposition dialog based on the Gravity property.
	 */
	protected void updateLocation() {
		updateLocationImpl(parent);
	}

	/**
	 * Reposition dialog based on the Gravity property and the explicitly
	 * specified parent.
	 *
	 * @param parent specify the parent stationary window explicitly
	 */
	protected void updateLocationImpl(Window parent) {
		Dimension d = getToolkit().getScreenSize();
		// addNotify (from pack) comes before the dialog has its size
		Dimension dlgSize = getSize().width > 0 ? getSize() : getPreferredSize();
		Point pos = new Point(0, 0);

		int effectiveGravity = gravity;
		Rectangle pb;
		if((parent != null) && (parent.isShowing())){
			pb = parent.getBounds();
		} else {
			pb = new Rectangle(d);
			if(gravity == GRAVITY_AUTO)effectiveGravity = GRAVITY_CENTER;
		}

		switch(effectiveGravity){
		case GRAVITY_NONE:
			// The current location is kept, and the edge clamping below is skipped as well.
			return;
		case GRAVITY_TOP_RIGHT:
			// Aligns the right edges: a parent at x=100 and 800 wide with a 300-wide dialog gives
			// x=600.
			pos.x = pb.x + pb.width - dlgSize.width;
			pos.y = pb.y;
			break;
		case GRAVITY_CENTER:
			// For example, with no parent on a 1280x1024 screen, a 400x300 dialog lands at
			// (440,362).
			pos.x = pb.x + (pb.width - dlgSize.width)/2;
			pos.y = pb.y + (pb.height - dlgSize.height)/2;
			// These checks keep the right and bottom edges on screen.
			if (pos.x + dlgSize.width > d.width) {
				pos.x = d.width - dlgSize.width;
			}
			if (pos.y + dlgSize.height > d.height) {
				pos.y = d.height - dlgSize.height;
			}
			break;
		case GRAVITY_AUTO:
			// For example, a parent at (800,0) sized 1000x800 gives (1300,80). On a 1280-wide
			// screen a 600-wide dialog overflows, so x becomes 1300-600=700, ending the dialog at
			// that anchor instead.
			pos.x = pb.x + (int)(pb.width * POS_X_FACTOR);
			pos.y = pb.y + (int)(pb.height * POS_Y_FACTOR);
			if (pos.x + dlgSize.width > d.width) {
				pos.x = pb.x + (int)(pb.width * POS_X_FACTOR) - dlgSize.width;
			}
			if (pos.y + dlgSize.height > d.height) {
				pos.y = pb.y + (int)(pb.height * POS_Y_FACTOR) - dlgSize.height;
			}
			break;
		}

		// This clamp runs last, so for a dialog larger than the screen the top-left corner wins
		// over the right and bottom edges. An unknown gravity value leaves pos at (0,0).
		if (pos.x < 0) {
			pos.x = 0;
		}
		if (pos.y < 0) {
			pos.y = 0;
		}

		setLocation(pos);
	}
	
	/**
	 * Open the diagnostic window on a popup-trigger mouse press or release
	 * made with the Control key held down.
	 */
	  final void debugEvent(AWTEvent evt){
		switch(evt.getID()){
          case MouseEvent.MOUSE_PRESSED:
          case MouseEvent.MOUSE_RELEASED:
			// Requires Control held together with the platform's popup-trigger gesture.
			boolean multi = (((InputEvent)evt).getModifiers() & InputEvent.CTRL_MASK) != 0;
		    if(multi && ((MouseEvent)evt).isPopupTrigger()){
			  DiagWindow.showWindow();
			}
		}
	  } //debugEvent
	   
}  //BasicDialog
