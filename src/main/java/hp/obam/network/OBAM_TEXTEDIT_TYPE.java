/*
 * Exposes the integer 8 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_TEXTEDIT_TYPE {
  static final int value = (int)(8);
}
