package hp.obam.browser;

final
class BrowserClosure8 extends Thread
{

    public void run()
    {
      browser.setBusy(true);
      browser.dropTarget.drop(browser.dragSources, browser.dropX, browser.dropY);
      browser.setBusy(false);
    }



    BrowserClosure8(Browser browser, String s)
    {
      super(s);
      this.browser = browser;
    }

    private final Browser browser;

}
