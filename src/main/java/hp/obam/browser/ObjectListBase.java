/*
 * Abstract base for a node that holds a list of child object nodes. Subclasses supply the list's
 * size, its nodes by index and its nodes by key. This class resolves paths over those lists, keeps
 * primary and secondary child lists under a per-instance lock, and picks icons, overlays, colors
 * and meters by checking the Level first and the Subarea second. It starts initialization on a
 * background thread and reports progress through three kinds of listener: many consumers, many
 * managers and at most one producer. Every dispatch copies the listener Vector under its monitor
 * and then calls the listeners from that copy.
 */
package hp.obam.browser;

import hp.obam.ImageManager;
import hp.obam.NSVector;
import hp.obam.ShellSort;
import hp.obam.SortComparator;
import hp.obam.UserAdjustable;

import java.awt.Color;
import java.awt.Image;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.Vector;

public abstract class ObjectListBase extends ObjectNode {
	/**
	 * Refresh bits that doInitialize ORs onto UILIB_REFRESH. For example, a forced periodic
	 * refresh gives 0x02 | 0x40 = 0x42.
	 */
	private static final int USER_REFRESH = 0x01;
	private static final int FORCE_REFRESH = 0x02;
	private static final int PERIODIC_REFRESH = 0x40;

	/**
	 * UILIB_REFRESH is 0, so it adds no bits and serves only as the starting value of the flags.
	 */
	public static final int UILIB_REFRESH = 0;
	public static final int UILIB_NOREFRESH = 1;

	/**
	 * Filled in the first time getPath is called and returned unchanged from then on.
	 */
	private ObjectNodePath path;
	/**
	 * Guarded by lock, and is the source that getNameSortedList copies from.
	 */
	private NSVector primaries;
	/**
	 * The array is replaced rather than resized on add, clear and prune, all under lock, so a
	 * reference read earlier keeps its old contents.
	 */
	private ObjectListBase[] secondaries;

	private Vector consumerListeners;
	/**
	 * Package-visible, and also the monitor the initialization thread holds for its whole run.
	 */
	Vector managerListeners;
	private ObjectListProducerListener producerListener;

	boolean initialized;
	private boolean eventQueueing = false;
	/**
	 * Makes addObjectListProducerListener refuse a second producer.
	 */
	private int numProducerListeners;

	private Level level;
	private Subarea subarea;

	private ImageManager imageManager;

	/**
	 * Cache built lazily by getNameSortedList; it is only rebuilt after it is set back to null
	 * through setNameSortedList.
	 */
	private ObjectNode[] nameSortedList;

	protected Object populatingList;
	/**
	 * Monitor for primaries, secondaries, the name-sorted cache and the getNodeIndex scan.
	 */
	protected Boolean lock;

	/**
	 * The parent is null for a root list. When imageManager is null, getMeterImage returns null.
	 */
	public ObjectListBase(ObjectListBase parent, ImageManager imageManager) {
		super(parent);

		primaries = new NSVector();
		secondaries = new ObjectListBase[0];
		managerListeners = new Vector();
		consumerListeners = new Vector();

		producerListener = null;

		subarea = null;
		level = null;

		populatingList = new Object();

		this.imageManager = imageManager;

		this.initialized = false;
		this.numProducerListeners = 0;

		// A new Boolean object gives each list its own monitor; the shared Boolean.FALSE constant
		// would make every list lock on the same object.
		lock = new Boolean(false);
	}

	public ObjectListBase() {
		this(null, null);
	}

	// /**
	// * Add listener for Consumers of this object: Component.
	// *
	// * Any Component which wants to display the object list should register
	// itself as a
	// * consumer listener, so it can be updated when the list changes. Specific
	// methods allow
	// * changes to be clearly indentified (add, remove, modify)
	// */
	public void addObjectListConsumerListener(ObjectListConsumerListener listener) {

		// Vector.addElement does not check for duplicates, so a listener added twice is notified
		// twice.
		consumerListeners.addElement(listener);
	}

	// /**
	// * Remove Consumer listener.
	// */
	public void removeObjectListConsumerListener(ObjectListConsumerListener listener) {
		consumerListeners.removeElement(listener);
	}

