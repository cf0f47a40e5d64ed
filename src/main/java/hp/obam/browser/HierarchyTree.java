/*
 * Displays a hierarchy of ObjectListBase nodes as a tree widget that serves as its own content
 * provider and tree listener. The content-provider methods walk the lists: the root, first
 * children via getNextSortedList(null), and siblings via the parent's getNextSortedList(node).
 * Expanding a node subscribes this tree to that list's changes and records it in expandedNodes.
 * Lists that are mid-change are held in objectListsChanging, and bind() waits until that set is
 * empty. Selection changes go out to HierarchyViewListeners as paths, and setCurrentPath expands a
 * path's ancestors and selects its node.
 */
package hp.obam.browser;

import COM.zenvenix.ui.controls.NdLabel;
import COM.zenvenix.ui.grids.NdCellRange;
import COM.zenvenix.ui.grids.NdTree;
import COM.zenvenix.ui.grids.NdTreeContentProvider;
import COM.zenvenix.ui.grids.NdTreeEvent;
import COM.zenvenix.ui.grids.NdTreeListener;
import COM.zenvenix.ui.grids.NdTreeNodeInfo;
import COM.zenvenix.ui.util.NdImageMaker;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

public class HierarchyTree extends NdTree implements NdTreeContentProvider, NdTreeListener, HierarchyView {
	/**
	 * Serves both as the set of lists currently changing and as the monitor for wait/notify;
	 * bind() blocks while it is non-empty.
	 */
	private ObjectListsChanging objectListsChanging = new ObjectListsChanging(this);
	private Vector listeners = new Vector();
	/**
	 * Each node is stored as both key and value, and presence alone marks a node as expanded.
	 */
	private Hashtable expandedNodes = new Hashtable(20);
	private ObjectListBase rootObjectList;
	private ObjectNodePath currentPath;
	private NdLabel label;
	/**
	 * These images are static, so each new instance overwrites the images shared by all instances.
	 */
	private static Image folderImage;
	private static Image openFolderImage;
	/**
	 * When true, the next tree event is swallowed and the flag is reset.
	 */
	private boolean expansion_flag = false;

	/**
	 * Default constructor for the class.
	 */ 
    public HierarchyTree() {
		folderImage = NdImageMaker.createIcon(2, this);
		openFolderImage = NdImageMaker.createIcon(3, this); 
		this.label = new NdLabel();
		this.label.setVerticalGap(2);
		setAutoExpand(false); 
		setType(4);
		setContentProvider((NdTreeContentProvider)this);
		addTreeListener((NdTreeListener)this);
		setBlankColor(SystemColor.window);
		
    }

	public Cursor getCursor() {
		Cursor cursor = super.getCursor();
		// Falls back to the default cursor when none has been set.
		return(cursor != null) ? cursor : Cursor.getDefaultCursor();
	}

	public Dimension getPreferredSize() {
		return new Dimension(250, 400);
	}
	
	public void addHierarchyViewListener(HierarchyViewListener listener) {
		listeners.addElement(listener);
	}
	
	public void removeHierarchyViewListener(HierarchyViewListener listener) {
		listeners.removeElement(listener);
	}
	
	public Object getFirstRootNode() {
		return rootObjectList;
	}
	
	public Object getFirstChildOfNode(Object obj) {
		// Passing null asks the list for its first sorted child.
		return ((ObjectListBase)obj).getNextSortedList(null);
	}
	
	public Object getNextSiblingOfNode(Object obj) {
		ObjectNode node = (ObjectListBase)obj;
		// The root has no siblings; any other node asks its parent for the list sorted after it.
		return obj == rootObjectList ? null : 
										node.getParent().getNextSortedList(node);
	}
	
	public boolean isNodeLeaf(Object obj) {
		ObjectListBase objectList = (ObjectListBase)obj;
		if(objectList == null)
			return false;
			
		// A null node is not a leaf, and neither is an uninitialized list, so it still shows as
		// expandable and can load its contents when expanded.
		return (objectList.isInitialized() && objectList.getPrimarySize() == 0);
	}
	
	public boolean isNodeExpanded(Object obj) {
		return (obj != null) ? expandedNodes.containsKey(obj) : false;
	}
	
