/*
 * Keeps an ordered list of ObjectNode children plus a key-to-node lookup, both read and changed
 * under the inherited lock. Each node records its own slot as rawIndex, and add, remove and prune
 * renumber nodes so that value matches its position in rawNodes. Nodes that are not leaves are
 * lists themselves: they are registered as primaries with the base class and are unregistered and
 * destroyed when removed. Add, modify and remove call onObjectListChanging before their locked
 * block and fire the matching add, modify or remove hook after it.
 */
package hp.obam.browser;

import hp.obam.ImageManager;
import hp.obam.NSVector;

import java.util.Hashtable;

public class ObjectList extends ObjectListBase {

  private static final int OBJECT_LIST_INITIAL_CAPACITY = 100;
  protected int tableInitHandle;
  private NSVector rawNodes = new NSVector(OBJECT_LIST_INITIAL_CAPACITY);
  /**
   * Maps each node's key to the node; addObjectNode skips nodes whose key is null.
   */
  private Hashtable keyAttr = new Hashtable(OBJECT_LIST_INITIAL_CAPACITY);

  public ObjectList(ObjectList parent, ImageManager imageManager) {
    super(parent,imageManager);
  }

  //
  // ObjectListBase implementation
  //

  public boolean isEmpty() {
    boolean flag;
    synchronized (lock) {
      flag = rawNodes.isEmpty();
    }
    return flag;
  }

  public int getSize() {
    int size;
    synchronized (lock) {
      size = rawNodes.size();
    }
    return size;
  }

  public ObjectNode getNodeByKey(Object key) throws BadPathException {
    ObjectNode o = null;
    synchronized (lock) {
      // A missing key surfaces as BadPathException rather than a null return.
      o = (ObjectNode) keyAttr.get(key);
    }
    if(o != null)
      return o;
    else
      throw new BadPathException();
  }

  public ObjectNode getNode(int index) {
    ObjectNode o = null;
    synchronized (lock) {
      try {
        // An out-of-range index yields null instead of an exception, so callers must check the
        // result.
        o = (ObjectNode) rawNodes.elementAt(index);
      } catch (ArrayIndexOutOfBoundsException e) {
        // fall through with o = null
      }
    }
    return o;
  }

  protected void initialize(final int reason) {
    // Initialization is serialized on populatingList, a different monitor from lock.
    synchronized (populatingList) {
      onObjectListInit(reason);
    }
  }

  /** Add an ObjectNode to the ObjectList. */
  public void addObjectNode(ObjectNode objectNode) {
    onObjectListChanging();
    synchronized (lock) {
      // A rawIndex inside the current range inserts at that slot: with size 3 and rawIndex 1, the
      // old nodes at 1 and 2 shift to 2 and 3 and get their rawIndex reset. Any other value,
      // including negative or equal to size, appends and overwrites rawIndex with the old size.
      if (objectNode.rawIndex >= 0 && objectNode.rawIndex < rawNodes.size()) {
        rawNodes.insertElementAt(objectNode, objectNode.rawIndex);
        for (int i = objectNode.rawIndex + 1, c = rawNodes.size(); i < c; i++)
          ((ObjectNode)rawNodes.elementAt(i)).setRawIndex(i);
      } else {
        objectNode.rawIndex = rawNodes.size();
        rawNodes.addElement(objectNode);
      }
      Object key = objectNode.getKey();
      if(key != null)
        keyAttr.put(key, objectNode);
      if(!objectNode.isLeafNode())
        addPrimary((ObjectListBase)objectNode);
    }
    onObjectListAdd(objectNode);
  }

  /** Modify an ObjectNode already in the list. */
  public void modifyObjectNode(ObjectNode objectNode) {
    if(objectNode == null)
      return;
    onObjectListChanging();
    synchronized (lock) {
      // The incoming node must carry the raw index of an existing entry, since it replaces that
      // slot in place.
      int index = objectNode.getRawIndex();
      ObjectNode originalNode = getNode(index);
      if(!originalNode.isLeafNode())
        removePrimary((ObjectListBase)originalNode);
      // key should be the same, but just be safe
      keyAttr.remove(originalNode.getKey());
      rawNodes.setElementAt(objectNode, index);
      keyAttr.put(objectNode.getKey(), objectNode);
      if(!objectNode.isLeafNode())
        addPrimary((ObjectListBase)objectNode);
    }
    onObjectListModify(objectNode);
  }

