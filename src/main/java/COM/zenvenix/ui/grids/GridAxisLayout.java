/*
 * Lays out one axis of a grid, rows or columns, as a run of cells whose sizes and trailing gaps
 * come from the subclass through computeExtent and computeGap, cached per index in two ring
 * buffers. The scroll state is the first visible index, its pixel offset firstVisPos from the
 * viewport start, the visible count and the absolute window position. scrollToIndex and
 * scrollToPosition rebuild that state, and the lookup methods walk outward from the first visible
 * cell using it. The scrollbar methods translate the same state to and from an AWT Scrollbar,
 * counting cells or pixels and scaling to the range 0..65535.
 */
package COM.zenvenix.ui.grids;

import COM.zenvenix.ui.base.NdScrollEvent;

import java.awt.Scrollbar;
import java.io.Serializable;

abstract class GridAxisLayout implements Serializable
{
  int type;
  int count;
  int firstVisIndex;
  int visCount;
  /**
   * False when the last counted visible cell runs past the extent; paging and scrollbar sizing
   * then leave it out.
   */
  boolean lastFullyVis = true;
  int gridPos;
  int firstVisPos;
  /**
   * Absolute scroll offset in pixels of the viewport start; -1 means unknown, and scrollToPosition
   * then rebuilds it from the cells before the first visible one.
   */
  int windowPos = -1;
  int totalSize;
  int extent;
  /**
   * Pixels of the extent covered by cells; equals extent unless the cells end before the viewport
   * does, and findCellAt treats positions beyond it as empty.
   */
  int usedExtent;
  /**
   * Each cache holds a window of up to 128 consecutive indices, so repeated walks near the visible
   * cells avoid recomputing sizes.
   */
  private transient IntRingCache extentCache = new IntRingCache();
  private transient IntRingCache gapCache = new IntRingCache();

  GridAxisLayout(int type)
  {
    this.type = type;
  }

  boolean isVisible(int index)
  {
    return (index >= this.firstVisIndex) && (index < this.firstVisIndex + this.visCount);
  }

  /**
   * Walks from the first visible cell, whose start is firstVisPos, adding or subtracting each cell
   * plus its gap; e.g. firstVisPos -5, firstVisIndex 2, cells 20 with gaps 1: index 4 starts at
   * -5+21+21 = 37.
   */
  int positionOf(int index)
  {
    if ((index < 0) || (index >= this.count))
      throw new IllegalArgumentException();
    int i = this.firstVisPos;
    int j;
    if (index < this.firstVisIndex)
      for (j = this.firstVisIndex - 1; j >= index; j--)
        i -= cellExtent(j) + cellGap(j);
    else
      for (j = this.firstVisIndex; j < index; j++)
        i += cellExtent(j) + cellGap(j);
    return i;
  }

  /**
   * Sums extent plus gap from the lower index up to but excluding the higher, and negates when
   * fromIndex is after toIndex; cost is linear in the distance.
   */
  int distanceBetween(int fromIndex, int toIndex)
  {
    if (fromIndex == toIndex)
      return 0;
    int lo;
    int hi;
    boolean reversed;
    if (fromIndex < toIndex)
    {
      reversed = false;
      lo = fromIndex;
      hi = toIndex;
    }
    else
    {
      reversed = true;
      lo = toIndex;
      hi = fromIndex;
    }
    int distance = 0;
    for (int i = lo; i < hi; i++)
      distance += cellExtent(i) + cellGap(i);
    if (reversed)
      return -distance;
    return distance;
  }

  /**
   * Maps a viewport pixel to the visible cell there, counting each gap as part of the cell before
   * it (the last cell has none); returns -1 outside 0..usedExtent.
   */
  int findCellAt(int position)
  {
    if ((position < 0) || (position >= this.usedExtent))
      return -1;
    int i = this.firstVisPos;
    for (int j = this.firstVisIndex; j < this.firstVisIndex + this.visCount; j++)
    {
      i += cellExtent(j);
      if (j < this.count - 1)
        i += cellGap(j);
      if (position < i)
        return j;
    }
    return -1;
  }

  /**
   * Same scan as findCellAt, but the gap is added only after the test, so a pixel inside a gap
   * resolves to the following cell.
   */
  int findCellAtEnd(int position)
  {
    if ((position < 0) || (position >= this.usedExtent))
      return -1;
    int i = this.firstVisPos;
    for (int j = this.firstVisIndex; j < this.firstVisIndex + this.visCount; j++)
    {
      i += cellExtent(j);
      if (position < i)
        return j;
      if (j < this.count - 1)
        i += cellGap(j);
    }
    return -1;
  }

