package com.VelleTix.GoJoe.ui;

import java.awt.image.RGBImageFilter;

/**	Filter for creating semi-transparent (disabled) icons for our icon buttons. */

class TransparencyFilter extends RGBImageFilter
{

  public int filterRGB(int x, int y, int rgb)
  {
    // Only the top bit of alpha survives: 0xFF becomes 0x80 (half transparent), and 0x7F becomes
    // 0x00.
    return (rgb & 0x80FFFFFF);
  }


  public TransparencyFilter(IconButton owner)
  {
    super();
    this.owner = owner;
    // The result ignores pixel position, so the color map can be filtered instead of each pixel.
    canFilterIndexColorModel = true;
  }

  private final IconButton owner;
}
