package com.VelleTix.GoJoe.rapidx;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.IndexColorModel;

/**
 * Holds the tiles of an index range. Subclasses implement the render method
 * to do the actual drawing based on the encoding format specific to their
 * subtype.
 */
abstract class TileRenderer {

  int minIndex;
  int maxIndex;

  /** 
   * The tiles, stored at their index minus minIndex.
   */
  RowSource[] tiles;

  /**
   * Initializes using the specified range of (pixmap)tile indices.
   */
  TileRenderer(int minIndex, int maxIndex) {
    this.minIndex = minIndex;
    this.maxIndex = maxIndex;
    // One slot per index, both ends included; a range of 10..13 gives 4 slots. maxIndex below
    // minIndex gives a negative size.
    tiles = new RowSource[(this.maxIndex - this.minIndex)+1];
  }

  /** Stores rowSource at specified location in current tiles array. */
  void setTile(int id, RowSource rowSource, int[] tileColorTable,int[] serverColorTable, int[] fillValues) {
     // Only rowSource is stored. An id outside minIndex..maxIndex throws
     // ArrayIndexOutOfBoundsException.
     tiles[id-minIndex] = rowSource;
  }

  /**
   * Renders the encoded data; implemented by each subclass for its
   * encoding scheme.
   */
   abstract Rectangle render(byte[] octets, int numBytes, int[] colorTable, IndexColorModel colorModel, Graphics imageGraphics, Graphics backBufferGraphics);
}
