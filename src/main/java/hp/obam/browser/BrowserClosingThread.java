/*
 * Runs browser.exit(0) on its own named thread, apart from the caller's thread.
 */
package hp.obam.browser;

final
class BrowserClosingThread extends Thread
{
  public void run()
  { browser.exit(0); }


  BrowserClosingThread(Browser browser, String name)
  {
    super(name);
    this.browser = browser;
  }

  private final Browser browser;

}
