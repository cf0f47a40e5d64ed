/*
 * ObjectLink stands in for another ObjectNode, the peer, so the same object can appear at a second
 * place in the browser's object list. Nearly every call is forwarded to the peer. Node-level calls
 * go to it directly, and list-level calls first cast it to ObjectListBase. Only two things differ
 * from the peer: a label set through setLabel replaces the peer's label, and overlays get a
 * shortcut image appended. Because the peer is fixed at construction and nearly every method
 * dereferences it, a link needs a non-null peer before anything besides setLabel, getLabel with a
 * set label, or isLeafNode is called.
 */
package hp.obam.browser;

import hp.obam.ImageManager;

import java.awt.Color;
import java.awt.Image;

public class ObjectLink extends ObjectListBase {

  // the ObjectNode for which we are jumping
  private ObjectNode peer;

  // if a string is filled in here, it overrides the peer's label
  private String linkLabel;

  /** Create a mirror link of peer. */
  public ObjectLink(ObjectNode o) {
    // A null linkLabel means getLabel falls back to the peer's label.
    peer = o;
    linkLabel = null;
  }

  /** Create a link without a peer. */
  public ObjectLink() {
    // Leaves peer null, and this class has no setter for it, so the forwarding methods have no
    // target for such a link.
    this(null);
  }

  /** Set the label to "label", overriding any other value. */
  public void setLabel(String label) {
    // Passing null clears the override, and the peer's label shows again.
    linkLabel = label;
  }

  // ObjectNode methods
  public void setImageName(String imageName) {
    // Changes the peer itself, so the new image is seen by the peer and by everything else that
    // reads through it.
    peer.setImageName(imageName);
  }
  
  public Image getLargeImage(){
    return peer.getLargeImage();
  }
  
  public Image getSmallImage(){
    return peer.getSmallImage();
  }

  public Image getImage(){
    return peer.getImage();
  }

  public Image getImage(int size_flag) {
    return peer.getImage(size_flag);
  }
  
  /**
   * Sets the peer's parent rather than the link's own, so getParent returns whatever parent the
   * peer was last given.
   */
  public void setParent(ObjectListBase parent){
    peer.setParent(parent);
  }

  public ObjectListBase getParent(){
    return peer.getParent();
  }

  public void setData(int attrIndex, Object attr) {
    peer.setData(attrIndex, attr);
  }

  public Object getData(int attrIndex) {
    return peer.getData(attrIndex);
  }
  
  public void setData(Object[] attrs) {
    peer.setData(attrs);
  }

  public Object[] getData() {
    return peer.getData();
  }

  public Object getKey() {
    return peer.getKey();
  }
  
  /**
   * The raw index read and written here belongs to the peer, so the link has no index of its own.
   */
  public int getRawIndex(){
    return peer.getRawIndex();
  }

  public void setRawIndex(int rawIndex){
    peer.setRawIndex(rawIndex);
  }

  public Color getBgColor() {
    return peer.getBgColor();
  }
  
  public Image getMeter(int size_flag) {
    return peer.getMeter(size_flag);
  }
  
  public MeterValue getMeterValue(){
    return peer.getMeterValue();    
  }
  
  /**
   * Defaults to size_flag 0, the large shortcut image.
   */
  public Image[] getOverlays() {
    return getOverlays(0);
  }

  /** The peer's overlays plus a shortcut overlay (size_flag 0 = large, 1 = small). */
  public Image[] getOverlays(int size_flag) {
    // The shortcut is always placed last. If the peer returns 2 overlays, a 3-slot array gets them
    // at indices 0 and 1 and the shortcut at 2. If the peer returns null, a 1-slot array holds
    // only the shortcut.
    Image[] peerImages = peer.getOverlays(size_flag);
    Image[] images = null;
    if(peerImages != null){
      images = new Image[peerImages.length+1];
      System.arraycopy(peerImages,0,images,0,peerImages.length);
    } else 
      images = new Image[1];
    // A size_flag other than 0 or 1 matches neither case, so the last slot stays null.
    switch(size_flag){
      case 0:
        images[images.length-1] = ImageManager.getShortCutLargeImage();
        break;
      case 1:
        images[images.length-1] = ImageManager.getShortCutSmallImage();
        break;
    }
    return images;
  }

