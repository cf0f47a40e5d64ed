/*
 * One node in a tree of UI components: a name, an int type, a ComponentDefUnion holding the
 * type-specific definition, its callbacks, and its children as nested ComponentDef entries.
 */
package hp.obam.network.AppContextUIPackage;

public final class ComponentDef implements java.io.Serializable {
	public String name;
	public int type;
	public ComponentDefUnion def;
	public CallbackDef[] callbacks;
	public ComponentDef[] children;

	public ComponentDef() {
	}

	public ComponentDef(String name, int type, ComponentDefUnion def, CallbackDef[] callbacks, ComponentDef[] children) {
		this.name = name;
		this.type = type;
		this.def = def;
		this.callbacks = callbacks;
		this.children = children;
	}
}
