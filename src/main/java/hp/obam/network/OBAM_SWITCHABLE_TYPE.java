/*
 * Exposes the integer 18 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_SWITCHABLE_TYPE {
  static final int value = (int)(18);
}