  /**
   * An explicit link label always wins; otherwise the peer's current label is read on every call,
   * so later changes to the peer show through.
   */
  public String getLabel() {
    String label;
    if(linkLabel != null)
      label = linkLabel;
    else
      label = peer.getLabel();
    return label;
  }

  public int getLabelWidth(){
    return peer.getLabelWidth();
  }

  public int getJustification(){
    return peer.getJustification();
  }
  
  public ObjectNodePath getPath(){
    return peer.getPath();
  }
  
  // ObjectListBase methods

  /** Is the peer a leaf node in the object list? */
  public boolean isLeafNode(){
    // Returns true for any peer that is not a list, including a null peer, since null fails
    // instanceof.
    return (peer instanceof ObjectListBase) ? false : true;
  }
  
  public boolean isEmpty() {
    // This and every following list method cast peer to ObjectListBase, which throws
    // ClassCastException for a leaf peer; isLeafNode tells callers which case applies.
    return ((ObjectListBase)peer).isEmpty();
  }

  public int getSize() {
    return ((ObjectListBase)peer).getSize();
  }

  public ObjectNode getNode(int index) {
    return ((ObjectListBase)peer).getNode(index);
  }

   /**
    * BadPathException from the peer propagates unchanged, so lookups through the link fail exactly
    * as they would on the peer.
    */
   public ObjectNode getNodeByKey(Object key) throws BadPathException {
     return ((ObjectListBase)peer).getNodeByKey(key);
   }

   public ObjectNode getNode(ObjectNodePath onp) throws BadPathException {
     return ((ObjectListBase)peer).getNode(onp);
   }

   public int getNodeIndex(ObjectNode o) {
     return ((ObjectListBase)peer).getNodeIndex(o);
   }

  public ObjectListBase getRootObjectList() {
    return ((ObjectListBase)peer).getRootObjectList();
  }

  public int getAttributeIndex(String attributeName) {
    return ((ObjectListBase)peer).getAttributeIndex(attributeName);
  }

  public Image getBaseImage(ObjectNode node){
    return ((ObjectListBase)peer).getBaseImage(node);
  }

  public Image getBaseImage(ObjectNode node, int size_flag){
    return ((ObjectListBase)peer).getBaseImage(node, size_flag);
  }

  public String getBaseImageName(ObjectNode node){
    return ((ObjectListBase)peer).getBaseImageName(node);
  }

  public Color getBgColor(ObjectNode node){
    return ((ObjectListBase)peer).getBgColor(node);
  }

  /**
   * Filters and sorts the peer's own children, so the returned indices refer to the peer's node
   * list.
   */
  public int[] filterAndSort(Level aLevel) {
    return ((ObjectListBase)peer).filterAndSort(aLevel);
  }

  /**
   * Initialization state is held by the peer, so initializing through the link also initializes
   * the peer, and the reverse.
   */
  public void initializeIfNeeded(){
    ((ObjectListBase)peer).initializeIfNeeded();
  }

  public boolean isInitialized(){
    return ((ObjectListBase)peer).isInitialized();
  }

  public void setInitialized(boolean num){
    ((ObjectListBase)peer).setInitialized(num);
  }

  public void doInitialize(){
    ((ObjectListBase)peer).doInitialize();
  }

  public void doInitialize(boolean createGUI, boolean showList, boolean autoOpen){
    ((ObjectListBase)peer).doInitialize(createGUI,showList,autoOpen);
  }

  protected void initialize(int reason) {
    ((ObjectListBase)peer).initialize(reason);
  }
  
  public void setSubarea(Subarea subarea){
    ((ObjectListBase)peer).setSubarea(subarea);
  }
  
  public Subarea getSubarea(){
    return ((ObjectListBase)peer).getSubarea();
  }
  
  public void setLevel(Level level){
    ((ObjectListBase)peer).setLevel(level);
  }
  
