/*
 * Holds either a string or an integer position in one Object field, with an int tag recording
 * which one is present. The setters str and pos change the tag and the value together. The getters
 * check the tag first and throw IllegalArgumentException on a mismatch. __default sets a tag that
 * matches neither case, so both is_ checks return false.
 */
package hp.obam.network.AppContextUIPackage;

/**
 * This is a discriminated union. If the selection is
 * given with a string, this is used as value, otherwise
 * as a number.
 * 
 */
public final class SelectedItemDef implements java.io.Serializable {
	private int ___discriminator;

	private Object ___value;

	public SelectedItemDef() {
	}

	/**
	 * Only the tag is set here; the value stays null until str or pos is called, so str() then
	 * returns null.
	 */
	public SelectedItemDef(hp.obam.network.AppContextUIPackage.SelectedItemType __discriminator) {
		switch (__discriminator.value()) {
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_STRING:
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_POSITION:
			this.___discriminator = __discriminator.value();
			break;
		default:
			throw new IllegalArgumentException("Discriminator out of range");
		}
	}

	public hp.obam.network.AppContextUIPackage.SelectedItemType discriminator() {
		return hp.obam.network.AppContextUIPackage.SelectedItemType
				.from_int(___discriminator);
	}

	/**
	 * Unknown tags, such as the MAX_VALUE set by __default, count as not a string.
	 */
	private boolean is_str(int tag) {
		switch (tag) {
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_STRING:
			return true;
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_POSITION:
			return false;
		default:
			return false;
		}
	}

	public boolean is_str() {
		return is_str(___discriminator);
	}

	public java.lang.String str() {
		if (!is_str())
			throw new IllegalArgumentException();
		return (java.lang.String) ___value;
	}

	public void str(java.lang.String __v) {
		___discriminator = hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_STRING;
		___value = __v;
	}

	private boolean is_pos(int tag) {
		switch (tag) {
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_STRING:
			return false;
		case hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_POSITION:
			return true;
		default:
			return false;
		}
	}

	public boolean is_pos() {
		return is_pos(___discriminator);
	}

	public int pos() {
		if (!is_pos())
			throw new IllegalArgumentException();
		// pos(int) stores the value boxed, so it is unboxed back to int here.
		return ((Integer) ___value).intValue();
	}

	public void pos(int __v) {
		___discriminator = hp.obam.network.AppContextUIPackage.SelectedItemType._SELITEM_POSITION;
		___value = new Integer(__v);
	}

	public void __default() {
		// MAX_VALUE is outside both known tags, so is_str and is_pos both return false and both
		// getters throw.
		___discriminator = java.lang.Integer.MAX_VALUE;
		___value = null;
	}
}
