/*
 * Combines grid cell listeners into a binary tree so one reference can pass each cell event to
 * several listeners. chain builds nodes and skips nulls, removeListener rebuilds only the branches
 * that change, and onCellEvent forwards events depth-first.
 */
package COM.zenvenix.ui.grids;

import java.awt.AWTEvent;

public class CellListenerChain
  implements NdGridCellListener
{
  private NdGridCellListener first;
  private NdGridCellListener second;

  /**
   * Only chain calls this, after its null checks, so neither field is ever null.
   */
  private CellListenerChain(NdGridCellListener first, NdGridCellListener second)
  {
    this.first = first;
    this.second = second;
  }

  public static NdGridCellListener chain(NdGridCellListener left, NdGridCellListener right)
  {
    if (left == null)
      return right;
    if (right == null)
      return left;
    return new CellListenerChain(left, right);
  }

  private NdGridCellListener removeFromChain(NdGridCellListener oldListener)
  {
    // Matches are by identity. A direct child match drops that child and returns the sibling.
    if (oldListener == this.first)
      return this.second;
    if (oldListener == this.second)
      return this.first;
    NdGridCellListener remainingFirst = removeFrom(this.first, oldListener);
    NdGridCellListener remainingSecond = removeFrom(this.second, oldListener);
    // Returns the same node when nothing was removed, so unchanged subtrees stay shared.
    if ((remainingFirst == this.first) && (remainingSecond == this.second))
      return this;
    return chain(remainingFirst, remainingSecond);
  }

  protected static NdGridCellListener removeFrom(NdGridCellListener listener, NdGridCellListener oldListener)
  {
    if ((listener == oldListener) || (listener == null))
      return null;
    if ((listener instanceof CellListenerChain))
      return ((CellListenerChain)listener).removeFromChain(oldListener);
    return listener;
  }

  public static NdGridCellListener removeListener(NdGridCellListener listener, NdGridCellListener oldListener)
  {
    return removeFrom(listener, oldListener);
  }

  public void onCellEvent(NdGridCellPos cellPos, AWTEvent event)
  {
    // First always runs before second, so listeners are called in the order they were chained.
    this.first.onCellEvent(cellPos, event);
    this.second.onCellEvent(cellPos, event);
  }
}
