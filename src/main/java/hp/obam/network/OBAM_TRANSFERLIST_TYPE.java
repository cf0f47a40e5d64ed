/*
 * Exposes the integer 17 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_TRANSFERLIST_TYPE {
  static final int value = (int)(17);
}
