package hp.obam.browser;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

/**
 * Represent a toggle item in a menu.
 *
 */
public class BrowserMenuItemRadio
	extends BrowserMenuItemToggle
{

	/**
	 * Constructor used for cloning.
	 *
	 */
	protected BrowserMenuItemRadio()
	{

	}



	/**
	 * Construct a BrowserMenuItemRadio object.
	 *
	 * @param name The name for the object.
	 * @param label The label.
	 * @param actionListener An action listener.
	 */
	public BrowserMenuItemRadio(final String name,
								final String label,
								final ActionListener actionListener)
	{
		super(name, label, actionListener);
	}



	/**
	 * Constructor.
	 *
	 * @param name The name.
	 * @param label The label.
	 */
	public BrowserMenuItemRadio(final String name, final String label)
	{
		super(name, label);
	}



	public void itemStateChanged(final ItemEvent e)
	{
		if (e.getID() == ItemEvent.ITEM_STATE_CHANGED)
		{
			if (this.getState() == false) // Toggling off not allowed
			{
				this.setState(true);
			}
			else
			{
				this.resetPeers();

				super.itemStateChanged(e);
			}
		}
	}



	/**
	 * Set the state flag of the toggle.
	 *
	 * @param newState true for on.
	 */
	public void setState(final boolean newState)
	{
		if (newState)
		{
			this.resetPeers();
		}

		super.setState(newState);
	}



	private void resetPeers()
	{
		final Menu menu = (Menu) this.getParent();

		if (menu == null)
		{
			return;
		}

		final int n = menu.getItemCount();
		int lowerBound = -1;
		int upperBound = -1;
		boolean found = false;

		// Find contiguous group of BrowserMenuItemRadios
		for (int i = 0; i < n; i++)
		{
			final MenuItem mi = menu.getItem(i);

			if (mi instanceof BrowserMenuItemRadio)
			{
				if (lowerBound == -1)
				{
					lowerBound = i;
				}

				upperBound = i;

				if (mi == this)
				{
					found = true;
				}

			}
			else if (found)
			{
				break;
			}
			else
			{
				lowerBound = -1;
			}
		}

		// Reset peers
		for (int i = lowerBound; i <= upperBound; i++)
		{
			final BrowserMenuItemRadio mi =
				(BrowserMenuItemRadio) menu.getItem(i);

			if (mi != this)
			{
				mi.setState(false);
			}
		}
	}
}
