/*
 * Holds the type code 19 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_BROWSER_TYPE
{
public final static int value = 19;
}
