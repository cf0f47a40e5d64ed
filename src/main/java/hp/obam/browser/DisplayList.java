/*
 * Maintains a filtered, sorted view over an ObjectListBase as an array of raw node indices, and
 * notifies DisplayListListeners when that view or its column attributes change. Change notices
 * from the list are queued in events, and a single daemon worker thread drains the queue. For each
 * event it re-runs filterAndSort for the current level, rescans for icons, then builds and sends a
 * DisplayListEvent. setObjectList must come first, since most accessors throw
 * IllegalStateException until a list is set. An optional animation timer advances icon frames and
 * queues refresh-only events that skip filtering and sorting.
 */
package hp.obam.browser;

import hp.obam.Debug;
import hp.obam.IntegerShellSort;
import hp.obam.TimerEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public
class DisplayList
    implements ObjectListConsumerListener, ObjectListManagerListener, Runnable {

    /**
     * Registered DisplayListListener objects; onListChanged copies this under its lock before
     * dispatching.
     */
    private	Vector			listeners    = new Vector ();

    /**
     * Pending ObjectListConsumerEvents, appended by any caller of objectListChanged and removed by
     * the worker in run.
     */
    private	Queue			events = new Queue();

    private	Level			level;
    private	Subarea			subarea;
    private	ObjectListBase		objectList    ;

    /**
     * Entry i holds the raw ObjectListBase index of the i-th displayed node; for example {4, 1}
     * shows raw node 4 first and raw node 1 second.
     */
    private	int			currentDisplayList[] = new int[0];
    /**
     * Cache of cloned Subarea objects keyed by name, reused when a list for the same subarea is
     * set again.
     */
    private	Hashtable		subareas = new Hashtable (10);

    /**
     * True while a worker thread is draining events; volatile so the unlocked first check in
     * objectListChanged sees the worker's reset.
     */
    private	volatile boolean	filterSortInProgress = false;
    private	TimerEvent		animationTimer ;

    // By default set to true as we need an additional test only when
    // we are absolutely sure that none of the Subarea, Level or Object
    // has an associated icon. In other words, if there is one icon
    // anywhere, we cannot say definitely that there will be no more
    // icons except when we finish scanning the list.
    boolean containsIcons = true;

    public ObjectListBase getObjectList () {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getObjectList() called before ObjectList is initialized");
        }
        return objectList;
    }

    public synchronized void setObjectList (ObjectListBase list) {

        // Detach from the previous list so its notifications stop reaching this display.
        if (objectList != null) {
            objectList.removeObjectListConsumerListener(this);
            objectList.removeObjectListManagerListener(this);
        }
        objectList = list;
        objectList.addObjectListConsumerListener(this);
        objectList.addObjectListManagerListener(this);

        // A subarea seen before is reused from the cache, so levels found later come from the same
        // cached copy rather than from the list's own subarea.
        subarea = (Subarea)subareas.get (objectList.getSubarea().getName ());
        if (subarea == null) {
            try {
                subarea = (Subarea)objectList.getSubarea().clone ();
            }
            catch (CloneNotSupportedException cnse) {
            }
            subareas.put (subarea.getName (), subarea);
        }

        String levelName = objectList.getLevel ().getName ();
        try {
            level = subarea.findLevel (levelName);
        }
        catch (LevelNotFoundException lnfe) {
            Debug.assert_ (false);
            return;
        }

        // A non-positive interval stops and discards an existing timer; otherwise the timer is
        // created if needed and given the interval.
        int interval = subarea.getAnimationInterval ();
        if (interval <= 0 && animationTimer != null) {
            animationTimer.stopEvent ();
            animationTimer = null;
        }
        else {
            this.setAnimationInterval (interval);
        }

        int size = objectList.getSize();
        // Identity mapping until the worker finishes filtering; for size 3 this is {0, 1, 2}.
        currentDisplayList = new int[size];
        for (int i = 0; i < size; i++) {
            currentDisplayList[i] = i;
        }

        // Queue a change so the worker filters and sorts for the newly found level.
        if (objectList.isInitialized ()) {
            objectListChanged (new ObjectListConsumerEvent (objectList));
        }
    }

    public void addDisplayListListener (DisplayListListener listener) {
        listeners.addElement (listener);
    }

    public void removeDisplayListListener (DisplayListListener listener) {
        listeners.removeElement (listener);
    }

    public boolean isFilterSortInProgress () {
        return filterSortInProgress;
    }

    public ObjectNode getNode (int index) {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getNode() called before ObjectList is initialized");
        }
        ObjectNode node;
        try {
            // An index outside the display array, or one the list rejects with
            // ArrayIndexOutOfBoundsException, yields null instead of an exception.
            node = objectList.getNode(currentDisplayList[index]);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            node = null;
        }
        return node;
    }

    public ObjectNode getRawNode (int index) {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getRawNode() called before ObjectList is initialized");
        }
        ObjectNode node;
        try {
            node = objectList.getNode(index);
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            node = null;
        }
        return node;
    }

    public synchronized int getNodeIndex (ObjectNode objectNode) {
        int nodeIndex = -1;

        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getNodeIndex() called before ObjectList is initialized");
        }

        // Compares by reference and returns -1 when the node is filtered out of the view; the cost
        // grows linearly with the view size.
        int size = currentDisplayList.length;

        // linear search of the list
        for (int i = 0; i < size; i++) {
            ObjectNode node = objectList.getNode(currentDisplayList[i]);
            if (node == objectNode) {
                nodeIndex = i;
                break;
            }
        }

        return nodeIndex;
    }

    public int getSize () {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getSize() called before ObjectList is initialized");
        }
        return currentDisplayList.length;
    }

    public Subarea getSubarea () {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getSubarea() called before ObjectList is initialized");
        }
        return subarea;
    }

    public Subarea findSubarea (String subareaName) throws SubareaNotFoundException {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.findSubarea() called before ObjectList is initialized");
        }
        Subarea subarea = (Subarea)subareas.get (subareaName);
        if (subarea == null) {
            throw new SubareaNotFoundException ();
        }
        return subarea;
    }

    public int[] getIndices () {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getIndices() called before ObjectList is initialized");
        }
        // Returns a copy so callers cannot alter the live mapping.
        return (int[])currentDisplayList.clone();
    }

    //
    // ObjectListConsumerListener methods
    //

    public void objectListChanging (ObjectListConsumerEvent event) {
    }

    public void objectListChanged (ObjectListConsumerEvent event) {
        // The event is appended before the flag is tested, so a worker already running can pick it
        // up. The second test under this lock lets at most one new worker start per cleared flag.
        events.append (event);
        if (!filterSortInProgress) {
            synchronized (this) {
                if (!filterSortInProgress) {
                    filterSortInProgress = true;
                    Thread thread = new Thread (this, "DisplayList Thread");
                    thread.setDaemon (true);
                    thread.start ();
                }
            }
        }
    }

    //
    // ObjectListManagerListener methods
    //

    public void objectListInitializing (ObjectListManagerEvent event) {
    }

    public void objectListInitialized (ObjectListManagerEvent event) {
    }

    public void objectListLevelChanged (ObjectListManagerEvent event) {
        try {
            // The new level is looked up by name in the cached subarea; if it is missing, the
            // assertion fires and the previous level stays in effect.
            level = subarea.findLevel (event.getLevelName ());
        }
        catch (LevelNotFoundException lnfe) {
            Debug.assert_ (false);
            return;
        }

        if (objectList.isInitialized ()) {
            objectListChanged (new ObjectListConsumerEvent (objectList));
        }
    }

    public void objectListSelect (ObjectListManagerEvent event) {
    }

    //
    // Runnable Methods
    //

    public void run () {
        while (true) {
            // under the queue's lock, so an append either is seen here or sees the flag cleared
            synchronized (events) {
                if (!events.hasMoreElements ()) {
                    filterSortInProgress = false;
                    break;
                }
            }
            // The element seen at the check is removed outside the lock; the worker is the one
            // taking entries from this queue.
            ObjectListConsumerEvent event = (ObjectListConsumerEvent)events.remove ();
            // type 4 is a refresh that does not re-filter or re-sort
            if (event.getType() != 4) {
                synchronized (this) {
                    // Replaced under this lock so getNodeIndex and sortIndices never see a
                    // half-built array; a null result falls back to the identity mapping.
                    currentDisplayList = objectList.filterAndSort (level);
                    if (currentDisplayList == null) {
                        int size = objectList.getSize();
                        currentDisplayList = new int[size];
                        for (int i = 0; i < size; i++) {
                            currentDisplayList[i] = i;
                        }
                    }
                }
                // Runs after every re-filter so getContainsIcons reflects the new view; refresh
                // events skip both steps.
                setContainsIcons();
            }
            deliverEvent (event.getType());
        }
    }

    public Attribute[] getAttributes()
    {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getAttributes() called before ObjectList is initialized");
        }

        Level level = getLevel();

        Attribute[] attrs = null;
        if (level != null) {
            // Callers get copies, so editing the result does not touch the level's attributes
            // until setAttributes is called.
            attrs = cloneAttributes(level.getAttributes());
        }

        return attrs;
    }

    public static Attribute[] cloneAttributes(Attribute[] src)
    {
        Attribute[] dst = null;

        try {

            // A null source gives null. If a clone fails, the array is returned with the remaining
            // slots left null.
            if (src != null)
            {
                dst = new Attribute[src.length];
                for (int i = 0; i < src.length; i++)
                {
                    dst[i] = (Attribute)src[i].clone();
                }
            }
        }
        catch (CloneNotSupportedException cnse) {
        }

        return dst;
    }

    public synchronized void setAttributesWidths(Attribute[] attrs,
                                                 int column) {
        Level level = getLevel();
        if (level != null) {
            level.setAttributes(attrs);
            // Sends an ATTR_WIDTHS_CHANGED event carrying the column; no re-filtering is queued.
            DisplayListEvent event = new DisplayListEvent(this, column);
            event.setAttributes(attrs);
            onListChanged(event);
        }
    }

    public synchronized void setAttributes(
        Attribute[] attrs, boolean isPartial) {

        Level level = getLevel();
        if (level != null) {
            level.setAttributes(attrs);
            DisplayListEvent event = new DisplayListEvent(this);
            event.setAttributes(attrs);
            onListChanged(event);
            // For a partial change on an initialized list, a consumer event is also queued so the
            // worker rebuilds the view.
            if (isPartial && objectList.isInitialized()) {
                objectListChanged(new ObjectListConsumerEvent (this));
            }
        }

    }

    public synchronized int[] sortIndices(int[] rawIndices) {

        if (objectList == null) {
            throw new IllegalStateException
                ("DisplayList.sortIndices() called before ObjectList is initialized");
        }
        int[] sortIndices = null;
        int[] indexOfIndices = null;
        int[] sortedIndices = null;

        // Arrays of length 0 or 1 are returned as given, as the same array.
        if (rawIndices.length > 1) {
            indexOfIndices = new int[rawIndices.length];
            for (int i = 0; i < rawIndices.length; i++) {
                int j = 0;
                // Finds the display position of each raw index. A raw index not in the view is
                // treated as position 0 and so maps to the first displayed node.
                for (int k = currentDisplayList.length;(j < k) && (rawIndices[i] != currentDisplayList[j]); j++);
                if (j < currentDisplayList.length) {
                    indexOfIndices[i] = j;
                }
                else {
                    indexOfIndices[i] = 0;
                }
            }

            // The sorted positions are mapped back to raw indices. With view {5, 2, 7} and raw {7,
            // 5}, positions {2, 0} sort to {0, 2}, giving {5, 7}.
            sortIndices = new IntegerShellSort ().sort (indexOfIndices);
            sortedIndices = new int[sortIndices.length];
            for (int i = 0; i < sortIndices.length; i++) {
                sortedIndices[i] = currentDisplayList[sortIndices[i]];
            }
        }
        else {
            sortedIndices = rawIndices;
        }

        return sortedIndices;
    }

    public Level getLevel()
    {
        if (objectList == null) {
            throw new IllegalStateException ("DisplayList.getLevel() called before ObjectList is initialized");
        }
        return level;
    }

    public void fireListChanged()
    {
        onListChanged(new DisplayListEvent(this));
    }

    public int getAnimationInterval () {
        return (int)animationTimer.getInterval ();
    }

    public void setAnimationInterval (int millis) {
        if (animationTimer == null) {
            // Created once; later calls only change the interval. Each tick reads the level and
            // subarea fields as they are then, so it follows later setObjectList or level changes.
            ActionListener iconAnimator = new ActionListener () {
                public void actionPerformed (ActionEvent ae) {
                    if (level != null) {
                        Icon.incrementIndex (level.getIcons ());
                    }
                    if (subarea != null) {
                        Icon.incrementIndex (subarea.getIcons ());
                    }
                    if (level != null || subarea != null) {
                        // Queues a type 4 event so listeners repaint with the next icon frames
                        // without re-sorting.
                        fireObjectListRefreshNoSort ();
                    }
                }
            };
            animationTimer = new TimerEvent ("IconAnimator", iconAnimator, "");
        }
        animationTimer.setInterval (millis);
    }

    private void deliverEvent (int eventType) {
        DisplayListEvent event;

        // Consumer event types 0, 1 and 2 become ADD, REMOVE and MODIFY events with no change
        // list. Types 3 and 4 become a refresh carrying fresh attribute copies.
        switch (eventType) {
        case 0	: event = new DisplayListEvent (this, DisplayListEvent.	       ADD, null); break;
        case 1	: event = new DisplayListEvent (this, DisplayListEvent.       REMOVE, null); break;
        case 2	: event = new DisplayListEvent (this, DisplayListEvent.	    MODIFY, null); break;
        case 3	: //Fallthrough
            case 4		:
            event = new DisplayListEvent (this);
            event.setAttributes(getAttributes());
            break;

        default					: event = new DisplayListEvent (this); break;
        }


        onListChanged(event);
    }

    private void onListChanged(DisplayListEvent event)
    {
        DisplayListListener[] displayListListener;

        // Listeners are copied under the lock, so one that adds or removes listeners during
        // dispatch does not affect this round. They are called outside the lock, on the caller's
        // thread, which is the worker for queued events.
        synchronized (listeners)
        {
            displayListListener = new DisplayListListener[listeners.size()];
            listeners.copyInto(displayListListener);
        }

        for (int i = 0; i < displayListListener.length; i++)
        {
            displayListListener[i].displayListChanged(event);
        }
    }

    private void fireObjectListRefreshNoSort () {
        ObjectListConsumerEvent event = new ObjectListConsumerEvent (this);
        // Type 4 tells run to skip filterAndSort and the icon scan.
        event.setType (4);
        objectListChanged (event);
    }

    private void setContainsIcons() {
        // Starts false and becomes true at the first displayed node with an image. Nodes that
        // getNode returns as null are skipped, so an empty view leaves it false.
        containsIcons = false;
        for (int i = 0; i < currentDisplayList.length; i++) {
            ObjectNode node;
            if ((node = getNode(i)) != null) {
                if (node.containsImage()) {
                    containsIcons = true;
                    break;
                }
            }
        }
    }

    public boolean getContainsIcons() {
        return containsIcons;
    }
}
