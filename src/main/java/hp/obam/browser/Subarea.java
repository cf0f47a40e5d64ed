package hp.obam.browser;

import hp.obam.UserAdjustable;
import hp.obam.UserPreferences;

import java.awt.Image;
import java.io.Serializable;

/**
 * Subarea represents one configuration for the browser.
 * <p>
 * This class includes:
 * <ul>
 * <li>levels - an array of Level objects.</li>
 * <li>menuItemGroups</li>
 * <li>Icons and Meters</li>
 * </ul>
 * </p>
 * <p>
 * Display refresh-related information is also stored here.
 */
public class Subarea
   implements Cloneable, BrowserMenuSource, Serializable, UserAdjustable
{
   // Identifying Name (the user doesn't see this name)
   private String name;

   /**
    * Display Label used to identify this Subarea.
    * The user sees this name as the "Name Attribute"
    * in the SubareaList panel.
    */
   private String label;

   /** Optional browser name given at construction */
   private String browserName;

   /** Mnemonic keystroke which acts as a 'shortcut' for this Subarea */
   private String mnemonic;

   // Menu(s) for this Subarea
   private BrowserMenuItemGroup[] menuItemGroups
      = new BrowserMenuItemGroup[0];

   /**
    * Descriptive Topic Name for the area-sensitive portion of the Help.
    * @see #getHelp
    */
   private String helpOverview;

   /**
    * Help information (topic specific part) for this subarea.
    */
   private String help;

   /**
    * Initialization Message which is displayed before any
    * data has been retrieved.
    */
   private String initMessage;

   /**
    * Empty Table Message displayed when the list is empty.
    */
   private String emptyMessage;

   /**
    * Whether the empty message has been displayed.
    */
   private boolean emptyMessageDisplayed = false;

   /**
    * Flag defining whether a selected item list may contain more than one
    * entry.
    */
   private boolean multiSelection;

   /**
    * Live navigation flag.
    */
   private boolean liveNavigation;

   /**
    * Execute refresh calls based on a pre-determined interval.
    */
   private boolean periodicRefresh;

   /**
    * Interval between updates.
    * 0 means no periodic refresh.
    */
   private int refreshInterval;

   /**
    * Last user setting for the refresh interval.
    */
   private int refreshIntervalUser;

   /**
    * Interval between animation image updates.
    */
   private int animationInterval;

   /**
    * Subsystem-specific image shown in the status line.
    */
   private Image statusImage;

   /**
    * Image used as the entry's associated bitmap in the subarea list.
    */
   private Image labelImage;

   /**
    * The levels in this subarea.
    */
   private Level[] levels = new Level[0];

   /**
    * The icons to be used in this subarea.
    */
   private Icon[] icons   = new Icon[0];

   /**
    * The icon tags to be used in this subarea.
    */
   private Icon[] iconTags   = new Icon[0];

   /**
    * The Meters to be used in this subarea.
    */
   private Meter[] meters = new Meter[0];

   private IconBackground[] iconBackgrounds
       = new IconBackground[0];

   /**
    * The callback handle for an initialization callback.
    */
   private int initCbHandle;

   private String preferencePrefix;

   // Object Interface Routines
   // ------ ---------- -------

   // Constructor(s)
   /**
    * Create a subarea with the specified name
    */
   public Subarea(String name) {this.name = name;}

   /**
    * Create a subarea with the specified name and browser name
    */
   public Subarea(String name, String browserName) {
   	this.name = name;
   	this.browserName = browserName;
   }

   // Accessors
   /**
    * Return the name of this subarea
    */
   public String getName() {return name;}

   /**
    * Return the browserName of this subarea
    */
   public String getBrowserName() {return browserName;}

   /**
    * Set the display label for this subarea.
    */
   public void setLabel(String label) {this.label = label;}

   /**
    * Return the display label for this subarea.
    */
   public String getLabel() {return label;}

   public void setMnemonic(String mnemonic) { this.mnemonic = mnemonic; }
   public String getMnemonic() { return this.mnemonic; }

   /**
    * Set the help text (topic specific part) for this subarea.
    */
   public void setHelp(String help) {this.help = help;}

   /**
    * Return the help text (topic specific part) for this subarea.
    */
   public String getHelp() {return help;}

   /**
    * Set the Help overview topic name
    */
   public void setHelpOverview(String helpOverview)
   {this.helpOverview = helpOverview;}

   /**
    * Get the Help overview topic name
    */
   public String getHelpOverview() {return helpOverview;}

   /**
    * Set the initialization message to be displayed in
    * the list panel on startup.
    */
   public void setInitMessage(String initMessage)
   {this.initMessage = initMessage;}

   /**
    * Return initialization message to be displayed in
    * the list panel on startup.
    */
   public String getInitMessage() {return initMessage;}

   /**
    * Set the Empty Display List message to be displayed in
    * the list panel when the list is empty.
    */
   public void setEmptyMessage(String emptyMessage)
   {this.emptyMessage = emptyMessage;}

   /**
    * Return Empty Display List message to be displayed in
    * the list panel when the list is empty.
    */
   public String getEmptyMessage()
   {
      return emptyMessage;
   }

   public void setLevels(Level[] levels) {
      try {
	synchronized(this.levels) {
	  this.levels = levels.clone();
	}
      }
      catch (Throwable e) { throw rethrow(e); }
   }

   public Level[] getLevels() {return levels;}

   /**
    * Return the level with the specified name from the levels in this subarea.
    *
    * @param name name of level to look for
    *
    * @return Level for this level entry
    * @exception LevelNotFoundException if no level has that name
    */
   public Level findLevel(String name) throws LevelNotFoundException {
      Level targetLevel;
      synchronized(levels) {
	 for (int i=0; i < levels.length; i++) {
	   targetLevel = levels[i];
	   if (targetLevel.getName().equals(name)) return targetLevel;
	 }
      }
      throw new LevelNotFoundException();
   }

   public void setIcons(Icon[] icons) {
       try { this.icons   = (Icon[])icons.clone(); }
       catch (Throwable e) { throw rethrow(e); }
   }
   public Icon[] getIcons() {return icons;}

   public void setIconTags(Icon[] iconTags) {
       try { this.iconTags   = (Icon[])iconTags.clone(); }
       catch (Throwable e) { throw rethrow(e); }
   }
   public Icon[] getIconTags() {return iconTags;}

   public void setIconBackgrounds(IconBackground[] iconBackgrounds) {
       try {
         this.iconBackgrounds = (IconBackground[])iconBackgrounds.clone();
       }
       catch (Throwable e) { throw rethrow(e); }
   }
   public IconBackground[] getIconBackgrounds() {return iconBackgrounds;}

   public void setMeters(Meter[] meters) {
       try { this.meters = (Meter[])meters.clone(); }
       catch (Throwable e) { throw rethrow(e); }
   }
   public Meter[] getMeters() {return meters;}

   /**
    * Sets the menuItemGroups (of menuItems) for this Subarea.
    */
   public void setMenuItemGroups(BrowserMenuItemGroup[] menuItemGroups) {
      this.menuItemGroups = menuItemGroups;
   }

   /**
    * Returns the menuItemGroups (of menuItems) for this Subarea.
    */
   public BrowserMenuItemGroup[] getMenuItemGroups() {return menuItemGroups;}

   /**
    * Sets whether multiple selections are allowed.
    */
   public void setMultiSelection(boolean multiSelection) {
      this.multiSelection = multiSelection;
   }

   /**
    * Retrieves whether multiple selections allowed.
    */
   public boolean isMultiSelection() {return multiSelection;}

   /**
    * Sets whether live navigation is enabled.
    */
   public void setLiveNavigation(boolean liveNavigation) {
      this.liveNavigation = liveNavigation;
   }

   /**
    * Retrieves whether live navigation is allowed.
    */
   public boolean isLiveNavigation() {return liveNavigation;}

   /**
    * Configure periodic refresh capability.
    */
   public void setPeriodicRefresh(boolean periodicRefresh) {
      this.periodicRefresh = periodicRefresh;
   }

   /**
    * Retrieve the flag for periodic refresh.
    *
    * @return boolean true if automatic refresh is on, otherwise false.
    */
   public boolean isPeriodicRefresh() {return periodicRefresh;}

   /**
    * Set the amount of time between automatic refreshes.
    *
    * @param refreshInterval time between refreshes.
    */
   public void setRefreshInterval(int refreshInterval) {
      this.refreshInterval = refreshInterval;
   }

   /**
    * Retrieve the amount of time between refreshes.
    *
    * @return int time between refreshes
    */
   public int getRefreshInterval() {return refreshInterval;}

   /**
    * Set this to the amount of time that passes before an updated
    * animation image is re-displayed.
    */
   public void setAnimationInterval(int animationInterval) {
      this.animationInterval = animationInterval;
   }

   /**
    * Find out the amount of time that passes between refreshes
    * of the animation image
    *
    * @return int time between refreshes of animation image
    */
   public int getAnimationInterval() {return animationInterval;}

   public void setStatusImage(Image image) {statusImage = image;}
   public Image getStatusImage() {return statusImage;}

   public void setLabelImage(Image image) {labelImage = image;}
   public Image getLabelImage() {return labelImage;}

   public void setInitCbHandle(int initCbHandle) {
      this.initCbHandle = initCbHandle;
   }
   public int getInitCbHandle() {return initCbHandle;}

   /**
    * Clones each level and menu item group, and copies the
    * icon, icon tag, meter and icon background arrays.
    */
   public synchronized Object clone() throws CloneNotSupportedException {
      Subarea clone = (Subarea)super.clone();
      synchronized(levels) {
	 int levelsLength = levels.length;
	 Level[] levelsClone = new Level[levelsLength];
	 for (int i = 0; i < levelsLength; i++) {
	    levelsClone[i] = (Level)levels[i].clone();
	 }
	 clone.levels = levelsClone;
      }
      synchronized(menuItemGroups) {
	 int menuItemGroupsLength = menuItemGroups.length;
	 BrowserMenuItemGroup[] menuItemGroupsClone = new BrowserMenuItemGroup[menuItemGroupsLength];
	 for (int i = 0; i < menuItemGroupsLength; i++) {
	    menuItemGroupsClone[i] = (BrowserMenuItemGroup)menuItemGroups[i].clone();
	 }
	 clone.menuItemGroups = menuItemGroupsClone;
      }
      clone.icons   = (Icon[])icons.clone();
      clone.iconTags   = (Icon[])iconTags.clone();
      clone.meters   = (Meter[])meters.clone();
      clone.iconBackgrounds = (IconBackground[]) iconBackgrounds.clone();
      return clone;
   }

   public void apply(UserPreferences prefs) {
	   String value = prefs.get(preferencePrefix + "refresh");
	   if (value != null) {
		   int interval = Integer.parseInt(value);
		   setRefreshInterval(interval);
		   setPeriodicRefresh(interval > 0);
	   }
	   for (int i = 0; i < levels.length; i++) {
		   levels[i].apply(prefs);
	   }
   }

   public void extract(UserPreferences prefs, boolean system) {
	   String value = String.valueOf(getRefreshInterval());
	   prefs.put(preferencePrefix + "refresh", value, system);
	   for (int i = 0; i < levels.length; i++) {
		   levels[i].extract(prefs, system);
	   }
   }

   public void setPreferencePrefix(String prefix) {
	   preferencePrefix = prefix + getName() + ".";
	   for (int i = 0; i < levels.length; i++) {
		   levels[i].setPreferencePrefix(preferencePrefix);
	   }
   }

   public String getPreferencePrefix() {
	   return preferencePrefix;
   }

   // Utility Routines
   // ------- -------

   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
	   throw (T) e;
   }
}
