package hp.obam.browser;

import hp.obam.NSVector;

/**
 * Hold a group of related menu/toolbar components.
 *
 */
public class BrowserMenuItemGroup
	implements Cloneable, BrowserMenuComponentContainer
{

	// The name of this instance
	private String name;

	// An optional slot of this item
	private String slot;

	// The contained menu items and toolbar components
	private BrowserMenuComponent[] menuComponents = BrowserMenuItemGroup.noComponents;

	// The containing menu
	private BrowserMenu parent;

	// The object to watch
	private SelectedList selectedList;

	// The parent's index
	private int parentIndex = -1;

	// The state of auto separators
	private boolean autoSeparator = false;

	private static final BrowserMenuComponent[] noComponents =
	new BrowserMenuComponent[0];


	/**
	 * Create the instance.
	 *
	 * @param name The name.
	 * @param slot The class class/slot the group is appropriate for.
	 */
	public BrowserMenuItemGroup(final String name, final String slot)
	{
		this.setName(name);
		this.setSlot(slot);
	}



	/**
	 * Create the instance complete with its menuItems.
	 *
	 * @param name The name.
	 * @param slot The class/slot the group is appropriate for.
	 * @param menuItems which are part of this group.
	 */
	public BrowserMenuItemGroup(final String name,
								final String slot,
								final BrowserMenuComponent[] menuItems)
	{
		this(name, slot);
		this.setMenuComponents(menuItems);
	}



	/**
	 * Create the instance.
	 *
	 * @param name The name.
	 * @param slot The class/slot
	 * @param autoSeparator separator is automatically added
	 */
	public BrowserMenuItemGroup(final String name,
								final String slot,
								final boolean autoSeparator)
	{
		this(name, slot);
		this.setAutoSeparator(autoSeparator);
	}



	/**
	 * Create the instance complete with its menuItems.
	 *
	 * @param name The name.
	 * @param slot The class/slot the group is appropriate for.
	 * @param autoSeparator separator is automatically added,
	 * @param menuItems which are part of this group.
	 */
	public BrowserMenuItemGroup(final String name,
								final String slot,
								final boolean autoSeparator,
								final BrowserMenuComponent[] menuItems)
	{
		this(name, slot, menuItems);
		this.setAutoSeparator(autoSeparator);
	}



	private void cloneComponents(final NSVector nsv,
								 final boolean quickAccess)
		throws CloneNotSupportedException
	{
		// Don't clone a possible separator

		final int size = this.menuComponents.length - (this.autoSeparator ? 1 : 0);

		for (int i = 0; i < size; i++)
		{
			final BrowserMenuComponent bmc = this.menuComponents[i];

			if (quickAccess)
			{
				if (bmc.isVisible())
				{
					if (bmc.isQuickAccess())
					{
						nsv.addElement(this.menuComponents[i].quickAccessClone());
					}
					else if (bmc instanceof BrowserMenuCascade) // expand for quick access mode.
					{
						final BrowserMenuItemGroup[] bmigs =
							((BrowserMenuCascade) bmc).getMenuItemGroups();

						for (int j = 0; j < bmigs.length; j++)
						{
							bmigs[j].cloneComponents(nsv, quickAccess);
						}
					}
				}
			}
			else
			{
				nsv.addElement((BrowserMenuComponent) this.menuComponents[i].clone());
			}
		}
	}



	private BrowserMenuItemGroup genericClone(final boolean quickAccess)
		throws CloneNotSupportedException
	{
		final BrowserMenuItemGroup newOne =
			(BrowserMenuItemGroup) super.clone();

		newOne.parent = null;
		newOne.parentIndex = -1;
		newOne.selectedList = null;
		newOne.menuComponents = BrowserMenuItemGroup.noComponents;

		// Create a convenient sizable vector to clone into
		// depending on quickAccess

		final NSVector nsv = new NSVector(20);

		this.cloneComponents(nsv, quickAccess);

		final BrowserMenuComponent[] clonedComponents =
			new BrowserMenuComponent[nsv.size()];
		nsv.copyInto(clonedComponents);

		newOne.setMenuComponents(clonedComponents);

		return newOne;
	}



	/**
	 * Return a clone of itself and its components.
	 *
	 * @return a clone.
	 *
	 * @exception CloneNotSupportedException if cloning fails.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{

		return this.genericClone(false);
	}



	/**
	 * Return a quickAccess clone of itself. Only clone or create
	 * quickaccess items.
	 *
	 * @return a clone.
	 *
	 * @exception CloneNotSupportedException if cloning fails.
	 */
	public BrowserMenuItemGroup quickAccessClone()
		throws CloneNotSupportedException
	{
		return this.genericClone(true);
	}



	/**
	 * Set the SelectedList for the menu item group and its components if any.
	 *
	 * @param newList may be null.
	 */
	public void setSelectedList(final SelectedList newList)
	{
		this.selectedList = newList;

		for (int i = 0, n = this.menuComponents.length; i < n; i++)
		{
			this.menuComponents[i].setSelectedList(newList);
		}
	}



	private void setMenuComponents(final BrowserMenuComponent[] menuComponents)
	{
		for (int i = 0; i < this.menuComponents.length; i++)
		{
			final BrowserMenuComponent bmc = this.menuComponents[i];

			bmc.setContainer(null, -1);
			bmc.setSelectedList(null);
		}

		this.menuComponents = menuComponents;

		if (this.autoSeparator)
		{
			this.addAutoSeparator();
		}

		for (int i = 0; i < this.menuComponents.length; i++)
		{
			final BrowserMenuComponent bmc = this.menuComponents[i];
			bmc.setContainer(this, i);
			bmc.setSelectedList(this.selectedList);
		}
	}



	/**
	 * Return the menu components for this instance.
	 *
	 * @return menuComponents the menu components.
	 */
	public BrowserMenuComponent[] getMenuComponents()
	{
		return this.menuComponents;
	}



	/**
	 * Returns true if there are no components in the group.
	 *
	 * @return true if there are no menu components.
	 */
	public boolean isEmpty()
	{
		if (this.menuComponents.length != 0)
		{
			return false;
		}

		return true;
	}



	/**
	 * Return This menu item with the given <i>name</i>.
	 *
	 * @param name The name of the requested menu item.
	 *
	 * @return The corresponding menu item or null.
	 */
	public BrowserMenuComponent findMenuItem(final String name)
	{
		for (int i = 0; i < this.menuComponents.length; i++)
		{
			final BrowserMenuComponent bmi =
				this.menuComponents[i].findMenuItem(name);

			if (bmi != null)
			{
				return bmi;
			}
		}

		return null;
	}



	/**
	 * Set the menu/cascade to which the group belongs.
	 *
	 * @param parent the parent of this group.
	 * @param parentIndex the index of this group in the parent.
	 */
	public void setParent(final BrowserMenu parent, final int parentIndex)
	{
		this.parent = parent;
		this.parentIndex = parentIndex;
	}



	/**
	 * Returns the parent BrowserMenu of this instance.
	 *
	 * @return The parent BrowserMenu.
	 */
	public BrowserMenu getParent()
	{
		return this.parent;
	}



	public void setAutoSeparator(final boolean autoSeparator)
	{
		if (this.autoSeparator == autoSeparator)
		{
			return;
		}

		this.autoSeparator = autoSeparator;

		if (autoSeparator)
		{
			this.addAutoSeparator();
		}
		else
		{
			this.removeAutoSeparator();
		}
	}



	public boolean isAutoSeparator()
	{
		return this.autoSeparator;
	}



	private void addAutoSeparator()
	{
		if (this.menuComponents.length > 0)
		{
			final BrowserMenuComponent[] newComponents =
				new BrowserMenuComponent[this.menuComponents.length + 1];

			System.arraycopy(this.menuComponents,
							 0,
							 newComponents,
							 0,
							 this.menuComponents.length);

			newComponents[this.menuComponents.length] =
				new BrowserMenuSeparator();

			this.menuComponents = newComponents;
		}
	}



	private void removeAutoSeparator()
	{
		if (this.menuComponents.length > 1)
		{
			final BrowserMenuComponent[] newComponents =
				new BrowserMenuComponent[this.menuComponents.length - 1];

			System.arraycopy(this.menuComponents,
							 0,
							 newComponents,
							 0,
							 this.menuComponents.length - 1);

			this.menuComponents = newComponents;
		}
	}



	public void setVisible(final BrowserMenuComponent bmc,
						   final int containerIndex,
						   final boolean value)
	{
		if (value)
		{
			this.parent.insertMenuItem(bmc, this.parentIndex, containerIndex);
		}
		else
		{
			this.parent.deleteMenuItem(bmc, this.parentIndex, containerIndex);
		}
	}



	public void enabledChanged(final BrowserMenuComponent bmc,
							   final boolean enabledState)
	{
		this.parent.enabledChanged(bmc, enabledState);
	}



	public void setToolBarItem(final BrowserMenuComponent bmc,
							   final int containerIndex,
							   final boolean value)
	{
		if (value)
		{
			this.getToolBar().insertTool(bmc, this.parentIndex, containerIndex);
		}
		else
		{
			this.getToolBar().deleteTool(bmc, this.parentIndex, containerIndex);
		}
	}



	public Browser getBrowser()
	{
		return this.parent.getBrowser();
	}



	public BrowserToolBar getToolBar()
	{
		return this.parent.getContainer().getToolBar();
	}



	public void setName(final String name)
	{
		this.name = name.intern();
	}



	public String getName()
	{
		return this.name;
	}



	/**
	 * Set the slot(class) this item is appropriate for.
	 *
	 * @param slot The slot to use.
	 */
	public void setSlot(final String slot)
	{
		this.slot = slot.intern();
	}



	/**
	 * Get the slot this item is appropriate for.
	 *
	 * @return The slot.
	 */
	public String getSlot()
	{
		return this.slot;
	}
}
