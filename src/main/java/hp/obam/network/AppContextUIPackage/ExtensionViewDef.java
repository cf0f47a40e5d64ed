/*
 * Describes an extension view: label, mnemonic and objectListViewName strings, extension
 * properties and menu items. The constructor stores the arrays as references and does not copy
 * them.
 */
package hp.obam.network.AppContextUIPackage;

public final class ExtensionViewDef implements java.io.Serializable {
	public String label;
	public String mnemonic;
	public String objectListViewName;
	public ExtensionPropertyDef[] extensionProperties;
	public MenuItemDef[] menuItems;

	public ExtensionViewDef() {
	}

	public ExtensionViewDef(String label, String mnemonic, String objectListViewName, ExtensionPropertyDef[] extensionProperties, MenuItemDef[] menuItems) {
		this.label = label;
		this.mnemonic = mnemonic;
		this.objectListViewName = objectListViewName;
		this.extensionProperties = extensionProperties;
		this.menuItems = menuItems;
	}
}
