/*
 * Maps integer handles to objects in a growable array and reuses released handles before issuing
 * new ones. register takes a handle from getHandle, which pops the free stack or else advances
 * nextHandle, and unregister and unregisterGroup push emptied slots back through freeHandle. Every
 * public method is synchronized on the registry, so the table, the free stack and its top index
 * are shared state guarded by that one lock.
 */
package hp.obam;

public class ComponentRegistry {

	private final static int DEFAULT_TABLE_SIZE = 50;
	private final static int DEFAULT_TABLE_INCREMENT = 50;

	private Object[] itsComponents;
	private int nextHandle;

	private int[] freeHandles;
	/**
	 * Top index of the free-handle stack in freeHandles; -1 means the stack is empty.
	 */
	private int indexOfLastFreeHandle = -1;

	public ComponentRegistry() {
		this(DEFAULT_TABLE_SIZE);
	}

	public ComponentRegistry(int theTableSize) {
		itsComponents = new Object[theTableSize];
	}

	/**
	 * Register a component.
	 * @return the component's handle.
	 */
	public synchronized int register(Object theComponent) {
		int handle = getHandle();

		itsComponents[handle] = theComponent;
		return(handle);
	}

	/**
	 * Register a component into the given handle.
	 */
	public synchronized void register(Object theComponent, int theHandle) {
		// Grows the table so the given handle is in range before the slot is overwritten.
		ensureCapacity(theHandle);

		itsComponents[theHandle] = theComponent;
	}

	/**
	 * Unregister a component.
	 */
	public synchronized void unregister(int theHandle) {
		// Only a filled slot is pushed to the free stack, so unregistering the same handle twice
		// does not list it twice.
		if (itsComponents[theHandle] != null) {
			itsComponents[theHandle] = null;
			freeHandle(theHandle);
		}
	}

	/**
	 * Unregister a group's components.
	 * Go through the registered components and null out the ones
	 * that belong to the group.
	 */
	public synchronized void unregisterGroup (Object theGroup,
					ComponentRegistryOrganizer theOrganizer) {

		int compCount = itsComponents.length;

		for (int i = 0; i < compCount; i++) {
			// The organizer decides group membership, and every slot of the table is scanned, not
			// only those below nextHandle.
			if (itsComponents[i] != null
			&&  theOrganizer.isInGroup (itsComponents[i], theGroup)) {
				itsComponents[i] = null;
				freeHandle(i);
			}
		}
	}

	/**
	 * Get a component given its handle.
	 */
	public synchronized Object lookup(int theHandle) {
		Object ret;

		// A handle beyond the table, or a negative one, yields null instead of an exception.
		try {
			ret = itsComponents[theHandle];
		} catch (ArrayIndexOutOfBoundsException e) {
			ret = null;
		}
		return(ret);
	}

	public synchronized String toString() {
		StringBuffer sb = new StringBuffer();
		int i;

		sb.append("{");
		for (i = 0; i < itsComponents.length; i++) {
			if (itsComponents[i] != null) {
				sb.append(i + "=" + itsComponents[i]);
				if (i < nextHandle - 1)
					sb.append(", ");
			}
		}
		sb.append("}");
		return(sb.toString());
	}

	public synchronized String infoToString() {
		StringBuffer sb = new StringBuffer();
		int i;

		sb.append("free list = ");
		if (freeHandles != null) {
			sb.append("{");
			for (i = 0; i <= indexOfLastFreeHandle; i++) {
				sb.append(freeHandles[i]);
				if (i < indexOfLastFreeHandle)
					sb.append(", ");
			}
			sb.append("}");
		} else
			sb.append("null");

		return(sb.toString());
	}


	private int getHandle() {
		// Freed handles are reused last-in first-out before nextHandle advances.
		int ret;

		// If we don't have any free handles
		if (indexOfLastFreeHandle < 0) {
			// Example: with no free handles and nextHandle at 50 on a 50-slot table, the handle is
			// 50 and ensureCapacity grows the table to 100 slots.
			ret = nextHandle++;

			ensureCapacity(ret);
		}
		else
			ret = freeHandles[indexOfLastFreeHandle--];

		return(ret);
	}

	private void ensureCapacity(int theHandle) {
		// Does the table need to be expanded.  Do so in chunks.
		if (theHandle + 1 > itsComponents.length) {
			// The new size is theHandle + 50, so even a handle far past the end fits in one step.
			Object[] oldArray = itsComponents;
			itsComponents = new Object[theHandle + DEFAULT_TABLE_INCREMENT];
			System.arraycopy(oldArray, 0, itsComponents, 0, oldArray.length);
		}
	}

	private void freeHandle(int theHandle) {
		// freeHandles is created on first use with 50 entries; when full it is regrown to the new
		// top index + 50 (for example, 100 for index 50), and the old entries are copied over.
		indexOfLastFreeHandle++;

		try {
			freeHandles[indexOfLastFreeHandle] = theHandle;
		} catch (NullPointerException e) {
			freeHandles = new int[DEFAULT_TABLE_SIZE];
			freeHandles[indexOfLastFreeHandle] = theHandle;
		} catch (ArrayIndexOutOfBoundsException e1) {
			int[] oldArray = freeHandles;
			freeHandles = new int[indexOfLastFreeHandle + DEFAULT_TABLE_INCREMENT];
			System.arraycopy(oldArray, 0, freeHandles, 0, oldArray.length);
			freeHandles[indexOfLastFreeHandle] = theHandle;
		}
	}
}
