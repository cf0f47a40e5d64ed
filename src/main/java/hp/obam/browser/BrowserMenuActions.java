/*
 * Builds the browser's actions menu from three standard items, open, close level and properties,
 * which go into the open/close and properties slots. The label switches between the Go and Actions
 * resource strings depending on whether any other slot holds items. createStandardItems must run
 * before the other methods, since they use the items and groups it stores. Selection events enable
 * open only for a single ObjectListBase and record the selected count, which
 * defaultMenuComponentChanged uses to show or hide properties as the fallback default action.
 */
package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * The Actions menu of the browser; it is labelled as the Go menu
 * while it holds no actions besides its standard items.
 */
public class BrowserMenuActions extends BrowserMenuCustom
implements SelectedListListener {

	private BrowserMenuItem openItem;
	private BrowserMenuItem closeLevel;
	private BrowserMenuItem properties;

	private BrowserMenuItemGroup selectedGroup;
	private BrowserMenuItemGroup openCloseGroup;
	/**
	 * The group already in the open/close slot before the standard items replace it;
	 * setBrowseHierarchyEnabled swaps it back in to drop open and close.
	 */
	private BrowserMenuItemGroup emptyOpenCloseGroup; 

	/**
	 * Size of the last selection, read by defaultMenuComponentChanged.
	 */
	int selectedCount;

	public BrowserMenuActions() {
		super("__Actions", null, null);
	}

	public void createStandardItems() {
		super.createStandardItems();

		final Browser browser = getBrowser();
		ResourceBundle resources = browser.getResources();
		final String name = getName();

		setLabel(resources.getString("GoMenuLabel"));

		//*** Open & Close actions ****
		emptyOpenCloseGroup = findMenuItemGroup("__OpenCloseSlot");
		// Holds the open and close items plus a trailing separator, and is kept so
		// setBrowseHierarchyEnabled can put it back.
		openCloseGroup = new BrowserMenuItemGroup(
			name, "__OpenCloseSlot", new BrowserMenuComponent[] {
				openItem = new BrowserMenuItem("__openItem",
					resources.getString("ActionsOpenMenuItemLabel"),	//	@locale
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// A BadPathException from the browser is caught, so the action then
							// does nothing.
							try
								{browser.openItem();}
							catch (BadPathException exc)
								{}
						}
					}),

				closeLevel = new BrowserMenuItem("__closeLevel",
					resources.getString("ActionsCloseMenuItemLabel"),			//	@locale
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try
								{browser.closeLevel();}
							catch (BadPathException exc)
								{}
						}
					}),
				new BrowserMenuSeparator()
			});

		// Goes through this class's override, which leaves the label alone for the open/close and
		// properties slots.
		replaceMenuItemGroup(openCloseGroup);

		//*** Properties action ****
		replaceMenuItemGroup(
			new BrowserMenuItemGroup(name, "__PropertiesSlot",
				new BrowserMenuComponent[] {
					properties = new BrowserMenuItem("__Properties",
						resources.getString("ActionsPropertiesMenuItemLabel"),
						new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								browser.showProperties();
							}
						})
					}));

		//*** Initial settings of new items ***
		openItem.setEnabled(false);
		openItem.setQuickAccess(true);

		closeLevel.setEnabled(false);
		closeLevel.setQuickAccess(true);
		closeLevel.setToolBarImage(ImageManager.getCloseLevelImage());

		properties.setDefaultAction(true);
		// Properties starts hidden; defaultMenuComponentChanged shows it when exactly one object
		// is selected.
		properties.setVisible(false);
		properties.setQuickAccess(true);
	}

	public void setAtRoot(boolean atRoot){
		closeLevel.setEnabled(!atRoot);
	}

	/**
	 * Relies on createStandardItems having stored both groups.
	 */
	public void setBrowseHierarchyEnabled(boolean enable){
		if (enable)
			replaceMenuItemGroup(openCloseGroup);
		else
			replaceMenuItemGroup(emptyOpenCloseGroup);
	}

	public void selectedListChanged(SelectedListEvent evt){
		super.selectedListChanged(evt);

		SelectedList selectedList = (SelectedList)evt.getSource();
		selectedCount = selectedList.getCount();

		// Open is enabled only when exactly one object is selected and it is an ObjectListBase;
		// the menu bar is then told to re-evaluate the default component.
		if (selectedCount == 1 && 
			selectedList.getSelectedObjects()[0] instanceof ObjectListBase)
			openItem.setEnabled(true);
		else
			openItem.setEnabled(false);

		((BrowserMenuBar)getBrowser().getMenuBar()).defaultMenuComponentChanged();
	}

	protected BrowserMenuComponent findDefaultAction() {
		/* the properties item is used only when no other default
		 * action was found.
		 */

		BrowserMenuComponent mc = super.findDefaultAction();

		if (mc == null && properties.isVisible()) mc = properties;

		return mc;
	}

	public void defaultMenuComponentChanged(int flags) {
		// Hides properties when flags exceed 1, the selection is not exactly one object, or
		// another component is the default. It is shown only when flags is 0 and one object is
		// selected. For example, with flags 1, one object and properties hidden, neither branch
		// applies and properties stays hidden.
		if (properties.isVisible() &&
			(flags > 1 || selectedCount != 1 || getDefaultMenuComponent() != properties))
			properties.setVisible(false);
		else if (
			!properties.isVisible() && flags == 0 && selectedCount == 1)
			properties.setVisible(true);
	}

	/**
	 * Does nothing, so changes to the selected objects do not update this menu.
	 */
	public void selectedListObjectChanged(SelectedListEvent evt){
	}

	public void replaceMenuItemGroup(BrowserMenuItemGroup mig){
		super.replaceMenuItemGroup(mig);

		ResourceBundle resources = getBrowser().getResources();

		String slot = mig.getSlot();
		// Replacing a standard slot never changes the label.
		if (slot == "__OpenCloseSlot" ||
			slot == "__PropertiesSlot" ||
			slot == "__NothingSelectedSlot") return;

		BrowserMenuItemGroup[] migs = getMenuItemGroups();
		// Any non-empty group outside the three standard slots makes this the Actions menu;
		// otherwise the Go label is used.
		for (int i = 0 ; i < migs.length ; i++) {
			mig = migs[i];
			slot = mig.getSlot();

			if (slot == "__OpenCloseSlot" ||
				slot == "__PropertiesSlot" ||
				slot == "__NothingSelectedSlot" ||
				mig.isEmpty()) continue;

			setLabel(resources.getString("ActionsMenuLabel"));  	//  @locale
			return;
		}

		setLabel(resources.getString("GoMenuLabel"));			//  @locale
	}

	protected boolean isNothingSelectedOnQuickAccess() {
		return true;
	}
}
