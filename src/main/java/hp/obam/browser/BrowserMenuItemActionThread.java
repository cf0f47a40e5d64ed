/*
 * Runs a menu action through browser.onMenuAction on a separate named thread, then clears the
 * browser's active menu callback flag and busy state.
 */
package hp.obam.browser;

final
class BrowserMenuItemActionThread extends Thread
{
  public void run()
  {
    try
    {
      browser.onMenuAction(actionCommand, refreshEnabled);
    }
    finally
    {
      browser.menuItemCallbackActive = false;
      browser.setBusy(false);
    }
  }



  BrowserMenuItemActionThread(String actionCommand, boolean refreshEnabled, Browser browser, String name)
  {
    super(name);
    this.actionCommand = actionCommand;
    this.refreshEnabled = refreshEnabled;
    this.browser = browser;
  }

  private final String actionCommand;
  private final boolean refreshEnabled;
  private final Browser browser;

}
