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
  boolean lastFullyVis = true;
  int gridPos;
  int firstVisPos;
  int windowPos = -1;
  int totalSize;
  int extent;
  int usedExtent;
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

  int distanceBetween(int fromIndex, int toIndex)
  {
    if (fromIndex == toIndex)
      return 0;
    int j;
    int k;
    boolean reversed;
    if (fromIndex < toIndex)
    {
      reversed = false;
      j = fromIndex;
      k = toIndex;
    }
    else
    {
      reversed = true;
      j = toIndex;
      k = fromIndex;
    }
    int i = 0;
    for (int m = j; m < k; m++)
      i += cellExtent(m) + cellGap(m);
    if (reversed)
      return -i;
    return i;
  }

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

  void updateScrollbarValues(Scrollbar scrollbar, boolean byIndex)
  {
    int i = 0;
    int j = 0;
    int k = 0;
    if (byIndex)
    {
      i = this.firstVisIndex;
      j = this.visCount;
      if ((!this.lastFullyVis) && (j > 0))
        j--;
      k = this.count;
    }
    else
    {
      i = this.windowPos;
      j = this.extent;
      k = this.totalSize;
    }
    // Scale ranges above 65535 down to fit the scrollbar
    if (k > 65535)
    {
      double scale = 65535.0D / k;
      i = (int)(i * scale);
      j = (int)(j * scale);
      if (j == 0)
        j = 1;
      k = (int)(k * scale);
    }
    scrollbar.setValues(i, j, 0, k);
  }

  int scrollValueFor(NdScrollEvent event, boolean byIndex)
  {
    int i = 0;
    Scrollbar scrollbar = (Scrollbar)event.getSource();
    int j = event.getID();
    if (byIndex)
      switch (j)
      {
      case 2006:
        i = scrollbar.getValue();
        if (this.count > 65535)
          i = (int)(i * (this.count / 65535.0D));
        break;
      case 2007:
        i = this.firstVisIndex - (this.visCount > 1 ? this.visCount - 1 : 1);
        if ((this.lastFullyVis) && (this.visCount > 1))
          i--;
        if (i < 0)
          i = 0;
        break;
      case 2008:
        i = this.firstVisIndex + (this.visCount > 1 ? this.visCount - 1 : 1);
        if ((this.lastFullyVis) && (this.visCount > 1))
          i++;
        if (i >= this.count)
          i = this.count - 1;
        break;
      case 2009:
        i = this.firstVisIndex - 1;
        if (i < 0)
          i = 0;
        break;
      case 2010:
        i = this.firstVisIndex + 1;
        if (i >= this.count)
          i = this.count - 1;
        break;
      default:
        return 0;
      }
    else
      switch (j)
      {
      case 2006:
        i = scrollbar.getValue();
        if (this.totalSize > 65535)
          i = (int)(i * (this.totalSize / 65535.0D));
        break;
      case 2007:
        i = this.windowPos - this.extent;
        if (i < 0)
          i = 0;
        break;
      case 2008:
        i = this.windowPos + this.extent;
        if (i >= this.totalSize)
          i = this.totalSize - 1;
        break;
      case 2009:
        i = this.windowPos - 1;
        if (i < 0)
          i = 0;
        break;
      case 2010:
        i = this.windowPos + 1;
        if (i >= this.totalSize)
          i = this.totalSize - 1;
        break;
      default:
        return 0;
      }
    return i;
  }

  void updateScrollbarIncrements(Scrollbar scrollbar, boolean byIndex)
  {
    int i = 0;
    int j = 0;
    if (byIndex)
    {
      i = this.count;
      j = this.lastFullyVis ? this.visCount : this.visCount - 1;
    }
    else
    {
      i = this.totalSize;
      j = this.extent;
    }
    if (i > 65535)
    {
      j = (int)(j * (65535.0D / i));
      if (j == 0)
        j = 1;
    }
    scrollbar.setBlockIncrement(j);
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
    case 0:
      return "HEADER";
    case 1:
      return "BODY";
    case 2:
      return "FOOTER";
    }
    return "Invalid type";
  }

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
      if (i < j)
        break;
      this.visCount += 1;
      i -= j;
      this.firstVisIndex -= 1;
    }
    this.usedExtent = (i > 0 ? this.extent - i : this.extent);
    return (this.visCount == this.count) && (i >= 0);
  }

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
      this.firstVisPos -= i;
      this.windowPos += i;
    }
    this.usedExtent = (i > 0 ? this.extent - i : this.extent);
    return (this.visCount == this.count) && (i >= 0);
  }

  private void computeWindowPos()
  {
    this.windowPos = this.firstVisPos;
    for (int i = 0; i < this.firstVisIndex; i++)
      this.windowPos += cellExtent(i) + cellGap(i);
  }

  abstract int computeExtent(int index);

  abstract int computeGap(int index);

  int cellExtent(int index)
  {
    synchronized (this.extentCache)
    {
      if (this.extentCache.contains(index))
        return this.extentCache.valueAt(index);
    }
    int i = computeExtent(index);
    this.extentCache.put(index, i);
    return i;
  }

  int cellGap(int index)
  {
    synchronized (this.gapCache)
    {
      if (this.gapCache.contains(index))
        return this.gapCache.valueAt(index);
    }
    int i = computeGap(index);
    this.gapCache.put(index, i);
    return i;
  }

  void clearCaches()
  {
    this.extentCache.reset();
    this.gapCache.reset();
  }

  // Ring buffer caching values for a window of up to 128 consecutive indices
  private class IntRingCache
    implements Serializable
  {
    int first;
    int last;
    int cursor;
    int[] values;

    IntRingCache()
    {
      this.last = -1;
      this.cursor = 63;
      this.values = new int[128];
    }

    synchronized boolean contains(int index)
    {
      return (index >= this.first) && (index <= this.last);
    }

    synchronized int valueAt(int index)
    {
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

    synchronized void put(int index, int value)
    {
      int i = index - this.first;
      if (index == this.last + 1)
      {
        this.last += 1;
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
