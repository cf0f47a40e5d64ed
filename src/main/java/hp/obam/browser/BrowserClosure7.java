package hp.obam.browser;

final
class BrowserClosure7 extends Thread
{

    public void run()
    {
      browser.setBusy(true);
      browser.dropTarget.drop(browser.dragSources, browser.dropTargetObject);
      browser.setBusy(false);
    }



    BrowserClosure7(Browser browser, String s)
    {
      super(s);
      this.browser = browser;
    }

    private final Browser browser;

}   // BrowserClosure7
