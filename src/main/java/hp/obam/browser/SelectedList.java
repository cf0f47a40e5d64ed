package hp.obam.browser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SelectedList implements ObjectListConsumerListener {

	private Hashtable selectedObjects;
	private Vector listeners;
	private Vector addedObjects;
	private Vector removedObjects;
	private boolean queuingEvents;
	private ObjectNode anchor;

	/**
	 * Constructor
	 */
	public SelectedList() {
		selectedObjects	= new Hashtable(10);
		listeners				= new Vector();
		addedObjects		= new Vector();
		removedObjects	= new Vector();
		queuingEvents		= false;

		/*
		 * NO event firing's necessary
		 */
	}
	
	/**
	 * Add the specified ObjectNode to the list, and fire selected list changed
	 * event
	 * 
	 * @param obj the object to be added to the list
	 */
	public void add(ObjectNode obj) {
		selectedObjects.put(obj.getKey(), obj);

		addedObjects.addElement(obj);
		if (selectedObjects.size() == 1) {
			anchor = obj;
		}

		if (queuingEvents == false)
			onSelectedListChanged();
	}
	
	/**
	 * Remove the specified ObjectNode from the list, and fire selected list
	 * changed event
	 * 
	 * @param obj the object to be removed from the list
	 */
	private void remove(ObjectNode obj) {
		selectedObjects.remove(obj.getKey());

		removedObjects.addElement(obj);

		if (queuingEvents == false)
			onSelectedListChanged();
	}
	
	/**
	 * Toggle the specified ObjectNode, and fire selected list changed event
	 * 
	 * @param obj the object to be toggled
	 */
	public void toggle(ObjectNode obj) {
		if (isSelected(obj)) {
			remove(obj);
		} else {
			add(obj);
		}
		anchor = obj;
	}
	
	/**
	 * Clear the list, and fire selected list changed event
	 */
	public void clear() {

		//Notify about removed objects
		if (selectedObjects.isEmpty() != true) {

			Enumeration cur = selectedObjects.elements();
			while (cur.hasMoreElements()) {
				removedObjects.addElement(cur.nextElement());
			}

			selectedObjects.clear();
			anchor = null;

			if (queuingEvents == false)
				onSelectedListChanged();
		}

	}
	
	/**
	 * Return true if the specified object is in the list, or return false
	 * otherwise
	 * 
	 * @param obj the object to be checked
	 */
	public boolean isSelected(ObjectNode obj) {
		return selectedObjects.containsKey(obj.getKey());
	}
	
	/**
	 * Get the number of selected items
	 */
	public int getCount() {
		return selectedObjects.size();
	}
	
	/**
	 * Check if there's no selected item
	 */
	public boolean isEmpty() {
		return selectedObjects.isEmpty();
	}
	
	/**
	 * Return the selected objects
	 */
	public ObjectNode[] getSelectedObjects() {
		ObjectNode[] nodes;
		synchronized (selectedObjects) {
			int			i	= 0;
			nodes			= new ObjectNode[selectedObjects.size()];
			Enumeration	cur	= selectedObjects.elements();
			while (cur.hasMoreElements()) {
				nodes[i++] = (ObjectNode) cur.nextElement();
			}
		}
		return nodes;
	}
	
	/**
	 * Return ths indices of the selected objects
	 */
	public int[] getSelectedIndices() {
		ObjectNode node;
		int[] nodes;
		synchronized (selectedObjects) {
			int			i	= 0;
			nodes			= new int[selectedObjects.size()];
			Enumeration	cur	= selectedObjects.elements();
			while (cur.hasMoreElements()) {
				node = (ObjectNode) cur.nextElement();
				nodes[i++] = node.getRawIndex();
			}
		}
		return nodes;
	}
	
	/**
	 * Set the flag of queuingEvents
	 * 
	 * @param flag the flag to be set for queuing events
	 */
	public void setQueuingEvents(boolean flag) {
		queuingEvents = flag;
		if (queuingEvents == false && ((addedObjects.size() != 0)||(removedObjects.size() !=0)) )
			onSelectedListChanged();
	}

	public ObjectNode getAnchor() {
		return anchor;
	}

	/**
	 * Add the listener
	 * 
	 * @param l the listener to be added
	 */
	public void addSelectedListListener(SelectedListListener l) {
		listeners.addElement(l);
	}
	
	/**
	 * Remove the listener
	 * 
	 * @param l the listener to be removed
	 */
	public void removeSelectedListListener(SelectedListListener l) {
		listeners.removeElement(l);
	}
	
	/**
	 * Fire a event for list changed
	 */
	protected void onSelectedListChanged() {
		SelectedListListener[] l;
		synchronized (listeners) {
			l = new SelectedListListener[listeners.size()];
			listeners.copyInto(l);
		}
		SelectedListEvent evt = new SelectedListEvent(this);

		ObjectNode[] added;
		synchronized (addedObjects) {
			added = new ObjectNode[addedObjects.size()];
			addedObjects.copyInto(added);
			addedObjects.removeAllElements();
		}

		ObjectNode[] removed;
		synchronized (removedObjects) {
			removed = new ObjectNode[removedObjects.size()];
			removedObjects.copyInto(removed);
			removedObjects.removeAllElements();
		}

		evt.setAddedObjects(added);
		evt.setRemovedObjects(removed);
		for (int i = 0; i < l.length; i++) {
			l[i].selectedListChanged(evt);
		}
	}

	protected void onSelectedListObjectChanged() {
		SelectedListListener[] l;
		synchronized (listeners) {
			l = new SelectedListListener[listeners.size()];
			listeners.copyInto(l);
		}
		SelectedListEvent evt = new SelectedListEvent(this);
		for (int i = 0; i < l.length; i++) {
			l[i].selectedListObjectChanged(evt);
		}
	}

	/*
	 * ************************************************************************
	 * interface ObjectListConsumerListener ************************************
	 * ************************************************************************
	 */

	public void objectListChanging(ObjectListConsumerEvent evt) {
		//do nothing
	}

	public void objectListChanged(ObjectListConsumerEvent e) {

		ObjectListBase objectList = e.getObjectList();
		ObjectNode curr;
		Object key;
		int objCount	= selectedObjects.size();
		if (objCount == 0)
			return;
		
		Object[]		objArr	= new Object[objCount];
		int				i		= 0;

		// reindex selected list
		for (Enumeration e1 = selectedObjects.keys(); e1.hasMoreElements();) {
			objArr[i++] = e1.nextElement();
		}
		key = anchor.getKey();

		setQueuingEvents(true);
		for (i = 0; i < objCount; i++) {
			try {
				curr = objectList.getNodeByKey(objArr[i]);
				selectedObjects.put(curr.getKey(), curr);
			} catch (BadPathException ex) {
				remove((ObjectNode) selectedObjects.get(objArr[i]));
			}
		}

		try {
			anchor = objectList.getNodeByKey(key);
		} catch (BadPathException ex) {
			Enumeration e2 = selectedObjects.elements();
			if (e2.hasMoreElements()) {
				anchor = (ObjectNode) e2.nextElement();
			} else {
				anchor = null;
			}
		}
		setQueuingEvents(false);
		onSelectedListObjectChanged();
	}

}
