/*
 * Implements a hand-written enumeration of node actions, with one shared instance for each int
 * code. from_int maps a code back to its instance and sends any code it does not recognize to
 * IT_ENUM_MAX. Other classes cannot call the private constructor. clone returns the shared
 * instance for the value instead of a fresh object.
 */
package hp.obam.network;

import java.io.Serializable;

public class ObjectNodeAction implements Serializable, Cloneable {

  public static final int _NOOP = (int)(0);
  public static final ObjectNodeAction NOOP = new ObjectNodeAction(_NOOP);
  public static final int _ADD = (int)(1);
  public static final ObjectNodeAction ADD = new ObjectNodeAction(_ADD);
  public static final int _REMOVE = (int)(2);
  public static final ObjectNodeAction REMOVE = new ObjectNodeAction(_REMOVE);
  public static final int _INSERT = (int)(3);
  public static final ObjectNodeAction INSERT = new ObjectNodeAction(_INSERT);
  public static final int _MODIFY = (int)(4);
  public static final ObjectNodeAction MODIFY = new ObjectNodeAction(_MODIFY);
  /**
   * Sentinel holding Integer.MAX_VALUE, returned by from_int for every code other than 0 to 4.
   */
  public static final ObjectNodeAction IT_ENUM_MAX = new ObjectNodeAction(Integer.MAX_VALUE);

  public int value() { return ___value; }
  public static ObjectNodeAction from_int(int value) {
    switch(value) {
      case _NOOP: return NOOP;
      case _ADD: return ADD;
      case _REMOVE: return REMOVE;
      case _INSERT: return INSERT;
      case _MODIFY: return MODIFY;
      default:
        // For example, from_int(7) returns IT_ENUM_MAX, whose value() is Integer.MAX_VALUE, so the
        // 7 itself is not kept.
        return IT_ENUM_MAX;
    }
  }
  private int ___value;
  private ObjectNodeAction(int value) { ___value = value; }


  public Object clone() {
    // A deserialized instance holding code 1 clones to the ADD constant itself, so == comparisons
    // against the constants hold for the clone.
    return from_int(___value);
  }
}