	public void setNodeExpanded(Object obj, boolean expanded) {
		ObjectListBase objectList = (ObjectListBase)obj;
		if(expanded) {
			objectList.addObjectListConsumerListener(this);	
			// The check is repeated inside the lock because initialization may end between the
			// first check and acquiring the lock.
			if(objectList.isInitializing()) {
				synchronized(objectListsChanging) {
					if(objectList.isInitializing()) { //double-checked for safety
						addObjectListChanging(objectList);	
					}
				}
			}
			// The listener was added first, so change events raised by this initialization reach
			// the tree.
			objectList.initializeIfNeeded();
			expandedNodes.put(obj, obj);
			makeExpandedNodeVisible(obj);
			bind();
		} else {
			expandedNodes.remove(obj);
			// Collapsing stops listening and drops the list from the changing set, so a pending
			// change cannot block bind().
			objectList.removeObjectListConsumerListener(this);
			removeObjectListChanging(objectList);
			bind();
		}
	}
	
	public Component getNodeComponent(Object obj, NdTreeNodeInfo info) {
		ObjectListBase objectList = (ObjectListBase)obj;
		// One shared label is reconfigured and returned for every node.
		label.setText(objectList.getLabel());
		Image img = objectList.getSmallImage();
		if(img == null)
			img = info.isSelected ? openFolderImage : folderImage;
		label.setImage(img);
		return label;
	}

	public void onTreeEvent(NdTreeEvent evt) {
		// Consumes exactly one event while the flag is set.
		if (expansion_flag == true) {
			expansion_flag = false;
			return;
		}
		switch(evt.getID()) {
			case 2017 :
				ObjectListBase objectList = (ObjectListBase)getSelectedNode();
				ObjectNodePath path = objectList.getPath();
				// Paths are compared by identity, and listeners hear only of a different path
				// object.
				if(path != currentPath) {
					currentPath = path;
					onHierarchyViewSelectionChanged(path);
				}
				break;
			case 2018 :
				Object node = evt.getNode();
				// only containers are expanded or collapsed
				if(!isLeaf(node)) {
					callSetNodeExpanded(node, !isNodeExpanded2(node));
				}
				break;
		}
	}
	
	protected void onHierarchyViewSelectionChanged(ObjectNodePath path) {
		HierarchyViewListener[] listenerArray;
		// Listeners are copied under the lock, so adding or removing listeners during dispatch
		// cannot disturb the loop.
		synchronized(this.listeners) {
			listenerArray = new HierarchyViewListener[listeners.size()];
			listeners.copyInto(listenerArray);
		}
		HierarchyViewEvent evt = new HierarchyViewEvent(this);
		evt.setPath(path);
		for(int i = 0; i < listenerArray.length; i++) {
			listenerArray[i].hierarchyViewSelectionChanged(evt);	
		}
	}
		
	public void setCurrentPath(ObjectNodePath path) {	
		if(currentPath == path)	
			return;	

		// The first path ever set triggers a bind before the lookup.
		if(currentPath == null)	
			bind();

		currentPath = path;
		ObjectNode node = getCurrentObjectList();
		// An unresolvable path leaves currentPath updated but selects nothing.
		if(node == null)
			return;
		ObjectListBase parent;
		if((parent = node.getParent()) != null) {
			expandPath(parent);	
		}
		selectNode(node);	
		makeSelectedNodeVisible();

		Object selected = getSelectedNode();
		if(selected != null) {
			redrawNode(selected);
		}
	}
	
	/**
	 * Recursion reaches the top ancestor first, so expansion runs from the root down; for A/B/C,
	 * expandPath(B) first expands A, then B.
	 */
	private void expandPath(ObjectListBase obj) {	
		ObjectListBase parent = obj.getParent();
		if(parent != null) {	
			expandPath(parent);	
		}

	
		if(!isNodeExpanded2(obj)) {	
			callSetNodeExpanded(obj, true);	
		}	
	}	
	
	public void setRootObjectList(ObjectListBase list) {
		this.rootObjectList = list;
		// Otherwise expansion is deferred to a one-shot listener that removes itself after the
		// first change completes.
		if(list.isInitialized()) {
			callSetNodeExpanded(this.rootObjectList, true);
		} else {
			list.addObjectListConsumerListener(new ObjectListConsumerListener() {
				public void objectListChanging(ObjectListConsumerEvent evt) {
					// HierarchyTree doesn't need to know what is happening
				}
				public void objectListChanged(ObjectListConsumerEvent evt) {
					// initialization is done:
					// 	apply the set node expanded logic then simply 
					//	remove this listener
					callSetNodeExpanded(HierarchyTree.this.rootObjectList, true);
					HierarchyTree.this.rootObjectList.removeObjectListConsumerListener(this);
				}
			});
		}
	}

	// makes the tree's callSetNodeExpanded publicly callable
	public void callSetNodeExpanded(Object obj, boolean expanded) {
		super.callSetNodeExpanded(obj, expanded);
	}
	
	public void objectListChanging(ObjectListConsumerEvent evt) {
		addObjectListChanging(evt.getObjectList());
	}
	
