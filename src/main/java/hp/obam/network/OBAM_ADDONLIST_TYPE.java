/*
 * Holds the type code 14 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_ADDONLIST_TYPE
{
public final static int value = 14;
}
