/*
 * Exposes the integer 6 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_STATICTEXT_TYPE {
  static final int value = (int)(6);
}
