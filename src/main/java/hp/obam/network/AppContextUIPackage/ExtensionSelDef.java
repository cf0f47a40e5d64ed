/*
 * Extension selection settings: the shared SelCoreDef core, a typeStr string and an array of
 * ExtensionPropertyDef entries, all set directly or through the constructor.
 */
package hp.obam.network.AppContextUIPackage;

public final class ExtensionSelDef implements java.io.Serializable {
	public SelCoreDef core;
	public String typeStr;
	public ExtensionPropertyDef[] properties;

	public ExtensionSelDef() {
	}

	public ExtensionSelDef(SelCoreDef core, String typeStr, ExtensionPropertyDef[] properties) {
		this.core = core;
		this.typeStr = typeStr;
		this.properties = properties;
	}
}
