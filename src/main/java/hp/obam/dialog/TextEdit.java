package hp.obam.dialog;

import hp.obam.ImageManager;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.Vector;

/**
    A text entry field with its label and, if a choices dialog is named,
    a Choices button that opens it.

    <p>The field is validated when Enter is pressed and when it loses the
    focus after a change: an empty required field and a text that does not
    match the format (<code>TextEditFormat</code>) are reported in an error
    dialog; otherwise the <code>SelectorListener</code>s decide.
    Enter then moves the focus on and fires the selector action.
 */
public class TextEdit extends Group
	implements DataProvider, ActionListener, FocusListener, TextListener
{
	/**
	 * Suffixes added to this group's name to name its field and Choices button.
	 */
	public static final String		FIELD_SUFFIX = "__TXT";
	public static final String		CHOICES_SUFFIX = "__CHC";

	// TextEditListeners (choices and mouse release; see TextEditChoicesThread, TextEditMouseReleasedThread)
	Vector								listeners = new Vector(1, 1);
	// the dialog opened by the Choices button
	String								choicesDialogName;

	private LightweightLabel			labelComp;
	private TextField					field;
	private Button						choicesButton;
	private GridBagLayout				layoutManager;

	private String						label;
	// the text last set or accepted; typing away from it modifies the field
	private String						acceptedText = "";
	private TextEditFormat				format;
	private int							maxChars = 0;
	private int							labelWidth = 0;
	private boolean						labelVertical = false;
	private boolean						validateNull = false;
	private boolean						allowSpaces = true;
	private boolean						browseEnabled = true;
	private ImageManager				imageManager;

	public TextEdit(String name, String label) {
		super(name);

		layoutManager = new GridBagLayout();
		setLayout(layoutManager);

		// Example: labelWidth 10 and an 'S' 7 pixels wide give at least 70 pixels.
		labelComp = new LightweightLabel() {
			// at least labelWidth characters wide
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				d.width = Math.max(d.width, labelWidth * getFontMetrics(getFont()).charWidth('S'));
				return(d);
			}
		};
		labelComp.setName(name + LABEL_SUFFIX);
		add(labelComp);

		field = new TextField();
		field.setName(name + FIELD_SUFFIX);
		field.addKeyListener(this);
		field.addFocusListener(this);
		field.addTextListener(this);
		field.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// Listeners run off the event thread.
				new TextEditMouseReleasedThread(e, TextEdit.this, "TextEditMouseReleased").start();
			}
		});
		add(field);

		setLabel(label);
		updateConstraints();
	}

	public void setLabel(String label) {
		this.label = label;
		labelComp.setText(label);
		labelComp.setVisible(label != null && label.length() > 0);
		invalidate();
	}
	public String getLabel() {
		return(label);
	}
/**
    Set the width of the label in characters (0 = as wide as its text).
*/
	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
		invalidate();
	}
/**
    Put the label above the field rather than to its left.
*/
	public void setLabelVertical(boolean labelVertical) {
		this.labelVertical = labelVertical;
		updateConstraints();
	}
/**
    Align the label text: LightweightLabel.LEFT, CENTER or RIGHT.
*/
	public void setJustify(int alignment) {
		labelComp.setAlignment(alignment);
	}
/**
    Set the width of the text field in characters.
*/
	public void setLayoutWidth(int width) {
		field.setColumns(width);
	}

	public void setText(String text) {
		// Null is stored as "" so later comparisons with the field text never meet null.
		acceptedText = (text != null) ? text : "";
		field.setText(acceptedText);
	}
	public String getText() {
		return(field.getText());
	}
	// (Implements DataProvider)
	public String getData() {
		return(getText());
	}
	// (Implements DataProvider)
	public void setData(String data) {
		setText(data);
	}

	public void setFormat(TextEditFormat format) {
		this.format = format;
	}
/**
    Set the maximum number of characters the user may type (0 = no limit).
*/
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}
	public void setEditable(boolean editable) {
		field.setEditable(editable);
	}
/**
    Show each typed character as <code>c</code> (0 shows the text).
*/
	public void setEchoChar(char c) {
		field.setEchoChar(c);
	}
