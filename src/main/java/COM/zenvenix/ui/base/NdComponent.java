/*
 * Provides an abstract AWT Panel base that adds optional double-buffered or image-cached painting,
 * delayed tooltips, help-event routing, pluggable input handling and static drawing helpers for
 * bevels, dithered lines and image-plus-text labels. Subclasses paint by overriding draw(Graphics,
 * Rectangle); paint picks the buffered, cached or direct path. repaintRegion queues dirty
 * rectangles, and paintBuffered later redraws them into the off-screen image under paintLock
 * before copying that image to the screen. Mouse enter, press and exit events start and stop a
 * hover timer whose listener pops up an NdTooltip. processEvent drops input while disabled, moves
 * focus on press and sends NdHelpEvents to the help listener. layoutContent computes image and
 * text rectangles, which drawContent then paints.
 */
package COM.zenvenix.ui.base;

import COM.zenvenix.ui.controls.NdTooltip;
import COM.zenvenix.ui.util.NdUtil;
import COM.zenvenix.ui.util.TickEvent;
import COM.zenvenix.ui.util.TickListener;
import COM.zenvenix.ui.util.EventSink;
import COM.zenvenix.util.LicenseChecker;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Vector;

public abstract class NdComponent extends Panel
    implements NdGfxConstants
{

    /**
     * When true, reshape revalidates and repaints the whole component after any size change;
     * subclasses turn it off through setAutoLayout.
     */
    private boolean autoLayout;
    /**
     * Size seen at the end of the previous reshape. It starts null, so the first reshape always
     * counts as a size change.
     */
    private transient Dimension lastSize;

    /**
     * Serialises every write to the off-screen buffer (paintBuffered, draw(Rectangle),
     * updateBuffer, flushDirtyRegions). Subclasses can get it through getPaintLock to coordinate
     * their own buffer access.
     */
    private transient Object paintLock;
    private boolean doubleBuffered;
    private transient Image doubleBufferImage;
    private transient Graphics doubleBufferGraphics;
    /**
     * Pending Rectangle areas that still need redrawing into the double buffer. It is guarded by
     * its own monitor, separate from paintLock, so repaintRegion can add entries without waiting
     * for a paint in progress.
     */
    private Vector dirtyRegions;
    /**
     * Selects the image-cache paint path; paint checks it only when double buffering is off.
     */
    private boolean cached;
    private transient Image cacheImage;
    /**
     * Size the cache image was created with, compared in updateCache to decide whether to recreate
     * it.
     */
    private transient int cacheWidth;
    private transient int cacheHeight;
    private transient Graphics cacheGraphics;

    private String tooltipText;
    private NdTooltip tooltip;
    /**
     * Created lazily on the first hover and then reused; TooltipTimerListener reads it to check
     * whether the hover was cancelled before showing the tip.
     */
    EventSink hoverTimer;
    private TooltipTimerListener timerListener;

    /**
     * Combined handler built by NdInputMulticaster. InputForwarder passes every mouse and key
     * event to it.
     */
    NdInputListener inputHandler;
    private NdHelpListener helpListener;
    private String helpTopic;
    InputForwarder inputListener;

    /**
     * Cached result of getPlatform. The static initializer sets it to -1, meaning not yet
     * detected.
     */
    static int platform;
    static int cursorState;
    private static final Color textGray = new Color(128, 128, 128);
    private static final Color textShadowDark = new Color(40, 40, 40);
    private static final Color grayLightest;
    private static final Color grayLight;
    private static final Color grayMid;

    /**
     * Sets instance defaults: auto layout on, both buffering modes off and an empty dirty list.
     */
    public NdComponent()
    {
        autoLayout = true;
        paintLock = new Object();
        doubleBuffered = false;
        dirtyRegions = new Vector();
        cached = false;
        LicenseChecker.requireValid(2);
        // 48 is MOUSE_EVENT_MASK (16) plus MOUSE_MOTION_EVENT_MASK (32). This makes
        // processMouseEvent and processMouseMotionEvent run for the tooltip logic even when no
        // mouse listener is registered.
        enableEvents(48L);
    }

    /**
     * Returns the component itself if it is a Frame, else the nearest Frame ancestor found by
     * walking getParent. Returns null when there is none. The result owns the tooltip window.
     */
    private static Frame findFrame(Component component)
    {
        if(component instanceof Frame)
            return (Frame)component;
        for(Component component1 = component; (component1 = component1.getParent()) != null;)
            if(component1 instanceof Frame)
                return (Frame)component1;

        return null;
    }

    /**
     * Does nothing without a help topic. Otherwise it dispatches an NdHelpEvent through the normal
     * event queue path, so processEvent hands it to the help listener.
     */
    private void dispatchHelp()
    {
        if(helpTopic != null)
            dispatchEvent(new NdHelpEvent(this, helpTopic));
    }

    /**
     * Runs only when tooltip text is set. The timer and listener are created once, but the
     * listener is added again on every start because stopHoverTimer removes it. The position
     * passed to startAt comes back in the tick event and becomes the tooltip anchor.
     */
    private void startHoverTimer(int x, int y)
    {
        if(tooltipText != null)
        {
            if(hoverTimer == null)
                hoverTimer = new EventSink(this, 600L, 1);
            if(timerListener == null)
                timerListener = new TooltipTimerListener();
            hoverTimer.addListener(timerListener);
            hoverTimer.startAt(x, y);
        }
    }

    /**
     * Removing the listener after stopping keeps a tick that is already queued from reaching a
     * component the mouse has left.
     */
    private void stopHoverTimer()
    {
        if(tooltipText != null && hoverTimer != null)
        {
            hoverTimer.stop();
            hoverTimer.removeListener(timerListener);
        }
    }

    /**
     * Shows the tooltip 12 pixels right of and 18 pixels below the given component-relative point,
     * converted to screen coordinates. The window is built once at 1x1 and hidden, then reused. It
     * is repositioned only when it is not already visible, so repeated ticks leave a showing tip
     * where it is.
     */
    void showTooltip(int x, int y)
    {
        String s = tooltipText;
        if(s != null)
        {
            // getLocationOnScreen only works while the component is showing; it is the origin that
            // turns component coordinates into screen coordinates.
            Point parentLoc = getLocationOnScreen();
            if(tooltip == null)
            {
                tooltip = new NdTooltip(findFrame(this), this, s);
                tooltip.setSize(1, 1);
                tooltip.setVisible(false);
            }
            if(!tooltip.isShowing())
            {
                tooltip.setLocation(x + parentLoc.x + 12, y + parentLoc.y + 18);
                tooltip.show();
            }
        }
    }

    /**
     * Only hides the window and keeps the instance, so the next showTooltip reuses it.
     */
    private void hideTooltip()
    {
        if(tooltip != null)
            tooltip.setVisible(false);
    }

    /**
     * Moves the tip only when it has drifted more than 24 pixels horizontally or 36 vertically
     * from the cursor, which avoids jitter. Example: cursor at screen (100,200) puts the tip at
     * (112,218). Moving to (90,200) gives dx 22 and dy 18, so the tip stays. Moving to (80,200)
     * gives dx 32 and relocates it to (92,218).
     */
    private void moveTooltip(int x, int y)
    {
        if(tooltipText != null && tooltip != null)
        {
            Point parentLoc = getLocationOnScreen();
            Point tipLoc = tooltip.getLocationOnScreen();
            int dx = Math.abs(tipLoc.x - (x + parentLoc.x));
            int dy = Math.abs(tipLoc.y - (y + parentLoc.y));
            if(dx > 24 || dy > 36)
                tooltip.setLocation(x + parentLoc.x + 12, y + parentLoc.y + 18);
        }
    }

    protected void setAutoLayout(boolean flag)
    {
        autoLayout = flag;
    }

    /**
     * Lets the superclass apply the new bounds, then revalidates and repaints everything only if
     * auto layout is on and the size really changed, so pure moves cost nothing. lastSize is
     * refreshed in every case.
     */
    public void reshape(int x, int y, int width, int height)
    {
        super.reshape(x, y, width, height);
        if(autoLayout && !getSize().equals(lastSize))
        {
            validate();
            repaintAll();
        }
        lastSize = getSize();
    }

    /**
     * Calls paint directly and skips the inherited update, which would clear the background first
     * and flicker before the component's own drawing covers it.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    /**
     * Exactly one of the three drawing paths runs. super.paint runs afterwards so child
     * lightweight components are painted on top of this component's drawing.
     */
    public void paint(Graphics g)
    {
        if(doubleBuffered)
            paintBuffered(g);
        else
        if(cached)
            paintCached(g);
        else
            draw(g);
        super.paint(g);
    }

    /**
     * Passes the graphics' current clip as the area to draw. The buffered and cached paths set
     * that clip first, so subclasses see only the dirty region.
     */
    protected void draw(Graphics g)
    {
        draw(g, g.getClipBounds());
    }

    /**
     * Hook for subclasses; the default draws nothing. Implementations may limit work to the given
     * rectangle, which is in component coordinates.
     */
    protected void draw(Graphics g, Rectangle r)
    {
    }

    public void repaintAll()
    {
        Dimension size = getSize();
        repaintRegion(new Rectangle(0, 0, size.width, size.height));
    }

    /**
     * When double buffering is on, the area is also recorded as dirty so the next paintBuffered
     * redraws it into the buffer. repaint(30, ...) asks AWT to call update for this area within 30
     * milliseconds.
     */
    public void repaintRegion(Rectangle rect)
    {
        if(doubleBuffered)
            synchronized(dirtyRegions)
            {
                addDirtyRegion(rect);
            }
        repaint(30L, rect.x, rect.y, rect.width, rect.height);
    }

    public Object getPaintLock()
    {
        return paintLock;
    }

    /**
     * Turning buffering on allocates the image immediately if the component is visible with a
     * non-zero size. Turning it off does nothing to an existing buffer, because updateBuffer
     * returns early.
     */
    public void setDoubleBuffered(boolean flag)
    {
        doubleBuffered = flag;
        updateBuffer();
    }

    public boolean isDoubleBufferingEnabled()
    {
        return doubleBuffered;
    }

    /**
     * May return null when no buffer has been created yet.
     */
    protected Graphics getBufferGraphics()
    {
        return doubleBufferGraphics;
    }

    /**
     * Redraws only the queued dirty regions into the buffer, then copies the whole buffer to the
     * screen. If no buffer could be created, it falls back to drawing straight onto g.
     */
    private void paintBuffered(Graphics g)
    {
        updateBuffer();
        if(doubleBufferImage != null)
        {
            synchronized(paintLock)
            {
                if(dirtyRegions.size() > 0)
                {
                    Rectangle rectangles[];
                    synchronized(dirtyRegions)
                    {
                        // Up to six regions are redrawn one by one. With seven or more they are
                        // merged into their bounding box and drawn once, so many small
                        // invalidations do not turn into many draw calls.
                        if(dirtyRegions.size() <= 6)
                        {
                            rectangles = new Rectangle[dirtyRegions.size()];
                            dirtyRegions.copyInto(rectangles);
                        } else
                        {
                            rectangles = new Rectangle[1];
                            rectangles[0] = unionBounds(dirtyRegions);
                        }
                        // The queue is emptied while its lock is still held, so regions added
                        // after the snapshot wait for the next paint instead of being lost.
                        dirtyRegions.removeAllElements();
                    }
                    for(int i = 0; i < rectangles.length; i++)
                    {
                        // Each region gets its own graphics copy so setClip does not leak into the
                        // next region or into the buffer's main graphics.
                        Graphics graphics = doubleBufferGraphics.create();
                        graphics.setClip(rectangles[i]);
                        draw(graphics);
                        graphics.dispose();
                    }

                }
                // The full image is blitted; g's own clip limits what actually reaches the screen.
                g.drawImage(doubleBufferImage, 0, 0, this);
            }
        } else
        {
            draw(g);
        }
    }

    /**
     * Paints the rectangle immediately instead of waiting for a repaint. With a buffer, it draws
     * into the buffer and then copies the buffer through a screen graphics clipped to the
     * rectangle. Without one, it draws directly. When no screen graphics exist yet, it falls back
     * to a queued repaint of the same area.
     */
    public void draw(Rectangle rect)
    {
        synchronized(paintLock)
        {
            Graphics g = getGraphics();
            if(g != null)
            {
                g = g.create();
                g.setClip(rect.x, rect.y, rect.width, rect.height);
                if(doubleBufferGraphics != null)
                {
                    Graphics bufferg = doubleBufferGraphics.create();
                    bufferg.setClip(rect.x, rect.y, rect.width, rect.height);
                    draw(bufferg, rect);
                    bufferg.dispose();
                    g.drawImage(doubleBufferImage, 0, 0, this);
                } else
                {
                    draw(g, rect);
                }
                g.dispose();
            } else
            {
                repaintRegion(rect);
            }
        }
    }

    /**
     * Keeps the buffer image matching the component size: it frees the image when the size changed
     * or became zero, then creates a new one for any positive size. It does nothing when buffering
     * is off or the component is hidden.
     */
    private void updateBuffer()
    {
        if(doubleBuffered && isVisible())
        {
            synchronized(paintLock)
            {
                Dimension size = getSize();
                if(doubleBufferImage != null && (size.width != doubleBufferImage.getWidth(this) || size.height != doubleBufferImage.getHeight(this) || size.width == 0 || size.height == 0))
                    try
                    {
                        doubleBufferGraphics.dispose();
                        doubleBufferImage.flush();
                    }
                    catch(Exception exception) { }
                    finally
                    {
                        doubleBufferGraphics = null;
                        doubleBufferImage = null;
                    }
                if(doubleBufferImage == null && size.width > 0 && size.height > 0)
                    try
                    {
                        doubleBufferImage = createImage(size.width, size.height);
                    }
                    catch(Throwable throwable)
                    {
                        doubleBufferImage = null;
                    }
                doubleBufferGraphics = doubleBufferImage != null ? doubleBufferImage.getGraphics() : null;
            }
        }
    }

    /**
     * Returns the smallest rectangle covering every element, or an empty rectangle at the origin
     * for an empty list. Example: (0,0,10,10) and (20,5,10,10) give left 0, top 0, right 30,
     * bottom 15, so the result is (0,0,30,15).
     */
    private Rectangle unionBounds(Vector vector)
    {
        int count = vector.size();
        if(count == 0)
            return new Rectangle(0, 0, 0, 0);
        Rectangle rectangle = (Rectangle)vector.elementAt(0);
        int left = rectangle.x;
        int top = rectangle.y;
        int right = rectangle.x + rectangle.width;
        int bottom = rectangle.y + rectangle.height;
        for(int i = 1; i < count; i++)
        {
            Rectangle r = (Rectangle)vector.elementAt(i);
            if(r.x < left)
                left = r.x;
            if(r.x + r.width > right)
                right = r.x + r.width;
            if(r.y < top)
                top = r.y;
            if(r.y + r.height > bottom)
                bottom = r.y + r.height;
        }

        return new Rectangle(left, top, right - left, bottom - top);
    }

    /**
     * Renders every queued region into the buffer right away, without merging them and without
     * copying to the screen. When no buffer graphics exist, the queue is left untouched for a
     * later paint.
     */
    protected void flushDirtyRegions()
    {
        synchronized(paintLock)
        {
            if(doubleBufferGraphics != null)
            {
                Rectangle rectangles[];
                synchronized(dirtyRegions)
                {
                    rectangles = new Rectangle[dirtyRegions.size()];
                    dirtyRegions.copyInto(rectangles);
                    dirtyRegions.removeAllElements();
                }
                for(int i = 0; i < rectangles.length; i++)
                {
                    Graphics graphics = doubleBufferGraphics.create();
                    graphics.setClip(rectangles[i]);
                    draw(graphics, rectangles[i]);
                    graphics.dispose();
                }

            }
        }
    }

    /**
     * Skips a rectangle exactly equal to one already queued. Otherwise it stores a copy, so later
     * changes to the caller's Rectangle do not alter the queue. Overlapping but unequal rectangles
     * are all kept.
     */
    protected void addDirtyRegion(Rectangle rectangle)
    {
        synchronized(dirtyRegions)
        {
            int count = dirtyRegions.size();
            int j = 0;
            do
            {
                if(j >= count)
                    break;
                Rectangle r = (Rectangle)dirtyRegions.elementAt(j);
                if(rectangle.equals(r))
                    return;
                j++;
            } while(true);
            Rectangle r = new Rectangle(rectangle);
            dirtyRegions.addElement(r);
        }
    }

    /**
     * Draws the current clip area into a persistent cache image, then copies that image to the
     * screen. The cache's clip is reset on every call to match g. If no image could be created, it
     * draws directly.
     */
    private void paintCached(Graphics g)
    {
        updateCache();
        if(cacheImage != null)
        {
            Rectangle r = g.getClipBounds();
            cacheGraphics.setClip(r.x, r.y, r.width, r.height);
            draw(cacheGraphics);
            g.drawImage(cacheImage, 0, 0, this);
        } else
        {
            draw(g);
        }
    }

    /**
     * Sizes are raised to at least 1x1 so createImage is never asked for a zero-sized image. The
     * image is recreated only when missing or when the size changed. The cached size is recorded
     * only on success, so a failed attempt is retried on the next paint.
     */
    private void updateCache()
    {
        Dimension size = getSize();
        if(size.width < 1)
            size.width = 1;
        if(size.height < 1)
            size.height = 1;
        if(cacheImage == null || cacheWidth != size.width || cacheHeight != size.height)
        {
            cacheImage = createImage(size.width, size.height);
            if(cacheImage != null)
            {
                cacheWidth = size.width;
                cacheHeight = size.height;
                cacheGraphics = cacheImage.getGraphics();
            }
        }
    }

    public void setPredefinedCursor(int type)
    {
        Cursor c = Cursor.getPredefinedCursor(type);
        setCursor(c);
    }

    /**
     * Compares cursor types and calls the superclass only on a real change, so repeated calls with
     * the same type do not reset the cursor.
     */
    public void setCursor(Cursor newCursor)
    {
        Cursor cursor = getCursor();
        if(cursor.getType() != newCursor.getType())
            super.setCursor(newCursor);
    }

    protected void processMouseMotionEvent(MouseEvent ev)
    {
        switch(ev.getID())
        {
        // Only motion while the tooltip is visible matters here: the tip follows the mouse through
        // moveTooltip, and a help event is sent.
        case MouseEvent.MOUSE_MOVED: 
            if(tooltipText != null && tooltip != null && tooltip.isShowing())
            {
                int x = ev.getX();
                int y = ev.getY();
                moveTooltip(x, y);
                dispatchHelp();
            }
            break;
        }
        super.processMouseMotionEvent(ev);
    }

    protected void processMouseEvent(MouseEvent ev)
    {
        switch(ev.getID())
        {
        // A press cancels any pending tooltip and hides a visible one.
        case MouseEvent.MOUSE_PRESSED: 
            stopHoverTimer();
            hideTooltip();
            break;

        case MouseEvent.MOUSE_ENTERED: 
            // The event position is shifted by the component's location in its parent. Either axis
            // that comes out negative falls back to the raw event coordinate before the hover
            // timer starts.
            int x = ev.getX();
            int y = ev.getY();
            Point parentLoc = getLocation();
            x -= parentLoc.x;
            y -= parentLoc.y;
            if(x < 0)
                x = ev.getX();
            if(y < 0)
                y = ev.getY();
            startHoverTimer(x, y);
            dispatchHelp();
            break;

        // Help is dispatched before the timer is stopped and the tip hidden.
        case MouseEvent.MOUSE_EXITED: 
            dispatchHelp();
            stopHoverTimer();
            hideTooltip();
            break;
        }
        // Each case falls through to the superclass so registered mouse listeners still get the
        // event.
        super.processMouseEvent(ev);
    }

    /**
     * Creates the forwarder once and registers it for mouse, motion and key events. It runs under
     * the component's monitor, which setInputHandler also holds.
     */
    private void addInputListeners()
    {
        synchronized(this)
        {
            if(inputListener == null)
                inputListener = new InputForwarder();
            addMouseListener(inputListener);
            addMouseMotionListener(inputListener);
            addKeyListener(inputListener);
        }
    }

    /**
     * Multiple handlers are chained through NdInputMulticaster. The forwarder is registered only
     * when the first handler arrives, so it is added to the AWT listener lists once.
     */
    public synchronized void setInputHandler(NdInputListener inputlistener)
    {
        boolean firstHandler = inputHandler == null;
        inputHandler = NdInputMulticaster.combine(inputHandler, inputlistener);
        if(firstHandler)
            addInputListeners();
    }

    /**
     * Requests focus only for MOUSE_PRESSED; other mouse and key events leave focus unchanged.
     */
    protected void focusOnPress(InputEvent inputevent)
    {
        if(inputevent instanceof MouseEvent)
        {
            MouseEvent mouseevent = (MouseEvent)inputevent;
            if(mouseevent.getID() == MouseEvent.MOUSE_PRESSED)
                requestFocus();
        }
    }

    /**
     * Hook called after every input event has been dispatched, and only while the component is
     * enabled; the default does nothing.
     */
    protected void afterInputEvent(InputEvent inputevent)
    {
    }

    /**
     * Disabled components swallow all input events, including their focus request and
     * afterInputEvent. Help events go only to the help listener and never to the superclass. All
     * other events follow the normal AWT path between the focus and after-input hooks.
     */
    protected void processEvent(AWTEvent awtevent)
    {
        boolean isInput = awtevent instanceof InputEvent;
        if(isInput && !isEnabled())
            return;
        if(isInput)
            focusOnPress((InputEvent)awtevent);
        if(awtevent instanceof NdHelpEvent)
        {
            if(helpListener != null)
            {
                NdHelpEvent hevent = (NdHelpEvent)awtevent;
                helpListener.handleHelp(hevent);
            }
        } else
        {
            super.processEvent(awtevent);
        }
        if(isInput)
            afterInputEvent((InputEvent)awtevent);
    }

    /**
     * Picks the top-left corner for a width x height block inside the rectangle. Left-column
     * alignments use rect.x, centre-column ones centre it, and any other alignment right-aligns
     * it; the vertical axis works the same way. Example: ALIGN_CENTER, rect (10,20,100,40), block
     * 30x10 gives x = 10 + 70/2 = 45 and y = 20 + 30/2 = 35.
     */
    private static Point anchorPoint(int width, int height, int alignment, Rectangle rectangle)
    {
        int x;
        if(alignment == ALIGN_TOP_LEFT || alignment == ALIGN_LEFT || alignment == ALIGN_BOTTOM_LEFT)
            x = rectangle.x;
        else
        if(alignment == ALIGN_TOP || alignment == ALIGN_CENTER || alignment == ALIGN_BOTTOM)
            x = rectangle.x + (rectangle.width - width) / 2;
        else
            x = (rectangle.x + rectangle.width) - width;
        int y;
        if(alignment == ALIGN_TOP || alignment == ALIGN_TOP_LEFT || alignment == ALIGN_TOP_RIGHT)
            y = rectangle.y;
        else
        if(alignment == ALIGN_LEFT || alignment == ALIGN_CENTER || alignment == ALIGN_RIGHT)
            y = rectangle.y + (rectangle.height - height) / 2;
        else
            y = (rectangle.y + rectangle.height) - height;
        return new Point(x, y);
    }

    /**
     * Detects the platform once from the default Toolkit's class name: "win" gives 0, "otif" gives
     * 1 and anything else gives 2. The value is cached in the static field afterwards.
     */
    public static int getPlatform()
    {
        if(platform == -1)
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            String s = toolkit.getClass().toString();
            if(s.indexOf("win") != -1)
                platform = 0;
            else
            if(s.indexOf("otif") != -1)
                platform = 1;
            else
                platform = 2;
        }
        return platform;
    }

    /**
     * Waits through NdUtil for the image to load, then reads its size. Either dimension still
     * unknown (negative) makes both width and height 0.
     */
    public Dimension getImageSize(Image image)
    {
        NdUtil.waitForImage(image, this);
        int width = image.getWidth(this);
        int height = image.getHeight(this);
        if(width < 0 || height < 0)
        {
            width = 0;
            height = 0;
        }
        return new Dimension(width, height);
    }

    /**
     * Draws a one-pixel-high line as a checkerboard: color1 on pixels where x+y is even and color2
     * where it is odd, so adjacent lines and the matching vertical helper line up. Example: startX
     * 3, y 4 (sum odd) puts color2 at x 3, 5, ... and color1 at x 4, 6, ...; a length of 0 draws
     * nothing.
     */
    public static void drawDitheredHLine(Graphics g, int startX, int y, int length, Color color1, Color color2)
    {
        int p = 1;
        int odd_start = 0;
        int even_start = 0;
        int endpos = startX + length - 1;
        boolean startEvenX = (startX & 1) > 0;
        boolean startEvenY = (y & 1) > 0;
        if(startEvenX != startEvenY)
        {
            odd_start = startX;
            even_start = startX + 1;
        } else
        {
            even_start = startX;
            odd_start = startX + 1;
        }
        g.setColor(color1);
        for(p = even_start; p <= endpos; p += 2)
            g.drawLine(p, y, p, y);

        g.setColor(color2);
        for(p = odd_start; p <= endpos; p += 2)
            g.drawLine(p, y, p, y);

    }

    /**
     * Vertical counterpart of drawDitheredHLine, using the same x+y parity rule, so corners shared
     * with horizontal lines get the same colour.
     */
    public static void drawDitheredVLine(Graphics g, int x, int startY, int length, Color color1, Color color2)
    {
        int p = 1;
        int odd_start = 0;
        int even_start = 0;
        int endpos = startY + length - 1;
        boolean startEvenX = (x & 1) > 0;
        boolean startEvenY = (startY & 1) > 0;
        if(startEvenX != startEvenY)
        {
            odd_start = startY;
            even_start = startY + 1;
        } else
        {
            even_start = startY;
            odd_start = startY + 1;
        }
        g.setColor(color1);
        for(p = even_start; p <= endpos; p += 2)
            g.drawLine(x, p, x, p);

        g.setColor(color2);
        for(p = odd_start; p <= endpos; p += 2)
            g.drawLine(x, p, x, p);

    }

    /**
     * Draws the four edges of the frame with the dithered helpers. Corners are drawn twice but
     * keep one colour because both helpers use the same parity rule.
     */
    public static void drawDitheredFrame(Graphics g, int x, int y, int width, int height, Color color1, Color color2)
    {
        int xend = x + width - 1;
        int yend = y + height - 1;
        drawDitheredHLine(g, x, y, width, color1, color2);
        drawDitheredVLine(g, x, y, height, color1, color2);
        drawDitheredHLine(g, x, yend, width, color1, color2);
        drawDitheredVLine(g, xend, y, height, color1, color2);
    }

    /**
     * Steps black to gray to lightGray to white by exact RGB match; any other colour is brightened
     * twice. White is not matched and goes through brighter().
     */
    public static Color lighterColor(Color color)
    {
        Color result;
        int rgb = color.getRGB();
        if(rgb == Color.black.getRGB())
            result = Color.gray;
        else
        if(rgb == Color.gray.getRGB())
            result = Color.lightGray;
        else
        if(rgb == Color.lightGray.getRGB())
            result = Color.white;
        else
            result = color.brighter().brighter();
        return result;
    }

    /**
     * Mirror of lighterColor: white to lightGray to gray to black, otherwise darkened twice.
     */
    public static Color darkerColor(Color color)
    {
        Color result;
        int rgb = color.getRGB();
        if(rgb == Color.white.getRGB())
            result = Color.lightGray;
        else
        if(rgb == Color.lightGray.getRGB())
            result = Color.gray;
        else
        if(rgb == Color.gray.getRGB())
            result = Color.black;
        else
            result = color.darker().darker();
        return result;
    }

    /**
     * Draws borderWidth nested rectangles, each inset by one pixel. drawRect with width-1 and
     * height-1 covers exactly width x height pixels for the outermost ring.
     */
    public static void drawBorder(Graphics g, int x, int y, int width, int height, int borderWidth)
    {
        for(int i = 0; i < borderWidth; i++)
            g.drawRect(x + i, y + i, width - i - i - 1, height - i - i - 1);

    }

    /**
     * Draws the whole border in the dark colour, then draws the light colour over the top and left
     * edges of each ring. Those lines stop one pixel short of the far side so the dark
     * bottom-right corner survives. RAISED puts light at the top-left; any other style swaps the
     * colours, giving a sunken look.
     */
    private static void drawBevelSimple(Graphics g, int x, int y, int width, int height, int style, int borderWidth, Color color)
    {
        Color lightColor;
        Color darkColor;
        if(style == BORDER_RAISED)
        {
            lightColor = lighterColor(color);
            darkColor = darkerColor(color);
        } else
        {
            lightColor = darkerColor(color);
            darkColor = lighterColor(color);
        }
        g.setColor(darkColor);
        drawBorder(g, x, y, width, height, borderWidth);
        g.setColor(lightColor);
        for(int i = 0; i < borderWidth; i++)
        {
            int junk = x + i;
            int junk1 = y + i;
            int junk2 = x + width - 1 - 1 - i;
            int junk3 = y + height - 1 - 1 - i;
            g.drawLine(junk, junk1, junk2, junk1);
            g.drawLine(junk, junk1, junk, junk3);
        }

    }

    /**
     * ETCHED_IN draws the outer rings light; ETCHED_OUT swaps the colours. Over that, inThick
     * (half the border width, at least 1) dark lines are drawn along the outer top and left, and
     * matching lines along the bottom and right, set borderWidth-1 pixels in. This produces a
     * groove or ridge. Example: borderWidth 2 gives inThick 1 and outThick 1.
     */
    private static void drawBevelRounded(Graphics g, int x, int y, int width, int height, int style, int borderWidth, Color color)
    {
        Color lightColor, darkColor;
        if(style == BORDER_ETCHED_IN)
        {
            lightColor = lighterColor(color);
            darkColor = darkerColor(color);
        } else
        {
            lightColor = darkerColor(color);
            darkColor = lighterColor(color);
        }
        g.setColor(lightColor);
        drawBorder(g, x, y, width, height, borderWidth);
        g.setColor(darkColor);
        // borderWidth / 2 is already integer division, so floor does not change the value; the
        // minimum of 1 keeps thin borders visible.
        int inThick = (int)Math.floor(borderWidth / 2);
        if(inThick < 1)
            inThick = 1;
        int outThick = borderWidth - 1;
        for(int i = 0; i < inThick; i++)
        {
            int junk = x + i;
            int junk1 = y + i;
            int junk2 = x + width - 1 - i - 1;
            int junk3 = y + height - 1 - i - 1;
            g.drawLine(junk, junk1, junk2, junk1);
            g.drawLine(junk, junk1, junk, junk3);
            junk = x + outThick - i;
            junk2 = junk1 = y + height - 1 - outThick + i;
            junk3 = x + width - 1 - outThick + i;
            int junk4 = junk2;
            g.drawLine(junk, junk1, junk3, junk4);
            g.drawLine(junk3, y + outThick - i, junk3, junk4);
        }

    }

    /**
     * Each step style draws a simple raised or lowered bevel, then adds accent lines only when
     * thickness is above 1. STEP_DOWN adds base-colour inner bottom and right lines and black
     * outer top and left lines. STEP_DOWN2 puts the black lines on the inner top and left instead.
     * STEP_UP2 adds base-colour outer top and left lines and black outer right and bottom edges.
     * STEP_UP adds lighter inner top and left lines and the same black outer edges.
     */
    private static void drawBevelAngled(Graphics g, int x, int y, int w, int h, int style, int thickness, Color col)
    {
        Color nw, se;
        Color lightest = lighterColor(col);
        Color darkest = darkerColor(col);
        Color defNW;
        switch(style)
        {
        case BORDER_STEP_DOWN:
            defNW = Color.black;
            nw = darkest;
            se = col;
            lightest = lightest;
            drawBevelSimple(g, x, y, w, h, BORDER_LOWERED, thickness, col);
            if(thickness > 1)
            {
                g.setColor(se);
                int junk0 = x + thickness - 1;
                int junk1 = y + thickness - 1;
                int junk2 = (x + w - 1) - (thickness - 1);
                int junk3 = (y + h - 1) - (thickness - 1);
                g.drawLine(junk0, junk3, junk2, junk3);
                junk0 = junk2;
                junk1 = y + thickness - 1;
                g.drawLine(junk0, junk1, junk0, junk3);

                g.setColor(defNW);
                junk0 = x;
                junk1 = y;
                junk2 = (x + w - 1) - 1;
                junk3 = (y + h - 1) - 1;
                g.drawLine(junk0, junk1, junk2, junk1);
                g.drawLine(junk0, junk1, junk0, junk3);
            }
            break;

        case BORDER_STEP_UP2:
            defNW = col;
            nw = lightest;
            se = darkest;
            lightest = Color.black;
            drawBevelSimple(g, x, y, w, h, BORDER_RAISED, thickness, col);
            if(thickness > 1)
            {
                g.setColor(defNW);
                int junk0 = x;
                int junk1 = y;
                int junk2 = (x + w - 1) - 1;
                int junk3 = (y + h - 1) - 1;
                g.drawLine(junk0, junk1, junk2, junk1);
                g.drawLine(junk0, junk1, junk0, junk3);

                g.setColor(lightest);
                junk0 = x + w - 1;
                junk1 = y;
                junk2 = junk0;
                junk3 = y + h - 1;
                g.drawLine(junk0, junk1, junk0, junk3);
                g.drawLine(x, junk3, junk0, junk3);
            }
            break;

        case BORDER_STEP_DOWN2:
            defNW = Color.black;
            nw = darkest;
            se = col;
            lightest = lightest;
            drawBevelSimple(g, x, y, w, h, BORDER_LOWERED, thickness, col);
            if(thickness > 1)
            {
                g.setColor(se);
                int junk0 = x + thickness - 1;
                int junk1 = y + thickness - 1;
                int junk2 = (x + w - 1) - (thickness - 1);
                int junk3 = (y + h - 1) - (thickness - 1);
                g.drawLine(junk0, junk3, junk2, junk3);
                junk0 = junk2;
                junk1 = y + thickness - 1;
                g.drawLine(junk0, junk1, junk0, junk3);

                g.setColor(defNW);
                junk0 = x + thickness - 1;
                junk1 = y + thickness - 1;
                junk2 = x + thickness - 1;
                junk3 = (y + h - 1) - (thickness - 1) - 1;
                g.drawLine(junk0, junk1, junk2, junk3);
                junk0 = x + thickness - 1;
                junk1 = y + thickness - 1;
                junk2 = (x + w - 1) - (thickness - 1) - 1;
                junk3 = y + thickness - 1;
                g.drawLine(junk0, junk1, junk2, junk3);
            }
            break;

        case BORDER_STEP_UP:
            defNW = lightest;
            nw = col;
            se = darkest;
            lightest = Color.black;
            drawBevelSimple(g, x, y, w, h, BORDER_RAISED, thickness, col);
            if(thickness > 1)
            {
                g.setColor(nw);
                int junk0 = x + thickness - 1;
                int junk1 = y + thickness - 1;
                int junk2 = x + w - thickness - 1;
                int junk3 = y + thickness - 1;
                g.drawLine(junk0, junk1, junk2, junk1);
                junk0 = x + thickness - 1;
                junk1 = y + thickness - 1;
                junk2 = junk0;
                junk3 = y + h - thickness - 1;
                g.drawLine(junk0, junk1, junk0, junk3);

                g.setColor(lightest);
                junk0 = x + w - 1;
                junk1 = y;
                junk2 = junk0;
                junk3 = y + h - 1;
                g.drawLine(junk0, junk1, junk0, junk3);
                g.drawLine(x, junk3, junk0, junk3);
            }
            break;
        }
    }

    /**
     * Border widths of zero or less draw nothing. Each known style goes to its helper and returns.
     * Any other style value falls through to a flat border in the given colour.
     */
    public static void drawBevel(Graphics g, int x, int y, int width, int height, int style, int borderWidth, Color color)
    {
        int t = borderWidth;
        if(t <= 0)
            return;
        switch(style)
        {
        case BORDER_RAISED:
        case BORDER_LOWERED:
            drawBevelSimple(g, x, y, width, height, style, t, color);
            return;

        case BORDER_STEP_UP:
        case BORDER_STEP_DOWN:
        case BORDER_STEP_UP2:
        case BORDER_STEP_DOWN2:
            drawBevelAngled(g, x, y, width, height, style, t, color);
            return;

        case BORDER_ETCHED_IN:
        case BORDER_ETCHED_OUT:
            drawBevelRounded(g, x, y, width, height, style, t, color);
            return;
        }
        g.setColor(color);
        drawBorder(g, x, y, width, height, t);
    }

    public static void drawBevelInRect(Graphics g, Rectangle rectangle, int style, int borderWidth, Color color)
    {
        drawBevel(g, rectangle.x, rectangle.y, rectangle.width, rectangle.height, style, borderWidth, color);
    }

    /**
     * Grows the rectangle by borderWidth on every side. Example: (0,0,50,12) with 2 becomes
     * (-2,-2,54,16).
     */
    public static Rectangle inflateRect(Rectangle r, int n, int borderWidth)
    {
        return new Rectangle(r.x - borderWidth, r.y - borderWidth, r.width + 2 * borderWidth, r.height + 2 * borderWidth);
    }

    /**
     * Draws the image at its natural size, anchored at the rectangle's top-left, and skips an
     * empty rectangle. The rectangle does not clip or scale the image.
     */
    protected void drawImageIn(Graphics g, Image image, Rectangle rectangle)
    {
        if(rectangle.width > 0 && rectangle.height > 0)
            g.drawImage(image, rectangle.x, rectangle.y, this);
    }

    /**
     * Puts the baseline one ascent below the rectangle top, so the text's top touches rect.y.
     * Style bits are tested in order and emboss wins over disabled. Emboss draws a +1,+1 shadow
     * (dark when the current colour is white, light gray otherwise) and then the text in the
     * original colour. Disabled draws a white offset copy and then gray text, and leaves the
     * graphics colour set to gray.
     */
    protected void drawTextIn(Graphics g, String text, Rectangle rectangle, Font font, int drawStyle)
    {
        if(rectangle.width > 0 && rectangle.height > 0)
        {
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics(font);
            int x = rectangle.x;
            int y = rectangle.y + fm.getAscent();
            if((drawStyle & DRAW_STYLE_EMBOSS) > 0)
            {
                Color originalColor = g.getColor();
                if(originalColor.equals(Color.white))
                    g.setColor(textShadowDark);
                else
                    g.setColor(grayLightest);
                g.drawString(text, x + 1, y + 1);
                g.setColor(originalColor);
                g.drawString(text, x, y);
            } else
            if((drawStyle & DRAW_STYLE_DISABLED) > 0)
            {
                g.setColor(Color.white);
                g.drawString(text, x + 1, y + 1);
                g.setColor(textGray);
                g.drawString(text, x, y);
            } else
            {
                g.drawString(text, x, y);
            }
        }
    }

    // Places the image and the text box inside containerRect; imageSide chooses how they are arranged.
    public void layoutContent(Rectangle imageBounds, Rectangle textBounds, String text, Image image, Font font, int labelFlags, int imageSide, int space, Rectangle rectangle, 
            int borderStyle, int borderSize, int inset, Rectangle containerRect)
    {
        // Both output rectangles are filled in place, so a null for either makes the call do
        // nothing. The rectangle and containerRect arguments are read or written without a null
        // check.
        if(imageBounds == null || textBounds == null)
            return;
        int imageWidth = 0;
        int imageHeight = 0;
        if(image != null)
        {
            Dimension size = getImageSize(image);
            imageWidth = size.width;
            imageHeight = size.height;
        }
        int fontWidth = 0;
        int fontHeight = 0;
        if(text != null && font != null)
        {
            Toolkit tk = Toolkit.getDefaultToolkit();
            FontMetrics fm = tk.getFontMetrics(font);
            fontHeight = fm.getHeight();
            fontWidth = fm.stringWidth(text);
        }
        // The text box is the text size plus inset on each side. inner records where the text
        // itself starts inside that box.
        int margin = inset;
        Point inner = new Point(margin, margin);
        int vMargin = margin * 2;
        int hMargin = margin * 2;
        // A border adds borderSize on every side: inner moves by borderSize, and each margin grows
        // by twice borderSize. Example: text 40x12, inset 2, border 1 gives inner (3,3), margins 6
        // and a 46x18 text box.
        if(borderSize > 0)
        {
            Rectangle r = new Rectangle(0, 0, fontWidth, fontHeight);
            Rectangle tr = inflateRect(r, borderStyle, borderSize);
            inner.x += r.x - tr.x;
            inner.y += r.y - tr.y;
            vMargin += tr.height - r.height;
            hMargin += tr.width - r.width;
        }
        int textBoxHeight = fontHeight + vMargin;
        int textBoxWidth = fontWidth + hMargin;
        int imageX, textX, imageY, textY, fullWidth, fullHeight;
        switch(imageSide)
        {
        // The image comes first with a 4-pixel gap before the text box, and the shorter item is
        // centred vertically. Example: a 16x16 image with a 46x18 box gives textX 20, a 66x18
        // block and imageY 1.
        case IMAGE_ON_LEFT:
            imageX = 0;
            if(imageWidth > 0)
                textX = imageWidth + 4;
            else
                textX = 0;
            fullWidth = imageWidth + textBoxWidth;
            if(imageWidth > 0 && textBoxWidth > 0)
                fullWidth += 4;
            if(imageHeight > textBoxHeight)
            {
                fullHeight = imageHeight;
                imageY = 0;
                textY = (fullHeight - textBoxHeight) / 2;
            } else
            {
                fullHeight = textBoxHeight;
                textY = 0;
                imageY = (fullHeight - imageHeight) / 2;
            }
            break;

        // Text box on top, image 4 pixels below it, with the narrower item centred horizontally.
        // The gap is counted only when both parts have height.
        case IMAGE_ON_BOTTOM:
            textY = 0;
            if(textBoxHeight > 0)
                imageY = textBoxHeight + 4;
            else
                imageY = 0;
            fullHeight = imageHeight + textBoxHeight;
            if(imageHeight > 0 && textBoxHeight > 0)
                fullHeight += 4;
            if(textBoxWidth > imageWidth)
            {
                fullWidth = textBoxWidth;
                textX = 0;
                imageX = (fullWidth - imageWidth) / 2;
            } else
            {
                fullWidth = imageWidth;
                imageX = 0;
                textX = (fullWidth - textBoxWidth) / 2;
            }
            break;

        // Image on top, text box 4 pixels below it, with the narrower item centred horizontally.
        case IMAGE_ON_TOP:
            imageY = 0;
            if(imageHeight > 0)
                textY = imageHeight + 4;
            else
                textY = 0;
            fullHeight = imageHeight + textBoxHeight;
            if(imageHeight > 0 && textBoxHeight > 0)
                fullHeight += 4;
            if(imageWidth > textBoxWidth)
            {
                fullWidth = imageWidth;
                imageX = 0;
                textX = (fullWidth - textBoxWidth) / 2;
            } else
            {
                fullWidth = textBoxWidth;
                textX = 0;
                imageX = (fullWidth - imageWidth) / 2;
            }
            break;

        // Code 0 and every unrecognised side value put the text box first and the image 4 pixels
        // to its right, with the shorter item centred vertically.
        case 0: // '\0'
        default:
            textX = 0;
            if(textBoxWidth > 0)
                imageX = textBoxWidth + 4;
            else
                imageX = 0;
            fullWidth = imageWidth + textBoxWidth;
            if(imageWidth > 0 && textBoxWidth > 0)
                fullWidth += 4;
            if(textBoxHeight > imageHeight)
            {
                fullHeight = textBoxHeight;
                textY = 0;
                imageY = (fullHeight - imageHeight) / 2;
            } else
            {
                fullHeight = imageHeight;
                imageY = 0;
                textY = (fullHeight - textBoxHeight) / 2;
            }
            break;
        }
        // Positions the whole image-plus-text block inside containerRect according to the
        // alignment flags, then shifts both parts by that origin.
        Point location = anchorPoint(fullWidth, fullHeight, labelFlags, containerRect);
        imageX += location.x;
        imageY += location.y;
        imageBounds.x = imageX;
        imageBounds.y = imageY;
        imageBounds.width = imageWidth;
        imageBounds.height = imageHeight;
        textX += location.x;
        textY += location.y;
        // The caller's rectangle receives the outer text box, margins and border included, for
        // drawing a frame around the text.
        rectangle.x = textX;
        rectangle.y = textY;
        rectangle.width = textBoxWidth;
        rectangle.height = textBoxHeight;
        // Removing the margins again leaves the bare text size; textBounds is offset by inner so
        // it sits inside the border and inset.
        textBoxWidth -= hMargin;
        textBoxHeight -= vMargin;
        textBounds.x = textX + inner.x;
        textBounds.y = textY + inner.y;
        textBounds.width = textBoxWidth;
        textBounds.height = textBoxHeight;
    }

    /**
     * Uses no border and no inset, and passes a scratch rectangle for the outer text box, so
     * textRect equals the measured text size.
     */
    public void layoutContent(Rectangle imageRect, Rectangle textRect, String text, Image image, Font font, int flags, int side, int space, Rectangle bounds)
    {
        layoutContent(imageRect, textRect, text, image, font, flags, side, space, new Rectangle(), 0, 0, 0, bounds);
    }

    /**
     * Reports the preferred size as the minimum, so layouts never shrink the component below what
     * it asks for.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    /**
     * Lays out and then paints the image and the text in one call. The last argument is passed to
     * drawTextIn as its style flags.
     */
    public void drawContent(Graphics g, Image image, String text, Rectangle rectangle, Font font, int flags, int side, int space)
    {
        Rectangle imageRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        layoutContent(imageRect, textRect, text, image, font, flags, side, space, rectangle);
        drawImageIn(g, image, imageRect);
        drawTextIn(g, text, textRect, font, space);
    }

    /**
     * Passes no text, so the text box measures 0x0 and drawTextIn skips drawing. Only the image is
     * placed, using the alignment and drawn with drawImageIn.
     */
    public void drawImage(Graphics g, Image image, Rectangle rectangle, int alignment, int drawStyle)
    {
        drawContent(g, image, null, rectangle, null, alignment, IMAGE_ON_LEFT, drawStyle);
    }

    public String getTooltipText()
    {
        return tooltipText;
    }

    /**
     * Prints the runtime class name and a warning tag to standard output.
     */
    public void logWarning(String message)
    {
        System.out.println((new StringBuffer()).append(getClass()).append(": warning: ").append(message).toString());
    }

    public void logDebug(String message)
    {
        System.out.println((new StringBuffer()).append(getClass()).append(": debug: ").append(message).toString());
    }

    static 
    {
        LicenseChecker.validate(2);
        // -1 means the platform is not yet detected; getPlatform replaces it on first use.
        platform = -1;
        cursorState = -1;
        grayLight = new Color(180, 180, 180);
        grayMid = new Color(140, 140, 140);
        grayLightest = new Color(220, 220, 220);
    }

    class TooltipTimerListener
        implements TickListener
    {

        /**
         * Ignores ticks that arrive after stopHoverTimer. Otherwise it shows the tooltip at the
         * position the timer was started with.
         */
        public void onTick(TickEvent positionevent)
        {
            EventSink timer = NdComponent.this.hoverTimer;
            if(!timer.isStopped())
                showTooltip(positionevent.getX(), positionevent.getY());
        }
    }

    /**
     * Relays every mouse, motion and key callback to the combined inputHandler. It is registered
     * only by addInputListeners, which runs after setInputHandler has stored a handler.
     */
    private class InputForwarder
        implements MouseListener, MouseMotionListener, KeyListener, Serializable
    {

        public void mouseClicked(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mousePressed(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mouseReleased(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mouseEntered(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mouseExited(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mouseDragged(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void mouseMoved(MouseEvent mouseevent)
        {
            NdComponent.this.inputHandler.handleInput(mouseevent);
        }

        public void keyTyped(KeyEvent keyevent)
        {
            NdComponent.this.inputHandler.handleInput(keyevent);
        }

        public void keyPressed(KeyEvent keyevent)
        {
            NdComponent.this.inputHandler.handleInput(keyevent);
        }

        public void keyReleased(KeyEvent keyevent)
        {
            NdComponent.this.inputHandler.handleInput(keyevent);
        }

        InputForwarder()
        {
        }
    }

}
