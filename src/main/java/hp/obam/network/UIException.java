/*
 * Checked exception that keeps its message in a public description field as well.
 */
package hp.obam.network;

import java.io.Serializable;

public class UIException extends java.lang.Exception implements Serializable
{
	public String description;

	public UIException (String description) {
		super(description);
		this.description = description;
	}
	
	/**
	 * Leaves description and the inherited message null.
	 */
	public UIException () {
	}
}
