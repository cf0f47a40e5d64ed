package com.VelleTix.GoJoe.rapidx;

/**
 * A linked-list node holding an index and a tile.
 */
final class TileNode {
  int     index;
  RowSource tile;
  TileNode next;

  /**
   * Copies the node chain, but each copy shares the same tile object.
   */
  protected Object clone() {
      TileNode tileNode  = new TileNode();
      tileNode.index = index;
      tileNode.tile  = tile;
      if (next != null)
        tileNode.next  = (TileNode)next.clone();
      else tileNode.next = null;
      return tileNode;
  }
}
