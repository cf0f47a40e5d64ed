/*
 * Server-side object for the TransferListUI remote interface, with every method delegating
 * straight to the one TransferListUIImpl held in impl, so all state lives there. The label methods
 * are defined on TransferListUIImpl itself and report failures as ExceptionContainer. The rest
 * come from its superclasses and report UIException.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.TransferListUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

public class TransferListUIServer extends RemoteServer implements TransferListUI {

  /**
   * TransferListComponentInfo.getUIServerImpl returns this field, so local callers and remote
   * calls reach the same object.
   */
  public TransferListUIImpl impl = new TransferListUIImpl();
  public TransferListUIServer() {}

  public void setLabel(int loc, String text) throws ExceptionContainer {
    impl.setLabel(loc, text);
  }
  
  public String getLabel(int loc) throws ExceptionContainer {
    return impl.getLabel(loc);
  }
  
  public void setReset(int loc, boolean flag) throws UIException {
    impl.setReset(loc,flag);
  }
  
  public boolean getReset(int loc) throws UIException {
    return impl.getReset(loc);
  }
  
  public void reset(int loc) throws UIException {
    impl.reset(loc);
  }
  
  public void setOptional(int loc, boolean flag) throws UIException {
    impl.setOptional(loc,flag);
  }
  
  public boolean isOptional(int loc) throws UIException {
    return impl.isOptional(loc);
  }
  
  public void setModified(int loc, boolean flag) throws UIException {
    impl.setModified(loc, flag);
  }
  
  public boolean isModified(int loc) throws UIException {
    return impl.isModified(loc);
  }
  
  public void setValid(int loc, boolean flag) throws UIException {
    impl.setValid(loc,flag);
  }
  
  public boolean isValidated(int loc) throws UIException {
    return impl.isValidated(loc);
  }
  
  public void setVisible(int loc, boolean flag) throws UIException {
    impl.setVisible(loc,flag);
  }
  
  public boolean isVisible(int loc) throws UIException {
    return impl.isVisible(loc);
  }
  
  public void setDim(int loc, boolean flag) throws UIException {
    impl.setDim(loc,flag);
  }
  
  public boolean isDim(int loc) throws UIException {
    return impl.isDim(loc);
  }
  
  /**
   * Arguments are forwarded in the order received: handle, height, then flag.
   */
  public void setHeight(int loc, int height, boolean flag)
    throws UIException {
    impl.setHeight(loc,height,flag);
  }
  
  public int getHeight(int loc, boolean flag) throws UIException {
    return impl.getHeight(loc,flag);
  }
  
  public void setFocus(int loc) throws UIException {
    impl.setFocus(loc);
  }
  
  
  /**
   * The name and byte arrays pass through unchanged, and impl decides what they mean.
   */
  public byte[][] UISendData(int loc, String name, byte[][] datas)
    throws UIException {
    return impl.UISendData(loc,name,datas);
  }
  
}
