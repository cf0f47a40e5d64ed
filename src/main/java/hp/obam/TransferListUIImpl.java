/*
 * Gives remote access to transfer-list labels. Each method looks up the widget by its integer
 * handle and wraps any Throwable, including a failed lookup or cast, in an ExceptionContainer that
 * carries the bytes from ObamDataHelper.
 */
package hp.obam;

import hp.obam.dialog.TransferList;
import hp.obam.network.ExceptionContainer;

public class TransferListUIImpl extends SelectorUIImpl {
  
  public void setLabel(int loc, String text) throws ExceptionContainer {
    try {
      TransferList n = (TransferList)lookup(loc);
      n.setLabel(text);
    } catch (Throwable t) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(t));
    }
  }
  
  public String getLabel(int loc) throws ExceptionContainer {
    try {
      TransferList n = (TransferList)lookup(loc);
      return n.getLabel();
    } catch (Throwable t) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(t));
    }
    
  }
  
}
