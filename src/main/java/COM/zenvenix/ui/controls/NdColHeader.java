/*
 * A column header that reacts like a button: a mouse press or a space/Enter key press sets the
 * ImageStyle pressed flag and repaints, and the release clears it and fires an action (from the
 * mouse only when released inside). draw paints a bevel, a background fill, an optional sort arrow
 * at the right, a focus frame and then the icon and title. The two sort arrow images are built on
 * first use and cached in the same ImageStyle.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdComponent;
import COM.zenvenix.ui.util.FontCache;
import COM.zenvenix.ui.util.NdImageMaker;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class NdColHeader extends NdControl {

    public NdColHeader() {
        // Every accessor casts properties to ImageStyle, so this must be set first.
        properties = new ImageStyle();
    }

    protected Color defaultBackground() {
        // Follows the parent's background when there is one, otherwise the system control colour.
        if (getParent() != null) {
            return getParent().getBackground();
        } else {
            return SystemColor.control;
        }
    }

    protected Color defaultForeground() {
        return SystemColor.controlText;
    }

    protected Font defaultFont() {
        return FontCache.getBoldFont();
    }

    public int getAlignment() {
        return ((ImageStyle) properties).mode;
    }

    public String getTitle() {
        return ((ImageStyle) properties).text;
    }

    public Image getIcon() {
        return ((ImageStyle) properties).image;
    }

    public int getSortDirection() {
        // Positive draws the up arrow, negative the down arrow, zero none.
        return ((ImageStyle) properties).index;
    }

    public Image getSortUpImage() {
        ImageStyle style = (ImageStyle) properties;
        // Built once by NdImageMaker.createIcon and cached in normalImage for later calls.
        if (style.normalImage == null) {
            style.normalImage = NdImageMaker.createIcon(12, this);
        }
        return style.normalImage;
    }

    public Image getSortDownImage() {
        ImageStyle style = (ImageStyle) properties;
        // Cached in hoverImage in the same way.
        if (style.hoverImage == null) {
            style.hoverImage = NdImageMaker.createIcon(13, this);
        }
        return style.hoverImage;
    }

    protected void processKeyEvent(KeyEvent e) {
        int id = e.getID();
        int key = e.getKeyCode();
        ImageStyle style = (ImageStyle) properties;
        if (id == KeyEvent.KEY_PRESSED && (key == KeyEvent.VK_ENTER || key == ' ')) {
            style.pressed = true;
            repaintAll();
        } else if (id == KeyEvent.KEY_RELEASED && (key == KeyEvent.VK_ENTER || key == ' ')) {
            // Unlike the mouse path, every key release fires the action.
            style.pressed = false;
            fireAction();
            repaintAll();
        }
        super.processKeyEvent(e);
    }

    private boolean isWithinBounds(int x, int y) {
        Rectangle bounds = getBounds();
        // x must lie in 0..width-1 and y in 0..height, relative to the component.
        if (x >= 0 && x < bounds.width && y >= 0 && y <= bounds.height) {
            return true;
        }
        return false;
    }

    protected void processMouseEvent(MouseEvent e) {
        int id = e.getID();
        ImageStyle style = (ImageStyle) properties;
        if (id == MouseEvent.MOUSE_PRESSED) {
            style.pressed = true;
            repaintAll();
        } else if (id == MouseEvent.MOUSE_RELEASED) {
            // The pressed look is cleared on any release, but only a release inside fires the
            // action.
            style.pressed = false;
            if (isWithinBounds(e.getX(), e.getY())) {
                fireAction();
            }
            repaintAll();
        }
        super.processMouseEvent(e);
    }

    public void draw(Graphics g, Rectangle b) {
        Color background = getBackground();
        Color foreground = getForeground();
        ImageStyle style = (ImageStyle) properties;
        Rectangle rect = new Rectangle(getSize());
        if (style.pressed) {
            NdComponent.drawBevelInRect(g, rect, BORDER_STEP_DOWN, 2, background);
        } else {
            NdComponent.drawBevelInRect(g, rect, BORDER_STEP_UP, 2, background);
        }
        // The bevel takes 2 pixels per side; a 100x20 header gives an inner area at (2,2), 96x16.
        Rectangle innerRect = new Rectangle(rect.x + 2, rect.y + 2, rect.width - 4, rect.height - 4);
        g.setColor(background);
        g.fillRect(innerRect.x, innerRect.y, innerRect.width, innerRect.height);
        // Arrow needs width over 20: for the 96-wide example it sits at x 86, 10 wide, and the
        // text area then shrinks to 82 so the title clears it.
        if (getSortDirection() != 0 && innerRect.width > 20) {
            Rectangle imgRect = new Rectangle();
            imgRect.x = innerRect.x + innerRect.width - 12;
            imgRect.y = innerRect.y;
            imgRect.width = 10;
            imgRect.height = innerRect.height;
            if (getSortDirection() > 0) {
                drawImage(g, getSortUpImage(), imgRect, ALIGN_CENTER, 0);
            } else {
                drawImage(g, getSortDownImage(), imgRect, ALIGN_CENTER, 0);
            }
            innerRect.width -= 14;
        }
        if (isFocusedControl()) {
            // Focus frame is black, 1 pixel inside the text area.
            NdComponent.drawDitheredFrame(g, innerRect.x + 1, innerRect.y + 1, innerRect.width - 2, innerRect.height - 2, Color.black, background);
        }
        g.setColor(foreground);
        // Icon goes left of the title, aligned by the mode field.
        drawContent(g, getIcon(), getTitle(), innerRect, getFont(), getAlignment(), IMAGE_ON_LEFT, 0);
    }

    public synchronized void applyStyle(NdControlStyle style) {
        NdColHeaderStyle s = (NdColHeaderStyle) style;
        ImageStyle style2 = (ImageStyle) properties;
        super.applyStyle(style);
        // sortState is stored as mode, which getAlignment returns and draw uses to align the
        // title.
        style2.mode = s.sortState;
    }

    public synchronized void applyValue(NdControlValue value) {
        super.applyValue(value);
        NdColHeaderValue v = (NdColHeaderValue) value;
        ImageStyle style2 = (ImageStyle) properties;
        // Title, icon and sort direction are copied with no repaint requested here.
        style2.text = v.title;
        style2.image = v.icon;
        style2.index = v.sortDirection;
    }
}