	// /**
	// * Add listener for Manager of this object: Application.
	// *
	// * An object may have other setting or information that do not actually
	// exist as
	// * components in the model: Level, initializing state, refresh state, etc.
	// These
	// * are handled by a methods in a separate interface, available to the
	// manager, (not the
	// * consumer).
	// */
	public void addObjectListManagerListener(ObjectListManagerListener listener) {
		managerListeners.addElement(listener);
	}

	// /**
	// * Remove Manager listener.
	// */
	public void removeObjectListManagerListener(ObjectListManagerListener listener) {
		managerListeners.removeElement(listener);
	}

	// /**
	// * Add Producer listener.
	// */
	public void addObjectListProducerListener(ObjectListProducerListener listener)
			throws TooManyListenersException {
		// The check and the update run together under this object's monitor, so two concurrent
		// registrations cannot both see zero.
		synchronized (this) {
			if (numProducerListeners > 0) {
				throw new TooManyListenersException();
			} else {
				numProducerListeners++;
				producerListener = listener;
			}
		}
	}

	// /**
	// * Remove Producer listener.
	// */
	public void removeObjectListProducerListener(ObjectListProducerListener listener) {
		synchronized (this) {
		}
	}

	public abstract boolean isEmpty();

	public abstract int getSize();

	public abstract ObjectNode getNode(int index);

	/**
	 * Starts at this list for a relative path and at the root otherwise. A parent element moves up
	 * one level, a current element is skipped, and any other element is looked up with
	 * getNodeByKey on the node reached so far. For example, the path ".., x" on list L yields L's
	 * parent P, then P.getNodeByKey(x). A secondary path then takes a final step through
	 * getSecondary, which may query the producer.
	 */
	public synchronized ObjectNode getNode(ObjectNodePath path) throws BadPathException {
		ObjectNode node;
		Object[] pathIds;
		int i, pathLen;

		if (path.isRelative()) {
			node = this;
		} else {
			node = getRootObjectList();
		}

		pathIds = path.getElements();
		pathLen = pathIds.length;

		for (i = 0; i < pathLen; i++) {
			// Marker elements are matched by identity, not by equals.
			if (pathIds[i] == ObjectNodePath.getParentElement()) {
				node = node.getParent();
				if (node == null) {
					throw new BadPathException();
				}
			} else if (pathIds[i] == ObjectNodePath.getCurrentElement()) {
				continue;
			} else {
				ObjectListBase list;
				try {
					// A key element after a node that is not a list means the path runs past a
					// leaf, and this becomes a BadPathException.
					list = (ObjectListBase) node;
				} catch (ClassCastException e) {
					throw new BadPathException();
				}
				node = list.getNodeByKey(pathIds[i]);
			}
		}

		if (path.isSecondary()) {
			try {
				node = ((ObjectListBase) node).getSecondary(path.getSecondaryName());
			} catch (ClassCastException e) {
				throw new BadPathException();
			} catch (LevelNotFoundException e) {
				throw new BadPathException();
			}
		}

		return node;
	}

	public abstract ObjectNode getNodeByKey(Object key) throws BadPathException;

	// /**
	// * Get index of node, if it is in this list. Returns -1 if node's parent
	// is not this list.
	// */
	public int getNodeIndex(ObjectNode node) {
		int index;
		ObjectNode kid;
		int kids;

		kids = getSize();

		if (node.getParent() != this) {
			return -1;
		} else {
			synchronized (lock) {
				// Linear scan by identity; this costs O(size) per call.
				for (index = 0; index < kids; index++) {
					kid = getNode(index);
					if (kid == node) {
						return index;
					}
				}
			}
		}

		return -1;
	}

	/**
	 * A root list describes itself by its subarea's label, so a subarea must be set before
	 * getLabel is called on a root.
	 */
	public String getLabel() {
		if (getParent() != null) {
			return super.getLabel();
		} else {
			// no parent, so use subarea label to describe contents
			return (subarea.getLabel());
		}
	}

	/**
	 * Follows parent links until one is null; a list with no parent returns itself.
	 */
	public ObjectListBase getRootObjectList() {
		ObjectListBase list;
		ObjectListBase parent;

		list = this;
		parent = null;
		while ((parent = list.getParent()) != null) {
			list = parent;
		}

		return list;
	}