/**
    If set, an empty field that is not optional fails validation.
*/
	public void setValidateNull(boolean validateNull) {
		this.validateNull = validateNull;
	}
	public void setAllowSpaces(boolean allowSpaces) {
		this.allowSpaces = allowSpaces;
	}
/**
    Name the dialog the Choices button opens; a null or empty name removes the button.
*/
	public void setChoicesDialogName(String name) {
		choicesDialogName = name;
		// The button is created only once; later names only change choicesDialogName.
		if (name != null && name.length() > 0) {
			if (choicesButton == null) {
				choicesButton = new Button();
				choicesButton.setName(getName() + CHOICES_SUFFIX);
				choicesButton.addActionListener(this);
				// The button is enabled only when browsing and the whole component are both
				// enabled.
				choicesButton.setEnabled(browseEnabled && isEnabled());
				add(choicesButton);
				updateConstraints();
			}
		} else if (choicesButton != null) {
			remove(choicesButton);
			choicesButton = null;
		}
	}
	public void setBrowseEnabled(boolean browseEnabled) {
		this.browseEnabled = browseEnabled;
		if (choicesButton != null)
			choicesButton.setEnabled(browseEnabled && isEnabled());
	}
	public void setImageManager(ImageManager imageManager) {
		this.imageManager = imageManager;
	}

	public void addTextEditListener(TextEditListener l) {
		listeners.addElement(l);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		labelComp.setEnabled(enabled);
		field.setEnabled(enabled);
		if (choicesButton != null)
			choicesButton.setEnabled(enabled && browseEnabled);
	}
	// the Choices button gets its label once the locale is known
	public void addNotify() {
		super.addNotify();
		if (choicesButton != null)
			choicesButton.setLabel(getResources().getString("ChoicesButton"));
	}
	public void requestFocus() {
		field.requestFocus();
	}
/**
    Move the focus on from the text field.
*/
	public void transferFocus() {
		field.transferFocus();
	}

/**
    Validate the field, even if it is already validated.
    @return null if the field is valid, otherwise this.
*/
	public Component doFieldValidation() {
		return(doFieldValidation(true));
	}
/**
    Validate the field: an empty field fails if it is required (validateNull and
    not optional), a non-empty one if it does not match the format; then the
    <code>SelectorListener</code>s decide. Errors are shown in an error dialog.
    @param force if false, a field already validated is not checked again.
    @return null if the field is valid (or a listener cancelled), otherwise this.
*/
	public Component doFieldValidation(boolean force) {
		if (!force && isValidated())
			return(null);

		String text = getText();
		String msg = null;
		// Empty text is never checked against the format.
		if (text.length() == 0) {
			if (validateNull && !isOptional())
				msg = getMessage("TextEditNull");
		} else if (format != null && !format.matches(text)) {
			String help = format.getHelp();
			if (help != null && help.length() > 0)
				msg = getMessage("TextEditRegExpFailedHelp") + help;
			else
				msg = getMessage("TextEditRegExpFailed");
		}

		boolean result = true;
		if (msg != null) {
			new ErrorDialog(getParentFrame(), msg, getLocale(), imageManager).setVisible(true);
			result = false;
		} else {
			SelectorListener[] list = getSelectorListeners();
			SelectorEvent ev = new SelectorEvent(this);

			for (int i=0; i<list.length; i++) {
				list[i].selectorFieldValidation(ev);
				// On a cancel, acceptedText, the modified flag and the valid state are left
				// unchanged.
				if (ev.cancelled)
					return(null);
				// The first listener that rejects stops the remaining ones.
				if (!ev.result) {
					result = false;
					break;
				}
			}
		}

		// Failed text is accepted too, so losing focus again without further typing does not
		// validate it again.
		acceptedText = text;
		setModified(false);
		setValid(result);
		if (result)
			return(null);
		field.requestFocus();
		return(this);
	}

	private String getMessage(String key) {
		// the messages hold plain apostrophes ("field's"), quoted for MessageFormat
		MessageFormat mf = new MessageFormat(getResources().getString(key).replace("'", "''"));
		mf.setLocale(getLocale());
		Object[] args = { (label != null) ? label : getName() };
		return(mf.format(args));
	}

	// used by TextEditMouseReleasedThread
	void doMouseReleased(MouseEvent e) {
		TextEditListener[] list;
		synchronized (listeners) {
			list = new TextEditListener[listeners.size()];
			listeners.copyInto(list);
		}
		for (int i=0; i<list.length; i++)
			list[i].textEditMouseReleased(e);
	}

