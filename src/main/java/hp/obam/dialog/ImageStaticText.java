package hp.obam.dialog;

import hp.obam.FieldVariableResolver;
import hp.obam.ImageManager;
import hp.obam.browser.ImageSymbol;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * This component is a non-editable label that shows an image together
 * with a text string.
 */
public class ImageStaticText extends Panel implements StaticText, FieldVariableResolver {
    
    /**
     * Orientation constant: top.
     */
    public static final int TOP    = 0;

    /**
     * Orientation constant: bottom.
     */
    public static final int BOTTOM = 1;

    /**
     * Orientation constant: left.
     */
    public static final int LEFT   = 2;

    /**
     * Orientation constant: right.
     */
    public static final int RIGHT  = 4;

    /**
     * Orientation constant: center.
     */
    public static final int CENTER = 5;

    private static final int SPLAT = 0;

    private String help;
    private boolean reset = true;
    private boolean valid = true;
    private Dimension prefSize = new Dimension(0, 0);
    private Image obamImage;

    private Vector listeners = new Vector();

    private ImageManager imageManager;
    private ImageSymbol imageSymbol;
    private Image offScreenImage;
    private Dimension offScreenSize;

    /**
     * Create an ImageStaticText with the specified name, the label and image and
     * initial width and height.  The width and height can be set to zero if the
     * layout has a width constraint. When the width and height are zero, the
     * preferred size of the panel is used to size the ImageStaticText.  The
     * label is shown below the image.
     *
     * @param name a name for the selector
     * @param label the textual description of this label.
     * @param image the image to display for this label.
     * @param width the initial width of the ImageStaticText.
     * @param height the initial height of the ImageStaticText
     */
    public ImageStaticText(String name, String label, Image image, int width, int height) {
	setName(name);
	setLayoutWidth(width);
	setLayoutHeight(height);
	setLayout(new BorderLayout());
	imageSymbol = new ImageSymbol(image, label);
	imageSymbol.setLabelOrientation(BOTTOM);
	add(imageSymbol, "Center");
    }

    /**
     * Create an ImageStaticText with the specified name and image.
     *
     * @see #ImageStaticText(String, String, Image, int, int)
     */
    public ImageStaticText(String name, Image image) {
	this(name, "", image, SPLAT, SPLAT);
    }

    /**
     * Set the text read only string.
     *
     * @param txt the text string to be shown.
     */
    public void setText(String txt) {
	imageSymbol.setLabel(txt);
    }

    /**
     * Override the get text operation to return the text string
     * for the label.
     *
     * @return String the text string of the StaticText.
     */
    public String getText() {
	return (imageSymbol.getLabel());
    }

    /**
     * Set the label read only string.
     *
     * @param txt the text string to be shown.
     */
    public void setLabel(String txt) {
	imageSymbol.setLabel(txt);
    }

    /**
     * Override the get label operation to return the text string
     * for the label.
     *
     * @return String the text string of this StaticText.
     */
    public String getLabel() {
	return (imageSymbol.getLabel());
    }

    /**
     * Use the super class preferred size to get the panel width and height.
     * Calculate the string size using the font of the object.  If the
     * preferred size object has non-zero width or height, expand the size
     * to accommodate the the input specification.
     *
     * @return  the preferred size of the selectable component.
     */
    public Dimension getPreferredSize() {
	Dimension sup = super.getPreferredSize();

	// grid size (width of an S and max font height)
	if (prefSize.width != 0) {
	    FontMetrics fm = getFontMetrics(getFont());
	    sup.width = Math.max(sup.width, fm.charWidth('S') * prefSize.width);
	}

	if (prefSize.height != 0) {
	    FontMetrics fm = getFontMetrics(getFont());
	    sup.height = Math.max(sup.height, (fm.getMaxAscent() + fm.getMaxDescent()) * prefSize.height);
	}

	return (sup);
    }

    /**
     * Set the width of the ImageStaticText.  Use a width of zero to control
     * the static text size on the with constraint of the containing layout
     * operation.
     *
     * @param width - The width of the static control.
     */
    public void setLayoutWidth(int width) {
	prefSize.width = width;
    }

