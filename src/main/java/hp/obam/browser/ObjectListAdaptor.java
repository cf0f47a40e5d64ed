package hp.obam.browser;

import hp.obam.AppContext;
import hp.obam.ComponentInfoNotFoundException;
import hp.obam.Debug;
import hp.obam.ImageManager;
import hp.obam.ObamDataHelper;
import hp.obam.Obaptor;
import hp.obam.network.CBException;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.LevelInfo;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.ObjectListCB;
import hp.obam.network.ObjectListCBPackage.ObjectListData;

import java.awt.Image;
import java.rmi.RemoteException;
import java.util.TooManyListenersException;

/** Class used to receive callback requests from the ObjectList ComponentInfo on
 *  the CBServer and act on them appropriately.  It also implements the ObjectListProducerListener
 *  interface, which requires that the object implement methods called by the 
 *  ObjectListBase instance when an Object table gets a request for data. */

public class ObjectListAdaptor extends Obaptor implements ObjectListProducerListener {
	private ObjectListComponentInfo compInfo;
	/**
	 * This initializer runs after the superclass constructor returns and before the rest of this
	 * constructor's body.
	 */
	private ObjectListCB cbRef = (ObjectListCB)getCBServer();
	private ImageManager imageManager; 
	private boolean proxyInstantiated;
	private InfoHolder proxyInfo;

	/** Constructs a new ObjectListAdaptor for the specified ObjectList instance. */

	public ObjectListAdaptor(AppContext cx, ObjectList tree, Obaptor par) {
		super(cx, par, tree, "ObjectList");
		// If registration fails, the failure is only logged and construction continues.
		try { tree.addObjectListProducerListener(this); }
		catch (TooManyListenersException e) { 
			Debug.out("ObjectListAdaptor.init(): Couldn't be added as an ObjectListProducerListener", Debug.OBJECT_LIST_TRACE);
		}
		try {
			compInfo = (ObjectListComponentInfo)AppContext.getComponentInfo("ObjectList");
		} catch (ComponentInfoNotFoundException e) {
			// compInfo is still null
		}
		cx.addObaptor(this);
		// Every adaptor starts without a server proxy. A creator that wants one sets proxyInfo
		// after construction, as addObjectNode and objectListGetObjectNode do, so the first
		// objectListInit asks the server to create the proxy.
		setProxyInstantiated(false);
		setProxyInfo(null);
	}

	/** Constructs a new ObjectListAdaptor for the specified ObjectList instance. */

	public ObjectListAdaptor(AppContext cx, ObjectList tree) {
		this(cx, tree, null);
	}

	//------------------------------------------------------------------------
	// Methods required by ObjectListProducerListener

	/** Tells the object list to request the data to construct itself from the server-side adaptor. */

	public synchronized void objectListInit(ObjectListProducerEvent event) {
		int firstRow = 0, lastRow = 0, totalNumberOfRows = 0;
		hp.obam.network.ObjectNode[] objectNodeList = null;
		String levelName, alteredLevelName;

		ObjectList objectList = getObjectList();
		int flags = event.getFlags();
		String parentKey = "";
		// Only send the parentKey if the parent is itself an ObjectList
		if ( (objectList.getKey() != null) && (objectList.getParent() instanceof ObjectList) ) {
			parentKey = objectList.getKey().toString();
		}
		alteredLevelName = levelName = objectList.getLevel().getName();

		try {
			ObjectListData rd = null;
			// The first successful init goes through objectListCreateProxyInit and later ones go
			// through the handle. The flag is set only after the call returns, so a failed create
			// is tried again on the next init.
			if (!isProxyInstantiated()) {
				// CBServer is creating a Child Object Table server proxy
				rd = cbRef.objectListCreateProxyInit(getProxyInfo().value, firstRow, levelName, parentKey, flags);
				setProxyInstantiated(true);
			}
			else {
				rd = cbRef.objectListInit(getHandle(), firstRow, levelName, parentKey, flags);
			}
			// If any call above throws, these copies are skipped. The node list stays null, flags
			// keep the event's value and alteredLevelName equals levelName.
			objectNodeList = rd.nodes;
			alteredLevelName = rd.levelName;
			flags = rd.flags;
			totalNumberOfRows = rd.totalObjects;
			lastRow = rd.objectsReturned;
		}
		catch (ExceptionContainer ec) {
			// KLUDGE: handle exceptions
		} 
		catch (RemoteException re) {
			// KLUDGE: handle exceptions
			getAppContext().fatal(re);
		}
		catch (Exception e) {
			Debug.devError("ObjectListAdaptor.objectListInit() failed during table init");
		}

		// If original level name is different from altered level name,
        // then fix up ObjectList level on the client to reflect changes.
		if (levelName == null || !levelName.equals(alteredLevelName)) {
			try {
				ObjectListBase objectListBase = getObjectList();
				objectListBase.setLevel(objectListBase.getSubarea().findLevel(alteredLevelName));
			} catch (LevelNotFoundException e) {
				// should never happen
			}
		}

		// Fix up ObjectList on client
		if (flags == 0) {
			objectList.setListValid(false);
		}

		// Now start processing the received data
		receiveObjectNodeListFromNetwork(objectNodeList);

		if (flags == 0) {
			objectList.pruneList();
		}
	}

