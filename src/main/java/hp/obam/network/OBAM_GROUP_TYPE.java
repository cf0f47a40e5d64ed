/*
 * Holds the type code 9 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_GROUP_TYPE
{
public final static int value = 9;
}