	public int getAttributeIndex(String name) {
		int result = -1;

		// With no level set, the result is -1, the same as an unknown attribute name.
		if (level != null) {
			result = level.getAttributeIndex(name);
		}

		return result;
	}

	/**
	 * The first matching icon wins, level icons before subarea icons. A level must be set, and a
	 * subarea too if no level icon matches.
	 */
	public Image getBaseImage(ObjectNode object) {
		Icon[] icons = level.getIcons();
		Image baseImage = null;

		// check level first, then subarea.
		if (icons != null) {
			baseImage = getImageMatch(icons, object);
		}

		if (baseImage == null) {
			icons = subarea.getIcons();
			if (icons != null) {
				baseImage = getImageMatch(icons, object);
			}
		}

		return baseImage;
	}

	/**
	 * Same order as getBaseImage(ObjectNode), but each icon is matched at the requested size
	 * through this list's image manager.
	 */
	public Image getBaseImage(ObjectNode object, int size) {
		Icon[] icons = level.getIcons();
		Image baseImage = null;

		// check level first, then subarea.
		if (icons != null) {
			for (Icon icon : icons) {
				if ((baseImage = icon.getImageMatch(object, size, imageManager)) != null) {
					break;
				}
			}
		}

		if (baseImage == null) {
			icons = subarea.getIcons();
			if (icons != null) {
				for (Icon icon : icons) {
					if ((baseImage = icon.getImageMatch(object, size, imageManager)) != null) {
						break;
					}
				}
			}
		}

		return baseImage;
	}

	/**
	 * Same level-then-subarea search, returning the matching icon's image name instead of an
	 * image.
	 */
	public String getBaseImageName(ObjectNode object) {
		Icon[] icons = level.getIcons();
		String baseImageName = null;

		// check level first, then subarea.
		if (icons != null) {
			for (Icon icon : icons) {
				if ((baseImageName = icon.getImageNameMatch(object)) != null) {
					break;
				}
			}
		}

		if (baseImageName == null) {
			icons = subarea.getIcons();
			if (icons != null) {
				for (Icon icon : icons) {
					if ((baseImageName = icon.getImageNameMatch(object)) != null) {
						break;
					}
				}
			}
		}

		return baseImageName;
	}

	public Image getSmallImage() {
		Image image;

		image = super.getSmallImage();

		// Use default image if this is top object
		if (image == null && getParent() == null && (image = subarea.getLabelImage()) != null) {
			image = getImageManager().getImageAlways(image, 1);
		}

		return image;
	}

	public Color getBgColor(ObjectNode ssiObject) {
		Color color = null;

		// Backgrounds are chosen like icons: the first non-null color wins, level before subarea.
		IconBackground[] images = level.getIconBackgrounds();

		if (images != null) {
			for (IconBackground image : images) {
				if ((color = image.getColorMatch(ssiObject)) != null) {
					break;
				}
			}
		}

		if (color == null) {
			images = subarea.getIconBackgrounds();
			if (images != null) {
				for (IconBackground image : images) {
					if ((color = image.getColorMatch(ssiObject)) != null) {
						break;
					}
				}
			}
		}

		return color;
	}

	/**
	 * Default order is the identity permutation; a list of size 3 gives {0, 1, 2}.
	 * onObjectListFilterAndSort is the producer-backed alternative.
	 */
	public int[] filterAndSort(Level overridingLevel) {
		int nodes = getSize();
		int[] indexList = new int[nodes];

		// No filter or sort: nodes keep their current order.
		for (int index = 0; index < nodes; index++) {
			indexList[index] = index;
		}

		return indexList;
	}

