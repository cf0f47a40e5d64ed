/*
 * Holds an icon name, an array of image name strings and an array of MatchTypeDef criteria; clone
 * copies the name and both arrays.
 */
package hp.obam.network.AppContextUIPackage;

public final class IconDef implements java.io.Serializable, Cloneable {
	public String name;
	public String[] imageNames;
	public MatchTypeDef[] matchCriteria;

	public IconDef() {
	}

	public IconDef(String name, String[] imageNames, MatchTypeDef[] matchCriteria) {
		this.name = name;
		this.imageNames = imageNames;
		this.matchCriteria = matchCriteria;
	}

	public Object clone() {
		try {
			IconDef copy = (IconDef)super.clone();
			if (name != null) {
				copy.name = new String(name);
			}
			if (imageNames != null) {
				// String elements are immutable, so copying the array alone makes imageNames fully
				// independent, while matchCriteria below still shares its elements.
				copy.imageNames = (String[])imageNames.clone();
			}
			if (matchCriteria != null) {
				copy.matchCriteria = (MatchTypeDef[])matchCriteria.clone();
			}
			return copy;
		}
		catch (CloneNotSupportedException ex) {
			throw new Error(ex.getMessage());
		}
	}
}
