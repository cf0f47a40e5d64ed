/*
 * Gathers the arrays of icons, icon tags, meters and icon backgrounds into one container; clone
 * copies each non-null array but shares its elements.
 */
package hp.obam.network.AppContextUIPackage;

public final class IconContainerDef implements java.io.Serializable, Cloneable {
	public IconDef[] icons;
	public IconDef[] iconTags;
	public MeterDef[] meters;
	public IconBackgroundDef[] iconBackgrounds;

	public IconContainerDef() {
	}

	public IconContainerDef(IconDef[] icons, IconDef[] iconTags, MeterDef[] meters, IconBackgroundDef[] iconBackgrounds) {
		this.icons = icons;
		this.iconTags = iconTags;
		this.meters = meters;
		this.iconBackgrounds = iconBackgrounds;
	}

	/**
	 * The four arrays are copied only one level deep: replacing an element in the copy leaves the
	 * original alone, but changing an IconDef's fields affects both, since no element's clone is
	 * called here.
	 */
	public Object clone() {
		try {
			IconContainerDef copy = (IconContainerDef)super.clone();
			if (icons != null) {
				copy.icons = (IconDef[])icons.clone();
			}
			if (iconTags != null) {
				copy.iconTags = (IconDef[])iconTags.clone();
			}
			if (meters != null) {
				copy.meters = (MeterDef[])meters.clone();
			}
			if (iconBackgrounds != null) {
				copy.iconBackgrounds = (IconBackgroundDef[])iconBackgrounds.clone();
			}
			return copy;
		}
		catch (CloneNotSupportedException ex) {
			throw new Error(ex.getMessage());
		}
	}
}
