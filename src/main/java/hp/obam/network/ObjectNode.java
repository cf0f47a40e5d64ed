/*
 * Holds one object-list entry as plain public fields that move between peers by serialization: an
 * action tag, a raw index, level and name strings, three flags, a secondary name, an icon name and
 * an array of extra strings. clone gives the copy its own nodeData array and new String objects.
 * Changing slots of the copy's array therefore leaves the original's array untouched.
 */
package hp.obam.network;

import java.io.Serializable;

final public class ObjectNode implements Serializable, Cloneable {
  public ObjectNodeAction action;
  public int rawIndex;
  public String level, name;
  public boolean secondary, selected, link;
  public String secondaryName;
  public String iconName;
  public String nodeData[];

  /**
   * Leaves every reference field null, rawIndex zero and all three flags false.
   */
  public ObjectNode () {
  }

  /**
   * Stores each argument as given, so the nodeData array is held by reference and the caller's
   * later changes to it show through.
   */
  public ObjectNode (ObjectNodeAction action,
                     int rawIndex,
                     String level,
                     String name,
                     boolean secondary,
                     boolean selected,
                     boolean link,
                     String secondaryName,
                     String iconName,
                     String nodeData[]) {
    this.action = action;
    this.rawIndex = rawIndex;
    this.level = level;
    this.name = name;
    this.secondary = secondary;
    this.selected = selected;
    this.link = link;
    this.secondaryName = secondaryName;
    this.iconName = iconName;
    this.nodeData = nodeData;
  }

  public Object clone() {
    try {
      // Object.clone copies rawIndex and the three flags by value, and the reference fields are
      // replaced below only where they are non-null.
      ObjectNode result = (ObjectNode) super.clone();
      if (this.action != null) {
	// ObjectNodeAction.clone maps the value back through from_int, so the copy gets the shared
	// constant for that code rather than a new object.
	result.action = (ObjectNodeAction) this.action.clone();
      }
      if (this.level != null) {
	// new String gives a distinct String object with the same characters.
	result.level = new String(this.level);
      }
      if (this.name != null) {
	result.name = new String(this.name);
      }
      if (this.secondaryName != null) {
	result.secondaryName = new String(this.secondaryName);
      }
      if (this.iconName != null) {
	result.iconName = new String(this.iconName);
      }
      if (this.nodeData != null) {
	// Array clone is one level deep: the copy gets its own array, but both arrays point at the
	// same element strings.
	result.nodeData = (String[])this.nodeData.clone();
      }
      return result;
    }
    catch (CloneNotSupportedException e) {
      // we know we support cloning
      throw new Error(e.getMessage());
    }
  }
};
