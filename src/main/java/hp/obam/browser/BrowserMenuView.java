/*
 * Builds the browser's View menu and keeps its check and radio items in step with the browser. The
 * constructor leaves the label null, and createStandardItems must run afterwards, once getBrowser
 * can reach the browser, to load labels from its resource bundle and build seven slot groups.
 * Those groups hold column, filter, sort, hierarchy, view-mode and save items, plus empty slots
 * that other menu sources fill. The four setters below rely on fields that createStandardItems
 * assigns, so calling them earlier fails.
 */
package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
* View Menu Definition.
*/

public class BrowserMenuView extends BrowserMenuTop {
	/**
	 * Kept so setObjectListView can check the matching mode without looking it up by name.
	 */
	private BrowserMenuItemRadio	largeIcons;
	private BrowserMenuItemRadio	smallIcons;
	private BrowserMenuItemRadio	details;
	private BrowserMenuItemRadio	list;
	private BrowserMenuItemToggle	viewHierarchy;


// Constructors

/**
* Construct the View menu.
*/

public BrowserMenuView() {
	super("__View",null);
	}

/**
 * Group order matters: index 4, the "__ObjectListViewSlot" group, is the one that
 * setObjectListView searches for extension views.
 */
public void createStandardItems() {
	final Browser browser = getBrowser();
	ResourceBundle resources = browser.getResources();
	browser.getImageManager();
	String name = getName();

	// The label comes from the resource bundle here and not in the constructor, because the bundle
	// is only reachable through the browser.
	setLabel(resources.getString("ViewMenuLabel"));

	setMenuItemGroups(new BrowserMenuItemGroup[]{

		// Columns, filter, sort and view mode items

		new BrowserMenuItemGroup(name,"__ColumnsFilterSortSlot",
			new BrowserMenuComponent[]{

				new BrowserMenuItem("__ViewColumns",
									resources.getString("ViewColumnsMenuItemLabel"), 
									new ActionListener() {
										public void	actionPerformed(ActionEvent event) {
											browser.showColumnsDialog();
											}
										}),
				new BrowserMenuItem("__ViewFilter",
									resources.getString("ViewFilterMenuItemLabel"), 
									new ActionListener() {
										public void	actionPerformed(ActionEvent event) {
											browser.showFilterDialog();
											}
										}),
				new BrowserMenuItem("__ViewSort",
									resources.getString("ViewSortMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											browser.showSortDialog();
											}
										}),
				viewHierarchy = new BrowserMenuItemToggle("__ViewHierarchy",
									resources.getString("ViewHierarchyMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											// The toggle sends its own action events with itself
											// as source, so the cast holds, and getState already
											// gives the new state.
											BrowserMenuItemToggle item = (BrowserMenuItemToggle)event.getSource();
											browser.setHierarchyViewEnabled(item.getState());
											}
										}),
				new BrowserMenuSeparator(),
				largeIcons = new BrowserMenuItemRadio("__ViewLargeIcons",
									resources.getString("ViewLargeIconsMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											// The view names passed here are the same strings that
											// setObjectListView matches to pick the radio item.
											browser.changeObjectListView("__largeIconView");
											}
										}),
				smallIcons = new BrowserMenuItemRadio("__ViewSmallIcons",
									resources.getString("ViewSmallIconsMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											browser.changeObjectListView("__smallIconView");
											}
										}),
				list = new BrowserMenuItemRadio("__ViewList",
									resources.getString("ViewListMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											browser.changeObjectListView("__listView");
											}
										}),
				details = new BrowserMenuItemRadio("__ViewDetails",
									resources.getString("ViewDetailsMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											browser.changeObjectListView("__detailsView");
											}
										}),
				}),

		// Level slot

		new BrowserMenuItemGroup(name,"__LevelGeneralSlot"),
	
		// Separator

		new BrowserMenuItemGroup(name,"__SeparatorSlot",new BrowserMenuComponent[]{
			new BrowserMenuSeparator(),
			}),

		// Top OLE placeholder

		new BrowserMenuItemGroup(name,"__TopOLESlot",true),

		// Child object view mode

		new BrowserMenuItemGroup(name,"__ObjectListViewSlot",true),

		// Extension placeholder

		new BrowserMenuItemGroup(name,"__ExtensionViewSlot",true),

		// Save slot

		new BrowserMenuItemGroup(name,"__ViewSaveSlot",
			new BrowserMenuComponent[]{
				new BrowserMenuItem("__ViewSave",
									resources.getString("ViewSaveMenuItemLabel"), 
									new ActionListener() {
										public void actionPerformed(ActionEvent event) {
											browser.savePreferences();
											}
										}),
				}),
			});
		
	// AWT's setState fires no item event, so seeding the check from the browser does not call the
	// listener back.
	viewHierarchy.setState(browser.isHierarchyViewEnabled());
	// A non-null image also makes each radio item a tool bar item, so the four view modes show as
	// tool bar buttons.
	largeIcons.setToolBarImage(ImageManager.getLargeIconsImage());
	smallIcons.setToolBarImage(ImageManager.getSmallIconsImage());
	list.setToolBarImage(ImageManager.getListImage());
	details.setToolBarImage(ImageManager.getDetailsImage());
	}

/**
* Enable or disable browsing up and down the hierarchy.
*/

public void setBrowseHierarchyEnabled(boolean enabled) {
	// The toggle only notifies its container when visibility actually changes.
	viewHierarchy.setVisible(enabled);
	}
	
/**
* Enable or disable the hierarchy view.
*/

public void setHierarchyViewEnabled(boolean enabled) {
	// This mirrors a change made elsewhere; setState returns early when nothing changes and fires
	// no listener, so it cannot loop back into the browser.
	viewHierarchy.setState(enabled);
	}

/**
* Update the icons view radio button to reflect the change.
*/

public void setObjectListView(String viewName) {
	if (viewName.equals("__largeIconView")) largeIcons.setState(true);
	else if (viewName.equals("__smallIconView")) smallIcons.setState(true);
	else if (viewName.equals("__listView")) list.setState(true);
	else if (viewName.equals("__detailsView")) details.setState(true);
	else {				// an extension object list view
		// Extension view items are looked up by name in the "__ObjectListViewSlot" group; an
		// unknown name leaves every radio item as it is.
		BrowserMenuComponent[] components = getMenuItemGroups()[4].getMenuComponents();
		BrowserMenuItemRadio item;
		for (int i=0;i<components.length;i++) {
			item = (BrowserMenuItemRadio)components[i];
			if (item.getName().equals(viewName)) {
				item.setState(true);
				return;
				}
			}
		}
	}

}
