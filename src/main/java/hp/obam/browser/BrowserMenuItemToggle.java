package hp.obam.browser;

import COM.zenvenix.ui.controls.NdButton;

import hp.obam.ImageManager;

import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Image;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
* A menu item that toggles between two states when selected.
* Has an optional name and actionCommand (matches resources file)
* A menu item has an <code>ActionListener</code> and it
* performs some action when it is selected.
*/

public class BrowserMenuItemToggle extends CheckboxMenuItem implements BrowserMenuComponent, ActionListener, ItemListener {
	private	BrowserMenuComponentContainer	container;
	private int			containerIndex = -1;
	private	NdButton		toolBarComponent;
	private ToolWatcher 	toolWatcher;
	private	String			help;
	private	boolean			refreshEnabled = true;
	private	boolean			multiSelect = false;
	private	boolean			quickAccess;
	private	boolean			visible = true;
	private	boolean			selected;
	private	boolean			defaultAction;
	private	String			accelerator;
	private	boolean			toolBarItem;
	private	Image			toolBarImage;
	private	ActionType[]	visibleCriteria;
	private	ActionType[]	enabledCriteria;
	private Vector			listeners = new Vector(10);
	private	SelectedList	selectedList;

// Constructors

/**
 * Construct a menu component with no action.
 */

protected BrowserMenuItemToggle() {
	super.addActionListener(this);
	addItemListener(this);
	}

/**
 * Construct a menu item toggle with no action.
 * @param name Name used with components. This is a non-localized
 * key. It must be unique to an item.
 * @param label Label string to display in menu items.
 */

public BrowserMenuItemToggle(String name,String label) {
	super(label);
	setName(name);
	setActionCommand(name);	
	super.addActionListener(this);
	addItemListener(this);
	}

/**
 * Construct a menu component with action listener.
 * @param name Name used with components. This is a non-localized
 * key. It must be unique to an item.
 * @param label Label string to display in menu items.
 * @param listener Action listener to receive call backs on action events.
 */

public BrowserMenuItemToggle(String name,String label,ActionListener listener) {
	this(name,label);
	addActionListener(listener);
	}

/**
 * Create a new copy.
 */

public Object clone() throws CloneNotSupportedException {
	BrowserMenuItemToggle	clone;
	
	try { clone = (BrowserMenuItemToggle)getClass().newInstance(); }
	catch (InstantiationException exc) { return null; }
	catch (IllegalAccessException exc) { return null; }

	clone.setName(getName());
	clone.setLabel(getLabel());
	clone.setActionCommand(getActionCommand());
	clone.setEnabled(isEnabled());
	clone.setState(getState());
	clone.setAccelerator(getAccelerator());
	clone.setSelected(isSelected());
	clone.setQuickAccess(isQuickAccess());
	clone.setVisible(isVisible());
	clone.setMultiSelect(isMultiSelect());
	clone.setDefaultAction(isDefaultAction());
	clone.setRefreshEnabled(isRefreshEnabled());
	
	if (isToolBarItem()) clone.setToolBarImage(getToolBarImage());
	
	clone.setEnabledCriteria(getEnabledCriteria());
	clone.setVisibleCriteria(getVisibleCriteria());
	clone.listeners = (Vector)listeners.clone();
	
	return clone;
	}

/**
 * Create a new copy for quick access.
 */

public BrowserMenuComponent quickAccessClone() throws CloneNotSupportedException {
	return (BrowserMenuComponent)clone();
	}
	
/**
 * Add an action listener.
 * The action listener will be called back when this item
 * is selected.
 * @param listener Action listener to be called back with
 * this item is selected.
 */

public void addActionListener(ActionListener listener) {
	listeners.addElement(listener);
	}

/**
 * Remove an action listener.
 * The action listener will no longer be called back when
 * this item is selected.
 * @param listener Action listener that should be removed
 * from the list of action listeners.
 */

public void removeActionListener(ActionListener listener) {
	listeners.removeElement(listener);
	}

/**
 * Dispatch an action event.
 * Sends out an action event to all
 * action listeners. This assumes the event source is
 * this menu item and synthesizes an action command.
 */

public void fireActionPerformed() {
	ActionListener[] localList;
	
	synchronized (listeners) {
		localList = new ActionListener[listeners.size()];
		listeners.copyInto(localList);
		}

	for (int i=0;i<localList.length;i++) {
		localList[i].actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,getActionCommand()));
      	}
	}

/**
 * AWT action event callback for menu item selection.
 * Must be public as specified by interface.
 * This entry point dispatches to all action listeners,
 * or to the browser if there are none.
 * @param e AWT action event.
 */

public void actionPerformed(ActionEvent e) {
	if (listeners.size() == 0) getContainer().getBrowser().actionPerformed(e);
	else fireActionPerformed();
	}

/**
 * AWT item event callback for menu item selection.
 * Must be public as specified by interface.
 * This entry point dispatches an action event for this item.
 * @param event AWT event for which to process.
 */

