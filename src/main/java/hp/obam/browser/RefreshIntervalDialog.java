package hp.obam.browser;

import hp.obam.Debug;
import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.Group;
import hp.obam.dialog.RadioButtonList;
import hp.obam.dialog.TaskDialogLayout;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A BasicDialog that prompts the user to enter the Refresh Interval.
 */
public class RefreshIntervalDialog extends BasicDialog {

	/** GROUP POINTER */
	private Group itsGroup = new Group();

	private RadioButtonList itsRadio;
	private Checkbox itsSaveDefault;
	private boolean saveDefault = false;
	private Locale itsLocal;
	private ResourceBundle itsResource;
	private boolean itsCancel = false;
	private Vector itsListeners = new Vector();
	private ActionEvent itsActionEvent;

	/**
	 * public RefreshIntervalDialog(Locale locale, ResourceBundle resource, int interval)
	 * Constructs new RefreshIntervalDialog object.
	 * <p>
	 * Initializes the object. Creates an internal Frame, and invokes the internal
	 * implementation.
	 * 
	 * @param locale -
	 *            Current locale (not used).
	 * @param resource -
	 *            Resource bundle holding the dialog's texts.
	 * @param interval -
	 *            Current refresh interval.
	 * @exception IllegalArgumentException -
	 *            thrown when an unsupported refresh interval is supplied. Only 1,
	 *            5, 10, 30, 60, and never-refresh are supported.
	 */
	public RefreshIntervalDialog(Locale locale, ResourceBundle resource, int interval)
		throws IllegalArgumentException {

		this(new Frame(), resource, interval);
	}

