/*
 * Holds the type code 16 as its single constant field.
 */
package hp.obam.network;

/**
@exclude
*/

public interface OBAM_LOGFILEMONITOR_TYPE
{
public final static int value = 16;
}
