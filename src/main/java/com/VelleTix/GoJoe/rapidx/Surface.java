package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;

/**
 * The client side of the host screen: the frame buffer the drawing orders
 * go to, the colour model of indexed pixels and the painter of the host
 * cursor. Changed areas are copied to the session at once.
 */
public final class Surface {

    private final Session session;

    private final Dimension size;

    /** the host screen; null until the first drawing order */
    private BufferedImage frameBuffer = null;

    private Graphics imageGraphics = null;

    /** the palette of indexed pixels */
    private final byte[] reds = new byte[256], greens = new byte[256], blues = new byte[256];

    private IndexColorModel colorModel;

    private final CursorPainter cursorPainter;

    public Image getFrameBuffer() {
        return frameBuffer;
    }

    /** The session can now be drawn on: the cursor painter takes its graphics. */
    public void componentReady() {
        if (frameBuffer != null && session.isDisplayable())
            cursorPainter.renderReady(frameBuffer);
    }

    /** Sets count palette entries from first on, from rgb (3 bytes each). */
    void setPalette(int first, int count, byte[] rgb) {
        // first + count must not exceed 256 and rgb must hold 3 * count bytes. Otherwise an index
        // exception is thrown after the earlier entries are already written.
        for (int i = 0; i < count; i++) {
            reds[first + i] = rgb[3 * i];
            greens[first + i] = rgb[3 * i + 1];
            blues[first + i] = rgb[3 * i + 2];
        }
        // The new colour model only affects later drawIndexed calls. The frame buffer is RGB, so
        // pixels already drawn keep their colours.
        colorModel = new IndexColorModel(8, 256, reds, greens, blues);
    }

    /** Draws a rectangle of indexed pixels (one byte each, row after row). */
    void drawIndexed(int x, int y, int w, int h, byte[] pixels) {
        // pixels must hold at least w * h bytes. The raster reads them with a row stride of w and
        // one byte per pixel.
        DataBufferByte data = new DataBufferByte(pixels, w * h);
        draw(new BufferedImage(colorModel, Raster.createInterleavedRaster(data, w, h, w, 1, new int[] { 0 }, null),
                false, null), x, y);
    }

    /** Draws a rectangle of RGB pixels (0xRRGGBB each, row after row). */
    void drawRGB(int x, int y, int w, int h, int[] pixels) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        draw(image, x, y);
    }

    private void draw(BufferedImage image, int x, int y) {
        if (frameBuffer == null) {
            // Created on first use at the session's preferred size. componentReady then hands it
            // to the cursor painter.
            frameBuffer = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
            imageGraphics = frameBuffer.getGraphics();
            componentReady();
        }
        imageGraphics.drawImage(image, x, y, null);

        // show the change, and the cursor over it
        int w = image.getWidth(), h = image.getHeight();
        Graphics g = session.getGraphics();
        if (g != null) {
            // Only the changed rectangle is copied. The context from getGraphics is a new one, so
            // it is disposed here.
            g.clipRect(x, y, w, h);
            g.drawImage(frameBuffer, 0, 0, null);
            g.dispose();
        }
        // Done last because the copy above overwrote any cursor in that area.
        cursorPainter.repaintCursor(x, y, w, h);
    }

    /** Shows the host cursor (ARGB pixels), or hides it when it has no pixels. */
    void setCursor(int hotX, int hotY, int w, int h, int[] pixels) {
        // A zero width or height hides the cursor. Otherwise pixels must hold w * h ARGB values.
        if (w == 0 || h == 0) {
            cursorPainter.hide();
            return;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        cursorPainter.setCursorImage(image, hotX, hotY);
        cursorPainter.show();
    }

    public Surface(Session session) {
        this.session = session;
        size = session.getPreferredSize();

        // the default palette is a colour cube: index 36 r + 6 g + b (r, g, b 0..5)
        byte[] cube = new byte[216 * 3];
        for (int i = 0; i < 216; i++) {
            // Levels step by 51, so 0..5 maps to 0..255. For example, index 43 gives r = g = b =
            // 1, which is 51 each. Entries 216..255 stay black until the host sets them.
            cube[3 * i] = (byte) (i / 36 * 51);
            cube[3 * i + 1] = (byte) (i / 6 % 6 * 51);
            cube[3 * i + 2] = (byte) (i % 6 * 51);
        }
        setPalette(0, 216, cube);

        // the host cursor is painted over the local cross-hair
        cursorPainter = new CursorPainter(session, Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        session.addMouseListener(cursorPainter);
        session.addMouseMotionListener(cursorPainter);
    }
}
