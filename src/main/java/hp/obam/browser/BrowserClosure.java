package hp.obam.browser;

final
class BrowserClosure extends java.awt.event.MouseAdapter
{
  public void mousePressed(java.awt.event.MouseEvent evt)
  {
    browser.debugEvent(evt);
  }


  BrowserClosure(Browser browser)
  { this.browser = browser; }

  private final Browser browser;

}  // end BrowserClosure
