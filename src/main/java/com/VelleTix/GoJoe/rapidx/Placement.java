package com.VelleTix.GoJoe.rapidx;

/**
 * Holds a row, column and layer value for its owner surface.
 */
class Placement {

    public Placement(Surface owner, int xloc, int yloc, int clipBits) { 
      this.owner  = owner;
      this.row    = 0;
      this.column = 0;
      this.layer  = 0;
      // row takes xloc and column takes yloc, replacing the zeros set above.
      row         = xloc;
      column      = yloc;
      layer = clipBits;
    }

    public Placement(Surface owner) { 
      this.owner  = owner;
      this.row    = 0;
      this.column = 0;
      this.layer  = 0;
    }

    private final Surface owner;
    int row;
    int column;
    int layer;
}
