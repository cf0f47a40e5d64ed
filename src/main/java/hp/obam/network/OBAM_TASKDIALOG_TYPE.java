/*
 * Exposes the integer 2 as a constant named value; interface fields are implicitly public, static
 * and final.
 */
package hp.obam.network;

public interface OBAM_TASKDIALOG_TYPE {
  static final int value = (int)(2);
}
