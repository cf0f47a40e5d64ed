/*
 * Drops the browser's drag sources onto its current drop target object on a separate named thread,
 * marking the browser busy around the drop.
 */
package hp.obam.browser;

final
class BrowserDropOnObjectThread extends Thread
{

    public void run()
    {
      browser.setBusy(true);
      browser.dropTarget.drop(browser.dragSources, browser.dropTargetObject);
      browser.setBusy(false);
    }



    BrowserDropOnObjectThread(Browser browser, String name)
    {
      super(name);
      this.browser = browser;
    }

    private final Browser browser;

}   // BrowserDropOnObjectThread