  /** Remove an ObjectNode from the list by reference. */
  public void removeObjectNode(ObjectNode objectNode) {
    if (objectNode != null) {
      synchronized (lock) {
        removeObjectNode(objectNode.getRawIndex());
      }
    }
  }

  /** Remove an ObjectNode from the list by its raw index. */
  public void removeObjectNode(int index) {
    onObjectListChanging();
    ObjectNode removedNode;
    synchronized(lock) {
      removedNode = (ObjectNode)rawNodes.elementAt(index);
      rawNodes.removeElementAt(index);
      if(removedNode instanceof ObjectListBase)
        removePrimary((ObjectListBase)removedNode);
      int i,c = rawNodes.size();
      // Renumbering starts at the removed node's stored rawIndex, so removing index 1 of 4 resets
      // the nodes now at 1 and 2.
      for(i = removedNode.getRawIndex(); i < c; i++)
        ((ObjectNode)rawNodes.elementAt(i)).setRawIndex(i);
      keyAttr.remove(removedNode.getKey());
    }
    onObjectListRemove(removedNode);
    // Child lists are destroyed only after the remove hook has seen the node.
    if(!removedNode.isLeafNode())
      ((ObjectList)removedNode).destroyObjectList();
  }

  public int[] filterAndSort(Level level) {
    // Checked before taking the lock, so callers get the exception without blocking.
    if (!isInitialized())
      throw new IllegalStateException("Attempt to filter and sort before ObjectList initialized");
    int[] pathIndices = null;
    synchronized(lock){
      pathIndices = onObjectListFilterAndSort(level);
    }
    return pathIndices;
  }

  /** Set all ObjectNodes valid flag to validFlag. */
  public void setListValid(boolean validFlag) {
    // Used with pruneList: mark all invalid, revalidate the nodes still present, then prune the
    // rest.
    synchronized (lock) {
      int i, c = rawNodes.size();
      for (i = 0; i < c; i++)
        ((ObjectNode) rawNodes.elementAt(i)).setValid(validFlag);
      setSecondaryListValid(validFlag);
    }
  }

  /** Remove invalid ObjectNodes from the list. */
  public void pruneList() {
    ObjectNode objectNode;
    ObjectNode[] objectNodes = null;
    int theSize = 0;
    synchronized (lock) {
      if(rawNodes != null)
        theSize = rawNodes.size();
      if(theSize > 0){
        // Iterates a snapshot copy so removeElement on rawNodes does not shift the loop's
        // positions.
        objectNodes = new ObjectNode[theSize];
        rawNodes.copyInto(objectNodes);
        int i;
        for (i = 0; i < theSize; i++) {
          objectNode = objectNodes[i];
          if (!objectNode.isValid()) {
            rawNodes.removeElement(objectNode);
            keyAttr.remove(objectNode.getKey());
            if(!objectNode.isLeafNode()){
              removePrimary((ObjectListBase)objectNode);
              ((ObjectListBase)objectNode).destroyObjectList();
            }
          }
        }
        theSize = rawNodes.size();
        objectNodes = new ObjectNode[theSize];
        rawNodes.copyInto(objectNodes);
        // renumber the remaining nodes to their new positions
        for (i = 0; i < theSize; i++) {
          objectNode = objectNodes[i];
          int rawIndex = objectNode.getRawIndex();
          if (rawIndex != i) 
            objectNode.setRawIndex(i);
        }
        // Primaries are rebuilt from the surviving non-leaf nodes rather than patched one by one.
        clearPrimaries();
        for(i=0;i < theSize;i++){
          objectNode = (ObjectNode)rawNodes.elementAt(i);
          if(!objectNode.isLeafNode())
            addPrimary((ObjectListBase)objectNode);          
        }
        pruneSecondaryList();
      }
    }
  }

  /** clear the list */
  public void clear() {
    synchronized (lock) {
      // Unlike removal, clearing fires no hooks and does not destroy child lists.
      rawNodes.removeAllElements();
      keyAttr.clear();
      clearPrimaries();
      clearSecondaries();
      setNameSortedList(null);
    }
  }

}
