/*
 * Holds -1, below every positive type code in the sibling interfaces.
 */
package hp.obam.network;

public interface OBAM_HANDLE_UNDEFINED
{
public final static int value = -1;
}