    /**
     * Return the width of the ImageStaticText.
     *
     * @return the width of the StaticText.
     */
    public int getLayoutWidth() {
	return (prefSize.width);
    }

    /**
     * Set the height of the ImageStaticText.  Use a height of zero to control
     * the static text size on the height constraint of the containing layout
     * operation.
     *
     * @param height - The height of the static control.
     */
    public void setLayoutHeight(int height) {
	prefSize.height = height;
    }

    /**
     * Return the height of the ImageStaticText.
     *
     * @return the height
     */
    public int getLayoutHeight() {
	return (prefSize.height);
    }

    /**
     * Alignment is not supported; this call is ignored.
     *
     * @param alignment the requested alignment.
     */
    public void setAlignment(int alignment) {
    }

    /**
     * Get the alignment of the text string within the ImageStaticText.
     *
     * @return always TOP.
     */
    public int getAlignment() {
	return (TOP);
    }

    /**
     * Get the minimum size for this panel containing the label,
     * the same as the preferred size.
     *
     * @return the minimum size for this component.
     */
    public Dimension getMinimumSize() {
	return (getPreferredSize());
    }

    /**
     * Get the alignment point for aligning the button with other components.
     *
     * @return the x, y position in the button where to do text alignment.
     */
    public Point getBaseline() {
	FontMetrics fm = getFontMetrics(getFont());
	return (new Point(0, fm.getMaxAscent()));
    }

    /**
     * Control whether the selector will actively reset state when reset occures.
     *
     * @param enable Enable reset actions.
     */
    public void setReset(boolean enable) {
	reset = enable;
    }

    /**
     * Is this selector elegent for reset support.
     *
     * @return true this selector supports resets otherwise false.
     */
    public boolean getReset() {
	return (reset);
    }

    public void reset() {
	if (getReset()) {
	    SelectorListener[] lis;
	    synchronized (listeners) {
		lis = new SelectorListener[listeners.size()];
		listeners.copyInto(lis);
	    }

	    SelectorEvent evt = new SelectorEvent(this);

	    for (int i = 0; i < lis.length; i++) {
		lis[i].selectorReset(evt);
	    }
	}
    }

    /**
     * Static text is never modified; this call is ignored.
     *
     * @param modify the modified state of the selector
     */
    public void setModified(boolean modify) { }

    /**
     * Determine if the selector field is in a modified state.
     *
     * @return always false.
     */
    public boolean isModified() {
	return (false);
    }

    /**
     * Set the Help URL for on-line help documentation.
     *
     * @param help the Help URL for this selectable
     */
    public void setHelp(String help) {
	this.help = help;
    }

    /**
     * Get the Help URL for on-line help documentation.
     *
     * @return the Help URL for this selectable
     */
    public String getHelp() {
	return (help);
    }

    /**
     * Static text is never optional; this call is ignored.
     *
     * @param opt the new state using a boolean true for optional and false for required.
     */
    public void setOptional(boolean opt) { }

    /**
     * Return if the selector field is currently enabled as an optional
     * value.
     *
     * @return always false.
     */
    public boolean isOptional() {
	return (false);
    }

    public boolean getOptional() {
	return (false);
    }

    /**
     * Set the validation flage to true or false. The perspective of this call
     * is actively set the validated state if passed by the caller.  Lable
     * display is not validated.
     *
     * @param valid set the validation state 
     */
    public void setValid(boolean valid) {
	this.valid = valid;
    }

    /**
     * Return the validation state last set with <i>setValid</i>.
     *
     * @return true is valid false if invalid
     */
    public boolean isValidated() {
	return (valid);
    }

    /**
     * Static text needs no field validation.
     *
     * @return always <code>null</code>.
     */
    public Component doFieldValidation() {
	return (null);
    }

    /**
     * Static text needs no slow validation.
     *
     * @param field the user defined container
     *
     * @return always <code>null</code>.
     */
    public Component slowValidate(Component field) {
	return (null);
    }

