/*
 * Exposes the integer 13 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_SELECTIONLIST_TYPE {
  static final int value = (int)(13);
}
