package com.VelleTix.GoJoe.rapidx;

/**
 * A tile kept in the tile cache: a width by height block of indexed
 * pixels, one byte each, row after row.
 */
final class RowSource {
    /**
     * width and height are counts of pixels, not bytes.
     */
    int width;
    int height;
    /**
     * Holds at least width * height bytes; pixel (x, y) is at index y * width + x.
     */
    byte[] pixels;

    RowSource(int width, int height, byte[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
