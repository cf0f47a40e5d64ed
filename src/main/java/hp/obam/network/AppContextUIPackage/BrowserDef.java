/*
 * Describes a browser window: its label and exit label, flags that enable menu actions and views,
 * top and bottom menu items, status lines, subareas and an int initialSubarea. clone copies both
 * labels and all four arrays.
 */
package hp.obam.network.AppContextUIPackage;

public final class BrowserDef implements java.io.Serializable, Cloneable {
	public String label;
	public String exitLabel;
	public boolean fileExitEnabled;
	public boolean browseSubareasEnabled;
	public boolean viewColumnsEnabled;
	public boolean viewSortEnabled;
	public boolean viewFilterEnabled;
	public boolean optionsRefreshEnabled;
	public boolean hierarchyViewEnabled;
	public MenuItemDef[] topMenuItems;
	public MenuItemDef[] bottomMenuItems;
	public StatusLineDef[] statusLines;
	public int initialSubarea;
	public SubareaDef[] subareas;

	public BrowserDef() {
	}

	public BrowserDef(String label, String exitLabel, boolean fileExitEnabled, boolean browseSubareasEnabled, boolean viewColumnsEnabled, boolean viewSortEnabled, boolean viewFilterEnabled, boolean optionsRefreshEnabled, boolean hierarchyViewEnabled, MenuItemDef[] topMenuItems, MenuItemDef[] bottomMenuItems, StatusLineDef[] statusLines, int initialSubarea, SubareaDef[] subareas) {
		this.label = label;
		this.exitLabel = exitLabel;
		this.fileExitEnabled = fileExitEnabled;
		this.browseSubareasEnabled = browseSubareasEnabled;
		this.viewColumnsEnabled = viewColumnsEnabled;
		this.viewSortEnabled = viewSortEnabled;
		this.viewFilterEnabled = viewFilterEnabled;
		this.optionsRefreshEnabled = optionsRefreshEnabled;
		this.hierarchyViewEnabled = hierarchyViewEnabled;
		this.topMenuItems = topMenuItems;
		this.bottomMenuItems = bottomMenuItems;
		this.statusLines = statusLines;
		this.initialSubarea = initialSubarea;
		this.subareas = subareas;
	}

	/**
	 * A null label or array stays null in the copy; every other reference field gets a fresh copy.
	 */
	public Object clone() {
		try {
			BrowserDef copy = (BrowserDef)super.clone();
			if (label != null) {
				copy.label = new String(label);
			}
			if (exitLabel != null) {
				copy.exitLabel = new String(exitLabel);
			}
			if (topMenuItems != null) {
				// Cloning an array copies only the array: the copy gets its own slots, but both
				// arrays point to the same MenuItemDef objects, so editing an item through either
				// BrowserDef changes both.
				copy.topMenuItems = (MenuItemDef[])topMenuItems.clone();
			}
			if (bottomMenuItems != null) {
				copy.bottomMenuItems = (MenuItemDef[])bottomMenuItems.clone();
			}
			if (statusLines != null) {
				copy.statusLines = (StatusLineDef[])statusLines.clone();
			}
			if (subareas != null) {
				copy.subareas = (SubareaDef[])subareas.clone();
			}
			return copy;
		}
		catch (CloneNotSupportedException ex) {
			// Not reached in practice, since the class is Cloneable; wraps the checked exception
			// in an Error.
			throw new Error(ex.getMessage());
		}
	}
}
