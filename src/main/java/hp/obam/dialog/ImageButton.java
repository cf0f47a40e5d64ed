package hp.obam.dialog;

import COM.zenvenix.ui.controls.NdButton;

import hp.obam.ImageManager;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * An implmentation of a <CODE>PushButton</CODE> interface that uses
 * an image and a short text string as the button label.
 */
public class ImageButton extends NdButton implements PushButton, Step,
	ActionListener, KeyListener {

    private final int PAD = 4;
    private String help;
    private int width = -1;
    private int height = -1;
    private boolean valid = true;
    private boolean reset = true;
    private boolean modified = false;
    private boolean optional = true;
    protected Vector listeners = new Vector(1, 1);
    private Vector propListeners;
    private ImageManager imageManager;
    private Dimension grid;
    private FontMetrics fm;
    private Image offScreenImage;
    private Dimension offScreenSize;

    public ImageButton() {
	super.addActionListener(this);
	enableEvents(AWTEvent.ACTION_EVENT_MASK);
	addKeyListener(this);
    }

    public ImageButton(String name, String label) {
	this();

	if (label != null)
	    setLabel(label);

	setName(name);
    }

    /**
     * Sets the width of the button.
     *
     * @param width any integer representing the grid size of the button.
     */
    public void setLayoutWidth(int width) {
	this.width = width;
    }

    /**
     * Gets the width of the button.
     *
     * @return the grid size of the button.
     */
    public int getLayoutWidth() {
	return (width == -1? getLabel().length(): width);
    }

    /**
     * Sets the height of the button.
     *
     * @param height any integer representing the grid size of the button.
     */
    public void setLayoutHeight(int height) {
	this.height = height;
    }

    /**
     * Gets the height of the button.
     *
     * @return the grid size of the button.
     */
    public int getLayoutHeight() {
	return (height == -1? 1: height);
    }

    /**
     * Overrides the AWT Component <i>getPreferredSize</i> operation.
     * Based on the font the setting in the button, scale the button so
     * the image fits well in the text.
     *
     * @return the prefered dimonsion of the button.
     *
     * @see java.awt.Component#getPreferredSize
     */
    public Dimension getPreferredSize() {
	Dimension sup = super.getPreferredSize();

	// grid size (width of an S and max font height)
	Dimension grid = getGridSize();
	int w = (getLayoutWidth() + PAD) * grid.width;
	int h = getLayoutHeight() * grid.height;

	sup.width = Math.max(w, sup.width);
	sup.height = Math.max(h, sup.height);

	return (sup);
    }

    /**
     * Show or hide the button.
     *
     * @param visible true if the button is visible, false if it is hidden
     */
    public void setVisible(boolean visible) {
	boolean OLD = isVisible();
	super.setVisible(visible);
	sendPropertyChangeEvent("visible", OLD, visible);
    }

    /**
     * Sets the current button state.
     *  
     * @param enable Sets the button to be enabled or disabled.
     */
    public void setEnabled(boolean enable) {
	boolean OLD = isEnabled();
	super.setEnabled(enable);
	sendPropertyChangeEvent("enabled", OLD, enable);
    }

    /**
     * Define the image manager for the ImageButton.
     * The image manager is responsible for use of an images 
     * referenced in the GUI.
     *
     * @param manager the ImageManager used by this button.
     */
    public void setImageManager(ImageManager manager) {
	imageManager = manager;
    }

    /**
     * Return the image manager for the ImageButton.
     *
     * @return the imageManager used by this button.
     */
    public ImageManager getImageManager() {
	return (imageManager);
    }

    /**
     * Associate an image with the button.
     *
     * @param name the image name looked up in the context specific ImageManager.
     */
    public void setImage(String name) {
	Image image = imageManager.getImage(name);
	if (image == null) {
	    image = ImageManager.getMissingImage();
	}
	setImage2(image);
    }

    /**
     * Process the action event by calling <i>selectorFieldValidation</i>
     * on the registered listeners in a separate thread.
     *
     * @param e the event from the actively sending object
     *
     * @see SelectorListener#selectorFieldValidation
     */
    public void actionPerformed(final ActionEvent e) {
	Thread proc = new Thread("ImageButtonAction") {
	    public void run() {
		SelectorListener[] lis;
		synchronized (listeners) {
		    lis = new SelectorListener[listeners.size()];
		    listeners.copyInto(lis);
		}

		SelectorEvent evt = new SelectorEvent(this);

		for (int i = 0; i < lis.length; i++) {
		    lis[i].selectorFieldValidation(evt);
		    if (evt.cancelled || !evt.result) {
			break;
		    }
		}
	    }
	};

	proc.start();
    }

    /**
     * Process help request.
     *
     * @param e the key event from the actively sending object
     *
     * @see SelectorListener#showHelp
     */
    public void keyPressed(KeyEvent e) {
	int code = e.getKeyCode();
	if (e.isActionKey() && code == KeyEvent.VK_F1) {
	    SelectorListener[] lis;
	    synchronized (listeners) {
		lis = new SelectorListener[listeners.size()];
		listeners.copyInto(lis);
	    }

	    HelpEvent evt = new HelpEvent(this);
	    evt.help = getHelp();

	    for (int i = 0; i < lis.length; i++) {
		lis[i].showHelp(evt);
	    }
	    return;
	}
    }

    public void keyReleased(KeyEvent e) { }
    public void keyTyped(KeyEvent e) { }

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

    /**
     * Reset the button if capable by notifying the listeners with
     * <i>selectorReset</i>.
     */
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
     * Set the state of the selector to modified to facilitate user path
     * navigation. If the selector is modified, it must be validated
     * on leaving the selection context.
     *
     * @param modify the modified state of the selector
     */
    public void setModified(boolean modify) {
	modified = modify;
    }

    /**
     * Determine if the selector field is in a modified state.
     *
     * @return true if the selector is in a modified state otherwise false.
     */
    public boolean isModified() {
	return (modified);
    }

    /**
     * Enable or disable if the field field value is optional.  If the field is
     * optional then an null field value is acceptable.
     *
     * @param opt the new state using a boolean true for optional and false for required.
     */
    public void setOptional(boolean opt) {
	boolean OLD = optional;
	optional = opt;
	sendPropertyChangeEvent("optional", OLD, optional);
    }

    /**
     * Return if the selector field is currently enabled as an optional
     * value.
     *
     * @return the optional status of the selectable.
     */
    public boolean isOptional() {
	return (optional);
    }

    /**
     * Set the validation flage to true or false. The perspective of this call
     * is to loosely conserve the validated state.  The unvalidated state should 
     * expect to be discovered with the <i>isValidated</i> operation.
     *
     * @param valid set the validation state 
     *
     * @see #isValidated
     */
    public void setValid(boolean valid) {
	boolean OLD = this.valid;

	this.valid = valid;
	if (this.valid) {
	    modified = false;
	}

	sendPropertyChangeEvent("valid", OLD, this.valid);
    }

    /**
     * Determine whether the button is valid and not modified.
     *
     * @return true is valid false if invalid
     */
    public boolean isValidated() {
	if (valid && !modified) {
	    return (true);
	} else {
	    return (false);
	}
    }

    /**
     * Performs an inline validation based on the current state of the control.
     *
     * @return <code>null</code> if the control is valid or the control if it
     * is not valid.
     *
     * @see  #isValidated
     */
    public Component doFieldValidation() {
	if (isValidated()) {
	    return (null);
	}

	return (this);
    }

    /**
     * Slow validation is not performed by this button.
     *
     * @param field the user defined container
     *
     * @return always <code>null</code>.
     */
    public Component slowValidate(Component field) {
	return (null);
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
     * Get the alignment point for aligning the button with other components.
     *
     * @return the x, y position in the button where to do text alignment.
     */
    public Point getBaseline() {
	FontMetrics fm = getFontMetrics();
	Dimension dim = getPreferredSize();
	int ascent = (fm != null) ? fm.getMaxAscent() : 10;
	int ht = ascent + ((fm != null) ? fm.getMaxDescent() : 3);

	return (new Point(0, (dim.height/2 - ht/2) + ascent));
    }

    /**
     * Add a SelectorListener to receive SelectorEvents from this button.
     *
     * @param listener the listener object.
     */
    public void addSelectorListener( SelectorListener listener ) {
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
     * A method to return if the step should appear in the state markers
     * of a flow layout.
     *
     * @return true if enabled.
     */
    public boolean isStepEnabled() {
	if (isVisible() && isEnabled()) {
	    return (true);
	} else {
	    return (false);
	}
    }

    /**
     * A method to notify the caller if the step is optional or not.
     * If the step is optional then skipping this step may be valid.
     *
     * @return the optional value. (true if a step may be skipped)
     */
    public boolean isStepOptional() {
	return (isOptional());
    }

    /**
     * A method to notify the caller if the step is complete or not.
     * If the step is complete then the flow may skip this step.
     *
     * @return the step complete value.
     */
    public boolean isStepComplete() {
	return (isValidated());
    }

    /**
     * A method to add a PropertyChange listener for the image step display.
     *
     * @param listener - a PropertyChangeListener listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	if (propListeners == null) {
	    propListeners = new Vector(1, 1);
	}
	propListeners.addElement(listener);
    }

    /**
     * A method to remove a listener for PropertyChange events.
     *
     * @param listener the existing PropertyChangeListener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
	if (propListeners != null) {
	    propListeners.removeElement(listener);
	}
    }

    /**
     * A private operation to do all the work sending PropertyChangeEvent's to
     * all the listeners.
     *
     * @param property the field name for this property.
     * @param oldValue the old field state.
     * @param newValue the new field state.
     */
    private void sendPropertyChangeEvent(String property, boolean oldValue, boolean newValue) {
	if (propListeners == null || oldValue == newValue) {
	    return;
	}

	PropertyChangeListener[] lis;
	synchronized (propListeners) {
	    lis = new PropertyChangeListener[propListeners.size()];
	    propListeners.copyInto(lis);
	}

	PropertyChangeEvent evt = new PropertyChangeEvent(this,
		property, new Boolean(oldValue), new Boolean(newValue));

	for (int i = 0; i < lis.length; i++) {
	    lis[i].propertyChange(evt);
	}
    }

    /**
     * A protected operation to get the a structure that holds the font based
     * grid size of the selector component.
     *
     * @return the grid Dimension with the width an height preset.
     */
    protected Dimension getGridSize() {
	Dimension grid;
	FontMetrics fm;

	if ((grid = this.grid) != null) {
	    return (grid);
	}

	grid = new Dimension();

	// get the font metrics for this component
	if ((fm = getFontMetrics()) != null) {
	    grid.width = fm.charWidth('S');
	    grid.height = fm.getMaxAscent() + fm.getMaxDescent();

	    // cache the initial calculation
	    this.grid = grid;

	} else {
	    grid.width = 7;
	    grid.height = 15;
	}

	return (grid);
    }

    /**
     * A private operation to get the font metrics of this component.  The
     * metrics are cached the first time a font is available.
     *
     * @return the font metrics for this component, or null if no font is set.
     */
    private FontMetrics getFontMetrics() {
	if (fm != null) {
	    return (fm);
	}

	Font ft = getFont();
	if (ft != null) {
	    fm = getFontMetrics(ft);
	}
	return(fm);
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
