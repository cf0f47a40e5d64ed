/*
 * Keeps an AWT menu in step with an ordered array of slot groups, each holding menu components.
 * Group order decides where an item goes, so each insert looks ahead to the first component of a
 * later position that is already placed in this menu. Adding an item makes the menu visible and
 * removing the last one hides it, and each change of visibility is forwarded to the container at
 * containerIndex. While selected, the menu listens to a SelectedList and shows or enables itself
 * by evaluating its criteria against the selected objects. It also tracks a default action drawn
 * from two fixed slots and tells the browser's menu bar when that action changes.
 */
package hp.obam.browser;

import java.awt.Component;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuComponent;
import java.awt.MenuItem;

/**
 * Base class of the menus shown in a browser window.
 */
public abstract class BrowserMenu extends Menu 
implements BrowserMenuComponent, BrowserMenuConstants {

	/**
	 * Set by setContainer, together with containerIndex; getBrowser, updateDefaultAction and the
	 * insertion or deletion of a toolbar item all dereference it.
	 */
	BrowserMenuComponentContainer container;
	int containerIndex = -1;

	private String help;
	private boolean quickAccess;
	/**
	 * Starts false and changes only through setVisible, so inserting the first item reports a
	 * change to the container.
	 */
	private boolean visible = false;
	private ActionType[] visibleCriteria;
	private ActionType[] enabledCriteria;

	/**
	 * A shared zero-length array, so a new menu can loop over its groups without a null check.
	 */
	private static BrowserMenuItemGroup[] emptyGroups = new BrowserMenuItemGroup[0];

	private BrowserMenuItemGroup[] menuItemGroups = emptyGroups;
	/**
	 * Cached result of findDefaultAction; updateDefaultAction compares against it so that the menu
	 * bar is told only when it changes.
	 */
	private BrowserMenuComponent defaultMenuComponent;
	private SelectedList selectedList;
	private boolean selected;

	public BrowserMenu(String menuName, String label) {
		super(label);
		setName(menuName.intern());
	}

	public abstract Object clone() throws CloneNotSupportedException;

	public BrowserMenuComponent quickAccessClone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	// Returns the menu index of the first item shown from the given group/child on
	private int findNextVisible(int isub, int ichild){
		// Starts at the item count, which means append at the end. Scans groups from isub,
		// beginning at child ichild in that group, for the first component whose parent is this
		// menu, and returns that component's position; null groups are skipped. For example, with
		// groups A=[a1] and B=[b1,b2], b1 hidden and b2 shown at index 1, findNextVisible(1,0)
		// passes over b1 and returns 1.
		int index = getItemCount();

		for (int i = isub ; i < menuItemGroups.length ; i++) {
			BrowserMenuItemGroup mig = menuItemGroups[i];
			if (mig == null) continue;

			BrowserMenuComponent[] mcs = mig.getMenuComponents();
			for (int j = i == isub ? ichild : 0 ; j < mcs.length ; j++) {
				MenuItem mci = (MenuItem)mcs[j];
				if (mci.getParent() == this) {
					int ci = findItem(mci);
					if (ci >= 0) return ci;

					index = getItemCount();
				}
			}
		}

		return index;
	}

	private int findItem(MenuItem mi){
		int n = getItemCount();
		for (int i = 0 ; i < n ; i++)
			if (getItem(i) == mi) return i;

		return -1;
	}

	public void insertMenuItem(BrowserMenuComponent mci, int isub, int ichild){
		// ichild + 1 starts the search after the new item's own position, so the item lands just
		// before the next shown item of the same group or a later one.
		insert((MenuItem)mci, findNextVisible(isub, ichild + 1));

		if (mci.isToolBarItem())
			container.getToolBar().insertTool(mci, isub, ichild);

		if (mci.isDefaultAction()) updateDefaultAction();
	}

	/**
	 * Mirrors insertMenuItem; the default is recomputed only when the removed item was the current
	 * default.
	 */
	public void deleteMenuItem(BrowserMenuComponent mci, int isub, int ichild){
		remove((MenuComponent)mci);

		if (mci.isToolBarItem())
			container.getToolBar().deleteTool(mci, isub, ichild);

		if (mci == defaultMenuComponent) updateDefaultAction();
	}

	public void enabledChanged(BrowserMenuComponent mc, boolean newEnabled) {
		if (mc.isDefaultAction()) updateDefaultAction();
	}

	/**
	 * Attaches group is to this menu and places its visible components one after another, before
	 * the first shown item of any later group. The tree lock is held from computing the start
	 * index through the inserts, so the positions stay valid.
	 */
	private void insertMenuItemGroup(int is){
		BrowserMenuItemGroup mig = menuItemGroups[is];
		if (mig == null) return;

		mig.setParent(this, is);
		mig.setSelectedList(selectedList);

		synchronized (getTreeLock()) {
			int ic = findNextVisible(is + 1, 0);

			BrowserMenuComponent[] mcs = mig.getMenuComponents();
			int n = mcs.length;
			for (int i = 0 ; i < n ; i++) {
				BrowserMenuComponent mc = mcs[i];
				if (mc.isVisible()) insert((MenuItem)mc, ic++);
			}
		}
	}

	/**
	 * Every insertion, group inserts included, passes through here, so the menu becomes visible
	 * once it holds an item.
	 */
	public void insert(MenuItem mi, int index) {
		super.insert(mi, index);
		setVisible(true);
	}

	/**
	 * Removes only the components this menu currently parents, since hidden ones were never
	 * inserted, and then detaches the group.
	 */
	private void deleteMenuItemGroup(int is){
		BrowserMenuItemGroup mig = menuItemGroups[is];
		if (mig == null) return;

		BrowserMenuComponent[] mcs = mig.getMenuComponents();

		synchronized (getTreeLock()) {
			int n = mcs.length;
			for (int i = 0 ; i < n ; i++) {
				MenuItem mi = (MenuItem)mcs[i];
				if (mi.getParent() == this) remove(mi);
			}
		}

		mig.setParent(null, -1);
		mig.setSelectedList(null);
	}

	/**
	 * Hides the menu once its last item is gone, pairing with insert.
	 */
	public void remove(MenuItem mi) {
		super.remove(mi);
		if (getItemCount() == 0) setVisible(false);
	}

	/**
	 * The old groups are removed before the array is swapped, because deleteMenuItemGroup reads
	 * each group by index from the current array.
	 */
	public synchronized void setMenuItemGroups(BrowserMenuItemGroup[] _menuItemGroups){
		int n = menuItemGroups.length;
		for (int i = 0 ; i < n ; i++) deleteMenuItemGroup(i);

		menuItemGroups = _menuItemGroups;

		n = menuItemGroups.length;
		for (int i = 0 ; i < n ; i++) insertMenuItemGroup(i);
	}

	public BrowserMenuItemGroup[] getMenuItemGroups(){
		return menuItemGroups;
	}
	
	/**
	 * Grows the array by one copy and appends, so the new group's items follow all existing ones.
	 */
	public synchronized void addMenuItemGroup(BrowserMenuItemGroup mig) {
		int n = menuItemGroups.length;
		BrowserMenuItemGroup[] temp = new BrowserMenuItemGroup[n + 1];
		System.arraycopy(menuItemGroups, 0, temp, 0, n);
		menuItemGroups = temp;

		int i = menuItemGroups.length - 1;
		menuItemGroups[i] = mig;
		insertMenuItemGroup(i);
	}

	/**
	 * Swaps in place the group whose slot matches, carrying over its auto-separator flag; throws
	 * IllegalStateException when no group has that slot.
	 */
	public synchronized void replaceMenuItemGroup(BrowserMenuItemGroup mig) {
		int n = menuItemGroups.length;

		for (int i = 0 ; i < n ; i++) {
			BrowserMenuItemGroup tmig = menuItemGroups[i];
			// Slots are compared by reference, so a caller must pass the same String instance,
			// such as a literal, that the group was built with.
			if (mig.getSlot() != tmig.getSlot()) continue;

			mig.setAutoSeparator(tmig.isAutoSeparator());

			deleteMenuItemGroup(i);
			menuItemGroups[i] = mig;
			insertMenuItemGroup(i);

			return;
		}

		throw new IllegalStateException();
	}

	// Empties the given slots, except for the tolerated groups
	public synchronized void clearSlots(String[] slots, BrowserMenuItemGroup[] toleratedItemGroups){
		int n = menuItemGroups.length;

		for (int i = 0 ; i < n ; i++) {
			BrowserMenuItemGroup mig = menuItemGroups[i];

			int j;
			int m = toleratedItemGroups.length;
			for (j = 0 ; j < m ; j++)
				if (mig == toleratedItemGroups[j]) break;

			if (j < m) continue;

			m = slots.length;
			for (j = 0 ; j < m ; j++) {
				// Compared by reference, as in replaceMenuItemGroup.
				if (mig.getSlot() == slots[j]) break;
			}

			// A new group holding only the menu name and the slot replaces the match, which
			// empties that slot and keeps its position.
			if (j < m)
				replaceMenuItemGroup(new BrowserMenuItemGroup(getName(), slots[j]));
		}
	}

	/**
	 * Returns the group whose slot is the same reference; throws IllegalArgumentException instead
	 * of returning null when none matches.
	 */
	public BrowserMenuItemGroup findMenuItemGroup(String slot){
		int n = menuItemGroups.length;
		for (int i = 0 ; i < n ; i++) {
			BrowserMenuItemGroup mig = menuItemGroups[i];
			if (mig.getSlot() == slot) return mig;
		}

		throw new IllegalArgumentException();
	}

	public void setHelp(String _help) {
		help = _help;
	}

	public String getHelp() {
		return help;
	}

	public void setRefreshEnabled(boolean enabled) {
	}

	public boolean isRefreshEnabled() {
		return false;
	}

	public void setMultiSelect(boolean enabled) {
	}

	public boolean isMultiSelect() {
		return true;
	}

	public void setQuickAccess(boolean _quickAccess) {
		quickAccess = _quickAccess;
	}

	public boolean isQuickAccess() {
		return quickAccess;
	}

	/**
	 * Forwards only real changes, so repeated inserts or removals do not notify the container
	 * again.
	 */
	public void setVisible(boolean b) {
		if (visible == b) return;
		visible = b;

		if (container != null) 
			container.setVisible(this, containerIndex, b);
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Passes the flag to every component of every non-null group.
	 */
	public void setSelected(boolean select){
		selected = select;

		for (int i = 0 ; i < menuItemGroups.length ; i++) {
			BrowserMenuItemGroup mig = menuItemGroups[i];
			if (mig == null) continue;

			BrowserMenuComponent[] mcs = mig.getMenuComponents();
			for (int j = 0 ; j < mcs.length ; j++)
				mcs[j].setSelected(select);
		}

		// A selected menu starts hidden; after that, selection events drive its visibility through
		// updateEnabledVisible.
		if (select) setVisible(false);
	}

	public boolean isSelected(){
		return selected;
	}

	public void setDefaultAction(boolean defaultAction) {}

	public boolean isDefaultAction() {
		return false;
	}

	public void setAccelerator(String accelerator) {}

	public String getAccelerator() {
		return null;
	}

	public void setToolBarItem(boolean isToolBarItem) {}

	public boolean isToolBarItem() {
		return false;
	}

	public Component getToolBarComponent() {
		return null;
	}

	public void setToolBarImage(Image image) {}

	public Image getToolBarImage() {
		return null;
	}

	public void setVisibleCriteria(ActionType[] criteria) {
		visibleCriteria = criteria;
	}

	public ActionType[] getVisibleCriteria() {
		return visibleCriteria;
	}

	public void setEnabledCriteria(ActionType[] criteria) {
		enabledCriteria = criteria;
	}

	public ActionType[] getEnabledCriteria() {
		return enabledCriteria;
	}

	public void setSelectedList(SelectedList _selectedList){
		// The menu listens to the list only while selected; the old list is unhooked before the
		// field changes.
		if (selectedList != null && isSelected())
			selectedList.removeSelectedListListener(this);

		selectedList = _selectedList;

		if (selectedList != null && isSelected())
			selectedList.addSelectedListListener(this);

		for (int i = 0, n = menuItemGroups.length ; i < n ; i++) {
			if (menuItemGroups[i] == null) continue;

			menuItemGroups[i].setSelectedList(_selectedList);
		}
	}

	public void selectedListChanged(SelectedListEvent evt){
		updateEnabledVisible((SelectedList)evt.getSource());
	}

	public void selectedListObjectChanged(SelectedListEvent evt){
		updateEnabledVisible((SelectedList)evt.getSource());
	}

	/**
	 * An empty selection hides the menu. Otherwise visibleCriteria decides whether it is shown and
	 * enabledCriteria whether it is enabled, and enabled is set before the menu is shown.
	 */
	private void updateEnabledVisible(SelectedList selectedList){
		ObjectNode[] oas = selectedList.getSelectedObjects();
		if (oas.length > 0 && ActionType.evaluate(visibleCriteria, oas)) {
			if (ActionType.evaluate(enabledCriteria, oas))
				setEnabled(true);
			else
				setEnabled(false);
			setVisible(true);
		} else
			setVisible(false);
	}

	/**
	 * Checks this menu's own name first, then each non-null group in order; returns null when
	 * nothing matches.
	 */
	public BrowserMenuComponent findMenuItem(String name){
		if (name.equals(getName())) return this;

		for (int i = 0 ; i < menuItemGroups.length ; i++) {
			BrowserMenuItemGroup mig = menuItemGroups[i];
			if (mig == null) continue;

			BrowserMenuComponent mc = mig.findMenuItem(name);
			if (mc != null) return mc;
		}

		return null;
	}

	public void fireActionPerformed() {}

	public void setContainer(BrowserMenuComponentContainer _container, int _containerIndex){
		container = _container;
		containerIndex = _containerIndex;
	}

	public BrowserMenuComponentContainer getContainer() {
		return container;
	}

	/**
	 * setContainer must have been called first.
	 */
	public Browser getBrowser() {
		return container.getBrowser();
	}
	
	public void createStandardItems() {}

	protected BrowserMenuComponent findDefaultAction() {
		/*traverse the `standard' slots in this menu looking for a selected,
		 * enabled and visible menu component that is a default action.
		 */

		BrowserMenuItemGroup[] migs = getMenuItemGroups();
		for (int i = 0 ; i < migs.length ; i++) {
			BrowserMenuItemGroup mig = migs[i];

			String slot = mig.getSlot();
			if (slot != "__SubareaSelectedSlot" && slot != "__LevelSelectedSlot") continue;

			/*only the first selected, enabled and visible menu component
			 * of a slot is considered.
			 */

			BrowserMenuComponent[] mcs = mig.getMenuComponents();
			int n = mcs.length;
			for (int j = 0 ; j < n ; j++) {
				BrowserMenuComponent mc = mcs[j];
				if (!mc.isSelected() || 
					!((MenuItem)mc).isEnabled() ||
					!mc.isVisible()) continue;

				if (mc.isDefaultAction()) return mc;
				break;
			}
		}

		return null;
	}

	/**
	 * Recomputes the default and notifies the menu bar only when the chosen component differs by
	 * reference.
	 */
	protected void updateDefaultAction() {
		BrowserMenuComponent mc = findDefaultAction();
		if (mc == defaultMenuComponent) return;
		defaultMenuComponent = mc;
		((BrowserMenuBar)getBrowser().getMenuBar())
			.defaultMenuComponentChanged();
	}

	public void defaultMenuComponentChanged(int flags) {
	}

	public BrowserMenuComponent getDefaultMenuComponent(){
		return defaultMenuComponent;
	}
}