public void itemStateChanged(ItemEvent event) {
	if (event.getID() == ItemEvent.ITEM_STATE_CHANGED) {
		dispatchEvent(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,getActionCommand()));
		}
   	}

/**
 * Set the name of this menu item.
 * This method is called when cloned to apply to all copies.
 * @param name Name to be assigned to item.
 */

public void setName(String name) {
	super.setName(name);
	if (toolBarComponent != null) toolBarComponent.setName(name + "Tool");
	}

/**
 * Set the label of this menu item.
 * This method is called when cloned to apply to all copies.
 * @param label Label string to display in menu items.
 */

public void setLabel(String label) {
	super.setLabel(label);
	if (toolBarComponent != null) {
		toolWatcher.setText(label);
		toolBarComponent.invalidate();
		getContainer().getBrowser().validateLater();
		}
	}
	
/**
 * Disable or enable this menu item.
 * This method is called when cloned to apply to all copies.
 * @param enable Enable if true, disable if false.
 */

public void setEnabled(boolean enable) {
	super.setEnabled(enable);
	if (toolBarComponent != null) toolBarComponent.setEnabled(enable);
	}

/**
 * Set the help string.
 * @param help Help string.
 */

public void setHelp(String help) {
	this.help = help;
	}

/**
 * Return the help string.
 */

public String getHelp() {
	return help;
	}

/**
 * Enable or disable the refresh option.
 * @param enable Refresh-enabled flag.
 * This method is called when cloned to apply to all copies.
 */

public void setRefreshEnabled(boolean enable) {
	refreshEnabled = enable;
	}

/**
 * Return the refresh-enabled flag.
 */

public boolean isRefreshEnabled() {
	return refreshEnabled;
	}

/**
 * Set whether this item supports selecting multiple items.
 * @param enable True to enable multiple selections.
 * This method is called when cloned to apply to all copies.
 */

public void setMultiSelect(boolean enable) {
	this.multiSelect = enable;
	}

/**
 * True if multiple selections should be enabled.
 */

public boolean isMultiSelect() {
	return multiSelect;
	}

/**
 * Set this menu item as a quick access item.
 * @param quickAccess Access menu item as a quick access.
 * This method is called when cloned to apply to all copies.
 */

public void setQuickAccess(boolean quickAccess) {
	this.quickAccess = quickAccess;
	}

/**
 * Return true if this is a quick access menu item.
 */

public boolean isQuickAccess() {
	return quickAccess;
	}

/**
 * Set whether this menu is visible.
 * @param visible Whether this item is visible.
 */

public void setVisible(boolean visible) {
	if (this.visible == visible) return;
	this.visible = visible;
	if (container != null) container.setVisible(this,containerIndex,visible);
	}

/**
 * Return true if this item is visible.
 */

public boolean isVisible() {
	return visible;
	}

/**
 * Set whether this menu is selected or not.
 * Selecting the item also hides it until the
 * selected list makes it visible again.
 */

public void setSelected(boolean set) {
	selected = set;
	if (set) setVisible(false);
	}

/**
 * Return true if this item is selected.
 */

public boolean isSelected() {
	return selected;
	}

/**
 * Set whether this menu is the default action item.
 * @param defaultAction Set whether this is the default action item.
 * This method is called when cloned to apply to all copies.
 */

public void setDefaultAction(boolean defaultAction) {
	this.defaultAction = defaultAction;
	}
	
/**
 * Return true if this is default action item.
 */

public boolean isDefaultAction() {
	return defaultAction;
	}

/**
 * Set the keyboard accelerator.
 * The first character is used as the shortcut key.
 * @param accelerator The accelerator string.
 * This method is called when cloned to apply to all copies.
 */

public void setAccelerator(String accelerator) {
	this.accelerator = accelerator;
	if (accelerator != null) {
		setShortcut(new MenuShortcut(accelerator.charAt(0)));
		}
	}

/**
 * Return the accelerator string.
 */

public String getAccelerator() {
	return this.accelerator;
	}

/**
 * Set this menu item as a tool bar item.
 * Adds or removes from tool bar as is appropriate.
 * You must set the tool bar image before setting to true.
 * @param toolBarItem True if it should be in a tool bar.
 * This method is called when cloned to apply to all copies.
 */

public void setToolBarItem(boolean toolBarItem) {
	if (this.toolBarItem == toolBarItem) return;
	this.toolBarItem = toolBarItem;
	if ((container != null) && visible) {
		((BrowserMenuItemGroup)container).setToolBarItem(this,containerIndex,toolBarItem);
		}
	}

/**
 * Return true if this item is a tool bar item.
 */

public boolean isToolBarItem() {
	return toolBarItem;
	}

/**
 * Return the component to be put in a tool bar.
 * The button is created on first request if this is a tool bar item.
 * @return AWT component for the tool bar.
 */

