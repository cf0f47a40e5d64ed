/*
 * Describes one attribute shown as a list column: its name and label, flags, column position,
 * width and justification, a filter operator and value, and a sort priority and direction. clone
 * gives the copy its own strings and justification, while Object.clone copies the primitives.
 */
package hp.obam.network.AppContextUIPackage;

public final class AttributeDef implements java.io.Serializable, Cloneable {
	public String name;
	public String label;
	public int compareCbHandle;
	public boolean key;
	public boolean privateAttr;
	public boolean nameAttr;
	public boolean numeric;
	public boolean pointer;
	public boolean popupText;
	public boolean noIgnore;
	public int column;
	public JustifiedType justify;
	public int width;
	public int iconLabelWidth;
	public int filterOp;
	public String filterValue;
	public int sortPriority;
	public boolean sortAscending;

	public AttributeDef() {
	}

	public AttributeDef(String name, String label, int compareCbHandle, boolean key, boolean privateAttr, boolean nameAttr, boolean numeric, boolean pointer, boolean popupText, boolean noIgnore, int column, JustifiedType justify, int width, int iconLabelWidth, int filterOp, String filterValue, int sortPriority, boolean sortAscending) {
		this.name = name;
		this.label = label;
		this.compareCbHandle = compareCbHandle;
		this.key = key;
		this.privateAttr = privateAttr;
		this.nameAttr = nameAttr;
		this.numeric = numeric;
		this.pointer = pointer;
		this.popupText = popupText;
		this.noIgnore = noIgnore;
		this.column = column;
		this.justify = justify;
		this.width = width;
		this.iconLabelWidth = iconLabelWidth;
		this.filterOp = filterOp;
		this.filterValue = filterValue;
		this.sortPriority = sortPriority;
		this.sortAscending = sortAscending;
	}

	public Object clone() {
		try {
			// Object.clone copies every field as is; the steps below then replace each non-null
			// reference with its own copy, and a null field stays null in the copy.
			AttributeDef copy = (AttributeDef)super.clone();
			if (name != null) {
				copy.name = new String(name);
			}
			if (label != null) {
				copy.label = new String(label);
			}
			if (justify != null) {
				copy.justify = (JustifiedType)justify.clone();
			}
			if (filterValue != null) {
				copy.filterValue = new String(filterValue);
			}
			return copy;
		}
		catch (CloneNotSupportedException ex) {
			// The class implements Cloneable, so super.clone does not throw here; the catch only
			// turns the checked exception into an unchecked Error.
			throw new Error(ex.getMessage());
		}
	}
}
