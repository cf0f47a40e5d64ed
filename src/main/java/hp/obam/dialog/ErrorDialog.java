package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.Frame;
import java.awt.Image;
import java.util.Locale;

/**
    Display a message to the user regarding an error. Unless another image is given,
    the error image of the <code>ImageManager</code> is shown.

    <p>You can, of course, create your own errors which can be as verbose as you like with
    as much/little information as you like. You can also create your own virtual dialog,
    subclass <code>InfoDialog</code> and do whatever you like.

    @see InfoDialog
*/
public class ErrorDialog extends InfoDialog {
	private static final String defaultName = "_ErrorDialog";

/**
     Give the user an error message that is not centered on a parent Frame.
 */
	public ErrorDialog(String errorMessage, Locale loc, ImageManager iMgr) {
		this(new Frame(), defaultName, null, errorMessage, false, loc, null, iMgr, true);
	}
/**
    Give the user an error message that is centered on a parent Frame.
*/
	public ErrorDialog(Frame parent, String errorMessage, Locale loc, ImageManager iMgr) {
		this(parent, defaultName, null, errorMessage, false, loc, null, iMgr, true);
	}
	public ErrorDialog(Frame parent, String title, String errorMessage, boolean centerText,
						Locale loc, ImageManager iMgr) {
		this(parent, defaultName, title, errorMessage, centerText, loc, null, iMgr, true);
	}
/**
    Give the user an error message in a fully internationalized dialog.
*/
	public ErrorDialog(Frame parent, String title, String errorMessage, boolean centerText,
						Locale loc, ImageManager iMgr, boolean displayOKButton) {
		this(parent, defaultName, title, errorMessage, centerText, loc, null, iMgr, displayOKButton);
	}
/**
    Give the user an error message in a fully internationalized dialog.
*/
	public ErrorDialog(Frame parent, String title, String errorMessage, boolean centerText,
						Locale loc, Image image, ImageManager iMgr, boolean displayOKButton) {
		this(parent, defaultName, title, errorMessage, centerText, loc, image, iMgr, displayOKButton);
	}
/**
    Give the user an error message in a fully internationalized dialog.
*/
	public ErrorDialog(Frame parent, String name, String title, String errorMessage, boolean centerText,
						Locale loc, Image image, ImageManager iMgr, boolean displayOKButton) {
		super(parent, name, title, errorMessage, centerText, loc,
					image != null ? image : ( iMgr != null ? iMgr.getErrorImage() : ImageManager.getErrorImage()),
					iMgr, displayOKButton);
	}
	protected String getDefaultTitleID() { return "ErrorDialogTitle"; }
}
