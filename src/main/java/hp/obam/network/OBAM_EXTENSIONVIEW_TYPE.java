/*
 * Holds the type code 20 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_EXTENSIONVIEW_TYPE
{
	public final static int value = 20;
}