	/**
	 * Synchronized so that only one caller can see initializing as false and start a thread. The
	 * flag is set before doInitialize so a caller arriving while the thread runs starts nothing.
	 * Once initialized, a call only restores UI state. doInitialize returns at once, so
	 * initialized becomes true later on the worker thread.
	 */
	public synchronized void initializeIfNeeded() {
		if (!initialized) {
			if (!initializing) {
				initializing = true;
				doInitialize();
			}
		} else {
			restoreUIState();
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean init) {
		initialized = init;
	}

	public void doInitialize() {
		doInitialize(false, false, false);
	}

	/**
	 * The worker holds the managerListeners monitor for the whole sequence. Concurrent
	 * initializations of one list therefore run one after another, and Vector add or remove on
	 * managerListeners waits until the run ends. The dispatch methods re-enter the same monitor on
	 * this thread.
	 */
	public void doInitialize(boolean forceRefresh, boolean userRefresh, boolean periodicRefresh) {
		Thread initThread = new Thread("ObjectListBase Initialize") {
			public void run() {
				synchronized (managerListeners) {

					initializing = true;

					// Order of events: consumers hear changing, managers hear initializing, the
					// subclass loads, managers hear initialized, the flags flip, and consumers get
					// a refresh last so they see initialized already set.
					onObjectListChanging();

					onObjectListInitializing();

					// For example, forceRefresh together with userRefresh gives 0x02 | 0x01 =
					// 0x03.
					int flags = UILIB_REFRESH;

					if (forceRefresh) {
						flags |= FORCE_REFRESH;
					}

					if (userRefresh) {
						flags |= USER_REFRESH;
					}

					if (periodicRefresh) {
						flags |= PERIODIC_REFRESH;
					}

					initialize(flags);

					onObjectListInitialized();

					initialized = true;

					initializing = false;

					onObjectListRefresh();
				}
			}
		};
		initThread.start();
	}

	/**
	 * Hook for subclasses to load the list; it runs on the initialization thread and does nothing
	 * here.
	 */
	protected void initialize(int flags) {
	}

	/**
	 * Compared by identity. A new subarea must be non-null, since its meters are read at once.
	 */
	public void setSubarea(Subarea subarea) {
		if (this.subarea != subarea) {
			this.subarea = subarea;
			subareaMeters = this.subarea.getMeters();
		}
	}

	public Subarea getSubarea() {
		return subarea;
	}

	/**
	 * A non-null level notifies managers with its name, even when it equals the current level.
	 * Passing null clears the level and its meters without notifying anyone.
	 */
	public void setLevel(Level level) {
		if (level != null) {
			this.level = level;
			levelMeters = level.getMeters();
			onObjectListLevelChanged(level.getName());
		} else {
			this.levelMeters = null;
			this.level = null;
		}
	}

	public Level getLevel() {
		return level;
	}

	public Image getMeterImage(int alignment) {
		Image image = null;

		// Without an image manager, any alignment returns null. With one, 0 selects the large
		// meter image, 1 the small one, and any other value throws.
		if (imageManager != null) {
			switch (alignment) {
			case 0:
				image = ImageManager.getMeterLargeImage();
				break;

			case 1:
				image = ImageManager.getMeterSmallImage();
				break;

			default:
				throw new IllegalStateException();
			}
		}

		return image;
	}

	/**
	 * The first meter whose match is non-null supplies the value, level meters before subarea
	 * meters.
	 */
	public MeterValue getMeterValue(ObjectNode object) {
		MeterValue value = null;

		Meter[] meters = level.getMeters();

		// check level first, then subarea.
		if (meters != null) {
			value = getMeterValueMatch(meters, object);
		}

		if (value == null) {
			meters = subarea.getMeters();
			if (meters != null) {
				value = getMeterValueMatch(meters, object);
			}
		}

		return value;
	}

	/**
	 * Gives at most one overlay: a one-element array with the first matching tag image, level tags
	 * first, or null when none match.
	 */
	public Image[] getOverlays(ObjectNode object) {
		Image image = null;
		Image[] overlays = null;

		Icon[] images = level.getIconTags();
		if (images != null) {
			for (Icon tagImage : images) {
				if ((image = tagImage.getImageMatch(object)) != null) {
					break;
				}
			}
		}
		if (image == null && (images = subarea.getIconTags()) != null) {
			for (Icon tagImage : images) {
				if ((image = tagImage.getImageMatch(object)) != null) {
					break;
				}
			}
		}

		if (image != null) {
			overlays = new Image[1];
			overlays[0] = image;
		}

		return overlays;
	}

	/**
	 * Same as getOverlays(ObjectNode), but each tag is matched at the given size through the image
	 * manager.
	 */
	public Image[] getOverlays(ObjectNode object, int size) {
		Image image = null;
		Image[] overlays = null;

		Icon[] images = level.getIconTags();
		if (images != null) {
			for (Icon tagImage : images) {
				if ((image = tagImage.getImageMatch(object, size, imageManager)) != null) {
					break;
				}
			}
		}

		if (image == null && (images = subarea.getIconTags()) != null) {
			for (Icon tagImage : images) {
				if ((image = tagImage.getImageMatch(object, size, imageManager)) != null) {
					break;
				}
			}
		}

		if (image != null) {
			overlays = new Image[1];
			overlays[0] = image;
		}

		return overlays;
	}

	/**
	 * Reads the node's data slot at the name attribute's data index. An empty string comes back as
	 * null, and so does a level with no name attribute.
	 */
	public String getIconLabel(ObjectNode object) {
		Attribute mainNameAttr = level.getNameAttribute();
		String name = null;

		Object[] data = object.getData();

		if (mainNameAttr != null) {
			name = data[mainNameAttr.getDataIndex()].toString();
			if (name != null && name.length() <= 0) {
				name = null;
			}
		}

		return name;
	}

	/**
	 * Returns 0 when the level has no name attribute. Like most lookups here, it needs a level to
	 * be set.
	 */
	public int getIconLabelWidth() {
		Attribute mainNameAttr = level.getNameAttribute();
		int labelWidth = 0;

		if (mainNameAttr != null) {
			labelWidth = mainNameAttr.getIconLabelWidth();
		}

		return labelWidth;
	}

	public int getIconJustification() {
		// 100 is the value used when no level is set.
		int justify = 100;
		if (level != null) {
			justify = level.getIconJustify();
		}
		return justify;
	}

	/**
	 * While true, onObjectListChanging and onObjectListChanged skip their consumer notifications;
	 * nothing in this class stores those events for later.
	 */
	public synchronized void setEventQueueing(boolean queue) {
		eventQueueing = queue;
	}

	public synchronized boolean getEventQueueing() {
		return eventQueueing;
	}

	public void setNameSortedList(ObjectNode[] nameSortedList) {
		this.nameSortedList = nameSortedList;
	}

	/**
	 * Walks the name-sorted primaries. A null argument discards the cache, rebuilds it and returns
	 * the first entry; otherwise it returns the entry after the given one, matched by identity.
	 * For sorted [a, b, c]: null gives a, a gives b, and c runs off the end, which the catch turns
	 * into null. A node not in the list also gives null.
	 */
	public ObjectNode getNextSortedList(ObjectNode list) {
		ObjectNode nextList = null;

		if (list == null) {
			setNameSortedList(null);
			ObjectNode[] nameSortedList = getNameSortedList();
			// With no primaries, the rebuilt list is null, so the walk yields null.
			nextList = (nameSortedList != null ? nameSortedList[0] : null);
		} else {
			ObjectNode[] nameSortedList = getNameSortedList();
			if (nameSortedList != null) {
				try {
					for (int nodeIndex = 0; nodeIndex < nameSortedList.length; nodeIndex++) {
						if (nameSortedList[nodeIndex] == list) {
							return nameSortedList[nodeIndex + 1];
						}
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					nextList = null;
				}
			}
		}

		return nextList;
	}

	public void clearPrimaries() {
		synchronized (lock) {
			primaries.removeAllElements();
		}
	}

	public ObjectListBase getPrimary(int index) {
		ObjectListBase primary = null;

		synchronized (lock) {
			primary = (ObjectListBase) primaries.elementAt(index);
		}

		return primary;
	}

	public void addPrimary(ObjectListBase list) {
		synchronized (lock) {
			primaries.addElement(list);
		}
	}

	/**
	 * Removes every primary whose key equals the argument's key, not only the identical object.
	 */
	public void removePrimary(ObjectListBase primary) {
		synchronized (lock) {
			primary.getRawIndex();
			for (Enumeration e = primaries.elements(); e.hasMoreElements();) {
				ObjectListBase current = (ObjectListBase) e.nextElement();
				if (current.getKey().equals(primary.getKey())) {
					primaries.removeElement(current);
				}
			}
		}
	}

	public int getPrimarySize() {
		int size = 0;

		synchronized (lock) {
			size = primaries.size();
		}

		return size;
	}

	/**
	 * Copies into an array one slot longer and swaps it in. Duplicates are not checked.
	 */
	public void addSecondary(ObjectListBase list) {
		ObjectListBase newsecondaries[];

		synchronized (lock) {
			newsecondaries = new ObjectListBase[secondaries.length + 1];
			System.arraycopy(secondaries, 0, newsecondaries, 0, secondaries.length);
			newsecondaries[secondaries.length] = list;
			secondaries = newsecondaries;
		}
	}

	/**
	 * Returns the first secondary whose key equals the given key, or null.
	 */
	public ObjectListBase getSecondaryByKey(Object key) {
		ObjectListBase secondary = null;

		synchronized (lock) {
			for (int i = 0, l = secondaries.length; i < l; i++) {
				if (secondaries[i].getKey().equals(key)) {
					secondary = secondaries[i];
					break;
				}
			}
		}

		return secondary;
	}

	/**
	 * Looks first in the cached secondaries by level name. On a miss it asks the producer
	 * synchronously, outside the lock, and caches any list returned so the next lookup finds it.
	 * The result is null when there is no producer or the producer supplies nothing.
	 */
	public ObjectListBase getSecondary(String name) throws LevelNotFoundException {
		ObjectListBase list = null;

		synchronized (lock) {
			for (int i = 0, l = secondaries.length; i < l; i++) {
				if (secondaries[i].level.getName().equals(name)) {
					list = secondaries[i];
					break;
				}
			}
		}

		if (list == null && producerListener != null) {
			// not cached yet: ask the producer for it and remember it.
			ObjectListProducerEvent event = new ObjectListProducerEvent(this);
			event.setLevelName(name);

			producerListener.objectListGetObjectNode(event);

			list = (ObjectListBase) event.getObjectNode();

			synchronized (lock) {
				if (list != null) {
					addSecondary(list);
				}
			}
		}

		return (list);
	}

	public void clearSecondaries() {
		synchronized (lock) {
			secondaries = new ObjectListBase[0];
		}
	}

	public int getSecondarySize() {
		int secondarySize = 0;

		synchronized (lock) {
			secondarySize = secondaries.length;
		}

		return secondarySize;
	}

	/**
	 * True only if this exact object is in its parent's secondaries; the check holds the parent's
	 * lock, not this list's.
	 */
	public boolean isSecondary() {
		ObjectListBase parent = getParent();

		if (parent == null) {
			return false;
		} else {
			synchronized (parent.lock) {
				for (int i = 0, l = parent.secondaries.length; i < l; i++) {
					if (parent.secondaries[i] == this) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Sets the same validity on every current secondary, which pruneSecondaryList later reads.
	 */
	public void setSecondaryListValid(boolean valid) {
		synchronized (lock) {
			for (int i = 0, l = secondaries.length; i < l; i++) {
				secondaries[i].setValid(valid);
			}
		}
	}

	/**
	 * The first pass counts valid entries and the array is rebuilt only if some entry is invalid.
	 * Invalid lists are destroyed, which notifies the producer, and each old slot is nulled. For
	 * example, three secondaries with the middle one invalid leave a two-element array and one
	 * destroy call.
	 */
	public void pruneSecondaryList() {
		ObjectListBase[] newlist;
		int listcount;
		int newindex;

		newindex = 0;
		listcount = 0;

		synchronized (lock) {
			for (int i = 0; i < secondaries.length; i++) {
				if (secondaries[i].isValid()) {
					listcount++;
				}
			}

			if (listcount != secondaries.length) {
				newlist = new ObjectListBase[listcount];
				for (int i = 0; i < secondaries.length; i++) {
					if (secondaries[i].isValid()) {
						newlist[newindex] = secondaries[i];
						newindex++;
					} else {
						secondaries[i].destroyObjectList();
					}
					secondaries[i] = null;
				}
				secondaries = newlist;
			}
		}
	}

	public ObjectNodePath getPath() {
		if (path == null) {
			path = super.getPath();
		}

		return path;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}

	public boolean isLeafNode() {
		return false;
	}

	/**
	 * Only the producer hears of the destruction; consumers and managers are not notified here.
	 */
	public void destroyObjectList() {
		onObjectListDestroy();
	}

	/** Called by initializeIfNeeded when the list is already initialized. */
	protected void restoreUIState() {
	}

	// /**
	// * Returns the UserAdjustable for this list (Subarea).
	// */
	public UserAdjustable getUserAdjustable() {
		// The subarea is returned as the adjustable settings; null until setSubarea is called.
		return subarea;
	}

	// ***************** Base Event dispatching Methods
	// ***************************************************
	/**
	 * Notifies Consumers of a refresh without re-initializing the list (no filter/sort).
	 */
	protected void onObjectListRefreshNoSort() {
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		// Consumer event types used in this class: 0 add, 1 remove, 2 modify, 3 refresh or
		// changing, 4 refresh without sort.
		event.setType(4);

		onObjectListChanged(event);
	}

	/**
	 * Synchronized on this, the same monitor used for producer registration. Returns null when
	 * there is no producer, unlike filterAndSort, which always returns an index list.
	 */
	protected int[] onObjectListFilterAndSort(Level overridingLevel) {
		int[] result = null;

		synchronized (this) {
			if (producerListener != null) {
				ObjectListProducerEvent event = new ObjectListProducerEvent(this);
				event.setLevel(overridingLevel);
				producerListener.objectListFilterAndSort(event);
				result = event.getIndexList();
			}
		}

		return result;
	}

	/**
	 * Passes the level name, key and refresh flags to the producer, so a level must be set when a
	 * producer is present.
	 */
	protected void onObjectListInit(int flags) {
		ObjectListProducerEvent event;

		if (producerListener != null) {
			event = new ObjectListProducerEvent(this);
			event.setLevelName(getLevel().getName());
			event.setKey(getKey());
			event.setFlags(flags);
			producerListener.objectListInit(event);
		}
	}

	protected void onObjectListDestroy() {
		ObjectListProducerEvent event;

		if (producerListener != null) {
			event = new ObjectListProducerEvent(this);
			producerListener.objectListDestroy(event);
		}
	}

	protected void onObjectListInitializing() {
		ObjectListManagerListener[] listeners;

		// Copying under the Vector's monitor and calling from the copy lets a listener add or
		// remove listeners during dispatch without affecting this pass.
		synchronized (managerListeners) {
			listeners = new ObjectListManagerListener[managerListeners.size()];
			managerListeners.copyInto(listeners);
		}

		ObjectListManagerEvent event = new ObjectListManagerEvent(this);

		for (ObjectListManagerListener listener : listeners) {
			listener.objectListInitializing(event);
		}
	}

	protected void onObjectListInitialized() {
		ObjectListManagerListener[] listeners;

		synchronized (managerListeners) {
			listeners = new ObjectListManagerListener[managerListeners.size()];
			managerListeners.copyInto(listeners);
		}

		ObjectListManagerEvent event = new ObjectListManagerEvent(this);

		for (ObjectListManagerListener listener : listeners) {
			listener.objectListInitialized(event);
		}
	}

	protected void onObjectListLevelChanged(String levelName) {
		ObjectListManagerListener[] listeners;

		synchronized (managerListeners) {
			listeners = new ObjectListManagerListener[managerListeners.size()];
			managerListeners.copyInto(listeners);
		}

		ObjectListManagerEvent event = new ObjectListManagerEvent(this);
		event.setLevelName(levelName);

		for (ObjectListManagerListener listener : listeners) {
			listener.objectListLevelChanged(event);
		}
	}

	protected void onObjectListSelect(ObjectNode object) {
		ObjectListManagerListener[] listeners;

		synchronized (managerListeners) {
			listeners = new ObjectListManagerListener[managerListeners.size()];
			managerListeners.copyInto(listeners);
		}

		ObjectListManagerEvent event = new ObjectListManagerEvent(this);
		event.setObjectNode(object);

		for (ObjectListManagerListener listener : listeners) {
			listener.objectListSelect(event);
		}
	}

	/**
	 * Notifies Consumers that a node was added to the list, by calling onObjectListChanged with the
	 * appropriate event type.
	 */
	protected void onObjectListAdd(ObjectNode node) {
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		event.setType(0);
		event.setObjectNode(node);

		onObjectListChanged(event);
	}

	/**
	 * Notifies Consumers that a node was removed from the list, by calling onObjectListChanged with
	 * the appropriate event type.
	 */
	protected void onObjectListRemove(ObjectNode node) {
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		event.setType(1);
		event.setObjectNode(node);

		onObjectListChanged(event);
	}

	/**
	 * Notifies Consumers that a node in the list was modified, by calling onObjectListChanged with
	 * the appropriate event type.
	 */
	protected void onObjectListModify(ObjectNode node) {
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		event.setType(2);
		event.setObjectNode(node);

		onObjectListChanged(event);
	}

	/**
	 * Notifies Consumers of a full refresh of the list.
	 */
	protected void onObjectListRefresh() {
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		event.setType(3);
		onObjectListChanged(event);
	}

	/**
	 * Notifies Consumers before the list changes.
	 */
	protected void onObjectListChanging() {
		// Uses the refresh type code; consumers tell changing apart from changed by which method
		// is called.
		ObjectListConsumerEvent event = new ObjectListConsumerEvent(this);
		event.setType(3);

		if (!getEventQueueing()) {
			ObjectListConsumerListener[] listeners;

			synchronized (consumerListeners) {
				listeners = new ObjectListConsumerListener[consumerListeners.size()];
				consumerListeners.copyInto(listeners);
			}

			for (ObjectListConsumerListener listener : listeners) {
				listener.objectListChanging(event);
			}
		}
	}

	/**
	 * Dispatches the event to all Consumers unless event queueing is on.
	 */
	protected void onObjectListChanged(ObjectListConsumerEvent event) {
		// All consumer add, remove, modify and refresh notifications funnel through here, so the
		// queueing flag gates them in one place.
		if (!getEventQueueing()) {
			ObjectListConsumerListener[] listeners;

			synchronized (consumerListeners) {
				listeners = new ObjectListConsumerListener[consumerListeners.size()];
				consumerListeners.copyInto(listeners);
			}

			for (ObjectListConsumerListener listener : listeners) {
				listener.objectListChanged(event);
			}
		}
	}

	private Meter[] levelMeters;
	private Meter[] subareaMeters;

	/**
	 * Built on first use from a copy of the primaries, and sorted by name only when the level asks
	 * for it; otherwise it keeps the primaries' order. Returns null while there are no primaries.
	 * A level must be set whenever there are primaries to copy.
	 */
	private ObjectNode[] getNameSortedList() {
		synchronized (lock) {
			if (nameSortedList == null) {
				int listSize = primaries.size();

				if (listSize > 0) {
					nameSortedList = new ObjectNode[listSize];
					primaries.copyInto(nameSortedList);

					// sort by name if the level asks for it.
					if (level.isSortByName()) {
						SortComparator objectTypeSort = new SortComparator() {
							public int compare(Object object1, Object object2) {
								ObjectNode node1 = (ObjectNode) object1;
								ObjectNode node2 = (ObjectNode) object2;
								// Names are cast to String, and the result is only 1 or -1.
								return (((String) node1.getName()).compareTo((String) node2
										.getName()) > 0 ? 1 : -1);
							}
						};

						new ShellSort().sort(nameSortedList, objectTypeSort);
					}
				}
			}
		}

		return nameSortedList;
	}

	/**
	 * Returns the first non-null match, or null when either argument is null or nothing matches.
	 */
	private Image getImageMatch(Icon[] icons, ObjectNode object) {
		Image image = null;

		if (icons != null && object != null) {
			for (Icon icon : icons) {
				if ((image = icon.getImageMatch(object)) != null) {
					break;
				}
			}
		}

		return image;
	}

	/**
	 * Same first-match rule as getImageMatch, applied to meters.
	 */
	private MeterValue getMeterValueMatch(Meter[] meters, ObjectNode object) {
		MeterValue meterValue = null;

		if (meters != null && object != null) {
			for (Meter meter : meters) {
				if ((meterValue = meter.getMeterValueMatch(object)) != null) {
					break;
				}
			}
		}

		return meterValue;
	}

	public boolean isInitializing() {
		return initializing;
	}

	/**
	 * Package-visible; set by initializeIfNeeded and the initialization thread, and cleared by
	 * that thread once loading ends.
	 */
	boolean initializing = false;

}
 // ObjectListBase
