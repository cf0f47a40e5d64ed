package hp.obam.browser;

import hp.obam.Debug;
import hp.obam.ImageManager;
import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.ControlButtonPanel;
import hp.obam.dialog.InfoDialog;
import hp.obam.dialog.PushButton;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class SearchDialog extends BasicDialog implements ActionListener {

	private boolean onlyNames;
	private DisplayList displayList;
	private Locale local;
	private static TextField text;
	private static Checkbox caseMatch;
	private static SearchDialog activeDialog;
	private ResourceBundle resBrowser;
	private ResourceBundle resDialog;
	private Browser browser;
	private ImageManager imageManager;

	/**
	 * public SearchDialog(Browser browser, ImageManager imageManager)
	 * 
	 * Constructs a new SearchDialog associated with the given Browser.
	 * <p>
	 * This is the constructor for the search dialog used by the Browser's search
	 * and search-next functions.
	 * 
	 * @param browser ,
	 *            the browser that displays the object hierarchy in which the
	 *            search is performed
	 * @param imageManager ,
	 *            the image manager passed to the note dialog shown when nothing
	 *            is found.
	 */
	 
	public SearchDialog(Browser browser, ImageManager imageManager) {
		super(browser, "_SearchDialog", "", false);
		this.imageManager = imageManager;
		displayList = browser.getDisplayList();
		this.browser = browser;
		local = browser.getLocale();

		// resBrowser is only assigned in createControlButtons, so that method must already have
		// run by the time this line reads from it.
		String prompt = resBrowser.getString("FindPatternPrompt");
		String chkbox = resBrowser.getString("IgnoreCaseToggleLabel");
		setTitle(resBrowser.getString("SearchDialogTitle"));

		Container panel = new Panel(new FlowLayout());
		// The field, checkbox and Enter listener are static and created only once, so every later
		// dialog reuses them; activeDialog makes the listener act on the most recently built
		// dialog.
		activeDialog = this;
		if (text == null) {
			text = new TextField(13);

			/*
			 * The following code eliminates the requirement for the user to select the
			 * "Ok" button on the dialog. Instead, hitting the "Return" key while located
			 * within the search text field will perform the search.
			 * 
			 * Perform search within its own thread.
			 */
			text.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Pressing Enter runs the search on a separate thread, using the same path as
					// the Find button.
					if (e.getSource() == text) {
						(new SearchThread(activeDialog, "OkActionwhenEnterPressed")).start();
					}
				}
			});
		}

		Label label = new Label(prompt, Label.RIGHT);
		if (caseMatch == null)
			caseMatch = new Checkbox(chkbox, true);

		// separate panel for the checkbox
		Container p = new Panel(new FlowLayout());
		panel.add(label);
		panel.add(text);
		p.add(caseMatch);

		//Organize them, using a border panel
		add("Center", panel);
		add("South", p);

		setHelp("ui/search-dialog.html");
	}

	/**
	 * protected void okAction()
	 * 
	 * Uses the search criteria entered in the search dialog to initiate a search
	 * within the array of nodes. The search starts at the node after the current
	 * selection anchor. A note dialog will be displayed to the user if the
	 * specified search criteria can not be located within the array.
	 */
	protected void okAction() {
		// The search begins one past the anchor, so repeating it moves on to the next match
		// instead of finding the current node again.
		int index = displayList.getNodeIndex(browser.getSelectedList().getAnchor()) + 1;
		// A blank search string or an empty display list also lands here and shows the not-found
		// note.
		if (!findText(index)) {
			Object args[] = new Object[1];
			args[0] = text.getText();
			String notFound = resBrowser.getString("FindNotFound");
			String title = resBrowser.getString("NoteDialogTitle");
			String fillText = MessageFormat.format(notFound, args);
			InfoDialog dialog = new InfoDialog(browser, title, fillText, false, local, imageManager);
			dialog.setVisible(true);
		}
	}

	/**
	 * private boolean findText(int start)
	 * 
	 * Performs the object cell text search.
	 * <p>
	 * Search through all displayed nodes, and find one that has the provided
	 * search string as a substring of its text. The search starts at startIndex
	 * and goes round-robin. The found node becomes the only selected one.
	 * <p>
	 * In the case of a names-only view, search only through the name attribute.
	 * Otherwise, search through all visible attributes.
	 * 
	 * @param startIndex -
	 *            the starting index, in the table's flat index space
	 * @return boolean - true if the string was found, false otherwise
	 */
	private boolean findText(int startIndex) {
		String matchStr = "";
		int matchFound = -1;
		int rc, rr;

		int nameIndex = displayList.getLevel().getNameAttributeIndex();
		onlyNames = browser.viewOnlyShowsNames();
		String searchString = text.getText();
		if (searchString.trim().equals("")) // if the string is blank
			return false;

		// nonzero means an exact-case match; the checkbox turns case ignoring on
		int allCap = caseMatch.getState() ? 0 : 1;
		int[] indices = displayList.getIndices();
		SelectedList list = browser.getSelectedList();
		Attribute[] attributes = displayList.getAttributes();
		Attribute[] displayedAttributes = Attribute.getVisibleAttributes(attributes);
		ObjectNode node;

		rc = 0;

		// -1 lets the loop run at least once, since it starts and ends at the same index
		rr = -1;

		if (indices == null)
			return false;

		// The anchor was the last node, so wrap around to the first.
		if (startIndex == indices.length)
			startIndex = 0;

		// With 5 indices and startIndex 3, this visits 3, 4, 0, 1, 2 and stops when r is back at
		// 3; each node is checked at most once.
		outer : for (int r = startIndex; (r != startIndex) || (rr == -1); r++) {
			rr = 0;
			// Starting from 0, reaching the end means every node has been checked.
			if (r == indices.length) {
				if (startIndex == 0)
					return false;
				else
					r = 0;
			}

			// indices maps display positions to raw node positions.
			node = displayList.getRawNode(indices[r]);

			if (!onlyNames) {
				for (int c = 0; c < displayedAttributes.length; c++) {

					try {
						matchStr = (String) node.getData(displayedAttributes[c].getDataIndex());
					} catch (ArrayIndexOutOfBoundsException aiob) {
						Debug.out(
							"SearchDialog: FindText() Array index out of bounds in body c=: " + c + "  r=" + r,
							Debug.BROWSER_TRACE);
					}

					//Do Case-by-case matching

					if (allCap != 0) {
						// a non-negative index means a match
						if (matchStr.indexOf(searchString) > -1) {
							// The selection changes only on a match, and the found node becomes
							// the only selected one.
							list.clear();
							list.add(node);
							matchFound = 0;
							break outer;
						}
					} else {
						// a non-negative index means a match
						if (matchStr.toUpperCase(local).indexOf(searchString.toUpperCase(local)) > -1) {
							list.clear();
							list.add(node);

							matchFound = 0;
							break outer;
						}
					}

				}
			}
			//name attribute only
			else {
				// Names-only views look up the name through the full attribute array, not the
				// visible subset.
				matchStr = (String) node.getData(attributes[nameIndex].getDataIndex());

				//Do Case-by-case matching

				if (allCap != 0) {
					// a non-negative index means a match
					if (matchStr.indexOf(searchString) > -1) {
						list.clear();
						list.add(node);
						matchFound = 0;
						break outer;
					}
				} else {
					// a non-negative index means a match
					if (matchStr.toUpperCase(local).indexOf(searchString.toUpperCase(local)) > -1) {
						list.clear();
						list.add(node);
						matchFound = 0;
						break outer;
					}
				}
			}
		}

		//If matchFound is still -1, no match was found so return false
		if (matchFound == -1)
			return false;

		return true;
	}

	/**
	 * (protected void createControlButtons(ControlButtonPanel panel)
	 * 
	 * Creates the control buttons for the search dialog: a Find button, a Close
	 * button and a Help button.
	 * 
	 * @param panel -
	 *            a Panel that receives the contained buttons
	 */
	protected void createControlButtons(ControlButtonPanel panel) {

		// The constructor depends on this bundle, so it must be loaded here rather than later in
		// the constructor.
		resBrowser = ResourceBundle.getBundle("hp.obam.browser.BrowserResources", getLocale());
		resDialog = getResources();

		String findButtonLabel = resBrowser.getString("FindPushButtonLabel");
		String closeButtonLabel = resDialog.getString("TdCloseButtonLabel");

		PushButton okButton = addButton(getName() + "__OK", findButtonLabel, 6);
		okButton.addActionListener(this);
		setOKButton((Component) okButton);

		PushButton cancelButton = addButton("close", closeButtonLabel, 6);
		cancelButton.addActionListener(this);
		setCancelButton((Component) cancelButton);

		addHelpButton();
	}

}
