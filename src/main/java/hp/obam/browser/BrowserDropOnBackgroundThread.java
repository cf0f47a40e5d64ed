/*
 * Performs a drop onto the browser's background on a separate named thread, marking the browser
 * busy around the drop.
 */
package hp.obam.browser;

final
class BrowserDropOnBackgroundThread extends Thread
{

    public void run()
    {
      browser.setBusy(true);
      // Drag sources and drop coordinates are read from the browser when the thread runs, so they
      // must be set before start.
      browser.dropTarget.drop(browser.dragSources, browser.dropX, browser.dropY);
      browser.setBusy(false);
    }



    BrowserDropOnBackgroundThread(Browser browser, String name)
    {
      super(name);
      this.browser = browser;
    }

    private final Browser browser;

}