  /**
   * By index the scrollbar counts cells, leaving a partly visible last cell out of the thumb;
   * otherwise it counts pixels.
   */
  void updateScrollbarValues(Scrollbar scrollbar, boolean byIndex)
  {
    int value = 0;
    int visible = 0;
    int maximum = 0;
    if (byIndex)
    {
      value = this.firstVisIndex;
      visible = this.visCount;
      if ((!this.lastFullyVis) && (visible > 0))
        visible--;
      maximum = this.count;
    }
    else
    {
      value = this.windowPos;
      visible = this.extent;
      maximum = this.totalSize;
    }
    // Scale ranges above 65535 down to fit the scrollbar
    if (maximum > 65535)
    {
      // E.g. totalSize 131070, extent 100, windowPos 1000 give scale 0.5 and values 500, 50 and
      // 65535; a thumb scaled to zero is raised to 1.
      double scale = 65535.0D / maximum;
      value = (int)(value * scale);
      visible = (int)(visible * scale);
      if (visible == 0)
        visible = 1;
      maximum = (int)(maximum * scale);
    }
    scrollbar.setValues(value, visible, 0, maximum);
  }

  /**
   * Turns a scroll event into a target first index or pixel position: ID 2006 reads the scrollbar
   * and undoes the 65535 scaling, 2007 and 2008 step back or forward by a page, 2009 and 2010 by
   * one; results are clamped into the axis and any other ID returns 0.
   */
  int scrollValueFor(NdScrollEvent event, boolean byIndex)
  {
    int value = 0;
    Scrollbar scrollbar = (Scrollbar)event.getSource();
    int id = event.getID();
    if (byIndex)
      switch (id)
      {
      case 2006:
        value = scrollbar.getValue();
        if (this.count > 65535)
          value = (int)(value * (this.count / 65535.0D));
        break;
      case 2007:
        // A page is visCount-1 cells, keeping one old cell in view, plus one more when the last
        // cell was fully shown; e.g. firstVisIndex 10 and visCount 5, all fully visible, page back
        // to 5 or forward to 15.
        value = this.firstVisIndex - (this.visCount > 1 ? this.visCount - 1 : 1);
        if ((this.lastFullyVis) && (this.visCount > 1))
          value--;
        if (value < 0)
          value = 0;
        break;
      case 2008:
        value = this.firstVisIndex + (this.visCount > 1 ? this.visCount - 1 : 1);
        if ((this.lastFullyVis) && (this.visCount > 1))
          value++;
        if (value >= this.count)
          value = this.count - 1;
        break;
      case 2009:
        value = this.firstVisIndex - 1;
        if (value < 0)
          value = 0;
        break;
      case 2010:
        value = this.firstVisIndex + 1;
        if (value >= this.count)
          value = this.count - 1;
        break;
      default:
        return 0;
      }
    else
      switch (id)
      {
      case 2006:
        value = scrollbar.getValue();
        if (this.totalSize > 65535)
          value = (int)(value * (this.totalSize / 65535.0D));
        break;
      case 2007:
        // In pixel mode a page moves by exactly one extent, with no overlap.
        value = this.windowPos - this.extent;
        if (value < 0)
          value = 0;
        break;
      case 2008:
        value = this.windowPos + this.extent;
        if (value >= this.totalSize)
          value = this.totalSize - 1;
        break;
      case 2009:
        value = this.windowPos - 1;
        if (value < 0)
          value = 0;
        break;
      case 2010:
        value = this.windowPos + 1;
        if (value >= this.totalSize)
          value = this.totalSize - 1;
        break;
      default:
        return 0;
      }
    return value;
  }

  /**
   * The block step matches the thumb from updateScrollbarValues (fully shown cells, or the
   * extent), scaled the same way when the range exceeds 65535.
   */
  void updateScrollbarIncrements(Scrollbar scrollbar, boolean byIndex)
  {
    int total = 0;
    int block = 0;
    if (byIndex)
    {
      total = this.count;
      block = this.lastFullyVis ? this.visCount : this.visCount - 1;
    }
    else
    {
      total = this.totalSize;
      block = this.extent;
    }
    if (total > 65535)
    {
      block = (int)(block * (65535.0D / total));
      if (block == 0)
        block = 1;
    }
    scrollbar.setBlockIncrement(block);
    scrollbar.setUnitIncrement(1);
  }