	/** Creates an ObjectNode corresponding to the objectNode parameter on the client from the data given.  The objectNode will be added
		to the appropriate objectList. */

	public void addObjectNode(hp.obam.network.ObjectNode objectNode, int keyAttributeIndex) {
		String[] nodeData;
		ObjectNode node = null;
		ObjectListAdaptor nodeAdaptor;
		ObjectNode addNode = null;
		InfoHolder infoHolder;
		ObjectList objectList = getObjectList();

		nodeData = getDataList(objectNode);

		// See if it is in the objectList
		String keyAttributeDataString = nodeData[keyAttributeIndex];
		try {
			node = objectList.getNodeByKey(keyAttributeDataString);
			// A match that is already valid means the key occurs more than once in this batch. It
			// is logged and the node is still updated below.
			if (node.isValid()) {
				StringBuffer buff = new StringBuffer();
				buff.append("Object with key attribute data value = '");
				buff.append(keyAttributeDataString);
				buff.append("' maps to more than one object in the current ObjectList");
				Debug.devError(buff.toString());
			}
		} catch (BadPathException e) {}

		if (node == null) {
			// not found in objectList, need to add it
			if ((objectNode.level != null) && (objectNode.level.length() > 0)) {
				// addNode is a subClass of ObjectList
				infoHolder = new InfoHolder();
				nodeAdaptor = (ObjectListAdaptor)compInfo.createComponent(getAppContext(), this, objectList.getSubarea(), infoHolder);
				nodeAdaptor.setProxyInfo(infoHolder);
				ObjectList childList = nodeAdaptor.getObjectList();
				try {
					childList.setLevel(objectList.getSubarea().findLevel(objectNode.level));
				} catch (LevelNotFoundException e) {
					// should never happen
					Debug.assert_(false);
					// The node is dropped if its level is unknown on the client.
					return;
				}
				childList.setData(nodeData);
				childList.setRawIndex(objectNode.rawIndex);
				addNode = childList;
			} else {
				// objectNode.level is null or empty String
				addNode = new ObjectNode(nodeData, objectNode.rawIndex, null, objectList);
			} 
			if ((objectNode.iconName != null) && (objectNode.iconName.length() > 0)) {
				addNode.setImageName(objectNode.iconName);
			}

			objectList.addObjectNode(addNode);

			if (objectNode.selected) {
				objectList.onObjectListSelect(addNode);
			}
		} else {
			// found in objectList, need to update the node
			node.setData(nodeData);
			node.setRawIndex(objectNode.rawIndex);
			if ((objectNode.iconName != null) && (objectNode.iconName.length() > 0)) {
				node.setImageName(objectNode.iconName);
			} else {
				// On update, a missing icon clears the old one, while the add path keeps the
				// default.
				node.setImageName(null);
			}

			if (objectNode.selected) {
				objectList.onObjectListSelect(node);
			}
		}
	}

	/** Creates an ObjectLink to be added to the appropriate ObjectList corresponding to the ObjectNodePath
		identified by the String array nodeData. */

