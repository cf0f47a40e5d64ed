/*
 * Exposes a selector widget through the SelectorUI interface by delegating every call to a
 * SelectorUIImpl held in the public field impl. Each method forwards its arguments unchanged and
 * returns impl's result directly, and any UIException raised by impl reaches the caller as is.
 */
package hp.obam;

import hp.obam.network.SelectorUI;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
 * <p>Title: SelectorUIServer</p>
 * <p>Description: This class provides the client server implementation of the
 * Selector interface.</p>
 */
public class SelectorUIServer extends RemoteServer implements SelectorUI
{
  // implementation class
  public SelectorUIImpl impl;


  /**
   * Builds the implementation object up front, so delegation works from the first call unless impl
   * is replaced.
   */
  public SelectorUIServer()
  {
    impl = new SelectorUIImpl();
  }

  public void setReset(int id, boolean reset)
      throws UIException
  {
    impl.setReset(id, reset);
  }

  public boolean getReset(int id)
      throws UIException
  {
    return impl.getReset(id);
  }

  public void reset(int id)
      throws UIException
  {
    impl.reset(id);
  }

  public void setOptional(int id, boolean optional)
      throws UIException
  {
    impl.setOptional(id, optional);
  }

  public boolean isOptional(int id)
      throws UIException
  {
    return impl.isOptional(id);
  }

  public void setModified(int id, boolean modified)
      throws UIException
  {
    impl.setModified(id, modified);
  }

  public boolean isModified(int id)
      throws UIException
  {
    return impl.isModified(id);
  }

  public void setValid(int id, boolean valid)
      throws UIException
  {
    impl.setValid(id, valid);
  }

  public boolean isValidated(int id)
      throws UIException
  {
    return impl.isValidated(id);
  }

  public void setVisible(int id, boolean visible)
      throws UIException
  {
    impl.setVisible(id, visible);
  }

  public boolean isVisible(int id)
      throws UIException
  {
    return impl.isVisible(id);
  }

  public void setDim(int id, boolean dim)
      throws UIException
  {
    impl.setDim(id, dim);
  }

  public boolean isDim(int id)
      throws UIException
  {
    return impl.isDim(id);
  }

  /**
   * The inLines flag passes through unchanged, and getHeight takes the same flag so a caller can
   * read the height back in the matching unit.
   */
  public void setHeight(int id, int height, boolean inLines)
      throws UIException
  {
    impl.setHeight(id, height, inLines);
  }

  public int getHeight(int id, boolean inLines)
      throws UIException
  {
    return impl.getHeight(id, inLines);
  }

  public void setFocus(int id)
      throws UIException
  {
    impl.setFocus(id);
  }

  /**
   * The dataType string and the byte arrays go to impl as the same references, and its returned
   * array is passed back without copying.
   */
  public byte[][] UISendData (int id, String dataType, byte[][] data)
      throws UIException
  {
    return impl.UISendData(id, dataType, data);
  }
}
