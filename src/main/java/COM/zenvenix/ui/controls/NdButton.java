/*
 * A push or toggle button whose settings and push state all live in a ButtonStyle held in the
 * inherited properties field; every accessor casts that field, and most setters then call
 * refreshIfVisible. Key and mouse handlers only set the armed flag and call updateState, which
 * turns armed plus enablement into one of four push states and repaints. On a release inside the
 * button the handlers fire an action and tell the button group, if any. draw picks the label and
 * image for the current state and lays them out through one shared NdLabelLayout. applyStyle,
 * applyValue and fillButtonStyle copy fields between the properties and style or value objects.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdLabelLayout;
import COM.zenvenix.ui.base.NdComponent;
import COM.zenvenix.ui.util.NdImageMaker;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;

public class NdButton extends NdControl implements Serializable {

    /**
     * Shared layout helper: defaultPreferredSize and draw each load it with setAll before use, so
     * it holds whatever was set last.
     */
    private transient NdLabelLayout renderer = new NdLabelLayout(this);

    /**
     * False between a mouse press and its release, so a second press before release is ignored.
     */
    private transient boolean mouseReady = true;

    public NdButton() {
        // Must run before any accessor, since every one of them casts properties to ButtonStyle.
        super.properties = new ButtonStyle();
    }

    public NdButton(Image image) {
        // Chained first so the ButtonStyle exists before setImage2 writes into it.
        this();
        setImage2(image);
    }

    // Push states: 1 up, 2 pushed, 3 up and disabled, 4 pushed and disabled.
    public boolean isPushed() {
        int pushState = ((ButtonStyle) super.properties).state;
        // True for pushed state (2) whether or not the button is disabled.
        if (pushState == 2 || pushState == 4) {
            return true;
        }
        return false;
    }

    public int getAlignment() {
        // Reads the borderWidth field; applyStyle fills it from the style's borderWidth, and the
        // renderer receives it as the alignment.
        return ((ButtonStyle) super.properties).borderWidth;
    }

    public int getImagePlacement() {
        return ((ButtonStyle) super.properties).spacing;
    }

    public synchronized void setImagePlacement(int imagePlacement) {
        ((ButtonStyle) super.properties).spacing = imagePlacement;
        refreshIfVisible();
    }

    public int getTextGap() {
        return ((ButtonStyle) super.properties).horizontalGap;
    }

    public void setTextGap(int horizontalGap) {
        ((ButtonStyle) super.properties).horizontalGap = horizontalGap;
        refreshIfVisible();
    }

    public int getBevelWidth() {
        return ((ButtonStyle) super.properties).verticalGap;
    }

    public boolean getShowFocus() {
        return ((ButtonStyle) super.properties).enabledFlag;
    }

    /**
     * A value of 2 selects the toggle behaviour tested in processKeyEvent and processMouseEvent;
     * any other value makes every release un-arm the button.
     */
    public synchronized void setToggleMode(int toggleMode) {
        ((ButtonStyle) super.properties).alignment = toggleMode;
        refreshIfVisible();
    }

    public String getLabel() {
        return ((ButtonStyle) super.properties).caption;
    }

    public synchronized void setLabel(String label) {
        ((ButtonStyle) super.properties).caption = label;
        refreshIfVisible();
    }

    public String getDisabledLabel() {
        return ((ButtonStyle) super.properties).tooltipText;
    }

    public String getPushedDisabledLabel() {
        return ((ButtonStyle) super.properties).actionName;
    }

    public int getLayoutGap() {
        return ((ButtonStyle) super.properties).group;
    }

    public Image getImage() {
        return ((ButtonStyle) super.properties).upImage;
    }

    /**
     * Stored as the up image and also handed straight to the renderer.
     */
    public synchronized void setImage2(Image image) {
        ((ButtonStyle) super.properties).upImage = image;
        renderer.setImage(image);
        refreshIfVisible();
    }

    public Image getDisabledImage() {
        return ((ButtonStyle) super.properties).downImage;
    }

    public String getPushedLabel() {
        // Falls back to caption, so the result is null only when both are null.
        String pushedLabel = ((ButtonStyle) super.properties).iconName;
        if (pushedLabel == null) {
            pushedLabel = ((ButtonStyle) super.properties).caption;
        }
        return pushedLabel;
    }

    public Image getPushedImage() {
        // Falls back to upImage in the same way as getPushedLabel.
        Image pushedImage = ((ButtonStyle) super.properties).disabledImage;
        if (pushedImage == null) {
            pushedImage = ((ButtonStyle) super.properties).upImage;
        }
        return pushedImage;
    }

    public Image getPushedDisabledImage() {
        return ((ButtonStyle) super.properties).focusImage;
    }

    public NdButtonGroup getGroup() {
        return ((ButtonStyle) super.properties).buttonGroup;
    }

    public synchronized void setPushState(int pushState) {
        ButtonStyle props = (ButtonStyle) super.properties;
        props.state = pushState;
        // armed is derived from the new state so the next updateState keeps it; for example,
        // setPushState(4) gives armed true and disables the control, while passing 1 or 2 does not
        // re-enable it.
        props.armed = isPushed();
        if (pushState == 3 || pushState == 4) {
            setEnabled(false);
        }
        refreshIfVisible();
    }

    public int getPushState() {
        return ((ButtonStyle) super.properties).state;
    }

    /**
     * Two passes: armed first moves state between 1 and 2, throwing if armed meets 3 or an
     * un-armed button meets 4; enablement then maps 3→1 and 4→2 when enabled, or 1→3 and 2→4 when
     * disabled. Example: state 1, armed and disabled gives 2, then 4.
     */
    private void updateState() {
        ButtonStyle props = (ButtonStyle) super.properties;
        if (props.armed) {
            if (props.state == 1) {
                props.state = 2;
            } else if (props.state == 3) {
                throw new RuntimeException("Illegal state change");
            }
        } else if (props.state == 2) {
            props.state = 1;
        } else if (props.state == 4) {
            throw new RuntimeException("Illegal state change");
        }
        if (isEnabled()) {
            if (props.state == 3) {
                props.state = 1;
            } else if (props.state == 4) {
                props.state = 2;
            }
        } else if (props.state == 1) {
            props.state = 3;
        } else if (props.state == 2) {
            props.state = 4;
        }
        repaintAll();
    }

    private boolean isWithinBounds(int x, int y) {
        Rectangle bounds = getBounds();
        // Takes component-relative coordinates: x must lie in 0..width-1 and y in 0..height.
        if (x >= 0 && x < bounds.width && y >= 0 && y <= bounds.height) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static, so one value is shared by every NdButton; it carries information from a press to the
     * following release.
     */
    private static transient boolean wasPushed;

    public void processKeyEvent(KeyEvent e) {
        int id = e.getID();
        int key = e.getKeyCode();
        ButtonStyle props = (ButtonStyle) super.properties;
        // The key code is compared with ' ' (32, the same value as VK_SPACE) or with Enter.
        if (id == KeyEvent.KEY_PRESSED && (key == ' ' || key == KeyEvent.VK_ENTER)) {
            wasPushed = isPushed();
            props.armed = true;
            updateState();
        } else if (id == KeyEvent.KEY_RELEASED && (key == ' ' || key == KeyEvent.VK_ENTER)) {
            // In toggle mode, release sets armed to the opposite of the state seen at press. Trace
            // from state 1: press arms it (2) and release keeps it armed (2); the next press sees
            // it pushed, so release un-arms it (1).
            if (props.alignment == 2) {
                props.armed = !wasPushed;
            } else {
                props.armed = false;
            }
            updateState();
            // Fired on every matching key release, whatever the resulting state.
            fireAction();
        }
        super.processKeyEvent(e);
    }

    protected void processMouseEvent(MouseEvent e) {
        int id = e.getID();
        ButtonStyle props = (ButtonStyle) super.properties;
        NdButtonGroup group = props.buttonGroup;
        if (id == MouseEvent.MOUSE_PRESSED) {
            if (!mouseReady) {
                return;
            }
            // Unlike the key path, this records the inverse of armed, so true means the button was
            // not armed at press.
            wasPushed = !props.armed;
            props.armed = true;
            updateState();
            mouseReady = false;
        } else if (id == MouseEvent.MOUSE_RELEASED) {
            boolean isInside = isWithinBounds(e.getX(), e.getY());
            mouseReady = true;
            // Toggle mode: a button that was up stays pushed only if released inside. Without a
            // group, a pushed button is released by letting go inside. With a group, releasing
            // inside leaves armed true from the press, so a grouped pushed button stays pushed.
            if (props.alignment == 2) {
                if (wasPushed) {
                    props.armed = isInside;
                } else if (group == null) {
                    props.armed = !isInside;
                } else if (group != null && !isInside) {
                    props.armed = true;
                }
            } else {
                props.armed = false;
            }
            updateState();
            // Only a release inside fires the action and makes this the group's pushed button.
            if (isInside) {
                fireAction();
                if (group != null) {
                    group.setPushedButton(this);
                }
            }
        }
        super.processMouseEvent(e);
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        ButtonStyle props = (ButtonStyle) super.properties;
        // Dragging out of the button un-arms it and dragging back re-arms it; updateState runs
        // only when armed changes.
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            boolean isInside = isWithinBounds(e.getX(), e.getY());
            if (props.armed != isInside) {
                props.armed = isInside;
                updateState();
            }
        }
        super.processMouseMotionEvent(e);
    }

    public boolean isFocusTraversable() {
        return isEnabled();
    }

    protected Insets defaultMargins() {
        // 2 pixels top and bottom, 5 left and right.
        return new Insets(2, 5, 2, 5);
    }

    public Dimension defaultPreferredSize() {
        Dimension size;
        synchronized (this) {
            if (isPushed()) {
                getPushedLabel();
                getPushedImage();
            } else {
                getLabel();
                getImage();
            }
            // Measured with the up label and image. Width and height each grow by twice the bevel
            // width plus the margins: a 40x16 label with bevel 2 and the default margins gives
            // 54x24.
            renderer.setAll(getLabel(), getFont(), getImage(), getAlignment(), getImagePlacement(), getTextGap(), getLayoutGap());
            size = renderer.getPreferredSize();
        }
        Insets margins = getMargins();
        int borderThickness = 2 * getBevelWidth();
        size.width += borderThickness + margins.left + margins.right;
        size.height += borderThickness + margins.top + margins.bottom;
        return size;
    }

    public void draw(Graphics graphics, Rectangle b) {
        Rectangle bounds = new Rectangle(getSize());
        int borderThickness = getBevelWidth();
        // Inner area inset by the bevel on each side; focusRect copies it before the margins
        // shrink it.
        Rectangle bounds2 = new Rectangle(bounds.x + borderThickness, bounds.y + borderThickness, bounds.width - borderThickness * 2, bounds.height - borderThickness * 2);
        Rectangle focusRect = new Rectangle(bounds2.x, bounds2.y, bounds2.width, bounds2.height);
        graphics.setColor(getBackground());
        graphics.fillRect(bounds2.x, bounds2.y, bounds2.width, bounds2.height);
        graphics.setColor(getForeground());
        Insets i = getMargins();
        bounds2.x += i.left;
        bounds2.y += i.top;
        bounds2.width -= i.left + i.right;
        bounds2.height -= i.top + i.bottom;
        Image newImage = null;
        String newLabel = null;
        int pushState;
        int mnemonic = 0;
        if (!isEnabled()) {
            pushState = 4;
        }
        pushState = 2;
        // Pushed content moves 2 pixels down and right and shrinks by 2, so it looks pressed in.
        if (isPushed()) {
            bounds2.x += pushState;
            bounds2.y += pushState;
            bounds2.width -= pushState;
            bounds2.height -= pushState;
        }
        // Label choice applies only when the up label is non-null; otherwise no text is drawn.
        // Each disabled or pushed variant falls back toward the up label when its own text is
        // null.
        if (getLabel() != null) {
            if (isPushed() && isEnabled()) {
                if (getPushedLabel() != null) {
                    newLabel = getPushedLabel();
                } else {
                    newLabel = getLabel();
                }
            } else if (isPushed() && !isEnabled()) {
                newLabel = getPushedDisabledLabel();
                if (newLabel == null) {
                    if (getPushedLabel() == null) {
                        newLabel = getLabel();
                    } else {
                        newLabel = getPushedLabel();
                    }
                }
            } else if (!isPushed() && isEnabled()) {
                newLabel = getLabel();
            } else if (!isPushed() && !isEnabled()) {
                newLabel = getDisabledLabel();
                if (newLabel == null) {
                    newLabel = getLabel();
                }
            } else {
                throw new RuntimeException("Invalid state");
            }
        }
        // Same selection for images, except that a disabled state with no image of its own gets a
        // copy of the up or pushed image passed through NdImageMaker.applyFilter.
        if (getImage() != null) {
            if (isPushed() && isEnabled()) {
                if (getPushedImage() != null) {
                    newImage = getPushedImage();
                } else {
                    newImage = getImage();
                }
            } else if (isPushed() && !isEnabled()) {
                newImage = getPushedDisabledImage();
                if (newImage == null) {
                    if (getPushedImage() == null) {
                        newImage = NdImageMaker.applyFilter(getImage(), this);
                    } else {
                        newImage = NdImageMaker.applyFilter(getPushedImage(), this);
                    }
                }
            } else if (!isPushed() && isEnabled()) {
                newImage = getImage();
            } else if (!isPushed() && !isEnabled()) {
                newImage = getDisabledImage();
                if (newImage == null) {
                    newImage = NdImageMaker.applyFilter(getImage(), this);
                }
            } else {
                throw new RuntimeException("Invalid state");
            }
        }
        renderer.setAll(newLabel, getFont(), newImage, getAlignment(), getImagePlacement(), getTextGap(), getLayoutGap());
        renderer.setBounds(bounds2);
        renderer.paintLabel(graphics);
        // Focus frame sits 1 pixel inside the bevel-inset area, before margins, and is drawn only
        // when focused and showFocus is set.
        if (isFocusedControl() && getShowFocus()) {
            NdComponent.drawDitheredFrame(graphics, focusRect.x + 1, focusRect.y + 1, focusRect.width - 2, focusRect.height - 2, getForeground(), getBackground());
        }
        // Bevel is drawn last over the full size: stepped down when pushed, stepped up otherwise.
        NdComponent.drawBevelInRect(graphics, bounds, isPushed() ? BORDER_STEP_DOWN : BORDER_STEP_UP, borderThickness, getBackground());
    }

    /**
     * changePushState, queryPushState and getPushed only delegate to setPushState, getPushState
     * and isPushed.
     */
    public void changePushState(int pushState) {
        setPushState(pushState);
    }

    public int queryPushState() {
        return getPushState();
    }

    public boolean getPushed() {
        return isPushed();
    }

    public NdButtonStyle createStyle() {
        NdButtonStyle style = new NdButtonStyle();
        fillButtonStyle(style);
        return style;
    }

    /**
     * Copies five style fields into properties after the base class applies its part;
     * borderWidth→borderWidth, imagePlacement→spacing, bevelWidth→verticalGap,
     * showFocus→enabledFlag, toggleMode→alignment.
     */
    public synchronized void applyStyle(NdControlStyle style) {
        super.applyStyle(style);
        NdButtonStyle controlStyle = (NdButtonStyle) style;
        ButtonStyle props = (ButtonStyle) super.properties;
        props.borderWidth = controlStyle.borderWidth;
        props.spacing = controlStyle.imagePlacement;
        props.verticalGap = controlStyle.bevelWidth;
        props.enabledFlag = controlStyle.showFocus;
        props.alignment = controlStyle.toggleMode;
    }

    public synchronized void applyValue(NdControlValue value) {
        super.applyValue(value);
        NdButtonValue controlValue = (NdButtonValue) value;
        ButtonStyle props = (ButtonStyle) super.properties;
        props.caption = controlValue.label;
        props.upImage = controlValue.image;
        props.downImage = controlValue.disabledImage;
        props.iconName = controlValue.pushedLabel;
        props.disabledImage = controlValue.pushedImage;
        props.focusImage = controlValue.pushedDisabledImage;
        props.buttonGroup = controlValue.group;
        // Writes state directly, leaving armed and enablement as they were; setPushState is the
        // path that updates both.
        props.state = controlValue.pushState;
    }

    /**
     * Inverse of applyStyle's field mapping, plus the current margins read through getMargins.
     */
    void fillButtonStyle(NdButtonStyle style) {
        super.fillStyle(style);
        ButtonStyle props = (ButtonStyle) super.properties;
        style.borderWidth = props.borderWidth;
        style.imagePlacement = props.spacing;
        style.bevelWidth = props.verticalGap;
        style.showFocus = props.enabledFlag;
        Insets m = getMargins();
        style.leftMargin = m.left;
        style.rightMargin = m.right;
        style.topMargin = m.top;
        style.bottomMargin = m.bottom;
        style.toggleMode = props.alignment;
    }
}
