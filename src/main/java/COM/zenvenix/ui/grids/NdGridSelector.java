/*
 * Tracks a grid's selection as a list of cell ranges and asks the grid to repaint areas whose
 * selection state changes. A selection starts with addSelection, which anchors a one-cell range,
 * and grows with extendSelection, which moves that range's far corner and repaints only what
 * changed. Queries such as isCellSelected and getSelectedColumns scan the whole list. Every method
 * shares the ranges list and selectedIndex, and each method that rebuilds the list resets
 * selectedIndex to -1. Column ranges keep their columns in the row fields, and row ranges keep
 * their rows in the column fields.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.util.NdArray;

import java.io.Serializable;

public class NdGridSelector implements Serializable

//--------------Private Methods----------------------

{

  /**
   * Only asks the grid to repaint the area; the stored ranges are left as they are, so callers
   * update them separately.
   */
  private void applyRange(NdCellRange range)
  {
    grid.repaintRange(range);
  } // applyRange

  /**
   * Classifies the drag from anchor to far corner: 0 when both row and column decrease, 1 when
   * only the row decreases, 2 when only the column decreases, 3 when neither does; an unchanged
   * coordinate counts as not decreasing.
   */
  private int quadrant(NdCellRange range)
  {
    if (range.getLastRow() < range.getFirstRow())
    {
      if (range.getLastCol() < range.getFirstCol())
      {
        return 0;
      }
      else
      {
        return 1;    
      }
    }
    else
    {
      if (range.getLastCol() < range.getFirstCol())
      {
        return 2;
      }
      else
      {
        return 3;    
      }
    }
  } // quadrant

  // Range types: 0 column, 1 row, 2 range, 3 multicell, 4 entire grid.
  private boolean containsCell(int selectionType, int row, int column)
  {   
    boolean ro;
    boolean co;

    NdCellRange normalizedRange;

    for(int i = 0; i < ranges.size(); i++)
    {
      NdCellRange sr = (NdCellRange) ranges.get(i);

      // An entire-grid range answers true for every query type, before the type filter below is
      // checked.
      if (sr.getType() == 4)
      {
        return true;
      }

      if (sr.getType() == selectionType)
      {
        // Both orders are accepted, so a range running from row 5 back to row 2 still matches row
        // 3.
        ro = (row <= sr.getFirstRow() && row >= sr.getLastRow()) || 
             (row >= sr.getFirstRow() && row <= sr.getLastRow());

        co = (column <= sr.getFirstCol() && column >= sr.getLastCol()) || 
             (column >= sr.getFirstCol() && column <= sr.getLastCol());

        // Column ranges hold the column in the row fields, so only ro matters for them; row ranges
        // hold the row in the column fields, so only co matters.
        if (selectionType == 0 && ro)
        {
          return true;
        } 
        else if (selectionType == 1 && co)
        {
          return true; 
        }
        else if (selectionType == 3 && ro && co)
        {
          return true; 
        }
        else if (selectionType == 2)
        {
          // On a boundary line of the range only part of that line is covered.

          if (ro && (row == sr.getFirstRow() || row == sr.getLastRow()))
          {
            // Take a normalized range with first row 2, first column 5, last row 4 and last column
            // 1: it covers row 2 from column 5 on, all of row 3, and row 4 up to column 1. A
            // one-row range needs the column to lie between both ends.
            normalizedRange = sr.normalized();

            if (row == normalizedRange.getFirstRow() &&
                row == normalizedRange.getLastRow())
            {
              if (column >= normalizedRange.getFirstCol() &&
                  column <= normalizedRange.getLastCol())
              {
                return true;
              }
            }
            else if (row == normalizedRange.getFirstRow())
            {
              if (column >= normalizedRange.getFirstCol())
              {
                return true;
              } 
            }
            else if (row == normalizedRange.getLastRow())
            {
              if (column <= normalizedRange.getLastCol())
              {
                return true;
              } 
            }
          }
          else if (ro)
          {
            // Rows strictly between the two boundary rows are covered completely.
            return true; 
          }
        }

      }
    }

    return false;

  } // containsCell

  /**
   * Sorts the caller's array in place, then keeps a value only when it differs from the one just
   * before it. For example, 1,2,2,5 gives a count of 3 and returns {1,2,5}. It returns null, not
   * an empty array, when there is nothing to list.
   */
  private int[] uniqueValues(NdArray array)
  {
    int last = -1;
    int count = 0;
    int[] res = null;

    if (array.size() == 0)
    {
      return null;
    }

    array.sort();

    // First pass counts the distinct values, second pass fills them in.
    for(int i = 0; i < 2; i++)
    {
      if (i == 1)
      {
        res = new int[count];
      }

      count = 0;
      // Both resets are needed so the filling pass counts exactly the values that the counting
      // pass did.
      last = -1;

      for(int j = 0; j < array.size(); j++)
      {
        int value = ((Integer) array.get(j)).intValue();

        if (value != last)
        {
          if (i == 1)
          {
            res[count] = value;
          }

          count++;
        }

        last = value; 
      }
    }

    return res;
  } // uniqueValues

  /**
   * Moves column ranges when num columns are inserted at, or removed from, index column. Ranges of
   * other types, and column ranges ending before column, are kept as normalized copies.
   */
  private void shiftRanges(int column, int num, boolean add)
  {
    // Rebuilding the list invalidates the index of the range being extended.
    selectedIndex = -1; 

    NdArray newArray= new NdArray();

    for(int i = 0; i < ranges.size(); i++)
    {
      NdCellRange sr = ((NdCellRange) ranges.get(i)).normalized();

      int begin = sr.getFirstRow();
      int end = sr.getLastRow();

      if (sr.getType() == 0 &&
          end >= column)
      {
        if (add)
        {
          if (begin >= column)
          {
            newArray.add(new NdCellRange(0,
                                            begin + num, 0,
                                            end + num, 0)); 
          }
          else
          {
            // A range straddling the insertion point is split so the new columns stay unselected:
            // range 2..6 with 3 columns inserted at 4 becomes 2..3 and 7..9.
            newArray.add(new NdCellRange(0,
                                            begin, 0,
                                            column - 1, 0)); 
            newArray.add(new NdCellRange(0,
                                            column + num, 0,
                                            end + num, 0)); 
          }
        }
        else
        {
          // Removing columns 4..6 (column 4, num 3): range 7..10 becomes 4..7, range 2..8 keeps
          // 2..3 and its tail becomes 4..5, and range 4..6 disappears.
          if (begin >= column + num)
          {
            newArray.add(new NdCellRange(0,
                                            begin - num, 0,
                                            end - num, 0));
          } 
          else
          {
            if (begin < column)
            {
              newArray.add(new NdCellRange(0,
                                              begin, 0,
                                              column - 1, 0));
            }

            if (end >= column + num)
            {
              newArray.add(new NdCellRange(0,
                                              column, 0,
                                              end - num, 0));
            }
          }
        }
      }
      else
      {
        newArray.add(sr); 
      }
    }

    ranges = newArray; 

  } // shiftRanges

