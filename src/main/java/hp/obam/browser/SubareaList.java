package hp.obam.browser;

import hp.obam.ImageManager;
import hp.obam.UserAdjustable;
import hp.obam.UserPreferences;

import java.util.ResourceBundle;

/**
 * SubareaList is the object list whose primary nodes are the
 * object lists of the individual subareas.  It has a single level
 * showing the subarea names.
 */

public class SubareaList extends ObjectListBase implements UserAdjustable {
   private static final String SUBAREALIST_IDENTIFIER_TEXT = "__SubareaList";
   private String label;
   private Subarea subarea = new Subarea(SUBAREALIST_IDENTIFIER_TEXT);
   /**
    * Constructs a SubareaList with its own single-level subarea.
    * @param parent parent list
    * @param imageManager image manager
    * @param rb resource bundle holding the name attribute label
    */
   public SubareaList( ObjectListBase parent, ImageManager imageManager, ResourceBundle rb) {
      super(parent, imageManager);
      subarea.setMultiSelection(false);
      subarea.setLiveNavigation(false);
      subarea.setPeriodicRefresh(false);
      Level[] levels = new Level[1];
      levels[0] = new Level(SUBAREALIST_IDENTIFIER_TEXT);
      subarea.setLevels(levels);
      setLevel(levels[0]);
      Attribute[] attributes = new Attribute[2];
      attributes[0] = new Attribute(SUBAREALIST_IDENTIFIER_TEXT,
                                    SUBAREALIST_IDENTIFIER_TEXT,
                                    0,
                                    25,
                                    0,
                                    true,
                                    false);
      attributes[0].setDisabled(true);
      String attrLabel = rb.getString("SubareaListAttrName");
      attributes[1] = new Attribute(SUBAREALIST_IDENTIFIER_TEXT +
                                    "AttrName",
                                    attrLabel,
                                    1,
                                    25,
                                    0,
                                    false,
                                    true);
      levels[0].setAttributes(attributes);
      setSubarea(subarea);
   }
   /**
    * Returns true if empty.
    * The subarea list panel will be empty if there were no subareas assigned.
    *
    * @return true if empty
    */
   public boolean isEmpty() {
      if (getPrimarySize()==0) return true;
      return false;
   }
   /**
    * Returns number of subareas
    *
    * @return size
    */
   public int getSize() {return getPrimarySize();}
   /**
    * Gets the subarea node at the given position
    *
    * @param index position
    * @return node
    */
   public ObjectNode getNode(int index) {return getPrimary(index);}
   /**
    * Finds a Subarea with matching name (case specific).
    *
    * @param name subarea name
    * @return Subarea entry
    * @exception SubareaNotFoundException on failure to find entry specified
    */
   public ObjectListBase findSubarea(String name)
      throws SubareaNotFoundException {
      ObjectListBase listBase;
      int primarySize = getPrimarySize();
      for ( int objectNum = 0;
            objectNum < primarySize;
            objectNum++){
          listBase = getPrimary(objectNum);
          if ( listBase.getSubarea().getName().equals(name)) {
             return listBase;
          }
      }
      throw new SubareaNotFoundException();
   }


    /**
      * Returns the subarea node whose subarea name equals the key.
      *
      * @param key subarea name to find
      * @return the matching node
      * @exception BadPathException if no subarea matches
    */
   public synchronized ObjectNode getNodeByKey(Object key)
      throws BadPathException {
      ObjectListBase listBase=null;
      int primarySize = getPrimarySize();
      for ( int objectNum = 0;
            objectNum < primarySize;
            objectNum++){
          listBase = getPrimary(objectNum);
          if ( listBase.getSubarea().getName().equals(key)) {
             return listBase;
          }
          listBase=null;
      }
      if (listBase==null) throw new BadPathException();
      return listBase;
   }


   /**
    * Replaces the current subarea entries with the lists in the
    * <i>lists</i> array.
    *
    * @param lists subarea lists
    */
   public synchronized void setNodes(ObjectList[] lists) {
      clearPrimaries();
      Subarea tempSubarea;
      for (int i= 0; i < lists.length; i++) {
         lists[i].setParent(this);
         tempSubarea = lists[i].getSubarea();
         lists[i].setData(0, tempSubarea.getName());
         lists[i].setData(1, tempSubarea.getLabel());
         lists[i].setImage(tempSubarea.getLabelImage());
         addPrimary(lists[i]);
      }
      setInitialized(true);
      onObjectListRefresh();
   }

   public void setLabel(String label) {
      if (label != null)
	 this.label = label;
      else
	 this.label = SUBAREALIST_IDENTIFIER_TEXT;
   }

   public String getLabel() {
	   return label;
   }

   public Object getName() { return SUBAREALIST_IDENTIFIER_TEXT; }

   public UserAdjustable getUserAdjustable() {
	   return this;
   }

   public void apply(UserPreferences prefs) {
	   int size = getPrimarySize();
	   for (int i = 0; i < size; i++) {
		   ObjectListBase node = getPrimary(i);
		   UserAdjustable adjustable = node.getUserAdjustable();
		   if (adjustable != null)
			   adjustable.apply(prefs);
	   }
   }

   public void extract(UserPreferences prefs, boolean system) {
	   int size = getPrimarySize();
	   for (int i = 0; i < size; i++) {
		   ObjectListBase node = getPrimary(i);
		   UserAdjustable adjustable = node.getUserAdjustable();
		   if (adjustable != null)
			   adjustable.extract(prefs, system);
	   }
   }

   public void setPreferencePrefix(String prefix) {
	   preferencePrefix = prefix;
	   int size = getPrimarySize();
	   for (int i = 0; i < size; i++)
		   getPrimary(i).getUserAdjustable().setPreferencePrefix(prefix);
   }

   public String getPreferencePrefix() {
	   return preferencePrefix;
   }

   private String preferencePrefix;
}
