package hp.obam.browser;

import hp.obam.AppContext;
import hp.obam.Debug;
import hp.obam.Obaptor;
import hp.obam.TaskDialogNotFoundException;
import hp.obam.UserPreferences;
import hp.obam.dialog.ErrorDialog;
import hp.obam.dialog.HelpEvent;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.BrowserCB;
import hp.obam.network.CBException;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 *  This class provides the server side support for the
 *  hp.obam.browser.Browser class.
 *
 *  @see Obaptor
 *  @see hp.obam.browser.Browser
 */
public
class BrowserAdaptor
   extends Obaptor
   implements BrowserListener
{


  private Browser   browser;
  private BrowserCB cbRef;
  private int       entryCallback;
  private int       exitCallback;
  private String[]  subareaNames;
  private int[]     subareaEntryCallbacks;
  private int[]     subareaSelectCallbacks;
  private int[]     subareaHelpSelectCallbacks;

  private Hashtable menuItemCallbacks =
      new Hashtable(50);



  /**
   *  Constructor
   *
   *  @param browser  the browser object that is associated this this adaptor.
   *  @param appContext  the application context with which this obaptor is
   *                     associated
   *  @param entryCallflag  the index of the server callback routine called
   *                        when the user attemps to enter an area in the
   *                        browser of selects that area with the mouse
   *  @param exitCallflag  the index of server side callback routine called
   *                       when the user attemps to exit this area.
   */
  public BrowserAdaptor(Browser       browser,
                        AppContext    appContext,
                        int           entryCallflag,
                        int           exitCallflag,
                        String[]      subareaNames,
                        int[]         subareaEntryCallbacks,
                        int[]         subareaSelectCallbacks,
                        int[]         subareaHelpSelectCallbacks )
  {
    super(appContext, appContext, browser, "Browser");
    this.browser = browser;
    this.entryCallback = entryCallflag;
    this.exitCallback = exitCallflag;
    this.subareaNames = subareaNames;
    this.subareaEntryCallbacks = subareaEntryCallbacks;
    this.subareaSelectCallbacks = subareaSelectCallbacks;
    this.subareaHelpSelectCallbacks = subareaHelpSelectCallbacks;

    cbRef = (BrowserCB)getCBServer();
    browser.addBrowserListener(this);
  }



  /**
   * Return the index into subareaNames that has the specified name.
   */
  private int findSubareaIndex(String subareaName)
  {
     int i = 0;
     for (; i < subareaNames.length; ++i)
        if (subareaNames[i] == subareaName)
           return i;

     return -1;
  }



  /**
   *  This listener method forwards a browser entry to the
   *  server's entry callback, if one is set (-1 means none).
   *
   *  @param  event the browser event to process
   *  @see Browser
   */
  public void browserEntry(BrowserEvent event)
  {
    if (entryCallback != -1)
    {
      try
      {
        boolean retcallflag =
            cbRef.entryCallback(event.getFlag(), getHandle());

        event.setBooleanResult(retcallflag);
      }
      catch (RemoteException e)
      {
        event.setBooleanResult(false);
        getAppContext().fatal(e);
      }
      catch (CBException e)
      {
        e.printStackTrace();
        event.setBooleanResult(false);
      }
    }
  }



  /**
   *  This listener method forwards a browser exit to the
   *  server's exit callback, if one is set (-1 means none).
   *
   *  @param event the browser event
   *  @see Browser
   */
  public void browserExit(BrowserEvent event)
  {
    if (exitCallback != -1)
    {
      try
      {
        boolean ret = cbRef.exitCallback(
                         event.getFlag(),
                         getHandle());
        event.setBooleanResult(ret);
      }
      catch (RemoteException e)
      {
        event.setBooleanResult(false);
        getAppContext().fatal(e);
      }
      catch (CBException e)
      {
        e.printStackTrace();
        event.setBooleanResult(false);
      }
    }
  }



  /**
   *  This listener method is supports this Browser's menu
   *  hierarchy by dispatching the appropriate callback for
   *  each application menu item.
   *
   *  The callbacks are identified by the event's action name
   *
   *  @param event browser menu action
   *  @see Browser
   */
  public void browserMenuAction(BrowserEvent event)
  {
    String actionName = event.getActionName();
    boolean dontRefresh = ! event.isRefreshEnabled();

    CallbackDef def = (CallbackDef)menuItemCallbacks.get(actionName);

    switch (def.type.value())
    {
      case 1 :
      case 2 :
      {
        try
        {
          boolean refresh = cbRef.menuItemCallback(
                               def.handle,
                               actionName,
                               getHandle());
          if (refresh)
          {
            if (event.isRefreshEnabled())
            {
              browser.getCurrentObjectList().doInitialize();
            }
          }
        }
        catch (RemoteException e)
        {
          getAppContext().fatal(e);
        }
        catch (CBException e)
        {
          e.printStackTrace();
        }
      }
      break;

      case 3 :
      {
        try
        {
          int ret = getAppContext().invokeTaskDialog(
                                            def.callback,
                                            browser,
                                            false,
                                            actionName,
                                            dontRefresh);

          // refresh only if flag 0x08 is set and 0x80 is not
          if ((ret & 0x08) != 0 &&
              (ret & 0x80) == 0)
          {
            if (event.isRefreshEnabled())
              browser.getCurrentObjectList().doInitialize();
          }
        }
        catch (TaskDialogNotFoundException e)
        {
          Debug.devError("Task dialog '" + def.callback + "' not found.");
        }
      }
      break;

      case 4 :
      {
        getAppContext().showHelp(def.callback, browser);
      }
      break;

      default :
        break;
    }
  }



  /**
   * Supports this Browser's subarea entry listener call.
   */
  public void browserSubareaEntry(BrowserEvent event)
  {
     int subareaIndex = findSubareaIndex(event.getSubareaName());
     if (subareaIndex >= 0 &&
         subareaEntryCallbacks[subareaIndex] != -1)
     {
        try
        {
           boolean retcallflag =
              cbRef.subareaEntryCallback(
                  subareaIndex,
                  getHandle());

           event.setBooleanResult(retcallflag);
        }
        catch (RemoteException e)
        {
           event.setBooleanResult(false);
           getAppContext().fatal(e);
        }
        catch (CBException e)
        {
           e.printStackTrace();
           event.setBooleanResult(false);
        }
     }
  }



  /**
   * Supports this Browser's subarea select listener call.
   */
  public void browserSubareaSelect(BrowserEvent event)
  {
    int subareaIndex = findSubareaIndex(event.getSubareaName());
    if (subareaIndex >= 0 &&
        subareaSelectCallbacks[subareaIndex] != -1)
    {
      try
      {
        cbRef.subareaSelectCallback(subareaIndex,
                                      getHandle());
      }
      catch (RemoteException e)
      { getAppContext().fatal(e); }
      catch (CBException e)
      { e.printStackTrace(); }
    }
  }



  /**
   * Supports this Browser's subarea help select listener call.
   */
  public void browserSubareaHelpSelect(BrowserEvent event)
  {
    int subareaIndex = findSubareaIndex(event.getSubareaName());
    if (subareaIndex >= 0)
    {
      String help_name = event.getHelpString();

      if (subareaHelpSelectCallbacks[subareaIndex] != -1)
      {
        try /* in case callback fails */
        {
          String r = cbRef.subareaHelpSelectCallback(subareaIndex,
                                                       event.getSubareaName(),
                                                       getHandle());
          if (r != null)
            help_name = r;
        }
        catch (RemoteException e)
        { getAppContext().fatal(e); }
        catch (CBException e)
        { e.printStackTrace(); }
      }

      getAppContext().showHelp(help_name, browser);
    }
  }



  /**
   *  Supports saving user preferences
   */
  public void browserSavePreferences(BrowserEvent event)
  {
    String saveContext = event.getPreferencePrefix();
    UserPreferences saveSet = event.getUserPreferences();
    AppContext appContext = getAppContext();

    saveSet.removeDuplicates(appContext.getPreferenceDefaults());
    appContext.getUserPreferences().removeMatching(saveContext);
    appContext.getUserPreferences().merge(saveSet);
    appContext.saveUserPreferences();
  }



  /**
   *  Supports loading user preference defaults
   */
  public void browserLoadDefaults(BrowserEvent event)
  {
    UserPreferences defaultSet =
        getAppContext().getPreferenceDefaults();
    event.setUserPreferences(defaultSet);
  }



  /**
   *  Displays browser help resources
   */
  public void browserHelp(BrowserEvent event)
  {
    getAppContext().showHelp(event.getHelpString(), browser);
  }



  /**
   *  Displays product help containers
   */
  public void browserProductHelp(BrowserEvent event)
  {
    AppContext appContext = getAppContext();
    appContext.showHelp(appContext.getVersion(), browser);
  }



  /**
   *  Displays browser help resources
   */
  public void showHelp(HelpEvent event)
  {
    try
    {
      getAppContext().showHelp(event.help, browser);
    }
    catch (Exception e)
    {
      ErrorDialog dlg =
         new ErrorDialog(browser, "Error initializing help.", browser.getLocale(),
                         browser.getImageManager());
      dlg.setModal(false);
      dlg.setVisible(true);
    }
  }



  /**
   *  Dynamically add a new embedded component to the browser
   *  (not implemented)
   */
  public void browserAddComponent(BrowserEvent e)
  {
  }



  /**
   *  Remove an embedded component from the browser
   *  (not implemented)
   */
  public void browserRemoveComponent(BrowserEvent e)
  {
  }



  /**
   *  Sets the callback definition for the specified menu
   *  item.
   *
   *  @param  menuItemName  the name of this menu item
   *  @param  def           the menu item's callback definition
   *  @see    hp.obam.network.BrowserCB
   */
  public void addMenuItemCallback(String menuItemName, CallbackDef def)
  {
    menuItemCallbacks.put(menuItemName, def);
  }

}  // End BrowserAdaptor.java