//--------------Private Vars----------------------

  private NdGrid grid;
  /**
   * Index in ranges of the range that extendSelection moves, or -1 when there is none.
   */
  private int selectedIndex;
  /**
   * Ranges kept in the order they were added; they may overlap, which is why the getSelected
   * methods remove duplicates.
   */
  private NdArray ranges;

//--------------Protected Methods----------------------

  protected void addSelection(int selectionType, int row, int column,
                              boolean shiftDown)
  {
    // With shiftDown set, every existing range is dropped and repainted first, so the new range
    // becomes the only one.
    if (shiftDown)
    {
      reapplyRanges();
    }

    // The new range starts as a single cell and becomes current, serving as the anchor for later
    // extendSelection calls.
    NdCellRange range = new NdCellRange(selectionType, 
                                            row, column, row, column); 
    ranges.add(range);
    selectedIndex = ranges.size() - 1;

    applyRange(range);
  } // addSelection

  /**
   * Keeps the current range's anchor and moves its far corner to row, column. Nothing happens
   * without a current range or when the corner stays put.
   */
  protected void extendSelection(int row, int column)
  {
    NdCellRange range = getCurrentRange();

    if (range == null)
    {
      return;
    }

    if (range.getLastRow() == row &&
        range.getLastCol() == column)
    {
      return;
    }

    NdCellRange newRange = new NdCellRange(range.getType(), 
            range.getFirstRow(), range.getFirstCol(), row, column);

    ranges.set(selectedIndex, newRange);

    // Column and row ranges change only at their moving end, so only the strip between the old and
    // new ends is repainted.
    if (range.getType() == 0)
    {
      applyRange(new NdCellRange(range.getType(),
                                     range.getLastRow(), range.getLastCol(),
                                     row, column));
    }
    else if (range.getType() == 1)
    {
      applyRange(new NdCellRange(range.getType(), 
                                     range.getLastRow(), range.getLastCol(),
                                 row, column));
    }
    else if (range.getType() == 3)
    {
      // In the same quadrant, the rows gained or lost, the columns gained or lost and the corner
      // between them are repainted. Anchor 1,1 moving from 3,3 to 5,4 repaints rows 3..5 by
      // columns 1..4, rows 1..5 by columns 3..4, and rows 3..5 by columns 3..4.
      if (quadrant(range) == quadrant(newRange))
      {
        if (row != range.getLastRow())
        {
          applyRange(new NdCellRange(range.getType(),
                                         range.getLastRow(), range.getFirstCol(), 
                                         row, column));
        }

        if (column != range.getLastCol())
        {
          applyRange(new NdCellRange(range.getType(),
                                         range.getFirstRow(), range.getLastCol(), 
                                         row, column));
        }

        applyRange(new NdCellRange(range.getType(),
                                       range.getLastRow(), range.getLastCol(), 
                                       row, column));

      }
      else
      {
        // Crossing the anchor flips the rectangle, so both the old and new rectangles are
        // repainted whole.
        applyRange(range);
        applyRange(newRange);
      }
    }
    else if (range.getType() == 2)
    {
      // This type covers only parts of its boundary rows, so its old and new extents are repainted
      // whole.
      applyRange(range);
      applyRange(newRange);
    }
  } // extendSelection

  protected boolean isColumnSelected(int column)
  {
    // The column goes in the row slot because column ranges store it there.
    return containsCell(0, column, 0); 
  } // isColumnSelected

  protected boolean isRowSelected(int row)
  {
    // The row goes in the column slot because row ranges store it there.
    return containsCell(1, 0, row); 
  } // isRowSelected

  /**
   * Checks multicell, then range selections; an entire-grid range makes either check true, while
   * row and column selections are not consulted.
   */
  protected boolean isCellSelected(int row, int column)
  {
    if (containsCell(3, row, column))
    {
      return true; 
    }

    if (containsCell(2, row, column))
    {
      return true; 
    }

    return false;
  } // isCellSelected

  /**
   * Lists every column of the column-type ranges once, read from the row fields. It returns null
   * when there are none; entire-grid ranges add nothing.
   */
  protected int[] getSelectedColumns()
  {
    NdArray array = new NdArray();

    for (int i = 0; i < ranges.size(); i++)
    {
      NdCellRange sr = (NdCellRange) ranges.get(i);

      if (sr.getType() == 0)
      {
        NdCellRange range =  sr.normalized(); 

        for(int col = range.getFirstRow();
                col <= range.getLastRow();
                    col++)
        {
          array.add(new Integer(col)); 
        }
      }
    }

    return uniqueValues(array);
  } // getSelectedColumns

  /**
   * Same as getSelectedColumns, but for row-type ranges, whose rows sit in the column fields.
   */
  protected int[] getSelectedRows()
  {
    NdArray array = new NdArray();

    for (int i = 0; i < ranges.size(); i++)
    {
      NdCellRange sr = (NdCellRange) ranges.get(i);

      if (sr.getType() == 1)
      {
        NdCellRange range =  sr.normalized(); 

        for(int row = range.getFirstCol();
                row <= range.getLastCol();
                    row++)
        {
          array.add(new Integer(row)); 
        }
      }
    }

    return uniqueValues(array);
  } // getSelectedRows

  /**
   * Returns normalized copies of all ranges, or null when there are none.
   */
  protected NdCellRange[] getRanges()
  {
    if (ranges.size() == 0)
    {
      return null;
    }

    NdCellRange[] r = new NdCellRange[ranges.size()];

    for(int i = 0; i < ranges.size(); i++)
    {
      r[i] = ((NdCellRange) ranges.get(i)).normalized();
    }

    return r;
  } // getRanges

  /**
   * Empties the selection and repaints each former range so the grid redraws it unselected;
   * afterwards there is no current range.
   */
  protected void reapplyRanges()
  {
    NdArray oldRanges = ranges;

    ranges = new NdArray();
    selectedIndex = -1;

    for(int i = 0; i < oldRanges.size(); i++)
    {
      applyRange((NdCellRange) oldRanges.get(i));

    }
  } // reapplyRanges

  protected NdCellRange getCurrentRange()
  {
    if (selectedIndex == -1)
    {
      return null;
    }
    else
    {
      return (NdCellRange) ranges.get(selectedIndex);   
    }
  } // getCurrentRange

  /**
   * Appends without repainting and without making the range current.
   */
  protected void addRange(NdCellRange range)
  {
    ranges.add(range);
  } // addRange

  // Takes the column out of the column ranges and repaints it.
  protected void selectColumn(int column)
  {
    // Column range 2..6 minus column 4 becomes 2..3 and 5..6; a range holding only column 4 is
    // dropped. The current index is cleared because the list is rebuilt.
    selectedIndex = -1;

    NdArray newArray= new NdArray();

    for(int i = 0; i < ranges.size(); i++)
    {
      NdCellRange sr = ((NdCellRange) ranges.get(i)).normalized();

      int begin = sr.getFirstRow();
      int end = sr.getLastRow();

      if (sr.getType() == 0 &&
          column >= begin && column <= end)
      {
        if (column > begin)
        {
          newArray.add(new NdCellRange(0,
                                          begin, 0,
                                          column - 1, 0)); 
        }

        if (column < end)
        {
          newArray.add(new NdCellRange(0,
                                          column + 1, 0,
                                          end, 0)); 
        }
      }
      else
      {
        newArray.add(sr); 
      }
    }

    ranges = newArray; 

    applyRange(new NdCellRange(0, column)); 
  } // selectColumn

  protected void insertSpace(int column, int num)
  {
    shiftRanges(column, num, true); 
  } // insertSpace

  protected void removeSpace(int column, int num)
  {
    shiftRanges(column, num, false); 
  } // removeSpace

//--------------Public Methods----------------------

  public NdGridSelector(NdGrid grid)
  { 
    // Starts with no ranges and no current range; all repaint requests go to grid.
    this.grid = grid;
    selectedIndex = -1;
    ranges = new NdArray();
  } // NdGridSelector

}