	/**
	 * public RefreshIntervalDialog(Frame parent, ResourceBundle resource, int interval)
	 * Constructs new RefreshIntervalDialog object.
	 * 
	 * @param parent -
	 *            Root Frame or Window.
	 * @param resource -
	 *            Resource bundle holding the dialog's texts.
	 * @param interval -
	 *            Current refresh interval.
	 * @exception IllegalArgumentException -
	 *            thrown when an unsupported refresh interval is supplied. Only
	 *            one, five, ten, thirty, sixty, and never-refresh are supported.
	 */
	public RefreshIntervalDialog(Frame parent, ResourceBundle resource, int interval)
		throws IllegalArgumentException {

		super(parent, "_RefreshIntervalDialog", "", true, parent.getLocale());

		itsLocal = parent.getLocale();
		itsResource = resource;

		// Set dialog title
		setTitle(itsResource.getString("RIDTitle"));
		setHelp("ui/refresh-dialog.html");

		// Make the apply non visible
		getApplyButton().setVisible(false);

		itsRadio = new RadioButtonList("Change Refresh Interval", itsResource.getString("RIDPrompt"));

		// Creating the rows
		itsRadio.addRow(itsResource.getString("RIDButton1"));
		itsRadio.addRow(itsResource.getString("RIDButton2"));
		itsRadio.addRow(itsResource.getString("RIDButton3"));
		itsRadio.addRow(itsResource.getString("RIDButton4"));
		itsRadio.addRow(itsResource.getString("RIDButton5"));
		itsRadio.addRow(itsResource.getString("RIDButton6"));

		// the prompt and radiogroup will have a titled border
		itsRadio.setBorder(true);

		setInterval(interval);
		add(itsRadio);

		// Add the save-as-default checkbox
		itsSaveDefault = new Checkbox(itsResource.getString("RIDCheckbox"));
		itsSaveDefault.addItemListener(new MyItemListener());
		add(itsSaveDefault);

		// Create event to pass listener's actionPerformed method
		itsActionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "RefreshIntervalDialog");
	}

	/**
	 * public int getInterval() Gets the refresh interval selected by the user.
	 * <p>
	 * Reads the underlying user interface control, and returns the refresh
	 * interval choice to the caller.
	 * 
	 * @return The refresh interval selected by the user.
	 */
	public int getInterval() {
		int itsRefresh = -9;

		int itsTest = (itsRadio.getSelectedItems())[0];

		switch (itsTest) {
			case 0 :
				itsRefresh = 1;
				break;
			case 1 :
				itsRefresh = 5;
				break;
			case 2 :
				itsRefresh = 10;
				break;
			case 3 :
				itsRefresh = 30;
				break;
			case 4 :
				itsRefresh = 60;
				break;
			case 5 :
				itsRefresh = 0;
				break;

			default :
				Debug.assertConditionWithMessage(false, "Illegal state occured in RefreshIntervalDialog.getSelectedButtons()");
		}

		return itsRefresh;
	}

	/**
	 * public boolean isSaveDefault() Whether or not to save the new interval.
	 * <p>
	 * Reads the underlying user interface control.
	 * 
	 * @return Whether or not to save the new interval.
	 */
	public boolean isSaveDefault() {
		return saveDefault;
	}

	/**
	 * public boolean isCanceled() Whether or not user selected cancel.
	 * 
	 * @return Whether or not user selected cancel.
	 */
	public boolean isCanceled() {
		return itsCancel;
	}

	/**
	 * synchronized public void addActionListener(ActionListener listener) Add an
	 * ActionListener.
	 * 
	 * @param listener -
	 *            ActionListener to add.
	 */
	synchronized public void addActionListener(ActionListener listener) {
		itsListeners.addElement(listener);
	}

	/**
	 * synchronized public void removeActionListener(ActionListener listener) Remove an
	 * ActionListener.
	 * 
	 * @param listener -
	 *            ActionListener to remove.
	 */
	synchronized public void removeActionListener(ActionListener listener) {
		itsListeners.removeElement(listener);
	}

	/**
	 * public void setInterval(int interval) Selects the button for the given
	 * refresh interval.
	 * 
	 * @param interval -
	 *            Current refresh interval.
	 * @exception IllegalArgumentException -
	 *            thrown when an unsupported refresh interval is supplied. Only
	 *            one, five, ten, thirty, sixty, and never-refresh are supported.
	 */
	public void setInterval(int interval) throws IllegalArgumentException {
		int itsWhich = whichButton(interval);

		itsRadio.setItemSelected(true, itsWhich);
	}

	/**
	 * Creates the Panel which will contain the contents of the dialog, laid out
	 * with a TaskDialogLayout.
	 */
	protected Panel createComponentPanel() {
		// create panel
		Panel p = super.createComponentPanel();

		// add layout
		p.setLayout(new TaskDialogLayout(true));

		return p;
	}

	/**
	 * protected void okAction() Action to take when OK is selected.
	 * <p>
	 * Calls notifyListeners(), then calls super.okAction().
	 */
	protected void okAction() {
		notifyListeners();
		super.okAction();
	}

	/**
	 * protected void cancelAction() Action to take when cancel is selected.
	 * <p>
	 * Set the flag, notify listeners, and then call super.cancelAction().
	 */
	protected void cancelAction() {
		itsCancel = true;
		notifyListeners();
		super.cancelAction();
	}

	/**
	 * protected void applyAction() Action to take when apply is selected.
	 * <p>
	 * Notify listeners, and then call super.applyAction().
	 */
	protected void applyAction() {
		notifyListeners();
		super.applyAction();
	}

	private int whichButton(int interval) throws IllegalArgumentException {
		int itsResult;

		switch (interval) {
			case 1 :
				itsResult = 0;
				break;
			case 5 :
				itsResult = 1;
				break;
			case 10 :
				itsResult = 2;
				break;
			case 30 :
				itsResult = 3;
				break;
			case 60 :
				itsResult = 4;
				break;
			case 0 :
				itsResult = 5;
				break;

			default :
				throw new IllegalArgumentException(
					"Invalid interval was passed into RefreshIntervalDialog: " + interval + "Only one, five, ten, thirty, sixty, and 0 (never) are supported.");
		}

		return itsResult;
	}

	/**
	 * synchronized private void notifyListeners() Notify the listeners that a
	 * button press has occured.
	 * <p>
	 * Loops through the list of ActionListeners, calling actionPerformed(ActionEvent
	 * e) for each.
	 */
	synchronized private void notifyListeners() {
		/*
		 * Loop forwards through the vector so that listeners are notified in the
		 * order in which they were added.
		 */

		for (int i = 0; i < itsListeners.size(); i++) {
			((ActionListener) itsListeners.elementAt(i)).actionPerformed(itsActionEvent);
		}
	}

	private class MyItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Checkbox source = (Checkbox) event.getSource();
			saveDefault = source.getState();
		}
	}
}
