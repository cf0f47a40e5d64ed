/*
 * Pairs a name and a color string with an array of MatchTypeDef criteria; clone gives the copy its
 * own strings and its own criteria array.
 */
package hp.obam.network.AppContextUIPackage;

public final class IconBackgroundDef implements java.io.Serializable, Cloneable {
	public String name;
	public String color;
	public MatchTypeDef[] matchCriteria;

	public IconBackgroundDef() {
	}

	public IconBackgroundDef(String name, String color, MatchTypeDef[] matchCriteria) {
		this.name = name;
		this.color = color;
		this.matchCriteria = matchCriteria;
	}

	public Object clone() {
		try {
			IconBackgroundDef copy = (IconBackgroundDef)super.clone();
			if (name != null) {
				copy.name = new String(name);
			}
			if (color != null) {
				copy.color = new String(color);
			}
			if (matchCriteria != null) {
				// Cloning the array gives a new array that holds the same MatchTypeDef objects, so
				// a criterion changed in place shows in both copies.
				copy.matchCriteria = (MatchTypeDef[])matchCriteria.clone();
			}
			return copy;
		}
		catch (CloneNotSupportedException ex) {
			throw new Error(ex.getMessage());
		}
	}
}