  public String toString()
  {
    return getClass().getName() + "[type=" + typeName(this.type) + ", count=" + this.count + ", gridPos=" + this.gridPos + ", extent=" + this.extent + ", firstVisIndex=" + this.firstVisIndex + ", firstVisPos=" + this.firstVisPos + ", usedExtent=" + this.usedExtent + ", visCount=" + this.visCount + ", windowPos=" + this.windowPos + ", lastFullyVis=" + this.lastFullyVis + ", totalSize=" + this.totalSize + "]";
  }

  public String typeName(int type)
  {
    switch (type)
    {
    case NdGridCellType.HEADER:
      return "HEADER";
    case NdGridCellType.BODY:
      return "BODY";
    case NdGridCellType.FOOTER:
      return "FOOTER";
    }
    return "Invalid type";
  }

  /**
   * Puts index at the viewport start, clamped into 0..count-1, and counts cells forward until the
   * extent is used; windowPos becomes -1 because the absolute offset is not tracked here. Returns
   * true when every cell is shown and the last ends within the extent.
   */
  boolean scrollToIndex(int index)
  {
    if (index < 0)
      index = 0;
    if (index >= this.count)
      index = this.count > 0 ? this.count - 1 : 0;
    int i = this.extent;
    this.firstVisPos = 0;
    this.windowPos = -1;
    this.firstVisIndex = index;
    this.visCount = 0;
    this.lastFullyVis = true;
    // i is the free space left; it goes negative when the last counted cell is cut off, which
    // clears lastFullyVis.
    for (int j = this.firstVisIndex; (j < this.count) && (i > 0); j++)
    {
      this.visCount += 1;
      i -= cellExtent(j);
      this.lastFullyVis = (i >= 0);
      if (j < this.count - 1)
        i -= cellGap(j);
    }
    // Fill remaining space with cells before the first one
    while (this.firstVisIndex >= 1)
    {
      int j = cellExtent(this.firstVisIndex - 1) + cellGap(this.firstVisIndex - 1);
      // An earlier cell is added only if it and its gap fit wholly in the free space, so
      // firstVisPos stays 0.
      if (i < j)
        break;
      this.visCount += 1;
      i -= j;
      this.firstVisIndex -= 1;
    }
    // When space remains, usedExtent stops where the cells end; otherwise the whole extent is
    // used.
    this.usedExtent = (i > 0 ? this.extent - i : this.extent);
    return (this.visCount == this.count) && (i >= 0);
  }

  /**
   * Scrolls so the viewport starts at pixel position, clamped to 0..totalSize-extent, by moving
   * the first visible cell forward or back from where it is now rather than from index 0.
   */
  boolean scrollToPosition(int position)
  {
    if (this.windowPos == -1)
      computeWindowPos();
    if (position < 0)
      position = 0;
    if (position > this.totalSize - this.extent)
      position = this.totalSize - this.extent;
    int i;
    int j;
    int k;
    if (position > this.windowPos)
    {
      // i is the absolute start of the current first cell; e.g. windowPos 0, firstVisPos 0, cells
      // 20 with gaps 1, position 30: cell 0 ends at 20, cell 1 spans 21..41, so firstVisIndex 1
      // and firstVisPos 21-30 = -9.
      i = this.windowPos + this.firstVisPos;
      while (this.firstVisIndex < this.count)
      {
        j = cellExtent(this.firstVisIndex);
        if (position < i + j)
        {
          this.firstVisPos = (i - position);
          break;
        }
        i += j;
        if (this.firstVisIndex < this.count - 1)
          i += cellGap(this.firstVisIndex);
        this.firstVisIndex += 1;
      }
    }
    else
    {
      // Walking back, the gap before the current cell counts with it, so a position inside that
      // gap keeps the current cell; reaching index 0 pins the position to 0.
      i = this.windowPos + this.firstVisPos;
      while (this.firstVisIndex >= 0)
      {
        k = this.firstVisIndex > 0 ? cellGap(this.firstVisIndex - 1) : 0;
        if (position >= i - k)
        {
          this.firstVisPos = (i - position);
          break;
        }
        if (this.firstVisIndex == 0)
        {
          this.firstVisPos = (position = 0);
          break;
        }
        i -= k + cellExtent(this.firstVisIndex - 1);
        this.firstVisIndex -= 1;
      }
    }
    this.windowPos = position;
    // Recounts the visible cells from the new start the same way scrollToIndex does.
    i = this.extent - this.firstVisPos;
    this.visCount = 0;
    this.lastFullyVis = true;
    for (j = this.firstVisIndex; (j < this.count) && (i > 0); j++)
    {
      this.visCount += 1;
      i -= cellExtent(j);
      this.lastFullyVis = (i >= 0);
      if (j < this.count - 1)
        i -= cellGap(j);
    }
    // Space left at the end: pull in cells before the first visible one
    if (i > 0)
    {
      // Shifts the window back by the leftover space, then takes in earlier cells; a cell is added
      // only while space remains after its gap, and its gap and extent come off firstVisPos.
      this.firstVisPos += i;
      this.windowPos -= i;
      for (j = this.firstVisIndex - 1; (j >= 0) && (i > 0); j--)
      {
        k = cellGap(j);
        i -= k;
        if (i <= 0)
          break;
        this.firstVisPos -= k;
        this.visCount += 1;
        this.firstVisIndex -= 1;
        int m = cellExtent(j);
        i -= m;
        this.firstVisPos -= m;
      }
    }
    if (i > 0)
    {
      // Space still left is handed back to firstVisPos and windowPos, undoing that part of the
      // shift.
      this.firstVisPos -= i;
      this.windowPos += i;
    }
    this.usedExtent = (i > 0 ? this.extent - i : this.extent);
    return (this.visCount == this.count) && (i >= 0);
  }

