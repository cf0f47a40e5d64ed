package hp.obam.browser;

import hp.obam.Printable;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NodeSymbolView extends ScrollPane
    implements ObjectListView, AdjustmentListener, DisplayListListener, DropTarget, Printable
	{

	private DisplayList displayList;
	private SelectedList selectedList;
	protected ViewPanel canvas;
	private LinkList nodeSymbolList;
	private boolean symbolsValid = true;
	private boolean nodeLabelsOn;
	private Vector objectViewListeners;
	private Vector nodeSymbolViewListeners;
	private ObjectListViewEvent objectListViewEvent = new ObjectListViewEvent(this);
	private ActionType[] actionList;
	private Hashtable selectedSymbols;
	private Object busySemaphore = new Object();

	public NodeSymbolView()
		{
		super();

		canvas = new ViewPanel();
		canvas.setView(this);

		getVScrollbarWidth();
		getHScrollbarHeight();
		Dimension dim = getViewportSize();
		canvas.setSize(dim.width, dim.height);
		this.add(canvas);

		Adjustable vtmp;
		Adjustable htmp;

		vtmp = getVAdjustable();
		htmp = getHAdjustable();

		vtmp.addAdjustmentListener(this);
		htmp.addAdjustmentListener(this);

		htmp.setUnitIncrement(20);
		vtmp.setUnitIncrement(20);

		objectViewListeners = new Vector();
		nodeSymbolViewListeners = new Vector();

		nodeSymbolList = new LinkList();

		nodeLabelsOn = true;

		// Mouse, key and focus events
		enableEvents(28);

		selectedSymbols = new Hashtable(10);

		}

	/**
	 * 
	 * Adds a ObjectListViewListener to the object
	 */
	public void addObjectListViewListener(ObjectListViewListener l)
		{
		objectViewListeners.addElement(l);
		}

	/**
	 * 
	 * Removes a ObjectListViewListener from the object
	 */
	public void removeObjectListViewListener(ObjectListViewListener l)
		{
		objectViewListeners.removeElement(l);
		}

	/**
	 * 
	 * Adds a NodeSymbolViewListener to the object
	 */
	public void addNodeSymbolViewListener(NodeSymbolViewListener l)
		{
		nodeSymbolViewListeners.addElement(l);
		}

	/**
	 * 
	 * Removes a NodeSymbolViewListener from the object
	 */
	public void removeNodeSymbolViewListener(NodeSymbolViewListener l)
		{
		nodeSymbolViewListeners.removeElement(l);
		}

	/**
	 * Notifies all NodeSymbolViewListeners of a drop.
	 */
	public void onSymbolDropped(NodeSymbolViewEvent e)
		{
		NodeSymbolViewListener[] listeners;
		synchronized (nodeSymbolViewListeners)
			{
			listeners = new NodeSymbolViewListener[nodeSymbolViewListeners.size()];
			nodeSymbolViewListeners.copyInto(listeners);
			}
		for (int i = 0; i < listeners.length; i++)
			listeners[i].symbolDropped(e);
		}

	public void adjustmentValueChanged(AdjustmentEvent arg1)
		{
		}

	/**
	 * Renders the view, rebuilds the selected symbol table
	 * and repaints the canvas, if a DisplayList is set.
	 */
	public void updateView()
		{
		synchronized (this.getTreeLock())
			{
			synchronized (this)
				{

				synchronized (busySemaphore)
					{
					if (this.getDisplayList() != null)
						{
						render();
						buildSelectedSymbolTable();
						if (getParent() != null)
							{
							invalidate();
							getParent().validate();
							}
						canvas.repaint();
						}
					}

				}
			}

		}

	/**
	 * Returns the DisplayList of this View.
	 */
	public DisplayList getDisplayList()
		{
		return displayList;
		}

	/**
	 * Use this method to set the DisplayList
	 * to this View.
	 */
	public void setDisplayList(DisplayList l)
		{
		displayList = l;
		if (l == null)
			{
			dispose();
			}
		}

	public void setSelectedList(SelectedList l)
		{
		selectedList = l;
		buildSelectedSymbolTable();
		}

	public SelectedList getSelectedList()
		{
		return selectedList;
		}

	/**
	 * 
	 * Notification event for when the SelectedList changes
	 */
	public void selectedListChanged(SelectedListEvent e)
		{

		ObjectNode[] removedObjects = e.getRemovedObjects();
		ObjectNode[] addedObjects = e.getAddedObjects();

		NodeSymbol node = null;

		synchronized (selectedSymbols)
			{

			for (int i = 0; i < removedObjects.length; i++)
				{
				node = (NodeSymbol) selectedSymbols.get(removedObjects[i]);
				if (node != null)
					{
					node.selectSymbol(false);
					node.repaint();
					selectedSymbols.remove(removedObjects[i]);
					}

				}

			for (int i = 0; i < addedObjects.length; i++)
				{
				node = lookupNodeSymbol(addedObjects[i]);
				if (node != null)
					{
					node.selectSymbol(true);
					node.repaint();
					selectedSymbols.put(addedObjects[i], node);
					}
				}

			}
		}

	/**
	 * 
	 * Notification event for when an object within the SelectedList changes
	 */
	public void selectedListObjectChanged(SelectedListEvent e)
		{
		}

	/**
	 * Marks the symbols of all selected objects as selected
	 * and records them in the selected symbol table.
	 */
	public void buildSelectedSymbolTable()
		{
		ObjectNode[] nodeList = null;
		NodeSymbol node = null;
		SelectedList selectedList = this.getSelectedList();

		if (selectedList == null || selectedList.isEmpty())
			return;
		selectedSymbols.clear();

		nodeList = selectedList.getSelectedObjects();

		for (int i = 0; i < nodeList.length; i++)
			{
			for (Enumeration en = nodeSymbolList.elements(); en.hasMoreElements();)
				{
				node = (NodeSymbol) en.nextElement();
				if (node != null)
					{
					if (node.getObjectNode() == nodeList[i])
						{
						node.selectSymbol(true);
						selectedSymbols.put(node.getObjectNode(), node);
						break;
						}
					}
				}
			}

		}

	/**
	 * Returns the ObjectNode of the NodeSymbol at the
	 * specified location, or null if there is none.
	 */
	public ObjectNode getObjectAt(int x, int y)
		{

		ObjectNode o = null;
		Component c = canvas.getComponentAt(x, y);
		if (c != null && (c instanceof NodeSymbol))
			{
			o = ((NodeSymbol) c).getObjectNode();
			}
		return o;

		}

	/**
	 * Provides an interface to get the top level Symbol object
	 * at the specified screen location
	 */
	public Symbol getSymbolAt(int x, int y)
		{
		Symbol s = null;
		Component c = canvas.getComponentAt(x, y);
		if (c != null && (c instanceof Symbol))
			{
			s = (Symbol) c;
			}
		return s;
		}

	/**
	 * This method allows the client to obtain all the
	 * ObjectNode objects that reside between the 2 user
	 * selected objects. Not supported by this view.
	 */
	public ObjectNode[] getObjectsBetween(ObjectNode start, ObjectNode end)
		{
		return null;
		}

	/**
	 * This method allows the client to obtain all the
	 * ObjectNode objects whose symbols reside within the
	 * bounding box given by the 2 points.
	 * Returns null if there are none.
	 */
	public ObjectNode[] getObjectsBetween(java.awt.Point start, java.awt.Point end)
		{

		ObjectNode[] nodes = null;
		Vector nodeV = new Vector();
		NodeSymbol ns = null;

		if (start == null || end == null)
			return nodes;

		// Order the bbox left to right.
		int minX = Math.min(start.x, end.x);
		int maxX = Math.max(start.x, end.x);
		start.x = minX; // min
		end.x = maxX; // max

		Component[] cList = canvas.getComponents();

		for (int i = 0; i < cList.length; i++)
			{
			if (cList[i].isVisible())
				{
				Point p = cList[i].getLocation();
				if (p.x >= start.x && p.y >= start.y && p.x <= end.x && p.y <= end.y)
					{
					try
						{
						ns = (NodeSymbol) cList[i];
						}
					catch (java.lang.ClassCastException ex)
						{
						ns = null;
						continue;
						}
					nodeV.addElement(ns.getObjectNode());
					}
				}
			} // end for.

		// Convert vector list into ObjectNode array.
		if (nodeV.size() > 0)
			{
			nodes = new ObjectNode[nodeV.size()];
			nodeV.copyInto(nodes);
			}

		return nodes;

		}

	/**
	 * This method allows the client to implement their
	 * render view algorithm.
	 */
	public void render()
		{
		}

	/**
	 * 
	 * Notification when the ObjectNode list changes
	 */
	public void displayListChanged(DisplayListEvent arg)
		{
		updateView();
		}

	public void scroll(int dx, int dy)
		{
		Point pt = getScrollPosition();
		setScrollPosition(pt.x + dx, pt.y + dy);
		}

	/**
	 * Drop test for a drop at a location; always fails.
	 */
	public boolean dropTest(ObjectNode[] sources, int x, int y)
		{
		return false;
		}

	/**
	 * This method handles the drop effect for
	 * unlisted source objects.
	 */
	public void drop(ObjectNode[] sources, int x, int y)
		{
		NodeSymbolViewEvent evt = new NodeSymbolViewEvent(this);
		for (int i = 0; i < sources.length; i++)
			{
			evt.addSrcKey((String) sources[i].getKey());
			}
		evt.setDestX(x);
		evt.setDestY(y);
		onSymbolDropped(evt);
		}

	/**
	 * Tests whether the sources may be dropped on the target,
	 * using the drop test filter.
	 */
	public boolean dropTest(ObjectNode[] sources, ObjectNode target)
		{
		ActionType[] actions = getDropTestFilter();
		boolean ret = true;

		if (!isTargetInSources(sources, target))
			{
			if (!ActionType.evaluate(actions, target))
				ret = false;
			}
		return ret;
		}

	/**
	 * This method handles the drop effect for
	 * GUI Tree nodes.
	 */
	public void drop(ObjectNode[] sources, ObjectNode target)
		{
		NodeSymbolViewEvent evt = new NodeSymbolViewEvent(this);
		for (int i = 0; i < sources.length; i++)
			{
			evt.addSrcKey((String) sources[i].getKey());
			}
		evt.setDestKey((String) target.getKey());
		onSymbolDropped(evt);
		}

	/**
	 * This method is provided as a service to
	 * allow name tags to be enabled for all the
	 * symbols with only one user call.
	 */
	public void setNodeLabels(boolean nodelabels)
		{

		Enumeration e = null;
		NodeSymbol t = null;

		nodeLabelsOn = nodelabels;

		for (e = nodeSymbolList.elements();
			e.hasMoreElements();
			)
			{
			t = (NodeSymbol) e.nextElement();
			t.setLabelEnabled(nodelabels);
			}

		}

	/**
	 * Returns whether name tags are enabled for the symbols.
	 */
	public boolean getNodeLabels()
		{
		return nodeLabelsOn;
		}

	/**
	 * 
	 * Use this method to allow this View to
	 * reuse all the NodeSymbols.
	 * Should be called to clear up symbol
	 * list before calling the
	 * getNodeSymbol() method
	 */
	public void resetNodeSymbolList()
		{
		nodeSymbolList.resetToHead();
		canvas.removeAll();
		}

	/**
	 * Invariant helper, to allow sub-
	 * classes to send their events to
	 * the generic listener in the
	 * container.
	 * The parameters are set to null when not used.
	 */
	public void sendUserEvent(AWTEvent evt, ObjectNode o, Point p, boolean mod)
		{
		int i = 0;
		int s = 0;

		objectListViewEvent.event = evt;
		objectListViewEvent.objectNode = o;
		objectListViewEvent.screenLocation = p;
		objectListViewEvent.isSelectable = mod;

		synchronized (objectViewListeners)
			{
			s = objectViewListeners.size();
			for (i = 0; i < s; i++)
				{
				((ObjectListViewListener) objectViewListeners.elementAt(i)).objectListViewUserEvent(objectListViewEvent);
				}
			}

		}

	/**
	 * 
	 * Forward event to the main event dispatcher
	 * unconditionally
	 */
	private void processMyEvent(AWTEvent e)
		{
		sendUserEvent(e, null, null, false);
		}

	protected void processMouseEvent(MouseEvent e)
		{

		processMyEvent(e);
		super.processMouseEvent(e);
		}

	protected void processKeyEvent(KeyEvent e)
		{
		processMyEvent(e);
		super.processKeyEvent(e);
		}

	protected void processFocusEvent(java.awt.event.FocusEvent e)
		{
		processMyEvent((AWTEvent) e);
		super.processFocusEvent(e);
		}

	/**
	 * 
	 * Returns the point that comes first in
	 * top-to-bottom, left-to-right order.
	 */
	public Point minPoint(Point src, Point dst)
		{
		Point temp = null;
		if (src.y == dst.y)
			{
			if (src.x <= dst.x)
				{
				temp = src;
				}
			else
				{
				temp = dst;
				}
			}
		else
			{
			if (src.y < dst.y)
				{
				temp = src;
				}
			else
				{
				temp = dst;
				}
			}
		return temp;
		}

	/**
	 * 
	 * Returns the point that comes last in
	 * top-to-bottom, left-to-right order.
	 */
	public Point maxPoint(Point src, Point dst)
		{
		Point temp = null;
		if (src.y == dst.y)
			{
			if (src.x > dst.x)
				{
				temp = src;
				}
			else
				{
				temp = dst;
				}
			}
		else
			{
			if (src.y > dst.y)
				{
				temp = src;
				}
			else
				{
				temp = dst;
				}
			}
		return temp;
		}

	/**
	 * 
	 * Returns the bottom-left corner of the component whose
	 * bottom edge is higher; on a tie, of the leftmost one.
	 */
	public Point minHeightLocation(Component src, Component dst)
		{

		Rectangle rect1 = src.getBounds();
		Rectangle rect2 = dst.getBounds();
		Point temp = null;

		rect1.y += rect1.height;
		rect2.y += rect2.height;

		if (rect1.y == rect2.y)
			{
			if (rect1.x <= rect2.x)
				{
				temp = new Point(rect1.x, rect1.y);
				}
			else
				{
				temp = new Point(rect2.x, rect2.y);
				}
			}
		else
			{
			if (rect1.y < rect2.y)
				{
				temp = new Point(rect1.x, rect1.y);
				}
			else
				{
				temp = new Point(rect2.x, rect2.y);
				}
			}
		return temp;
		}

	/**
	 * 
	 * Returns the bottom-left corner of the component whose
	 * bottom edge is lower; on a tie, of the rightmost one.
	 */
	public Point maxHeightLocation(Component src, Component dst)
		{

		Rectangle rect1 = src.getBounds();
		Rectangle rect2 = dst.getBounds();
		Point temp = null;

		rect1.y += rect1.height;
		rect2.y += rect2.height;

		if (rect1.y == rect2.y)
			{
			if (rect1.x >= rect2.x)
				{
				temp = new Point(rect1.x, rect1.y);
				}
			else
				{
				temp = new Point(rect2.x, rect2.y);
				}
			}
		else
			{
			if (rect1.y > rect2.y)
				{
				temp = new Point(rect1.x, rect1.y);
				}
			else
				{
				temp = new Point(rect2.x, rect2.y);
				}
			}
		return temp;
		}

	/**
	 * 
	 * A service provided to clients who desire to have a DnD test filter,
	 * set to their Controller to support the
	 * drag and drop fashion between
	 * objects. This filters should be of a
	 * permanent nature and truly set
	 * the restriction between Source Actions
	 * and Target Actions.
	 * To disable the filter after being set,
	 * please pass in a null parameter.
	 */
	public void setDropTestFilter(ActionType[] actions)
		{
		actionList = actions;
		}

	/**
	 * 
	 * Retrieve the DnD filter set to perform
	 * drag and drop tests.
	 */
	public ActionType[] getDropTestFilter()
		{
		return actionList;
		}

	/**
	 * 
	 * Finds the NodeSymbol bound to the given
	 * ObjectNode, or null if there is none.
	 */
	protected NodeSymbol lookupNodeSymbol(ObjectNode defaultValue)
		{
		NodeSymbol t = null;

		t = null;
		for (Enumeration e = nodeSymbolList.elements();
			e.hasMoreElements();
			)
			{
			t = (NodeSymbol) e.nextElement();
			if (t.getObjectNode() == defaultValue)
				break; // t is non-null value
			else
				t = null;
			}

		return t;
		}

	/**
	 * 
	 * Returns the next reusable NodeSymbol bound
	 * to the given ObjectNode, creating a new one
	 * when the list has no more symbols to reuse.
	 */
	protected NodeSymbol getNodeSymbol(ObjectNode defaultValue)
		{
		NodeSymbol t;

		t = (NodeSymbol) nodeSymbolList.nextElement();
		if (t == null)
			{
			t = new NodeSymbol(defaultValue, 0, 0);
			nodeSymbolList.insertAtTail(t);
			t.setLabelEnabled(nodeLabelsOn);
			}
		else
			{
			t.setObjectNode(defaultValue);
			t.selectSymbol(false);
			t.setLabelBboxWidth(-1);
			}
		return t;
		}

	public boolean isTargetInSources(ObjectNode[] sources, ObjectNode target)
		{
		boolean test = false;

		for (int i = 0; i < sources.length; i++)
			{
			if (sources[i] == target)
				{
				test = true;
				break;
				}
			}
		return test;
		}

	/**
	 * Service provided by root clients to define the interaction mode
	 * on their extended views
	 * Only mode 1 is supported.
	 */
	public boolean supportsInteraction(int mode)
		{
		switch (mode)
			{
			case 1 :
				return true;
			default :
				;
			}
		return false;
		}

	public void dispose()
		{
		// Remove symbols associated with
		// the DOM node
		nodeSymbolList.resetToHead();
		Symbol s = null;
		while ((s = (Symbol) nodeSymbolList.remove()) != null)
			{
			s.dispose();
			}
		selectedSymbols.clear();
		}

	public void print(PrintJob job, String label)
		{
		canvas.print(job, label);
		}

	public Object getBusySemaphore()
		{
		return busySemaphore;
		}
	}
