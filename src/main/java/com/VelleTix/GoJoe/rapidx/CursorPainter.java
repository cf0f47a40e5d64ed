package com.VelleTix.GoJoe.rapidx;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Paints a cursor over a component. The area under the cursor is restored
 * from a back buffer before the cursor is painted at its new position; an
 * XOR crosshair may be drawn in addition to the cursor image.
 */
class CursorPainter extends MouseAdapter implements MouseMotionListener {
    Cursor cursor = null;

    Component component = null;

    // back buffer
    Image backBuffer = null;

    // cursor image
    Image cursorImage = null;

    // cursor display
    Graphics graphics = null;

    // cursor hotspot location
    int hotSpotX = 0;

    int hotSpotY = 0;

    // the size of the cursor window area objects
    static final int CURSOR_WIDTH = 16;

    static final int CURSOR_HEIGHT = 16;

    // the window area that needs to be repainted
    Rectangle dirtyRect = null;

    // the current position of the cursor's hotspot
    int cursorX = 0;

    int cursorY = 0;

    // the area covered by the cursor, relative to its hotspot
    Rectangle cursorBounds = null;

    // supports optional crosshair cursor
    boolean crosshairEnabled = true;

    // whether the cursor image is drawn
    boolean visible = false;

    public CursorPainter(Component target, Cursor defaultCursor) {
        super();
        component = target;
        cursor = defaultCursor;
        component.setCursor(cursor);

        // cursor is (16)+1 by (16)+1 pixels, centered on the hotspot
        cursorBounds = new Rectangle(-CURSOR_WIDTH / 2, -CURSOR_HEIGHT / 2, 1 + CURSOR_WIDTH,
                1 + CURSOR_HEIGHT);
        // Starts relative to the hotspot, covering -8 to +8 on each axis, until a cursor image
        // positions it.
        dirtyRect = new Rectangle(cursorBounds);

        // the crosshair is only drawn on Windows, and not with Java 1.2
        String specVersion = System.getProperty("java.version");
        String osName = System.getProperty("os.name");
        // A version string starting with "12" also turns the crosshair off.
        if (specVersion.startsWith("1.2") || specVersion.startsWith("12") )
          crosshairEnabled = false;
        else if (!osName.startsWith("Windows") )
          crosshairEnabled = false;
    }

    /**
     * Frees only what this object holds; backBuffer is left alone because it came from
     * renderReady's caller.
     */
    public void finalize() {
        if (graphics != null)
            graphics.dispose();
        graphics = null;
        if (cursorImage != null)
            cursorImage.flush();
        cursorImage = null;

    }

    public boolean hasGraphics() {
        return graphics != null;
    }


