package hp.obam.browser;

import COM.zenvenix.ui.containers.NdSplitPanel;
import COM.zenvenix.ui.controls.NdLabel;

import hp.obam.Debug;
import hp.obam.DiagWindow;
import hp.obam.DoLater;
import hp.obam.FieldVariableResolver;
import hp.obam.ImageManager;
import hp.obam.ObamException;
import hp.obam.Printable;
import hp.obam.Timer;
import hp.obam.UserAdjustable;
import hp.obam.UserPreferences;
import hp.obam.WindowTitleModifier;
import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.FramedPanel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The Browser class is a frame that encapsulates all of the objects,
 * data structures, and GUI components needed to support the hierarchy
 * navigation of a tree of data.
 */
public class Browser
    extends Frame
    implements ObjectListViewListener,
	       HierarchyViewListener,
	       SelectedListListener,
	       DisplayListListener,
	       ObjectListManagerListener,
	       MouseMotionListener,
	       UserAdjustable,
	       FieldVariableResolver
{

    /**
     * Exit flags passed to exit() and on to listeners through BrowserEvent.setFlag. invoke() uses
     * OBAM_INITIATED when onEntry refuses.
     */
    public static final int USER_INITIATED  = 0;
    public static final int OBAM_INITIATED  = 1;
    public static final int OTHER_INITIATED = 2;
    public static final int CLOSE_INITIATED = 3;


    ////////////////////////////////////////////////////////////
    // LAYOUT RELATED
    ////////////////////////////////////////////////////////////

    private ResourceBundle resources;
    private ImageManager imageManager;
    private WindowTitleModifier windowTitleModifier;
    private Thread validateThread;
    private int busyCounter;
    Thread marquee;

    // ??? It's not clear that we need to save the previous cursor.
    private Cursor previousCursor;

    // ??? Do we really need to have separate variables for browseHierarchyEnabled
    // and hierarchyViewEnabled?
    private boolean browseHierarchyEnabled = true;
    private boolean hierarchyViewEnabled = true;
    private StatusLine[] statusLines = {};
    private Panel contentPanel;
    private Panel statusPanel;
    private Panel statusArea;
    private ImageSymbol statusImage;
    private NdLabel eastDescriptionBar;
    private BrowserToolBar toolBar;
    private Panel statusBar;
    private NdLabel heartbeat;
    NdLabel transientMessage;
    private Label numObjects;
    private Label numSelected;
    private Label numHidden;
    private Panel numHiddenPanel;
    private ToolWatcher eastDescriptionBarToolWatcher;
    private ToolWatcher transientMessageToolWatcher;

    private MessageFormat numObjectsMessage;
    private MessageFormat numSelectedMessage;
    private MessageFormat numHiddenMessage;
    private MessageFormat contentsOfMessage;
    private String noSelectionMessage;

    // These are here to keep track of the previous values for which we did
    // the message formatting. This is to keep us from doing the work more
    // than once for the same value.
    private int numObjectsCount = -1;
    private int numSelectedCount = -1;
    private int numHiddenCount = -1;

    // True once Browser has been invoked.
    private boolean invoked = false;

    // Data Structures
    private ObjectListBase rootObjectList;
    private ObjectNodePath currentPath;
    protected SelectedList selectedList = new SelectedList();
    protected ObjectListBase currentObjectList;
    protected DisplayList displayList = new DisplayList();

    // User Interface Components
    private Panel centerPanel;
    private Panel eastPanel;
    private Panel westPanel;
    private NdSplitPanel splitPanel;
    private HierarchyView hierarchyView;
    private ObjectListView objectListView;

    // This is true if we're currently operating under an Extension View.
    private boolean isExtensionView = false;

    // The set of all current listeners (of type BrowserListener).
    private Vector listeners = new Vector();

    // This tells us whether the view current shows just the name (without
    // icon, etc.). It is true for everything but the details view.
    private boolean viewOnlyShowsName = true;

    // Menu Management.
    private BrowserMenuBar menuBar;
    private BrowserMenuItemGroup[] emptyMenuItemGroup = {};
    private BrowserMenuFile fileMenu;
    private BrowserMenuView viewMenu;
    private BrowserMenuOptions optionsMenu;
    private BrowserMenuActions actionsMenu;
    private BrowserMenuHelp helpMenu;

    // This is used to keep us from getting multiple menu actions simultaneously
    // (which can lead to serious problems with reentrant libraries. We could
    // make this lock object public or provide some way for subclasses to get
    // a reference to it if we want them to inherit from this class).
    public class MenuItemCallbackLock {
    }
    /**
     * All menu action threads share this one lock object for the menuItemCallbackActive check.
     */
    MenuItemCallbackLock menuItemCallbackLock = new MenuItemCallbackLock();
    
    boolean menuItemCallbackActive = false;

    // The unmodified title; a WindowTitleModifier, if set, alters what is shown.
    private String title;

    // Constants for the four pre-defined view types.
    public static final String smallIconViewName = "__smallIconView";
    public static final String largeIconViewName = "__largeIconView";
    public static final String listViewName = "__listView";
    public static final String detailsViewName = "__detailsView";

    private static final int DETAILS = 0;
    private static final int LARGE_ICONS = 1;
    private static final int SMALL_ICONS = 2;
    private static final int LIST = 3;

    ////////////////////////////////////////////////////////////
    // DRAG AND DROP RELATED
    ////////////////////////////////////////////////////////////
    // These are used during dragging operations
    DragWindow dragWindow;
    Point dragOffset = new Point( 0,0 );
    ObjectNode[] dragSources;
    Point dragOrigin;

    private static final int dragThreshold = 3;
    
    // Used during drop operations
    int dropX;
    int dropY;
    DropTarget dropTarget;
    ObjectNode dropTargetObject;


	  // A double click is only processed if the previous click was made
	  // with button 1.
    boolean previousClickWasButton1 = false;

    int periodicRefreshTimerID;
    Timer periodicRefreshTimer = new Timer();

    ToolTip toolTip;
    Thread toolTipTimerCreateThread;
    MemoryMonitor memoryMonitor;

    private static final boolean DEBUG_LAYOUT = true;
    private long startTime;

    // Prefix for the browser's preference values.
    private String preferencePrefix;

    // Symbol and image shown in the drag window.
    ImageSymbol symbol;
    Image dragImage;
    static Image noDrop = null;

    // Screen location and size of the object list view during a drag.
    Point view;
    Dimension viewSize;

    // Symbol highlighted as the current drop node.
    Symbol prevDropNodeSymbol;
    boolean dragging = false;

    // Scrolling of the view while dragging near its edges.
    static final int DRAG_SCROLL = 10;
    static final int DRAG_SCROLL_GAP = 15;
    static final int SCROLLBAR_WIDTH = 10;

    DoLater validateDoLater;

    private static final String[] subareaSlots = {
	"__SubareaGeneralSlot", "__SubareaSelectedSlot" };
    private static final String[] levelSlots = {
	"__LevelGeneralSlot",   "__LevelSelectedSlot" };

    ////////////////////////////////////////////////////////////
    // METHODS
    ////////////////////////////////////////////////////////////

    public Browser( Locale locale, ImageManager imageManager )
    {
      // Setup locale. The browser and all of its sub-components will
      // share the locale that we set.
      if ( locale != null )
          setLocale( locale );

	    ResourceBundle resources = getResources();

      this.imageManager = imageManager;
      imageManager.setPeerFrame( this );

      displayList.addDisplayListListener(this);
      selectedList.addSelectedListListener(this);
  
      // Create the tool tip.
      toolTip = new ToolTip(this);
	    toolTip.setName("toolTip");

	    // Define this frame
	    setSize( 800, 600 );
      setBackground( SystemColor.menu );
      setForeground( SystemColor.menuText );
	
      setLayout(new BorderLayout(0,0));
	
		  // Main container (for title and status bars).
	    contentPanel = new Panel( new BorderLayout(0,0) );
      contentPanel.setBackground( SystemColor.control );
      contentPanel.setForeground( SystemColor.controlText );
      add("Center", contentPanel);

		// Create the tool bar.
      toolBar = new BrowserToolBar( this );
	    toolBar.setName("toolBar");
	    toolBar.setBackground( SystemColor.control );
	    toolBar.setForeground( SystemColor.controlText );
	    add( "North", toolBar );

    setMenuBar( menuBar = new BrowserMenuBar(this, toolBar, selectedList) );
	  menuBar.setName("menuBar");

		statusBar = new Panel (new BorderLayout(4,0));
	  statusBar.setName("statusBar");
	  statusBar.setBackground( SystemColor.control );
	  statusBar.setForeground( SystemColor.controlText );
	  add( "South", statusBar );
	
		Container c = new FramedPanel( new BorderLayout(0,0), 2 );
    statusBar.add( "West", c );

    heartbeat = new NdLabel();
    heartbeat.addMouseListener( new HeartbeatMouseAdapter( this ) );

    heartbeat.setName( "heartbeat" );
    c.add( "Center", heartbeat );
    heartbeat.setImage( ImageManager.getEmpty16x16Image() );

	c = new FramedPanel( new BorderLayout( 2, 0 ), 2 );
    statusBar.add( "Center", c );
    transientMessage = new NdLabel( resources.getString( "PressF1ForHelp" ) );
    transientMessage.setName( "transientMessage" );
    c.add( "Center", transientMessage );

    // The watcher shows the full message as a tool tip when it does not fit; setTransientMessage
    // enables it.
    transientMessageToolWatcher = new ToolWatcher( toolTip, transientMessage );
	
		// Panel used for magnitudes in status bar.
    //
		Container magnitudes = new Panel( new FlowLayout(FlowLayout.LEFT, 4, 0) );
    statusBar.add( "East", magnitudes );
	
		// Number of Objects display.
    //
		c = new FramedPanel( new BorderLayout( 0, 0 ), 2 );
    magnitudes.add( c );
    numObjects = new Label( "", Label.CENTER );
    numObjects.setName( "numObjects" );
    c.add( "Center", numObjects );
    // The cached counts start at -1, so these first calls with 0 still format and show their text.
    setNumObjects( 0 );
	
		// Number selected display.
    //
		c = new FramedPanel( new BorderLayout( 0, 0 ), 2 );
    magnitudes.add( c );
    numSelected = new Label( "", Label.CENTER );
    numSelected.setName( "numSelected" );
    c.add( "Center", numSelected );
    setNumSelected( 0 );
	
		// Number hidden display.
    //
		numHiddenPanel = new FramedPanel( new BorderLayout( 0, 0 ), 2 );
    magnitudes.add( numHiddenPanel );
    numHidden = new Label( "", Label.CENTER );
    numHidden.setName( "numHidden" );
    numHiddenPanel.add( "Center", numHidden );
    setNumHidden( 0 );
	
	  // Build Panels for the main container.
    //
    centerPanel = new FramedPanel( new BorderLayout(2, 2) );
    contentPanel.add("Center", centerPanel);
	
		// Container for the object list view
    eastPanel = new Panel ( new BorderLayout( 0, 0 ) );
	
		// Panel for eastDescriptionBar.
    
    c = new FramedPanel(new BorderLayout(2, 0), 2);
    eastPanel.add("North", c);
    eastPanel.setBackground( SystemColor.window );
    eastPanel.setForeground( SystemColor.windowText );

    eastDescriptionBar = new NdLabel();
    eastDescriptionBar.setName("eastDescriptionBar");
    c.add("Center", eastDescriptionBar);

    c.setBackground( SystemColor.control );
    c.setForeground( SystemColor.windowText );

    eastDescriptionBarToolWatcher = new ToolWatcher(toolTip, eastDescriptionBar);
	
    // Add the hierarchy view or just the object list view
    updateHierarchyView();
    
    // Handle window events
    enableEvents( AWTEvent.WINDOW_EVENT_MASK );
    
    // Set up our periodic refresh timer (note that this starts disabled).
    ActionListener refreshTimer =
    	new ActionListener()
    	{
    	    public void actionPerformed( ActionEvent e )
    	    { currentObjectList.doInitialize( false, false, true ); }
    	};
    // The event is registered with -1 and stays off until updateCurrentObjectList sets an
    // interval.
    periodicRefreshTimerID = periodicRefreshTimer.addEvent( -1, refreshTimer );

    // Load no drop image.
    noDrop = ImageManager.getNoDropImage();
  
  }

  public Browser( String name, String title, Locale locale,
		  ImageManager imageManager )
  {
    this( locale, imageManager );
    setName( name );
    setTitle( title );
  }
  

  // Make the browser operate by (1) showing itself and (2) setting up a
  // valid object node path. If the application refuses the entry, we throw
  // an ObamException indicating the browser could not be invoked.
  //
  public void invoke( boolean resetPath )
    throws ObamException
  {
    // Make the tool tip active once Browser is invoked.
    toolTip.setRunning( true );
    show();
    // This differs from the 800x600 set in the constructor, so the frame gets a real size change
    // after it is showing.
    setSize( 801, 601 );

    // We need to call onEntry before we exit for any reason
    if ( !onEntry() )
    {
    	// The application wants us to exit prematurely.
    	setVisible( false );
      // onExit still runs when onEntry refuses, so listeners always see an exit for every entry
      // attempt. Its result is ignored here.
      onExit( OBAM_INITIATED );
      throw new ObamException();
    }

    // Step 1: Select the current path.
    if ( resetPath )
    {
      try
      {
        setCurrentPath( new ObjectNodePath() );
      }
      catch ( BadPathException ex ) {}
    }

    // Call this after setting the path.
    invoked = true;

    // Step 2: Initialize the root object.
    try
    {
      // invoked is set only after the path is chosen, so the setCurrentPath call above just stored
      // the path and the list is loaded once, here.
      updateCurrentObjectList( false );
    }
    catch ( BadPathException ex ) {}
  }


  // An application should invoke this method to stop the browser.
  public void exit( int exitFlag )
  {
    // Call the OBAM Developer's code to run on exit. You can abort the
    // exit here if necessary.
    setBusy( true );
    // The busy bracket uses finally so the counter is decremented even when a listener throws or
    // refuses the exit.
    try
    {
    	if ( !onExit( exitFlag ) )
    	{
    	    // The application wants us to continue for some reason.
    	    return;
    	}
    }
    finally
    {
  	    setBusy( false );
    }
    
    // This runs only when the exit was accepted; a refused exit leaves the refresh timer, tool tip
    // and window untouched.
    periodicRefreshTimer.setInterval( periodicRefreshTimerID, -1 );

    toolTip.setRunning( false );
    // On every exit, stop the validate thread.
    if (validateThread != null) {
	    validateThread.stop();
  	  validateThread = null;
    }

    // Stop the memory monitor.
    if ( memoryMonitor != null )
  	    memoryMonitor.dispose();
    
    setVisible( false );

    invoked = false;
  }



    ////////////////////////////////////////////////////////////
    //          Developer Interface Methods
    ////////////////////////////////////////////////////////////

  // This method allows a developer (or OBAM Developer) to get a handle
  // on a specific status line item.
  //
  public StatusLineItem getStatusLineItem( String name )
    throws StatusLineItemNotFoundException
  {
    // The first item with the given name wins, searching lines in order. With no status lines set,
    // the search always throws.
    StatusLineItem[] items;
    for ( int i=0; i < statusLines.length; i++ )
    {
        items = statusLines[i].getItems();
        for ( int j=0; j < items.length; j++ )
        {
            if ( items[j].getName().equals( name ) )
                return items[j];
        }
    }
    throw new StatusLineItemNotFoundException();
  }


  // This gets you any menu item.
  //
  public BrowserMenuComponent getMenuItem( String name )
    throws MenuItemNotFoundException
  {
    BrowserMenuComponent menuItem = menuBar.findMenuItem( name );
    if ( menuItem == null )
    	throw new MenuItemNotFoundException();
    return menuItem;
  }


  // Switches to one of the pre-defined views or to an extension view of
  // the current level.
  public void changeObjectListView( String viewName )
  {
    // If the view is already set to that name (or no name is given), do nothing.
    if ( objectListView != null && ( viewName == null ||
	      ((Component)objectListView).getName().equals( viewName ) ) )
	  return;
    // Every branch below except the details view leaves this true.
    viewOnlyShowsName = true;

    if ( viewName.equals( smallIconViewName ) )
	  {
	    setObjectListView( new SmallIconView() );
  	  isExtensionView = false;
  	}
    else if ( viewName.equals( largeIconViewName ) )
  	{
	    setObjectListView( new LargeIconView() );
  	  isExtensionView = false;
  	}
    else if ( viewName.equals( listViewName ) )
  	{
	    setObjectListView( new ListView() );
  	  isExtensionView = false;
  	}
    else if ( viewName.equals( detailsViewName ) )
  	{
	    viewOnlyShowsName = false;
	    setObjectListView( new DetailsView() );
  	  isExtensionView = false;
  	}
    else
  	{
	    ExtensionView extensionView = null;
  	  Level level = displayList.getLevel();
	    ExtensionView[] extensionViews = level.getExtensionViews();
	    for ( int i=0; i < extensionViews.length; i++ )
    		{
        	if (extensionViews[i].getName().equals(viewName))
   	      {
      	    extensionView = extensionViews[i];
        	  break;
          }
    		}
  	  // An unknown name leaves extensionView null. That NullPointerException, or one thrown while
  	  // building the view, falls back to the large icon view.
  	  try
    		{
	        setObjectListView( extensionView.getObjectListView() );
	        isExtensionView = true;
      	}
	    catch ( NullPointerException ex )
  	  {
	        Debug.devError( "extension_view '"+viewName+
			        "' could not be created." );
  	      // The name is replaced so that the menu bar, the level and the component name below all
  	      // record the fallback view rather than the one that failed.
  	      viewName = largeIconViewName;
	        setObjectListView( new LargeIconView() );
  	      isExtensionView = false;
  	  }
	}

  // The level remembers the view name, so returning to this level later reopens the same view.
  menuBar.setObjectListView( viewName );
    Level level = displayList.getLevel();
    if (level != null)
    	level.setViewName( viewName );

    // The view's name is the view name.
    ((Component)objectListView).setName( viewName );
  }


  public void refreshObjectListView()
  {
  	objectListView.updateView();
  }



    ////////////////////////////////////////////////////////////
    //               Overridden Methods                       //
    ////////////////////////////////////////////////////////////

  // Behavior for Dismissing Browser
  //

  protected void processWindowEvent( WindowEvent e )
  {
		// super.processWindowEvent is not called, so WindowListeners registered on this frame
		// receive no window events. Closing is handed to a thread so listener code cannot block
		// the event thread.
		switch (e.getID()) {
		//
		case WindowEvent.WINDOW_CLOSING:
			// We need to be careful not to block in the Event Thread.
			new BrowserClosingThread( this, "BrowserClosing" ).start();
		  break;
		//
		default:
		    break;
		//
		}
  }



  ////////////////////////////////////////////////////////////
  //          Context Sensitive Menus               //
  ////////////////////////////////////////////////////////////

  // This method presents a context sensitive menu based on the menu group.
  private void 
  presentContextMenu( Component c, int x, int y )
  {
  	PopupMenu contextMenu = menuBar.createPopupMenu();
  	// A PopupMenu must have a parent component before it can be shown. A menu with no items is
  	// added but never shown.
  	add( contextMenu );
    if ( contextMenu.getItemCount() > 0 )
    {
	    new BrowserContextMenuThread( c, contextMenu, x, y, "BrowserContextMenu" ).start();
    }
  }



    ////////////////////////////////////////////////////////////
    //          Browser On Methods               //
    ////////////////////////////////////////////////////////////

  private void
  addDialogToListeners( BasicDialog dialog )
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners )
	  {
		  listeners = new BrowserListener[ this.listeners.size() ];
      this.listeners.copyInto( listeners );
    }
  	for ( int l=0; l < listeners.length; l++ )
	    dialog.addHelpListener( listeners[ l ] );
  }


  //-----------------------------------
  // Events processed in the window
  //-----------------------------------
  public void actionPerformed( ActionEvent e )
  {
      	String actionString = e.getActionCommand();

    // First look for extension views.
	  Level level = displayList.getLevel();
	  // Extension view names are checked before menu items, so a menu action whose command equals
	  // an extension view name switches the view instead of running the action.
	  ExtensionView[] extensionViews = level.getExtensionViews();
	  for ( int i=0; i < extensionViews.length; i++ )
  	{
  	    if ( extensionViews[i].getName().equals( actionString ) )
        {
    	      changeObjectListView( actionString );
        	  return;
        }
  	}
	
	  BrowserMenuComponent menuComponent =
	    (BrowserMenuComponent) e.getSource();
	  boolean refreshEnabled = menuComponent.isRefreshEnabled();

    // We must protect ourselves against the case where we get multiple action
    // events from different menu items. Some of the libraries are not reentrant
    // and cannot handle this.
    synchronized ( menuItemCallbackLock )
    {
    	// The test and the set happen under one lock, so only one menu action can claim the flag.
    	// Nothing in this method clears it; until it is reset to false, every later menu action
    	// returns here.
    	if ( menuItemCallbackActive )
    	    return;
    	menuItemCallbackActive = true;
    }

    setBusy( true );
    // The action runs on its own thread so the event thread is not blocked. The busy state set
    // just above stays on until that work calls setBusy(false).
    new BrowserMenuItemActionThread( actionString, refreshEnabled, this, "BrowserDeveloperMenuItemAction" ).start();
  }

  //-----------------------------------
  // Developer Defined Browser Actions
  //-----------------------------------
  public void addBrowserListener( BrowserListener l )
  {
  	listeners.addElement( l );
  }

  public void removeBrowserListener( BrowserListener l )
  {
  	listeners.removeElement( l );
  }

  ///////////////////////////////////
  // Browser hard coded events
  ///////////////////////////////////
  protected boolean onEntry()
  {
    BrowserListener[] listeners;
  	// Listeners are copied under the Vector's lock and called outside it. A listener can then add
  	// or remove listeners during dispatch without blocking other threads or disturbing this loop.
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );
	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserEntry( be );
	  // The result is read after every listener has run, so any listener may set the answer on the
	  // shared event.
	  return be.getBooleanResult();
  }

  protected boolean onSubareaEntry()
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );

    be.setSubareaName( displayList.getSubarea().getName() );

	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserSubareaEntry( be );
	  return be.getBooleanResult();
  }

  protected boolean onExit( int exitFlag )
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );
  	// The flag is one of the *_INITIATED constants, passed through unchanged to browserExit.
  	be.setFlag( exitFlag );
	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserExit( be );
	  return be.getBooleanResult();
  }

  protected void onMenuAction( String menuName, boolean refreshEnabled )
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );
  	be.setActionName( menuName );
	  be.setRefreshEnabled( refreshEnabled );
	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserMenuAction( be );
  }

  protected void onSubareaSelect()
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );

    be.setSubareaName( displayList.getSubarea().getName() );

	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserSubareaSelect( be );
  }

  protected void onSubareaHelpSelect()
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );

    Subarea subarea = displayList.getSubarea();
    be.setSubareaName( subarea.getName() );
    be.setHelpString( subarea.getHelp() );

	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserSubareaHelpSelect( be );
  }

  protected void 
  onSavePreferences( String preferencePrefix, UserPreferences userPreferences )
  {
      BrowserListener[] listeners;
      synchronized( this.listeners )
      {
	      listeners = new BrowserListener[ this.listeners.size() ];
  	    this.listeners.copyInto( listeners );
      }
      BrowserEvent be = new BrowserEvent( this );

      be.setPreferencePrefix( preferencePrefix );
      be.setUserPreferences( userPreferences );

      for ( int l=0; l < listeners.length; l++ )
  	listeners[ l ].browserSavePreferences( be );
  }

  protected UserPreferences onLoadDefaults() {
    BrowserListener[] listeners;
  	synchronized( this.listeners ) {
		listeners = new BrowserListener[ this.listeners.size() ];
		this.listeners.copyInto( listeners );
  	}
	  BrowserEvent be = new BrowserEvent( this );

	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserLoadDefaults( be );

    return be.getUserPreferences();
  }

  public void onHelp( String helpString )
  {
      BrowserListener[] listeners;
      synchronized( this.listeners )
          {
  	      listeners = new BrowserListener[ this.listeners.size() ];
  	      this.listeners.copyInto( listeners );
          }
      BrowserEvent be = new BrowserEvent( this );

      be.setHelpString( helpString );

      for ( int l=0; l < listeners.length; l++ )
	  listeners[ l ].browserHelp( be );
  }


  protected void onProductHelp()
  {
    BrowserListener[] listeners;
  	synchronized( this.listeners )
	{
	    listeners = new BrowserListener[ this.listeners.size() ];
	    this.listeners.copyInto( listeners );
  	}
	BrowserEvent be = new BrowserEvent( this );

	  for ( int l=0; l < listeners.length; l++ )
        listeners[ l ].browserProductHelp( be );
  }



  ////////////////////////////////////////////////////////////
  // HierarchyView Events
  ////////////////////////////////////////////////////////////
  public void hierarchyViewSelectionChanged( HierarchyViewEvent e )
  {
    try
    {
	    setCurrentPath( e.getPath() );
    }
    catch ( BadPathException ex ) {}
  }

  public void hierarchyViewContainerOpened( HierarchyViewEvent e ) {}

  public void hierarchyViewContainerClosed( HierarchyViewEvent e ) {}


    ////////////////////////////////////////////////////////////
    //          ObjectListView Event Interfaces               //
    ////////////////////////////////////////////////////////////
	
  final void debugEvent( AWTEvent e )
  {
    switch ( e.getID() )
    {
    case MouseEvent.MOUSE_PRESSED:
	    int modifiers = ((InputEvent) e).getModifiers();
      int shiftKey = ( ( modifiers & InputEvent.ALT_MASK) == 0 ? 0 : 1 );
      int controlKey = ( ( modifiers & InputEvent.CTRL_MASK) == 0 ? 0 : 1 );
      int altKey = ( ( modifiers & InputEvent.SHIFT_MASK) == 0 ? 0 : 1 );
    
      // Control alone opens the diagnostic window.
      if ( controlKey != 0 && altKey == 0 && shiftKey == 0 )
      {
      	// Diagnostic window.
    	DiagWindow.showWindow();
      }
      if ( altKey != 0 && controlKey != 0 && shiftKey != 0 )
      {
      	// The first press starts the marquee thread. Later presses interrupt that same thread,
      	// since the field is not cleared here.
      	if ( marquee == null )
      	{
      	    marquee = new MarqueeThread( this, "Marquee" );
      	    marquee.start();
      	    return;
      	}
      	else
      	{
      	    marquee.interrupt();
      	    return;
      	}
      }
	    break;
    }
  }

  public void objectListViewUserEvent( ObjectListViewEvent e )
  {
	Component comp = (Component) e.event.getSource();
	AWTEvent event = e.event;
	int eventid = event.getID();
	ObjectNode node = e.objectNode;
	boolean isSelectable = e.isSelectable;

	// Get the interactions (selection, drag and tool tip).
	boolean selectionInteraction = objectListView.supportsInteraction( 0 );
	boolean dragInteraction = objectListView.supportsInteraction( 1 );
	// The tool tip interaction is not allowed during a drag operation.
	boolean toolTipInteraction = dragging || objectListView.supportsInteraction( 2 );

	// Each supportsInteraction flag is true when the view handles that interaction itself, so the
	// browser acts only where the flag is false.
	switch( eventid )
	{

	//
	// MOUSE EVENT STUFF
	//
	
	// A double click with button 1 opens a container or fires the default menu item.
	case MouseEvent.MOUSE_CLICKED:
	{
	    MouseEvent me = (MouseEvent) event;
	    int modifiers = me.getModifiers();

	    // A double click counts only if the click before it also used button 1. A container is
	    // opened by navigating to its path; any other node fires the default menu item, if there
	    // is one.
	    if ( me.getClickCount() == 2
		 && previousClickWasButton1 
		 && !button2or3( modifiers )  // ignore non-button 1 events!
		 && node != null )
	    {
		if ( node instanceof ObjectListBase )
		{
		    ObjectNodePath path = node.getPath();
		    try
		    {
			setCurrentPath( path );
		    }
		    catch ( BadPathException ex )	{}
		}
		else
		{
		    BrowserMenuComponent menuComponent =
			menuBar.getDefaultMenuComponent();
		    if ( menuComponent != null )
			menuComponent.fireActionPerformed();
		}
	    }

	    // This is updated after the test above, so the test always sees the previous click.
	    previousClickWasButton1 = !button2or3( modifiers );
	    break;
	}

	case MouseEvent.MOUSE_PRESSED:
	{
	    // Dragging is armed only on a node inside a DragSource that accepts it. The motion
	    // listener added here is removed again on MOUSE_RELEASED.
	    if ( !dragInteraction && node != null )
	    {
		DragSource dsource = null;

		// Is this object draggable?
		// Walk up the component hierarchy looking for the DragSource
		// that encloses this component.
		for ( Component c = comp;  c != null; c = c.getParent() )
		{
		    if ( c instanceof DragSource )
		    {
			dsource = (DragSource) c;
			break;
		    }
		}
		if ( dsource != null && dsource.isDraggable(node) )
		{
		    comp.addMouseMotionListener( this );
		    dragOrigin = ((MouseEvent)event).getPoint();
		}
	    }

      	    if ( !selectionInteraction )
    	    {
	        // Note that we can only Select if there is selectable node to select
    		if ( node != null && isSelectable )
		{
		    int modifiers = ((MouseEvent)event).getModifiers();

		    ObjectNode anchor = selectedList.getAnchor();

		    //
		    // Shift click selects the range from the anchor.
		    //
		    if (		
			    displayList.getSubarea().isMultiSelection() &&
			    ( modifiers & MouseEvent.ALT_MASK ) == 0 &&
			    ( modifiers & MouseEvent.META_MASK ) == 0 &&
			    ( modifiers & MouseEvent.SHIFT_MASK ) != 0 &&
			    anchor != null )
    		    {
			// A range needs an anchor. A null result from the view leaves the selection unchanged.
			ObjectNode[] group =
			    objectListView.getObjectsBetween(anchor, node);
			if ( group != null )
			{
			    // Queuing is on while the selection is rebuilt, so listeners see one change
			    // instead of a clear and many adds. Ctrl together with Shift adds the range to the
			    // current selection.
			    selectedList.setQueuingEvents( true );
			    if ( ( modifiers & MouseEvent.CTRL_MASK ) == 0 )
				selectedList.clear();
			    for ( int i = 0; i < group.length; i++ )
				selectedList.add( group[i] );
			    selectedList.setQueuingEvents( false );
			}
		    }

		    //
		    // Ctrl click toggles single objects on and off.
		    //
		    else if ( displayList.getSubarea().isMultiSelection() &&
			      ( modifiers & MouseEvent.ALT_MASK ) == 0 &&
			      ( modifiers & MouseEvent.META_MASK ) == 0 &&
			      ( modifiers & MouseEvent.CTRL_MASK ) != 0 )
		    {
			selectedList.toggle( node );
		    }
	    
		    //
		    // A plain click, or a click on an unselected node, selects only that node.
		    //
		    else if ( ( modifiers & MouseEvent.ALT_MASK ) == 0 &&
			      ( modifiers & MouseEvent.META_MASK ) == 0 ||
			      !selectedList.isSelected( node ) )
		    {
			// The && operators bind tighter than ||, so this branch runs when neither Alt nor Meta
			// is held, or when the node is not yet selected. An Alt-click on a node that is
			// already selected therefore leaves the selection as it is.
			selectedList.setQueuingEvents( true );
			selectedList.clear();
			selectedList.add( node );
			selectedList.setQueuingEvents( false );
		    }
		}
		else
		    selectedList.clear();
	    }
	    
	    // The popup trigger is checked on both press and release because AWT platforms differ on
	    // which of the two events is the trigger.
	    if ( ((MouseEvent)event).isPopupTrigger() )
	    {
		MouseEvent me2 = (MouseEvent) event; 
		presentContextMenu( me2.getComponent(), me2.getX(), me2.getY() );
	    }
	    break;
	}
	    
	case MouseEvent.MOUSE_RELEASED:

	    // The motion listener is removed on every release, whether or not a drag happened.
	    comp.removeMouseMotionListener( this );
	    if ( dragWindow != null )
	    {
	        dragging=false;
		dragWindow.dispose();
		dragWindow = null;

		// remove any selection override
		if ( prevDropNodeSymbol != null )
		{
		    prevDropNodeSymbol.selectSymbol( false );
		    prevDropNodeSymbol.repaint();
		    prevDropNodeSymbol = null;
		}

		// A drop happens only if the last drag position passed a dropTest. Drops run on threads so
		// the event thread is not blocked.
		if ( dropTarget != null )
		{
			if ( dropTargetObject != null ) // drop item
			    new BrowserDropOnObjectThread( this, "BrowserDrop1" ).start();
			else  // drop background
			    new BrowserDropOnBackgroundThread( this, "BrowserDrop2" ).start();
		}
	    }
	    
	    if ( ((MouseEvent)event).isPopupTrigger() )
	    {
		MouseEvent me2 = (MouseEvent) event;
		presentContextMenu( me2.getComponent(), me2.getX(), me2.getY() );
	    }
			
	    break;

	//
	// TOOL TIP / TOOL TEXT
	//
	
	case MouseEvent.MOUSE_ENTERED:
	    
	    if ( !toolTipInteraction )
	    {
		if ( node != null )
		{
		    // Two passes are made: first count the attributes flagged for popup text to size the
		    // array, then fill it in attribute order.
		    Attribute[] attributes = displayList.getAttributes();
		    // These are the attributes with the popup text bit set
		    int count = 0;
		    int length = attributes.length;
		    for ( int i=0; i < length; i++ )
			if ( attributes[i].getPopupText() )
			    count++;

		    if ( count > 0 )
		    {
			// data for popup text
			String[] data = new String [ count ];
			int index = 0;
			for ( int i = 0 ; i < length ; i++)
			{
			    if ( attributes[i].getPopupText() )
				data[ index++ ] =
				    node.getData(attributes[ i ].getDataIndex() )
				    .toString();
			}
			Point p = ((MouseEvent)event).getPoint();
			// The point is turned into screen coordinates and moved 20 pixels right and down, so
			// the tip does not sit under the pointer.
			p.translate(e.screenLocation.x+20, e.screenLocation.y+20);

			toolTip.begin( data, p );
		    }
		}
		else if ( toolTip != null )
		    toolTip.end();
	    }
	    break;

	case MouseEvent.MOUSE_EXITED:

	    if ( !toolTipInteraction )
		if ( toolTip != null )
		    toolTip.end();
	    break;

	//
	// KEYBOARD EVENT STUFF
	//

	case KeyEvent.KEY_PRESSED:
	{
	    KeyEvent ke = (KeyEvent) event;
	    int key = ke.getKeyCode();
	    ke.getModifiers();
	    
	    switch ( key )
	    {
	    case KeyEvent.VK_BACK_SPACE:
		// Backspace at the root does nothing; elsewhere it moves to the parent.
		if ( !getCurrentPath().isRoot() )
    		{
    		    try
		    {
			setCurrentPath( getCurrentPath().getParent() );
		    }
		    catch ( BadPathException ex ) {}
    		}
    		break;
	    case KeyEvent.VK_ENTER:
		{
		    // Browser defined - Launch/Display Item
    		    BrowserMenuComponent menuComponent =
				menuBar.getDefaultMenuComponent();
    		    if ( menuComponent != null )
    			menuComponent.fireActionPerformed();
    		    break;
		}
	    case KeyEvent.VK_F1:
    		onSubareaHelpSelect();
    		break;
	    case KeyEvent.VK_SPACE:
    		// Space selects only the event's node, with events queued, like a plain click.
    		if ( !selectionInteraction )
    		{
    	    // Select only the node the event refers to
		    selectedList.setQueuingEvents( true );
		    selectedList.clear();
    		    selectedList.add( node );
		    selectedList.setQueuingEvents( false );
    		}
    	    break;

	    default:
		break;
	    }
	    break;
	}
	}

    }

    private boolean button2or3( int modifiers )
    {
	if ((modifiers & (InputEvent.BUTTON2_MASK |
	    InputEvent.BUTTON3_MASK)) == 0)
	    return false;
	return true;
    }

    public void mouseMoved(MouseEvent event) {}

    public void mouseDragged(MouseEvent event)
    {
	// Note: for the AWT 1.1, we have decided this is okay in the
	// event threads.

	Component comp = event.getComponent();
	if ( !objectListView.supportsInteraction( 1 ) )
	{
	    // The first drag event creates the drag window. Later events only move it.
	    if ( dragWindow == null )
	    {
		dragging = true;
		// The dragged objects are the current selection, and the drag image is taken from the
		// first of them.
		dragSources = selectedList.getSelectedObjects();
		dragImage = dragSources[0].getImage();
		if ( dragImage == null )
		    dragImage = ImageManager.getMissingImage();
		symbol = new ImageSymbol();
		symbol.addImage( dragImage );
		view = ((Container)objectListView).getLocationOnScreen();
		viewSize = ((Container)objectListView).getSize();

		// Create a window for this Drag to follow the pointer

		dragWindow = new DragWindow( this, symbol );
			
		// Set the offset - this is here so that the drag window
		// is centered under the location of the mouse during
		// the dragging operation.

		Dimension d = dragWindow.getSize();
		// The offset centres the window on the pointer; for example, a 32x32 window gives an
		// offset of (16,16).
		dragOffset.x = d.width / 2;  // using center point as reference
		dragOffset.y = d.height / 2; // using center point as reference
	    }

	    Point location = comp.getLocationOnScreen();

	    int x = event.getX() + location.x;
	    int y = event.getY() + location.y;

	    //
	    // Scroll the view if the user drags
	    // the symbol near the edges of the view
	    //

	    if ( ((Container)objectListView).contains( x - view.x, y - view.y ) )
	    {
		// Near the right edge
		if ( x + DRAG_SCROLL_GAP + SCROLLBAR_WIDTH > view.x +
			viewSize.width )
		{
		    // The view scrolls 10 pixels per drag event near an edge. With the view at x=100 and
		    // 400 wide, scrolling right starts when x > 475 (100+400-15-10) and scrolling left
		    // when x < 115.
		    objectListView.scroll( DRAG_SCROLL, 0 );
		}
		// Near the left edge
		else if ( x - DRAG_SCROLL_GAP < view.x )
		{
		    objectListView.scroll( -DRAG_SCROLL, 0 );
		}

		// Near the bottom edge
		if ( y + DRAG_SCROLL_GAP + SCROLLBAR_WIDTH > view.y + viewSize.height )
		{
		    objectListView.scroll( 0, DRAG_SCROLL );
		}
		// Near the top edge
		else if ( y - DRAG_SCROLL_GAP < view.y )
		{
		    objectListView.scroll( 0, -DRAG_SCROLL );
		}
	    }

	    //
	    // Move the symbol to the new location
	    //
	    dragWindow.setLocation(x - dragOffset.x, y - dragOffset.y);

	    // The window is shown only after its first position is set, so it never appears at its
	    // default location.
	    if (!dragWindow.isShowing())
		dragWindow.show();

	    //
	    // Find the component underneath the dragged symbol
	    //

	    int xl = x - location.x;
	    int yl = y - location.y;
	    Component underneath = comp;
	    Component locale;
	    // This loop descends from the dragged component using getComponentAt, shifting xl/yl into
	    // each child's coordinates. When the point falls outside a component it climbs to the
	    // parent and shifts back. It stops at the deepest component that returns itself.
	    do
	    {
        		locale = underneath.getComponentAt( xl, yl );
		
		if ( locale == underneath )
		    break;
        		if ( locale == null )  // check if bounds exceeded.
        		{
        		    // Search upwards in the parent's coordinate system.
			Component parent = underneath.getParent();
			if ( parent == null )
			    break;
			Point p = underneath.getLocation();
	      	    xl += p.x;
	      	    yl += p.y;
			underneath = parent;
        		}
		else
		{
		    Point p = locale.getLocation();
		    xl -= p.x;
		    yl -= p.y;
		    underneath = locale;
		}
	    }
	    while ( underneath != null );

	    //
	    // Tell the the drop target about the drag
	    //

	    dropTarget = null;
	    // The loop walks up to the nearest DropTarget and converts xl/yl into that target's
	    // coordinates.
	    for ( ; locale != null; locale = locale.getParent() )
	    {
		if ( locale instanceof DropTarget )
		{
		    dropTarget = (DropTarget)locale;
		    break;
		}

		//
		// Translate components into the parent's coordinate system.
		//

		Point location2 = locale.getLocation();
		xl += location2.x;
		yl += location2.y;
	    }

	    // The no-drop image is shown by default and cleared only when a dropTest succeeds below.
	    symbol.setImage( noDrop, 1 );

	    if ( dropTarget != null )
	    {
		// Now check specifically over the object
		dropTargetObject = dropTarget.getObjectAt(xl, yl);
		Symbol symbolAt = dropTarget.getSymbolAt(xl, yl);
		// The highlight from the previous position is removed once the pointer moves to another
		// symbol.
		if ( prevDropNodeSymbol != null && prevDropNodeSymbol != symbolAt )
		{
		    prevDropNodeSymbol.selectSymbol( false );
		    prevDropNodeSymbol.repaint();
		    prevDropNodeSymbol = null;
		}
		if ( dropTargetObject != null )
    		{
		    // Drop onto an item
		    if ( dropTarget.dropTest(dragSources, dropTargetObject) )
    			{
			symbol.setImage( null, 1 );
			if ( symbolAt != null )
			{
			    // A target that is already selected is not recorded in prevDropNodeSymbol, so
			    // clearing the drop highlight later does not deselect it.
			    symbolAt.selectSymbol( true );
			    symbolAt.repaint();

			    // display overrides for self selected drops
			    if ( selectedList.isSelected( dropTargetObject ) )
				prevDropNodeSymbol = null;
			    else
				prevDropNodeSymbol = symbolAt;
			}
    			}
		    else
			dropTargetObject = null;
		}
		if ( dropTargetObject == null )
    		{
		    // Drop onto blank area
		    if ( dropTarget.dropTest(dragSources, xl, yl) )
    			{
			// The drop position is kept in the target's coordinates for the background drop
			// thread.
			symbol.setImage( null, 1 );

			// Remember position in case we use it later
			dropX = xl;
			dropY = yl;
    			}
		    else
    			dropTarget = null;
    		}
    	    }

	    }
	}


    ////////////////////////////////////////////////////////////
    //  Object List Manager Events
    ////////////////////////////////////////////////////////////

    public void objectListInitializing( ObjectListManagerEvent e )
    {
	// This must be paired with objectListInitialized, which ends the busy state and the event
	// queuing started here.
	setBusy( true );

  if ( !onSubareaEntry() )
    Debug.assertConditionWithMessage( false, "Browser.objectListInitializing(): subarea entry failed" );
		
	setTransientMessage( displayList.getSubarea().getInitMessage() );

	// We bracket all processing of the selected list during initialization
	// to avoid firing selectedList events.
    //
	selectedList.setQueuingEvents( true );
    }

        

    public void objectListInitialized( ObjectListManagerEvent e )
    {
	onSubareaSelect();

	setTransientMessage( "" );

	setBusy( false );
    
	// Queued selection events are released only after the subarea select notice and the end of the
	// busy state.
	selectedList.setQueuingEvents( false );
    }
        


  public void objectListLevelChanged( ObjectListManagerEvent e )
  {
    Level level;
    try
    {
	    // WARNING - expensive request for the level.
      level = displayList.getSubarea().findLevel( e.getLevelName() );
    }
    catch ( LevelNotFoundException ex )
    {
      Debug.assertConditionWithMessage( false, "Browser.objectListLevelChanged(): Level not found: "+ e.getLevelName() );
      return;
    }
    changeObjectListView( level.getViewName() );
  }



  public void objectListSelect( ObjectListManagerEvent e )
  {
	selectedList.add( e.getObjectNode() );
  }



    ////////////////////////////////////////////////////////////
    // Selected List Events
    ////////////////////////////////////////////////////////////

  public void selectedListChanged( SelectedListEvent e )
  {
	int numSelectedObjects = selectedList.getCount();

	setNumSelected( numSelectedObjects );
	onSubareaSelect();
  }



  public void selectedListObjectChanged( SelectedListEvent e ) {}


    ////////////////////////////////////////////////////////////
    // Display List Events
    ////////////////////////////////////////////////////////////

  public void displayListChanged( DisplayListEvent e )
  {
    int numAllObjects = displayList.getObjectList().getSize();

	setNumObjects( numAllObjects );
	// Hidden means present in the object list but not displayed. For example, 120 objects with 100
	// shown gives 20 hidden.
	setNumHidden( numAllObjects - displayList.getSize() );
  }



   //
   // UI Methods
   //

  private void
  setNumObjects( int newNumObjects )
  {
    // If we are already displaying the given number, avoid the processing.
    if ( newNumObjects == numObjectsCount )
	return;

    // Remember for next time.
    numObjectsCount = newNumObjects;

    // The format is built on first use with the frame's locale and then reused.
    if ( numObjectsMessage == null )
    {
    	numObjectsMessage = new MessageFormat( getResources().getString( "NumObjects" ) );
    	numObjectsMessage.setLocale( getLocale() );
    }
    Object[] arguments = { new Integer( newNumObjects ) };
    String text = numObjectsMessage.format( arguments );
    numObjects.setText( text );
    numObjects.invalidate();
    validateLater();
  }



  private void
  setNumSelected( int newNumSelected )
  {
    // If we are already displaying the given number, avoid the processing.
    if ( newNumSelected == numSelectedCount )
      return;

    // Remember for next time.
    numSelectedCount = newNumSelected;

    if ( newNumSelected > 0 )
    {
      if ( numSelectedMessage == null )
      {
        numSelectedMessage = new MessageFormat( getResources().getString( "NumSelected" ) );
        numSelectedMessage.setLocale( getLocale() );
        noSelectionMessage = getResources().getString( "NoSelection" );
      }
      Object[] arguments = { new Integer( newNumSelected ) };
      String text = numSelectedMessage.format( arguments );
      numSelected.setText( text );
    }
    else
    {
      if ( noSelectionMessage == null )
          noSelectionMessage = getResources().getString( "NoSelection" );
    	numSelected.setText( noSelectionMessage );
    }
    numSelected.invalidate();
    validateLater();
  }



  private void
  setNumHidden( int newNumHidden )
  {
    // If we are already displaying the given number, avoid the processing.
    if ( newNumHidden == numHiddenCount )
      return;

    // Remember for next time.
    numHiddenCount = newNumHidden;

    if ( newNumHidden > 0 )
    {
      if ( numHiddenMessage == null )
      {
        numHiddenMessage = new MessageFormat( getResources().getString( "NumHidden" ) );
        numHiddenMessage.setLocale( getLocale() );
      }
      Object[] arguments = { new Integer( newNumHidden ) };
      String text = numHiddenMessage.format( arguments );
      numHidden.setText( text );
      numHiddenPanel.setVisible( true );
    }
    else
    {
      numHidden.setText( "" );
      // The hidden count's frame is removed from view when nothing is hidden.
      numHiddenPanel.setVisible( false );
    }
    numHidden.invalidate();
    validateLater();
  }



  private void
  setDescriptionBar( ObjectListBase objectList )
  {
    if ( contentsOfMessage == null )
    {
      contentsOfMessage = new MessageFormat( getResources().getString( "ContentsOf" ) );
      contentsOfMessage.setLocale( getLocale() );
    }
    Object[] arguments = { objectList.getHierarchicalLabel() };
    String text = contentsOfMessage.format( arguments );
    eastDescriptionBar.setText( text );
    // The tool tip with the full text is enabled only when the text is wider than the label.
    if ( eastDescriptionBar.getPreferredSize().width > eastDescriptionBar.getSize().width )
    {
      eastDescriptionBarToolWatcher.setText( text );
      eastDescriptionBarToolWatcher.setEnabled( true );
    }
    else
    {
      eastDescriptionBarToolWatcher.setEnabled( false );
	  }

    // Check/change associated image
    Image currentImage = eastDescriptionBar.getImage();
    Image newImage = displayList.getLevel().getLabelImage();
    // The level's label image takes precedence over the subarea's. The label is updated only when
    // the image actually changes.
    if ( newImage == null )
	    newImage = displayList.getSubarea().getLabelImage();
    if ( newImage != currentImage )
        eastDescriptionBar.setImage( newImage );
    eastDescriptionBar.invalidate();
    validateLater();
  }





    ////////////////////////////////////////////////////////////
    // User Adjustable Methods
    ////////////////////////////////////////////////////////////

  public void
  apply( UserPreferences pref )
  {
    rootObjectList.getUserAdjustable().apply( pref );
  }


  // The recursive flag indicates whether to extract the values of
  // children as well.
  //
  public void
  extract( UserPreferences pref, boolean forRecursive )
  {
    rootObjectList.getUserAdjustable().extract( pref, forRecursive );
  }


  //  This is designed to be set by the application that is creating us.
  public void
  setPreferencePrefix( String newStr )
  {
    // The browser's name and a dot are appended; for example, "app." and "main" give "app.main.".
    // rootObjectList must already be set.
    preferencePrefix = newStr + getName() + ".";
    rootObjectList.getUserAdjustable().setPreferencePrefix( preferencePrefix );
  }

  public String
  getPreferencePrefix()
  {
    return preferencePrefix;
  }



    ////////////////////////////////////////////////////////////
    // Window title
    ////////////////////////////////////////////////////////////

  public void setWindowTitleModifier( WindowTitleModifier modifier )
  {
    windowTitleModifier = modifier;
    // Setting the title again applies the new modifier to the stored title.
    setTitle( title );
  }


  public WindowTitleModifier getWindowTitleModifier()
  {
    return windowTitleModifier;
  }


  public void setTitle( String title )
  {
    // The unmodified title is kept so that getTitle and a later modifier always work from it.
    this.title = title;
    if ( windowTitleModifier == null )
	    super.setTitle( title );
    else
	    super.setTitle( windowTitleModifier.modifyWindowTitle( title ) );
  }


  public String getTitle()
  {
    return title;
  }



    ////////////////////////////////////////////////////////////
    // PUBLIC Object Model Access Methods
    ////////////////////////////////////////////////////////////

  public void setRootObjectList( ObjectListBase root )
  {
    // The root object list can only be set once.
    if ( rootObjectList != null )
      throw new IllegalStateException();
 
    rootObjectList = root;
    currentObjectList = rootObjectList;

    if ( hierarchyView != null )
	hierarchyView.setRootObjectList( root );

    try
    {
      // If the browser is already invoked, this loads the root list into the view; otherwise it
      // only stores the path.
      setCurrentPath( new ObjectNodePath() );
    }
    catch ( BadPathException ex ) {}
  }


  public ObjectListBase getRootObjectList()
  {
    return rootObjectList;
  }


  public void setCurrentPath( ObjectNodePath path )
    throws BadPathException
  {
    setCurrentPath( path, false );
  }


  // Manually set the current path.
  public void setCurrentPath( ObjectNodePath path, boolean forceInitialize )
    throws BadPathException
  {
    // Paths are compared by identity, not with equals. A new ObjectNodePath object for the same
    // location still reloads the list.
    if ( currentPath == path )
      return;

    ObjectNodePath previousPath = currentPath;
    currentPath = path;
    if ( invoked )
    {
	try
	{
	    // updateCurrentObjectList resolves the path before it changes any other state, so on a
	    // BadPathException only currentPath needs restoring before the exception is rethrown.
	    updateCurrentObjectList( forceInitialize );
	}
	catch ( BadPathException ex )
	{
	    currentPath = previousPath;
	    throw ex;
	}
    }
  }


  // Associate the path-specified object list with the GUI. Throws a
  // BadPath exception if the path can't be used to access a node.
  private void
  updateCurrentObjectList( boolean forceInitialize )
    throws BadPathException
  {
    // This throws the BadPathException since it can't find the node.
    ObjectListBase newObjectList = (ObjectListBase) currentObjectList.getNode( currentPath );

    // Turn off refresh because we're changing object lists.
    periodicRefreshTimer.setInterval( periodicRefreshTimerID, -1 );

    // Ensure that we are clearing the selected list.
    selectedList.clear();

    // Set the hierarchy view so it shows the right thing.
    if ( hierarchyView != null )
  	    hierarchyView.setCurrentPath( currentPath );

    // The browser and the selected list stop listening to the old list, so only the current list
    // reports to them.
    if ( currentObjectList != null )
    {
      // This removes both the selected list and the browser.
      currentObjectList.removeObjectListManagerListener( this );
      currentObjectList.removeObjectListConsumerListener( selectedList );
    }

    // If we were using an extension view, then go back to default view.
    if ( isExtensionView )
	changeObjectListView( largeIconViewName );

    currentObjectList = newObjectList;

    if ( currentObjectList != null )
    {
      currentObjectList.addObjectListManagerListener( this );
      currentObjectList.addObjectListConsumerListener( selectedList );
    }

    // Everything below reads the subarea and level through the display list, so the new list must
    // be set on it first.
    displayList.setObjectList( currentObjectList );

    // Check if the status image is to be displayed.
    Image image = displayList.getSubarea().getStatusImage();
    if ( image != null )
    {
      createStatusImage();
      statusImage.setImage( image );
    }
    else
    {
      deleteStatusImage();
    }

    setDescriptionBar( currentObjectList );

    Level level = displayList.getLevel();

    // Load Level Menu Groups
    BrowserMenuItemGroup[] menuItemGroups = level.getMenuItemGroups();
    menuBar.replaceMenuItemGroups( menuItemGroups );
    menuBar.clearSlots( levelSlots, menuItemGroups );

    String levelObjectViewName = level.getViewName();

    // A default view is picked only while no view exists yet. Later, a level without a view name
    // keeps the current view, because changeObjectListView ignores null.
    if ( objectListView == null )
    {
      if ( levelObjectViewName == null )
      {
    	    // No default view was set.
	    
    	    // If the level or subarea has icons, we use the large icon view.
    	    // Otherwise, we use the details view.
    	    Icon[] icons = level.getIcons();
    	    Icon[] icons2 = displayList.getSubarea().getIcons();
    	    if ( ( icons != null && icons.length != 0 ) ||
    		 ( icons2 != null && icons2.length != 0 ) )
          {
    	        levelObjectViewName = largeIconViewName;
            }
    	    else
        	{
          	    levelObjectViewName = detailsViewName;
          	}
    	}
    }
    	
    changeObjectListView( levelObjectViewName );

    // Load Subarea Menu Groups
    BrowserMenuItemGroup[] subareaMenuItemGroups =
    	displayList.getSubarea().getMenuItemGroups();
    if ( subareaMenuItemGroups != null )
    {
      menuBar.replaceMenuItemGroups( subareaMenuItemGroups );
      menuBar.clearSlots( subareaSlots, subareaMenuItemGroups );
    }

    menuBar.setAtRoot( currentPath.isRoot() );

    // Initialize the system, if the browser is currently visible.
    if ( isShowing() )
        currentObjectList.doInitialize( forceInitialize, false, false );

    // Refresh is re-armed only after the new list is initialized and its UI state restored. The
    // interval is in seconds, so 30 becomes 30000 ms.
    currentObjectList.restoreUIState();

    // Set the refresh interval if there is one.
    int interval = displayList.getSubarea().getRefreshInterval();
    // Timer wants us to pass milliseconds, not seconds.
    periodicRefreshTimer.setInterval( periodicRefreshTimerID, interval*1000 );
  }


  public ObjectNodePath getCurrentPath()
  {
    return currentPath;
  }


  public ObjectListBase getCurrentObjectList()
  {
    return currentObjectList;
  }



    ////////////////////////////////////////////////////////////
    // PUBLIC Browser Methods
    ////////////////////////////////////////////////////////////

  public DisplayList getDisplayList()
  {
    return displayList;
  }



  // Hide or show the hierarchy view depending on the value of the flag.
  // Note that visibility of the hierarchy view also depends on the
  // hierarchyViewEnabled flag.
  public void setBrowseHierarchyEnabled( boolean isEnabled )
  {
    browseHierarchyEnabled = isEnabled;
    menuBar.setBrowseHierarchyEnabled( isEnabled );
    updateHierarchyView();
  }


  // See comments for setBrowseHierarchyEnabled().
  public boolean isBrowseHierarchyEnabled()
  {
    return browseHierarchyEnabled;
  }


  // Hide or show the hierarchy view depending on the value of the flag.
  // Note that visibility of the hierarchy view also depends on the
  // browseHierarchyEnabled flag.
  public void setHierarchyViewEnabled( boolean isEnabled )
  {
    hierarchyViewEnabled = isEnabled;
    menuBar.setHierarchyViewEnabled( isEnabled );
    updateHierarchyView();
  }


  // See comments for setHierarchyViewEnabled().
  public boolean isHierarchyViewEnabled()
  {
    // The hierarchy view is shown only when both flags are true.
    if ( !isBrowseHierarchyEnabled() || !hierarchyViewEnabled )
      return false;
    return true;
  }


  private void updateHierarchyView()
  {
  	// The split panel is built only when the view is enabled and does not exist yet, so repeated
  	// calls do not rebuild it.
  	if ( isHierarchyViewEnabled() && hierarchyView == null )
	  {
		// 1) Delete any existing view.
    centerPanel.removeAll();

	// 2) Now make the split pane
    splitPanel = new NdSplitPanel()
			{
                public void paint( Graphics g )
      	    {
      		// A null clip is replaced by the panel's bounds so painting always has a clip.
      		if ( g.getClipBounds() == null )
      		    g.setClip( getBounds() );
      	    }
				public Cursor getCursor()
				{
					Cursor cursor = super.getCursor();
					if ( cursor == null )
						cursor = Cursor.getDefaultCursor();
					return cursor;
				}
    		};
    centerPanel.add( "Center", splitPanel );

  	splitPanel.setDividerWidth( 5 );

    // 	2b) And the west panel

  	westPanel = new Panel( new BorderLayout( 0, 0 ) );
  	westPanel.setBackground( SystemColor.window );
  	westPanel.setForeground( SystemColor.windowText );
	  // The weights are 1 and 2, so the west pane starts with about one third of the width.
	  splitPanel.addPane( westPanel, 1.0f );

    // 	2c) And the east panel

	  splitPanel.addPane( eastPanel, 2.0f );
		  // 3) And add the hierarchy view.

	hierarchyView = new HierarchyTree();
  	((Component)hierarchyView).setName("hierarchyView");
    ((Component)hierarchyView).setBackground( SystemColor.window );
    ((Component)hierarchyView).setForeground( SystemColor.windowText );
	  westPanel.add( "Center", (Component) hierarchyView );

	  hierarchyView.addHierarchyViewListener( this );

    if ( rootObjectList != null )
      hierarchyView.setRootObjectList( rootObjectList );

  	splitPanel.doLayout();
	
    synchronized (getTreeLock())
    {
  	    // The first pane's weight is changed under the tree lock, after the initial layout.
  	    splitPanel.setPaneWeight( 0, -1.0f );
      }
    }
    else if ( !isHierarchyViewEnabled() && hierarchyView != null )
  	{
      // The split panel is kept after this; setBusy still sets its cursor.
      hierarchyView.removeHierarchyViewListener( this );
    
      hierarchyView = null;

      centerPanel.removeAll();

      // Only the east panel remains.
      centerPanel.add( "Center", eastPanel );
    }
    validateLater();
  }


  // Notes:
  //
  // - Use an empty array if you don't want to have status lines.
  // - This method can take an arbitrary-sized array.
  public void setStatusLines( StatusLine[] statusLines )
  {
    this.statusLines = statusLines;

    // An empty array removes the status area, and the status panel too if nothing else is in it.
    if ( this.statusLines.length != 0 )
    {
  	    createStatusArea();

    // Remove all of the current status lines.
  	statusArea.removeAll();

  	  // Set the new status lines.
  	  for ( int i=0; i < this.statusLines.length; i++ )
      {
    	    statusArea.add( this.statusLines[ i ] );
      }
    }
    else
  	{
    	deleteStatusArea();
    }
    validateLater();
  }


  public StatusLine[] getStatusLines()
  {
    return statusLines;
  }



    ////////////////////////////////////////////////////////////
    // PRIVATE Browser Methods
    ////////////////////////////////////////////////////////////

  private void createStatusPanel()
  {
    if ( statusPanel == null )
    {
      statusPanel = new FramedPanel( new BorderLayout( 0, 0 ), 2 );
  	statusPanel.setBackground( new Color( 100, 100, 100 ) );
    	contentPanel.add( "North", statusPanel );
    }
  }

  private void deleteStatusPanel()
  {
    // The status panel is shared by the status area and the status image, and is removed only when
    // both are gone.
    if ( statusPanel != null && statusPanel.getComponentCount() == 0 )
  	{
      contentPanel.remove( statusPanel );
      statusPanel = null;
  	}
  }

  private void createStatusArea()
  {
    createStatusPanel();

    if ( statusArea == null )
  	{
      statusArea = new Panel( new GridLayout( statusLines.length, 1, 2, 0 ) );
  	statusArea.setName( "statusArea" );
  	statusArea.setBackground( new Color( 125, 125, 125 ) );
      statusPanel.add( "Center", statusArea );
  	}
  }

  private void deleteStatusArea()
  {
    if ( statusArea != null )
  	{
      statusPanel.remove( statusArea );
      statusArea = null;
  	}
    deleteStatusPanel();
  }
 
  private void createStatusImage()
  {
    createStatusPanel();

    if ( statusImage == null )
  	{
      statusImage = new ImageSymbol();
  	statusImage.setName( "statusImage" );
      statusPanel.add( "East", statusImage );
  	}
  }

  private void deleteStatusImage()
  {
    if ( statusImage != null )
  	{
      statusPanel.remove( statusImage );
      statusImage = null;
  	}
    deleteStatusPanel();
  }


  private void setObjectListView( ObjectListView objectListView )
  {
    // Remove any existing view
    if ( this.objectListView != null )
  	{
	// The tree lock and the old view's busy semaphore are held while the old view is detached, so
	// it is not removed while it is doing work or being laid out. The new view also takes over the
	// old view's size here.
	synchronized(getTreeLock())
	  {
	      synchronized(this.objectListView.getBusySemaphore())
		  {
		      //
		      // Clean up this view
		      //

		      // Copy size
		      ((Component)objectListView).setSize(
			  ((Component)this.objectListView).getSize());

		      eastPanel.remove((Component) this.objectListView);
		      
		      //
		      // Remove listeners
		      //
		      
		      // Remove displayList listener
		      displayList.removeDisplayListListener(this.objectListView);
		      // The old view is unhooked from both lists, so it stops receiving events once it is
		      // replaced.
		      this.objectListView.setDisplayList(null);
		  
		      // Remove selectedList listener
		      selectedList.removeSelectedListListener(this.objectListView);
		      this.objectListView.setSelectedList(null);
		  
		      // Remove object list view listener
		      this.objectListView.removeObjectListViewListener( this );
		  }
	  }
      }
	
    //
    // Apply the new view
    //

    this.objectListView = objectListView;

    // Views that do not implement BrowserMenuSource get an empty group set, which clears the
    // previous view's menu items.
    try
    {
      BrowserMenuSource bms = (BrowserMenuSource) this.objectListView;
      menuBar.replaceMenuItemGroups( bms.getMenuItemGroups() );
    }
    catch ( ClassCastException ex )
    {
      menuBar.replaceMenuItemGroups( emptyMenuItemGroup );
    }

    // Set up displayList listener
    this.objectListView.setDisplayList(displayList);
    
    displayList.addDisplayListListener(this.objectListView);
    
    // Setup selected list listener
    this.objectListView.setSelectedList( selectedList );
    
    selectedList.addSelectedListListener( this.objectListView );
    
    // Setup object list view listener
    this.objectListView.addObjectListViewListener( this );
    
    // Update the view of the displayList, if one exists
    if ( currentObjectList.isInitialized() )
        this.objectListView.displayListChanged(
    	    new DisplayListEvent(displayList) );

    // The new view is only added to the panel after its lists and listeners are set, so it is
    // wired up before it first appears. The isInitialized call above requires currentObjectList to
    // be non-null.
    eastPanel.add( "Center", (Component) this.objectListView );
	
    validateLater();
  }



    ////////////////////////////////////////////////////////////
    // Shortcut Methods for Searching when not using the menu
    ////////////////////////////////////////////////////////////

  public void showSearchDialog()
  {
    BasicDialog searchDialog = new SearchDialog( this, imageManager );
    addDialogToListeners( searchDialog );
    searchDialog.setVisible( true );
  }



    ////////////////////////////////////////////////////////////
    // Shortcut Methods for Printing when not using the menu
    ////////////////////////////////////////////////////////////

  // We use a very few simplifying assumptions about printing.
  // - we ignore all printer related information passed to us on the job submission.
  // - we ignore any pagination concept
  public void showPrintDialog()
  {
    PrintJob pj = getToolkit().getPrintJob( this, getTitle(), null );
    if ( pj != null )
    {
      try
      {
      	setBusy( true );
      	if ( objectListView instanceof Printable )
      	{
    	((Printable) objectListView).print( pj, currentObjectList.getHierarchicalLabel() );
      	}
      	else
      	{
	        Graphics g = pj.getGraphics();
	        ((Component) objectListView).printAll( g );
	        g.dispose();
      	}
      }
      finally
      {
      	// The job is ended and the busy state cleared even if printing throws.
      	pj.end();
    	setBusy( false );
      }
    }
  }


    ////////////////////////////////////////////////////////////
    // Shortcut Methods for Customizing View
    ////////////////////////////////////////////////////////////

  public void showColumnsDialog()
  {
    BasicDialog attributeDialog =
      new AttributeDialog( 0, displayList, this, getResources(), onLoadDefaults() );
    attributeDialog.setWindowTitleModifier( windowTitleModifier );
    addDialogToListeners( attributeDialog );
    attributeDialog.setVisible( true );
  }



  public void showFilterDialog()
  {
    BasicDialog attributeDialog =
      new AttributeDialog( 1, displayList, this, getResources(), onLoadDefaults() );
    attributeDialog.setWindowTitleModifier( windowTitleModifier );
    addDialogToListeners( attributeDialog );
    attributeDialog.setVisible( true );
  }



  public void showSortDialog()
  {
    BasicDialog attributeDialog =
      new AttributeDialog( 2, displayList, this, getResources(), onLoadDefaults() );
    attributeDialog.setWindowTitleModifier( windowTitleModifier );
    addDialogToListeners( attributeDialog );
    attributeDialog.setVisible( true );
  }


  public void savePreferences()
  {
    // Generate the set of settings that we have to save.
    UserPreferences userPreferences = new UserPreferences();
    // Settings are taken from the displayed level and applied to the current list's level before
    // listeners are asked to save them.
    displayList.getLevel().extract( userPreferences, true );
    currentObjectList.getLevel().apply( userPreferences );
    onSavePreferences( displayList.getLevel().getPreferencePrefix(), userPreferences );
  }

  public void showRefreshIntervalDialog()
  {
    int currentInterval = displayList.getSubarea().getRefreshInterval();
    RefreshIntervalDialog refreshIntervalDialog =
      new RefreshIntervalDialog( this, getResources(), currentInterval );
    refreshIntervalDialog.setWindowTitleModifier( windowTitleModifier );
    addDialogToListeners( refreshIntervalDialog );
    refreshIntervalDialog.setVisible( true );
    if ( refreshIntervalDialog.isCanceled() )
      return;

    int newInterval = refreshIntervalDialog.getInterval();
    displayList.getSubarea().setRefreshInterval( newInterval );
    if ( refreshIntervalDialog.isSaveDefault() )
    {
      // Saving as default also sets the interval on the current list's subarea and stores that
      // subarea's settings under its own prefix.
      currentObjectList.getSubarea().setRefreshInterval( newInterval );

      // Save the subarea settings as the new default.
      String subareaPreferencePrefix =
        displayList.getSubarea().getPreferencePrefix();
      UserPreferences userPreferences = new UserPreferences();
      currentObjectList.getSubarea().extract( userPreferences, true );
      onSavePreferences( subareaPreferencePrefix, userPreferences );
    }

    // Users are working in terms of seconds, timer want milliseconds. So convert.
    if( newInterval == 0 )
        newInterval = -1;
    // Zero becomes -1 before scaling, giving -1000. Other intervals are seconds converted to
    // milliseconds.
    periodicRefreshTimer.setInterval( periodicRefreshTimerID, newInterval*1000 );
  }



  public void refreshNow()
  {
    currentObjectList.doInitialize( false, true, false );
  }



    ////////////////////////////////////////////////////////////
    // Shortcut Methods for Open when not using the menu
    ////////////////////////////////////////////////////////////

  public void openItem()
    throws BadPathException
  {
    // Opening needs exactly one selected object, and it must be a container.
    if ( selectedList.getCount() != 1 )
  	throw new BadPathException( "openItem(): Must have precisely one object selected." );
    ObjectNode node = selectedList.getSelectedObjects()[ 0 ];
    if ( !(node instanceof ObjectListBase) )
  	throw new BadPathException( "openItem(): selected object is not a container." );
    setCurrentPath( node.getPath() );
  }


  ////////////////////////////////////////////////////////////
  // Shortcut Methods for Close when not using the menu
  ////////////////////////////////////////////////////////////

  public void closeLevel()
    throws BadPathException
  {
    setCurrentPath( getCurrentPath().getParent() );
  }



  ////////////////////////////////////////////////////////////
  // Convenience method for showing Properties
  ////////////////////////////////////////////////////////////

  public void showProperties()
  {
    ObjectNode node = selectedList.getSelectedObjects()[ 0 ];
    String title = getResources().getString( "PropertiesDialogTitle" );
    PropertiesDialog propertiesDialog =
	new PropertiesDialog( this, title, node, false, getLocale() );
    propertiesDialog.setVisible( true );
  }



  ////////////////////////////////////////////////////////////
  // Shortcut methods for help when not using the menu
  ////////////////////////////////////////////////////////////

  public void showHelp( String helpString )
  {
    onHelp( helpString );
  }



  public void showProductHelp()
  {
    onProductHelp();
  }



  ////////////////////////////////////////////////////////////
  // Resource Management
  ////////////////////////////////////////////////////////////

  protected ResourceBundle getResources()
  {
    if ( resources == null )
    {
      Locale locale = getLocale();
      // The bundle is loaded once. The constructor fetches it after setLocale so it matches the
      // requested locale.
      if ( locale == null )
        locale = Locale.getDefault();
      resources = ResourceBundle.getBundle( "hp.obam.browser.BrowserResources", locale );
    }
    return resources;
  }



  ////////////////////////////////////////////////////////////
  // Selected List Management
  ////////////////////////////////////////////////////////////

  public SelectedList getSelectedList()
  {
    return selectedList;
  }



  ////////////////////////////////////////////////////////////
  // Busy Management
  ////////////////////////////////////////////////////////////

  protected void setBusy( boolean flag )
  {
    setBusy( flag, true );
  }
  
  protected void setBusy( boolean flag, boolean animate )
  {
    if ( flag )
      busyCounter++;
    else
      busyCounter--;
    
    // Calls may nest. Only the first setBusy(true) saves the cursor and disables the frame and
    // menus, and only the matching call that brings the counter back to zero restores them. Every
    // setBusy(true) must be paired with exactly one setBusy(false).
    if ( flag && busyCounter == 1 )
  	{
      previousCursor = getCursor();
      Cursor busyCursor = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
      setCursor( busyCursor );
      splitPanel.setCursor( busyCursor );
  	if ( hierarchyView != null )
	    ((Component) hierarchyView).setCursor( busyCursor );
  	if ( objectListView != null )
  	    ((Component) objectListView).setCursor( busyCursor );
      setEnabled(false);
      int menuCount = menuBar.getMenuCount(); 
      for ( int i = 0; i < menuCount; i++ )
	    menuBar.getMenu( i ).setEnabled( false );

      if ( animate )
	    heartbeat.setImage( ImageManager.getProgressClockImage() );
    }
    else if ( busyCounter == 0 )
    {
      // previousCursor is the cursor saved when the counter went from 0 to 1. An extra
      // setBusy(false) drives the counter below zero, and a later setBusy(true) then does not
      // reach 1 and does not show the busy state.
      setCursor( previousCursor );
      splitPanel.setCursor( previousCursor );
      if ( hierarchyView != null )
    	((Component) hierarchyView).setCursor( previousCursor );
      if ( objectListView != null )
    	((Component) objectListView).setCursor( previousCursor );
      setEnabled(true);
      int menuCount = menuBar.getMenuCount();
      for ( int i=0; i < menuCount; i++ )
    	menuBar.getMenu( i ).setEnabled( true );
      heartbeat.setImage( ImageManager.getEmpty16x16Image() );
    }
  }



  protected boolean isBusy()
  {
    // A counter that has gone negative counts as not busy.
    if ( busyCounter <= 0 )
      return false;
    return true;
  }



    ////////////////////////////////////////////////////////////
    // ImageManager Management
    ////////////////////////////////////////////////////////////

  public ImageManager getImageManager() { return imageManager; }

  public ToolTip getToolTip() { return toolTip; }



  ////////////////////////////////////////////////////////////
  // Status Line Management
  ////////////////////////////////////////////////////////////

  public void setTransientMessage( String message )
  {
    transientMessage.setText( message );
    if ( transientMessage.getPreferredSize().width >
         transientMessage.getSize().width )
    {
      transientMessageToolWatcher.setText( message );
      transientMessageToolWatcher.setEnabled( true );
    }
    else
    {
      transientMessageToolWatcher.setEnabled( false );
    }
  }



  public boolean viewOnlyShowsNames()
  {
	return viewOnlyShowsName;
  }

  /**
   * Only the four private view type constants are accepted; any other value throws.
   */
  public static String viewNameFromType( int viewType )
  {
    switch ( viewType )
  	{
    case DETAILS: return detailsViewName;
    case LARGE_ICONS: return largeIconViewName;
    case SMALL_ICONS: return smallIconViewName;
    case LIST: return listViewName;
    default: throw new IllegalArgumentException();
  	}
  }

  public String[] resolveFieldVariable( String attributeName )
  {
    ObjectNode[] objects = selectedList.getSelectedObjects();
    // There is one value per selected object, in selection order. An empty selection gives an
    // empty array.
    String[] values = new String[objects.length];
    
    for ( int objectIndex = 0; objectIndex < values.length; objectIndex++ )
  	{
      int attributeIndex =
    	objects[objectIndex].getParent().getAttributeIndex( attributeName );
    	try
    	{
    	values[objectIndex] = (String) objects[objectIndex].getData( attributeIndex );
    	continue;
    	}
    catch ( ArrayIndexOutOfBoundsException ex ) {}
    
    // If any object has no data at the attribute index, the whole result is null rather than a
    // partial array.
    return null;
    }

    return values;
  }


  public static void fullGC()
  {
    Runtime rt = Runtime.getRuntime();
    for ( long freeBefore = rt.freeMemory() ; ; )
    {
      rt.gc();
      long freeAfter = rt.freeMemory();
      // Collection repeats until a pass frees no more memory; finalization runs afterwards.
      if ( freeAfter <= freeBefore )
  	    break;
  	freeBefore = freeAfter;
    }
    rt.runFinalization();
  }


  public void validateLater()
  {
    // One DoLater is created on first use and reused for every request; when it runs, it validates
    // the whole frame.
    if ( validateDoLater == null )
    {
      validateDoLater = new DoLater( 250, "Browser validate later", new Runnable()
    {
      public void run()
      {
      	validate();
      }
    });
    }
    validateDoLater.doit();
  }

  static Thread access$2( Browser browser )
  {
    return browser.marquee;
  }

}
