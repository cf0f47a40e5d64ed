package hp.obam.browser;

import java.awt.Image;

/**
 * One state of a multi state menu item: its name (which is also the
 * action command while the state is current), its label and its
 * tool bar image.
 *
 * @see BrowserMenuItemState
 */
public class BrowserMenuItemStateState
	implements Cloneable
{

	/**
	 * The name of the state.
	 */
	private String name;

	/**
	 * The label shown while the state is current.
	 */
	private String label;

	/**
	 * The tool bar image shown while the state is current, or null.
	 */
	private Image toolBarImage;



	/**
	 * Construct a state.
	 *
	 * @param name The name of the state.
	 * @param label The label of the state.
	 */
	public BrowserMenuItemStateState(final String name, final String label)
	{
		this.name = name;
		this.label = label;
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
		return super.clone();
	}



	/**
	 * Get the name of the state.
	 *
	 * @return The name.
	 */
	public String getName()
	{
		return this.name;
	}



	/**
	 * Get the label of the state.
	 *
	 * @return The label.
	 */
	public String getLabel()
	{
		return this.label;
	}



	/**
	 * Set the tool bar image of the state.
	 *
	 * @param newImage The image.
	 */
	public void setToolBarImage(final Image newImage)
	{
		this.toolBarImage = newImage;
	}



	/**
	 * Get the tool bar image of the state.
	 *
	 * @return The image, or null.
	 */
	public Image getToolBarImage()
	{
		return this.toolBarImage;
	}

}