	public void objectListChanged(ObjectListConsumerEvent evt) {
		ObjectListBase objectList = evt.getObjectList();
		removeObjectListChanging(objectList);
		// Rebinds only when the tree is on screen and the list is expanded.
		if(isShowing()) {
			if(isNodeExpanded2(objectList)) {
				bind();
			}
		}
	}
	
	public int getRowNumber(Object node) {
		// Linear scan of body rows; returns -1 when the node has no row.
		for(int i = 0, nrows = callGetGridDimension().getBodyRows(); i < nrows; i++) {
			if(node == getNodeAtRow(i)) {
				return i;
			}	
		}
		return -1;
	}
	
	private void makeExpandedNodeVisible(Object obj) {
		if(!isShowing())
			return;
			
		NdCellRange visibleRange = getVisibleRange();
		int firstRow = visibleRange.getFirstRow();
		int lastRow = visibleRange.getLastRow();
		if(lastRow < 0 || firstRow < 0)
			return;
			
		int row = getRowNumber(obj);
		int numChildren = ((ObjectListBase)obj).getPrimarySize();
		// With row 10 and firstRow 5, 8 children exceed the 5 rows above the node, so it scrolls
		// to row 10; with 3 children it scrolls to 5 + 3 = 8.
		if(numChildren > row - firstRow) {
			setScrollRow(row);
		} else if(numChildren > 0) {
			setScrollRow(firstRow + numChildren);
		}
	}

	private void makeSelectedNodeVisible() {
		if(!isShowing())
			return;
			
		NdCellRange visibleRange = getVisibleRange();
		int firstRow = visibleRange.getFirstRow();
		int lastRow = visibleRange.getLastRow();
		int row = getSelectedRow();
		if(lastRow < 0 || firstRow < 0)
			return;
			
		if(row < firstRow) {
			setScrollRow(row);
		} else if(row > lastRow) {
			// With rows 5 to 14 visible and row 20 selected, it scrolls to 20 - 9 + 1 = 12, which
			// brings row 20 into view.
			setScrollRow(row - (lastRow - firstRow) + 1);
		} //else already visible
	}

    
    private ObjectListBase getCurrentObjectList() {	
    	ObjectListBase result = null;	
    	// A BadPathException leaves the result null.
    	try {	
    		result = (ObjectListBase)rootObjectList.getNode(currentPath);	
    	} catch(BadPathException e) {
    	}	
    	return result;
    }
    
	public void addNotify() {
		super.addNotify();
	}

    protected void processMouseEvent(MouseEvent evt) {
    	// Only button-1 clicks, presses, releases and drags reach the tree; all other mouse events
    	// are dropped.
    	if(isButton1Event(evt)) {
    		super.processMouseEvent(evt);
    	}
    }
    
    protected void processMouseMotionEvent(MouseEvent evt) {
    	if(isButton1Event(evt)) {
    		super.processMouseMotionEvent(evt);
    	}
    }
    
    private boolean isButton1Event(MouseEvent evt) {
    	int id = evt.getID();	
    	return((id == MouseEvent.MOUSE_CLICKED ||	
	    			id == MouseEvent.MOUSE_PRESSED ||	
		    		id == MouseEvent.MOUSE_RELEASED ||	
		    		id == MouseEvent.MOUSE_DRAGGED) &&	
		    		(evt.getModifiers() & MouseEvent.BUTTON1_MASK) != 0);	
    }
        
	public void bind() {
		synchronized(objectListsChanging) {
			// Interrupts are ignored and the loop rechecks, so bind() returns only after the set
			// empties; super.bind() runs while the lock is still held.
			while(!objectListsChanging.isEmpty()) {
				try {
					// wait() releases the monitor so the add and remove methods can run and
					// notify.
					objectListsChanging.wait();
				} catch(InterruptedException e) {
				}
			}
			super.bind();
		}
	}
	
	private void addObjectListChanging(ObjectListBase objectList) {
		synchronized(objectListsChanging) {
			// Duplicates are ignored, and notifyAll() wakes waiters to recheck the set.
			if(!objectListsChanging.contains(objectList)) {
				objectListsChanging.addElement(objectList);
				objectListsChanging.notifyAll();
			} 
		}
	}

	private void removeObjectListChanging(ObjectListBase objectList) {
		synchronized(objectListsChanging) {
			objectListsChanging.removeElement(objectList);
			objectListsChanging.notifyAll();
		}
	}
	
	private static class ObjectListsChanging extends Vector {
		private HierarchyTree owner;
		
		ObjectListsChanging(HierarchyTree owner) {
			this.owner = owner;
		}
	}
}