    public boolean isVisible() {
        return visible;
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Repaints even when hiding, so the old image is wiped; the crosshair is still drawn if
     * enabled.
     */
    public void setVisible(boolean flag) {
        visible = flag;
        repaintCursor(cursorX, cursorY);
    }

    /**
     * Updates the window display in the area previously covered by the
     * cursor. The system remembers the bounding rectangle of the last cursor
     * repaint event; characterized here as unpainting the cursor.
     */
    public synchronized void unpaintCursor() {
        if (dirtyRect == null)
            // client has not setup a proper bounding rect
            return;
        if (!hasGraphics())
            // client has not setup a proper back buffer
            return;

        // unpaint the cursor background, paint the previous back buffer
        graphics.setClip(dirtyRect);
        // drawCrosshair leaves the graphics in XOR mode; without this the back buffer would be
        // XORed onto the screen.
        graphics.setPaintMode();

        // draw back buffer over the original dirty rectangle
        graphics.drawImage(backBuffer, 0, 0, null);
    }

    /**
     * Sets the cursor image and its hotspot, then repaints the cursor.
     * 
     * @param image
     *            the cursor image.
     * @param hotX
     *            The hotspot's x-coordinate in the cursor's local
     *            coordinate system.
     * @param hotY
     *            The hotspot's y-coordinate in the cursor's local
     *            coordinate system.
     */
    public void setCursorImage(Image image, int hotX, int hotY) {
        // Restores the screen under the old image while dirtyRect still describes its area.
        unpaintCursor();
        if (cursorImage != null)
            cursorImage.flush();
        cursorImage = image;

        // store the hotspot's offset from the upper left corner
        hotSpotX = hotX;
        hotSpotY = hotY;

        // initialize area covered by the cursor
        dirtyRect = new Rectangle(-hotX, -hotY, cursorImage.getWidth(null), cursorImage
                .getHeight(null));
        // The union keeps the crosshair area covered. Example: a 32x32 image with hotspot (4,4)
        // gives (-4,-4,32,32), and with (-8,-8,17,17) that becomes (-8,-8,36,36).
        dirtyRect = dirtyRect.union(cursorBounds);

        // transform area to be relative to the cursor's hotspot
        dirtyRect.x += cursorX;
        dirtyRect.y += cursorY;
        repaintCursor(cursorX, cursorY);
    }

    /**
     * updates the cursor only if the rectangle specified intersects the
     * cursor's area
     */
    public void repaintCursor(int x, int y, int width, int height) {
        // if rectangle specified intersects the cursor's previously painted
        // region then repaint the whole thing
        if (dirtyRect == null)
            return;
        if (!hasGraphics())
            return;
        // dirtyRect is already in component coordinates here, so the given rectangle must be too.
        Rectangle copyRect = new Rectangle(x, y, width, height);
        if (dirtyRect.intersects(copyRect))
            repaintCursor(cursorX, cursorY);

    }

    /**
     * unpaints the cursor then paints the new image with it's current
     * dimensions and position.
     */
    public synchronized void repaintCursor(int x, int y) {

        if (dirtyRect == null)
            // client has not setup a proper bounding rect
            return;
        if (!hasGraphics())
            // client has not setup a proper back buffer
            return;

        // unpaint the last cursor background
        unpaintCursor();

        // paint the current cursor
        paintCursor(x, y);
    }

    public void repaintCursor() {
        repaintCursor(cursorX, cursorY);
    }

    /**
     * Takes the component's graphics for painting the cursor and the back
     * buffer image used to restore the area under the cursor.
     */
    public void renderReady(Image image) {
        // Painting stays off while this is null, for instance when the component is not
        // displayable; call again to retry.
        graphics = component.getGraphics();
        backBuffer = image;
    }

    /** paints a crosshair cursor */
    void drawCrosshair(int x, int y) {
        int sizeX = CURSOR_WIDTH / 2;
        int sizeY = CURSOR_HEIGHT / 2;
        // With black as the color and white as the XOR color, black and white pixels swap.
        graphics.setColor(Color.black);
        // draw the cross-hair in XOR mode
        graphics.setXORMode(Color.white);
        graphics.drawLine(x, y - sizeY, x, y + sizeY);
        // The horizontal bar is drawn as two segments that meet at the hotspot.
        graphics.drawLine(x - sizeX, y, x, y);
        graphics.drawLine(x, y, x + sizeX, y);
    }

    /** paints a normal cursor image */
    void drawCursorImage(int x, int y) {
        if (visible && cursorImage != null) {
          graphics.setPaintMode();
          // paint in new cursor position
          graphics.drawImage(cursorImage, x - hotSpotX, y - hotSpotY, null);
        }
    }

    /** translates and then paints the cursor */
    public synchronized void paintCursor(int x, int y) {
        // reposition dirty rectangle
        dirtyRect.x += (x - cursorX);
        dirtyRect.y += (y - cursorY);

        // set clip region to dirty rectangle
        graphics.setClip(dirtyRect);

        // paint cursor
        if (visible)
          drawCursorImage(x, y);

        // The crosshair is drawn even when the cursor is hidden.
        if (crosshairEnabled)
          drawCrosshair(x, y);

        // Flushes pending drawing so the cursor shows without delay.
        Toolkit.getDefaultToolkit().sync();

        // save current cursor position
        cursorX = x;
        // Updated last because the dirtyRect shift above relies on the previous position.
        cursorY = y;
    }

    public void mouseMoved(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        repaintCursor(x, y);
    }

    public void mouseDragged(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        repaintCursor(x, y);
    }

    /**
     * Puts back the cursor that mouseExited replaced with the default.
     */
    public void mouseEntered(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        component.setCursor(cursor);
        repaintCursor(x, y);
    }

    /**
     * cursorX and cursorY keep the last position, so a later repaint draws there again.
     */
    public void mouseExited(MouseEvent e) {
        unpaintCursor();
        component.setCursor(Cursor.getDefaultCursor());
    }
}