/**
    Enter validates the field (unless it is validated), moves the focus on and fires
    the selector action; F1 asks for help.
*/
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (isValidated())
				new TextEditEnterThread(this, "TextEditEnter").start();
			else
				new TextEditValidatingEnterThread(this, "TextEditEnter").start();
		} else
			super.keyPressed(e);
	}
/**
    Refuse spaces if they are not allowed, and characters beyond the maximum.
*/
	public void keyTyped(KeyEvent e) {
		char c = e.getKeyChar();
		// Control characters such as backspace always pass, even at the limit.
		if (Character.isISOControl(c))
			return;
		if (c == ' ' && !allowSpaces) {
			e.consume();
			return;
		}
		// Selected text counts as replaced. Example: maxChars 10, 10 characters with 3 selected
		// gives 7, so the key is allowed.
		int selected = field.getSelectionEnd() - field.getSelectionStart();
		if (maxChars > 0 && field.getText().length() - selected >= maxChars)
			e.consume();
	}

	// the user changed the text
	public void textValueChanged(TextEvent e) {
		// Sets the flag once. Typing back to the accepted text does not clear it.
		if (!isModified() && !field.getText().equals(acceptedText))
			setModified(true);
	}

	public void focusGained(FocusEvent e) {
	}
	// validate a changed field when the focus leaves it, but not for a button: Choices,
	// or a dialog button (OK and Apply validate the fields themselves)
	public void focusLost(FocusEvent e) {
		// A temporary focus loss, such as switching windows, is ignored.
		if (isModified() && !e.isTemporary() && !(e.getOppositeComponent() instanceof Button))
			new TextEditFocusLostThread(this, "TextEditFocusLost").start();
	}

	// the Choices button
	public void actionPerformed(ActionEvent e) {
		new TextEditChoicesThread(this, "TextEditChoices").start();
	}

/**
 * Resolve this field's name to its text.
 * @see hp.obam.FieldVariableResolver#resolveFieldVariable
 */
	public String[] resolveFieldVariable(String name) {
		String[] r = null;
		// Matched case-insensitively; other names give null.
		if (name.equalsIgnoreCase(getName())) {
			r = new String[1];
			r[0] = getText();
		}
		return(r);
	}

/**
    Return the baseline of the text field.
*/
	public Point getBaseline() {
		// Default metrics are used when no font is set yet.
		int ascent = 10, descent = 3;
		Font font = getFont();
		if (font != null) {
			FontMetrics fm = getFontMetrics(font);
			ascent = fm.getMaxAscent();
			descent = fm.getMaxDescent();
		}
		// Example: field at y 20, preferred height 24, ascent 12, descent 4: 20 + 12 - 8 + 12 =
		// 36.
		int y = field.getLocation().y + field.getPreferredSize().height/2 - (ascent+descent)/2 + ascent;
		return(new Point(0, y));
	}

	private void updateConstraints() {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Vertical layout leaves 2 pixels below the label; horizontal layout leaves 7 pixels to
		// its right.
		c.insets = labelVertical ? new Insets(0, 0, 2, 0) : new Insets(0, 0, 0, 7);
		layoutManager.setConstraints(labelComp, c);

		c = new GridBagConstraints();
		c.gridx = labelVertical ? 0 : 1;
		c.gridy = labelVertical ? 1 : 0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		layoutManager.setConstraints(field, c);

		if (choicesButton != null) {
			c = new GridBagConstraints();
			// In vertical layout the button sits beside the field in row 1.
			c.gridx = labelVertical ? 1 : 2;
			c.gridy = labelVertical ? 1 : 0;
			c.insets = new Insets(0, 7, 0, 0);
			layoutManager.setConstraints(choicesButton, c);
		}
		invalidate();
	}
}
