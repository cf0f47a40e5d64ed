package hp.obam.browser;

/**
 * A multi state object used to alter a menu item's label, image, and action command.
 *
 */
public class BrowserMenuItemState
	extends BrowserMenuItem
{

	/**
	 * Possible states of this object.
	 */
	private BrowserMenuItemStateState[] states =
	new BrowserMenuItemStateState[0];

	/**
	 * The current state.
	 */
	private BrowserMenuItemStateState current;


	/**
	 * Constructor used for cloning.
	 *
	 */
	protected BrowserMenuItemState()
	{

	}



	/**
	 * Construct a BrowserMenuItemState object.
	 *
	 * @param name The name for both the object and its actionCommand.
	 */
	public BrowserMenuItemState(final String name)
	{
		super(name, "");
	}



	/**
	 * This object is cloned.
	 *
	 * @return A clone of the instance
	 *
	 * @exception CloneNotSupportedException Should never occur.
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		final BrowserMenuItemState newOne =
			(BrowserMenuItemState) super.clone();

		newOne.states = new BrowserMenuItemStateState[this.states.length];

		for (int i = 0; i < this.states.length; i++)
		{
			newOne.states[i] =
				(BrowserMenuItemStateState) this.states[i].clone();

			if (this.current == this.states[i])
			{
				newOne.current = newOne.states[i];
			}
		}

		return newOne;
	}



	/**
	 * Set the possible state objects of the instance.
	 *
	 * @param newStates An array of possible states.
	 */
	public void setStates(final BrowserMenuItemStateState[] newStates)
	{
		this.states = newStates;

		this.setCurrentState(newStates[0].getName());
	}



	/**
	 * Get the possible state objects of the instance.
	 *
	 * @return An array of possible states.
	 */
	public BrowserMenuItemStateState[] getStates()
	{
		return this.states;
	}



	/**
	 * Set the current state by its name.
	 *
	 * @param newState The name of the new current state.
	 */
	public void setCurrentState(final String newState)
	{
		if ((this.current != null) && newState.equals(this.current.getName()))
		{
			return;
		}

		BrowserMenuItemStateState newCurrent = null;

		for (int i = 0; i < this.states.length; i++)
		{
			if (this.states[i].getName().equals(newState))
			{
				newCurrent = this.states[i];
				break;
			}
		}

		if (newCurrent == null)
		{
			throw new IllegalArgumentException();
		}

		this.setActionCommand(newCurrent.getName());
		this.setLabel(newCurrent.getLabel());

		if (newCurrent.getToolBarImage() != null)
		{
			this.setToolBarImage(newCurrent.getToolBarImage());
		}

		this.current = newCurrent;
	}



	/**
	 * Get the name of the current state.
	 *
	 * @return The name.
	 */
	public String getCurrentState()
	{
		return this.current.getName();
	}

}
