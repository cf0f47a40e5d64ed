/*
 * Checked, serializable exception for callback servers; description is set only by the String
 * constructor and stays null otherwise.
 */
package hp.obam.network;

import java.io.Serializable;

/**
@exclude
*/

public class CBException extends java.lang.Exception implements Serializable
{
	public String description;

	public CBException()
	{
		super();
	}

	public CBException(String desc) 
	{
		super(desc);
		description = desc;
	}
}
