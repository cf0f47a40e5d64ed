/*
 * A named property whose value is an array of byte arrays, stored as given with no copying or
 * checks.
 */
package hp.obam.network.AppContextUIPackage;

public final class ExtensionPropertyDef implements java.io.Serializable {
	public String name;
	public byte[][] value;

	public ExtensionPropertyDef() {
	}

	public ExtensionPropertyDef(String name, byte[][] value) {
		this.name = name;
		this.value = value;
	}
}
