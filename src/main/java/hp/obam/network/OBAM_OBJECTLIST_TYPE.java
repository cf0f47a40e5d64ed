/*
 * Holds the type code 3 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_OBJECTLIST_TYPE
{
public final static int value = 3;
}
