package hp.obam.dialog;

import java.awt.BorderLayout;

/**
*
* MessagePanel shows a message in a scrollable MultiStaticText<br>
* The message may be formatted with \n
**/


public class MessagePanel extends OptionalScrollPanel {

	protected int messageFieldWidth;
	protected int messageFieldHeight;
	private MultiStaticText itsMessage;
	private String itsString;
	private static final int MaxMessageFieldWidth = 70;
	private static final int MaxMessageFieldHeight = 18;

	public MessagePanel(String message) {
		this(message, -1, -1);
	}// ctor

	public MessagePanel(String message, int numLines, int maxChars) {
		setLayout(new BorderLayout());
		// Sets default values of MAX_HEIGHT and MAX_WIDTH, if user has entered
		// those value, sets variable to the user entered values.
		if (numLines == -1) {
			messageFieldHeight = MaxMessageFieldHeight;
		} else {
			messageFieldHeight = numLines;
		}
		if (maxChars == -1) {
			messageFieldWidth = MaxMessageFieldWidth;
		} else {
			messageFieldWidth = maxChars;
		}
		itsMessage = new MultiStaticText();
		itsMessage.setMaxWidth(MaxMessageFieldWidth);
		setMessage(message);
		setPaneTarget(itsMessage);

	}// ctor

	public void setMessage(String message) {
		itsMessage.setText(message);
	}// setMessage

	protected int getMaxHeightPixels() {
		return getFontMetrics(getFont()).getHeight() * defaultLinesHigh;
	}// getMaxHeightPixels

	protected int getMaxWidthPixels() {
		return 0;
	}// getMaxWidthPixels

}// MessagePanel
