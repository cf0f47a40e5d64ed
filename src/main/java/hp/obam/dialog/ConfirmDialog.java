package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  A simple confirmation dialog.  Puts up an image, message text, yes and no
 *  buttons.  Optionally, a help button can be added.
 *
 * @see		BasicDialog
 */
public class ConfirmDialog extends BasicDialog {
  private MessagePanel messagePanel;
  private PushButton    yesButton;
  private PushButton    noButton;
  private ImageStaticText imageStaticText;
  private int           isYes = -1;

  /**
   * Create a modal confirmation dialog.
   * @param msg The message to be displayed.
   * @param loc The locale.
   */
  public ConfirmDialog(String msg, Locale loc, ImageManager imgMgr) {
    this(new Frame(), null, msg, false, loc, imgMgr, true);
  }
    
  /**
   * Create a modal confirmation dialog.
   * @param parent the parent frame
   * @param msg The message to be displayed.
   * @param loc The locale.
   */
  public ConfirmDialog(Frame parent, String msg, Locale loc, ImageManager imgMgr) {
    this(parent, null, msg, false, loc, imgMgr, true);
  }

  /**
   * Create a modal confirmation dialog.
   * @param parent The parent frame.
   * @param title The title of the dialog
   * @param msg The message to be displayed.
   * @param loc The locale.
   */
  public ConfirmDialog(Frame parent,
                       String title, 
                       String msg, 
                       boolean needHelp,
                       Locale loc,
                       ImageManager imgMgr) {
    this(parent, title, msg, needHelp, loc, imgMgr, true);
  }

  /**
   * Create a confirmation dialog.
   * @param p The parent frame.
   * @param title The title of the dialog
   * @param msg The message to be displayed.
   * @param needHelp true if a help button should be added
   * @param loc The locale.
   * @param isModal true if modal
   */
  public ConfirmDialog(Frame p,
                       String title,
                       String msg,
                       boolean needHelp,
                       Locale loc,
                       ImageManager imageManager,
                       boolean isModal) {
    super(p, "_ConfirmDialog", title, isModal, loc);

    this.setImage(ImageManager.getConfirmationImage());

    if (title == null) {
      setTitle(getResources().getString("ConfDialogTitle"));
    }

    this.setMessage(msg);

    if (needHelp) {
      addHelpButton();
    }

  }

  /**
   * Set the message text.  The message is placed in the center of the
   * component panel.
   * @param msg The message text, instead of a text component.
   */
  public void setMessage(String msg) {
    if (messagePanel==null){
      messagePanel = new MessagePanel(msg);
      add("Center", messagePanel);
    } else {
      messagePanel.setMessage(msg);
    }

  }

  /**
   * Sets the image for this dialog
   * 
   * @param inImage 	the image to use for dialog
   * 
   */
  public void setImage(Image inImage) {
    if (inImage != null) {
      if (imageStaticText == null) {
			imageStaticText = new ImageStaticText("Info Message", inImage);
			add("West", imageStaticText);
      } else {
			imageStaticText.setImage(inImage);
      }
    } else {
      if (imageStaticText != null) {
	remove(imageStaticText);
      }
      imageStaticText = null;
    }
  }

  /**
   * Get confirmation status.
   * @return 1 if the user answered yes, 0 if no, -1 if no answer.
   */
  public int getStatus() {
    return isYes;
  }

  /**
   * Create the component panel, using a BorderLayout with 16-pixel gaps.
   */
  protected Panel createComponentPanel() {
    Panel p = super.createComponentPanel();

    p.setLayout(new BorderLayout(16,16));
    return p;
  }

  /**
   * Create the yes and no buttons.
   */
  protected void createControlButtons(ControlButtonPanel cbPanel) {
    ResourceBundle resources = getResources();

    yesButton = addButton("yes",
                                resources.getString("ConfDialogYes"),
                                BUTTON_WIDTH
                                );
                                
    yesButton.addActionListener(this);

    noButton = addButton("no", 
                                    resources.getString("ConfDialogNo"),
                                    BUTTON_WIDTH
                                    );
                                    
    noButton.addActionListener(this);
  }

  public void actionPerformed(ActionEvent ev) {
	Object source = ev.getSource();

	if (source == yesButton) {
	  isYes = 1;
      dispose();
	} else if (source == noButton) {
	  isYes = 0;
      dispose();
	} else {
	  super.actionPerformed(ev);	//handle help, etc.
	}
  }
  
}
