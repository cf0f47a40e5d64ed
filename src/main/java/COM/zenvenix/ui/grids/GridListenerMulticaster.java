/*
 * Chains grid listeners into a binary tree of pairs, so one reference can pass an event to many
 * listeners. combine creates a node only when both sides are non-null. pruneListenerOf rebuilds
 * the tree without a listener matched by identity and returns the same object when nothing was
 * removed. onGridEvent notifies the first side before the second, recursing through nested nodes.
 */
package COM.zenvenix.ui.grids;

public class GridListenerMulticaster implements NdGridListener {

	private NdGridListener first;
	private NdGridListener second;

	private GridListenerMulticaster(NdGridListener first, NdGridListener second) {
		this.first = first;
		this.second = second;
	}


	public static NdGridListener combine(NdGridListener first, NdGridListener second) {
		if (first == null) {
			return second;
		} else if (second == null) {
			return first;
		} else {
			return new GridListenerMulticaster(first, second);
		}
	}

	/**
	 * A direct child match returns its sibling at once, without searching that sibling, so only
	 * the shallowest occurrence is removed.
	 */
	private NdGridListener withoutListener(NdGridListener listener) {
		if (listener == first) {
			return second;
		} else if (listener == second) {
			return first;
		}

		NdGridListener newFirst = pruneListener(first, listener);
		NdGridListener newSecond = pruneListener(second, listener);
		if (newFirst == first && newSecond == second) {
			return this;
		} else {
			// combine collapses a side pruned to null, so removing one of two listeners leaves the
			// remaining bare listener rather than a node.
			return combine(newFirst, newSecond);
		}
	}

	protected static NdGridListener pruneListener(NdGridListener currentListener, NdGridListener prunedListener) {
		if (currentListener == prunedListener) {
			return null;
		} else if (currentListener == null) {
			return null;
		} else if (currentListener instanceof GridListenerMulticaster) {
			GridListenerMulticaster complexListener = (GridListenerMulticaster)currentListener;
			return complexListener.withoutListener(prunedListener);
		} else {
			return currentListener;
		}
	}

	public static NdGridListener pruneListenerOf(NdGridListener container, NdGridListener prunedListener) {
		return pruneListener(container, prunedListener);
	}

	@Override
	public void onGridEvent(NdGridEvent event) {
		first.onGridEvent(event);
		second.onGridEvent(event);
	}


}