  public Level getLevel(){
    return ((ObjectListBase)peer).getLevel();
  }
  
  public Image getMeterImage(int level) {
    return ((ObjectListBase)peer).getMeterImage(level);
  }
    
  public MeterValue getMeterValue(ObjectNode node){
    return ((ObjectListBase)peer).getMeterValue(node);
  }

  public Image[] getOverlays(ObjectNode node) {
    return ((ObjectListBase)peer).getOverlays(node);
  }
  
  public Image[] getOverlays(ObjectNode node, int size_flag) {
    return ((ObjectListBase)peer).getOverlays(node,size_flag);
  }
  
  public String getIconLabel(ObjectNode theNode){
    return ((ObjectListBase)peer).getIconLabel(theNode);
  }

  public int getIconLabelWidth(){
    return ((ObjectListBase)peer).getIconLabelWidth();
  }

  public int getIconJustification(){
    return ((ObjectListBase)peer).getIconJustification();
  }
  
  /**
   * The lock taken is this link's monitor, not the peer's, so it does not serialize with calls
   * made on the peer directly.
   */
  public synchronized void setEventQueueing(boolean flag){
    ((ObjectListBase)peer).setEventQueueing(flag);
  }

  public synchronized boolean getEventQueueing(){
    return ((ObjectListBase)peer).getEventQueueing();
  }
  
  public void setNameSortedList(ObjectNode[] nameSortedList){
    ((ObjectListBase)peer).setNameSortedList(nameSortedList);
  }
  
  public ObjectNode getNextSortedList(ObjectNode objectNode){
    return ((ObjectListBase)peer).getNextSortedList(objectNode);
  }
  
  /**
   * Secondaries are stored on the peer, so adding, looking up or clearing them through any link to
   * that peer affects the same collection.
   */
  public void addSecondary(ObjectListBase secondary){
    ((ObjectListBase)peer).addSecondary(secondary);
  }
  
  public ObjectListBase getSecondary(String levelName) throws LevelNotFoundException{
    return ((ObjectListBase)peer).getSecondary(levelName);
  }
  
  public void clearSecondaries(){
    ((ObjectListBase)peer).clearSecondaries();
  }
  
  public int getSecondarySize(){
    return ((ObjectListBase)peer).getSecondarySize();
  }
  
  public boolean isSecondary(){
    return ((ObjectListBase)peer).isSecondary();
  }
  
  public ImageManager getImageManager(){
    return ((ObjectListBase)peer).getImageManager();
  }

  protected void restoreUIState() {
    ((ObjectListBase)peer).restoreUIState();
  }

  /** for object list consumer */
  protected void onObjectListInitializing(){
    ((ObjectListBase)peer).onObjectListInitializing();
  }

  /**
   * These consumer hooks forward to the peer, so events delivered to the link run the peer's
   * handlers rather than any handling of the link's own.
   */
  protected void onObjectListInitialized(){
    ((ObjectListBase)peer).onObjectListInitialized();
  }

  protected void onObjectListLevelChanged(String levelName) {
    ((ObjectListBase)peer).onObjectListLevelChanged(levelName);
  }

  protected void onObjectListSelect(ObjectNode on) {
    ((ObjectListBase)peer).onObjectListSelect(on);
  }

  protected void onObjectListAdd(ObjectNode on) {
    ((ObjectListBase)peer).onObjectListAdd(on);
  }

  protected void onObjectListRemove(ObjectNode on) {
    ((ObjectListBase)peer).onObjectListRemove(on);
  }

  protected void onObjectListModify(ObjectNode on) {
    ((ObjectListBase)peer).onObjectListModify(on);
  }

  protected void onObjectListRefresh() {
    ((ObjectListBase)peer).onObjectListRefresh();
  }

  /**
   * Change events reach the peer unchanged, so the peer's handler receives the same event object
   * that was delivered to the link.
   */
  protected void onObjectListChanged(ObjectListConsumerEvent olce) {
    ((ObjectListBase)peer).onObjectListChanged(olce);
  }
  
}
