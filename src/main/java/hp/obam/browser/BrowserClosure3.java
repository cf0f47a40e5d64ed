package hp.obam.browser;

final
class BrowserClosure3 extends Thread
{
  public void run()
  { browser.exit(0); }


  BrowserClosure3(Browser browser, String s)
  {
    super(s);
    this.browser = browser;
  }

  private final Browser browser;

}