  /**
   * Absolute start of the viewport: the sizes and gaps of all cells before the first visible one
   * plus firstVisPos, linear in firstVisIndex.
   */
  private void computeWindowPos()
  {
    this.windowPos = this.firstVisPos;
    for (int i = 0; i < this.firstVisIndex; i++)
      this.windowPos += cellExtent(i) + cellGap(i);
  }

  abstract int computeExtent(int index);

  abstract int computeGap(int index);

  /**
   * Only the lookup is locked; computeExtent runs outside it, so two threads may compute the same
   * index before put stores it.
   */
  int cellExtent(int index)
  {
    synchronized (this.extentCache)
    {
      if (this.extentCache.contains(index))
        return this.extentCache.valueAt(index);
    }
    int value = computeExtent(index);
    this.extentCache.put(index, value);
    return value;
  }

  int cellGap(int index)
  {
    synchronized (this.gapCache)
    {
      if (this.gapCache.contains(index))
        return this.gapCache.valueAt(index);
    }
    int value = computeGap(index);
    this.gapCache.put(index, value);
    return value;
  }

  /**
   * Cached sizes and gaps are returned as they stand until this runs, so it must follow any change
   * to them.
   */
  void clearCaches()
  {
    this.extentCache.reset();
    this.gapCache.reset();
  }

  // Ring buffer caching values for a window of up to 128 consecutive indices
  private class IntRingCache
    implements Serializable
  {
    /**
     * first..last is the cached index range (empty while last < first) and cursor is the slot
     * holding first; slots wrap modulo 128.
     */
    int first;
    int last;
    int cursor;
    int[] values;

    IntRingCache()
    {
      this.last = -1;
      // Starting at the middle slot leaves room to grow in both directions before wrapping.
      this.cursor = 63;
      this.values = new int[128];
    }

    synchronized boolean contains(int index)
    {
      return (index >= this.first) && (index <= this.last);
    }

    synchronized int valueAt(int index)
    {
      // E.g. cursor 63, first 10, index 80: 63+70 = 133, which wraps to slot 5.
      int i = this.cursor + index - this.first;
      if (i - 128 < 0)
        return this.values[i];
      return this.values[(i - 128)];
    }

    synchronized void reset()
    {
      this.first = 0;
      this.last = -1;
      this.cursor = 63;
    }

    /**
     * Only an index next to the range extends it: last+1 appends, evicting first once 128 are
     * held, and first-1 prepends, dropping last when over 128. Any other index discards the range
     * and restarts it at slot 63 with that index alone.
     */
    synchronized void put(int index, int value)
    {
      int i = index - this.first;
      if (index == this.last + 1)
      {
        this.last += 1;
        // i == 128 means the buffer is full: the new value overwrites the oldest slot at cursor,
        // and cursor and first move on by one.
        if (i == 128)
        {
          if (this.cursor == 127)
          {
            this.cursor = 0;
            this.values[127] = value;
          }
          else
          {
            this.values[(this.cursor++)] = value;
          }
          this.first += 1;
        }
        else
        {
          int j = i + this.cursor;
          if (j >= 128)
            j -= 128;
          this.values[j] = value;
        }
      }
      else
        if (i == -1)
        {
          this.first -= 1;
          if (this.cursor == 0)
            this.cursor = 127;
          else
            this.cursor -= 1;
          if (this.last - this.first == 128)
            this.last -= 1;
          this.values[this.cursor] = value;
        }
        else
        {
          this.cursor = 63;
          this.first = (this.last = index);
          this.values[63] = value;
        }
    }

    public String toString()
    {
      return "first: " + this.first + ", last: " + this.last + ", cursor: " + this.cursor;
    }
  }
}
