package hp.obam;

import hp.obam.dialog.ListBox;
import hp.obam.dialog.OptionButtonList;
import hp.obam.dialog.SelectionList;
import hp.obam.dialog.TransferList;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.SelectionListUIPackage.SelectedItem;

import java.awt.Container;

/**
 * <p>Title: SelectionListUIImpl</p>
 * <p>Description: This class is the server implementation of the
 * SelectionList UI interface.</p>
 */
public class SelectionListUIImpl extends SelectorUIImpl
{
  /**
   * Sets the label of the given SelectionList.
   *
   * @param id             SelectionList id.
   * @param label          New label text.
   * @throws ExceptionContainer If anything went wrong.
   */
  public void setLabel (int id, String label) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setLabel(label);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the label of the given SelectionList.
  *
  * @param id             SelectionList id.
  * @return Selection list label.
  * @throws ExceptionContainer If anything went wrong.
  */
  public String getLabel (int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      return list.getLabel();
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Get the heading of the selection list specified by its index.
  *
  * @param id             SelectionList id.
  * @param index          Index of heading.
  * @return Heading at the specified index.
  * @throws ExceptionContainer If anything went wrong.
  */
  public String getHeading (int id, int index) throws ExceptionContainer
  {
    try {
      ListBox list = (ListBox) lookup(id);

      return list.getHeading(index);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Set the heading of the given column in the selection list.
  *
  * @param id             SelectionList id.
  * @param index          Index of heading.
  * @param heading        Heading at the specified index.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setHeading (int id, int index, String heading)
      throws ExceptionContainer
  {
    try {
      ListBox list = (ListBox) lookup(id);

      // Set the requested column text.
      list.setHeading(heading, index);

      // Must rebind when headings change.
      list.bind();
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets an array of the item numbers currently selected.  The order of the
  * array is arbitrary.
  *
  * @param id             SelectionList id.
  * @return An array of the indicies of the currently selected items.
  * @throws ExceptionContainer If anything went wrong.
  */
  public int[] getSelectedItems(int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      return list.getSelectedItems();
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the SelectionList selected item and index.  Returns -1 index and an
  * empty item if nothing is selected.
  *
  * @param id             SelectionList id.
  * @return SelectedItem selected item returned.
  */
  public SelectedItem getSelectedItem(int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);
      int[] selItems = list.getSelectedItems();
      SelectedItem selItem = new SelectedItem();
      selItem.item = "";
      selItem.index = -1;

      if (selItems != null && selItems.length > 0) {
        selItem.index = selItems[0];
        selItem.item = list.getData();
      }

      return selItem;
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the number of selected items in the SelectionList.
  *
  * @param id             SelectionList id.
  * @return The number of currently selected items.
  * @throws ExceptionContainer If anything went wrong.
  */
  public int getNumSelections(int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      return list.getNumSelectedItems();
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the selection state for a particular item.  True=selected,
  * false=deselected.
  *
  * @param id             SelectionList id.
  * @param index          Index of the item to set selection for.
  * @param isSelected     Boolean indicating to select or deselect.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItemSelected (int id, int index, boolean isSelected)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setItemSelected(isSelected, index);

      // If this is a TransferList, check to turn on or off the arrow buttons.
      updateTransferListButtons(list);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the selection state for a particular item.  True=selected,
  * false=deselected.  Use the name to find the item.
  *
  * @param id             SelectionList id.
  * @param name           The name of the item to select.
  * @param column         Column to search for the name.
  * @param isSelected     Boolean indicating to select or deselect.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItemSelectedByName (int id, String name, int column,
      boolean isSelected) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);
      int size = list.getNumItems();
      boolean found = false;

      if (list instanceof ListBox) {
        ListBox lb = (ListBox) list;

        for (int i = 0; i < size; i++) {
          if (lb.getCell(i, column).equals(name)) {
            found = true;
            list.setItemSelected(isSelected, i);

            // If this is a TransferList, check to turn on or off the arrow
            // buttons.
            updateTransferListButtons(list);
            break;
          }
        }
      }
      else {
      // Search the row data instead of the columns.
        for (int i = 0; i < size; i++) {
          if (((String) list.getRow(i)).equals(name)) {
            found = true;
            list.setItemSelected(isSelected, i);
            break;
          }
        }
      }

      if (!found) {
        throw new IndexOutOfBoundsException(name);
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Determines if the item with the given string is seleted.
  *
  * @param id             SelectionList id.
  * @param name           The name of the item to search for.
  * @param column         Column to search for the name.
  * @throws ExceptionContainer If anything went wrong.
  */
  public boolean isItemSelectedByName (int id, String name, int column)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);
      int[] items = list.getSelectedItems();

      if (list instanceof ListBox) {
        ListBox lb = (ListBox) list;

        for (int i = 0; i < items.length; i++) {
          if (lb.getCell(items[i], column).equals(name)) {
            return true;
          }
        }
      }
      else {
      // There is no column data so we use the row data.
        for (int i = 0; i < items.length; i++) {
          if (((String) list.getRow(items[i])).equals(name)) {
            return true;
          }
        }
      }

      return false;
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the selection state for all items.  True=selected, false=deselected.
  *
  * @param id             SelectionList id.
  * @param isSelected     Boolean indicating to select or deselect.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setAllSelected (int id, boolean isSelected)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setAllSelected(isSelected);

      // If this is a TransferList, check to turn on or off the arrow buttons.
      updateTransferListButtons(list);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Not implemented; only prints a notice after looking up the list.
  *
  * @param id             SelectionList id.
  * @param index          Index of the item to show.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setFocusItem (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      System.out.println("SelectionListUI.setFocusItem() not implemented.");
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the number of items in the item list of the SelectionList.
  *
  * @param id             SelectionList id.
  * @return The number of items in the ListBox.
  * @throws ExceptionContainer If anything went wrong.
  */
  public int getNumItems (int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      return list.getNumItems();
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the data text string for the row at the index.
  *
  * @param id             SelectionList id.
  * @param index          Index of row to get the data from.
  * @return The data requested.
  * @throws ExceptionContainer If anything went wrong.
  */
  public String getItem (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);
      String data;

      if (list instanceof ListBox) {
        ListBox lb = (ListBox) list;

        data = lb.getCell(index, 0);
      }
      else {
        data = (String) list.getRow(index);
      }

      return data;
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the item string at the given index.
  *
  * @param id             SelectionList id.
  * @param index          Index to change the data value for.
  * @param value          Item text for the given row.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItem (int id, int index, String value)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);
      int numItems = list.getNumItems();

      if (list instanceof ListBox) {
        ListBox lb = (ListBox) list;

        if (index >= numItems) {
        // Since there is no item to update, add the item as another row.
          list.addRow(value);
        }
        else {
          lb.setCell(value, index, 0);
        }
      }
      else if (list instanceof OptionButtonList) {
        if (index >= numItems) {
        // Since there is no item to update, add the item as another row.
          list.addRow(value);
        }
        else {
          list.setRow(value, index);
        }
      }
      else {
        list.setRow(value, index);
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Gets the cell string at the given row and column.
  *
  * @param id             SelectionList id.
  * @param row            Index of row to get the data from.
  * @param column         Index of column to get data from.
  * @return The data requested.
  * @throws ExceptionContainer If anything went wrong.
  */
  public String getCell (int id, int row, int column) throws ExceptionContainer
  {
    try {
      ListBox list = (ListBox) lookup(id);

      return list.getCell(row, column);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the cell label for the table.  If the row exceeds the number of rows in
  * the table, then the row is added at the end of the list.
  *
  * @param id             SelectionList id.
  * @param row            Index of row to set data.
  * @param column         Index of column to set data.
  * @param value          Item text for the given row.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setCell (int id, int row, int column, String value)
      throws ExceptionContainer
  {
    try {
      ListBox list = (ListBox) lookup(id);

      if (row < list.getNumItems()) {
      // Update the cell of the existing row.
        list.setCell(value, row, column);

        // Rebind after changing the cell.
        list.bind();
      }
      else {
      // Add a row with the specified data filling any blanks.
        String[] data = new String[column + 1];

        for (int i = 0; i < column; i++) {
          data[i] = "";
        }
        data[column] = value;

        list.addRow(data);
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Inserts an item in the list at the given index.  If there is anything that
  * already exists at that index, it is displaced down the list.  The first item
  * of the column list is used as the data string.
  *
  * @param id             SelectionList id.
  * @param index          Index for new data to be added.
  * @param item           The item to be inserted.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void insertItem (int id, int index, String[] item)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      if (list instanceof ListBox) {
        ListBox lb = (ListBox)list;

        lb.addRow(item, index);
      }
      else {
      // Using the first item of the column list, which is the label, and ignore
      // the rest.
        OptionButtonList obl = (OptionButtonList) list;

        if (item.length > 0 && item[0] != null) {
          obl.addRow(item[0], index);
        }
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Deletes the item at the given index.
  *
  * @param id             SelectionList id.
  * @param index          Index of the item to be deleted.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void deleteItem (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.removeRow(index);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Deletes all items in the list.
  *
  * @param id             SelectionList id.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void deleteAll (int id) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      if (list instanceof ListBox) {
        ListBox lb = (ListBox) list;

        lb.deleteAllItems();

        // We must rebind when the contents change.
        lb.bind();
      }
      else {
      // Since there is no column data, all lists in OptionButtons are just Row
      // data space.
        OptionButtonList obl = (OptionButtonList) list;

        obl.removeAll();
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Set the list contents using the String[][] array.
  *
  * @param id             SelectionList id.
  * @param list           The new contents for this listbox.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setContents (int id, String[][] list) throws ExceptionContainer
  {
    try {
      SelectionList slist = (SelectionList) lookup(id);

      if (slist instanceof ListBox) {
        ListBox lb = (ListBox) slist;

        lb.setContents(list);

        // We must rebind when the contents change.
        lb.bind();
      }
      else {
      // Since there is no column data, all lists in OptionButtons are just Row
      // data space.
        OptionButtonList obl = (OptionButtonList) slist;

        obl.removeAll();
        for (int i = 0; i < list.length; i++) {
          if (list[i] != null && list[i][0] != null) {
            obl.addRow(list[i][0]);
          }
        }
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Set the item at the specified index to normal. True=normal that means
  * enabled and visible, false=not.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @param isNormal       Normal flag.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItemNormal (int id, int index, boolean isNormal)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setItemEnabled(isNormal, index);
      list.setItemVisible(isNormal, index);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Returns the normal state of the item at the given index.  True= the list is
  * showing and the item is visible and enabled.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @return Item is normal.
  * @throws ExceptionContainer If anything went wrong.
  */
  public boolean isItemNormal (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      if (list.isShowing() && list.isItemVisible(index) &&
          list.isItemEnabled(index)) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Sets the item at the specified index to visible. True=visible,
  * false=non-visible.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @param isVisible      Visible flag.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItemVisible (int id, int index, boolean isVisible)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setItemVisible(isVisible, index);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Returns the visible state of the item at the given index.  True= the list is
  * showing and the item is visible.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @return Item is visible.
  * @throws ExceptionContainer If anything went wrong.
  */
  public boolean isItemVisible (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      if (list.isShowing() && list.isItemVisible(index)) {
        return true;
      }
      else {
        return false;
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Set the item at the specified index to dim. True=dim that means disabled,
  * false=enabled.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @param isDim          Dim flag.
  * @throws ExceptionContainer If anything went wrong.
  */
  public void setItemDim (int id, int index, boolean isDim)
      throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      list.setItemEnabled(!isDim, index);
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Returns the dim state of the item at the given index.  True=disabled,
  * false=enabled.
  *
  * @param id             SelectionList id.
  * @param index          Index of item to modify.
  * @return Item is dim.
  * @throws ExceptionContainer If anything went wrong.
  */
  public boolean isItemDim (int id, int index) throws ExceptionContainer
  {
    try {
      SelectionList list = (SelectionList) lookup(id);

      if (list.isEnabled() && list.isItemEnabled(index)) {
        return false;
      }
      else {
        return true;
      }
    }
    catch (Throwable e) {
      throw new ExceptionContainer(ObamDataHelper.getBytes(e));
    }
  }

 /**
  * Check to see if this SelectionList is inside a TransferList.  If it is, let
  * the TransferList update its arrow buttons.
  *
  * @param list           SelectionList to check.
  */
  private void updateTransferListButtons (SelectionList list)
  {
    Container parent = list.getParent();
    if (parent instanceof TransferList) {
      TransferList transferList = (TransferList)parent;

      transferList.checkButtons();
    }
  }
}
