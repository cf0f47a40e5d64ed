/*
 * Pairs two tree listeners so that one reference passes each tree event to both, first and then
 * second. combine returns the other argument when either one is null, so a node never wraps a
 * null.
 */
package COM.zenvenix.ui.grids;

public class TreeListenerMulticaster implements NdTreeListener {

	private NdTreeListener first;
	private NdTreeListener second;

	private TreeListenerMulticaster(NdTreeListener first, NdTreeListener second) {
		this.first = first;
		this.second = second;
	}

	public static NdTreeListener combine(NdTreeListener first, NdTreeListener second) {
		if (first == null) {
			return second;
		} else if (second == null) {
			return first;
		} else {
			return new TreeListenerMulticaster(first, second);
		}
	}

	public void onTreeEvent(NdTreeEvent nativeEvent) {
		first.onTreeEvent(nativeEvent);
		second.onTreeEvent(nativeEvent);
	}
}
