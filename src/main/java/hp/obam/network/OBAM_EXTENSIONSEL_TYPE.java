/*
 * Holds the type code 5 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_EXTENSIONSEL_TYPE
{
public final static int value = 5;
}
