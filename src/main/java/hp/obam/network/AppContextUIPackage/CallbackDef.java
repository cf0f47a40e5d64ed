/*
 * Holds one callback entry: an int id and handle, the callback and event strings, and a
 * CallbackType that gives its kind.
 */
package hp.obam.network.AppContextUIPackage;

public final class CallbackDef implements java.io.Serializable {
	public int id;
	public int handle;
	public String callback;
	public String event;
	public CallbackType type;

	public CallbackDef() {
	}

	public CallbackDef(int id, int handle, String callback, String event, CallbackType type) {
		this.id = id;
		this.handle = handle;
		this.callback = callback;
		this.event = event;
		this.type = type;
	}
}
