/*
 * Holds the type code 21 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_REMOTEDISPLAY_TYPE
{
	public final static int value = 21;
}
