/*
 * Exposes the integer 7 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_TOGGLE_TYPE {
  static final int value = (int)(7);
}
