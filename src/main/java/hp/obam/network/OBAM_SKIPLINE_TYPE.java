/*
 * Exposes the integer 12 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_SKIPLINE_TYPE {
  static final int value = (int)(12);
}