	public void addObjectLink(hp.obam.network.ObjectNode objectNode, int keyAttributeIndex) {
		String[] nodeData;
		ObjectNodePath fullPath;
		String secondaryName;
		ObjectNode node = null;
		ObjectLink addNode = null;
		ObjectNode linkTarget;
		ObjectList objectList = getObjectList();

		nodeData = getDataList(objectNode);

		// See if it is in the objectList
		secondaryName = objectNode.secondaryName;
		// An empty secondaryName is treated as null, so the node is handled as a primary entry.
		if ((secondaryName != null) && (secondaryName.length() == 0)) {
			secondaryName = null;
		}

		String keyAttributeDataString = nodeData[keyAttributeIndex];
		if (secondaryName != null) {
			node = objectList.getSecondaryByKey(keyAttributeDataString);
		} else {
			try {
				node = objectList.getNodeByKey(keyAttributeDataString);
			} catch (BadPathException e) {}
		}

		if (node == null) {
			// not found in objectList, need to add it
			fullPath = new ObjectNodePath(nodeData, secondaryName);

			try {
				linkTarget = objectList.getNode(fullPath);
			} 
			catch (BadPathException e) {
				// A link whose target path doesn't resolve is logged and not added.
				Debug.devError("Invalid path was specified: " + fullPath);
				return;
			}

			addNode = new ObjectLink(linkTarget);
			addNode.setRawIndex(objectNode.rawIndex);
			// The label is replaced only by a non-empty name.
			if ((objectNode.name != null) && (objectNode.name.length() != 0)) {
				addNode.setLabel(objectNode.name);
			}
			if ((objectNode.iconName != null) && (objectNode.iconName.length() > 0)) {
				addNode.setImageName(objectNode.iconName);
			}

			// Links that carry a secondaryName go to the secondary collection, matching the lookup
			// above.
			if (secondaryName == null) {
				objectList.addObjectNode(addNode);
			} else {
				objectList.addSecondary(addNode);
			}

			if (objectNode.selected) {
				objectList.onObjectListSelect(addNode);
			}
		} else {
			// found in objectList, need to update the node
			node.setData(nodeData);
			node.setRawIndex(objectNode.rawIndex);
			if ((objectNode.iconName != null) && (objectNode.iconName.length() > 0)) {
				node.setImageName(objectNode.iconName);
			} else {
				node.setImageName(null);
			}

			if (objectNode.selected) {
				objectList.onObjectListSelect(node);
			}
		}
	}

	/** Modifies an existing ObjectNode and possibly reinserts it in the ObjectList. */

	public void modifyObjectNode(hp.obam.network.ObjectNode objectNode) {
		String[] nodeData;
		ObjectNode node;
		ObjectList objectList = getObjectList();

		nodeData = getDataList(objectNode);
		// A fresh node is built and passed on, and the list applies it to its existing entry.
		// iconName is passed as received and may be null.
		node = new ObjectNode(nodeData, objectNode.rawIndex, objectNode.iconName, objectList);

		objectList.modifyObjectNode(node);
	}

	/** Removes an ObjectNode based on its raw index. */

	public void removeObjectNode(hp.obam.network.ObjectNode objectNode) {
		int rawIndex;
		ObjectList objectList = getObjectList();

		rawIndex = objectNode.rawIndex;
		objectList.removeObjectNode(rawIndex);
	}

	public void objectListFilterAndSort(ObjectListProducerEvent event) {
		int[] sortedAndFilteredIndexes = null;
		LevelInfo level = ObjectListComponentInfo.packLevelInfo(event.getLevel());
		try {
			sortedAndFilteredIndexes = cbRef.objectListFilterAndSort(getHandle(), level);
		}
		catch (ExceptionContainer ec) {
			// KLUDGE: handle exceptions
			ObamDataHelper.getException(ec.bytes);
			System.err.println(ObamDataHelper.getStackTrace(ec.bytes));
		} 
		catch (RemoteException re) {
			// KLUDGE: handle exceptions
			getAppContext().fatal(re);
		}
		catch (Exception e) {
		}
		
		(event).setIndexList(sortedAndFilteredIndexes);
	}

