/*
 * Holds the type code 1 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_APPCONTEXT_TYPE
{
public final static int value = 1;
}
