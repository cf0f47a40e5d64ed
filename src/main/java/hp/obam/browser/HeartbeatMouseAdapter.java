/*
 * Passes each mouse press on the component it is attached to into browser.debugEvent.
 */
package hp.obam.browser;

final
class HeartbeatMouseAdapter extends java.awt.event.MouseAdapter
{
  public void mousePressed(java.awt.event.MouseEvent evt)
  {
    browser.debugEvent(evt);
  }


  HeartbeatMouseAdapter(Browser browser)
  { this.browser = browser; }

  private final Browser browser;

}  // end HeartbeatMouseAdapter
