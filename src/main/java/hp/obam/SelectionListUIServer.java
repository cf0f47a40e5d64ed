/*
 * Exposes a selection list (a table of rows and columns with per-item selection, visibility, dim
 * and normal flags) through the SelectionListUI interface by handing every call to one
 * SelectionListUIImpl. Each method passes its arguments unchanged to the method of the same name
 * on impl and returns that method's result directly, so all state and validation live in the
 * implementation object. The id argument goes through untouched on every call. Item and content
 * methods declare ExceptionContainer, while the widget-wide state methods from setReset onward
 * declare UIException, matching the interface.
 */
package hp.obam;

import hp.obam.network.ExceptionContainer;
import hp.obam.network.SelectionListUI;
import hp.obam.network.SelectionListUIPackage.SelectedItem;
import hp.obam.network.UIException;

import java.rmi.server.RemoteServer;

/**
 * <p>Title: SelectionListUIServer</p>
 * <p>Description: This class provides the client server implementation of the
 * SelectionList interface.</p>
 */
public class SelectionListUIServer extends RemoteServer
    implements SelectionListUI
{
  /**
   * The single SelectionListUIImpl that receives every call. It is public and not final, so
   * another instance can be assigned later, and each call goes to whatever object the field holds
   * at that moment.
   */
  public SelectionListUIImpl impl;


  /**
   * Creates the implementation object at once, so impl is non-null from construction onward unless
   * it is reassigned.
   */
  public SelectionListUIServer()
  {
    impl = new SelectionListUIImpl();
  }

  public void setLabel (int id, String label) throws ExceptionContainer
  {
    impl.setLabel(id, label);
  }

  public String getLabel (int id) throws ExceptionContainer
  {
    return impl.getLabel(id);
  }

  public String getHeading (int id, int index) throws ExceptionContainer
  {
    return impl.getHeading(id, index);
  }

  public void setHeading (int id, int index, String heading)
      throws ExceptionContainer
  {
    impl.setHeading(id, index, heading);
  }

  /**
   * The array reference produced by impl is handed back directly, with no copy made in this class.
   */
  public int[] getSelectedItems(int id) throws ExceptionContainer
  {
    return impl.getSelectedItems(id);
  }

  public SelectedItem getSelectedItem(int id) throws ExceptionContainer
  {
    return impl.getSelectedItem(id);
  }

  public int getNumSelections(int id) throws ExceptionContainer
  {
    return impl.getNumSelections(id);
  }

  public void setItemSelected(int id, int index, boolean sel)
      throws ExceptionContainer
  {
    impl.setItemSelected(id, index, sel);
  }

  /**
   * Unlike setItemSelected, which takes a row index, this passes a name and the column to match it
   * against, both unchanged.
   */
  public void setItemSelectedByName(int id, String name, int column, boolean sel)
      throws ExceptionContainer
  {
    impl.setItemSelectedByName(id, name, column, sel);
  }

  public boolean isItemSelectedByName(int id, String name, int column)
      throws ExceptionContainer
  {
    return impl.isItemSelectedByName(id, name, column);
  }

  public void setAllSelected(int id, boolean sel) throws ExceptionContainer
  {
    impl.setAllSelected(id, sel);
  }

  public void setFocusItem(int id, int index) throws ExceptionContainer
  {
    impl.setFocusItem(id, index);
  }

  public int getNumItems(int id) throws ExceptionContainer
  {
    return impl.getNumItems(id);
  }

  public String getItem(int id, int index) throws ExceptionContainer
  {
    return impl.getItem(id, index);
  }

  public void setItem(int id, int index, String value)
      throws ExceptionContainer
  {
    impl.setItem(id, index, value);
  }

  public String getCell (int id, int row, int column)
      throws ExceptionContainer
  {
    return impl.getCell(id, row, column);
  }

  public void setCell (int id, int row, int column, String value)
      throws ExceptionContainer
  {
    impl.setCell(id, row, column, value);
  }

  /**
   * The item array is passed on as the same reference, and any checking of its length or of index
   * is left to impl.
   */
  public void insertItem(int id, int index, String[] item)
      throws ExceptionContainer
  {
    impl.insertItem(id, index, item);
  }

  public void deleteItem(int id, int index) throws ExceptionContainer
  {
    impl.deleteItem(id, index);
  }

  public void deleteAll(int id) throws ExceptionContainer
  {
    impl.deleteAll(id);
  }

  /**
   * The two-dimensional contents array is forwarded as one reference, not copied row by row here.
   */
  public void setContents(int id, String[][] contents) throws ExceptionContainer
  {
    impl.setContents (id, contents);
  }

  public void setItemNormal(int id, int index, boolean isNormal)
      throws ExceptionContainer
  {
    impl.setItemNormal(id, index, isNormal);
  }

  public boolean isItemNormal(int id, int index)
      throws ExceptionContainer
  {
    return impl.isItemNormal(id, index);
  }

  public void setItemVisible(int id, int index, boolean isVisible)
      throws ExceptionContainer
  {
    impl.setItemVisible(id, index, isVisible);
  }

  public boolean isItemVisible(int id, int index)
      throws ExceptionContainer
  {
    return impl.isItemVisible(id, index);
  }

  public void setItemDim(int id, int index, boolean isDim)
      throws ExceptionContainer
  {
    impl.setItemDim(id, index, isDim);
  }

  public boolean isItemDim(int id, int index) throws ExceptionContainer
  {
    return impl.isItemDim(id, index);
  }

  /**
   * From this method on, the widget-wide state calls declare UIException in place of
   * ExceptionContainer, and whatever impl throws propagates to the caller unchanged.
   */
  public void setReset(int id, boolean flag) throws UIException
  {
    impl.setReset(id, flag);
  }

  public boolean getReset(int id) throws UIException
  {
    return impl.getReset(id);
  }

  public void reset(int id) throws UIException
  {
    impl.reset(id);
  }

  public void setOptional(int id, boolean flag) throws UIException
  {
    impl.setOptional(id, flag);
  }

  public boolean isOptional(int id) throws UIException
  {
    return impl.isOptional(id);
  }

  public void setModified(int id, boolean flag) throws UIException
  {
    impl.setModified(id, flag);
  }

  public boolean isModified(int id) throws UIException
  {
    return impl.isModified(id);
  }

  public void setValid(int id, boolean flag) throws UIException
  {
    impl.setValid(id, flag);
  }

  public boolean isValidated(int id) throws UIException
  {
    return impl.isValidated(id);
  }

  public void setVisible(int id, boolean flag) throws UIException
  {
    impl.setVisible(id, flag);
  }

  public boolean isVisible(int id) throws UIException
  {
    return impl.isVisible(id);
  }

  public void setDim(int id, boolean flag) throws UIException
  {
    impl.setDim(id, flag);
  }

  public boolean isDim(int id) throws UIException
  {
    return impl.isDim(id);
  }

  /**
   * The isLines flag goes through unchanged, so impl decides whether height counts lines or
   * another unit; getHeight takes the same flag and must be given the same choice to read a
   * matching value.
   */
  public void setHeight(int id, int height, boolean isLines)
      throws UIException
  {
    impl.setHeight(id, height, isLines);
  }

  public int getHeight(int id, boolean isLines) throws UIException
  {
    return impl.getHeight(id, isLines);
  }

  public void setFocus(int id) throws UIException
  {
    impl.setFocus(id);
  }

  /**
   * The command string and the byte arrays are forwarded as they are, and the array returned by
   * impl becomes this method's result with no copying or conversion in this class.
   */
  public byte[][] UISendData(int id, String command, byte[][] data)
      throws UIException
  {
    return impl.UISendData(id, command, data);
  }
}
