package hp.obam.browser;

import hp.obam.UserAdjustable;
import hp.obam.UserPreferences;

import java.awt.Image;
import java.io.Serializable;

/**
 * This class holds all the information about a level in an 
 * attribute-based hierarchy. We expect to see levels like:
 * <UL>
 * <BR>Country attrs:{name, cap, population}, view:{smallicon}
 * <BR>Provinces attrs:{name, abbrv, type}, view:{smallicon}
 * </UL>
 * For each one of these levels, we supply a set of icons, 
 * as well as a set of views.
 */

public class Level
implements Cloneable, Serializable, BrowserMenuSource, UserAdjustable {

  public static final int ICON_JUSTIFY_CENTER = 100;
  public static final int ICON_JUSTIFY_LEFT = 101;
  public static final int ICON_JUSTIFY_RIGHT = 102;

  /** 
   * The name for this level. Think of an obj-type in a
   * hierarchy for instance
   */
  private String name;

  /**
   * The output name for a level, displayed to the user
   */
  private String label;

  /**
   * The delimiter for this level
   */
  private String delimiter;

  /**
   * The name of a view for the level.
   */
  private String viewName;

  /**
   * The attributes of this level
   */
  private Attribute[] attributes;

  /**
   * The attribute that is an anchor for this level. 
   */
  private Attribute keyAttribute;

  /**
   * The attribute that our users use to identify an object to
   * the human in the system. For instance, in country example above, we
   * assume that name is the correct attribute here.
   */
  private Attribute nameAttribute;

  /**
   * Tells us the justification of the icon.
   * <BR> Possible values are:
   * <UL>
   * <LI> ICON_JUSTIFY_CENTER
   * <LI> ICON_JUSTIFY_LEFT
   * <LI> ICON_JUSTIFY_RIGHT
   * </UL>
   */
  private int iconJustify;

  /**
   * Set of Icons
   */
  private Icon[] icons;

  /**
   * Set of Icon Tags
   */
  private Icon[] iconTags;

  /**
   * Set of icon backgrounds
   */
  private IconBackground[] iconBgs;

    
  /**
   * Set of meters in Icon
   */
  private Meter[] meters;

  /**
   * An image that is used as a label on an icon.
   */
  private Image labelImage;

  /**
   * Special views for this level
   */
  private ExtensionView extensionViews[] = new ExtensionView[0];

  /**
   * Our view menu item group. Its components are rebuilt to
   * match the list of extension views for this level.
   */
  private BrowserMenuItemGroup viewMenuItemGroup;

  /**
   * Menu item groups specific to this level
   */
  private BrowserMenuItemGroup[] levelMenuItemGroups;

  /**
   * The view menu item group followed by the level menu item groups.
   * Built lazily by getMenuItemGroups.
   */
  private BrowserMenuItemGroup menuItemGroups[];

  /**
   * A group of view menu items.
   */
  private BrowserMenuItemGroup viewGroup;

  /**
   * A group of menu items, one for each extension view of this level.
   */
  private BrowserMenuComponent viewMenuItems[];

  /**
   * This is retained so that we don't need to compute this on the
   * fly. It is used to fully qualify the preferences of this level
   * and of its attributes.
   */
  private String preferencePrefix;

  /**
   * If you want to sort the objlist for a level after it is selected
   */
  private boolean sortByName = true;


  /**
   * Start with a level name as passed in. Default delimiter is ".".
   */
  public Level(String name) {
    // A null name is stored as an empty string, so at construction getName never returns null and
    // the preference prefix never holds the text "null" for the name.
    if(name == null)
      this.name = "";
    else
      this.name = name;

    delimiter = ".";
    viewName = null;

    attributes = null;
    keyAttribute = null;
    nameAttribute = null;
    iconJustify = ICON_JUSTIFY_CENTER;

    icons = null;
    iconTags = null;
    iconBgs = null;
    meters = null;
    labelImage = null;

    // The group starts with no items. setExtensionViews replaces it with a group under the same
    // name and slot strings that holds one radio item per view.
    viewMenuItemGroup =  new BrowserMenuItemGroup("__View", 
						  "__ObjectListViewSlot");
    // This starts as an empty array rather than null, because getMenuItemGroups reads its length
    // and clone synchronizes on it before setMenuItemGroups may ever be called.
    levelMenuItemGroups = new BrowserMenuItemGroup[0];
  }

  /**
   * Create a nameless level.
   */
  public Level() {
    this(null);
  }

  /**
   * Set the name of this level.
   * @param name the name of this level
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * returns the name of this level
   * @returns the name of this level
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the label for this level which is going to be used by
   * the GUI
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Returns the label for this level which is going to be used by
   * the GUI
   */
  public String getLabel() {
    return label;
  }


  /**
   * Set the delimiter for this level.
   * @param delimiter the delimiter of this level
   */
  public void setDelimiter(String delimiter) {
    this.delimiter = delimiter;
  }


  /**
   * returns the delimiter of this level
   * @returns the delimiter of this level
   */
  public String getDelimiter() {
    return delimiter;
  }


  /**
   * Set the viewname of this object
   * @name the new viewname
   */
  public void setViewName(String viewName) {
    this.viewName = viewName;
  }


  /**
   * Return the object view name.
   */
  public String getViewName() {
    return viewName;
  }

  /**
   * Declare the attributes for a level. 
   * @param attributes an array of attributes describing the level.
   */
  public void setAttributes(Attribute[] attributes) {

    // Make a copy of the array
    this.attributes = new Attribute[attributes.length];
    // The array is copied, but the Attribute objects are shared with the caller, so the
    // setDataIndex calls below change the caller's attributes too.
    System.arraycopy(attributes, 0, 
		     this.attributes, 0, attributes.length);
    
    // Walk through the array looking for our special attributes
    for(int i=0; i < attributes.length; i++) {

      // If more than one attribute is flagged as key or name, the last flagged one wins.
      if(this.attributes[i].isKeyAttribute()) 
	keyAttribute = this.attributes[i];

      if(this.attributes[i].isNameAttribute()) 
	nameAttribute = this.attributes[i];

      // Once the attributes have been set up, the data index is 
      // set into each one for later use.
      this.attributes[i].setDataIndex(i);

    }

    // Otherwise, pick up the first attribute that is not private.
    if(nameAttribute == null) {
      // This fallback applies only when no attribute is flagged as the name. If every attribute is
      // private, the name attribute stays null.
      for(int i=0; i < attributes.length; i++) {
	if(! this.attributes[i].isPrivate()) {
	  nameAttribute = this.attributes[i];
	  break;
	}
      }
    }

    // When neither flag is set, key and name both fall back to the same first non-private
    // attribute. For attrs {id private, name, cap}, both become "name", at data index 1.
    if(keyAttribute == null) {
      for(int i=0; i < attributes.length; i++) {
	if(! this.attributes[i].isPrivate()) {
 	  keyAttribute = this.attributes[i];
	  break;
	}
      }
    }


  }

  /**
   * Returns the attributes array associated with this level.
   * @returns the attribute array
   */
  public Attribute[] getAttributes() {
    return attributes;
  }

  /**
   * Check to see if this level has this attribute. We return the
   * actual attribute object if so, otherwise null
   */
  public Attribute findAttribute(String attrName) {

    // setAttributes must have been called first, since attributes is null until then. Names match
    // exactly and case-sensitively, and the first match wins.
    for(int i=0; i < attributes.length; i++) {
      if(attributes[i].getName().equals(attrName))
	return attributes[i];
    }

    return null;
  }

  /**
   * Sets the key attribute for this level.
   * @param attrib - the attribute to be our key
   */
  public void setKeyAttribute(Attribute attrib) {
    keyAttribute = attrib;
  }


  /**
   * Returns the key attribute for this level.
   * @returns the key attribute
   */
  public Attribute getKeyAttribute() {
    return keyAttribute;
  }


  /**
   * Sets the name attribute for this level. 
   */
  public void setNameAttribute(Attribute nameAttr) {
    nameAttribute = nameAttr;
  }


  /**
   * Returns the name attribute for this level.
   */
  public Attribute getNameAttribute() {
    return nameAttribute;
  }


  /**
   * Tries to find the best nameAttribute for a level.
   */
  public int getNameAttributeIndex() {

    // A name attribute set by setAttributes or setNameAttribute takes priority. The search below
    // runs only when none is set. Its array positions equal data indexes as set by setAttributes.
    // For [a private, b, c] with no flags it returns 1.
    Attribute attr = getNameAttribute();

    if( attr == null) {
      int j, i = attributes.length;

      // Find the first non-private name attribute
      for(j=0; j< i && (!attributes[j].isNameAttribute() || 
			attributes[j].isPrivate());
	  j++)
	;

      if(j == i) {

	// If not found, take the first non-private attribute
	for(j=0; j < i && attributes[j].isPrivate() ; j++)
	  ;

	// When every attribute is private, or the array is empty, 0 is returned anyway.
	if(j == i)
	  return 0;
	else
	  return j;

      } else
	return j;

    } else
      return attr.getDataIndex();

  }


  /**
   * Returns the key attribute index for this level.
   * @exception KeyAttributeNotFoundException A key attribute in the level was not found
   * @return the key attribute index
   */
  public int getKeyAttributeIndex() throws KeyAttributeNotFoundException {
    // Unlike the name index there is no fallback here; no key attribute means an exception.
    Attribute attr = getKeyAttribute();

    if(attr != null) {
      return attr.getDataIndex();
    } else {
      throw new KeyAttributeNotFoundException();
    }

  }


  /**
   * Sets the justification value of the icons in this level.
   * @param justify justification value
   */
  public void setIconJustify(int justify) {
    iconJustify = justify;
  }

  /**
   * Tells us what justification to apply to icon
   * @return justification value
   */
  public int getIconJustify() {
    return iconJustify;
  }


  /**
   * Sets icons to a copy of the given array of icons.
   * @param icons the icon array we want to have for a level
   */
  public void setIcons(Icon[] icons) {
    // The array is copied but its elements are shared. A null argument throws
    // NullPointerException, and the same holds for the other array setters below.
    this.icons = new Icon[icons.length];
    System.arraycopy(icons, 0, this.icons, 0, icons.length);
  }

  /**
   * Get the icon set for a level.
   * @return the array of icons for a level.
   */
  public Icon[] getIcons() {
    return icons;
  }

  /**
   * Set the current set of iconTags for this level.
   */
  public void setIconTags(Icon iconSymbols[]) {
    this.iconTags = new Icon[iconSymbols.length];
    System.arraycopy(iconSymbols, 0,
                     this.iconTags, 0, iconSymbols.length);
  }


  /**
   * Get the iconTags for this level
   */
  public Icon[] getIconTags() {
    return iconTags;
  }


  /**
   * Set the iconBackgrounds for this level
   */
  public void setIconBackgrounds(IconBackground iconBackgrounds[]) {
    this.iconBgs = new IconBackground[iconBackgrounds.length];
    System.arraycopy(iconBackgrounds, 0, 
		     this.iconBgs, 0, iconBackgrounds.length);
  }


  /**
   * Get the iconBackgrounds for this level
   */
  public IconBackground[] getIconBackgrounds() {
    return iconBgs;
  }


  /**
   * Set the meters for this level
   */
  public void setMeters(Meter meters[]) {
    this.meters = new Meter[meters.length];
    System.arraycopy(meters, 0, this.meters, 0, meters.length);
  }


  /**
   * Get the meters for this level
   */
  public Meter[] getMeters() {
    return meters;
  }


  /**
   * Sets the label image that belongs to an icon.
   * @param label the label associated with the icon
   */
  public void setLabelImage(Image label) {
    labelImage = label;
  }

  /**
   * Returns the label image that belongs to an icon
   */
  public Image getLabelImage() {
    return labelImage;
  }


  /**
   * Sets the views for this level.
   * @param extensionViews - the array of Extension views.
   */
  public void setExtensionViews(ExtensionView[] extensionViews) {  

    // The views array is kept by reference, not copied as attributes and icons are.
    this.extensionViews = extensionViews;
    // Now, set up the menu components based on the names in the 
    // extension views.
    viewMenuItems = new 
      BrowserMenuComponent[extensionViews.length];
    for(int i=0; i < extensionViews.length; i++) {
      viewMenuItems[i] = 
	new BrowserMenuItemRadio(extensionViews[i].getName(),
				 extensionViews[i].getLabel());
    }

    // The new group replaces the old one entirely. Clearing menuItemGroups makes the next
    // getMenuItemGroups pick it up.
    viewMenuItemGroup = new BrowserMenuItemGroup("__View", 
					     "__ObjectListViewSlot", 
					     viewMenuItems);
    // Reset our menuitem groups here
    menuItemGroups = null; // we depend on lazy eval now

  }


  /**
   * Returns the array of views for this level.
   * @return the extensionview array.
   */
  public ExtensionView[] getExtensionViews() {
    return extensionViews;
  }


  /**
   * Sets the set of group menu items set up for this level.
   */
  public void setMenuItemGroups(BrowserMenuItemGroup levelGroups[]) {
    // The array is kept by reference. A null here would make getMenuItemGroups and clone throw.
    levelMenuItemGroups = levelGroups;

    // Reset our menuitem groups here
    menuItemGroups = null; // we depend on lazy eval now
  }


  /**
   * Returns the menu item groups for this level, the view group first. 
   */
  public BrowserMenuItemGroup[] getMenuItemGroups() {

    // Lazy eval here, build the thing.
    if(menuItemGroups == null) {

      // The view group followed by the level menu item groups.
      menuItemGroups = 
	new BrowserMenuItemGroup[levelMenuItemGroups.length + 1];

      // The view group is always at index 0 and the level groups shift up by one. With 2 level
      // groups the result has 3 entries.
      menuItemGroups[0] = viewMenuItemGroup;
      System.arraycopy(levelMenuItemGroups, 0, menuItemGroups, 
		       1, levelMenuItemGroups.length);
    }
    return menuItemGroups;
  }


  /**
   * This is used to provide copies of level objects. 
   */
  public Object clone() throws CloneNotSupportedException {
    
    // super.clone copies every field shallowly. Each array replaced below gives the clone its own
    // elements. extensionViews and viewMenuItems stay shared with the original.
    Level level = (Level)super.clone();

    // The extension views are shared, not cloned.
    if(attributes !=null) {
      level.attributes = new Attribute[attributes.length];

      for(int i=0; i < attributes.length; i++) {
        level.attributes[i] = (Attribute)attributes[i].clone();
      }

    }

    if(icons != null) {
      level.icons = new Icon[icons.length];
      for(int i=0; i < icons.length; i++)
        level.icons[i] = (Icon)icons[i].clone();
    }

    if(iconTags != null) {
      level.iconTags = new Icon[iconTags.length];
      for(int i=0; i < iconTags.length; i++)
        level.iconTags[i] = (Icon)iconTags[i].clone();
    }
    
    if(iconBgs != null) {
      level.iconBgs = new IconBackground[iconBgs.length];
      for(int i=0; i < iconBgs.length; i++)
        level.iconBgs[i] = (IconBackground)iconBgs[i].clone();
    }

    if(meters != null) {
      level.meters = new Meter[meters.length];
      for(int i=0; i< meters.length; i++)
        level.meters[i] = (Meter)meters[i].clone();
    }


    if(labelImage != null) {
      // The image object is shared between the original and the clone.
      level.labelImage = labelImage; 
    }

    // viewMenuItemGroup and levelMenuItemGroups are cloned here
    level.viewMenuItemGroup = (BrowserMenuItemGroup)viewMenuItemGroup.clone();
    // This is cleared so the clone rebuilds its combined array from its own cloned groups instead
    // of reusing the original's array.
    level.menuItemGroups = null; // rebuilt lazily from the cloned groups

    // The lock is on the original's array object, so it only excludes code that synchronizes on
    // that same array.
    synchronized(levelMenuItemGroups) {
      level.levelMenuItemGroups = 
	new BrowserMenuItemGroup[levelMenuItemGroups.length];
      for(int i=0; i < levelMenuItemGroups.length; i++)
	level.levelMenuItemGroups[i]  = 
	  (BrowserMenuItemGroup)levelMenuItemGroups[i].clone();
    }

    return (Object)level;
  }


  /** 
   * Ask this level to touch each one of its attributes and let them 
   * do whatever they want to with the preferences that accompany them.
   */
  public void apply(UserPreferences uprefs) {
    String viewName;

    // setPreferencePrefix must be called first. Otherwise the prefix is null and the key becomes
    // "nullview".
    viewName = uprefs.get(preferencePrefix +"view");
    if(viewName != null) {
      // An empty string is how extract stores "no view", so it maps back to null. A missing key
      // (null) leaves the current view unchanged.
      if(viewName.equals(""))
	viewName = null;

      setViewName(viewName);
    }

    for(int i=0; i < attributes.length; i++) 
      attributes[i].apply(uprefs);

  }


  /**
   * Ask this level to put its view name and the preferences of its
   * attributes into the given preferences, passing the globalFlag along.
   */
  public void extract(UserPreferences uprefs, boolean globalFlag) {

    String value = getViewName();
    // A null view is written as an empty string so that apply can read it back as null.
    if(value == null)
      value = "";

    uprefs.put(preferencePrefix +"view", value, globalFlag);

    for(int i=0; i < attributes.length; i++) 
      attributes[i].extract(uprefs, globalFlag);
  }


  /** 
   * Set the preference prefix for this level. We touch all the attributes
   * and let them see the new name
   */
  public void setPreferencePrefix(String prefix) {
    // With prefix "browser." and name "Country" the result is "browser.Country.". The trailing dot
    // separates this level's keys from its attributes' keys. Attributes must be set before this
    // call.
    preferencePrefix = prefix + getName() +".";

    // Pass the new name to each of our subcomponents.
    for(int i=0; i < attributes.length; i++)
      attributes[i].setPreferencePrefix(preferencePrefix);
  }


  /** 
   * Returns the preferencePrefix so that others can fully qualify attrib 
   * names.
   */
  public String getPreferencePrefix() {
    return preferencePrefix;
  }


   /**
    * This returns the data index of the first attribute whose name matches exactly, or -1 if none
    * does. A null name throws in compareTo.
    */
   public int getAttributeIndex(String name) {

      int index, maxIndex, retIndex;
      index = 0;
      maxIndex = attributes.length;
      retIndex = -1;
      
      while(index < maxIndex) {
         if(attributes[index].getName().compareTo(name) == 0){
            retIndex = attributes[index].getDataIndex();
            break;
         }
         index++;
      }
      return retIndex;
  }


  /**
   * Sorting by name is on by default.
   */
  public void setSortByName(boolean flag) {
    sortByName = flag;
  }


  public boolean isSortByName() {
    return sortByName;
  }


}
