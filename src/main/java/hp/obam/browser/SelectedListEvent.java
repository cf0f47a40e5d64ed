/*
 * Carries, from a SelectedList source, the arrays of nodes added to and removed from it; both stay
 * null until their setters are called.
 */
package hp.obam.browser;

import java.util.EventObject;

public class SelectedListEvent extends EventObject {

	private ObjectNode[] addedObjects;
	private ObjectNode[] removedObjects;

	public SelectedListEvent(SelectedList list) {
		super(list);
	}

	public void setAddedObjects(ObjectNode[] objects) {
		addedObjects = objects;
	}

	public ObjectNode[] getAddedObjects() {
		return addedObjects;
	}

	public void setRemovedObjects(ObjectNode[] objects) {
		removedObjects = objects;
	}

	public ObjectNode[] getRemovedObjects() {
		return removedObjects;
	}

}