    /**
     * Add a SelectorListener to receive SelectorEvents from the ImageStaticText.
     *
     * @param listener the listener object.
     */
    public void addSelectorListener(SelectorListener listener) {
	listeners.addElement(listener);
    }

    /**
     * Remove the SelectorListener.
     *
     * @param listener the listener to be removed.
     */
    public void removeSelectorListener( SelectorListener listener ) {
	listeners.removeElement(listener);
    }

    /**
     * Return the value of a field variable. If the FieldVariable processor
     * calls this method for a field variable of the form {...variableName...},
     * this method will return an array of Strings consisting of the value for
     * the text field. If the name of the field variable is not equal to the
     * variableName parameter, this method returns null and the field variable
     * will not be replaced.
     * 
     * @param variableName a name of the field variable that the processor
     *  would like to replace
     * @return an array of length 1 containing the value of the text field
     *  identified by the parameter if the name parameter equals the name of
     *  this object, null otherwise.
     */
    public String[] resolveFieldVariable(String variableName) {
	String value[] = null;

	if (variableName.equalsIgnoreCase(getName())) {
	    value = new String[1];
	    String label = getLabel();
	    value[0] = label != null? label : "";
	}

	return value;
    }

    /**
     * Define the image manager for the ImageStaticText.  The
     * image manager is responsible for use of an images 
     * referenced in the GUI.
     *
     * @param manager the ImageManager used by this button.
     */
    public void setImageManager(ImageManager manager) {
	imageManager = manager;
    }

    /**
     * Return the image manager for the ImageStaticText.
     *
     * @return the imageManager used by this button.
     */
    public ImageManager getImageManager() {
	return (imageManager);
    }

    /**
     * Associate an image with the label.
     *
     * @param name the image name looked up in the context specific ImageManager.
     */
    public void setImage(String name) {
	Image image;

	if ((image = imageManager.getImage(name)) == null) {
	    image = ImageManager.getMissingImage();
	}
	imageSymbol.setImage(image);
    }

    /**
     * Associate an image with the label.
     *
     * @param image the image to associate with the label.
     */
    public void setImage(Image image) {
	imageSymbol.setImage(image);
    }

    /**
     * Define the orientation for the label relative to the image.
     *
     * @param labelOrientation one of the standard orientations.
     */
    public void setLabelOrientation(int labelOrientation) {
	imageSymbol.setLabelOrientation(labelOrientation);
    }

    /**
     * Get the label orientation for this symbol.
     *
     * @return the int corresponding the the labels orientation.
     */
    public int getLabelOrientation() {
	return(imageSymbol.getLabelOrientation());
    }

    /**
     * Define the justification for the label if it is wider than
     * the image.
     *
     * @param labelJustification the label justification.
     */
    public void setLabelJustification(int labelJustification) {
	imageSymbol.setLabelJustification(labelJustification);
    }

    /**
     * Get the label justification for this symbol.
     *
     * @return the int corresponding the the labels justification.
     */
    public int getLabelJustification() {
	return(imageSymbol.getLabelJustification());
    }

    // Paints into an off-screen image first, then copies it to the screen.
    public void update(Graphics g) {
	Dimension d = getSize();
	Graphics og = null;

	if (offScreenImage == null ||
		offScreenSize.width != d.width ||
		offScreenSize.height != d.height) {
	    offScreenImage = createImage(d.width, d.height);
	    offScreenSize  = d;
	}

	try {
	    og = offScreenImage.getGraphics();

	    og.setColor(getBackground());
	    og.fillRect(0, 0, d.width, d.height);

	    og.setFont(getFont());
	    og.setColor(getForeground());

	    Rectangle r = g.getClipBounds();
	    if (r != null) {
		og.setClip(r.x, r.y, r.width, r.height);
	    }
	    paint(og);

	    g.drawImage(offScreenImage, 0, 0, this);
	} finally {
	    if (og != null) {
		og.dispose();
	    }
	}
    }

}
