/*
 * Renders one object node as a composite picture: a padded background tile with the node's icon,
 * an optional fill-level meter to the right, overlay images over the icon, and a label laid out by
 * the superclass. setObjectNode attaches a node, copies its label and justification, and marks the
 * symbol invalid so it is rebuilt. getPreferredSize computes the size once into the shared
 * symbolPrefDim, and compositeSymbol builds the image elements under the AWT tree lock and the
 * node's monitor before handing them to the inherited compositing. The scale code picks image
 * variants and the border width, and the scale factor resizes images when scaling is enabled.
 */
package hp.obam.browser;

import hp.obam.ImageElement;
import hp.obam.ImageManager;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

/**
 * NodeSymbol is a visual representation of an ObjectNode.
 */
public class NodeSymbol
        extends ImageSymbol
        implements DragSource {

    /**
     * Pixel padding on each side of the icon's background tile: the small value for scale code 1,
     * the large one for every other code.
     */
    private static final int BG_BORDER_SMALL = 1;
    private static final int BG_BORDER_LARGE = 3;
    /**
     * The node being drawn. It is null after the no-argument constructor or after dispose.
     */
    private ObjectNode currentObjNode;
    private DisplayList displayList;
    /**
     * Set only by the DisplayList constructor, which builds the symbol from the node at this
     * index.
     */
    private int displayListIndex;
    private int justificationMode;
    /**
     * Horizontal gap before the meter. compositeSymbol sets it to 4 when a meter or node icon
     * exists and to 0 otherwise.
     */
    private int vGutter;
    /**
     * Passed to the node and ImageManager to choose which image variant to use. A value of 1 also
     * selects the small border.
     */
    private int scaleCode;
    private int bgBorder;

    /**
     * setObjectNode runs first, and the field defaults below are assigned after it. Mouse events
     * are enabled so processMouseEvent receives presses.
     */
    public NodeSymbol(ObjectNode objNode) {
        setObjectNode(objNode);
        if (objNode != null) {
            setName(objNode.getLabel());
        }
        displayList = null;
        displayListIndex = 0;
        justificationMode = 0;
        vGutter = 4;
        scaleCode = 0;
        bgBorder = BG_BORDER_LARGE;
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public NodeSymbol(ObjectNode objNode, int locX, int locY) {
        this(objNode);
        setLocation(locX, locY);
        // Marks the symbol invalid after moving it, so the composite is rebuilt at the new
        // location.
        setSymbolValid(false);
    }

    public NodeSymbol(DisplayList displayList, int index) {
        // The list must be non-null, because its node at the given index is read before the fields
        // are stored.
        this(displayList.getNode(index));
        this.displayList = displayList;
        this.displayListIndex = index;
    }

    /**
     * For example, scale code 1 gives a 1-pixel border, while 0 or 2 gives 3 pixels.
     */
    public NodeSymbol(ObjectNode objNode, int scaleCode) {
        this(objNode);
        this.scaleCode = scaleCode;
        if (this.scaleCode == 1) {
            bgBorder = BG_BORDER_SMALL;
        } else {
            bgBorder = BG_BORDER_LARGE;
        }
    }

    // Default constructor (for Beanbox only)
    public NodeSymbol() {
        this(null);
    }

    /**
     * Node justification 101 maps to label justification 2, 102 maps to 4, and any other code maps
     * to 5. The label is set only when labels are enabled and the node has a label; otherwise it
     * is cleared. A null node leaves the name and label unchanged but still invalidates the
     * symbol.
     */
    public synchronized void setObjectNode(ObjectNode newObjNode) {
        this.currentObjNode = newObjNode;
        if (newObjNode != null) {
            setName(newObjNode.getLabel());
            if (this.isLabelEnabled() && newObjNode.getLabel() != null) {
                setLabel(newObjNode.getLabel());
                switch (newObjNode.getJustification()) {
                    case 101:
                        setLabelJustification(2);
                        break;
                    case 102:
                        setLabelJustification(4);
                        break;
                    default:
                        setLabelJustification(5);
                        break;
                }
            } else {
                setLabel(null);
            }
        }
        setSymbolValid(false);
    }

    public synchronized ObjectNode getObjectNode() {
        return this.currentObjNode;
    }

    /**
     * Returns true only when the given node is the same object as the attached node.
     */
    public boolean isDraggable(ObjectNode node) {
        if (node == this.getObjectNode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets the symbol take focus, which processMouseEvent requests on a mouse press.
     */
    public boolean isFocusTraversable() {
        return (true);
    }

    public void setScaleCode(int scaleCode) {
        this.scaleCode = scaleCode;
        if (this.scaleCode == 1) {
            bgBorder = BG_BORDER_SMALL;
        } else {
            bgBorder = BG_BORDER_LARGE;
        }
    }

    public int getScaleCode() {
        return (scaleCode);
    }

    /**
     * Uses the node's image for the current scale code, or the default icon if the node has none.
     * The result is 0 when neither exists. Scaling truncates: a 33-pixel side at factor 1.5
     * becomes 49. The attached node must be non-null.
     */
    public Dimension getIconSize() {
        Image img;
        double scaleFactor;
        int imgW = 0, imgH = 0;

        img = getObjectNode().getImage(scaleCode);
        if (img == null) {
            img = ImageManager.getDefaultIconImage(scaleCode);
        }
        scaleFactor = getScaleFactor();
        if (img != null) {
            if (scaleFactor != 1.0 && getScaleEnabled()) {
                imgW = (int) (img.getWidth(this) * scaleFactor);
                imgH = (int) (img.getHeight(this) * scaleFactor);
            } else {
                imgW = img.getWidth(this);
                imgH = img.getHeight(this);
            }
        }
        return (new Dimension(imgH, imgW));
    }

    /**
     * The size is computed only while symbolPrefDim still equals ZERO_DIM and a node is attached;
     * otherwise the cached value is returned. For example, take a 32x32 icon, a 3-pixel border, an
     * 8x32 meter and a 60x14 label placed below. The tile is 38x38 and the width is 38+4+8=50. The
     * height is max(40,34)+14=54, with the baseline 40 below the font baseline, and the width is
     * max(50,60)=60.
     */
    public Dimension getPreferredSize() {
        ObjectNode objNode;
        Image img;
        double scaleFactor;
        int imgW, imgH, meterW = 0, meterH;

        objNode = this.getObjectNode();

        if (symbolPrefDim.equals(Symbol.ZERO_DIM) && objNode != null) {
            scaleFactor = getScaleFactor();
            // A meter value with no meter image for this scale code counts as no meter.
            if (currentObjNode.getMeterValue() != null) {
                if ((img = objNode.getMeter(scaleCode)) != null) {
                    if (scaleFactor != 1.0 && getScaleEnabled()) {
                        meterW = (int) (img.getWidth(this) * scaleFactor);
                        meterH = (int) (img.getHeight(this) * scaleFactor);
                    } else {
                        meterW = img.getWidth(this);
                        meterH = img.getHeight(this);
                    }
                } else {
                    meterH = meterW = 0;
                }
            } else {
                meterH = meterW = 0;
            }
            if ((img = objNode.getImage(scaleCode)) == null) {
                img = ImageManager.getDefaultIconImage(scaleCode);
            }
            if (img != null) {
                if (scaleFactor != 1.0 && this.getScaleEnabled()) {
                    imgW = (int) (img.getWidth(this) * scaleFactor);
                    imgH = (int) (img.getHeight(this) * scaleFactor);
                } else {
                    imgW = img.getWidth(this);
                    imgH = img.getHeight(this);
                }
                // The border pads both sides, so a 32-pixel icon needs a 38-pixel tile.
                imgW += 2 * bgBorder;
                imgH += 2 * bgBorder;
            } else {
                imgW = imgH = 0;
            }
            int labelW, labelH;
            if (!this.isLabelEnabled() || (this.getLabel() == null)) {
                labelW = labelH = 0;
            } else {
                // The label is formatted before its width and height are read.
                getFormattedLabel();
                labelW = getLabelWidth();
                labelH = getLabelHeight();
            }

            if (meterW > 0) {
                symbolPrefDim.width = imgW + 4 + meterW;
            } else {
                symbolPrefDim.width = imgW;
            }
            if (labelW > 0) {
                // Orientation 0 puts the label baseline at the top, 2 and 4 place it beside the
                // images, and any other value places it below them. With a 38-pixel image height
                // and a 14-pixel label beside it, the baseline moves down by (38-14)/2=12.
                switch (this.getLabelOrientation()) {
                    case 0:
                        this.setBaseline(0, getFontBaseline());
                        symbolPrefDim.height = Math.max(imgH + 2 + labelH, meterH + 2 + labelH);
                        symbolPrefDim.width = Math.max(imgW + 4 + meterW, labelW);
                        break;
                    case 2:
                    case 4:
                        symbolPrefDim.width += 4 + labelW;
                        symbolPrefDim.height = Math.max(imgH, meterH);
                        if (labelH < symbolPrefDim.height) {
                            this.setBaseline(0, getFontBaseline() + (symbolPrefDim.height - labelH) / 2);
                        } else {
                            this.setBaseline(0, getFontBaseline());
                        }
                        symbolPrefDim.height = Math.max(symbolPrefDim.height, labelH);
                        break;
                    default:
                        symbolPrefDim.height = Math.max(imgH + 2, meterH + 2);
                        setBaseline(0, getFontBaseline() + symbolPrefDim.height);
                        symbolPrefDim.height += labelH;
                        symbolPrefDim.width = Math.max(imgW + 4 + meterW, labelW);
                        break;
                }
            } else {
                symbolPrefDim.height = Math.max(imgH, meterH);
            }
        }
        return (symbolPrefDim);
    }

    /**
     * Returns null without adding elements when no node or parent is attached. Otherwise it
     * returns the label dimension that the superclass computes after the images are placed.
     */
    public Dimension compositeSymbol() {
        Graphics g;
        Image img, img0, img1, img2;
        Color bgColor = null;
        Dimension tempDim, tempDim0, labelDim;
        double scaleFactor;
        int yOrg, yOrg0, iconLeadingX = 0, tempW = 0, tempH = 0;

        tempDim = new Dimension(0, 0);
        tempDim0 = new Dimension(0, 0);
        img2 = img1 = img0 = img = null;


        scaleFactor = getScaleFactor();
        // Takes the AWT tree lock before the node's monitor, so the node cannot change while its
        // images are read.
        synchronized (getTreeLock()) {
            if (currentObjNode == null) {
                return (null);
            }

            synchronized (currentObjNode) {
                if (currentObjNode == null) {
                    return (null);
                }
                if (getParent() == null) {
                    return (null);
                }

                MeterValue mVal = currentObjNode.getMeterValue();


                // IMAGE 2: METER!
                if (mVal != null) {
                    img1 = currentObjNode.getMeter(scaleCode);
                    if (scaleFactor != 1.0 && getScaleEnabled()) {
                        tempW = (int) (img1.getWidth(this) * scaleFactor);
                        tempH = (int) (img1.getHeight(this) * scaleFactor);
                        img1 = currentObjNode.getScaledInstance(img1, scaleFactor);
                    } else {
                        tempW = img1.getWidth(this);
                        tempH = img1.getHeight(this);
                    }

                    tempDim.setSize(tempW, tempH);
                    iconLeadingX = vGutter = 4;

                    int meterBorder = 0;
                    int mHeight = 0;
                    double mVal100;

                    // Makes a window-coloured canvas the size of the meter and paints the fill bar
                    // into it. The meter image itself is added later at the same position.
                    img2 = createImage(tempDim.width, tempDim.height);
                    if (img2 != null) {
                        g = img2.getGraphics();
                        g.setColor(java.awt.SystemColor.window);
                        g.fillRect(0, 0, tempDim.width, tempDim.height);

                        // For example, a value of 50 with a 32-pixel height and a 2-pixel border
                        // gives round(30*0.5+0.5)=16, a bar 16 high starting at y=14. A value
                        // above 100 keeps the border at 0 and gives a height of 33 starting at
                        // y=-1, which fills the whole canvas.
                        if (mVal.getValue() <= 100) {
                            if (scaleFactor != 1.0 && getScaleEnabled()) {
                                meterBorder = (int) (2.0 * scaleFactor);
                            } else {
                                meterBorder = 2;
                            }

                            mVal100 = (double) mVal.getValue() / 100.0;
                            mHeight = (int) Math.round(((tempDim.height - meterBorder) * mVal100) + 0.5);
                        } else {
                            mHeight = (int) Math.round(tempDim.height + 0.5);
                        }
                        g.setColor(mVal.getColor());
                        g.fillRect(0, tempDim.height - meterBorder - mHeight, tempDim.width, mHeight);
                        g.dispose();
                    }
                } else {
                    tempDim.setSize(0, 0);
                    iconLeadingX = vGutter = 0;
                }

                // IMAGE 1: ICON
                if ((img0 = currentObjNode.getImage(scaleCode)) != null) {
                    if (scaleFactor != 1.0 && getScaleEnabled()) {
                        tempW = (int) (img0.getWidth(this) * scaleFactor);
                        tempH = (int) (img0.getHeight(this) * scaleFactor);
                        img0 = currentObjNode.getScaledInstance(img0, scaleFactor);
                    } else {
                        tempW = img0.getWidth(this);
                        tempH = img0.getHeight(this);
                    }

                    // The background tile is the icon size plus the border on each side.
                    tempDim0.setSize(tempW + 2 * bgBorder, tempH + 2 * bgBorder);
                    iconLeadingX = vGutter = 4;

                    // Background color: the selected state, then the per node color,
                    // then the component background, then the system window color.
                    if (isSelected()) {
                        bgColor = java.awt.SystemColor.textHighlight;
                    } else {
                        bgColor = currentObjNode.getBgColor();
                    }
                    if (bgColor == null) {
                        bgColor = getBackground();
                    }
                    if (bgColor == null) {
                        bgColor = java.awt.SystemColor.window;
                    }


                    img = createImage(tempDim0.width, tempDim0.height);
                    if (img != null) {
                        g = img.getGraphics();
                        g.setColor(bgColor);
                        g.fillRect(0, 0, tempDim0.width, tempDim0.height);
                        g.dispose();
                    }
                } else {
                    // With no node image and no meter, the default icon is drawn, but no
                    // background tile is made and tempDim0 stays 0x0.
                    if (mVal == null) {
                        img0 = ImageManager.getDefaultIconImage(scaleCode);
                    } else {
                        tempDim0.setSize(0, 0);
                        iconLeadingX = vGutter = 0;
                    }
                }

                // Aligns the bottoms of the icon tile and the meter. With a 38-pixel tile, a
                // 20-pixel meter and a 3-pixel border, the meter starts at y=38-20-3=15. With a
                // 40-pixel meter, the tile starts at y=2.
                if (tempDim0.height > tempDim.height) {
                    yOrg = tempDim0.height - tempDim.height - bgBorder;
                    yOrg0 = 0;
                } else {
                    yOrg = 0;
                    yOrg0 = tempDim.height - tempDim0.height;
                }

                // Elements are added in order: the meter canvas and meter image, both to the right
                // of the tile and gutter, then the tile at x=0, then the icon inset by the border.
                if (img2 != null) {
                    addImageElement(new ImageElement(img2, iconLeadingX + tempDim0.width, yOrg));
                }
                if (img1 != null) {
                    addImageElement(new ImageElement(img1, iconLeadingX + tempDim0.width, yOrg));
                }
                if (img != null) {
                    addImageElement(new ImageElement(img, 0, yOrg0));
                }
                if (img0 != null) {
                    addImageElement(new ImageElement(img0, bgBorder, yOrg0 + bgBorder));
                }

                // Now do the overlays
                Image overlays[];
                // Each overlay is inset by the border like the icon. Scaled instances are stored
                // back into the array returned by getOverlays.
                if ((overlays = currentObjNode.getOverlays(scaleCode)) != null && overlays.length > 0) {
                    for (int i = 0; i < overlays.length; i++) {
                        if (scaleFactor != 1.0 && getScaleEnabled()) {
                            tempW = (int) (overlays[i].getWidth(this) * scaleFactor);
                            tempH = (int) (overlays[i].getHeight(this) * scaleFactor);
                            overlays[i] = currentObjNode.getScaledInstance(overlays[i], scaleFactor);
                        }
                        addImageElement(new ImageElement(overlays[i], bgBorder, yOrg0 + bgBorder));
                    }
                }
            }
        }
        // Lays out the label after the images, composites everything to the label dimension, and
        // then empties the element list so the next call starts fresh.
        labelDim = super.checkForLabelLayout(false);
        compositeElementList(labelDim.width, labelDim.height);
        clearCompositeElementsList();
        return (labelDim);
    }

    /**
     * Drops the composed elements and the current image, then detaches the node, which also
     * invalidates the symbol.
     */
    public void dispose() {
        clearCompositeElementsList();
        currentImage = null;
        this.setObjectNode(null);
    }

    /**
     * Prints with a white background and black foreground, invalidating before and after so the
     * composite is rebuilt first with the print colours and then with the restored screen colours.
     */
    public void print(Graphics g) {
        Color origBG = this.getBackground(), origFG = this.getForeground();
        this.setBackground(Color.white);
        this.setForeground(Color.black);
        this.setSymbolValid(false);
        super.print(g);
        this.setBackground(origBG);
        this.setForeground(origFG);
        this.setSymbolValid(false);
    }

    protected boolean isSelectable() {
        return true;
    }

    /**
     * Takes focus on a press and still passes every event to the superclass, so the usual mouse
     * handling runs.
     */
    protected void processMouseEvent(MouseEvent ev) {
        if (ev.getID() == MouseEvent.MOUSE_PRESSED) {
            requestFocus();
        }
        super.processMouseEvent(ev);
    }
}
