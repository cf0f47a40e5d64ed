/*
 * Holds the type code 11 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_NEWCOLUMN_TYPE
{
	public final static int value = 11;
}
