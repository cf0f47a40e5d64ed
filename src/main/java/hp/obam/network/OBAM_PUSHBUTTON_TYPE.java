/*
 * Holds the type code 4 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_PUSHBUTTON_TYPE
{
public final static int value = 4;
}