public Component getToolBarComponent() {
	if (toolBarItem && (toolBarComponent == null)) {
		toolBarComponent = new NdButton(toolBarImage);
		toolBarComponent.setName(getName() + "Tool");
		toolBarComponent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setState(!getState());
				dispatchEvent(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,getActionCommand()));
				}
			});
		toolWatcher = new ToolWatcher(getContainer().getBrowser().getToolTip(),toolBarComponent);
		toolWatcher.setText(getLabel());
		toolBarComponent.setEnabled(isEnabled());
		toolBarComponent.setToggleMode(2);
		toolBarComponent.setPushState(getState() ? 2 : 1);
		}
	return toolBarComponent;
	}

/**
 * Set the tool bar image.
 * This automatically sets this to be a tool bar item.
 * @param image AWT image to be shown in the tool bar.
 * This method is called when cloned to apply to all copies.
 */

public void setToolBarImage(Image image) {
	if (image == null) image = ImageManager.getMissingImage();
	else setToolBarItem(true);		// else setting it implies making it one
	toolBarImage = image;
	if (toolBarComponent != null) {
		toolBarComponent.setImage2(image); 
		toolBarComponent.invalidate();
		getContainer().getBrowser().validateLater();
		}
	}

/**
 * Get the tool bar image.
 */

public Image getToolBarImage() {
	return this.toolBarImage;
	}

/**
 * Sets the visible criteria used to evaluate
 * if this menu item should be visible.
 * @param criteria Array of action types.
 * This method is called when cloned to apply to all copies.
 */

public void setVisibleCriteria(ActionType[] criteria) {
	this.visibleCriteria = criteria;
	}

/**
 * Return the criteria used for visibility.
 */

public ActionType[] getVisibleCriteria() {
	return this.visibleCriteria;
	}

/**
 * Sets the enabled criteria used to evaluate
 * if this menu item is enabled and disabled.
 * @param criteria Array of action types.
 * This method is called when cloned to apply to all copies.
 */

public void setEnabledCriteria(ActionType[] criteria) {
	this.enabledCriteria = criteria;
	}

/**
 * Return the criteria used for enabling.
 */

public ActionType[] getEnabledCriteria() {
	return this.enabledCriteria;
	}
	
/**
 * Find the menu item with the given name.
 * A simple item just compares name and
 * returns itself.
 * @param name Identifies the item.
 */

public BrowserMenuComponent findMenuItem(String name) {
	if (name.equals(getName())) return this;
	return null;
	}
	
/**
 * Set which selectedList this menu is associated with.
 * Action selections are always for a particular list.
 * @param selectedList The selected list affected by the action.
 */

public void setSelectedList(SelectedList selectedList) {
	if ((this.selectedList != null) && isSelected()) this.selectedList.removeSelectedListListener(this);
	this.selectedList = selectedList;
	if ((selectedList != null) && isSelected()) selectedList.addSelectedListListener(this);
	}
	
/**
 * Called when the selection list changes.
 * Allows item to set the state.
 * @param event Selected list event with complete
 * information about the change.
 */

public void selectedListChanged(SelectedListEvent event) {
	updateEnabledVisible((SelectedList)event.getSource());
	}

/**
 * Called when an object in the selection list changes.
 * Allows item to set the state.
 * @param event Selected list event with complete
 * information about the change.
 */

public void selectedListObjectChanged(SelectedListEvent event) {
	updateEnabledVisible((SelectedList)event.getSource());
	}

/**
 * Update whether this item is enabled and visible or not.
 * @param selectedList Selected list to evaluate.
 */

private void updateEnabledVisible(SelectedList selectedList) {
	ObjectNode[]	selection = selectedList.getSelectedObjects();
	int				selCount = selection.length;
	boolean			visible;

	visible = (selCount == 1) || ((selCount > 1) && isMultiSelect());
	if (visible) visible = ActionType.evaluate(visibleCriteria,selection);
	if (!visible) {
		setVisible(false);
		return;
		}
	
	if (ActionType.evaluate(enabledCriteria,selection)) setEnabled(true);
	else setEnabled(false);

	setVisible(true);
	}

/**
 * Set whether this menu is selected or not.
 * This overrides the CheckboxMenuItem method.
 */

public void setState(boolean set) {
	if (set == getState()) return;
	super.setState(set);
	if (toolBarComponent != null) toolBarComponent.setPushState(set ? 2 : 1);
	}

/**
 * Set the parent menu.
 * Also sets the index within that parent menu.
 */

public void setContainer(BrowserMenuComponentContainer container,int index) {
	this.container = container;
	this.containerIndex = index;
	}

/**
 * Get the parent menu.
 * This method is not cloned and therefore is always
 * unique to this item. It is safe to call clone
 * and then set the container as the new clone
 * has no reference to it.
 */

public BrowserMenuComponentContainer getContainer() {
	return container;
	}
	
}
