/*
 * Declares remote operations on a selection list that is named by peer_id. They cover its label,
 * column headings, rows and cells, which rows are selected, and per-row normal, visible and dim
 * flags. Most calls name rows and columns by int index. The ByName pair instead names a row by its
 * text in a given column. Every method may throw ExceptionContainer or RemoteException.
 */
package hp.obam.network;

import hp.obam.network.SelectionListUIPackage.SelectedItem;

import java.rmi.RemoteException;

public interface SelectionListUI extends SelectorUI { 

  void setLabel (int peer_id, String label) throws ExceptionContainer, RemoteException;
  String getLabel (int peer_id) throws ExceptionContainer, RemoteException;
  String getHeading (int peer_id, int col_index) throws ExceptionContainer, RemoteException;
  void setHeading (int peer_id, int col_index, String heading) throws ExceptionContainer, RemoteException;
  /**
   * Returns an int array, whereas getSelectedItem returns a single SelectedItem object and
   * getNumSelections only a count.
   */
  int[] getSelectedItems (int peer_id) throws ExceptionContainer, RemoteException;
  SelectedItem getSelectedItem (int peer_id) throws ExceptionContainer, RemoteException;
  int getNumSelections (int peer_id) throws ExceptionContainer, RemoteException;
  void setItemSelected (int peer_id, int index, boolean state) throws ExceptionContainer, RemoteException;
  void setAllSelected (int peer_id, boolean state) throws ExceptionContainer, RemoteException;
  /**
   * Names the row by the given text in the given column instead of by index; isItemSelectedByName
   * reads the same thing back.
   */
  void setItemSelectedByName (int peer_id, String item_name, int column, boolean state) throws ExceptionContainer, RemoteException;
  boolean isItemSelectedByName (int peer_id, String item_name, int column) throws ExceptionContainer, RemoteException;
  void setFocusItem (int peer_id, int index) throws ExceptionContainer, RemoteException;
  int getNumItems (int peer_id) throws ExceptionContainer, RemoteException;
  String getItem (int peer_id, int index) throws ExceptionContainer, RemoteException;
  /**
   * Takes the row as one String, whereas insertItem takes a String array and setContents a
   * two-dimensional String array.
   */
  void setItem (int peer_id, int index, String row_elements) throws ExceptionContainer, RemoteException;
  String getCell (int peer_id, int row, int column) throws ExceptionContainer, RemoteException;
  void setCell (int peer_id, int row, int column, String cell_text) throws ExceptionContainer, RemoteException;
  void insertItem (int peer_id, int index, String row_elements[]) throws ExceptionContainer, RemoteException;
  void deleteItem (int peer_id, int index) throws ExceptionContainer, RemoteException;
  void deleteAll (int peer_id) throws ExceptionContainer, RemoteException;
  void setContents (int peer_id, String row_elements[][]) throws ExceptionContainer, RemoteException;
  /**
   * The normal, visible and dim flags each have a setter here paired with an is getter that takes
   * the same peer_id and index.
   */
  void setItemNormal (int peer_id, int index, boolean normal) throws ExceptionContainer, RemoteException;
  boolean isItemNormal (int peer_id, int index) throws ExceptionContainer, RemoteException;
  void setItemVisible (int peer_id, int index, boolean visible) throws ExceptionContainer, RemoteException;
  boolean isItemVisible (int peer_id, int index) throws ExceptionContainer, RemoteException;
  void setItemDim (int peer_id, int index, boolean dim) throws ExceptionContainer, RemoteException;
  boolean isItemDim (int peer_id, int index) throws ExceptionContainer, RemoteException;
}
