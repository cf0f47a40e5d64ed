/*
 * Shows an informational message dialog with an icon on the left, the message in the centre and
 * only an OK button. Every constructor funnels into the nine-argument one, which builds the base
 * dialog, then fills the image and message regions of a BorderLayout panel. The lazily created
 * image and message components are kept in fields, so later calls to setImage and setMessage
 * update them in place rather than adding duplicates.
 */
package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.util.Locale;

/**
 * This is an informational dialog.  It contains a message
 * and an OK button.
 *
 */

public class InfoDialog extends BasicDialog {

    private ImageStaticText imageStaticText;
    private MessagePanel messagePanel;

    public InfoDialog(String title, Locale locale, ImageManager imageManager) {
	this(new Frame(), null, title, false, locale, (Image) null, imageManager, true);
    }

    public InfoDialog(Frame parent, String title, Locale locale, ImageManager imageManager) {
	this(parent, null, title, false, locale, (Image) null, imageManager, true);
    }

    public InfoDialog(Frame parent, String name, String title, boolean addHelp, Locale locale, ImageManager imageManager) {
	this(parent, name, title, addHelp, locale, (Image) null, imageManager, true);
    }

    public InfoDialog(Frame parent, String name, String title, boolean addHelp, Locale locale, ImageManager imageManager, boolean modal) {
	this(parent, name, title, addHelp, locale, (Image) null, imageManager, modal);
    }

    public InfoDialog(Frame parent, String name, String title, boolean addHelp, Locale locale, Image image, boolean modal) {
	this(parent, name, title, addHelp, locale, image, null, modal);
    }

    public InfoDialog(Frame parent, String name, String title, boolean addHelp, Locale locale, Image image, ImageManager imageManager, boolean modal) {
	this(parent, "_InfoDialog", name, title, addHelp, locale, image, imageManager, modal);
    }

    /**
     * When no image is passed, the information image from ImageManager is used whether or not an
     * image manager is supplied. A null title is replaced by the localized title whose resource
     * key comes from getDefaultTitleID.
     */
    public InfoDialog(Frame parent, String category, String title, String message, boolean addHelp, Locale locale, Image image, ImageManager imageManager, boolean modal) {
	super(parent, category, title, modal, locale);

	if (image != null) {
	    setImage(image);
	} else if (imageManager != null) {
	    setImage(ImageManager.getInformationImage());
	} else {
	    setImage(ImageManager.getInformationImage());
	}

	if (title == null) {
	    setTitle( getResources().getString(getDefaultTitleID()) );
	}
	setMessage(message);

	if (addHelp) {
	    addHelpButton();
	}

    }

    /**
     * The first call creates the message panel and places it in the centre region. Later calls
     * only change its text.
     */
    public void setMessage(String message) {
	if (messagePanel == null) {
	    messagePanel = new MessagePanel(message);
	    add("Center", messagePanel);
	} else {
	    messagePanel.setMessage(message);
	}
    }

    /**
     * A null image removes the icon component and clears the field, so a later non-null image
     * creates and adds a fresh one.
     */
    public void setImage(Image image) {
	if (image != null) {
	    if (imageStaticText == null) {
		imageStaticText = new ImageStaticText("Info Message", image);
		add("West", imageStaticText);
	    } else {
		imageStaticText.setImage(image);
	    }
	} else {
	    if (imageStaticText != null) {
		remove(imageStaticText);
	    }
	    imageStaticText = null;
	}
    }

    protected Panel createComponentPanel() {
	Panel panel = super.createComponentPanel();
	// The 16-pixel gaps separate the west icon from the centre message.
	panel.setLayout(new BorderLayout(16,16));
	return (panel);
    }

    /**
     * Only an OK button is added, and the passed panel is not used.
     */
    protected void createControlButtons(ControlButtonPanel bPanel) {
	addOKButton();
    }
    protected String getDefaultTitleID() {
	return ("InfoDialogTitle");
    }
}
