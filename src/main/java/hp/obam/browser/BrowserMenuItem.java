package hp.obam.browser;

import COM.zenvenix.ui.controls.NdButton;

import hp.obam.ImageManager;

import java.awt.Component;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * User interface menu item.
 *
 */
public class BrowserMenuItem
	extends MenuItem
	implements BrowserMenuComponent, ActionListener
{

	// The parent
	private BrowserMenuComponentContainer container;

	// The parent's index
	private int containerIndex = -1;

	// A help string
	private String help;

	// An accerator string
	private String accelerator;

	// The state of refresh 
	private boolean refreshEnabled = true;

	// The state of multi-select
	private boolean multiSelect = false;

	// The state of quick access
	private boolean quickAccess;

	// The state of visibility
	private boolean visible = true;

	// The state of enabling
	private boolean enabled = true;

	// The state of selection
	private boolean selected;

	// The state of a default action
	private boolean defaultAction;

	// The state of the toolbar
	private boolean toolBarItem;

	// The toolbar button
	private NdButton toolBarComponent;

	// The toolwatcher for the toolbar
	private ToolWatcher toolWatcher;

	// The toolbar image
	private Image toolBarImage;

	// Visible criteria
	private ActionType[] visibleCriteria;

	// Enabled criteria
	private ActionType[] enabledCriteria;

	// A Vector of listeners
	private Vector listeners = new Vector(10);

	// Possible selected object(s)
	private SelectedList selectedList;

	/**
	 * Constructor used for cloning.
	 *
	 */
	protected BrowserMenuItem()
	{
		super.addActionListener(this);
	}



	/**
	 * Construct a BrowserMenuItem object.
	 *
	 * @param name The name for both the object and its actionCommand.
	 * @param label The label.
	 */
	public BrowserMenuItem(final String name, final String label)
	{
		super(label);

		this.setName(name);
		this.setActionCommand(name);

		super.addActionListener(this);
	}



	/**
	 * Construct a BrowserMenuItem object.
	 *
	 * @param name The name for both the object and its actionCommand.
	 * @param label The label.
	 * @param al An ActionListener.
	 */
	public BrowserMenuItem(final String name,
						   final String label,
						   final ActionListener al)
	{
		this(name, label);

		this.addActionListener(al);
	}



	public Object clone()
		throws CloneNotSupportedException
	{
		BrowserMenuItem newOne;
		try
		{
			newOne = (BrowserMenuItem) this.getClass().newInstance();
		}
		catch (final InstantiationException ie)
		{
			return null;
		}
		catch (final IllegalAccessException iae)
		{
			return null;
		}

		newOne.setName(this.getName());
		newOne.setLabel(this.getLabel());
		newOne.setActionCommand(this.getActionCommand());
		newOne.setEnabled(this.isEnabled());
		newOne.setAccelerator(this.getAccelerator());
		newOne.setSelected(this.isSelected());
		newOne.setQuickAccess(this.isQuickAccess());
		newOne.setVisible(this.isVisible());
		newOne.setMultiSelect(this.isMultiSelect());
		newOne.setDefaultAction(this.isDefaultAction());
		newOne.setRefreshEnabled(this.isRefreshEnabled());

		if (this.isToolBarItem())
		{
			newOne.setToolBarImage(this.getToolBarImage());
		}

		newOne.setEnabledCriteria(this.getEnabledCriteria());
		newOne.setVisibleCriteria(this.getVisibleCriteria());
		newOne.listeners = (Vector) this.listeners.clone();

		return newOne;
	}



	/**
	 * Returns a quick access clone of this menu component, if applicable.
	 *
	 * @return a new menu component, or null.
	 *
	 * @exception CloneNotSupportedException Should never occur, but must be handled nevertheless.
	 */
	public BrowserMenuComponent quickAccessClone()
		throws CloneNotSupportedException
	{

		return (BrowserMenuComponent) this.clone();
	}



	/**
	 * Add an ActionListener to this object.
	 *
	 * @param al An ActionListener.
	 */
	public void addActionListener(final ActionListener al)
	{
		this.listeners.addElement(al);
	}



	/**
	 * Remove an ActionListener from this object.
	 *
	 * @param al An ActionListener.
	 */
	public void removeActionListener(final ActionListener al)
	{
		this.listeners.removeElement(al);
	}



	/**
	 * Set the name of the object.
	 *
	 * @param newName The new name.
	 */
	public void setName(final String newName)
	{
		super.setName(newName);

		if (this.toolBarComponent != null)
		{
			this.toolBarComponent.setName(newName + "Tool");
		}
	}



	/**
	 * set the label of the an menu item, set also for toolbar tips.
	 *
	 * @param newLabel the label.
	 */
	public void setLabel(final String newLabel)
	{
		super.setLabel(newLabel);

		if (this.toolBarComponent != null)
		{
			this.toolWatcher.setText(newLabel);
			this.toolBarComponent.invalidate();
			this.getContainer().getBrowser().validateLater();
		}
	}



	/**
	 * Set the state flag of the instance that allows enabling.
	 *
	 * @param enabled true for enabled.
	 */
	public void setEnabled(final boolean enabled)
	{
		if (this.isEnabled() == enabled)
		{
			return;
		}

		super.setEnabled(enabled);

		if (this.toolBarComponent != null)
		{
			this.toolBarComponent.setEnabled(enabled);
		}
		// Inform the container of the enabledChagned 
		if (this.container != null)
		{
			this.container.enabledChanged(this, enabled);
		}
	}



	/**
	 * Set the help string of the instance.
	 *
	 * @param help the help string.
	 */
	public void setHelp(final String help)
	{
		this.help = help;
	}



	/**
	 * Get the help string of the instance.
	 *
	 * @return help the help string.
	 */
	public String getHelp()
	{
		return this.help;
	}



	/**
	 * Set the state of refresh.
	 *
	 * @param refreshEnabled true of false.
	 */
	public void setRefreshEnabled(final boolean refreshEnabled)
	{
		this.refreshEnabled = refreshEnabled;
	}



	/**
	 * Is refresh enabled?.
	 *
	 * @return true if refresh enabled.
	 */
	public boolean isRefreshEnabled()
	{
		return this.refreshEnabled;
	}



	/**
	 * Set the multiSelect state.
	 *
	 * @param multiSelect true if multi select allowed.
	 */
	public void setMultiSelect(final boolean multiSelect)
	{
		this.multiSelect = multiSelect;
	}



	/**
	 * Is multi select allowed.
	 *
	 * @return true if multi selection allowed.
	 */
	public boolean isMultiSelect()
	{
		return this.multiSelect;
	}



	/**
	 * Set the quickAccess state.
	 *
	 * @param quickAccess true if quickAccess should be on.
	 */
	public void setQuickAccess(final boolean quickAccess)
	{
		this.quickAccess = quickAccess;
	}



	/**
	 * Is quick access on?
	 *
	 * @return true if quick access is requested.
	 */
	public boolean isQuickAccess()
	{
		return this.quickAccess;
	}



	/**
	 * Set the visible state.
	 *
	 * @param visible true for visible.
	 */
	public void setVisible(final boolean visible)
	{
		if (this.visible == visible)
		{
			return;
		}

		this.visible = visible;

		// Inform the container of the visibilty change
		if (this.container != null)
		{
			this.container.setVisible(this, this.containerIndex, visible);
		}
	}



	/**
	 * Get the visible state.
	 *
	 * @return true if visible.
	 */
	public boolean isVisible()
	{
		return this.visible;
	}



	/**
	 * Set the selected state.
	 *
	 * @param selected true for selected.
	 */
	public void setSelected(final boolean selected)
	{
		if (this.selected == selected)
		{
			return;
		}

		this.selected = selected;

		if (selected)
		{
			if (this.selectedList != null)
			{
				this.selectedList.addSelectedListListener(this);
			}

			// Hidden until the selected list updates it.
			this.setVisible(false);
		}
		else
		{
			if (this.selectedList != null)
			{
				this.selectedList.removeSelectedListListener(this);
			}
		}
	}



	/**
	 * Get the select state of the instance.
	 *
	 * @return true if the instance is selected.
	 */
	public boolean isSelected()
	{
		return this.selected;
	}



	/**
	 * Set the defaultAction flag of the instance.
	 *
	 * @param newState true for defaultAction.
	 */
	public void setDefaultAction(final boolean newState)
	{
		this.defaultAction = newState;
	}



	/**
	 * Get the defaultAction state of the menu item.
	 *
	 * @return true if this is the default action.
	 */
	public boolean isDefaultAction()
	{
		return this.defaultAction;
	}



	/**
	 * Set the accelerator for the menu item.
	 *
	 * @param accelerator The accelerator.
	 */
	public void setAccelerator(final String accelerator)
	{
		this.accelerator = accelerator;
		if (accelerator != null)
		{
			this.setShortcut(new MenuShortcut(accelerator.charAt(0)));
		}
	}



	/**
	 * Get the accelerator associated with the instance.
	 *
	 * @return The accelerator.
	 */
	public String getAccelerator()
	{
		return this.accelerator;
	}



	/**
	 * Set whether the menu item is also a tool bar item.
	 *
	 * @param newState true if it also appears as a toolbar item.
	 */
	public void setToolBarItem(final boolean newState)
	{
		if (this.toolBarItem == newState)
		{
			return;
		}

		this.toolBarItem = newState;

		if ((this.container != null) && (this.visible))
		{
			((BrowserMenuItemGroup) this.container)
			.setToolBarItem(this, this.containerIndex, newState);
		}
	}



	/**
	 * Returns whether the menu item is a toolbar item.
	 *
	 * @return true if it is a toolbar item.
	 */
	public boolean isToolBarItem()
	{
		return this.toolBarItem;
	}



	/**
	 * Returns the toolbar component, creating it if this is a toolbar item,
	 * otherwise the existing one or null.
	 *
	 * @return a toolbar component or null.
	 */
	public Component getToolBarComponent()
	{
		if (this.toolBarItem && (this.toolBarComponent == null))
		{
			this.toolBarComponent = new NdButton(this.toolBarImage);

			this.toolBarComponent.setName(this.getName() + "Tool");

			this.toolBarComponent.addActionListener(new ActionListener()
			{
				public void actionPerformed(final ActionEvent ae)
				{
					BrowserMenuItem.this.actionPerformed(ae);
				}
			});

			this.toolWatcher =
				new ToolWatcher(this.getContainer()
								.getBrowser()
								.getToolTip(), this.toolBarComponent);

			this.toolWatcher.setText(this.getLabel());
			this.toolBarComponent.setEnabled(this.isEnabled());
		}

		return this.toolBarComponent;
	}



	/**
	 * Set the image to use if this menu item is a toolbar item.
	 *
	 * @param newImage An image.
	 */
	public void setToolBarImage(Image newImage)
	{
		if (newImage == null)
		{
			newImage = ImageManager.getMissingImage();
		}
		else
		{
			this.setToolBarItem(true);
		}

		this.toolBarImage = newImage;

		if (this.toolBarComponent != null)
		{
			this.toolBarComponent.setImage2(newImage);
			this.toolBarComponent.invalidate();
			this.getContainer().getBrowser().validateLater();
		}
	}



	/**
	 * Returns the image of the menu item if it is a toolbar item, else null.
	 *
	 * @return an image or null.
	 */
	public Image getToolBarImage()
	{
		return this.toolBarImage;
	}



	/**
	 * Set the criteria for the instance to be visible.
	 *
	 * @param visibleCriteria An array of criteria to be met.
	 */
	public void setVisibleCriteria(final ActionType[] visibleCriteria)
	{
		this.visibleCriteria = visibleCriteria;
	}



	/**
	 * Get the criteria for the instance to be visible.
	 *
	 * @return An array of criteria to be met.
	 */
	public ActionType[] getVisibleCriteria()
	{
		return this.visibleCriteria;
	}



	/**
	 * Set the criteria for the instance to be enabled.
	 *
	 * @param enabledCriteria An array of criteria to be met.
	 */
	public void setEnabledCriteria(final ActionType[] enabledCriteria)
	{
		this.enabledCriteria = enabledCriteria;
	}



	/**
	 * Get the criteria for the instance to be enabled.
	 *
	 * @return An array of criteria to be met.
	 */
	public ActionType[] getEnabledCriteria()
	{
		return this.enabledCriteria;
	}



	/**
	 * Given a name, find the menu item with that name. If this is the
	 * menu item to which the name corresponds, return this.
	 *
	 * @param name The name to find.
	 *
	 * @return The menu item or null if not found.
	 */
	public BrowserMenuComponent findMenuItem(final String name)
	{
		if (name.equals(this.getName()))
		{
			return this;
		}

		return null;
	}



	/**
	 * Set the current SelectedList for this menu component.
	 *
	 * @param newObject the new SelectedList or null.
	 */
	public void setSelectedList(final SelectedList newObject)
	{
		if ((this.selectedList != null) && this.isSelected())
		{
			this.selectedList.removeSelectedListListener(this);
		}

		this.selectedList = newObject;

		if ((newObject != null) && this.isSelected())
		{
			newObject.addSelectedListListener(this);
		}
	}



	/**
	 * Called when SelectedList changed.
	 *
	 * @param event The event.
	 */
	public void selectedListChanged(final SelectedListEvent event)
	{
		this.updateEnabledVisible((SelectedList) event.getSource());
	}



	/**
	 * Called when SelectedList object changed.
	 *
	 * @param event The event.
	 */
	public void selectedListObjectChanged(final SelectedListEvent event)
	{
		this.updateEnabledVisible((SelectedList) event.getSource());
	}



	private void updateEnabledVisible(final SelectedList sl)
	{
		final ObjectNode[] objs = sl.getSelectedObjects();
		final int size = objs.length;

		if (((size == 1) || ((size > 1) && this.isMultiSelect()))
			&& ActionType.evaluate(this.visibleCriteria, objs))
		{
			if (ActionType.evaluate(this.enabledCriteria, objs))
			{
				this.setEnabled(true);
			}
			else
			{
				this.setEnabled(false);
			}

			this.setVisible(true);
		}
		else
		{
			this.setVisible(false);
		}
	}



	/**
	 * Notify interested parties that this instance has been
	 * selected/actioned by the user. Without listeners the
	 * browser receives the event.
	 *
	 */
	public void fireActionPerformed()
	{
		final ActionEvent ae =
			new ActionEvent(this, ActionEvent.ACTION_PERFORMED, this.getActionCommand());

		if (this.listeners.size() == 0)
		{
			this.getContainer().getBrowser().actionPerformed(ae);
			return;
		}

		final ActionListener[] alisteners;
		synchronized (this.listeners)
		{
			alisteners = new ActionListener[this.listeners.size()];
			this.listeners.copyInto(alisteners);
		}

		for (int i = 0; i < alisteners.length; i++)
		{
			alisteners[i].actionPerformed(ae);
		}
	}



	/**
	 * Respond to an action.
	 *
	 * @param ae An ActionEvent object.
	 */
	public void actionPerformed(final ActionEvent ae)
	{
		this.fireActionPerformed();
	}



	/**
	 * Set the required state of this instance so that it is
	 * properly initialized.
	 *
	 * @param container The parent of this menu item.
	 * @param containerIndex The parent's index.
	 */
	public void setContainer(final BrowserMenuComponentContainer container,
							 final int containerIndex)
	{
		this.container = container;
		this.containerIndex = containerIndex;
	}



	public BrowserMenuComponentContainer getContainer()
	{
		return this.container;
	}

}
