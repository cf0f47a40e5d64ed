/*
 * Holds a single public int width in a serializable value object whose clone makes a
 * field-for-field copy.
 */
package hp.obam.network.AppContextUIPackage;

/**
 * Width is the width of the new column.
 * 
 */
public final class NewColumnDef implements java.io.Serializable, Cloneable {
	public int width;

	public NewColumnDef() {
	}

	public NewColumnDef(int width) {
		this.width = width;
	}

	public Object clone() {
		try {
			hp.obam.network.AppContextUIPackage.NewColumnDef newNewColumnDef = (hp.obam.network.AppContextUIPackage.NewColumnDef) super
					.clone();
			return newNewColumnDef;
		} catch (CloneNotSupportedException e) {
			// This cannot occur because the class implements Cloneable; it is rethrown as an
			// unchecked Error so callers need no checked handling.
			throw new Error(e.getMessage());
		}
	}

}