	/** Creates a child ObjectList for the level named in the event and hands it back through the event. */

	public void objectListGetObjectNode(ObjectListProducerEvent event) throws LevelNotFoundException {
		String levelName;
		// A null level name leaves the event's object node unset.
		if((levelName = event.getLevelName()) != null) {
			// Create a new ObjectListAdaptor... 
			ObjectListAdaptor oa = null; 
			InfoHolder ih = null;
			ih = new InfoHolder();
			oa = (ObjectListAdaptor)compInfo.createComponent(getAppContext(), this, getObjectList().getSubarea(), ih);
			oa.setProxyInfo(ih);
			ObjectListBase ol = oa.getObjectList();
			// LevelNotFoundException propagates to the caller after the child adaptor has already
			// been created.
			ol.setLevel(getObjectList().getSubarea().findLevel(levelName));
			event.setObjectNode(ol);
		}
	}
     	
	public void objectListDestroy(ObjectListProducerEvent event) {
		try {
			cbRef.destroyProxy(getHandle());
		}
		catch(CBException cbe) {
			// Ignore
		}
		catch(RemoteException re) {
			getAppContext().fatal(re);
		}
	}
     //--------------------------------------------------------------------
     // Accessor methods
     
	public ImageManager getImageManager() {
		AppContext appContext = getAppContext();
		// The image manager is fetched lazily and cached. This returns null while no AppContext is
		// available.
		if (imageManager == null && appContext != null) {
			imageManager = appContext.getImageManager();
		}
		return imageManager;
	}
	
	public String[] getDataList(hp.obam.network.ObjectNode objectNode) {
		return objectNode.nodeData;
	}

	public Image getImage(hp.obam.network.ObjectNode objectNode) {
		Image icon = null;
		if ((objectNode.iconName != null) && (objectNode.iconName.length() > 0)) {
			icon  = getImageManager().getImage(objectNode.iconName, 0);
		}
		return(icon);
	}

	public void setProxyInfo(InfoHolder proxyInfo) {
		this.proxyInfo = proxyInfo;
	}
	
	public InfoHolder getProxyInfo() {
		return proxyInfo;
	}
	
	public ObjectList getObjectList() {return (ObjectList)getComponent();}
	
	       /** Applies the node list received from the server to the ObjectList, adding, removing
       	or modifying nodes according to each node's action. */
       
	public void receiveObjectNodeListFromNetwork(hp.obam.network.ObjectNode[] objectNodeList) {
		int i;
		ObjectListBase objectListBase;
		int keyAttrIndex;
	
		// A null or empty list changes nothing, and event queueing is left untouched.
		if ((objectNodeList != null) && (objectNodeList.length > 0)) {
			objectListBase = getObjectList(); 
			try {
				// Without a level or its key attribute, no node can be matched, so both cases
				// become IllegalStateException.
				keyAttrIndex = objectListBase.getLevel().getKeyAttributeIndex();
			} catch (KeyAttributeNotFoundException e) {
				throw new IllegalStateException();
			} catch (NullPointerException e) {
				throw new IllegalStateException();
			}
			// Queueing stays enabled for the whole batch and is switched off only after the last
			// node.
			objectListBase.setEventQueueing(true);
			for (i = 0; i < objectNodeList.length; i++) {
				// Actions 1 and 3 both add a node or update an existing match, 2 removes by raw
				// index and 4 modifies. Any other value is skipped.
				switch (objectNodeList[i].action.value()) {
					case 1: // drop thru
					case 3: // drop thru 
						if (objectNodeList[i].link) {
							addObjectLink(objectNodeList[i], keyAttrIndex);
						} else {
							addObjectNode(objectNodeList[i], keyAttrIndex);
						}
						break;
					case 2: 
						removeObjectNode(objectNodeList[i]);
						break;
					case 4: 
						modifyObjectNode(objectNodeList[i]);
						break;
				}
			}
			objectListBase.setEventQueueing(false);
		}
	}

	private void setProxyInstantiated(boolean proxyInstantiated) {
		this.proxyInstantiated = proxyInstantiated;
	}

	private boolean isProxyInstantiated() {
		return proxyInstantiated;
	}
}
