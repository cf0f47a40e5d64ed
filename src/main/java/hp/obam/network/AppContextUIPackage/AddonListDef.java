/*
 * Holds the settings for one add-on list: a shared SelCoreDef core, border and modify-only flags,
 * button placement, preselected items and column attributes.
 */
package hp.obam.network.AppContextUIPackage;

public final class AddonListDef implements java.io.Serializable {
	public SelCoreDef core;
	public boolean border;
	public boolean modifyOnly;
	public AlButtonsType buttons;
	public SelectedItemDef[] selectedItems;
	public SelAttributeDef[] columns;

	public AddonListDef() {
	}

	/**
	 * The two arrays are stored as the references passed in, so later changes the caller makes to
	 * them show through here.
	 */
	public AddonListDef(SelCoreDef core, boolean border, boolean modifyOnly, AlButtonsType buttons, SelectedItemDef[] selectedItems, SelAttributeDef[] columns) {
		this.core = core;
		this.border = border;
		this.modifyOnly = modifyOnly;
		this.buttons = buttons;
		this.selectedItems = selectedItems;
		this.columns = columns;
	}
}
