/*
 * Group settings: a shared SelCoreDef core plus the border, lastPage and labelVisible flags, all
 * public and set directly or through the constructor.
 */
package hp.obam.network.AppContextUIPackage;

public final class GroupDef implements java.io.Serializable {
	public SelCoreDef core;
	public boolean border;
	public boolean lastPage;
	public boolean labelVisible;

	public GroupDef() {
	}

	public GroupDef(SelCoreDef core, boolean border, boolean lastPage, boolean labelVisible) {
		this.core = core;
		this.border = border;
		this.lastPage = lastPage;
		this.labelVisible = labelVisible;
	}
}
