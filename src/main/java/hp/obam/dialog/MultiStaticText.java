package hp.obam.dialog;

import hp.obam.FieldVariableResolver;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.text.BreakIterator;
import java.util.Vector;

/**
*
* MultiStaticText is a component that supports wrapping & multiple lines
*
**/
public class MultiStaticText extends java.awt.Panel implements StaticText, FieldVariableResolver {

	private final static int BAD_INDEX = -1;
	private final static int TABSIZE = 8;
	private final static char NEWLINE = '\n';
	private final static char TAB = '\t';
	private final static String SPACE = " ";
	private final static String DIVIDERS = "\t\n ";

	private String label = "";
	private String help = "";

	private boolean reset = true;
	private boolean valid = true;

	private boolean formatValid = false;

	private int maxWidth = -1;
	private int width = -1;
	private int height = -1;
	private int alignment = 0;

	private Vector listeners = new Vector();
	private Vector lines = new Vector(1, 1);
	private Dimension labelDim = new Dimension(0, 0);

	/**
	*
	* Construct an MultiStaticText<br>
	*
	* @param name Used to access the MultiStaticText<br>
	* @param labelIn Label text<br>
	* @param widthIn Desired width, -1 means no width specified<br>
	* @param heightIn Desired height, -1 means no height specified<br>
	*
	**/
	public MultiStaticText(String name, String labelIn, int widthIn, int heightIn) {
		this();
		setName(name);
		label = labelIn;
		width = widthIn;
		height = heightIn;
	}//ctor

	/**
	*
	* Construct an MultiStaticText<br>
	*
	* @param name Used to access the MultiStaticText<br>
	* @param labelIn Label text<br>
	*
	**/
	public MultiStaticText(String name, String labelIn) {
		this();
		setName(name);
		label = labelIn;
	}//ctor

	/**
	*
	* Construct an MultiStaticText<br>
	*
	*
	**/
	public MultiStaticText() {
		super();
	}//ctor

	public Dimension getPreferredSize() {
		if (!formatValid) {
			formatLabel();
		}
		return (new Dimension(labelDim));
	}//getPreferredSize

	public Dimension getMinimumSize() {
		return (getPreferredSize());
	}//getMinimumSize

	public String getLabel() {
		return label;

	}// getLabel

	public void setLabel(String labelIn) {
		setText(labelIn);
	}//setLabel

	/**
	*
	* Get the text<br>
	*
	* @return The text associated with the component<br>
	*
	**/
	public String getText() {
		return label;
	}//getText

	/**
	*
	* Set the label text<br>
	*
	* @param labelIn Text to associate with the component<br>
	*
	**/
	public void setText(String labelIn) {
		label = labelIn;
		formatValid = false;
		repaint();
	}// setText

	/**
	*
	*Set the alignment<br>
	*
	*@param alignmentIn 0 for left, any other value for right<br>
	*
	**/
	public void setAlignment(int alignmentIn) {
		alignment = alignmentIn;
	}//setAlignment

	/**
	*
	*Get the alignment<br>
	*
	*@returns alignment 0 for left, any other value for right<br>
	*
	**/
	public int getAlignment() {
		return alignment;
	}//getAlignment

	public void paint(Graphics g) {
		super.paint(g);
		if (!formatValid) {
			formatLabel();
		}

		FontMetrics fm = null;
		Font fnt = null;

		int index;
		Dimension size = null;

		if ((fnt = getFont()) == null) {
			Font labelFont = new Font("Variablespaced", Font.PLAIN, 12);
			setFont(labelFont);
			fm = getFontMetrics(labelFont);
		} else {
			fm = getFontMetrics(fnt);
		}

		Insets insets = getInsets();
		int lineHeight = fm.getMaxAscent() + fm.getMaxDescent();
		int ySpot = fm.getMaxAscent();
		g.setColor(getForeground());
		if (alignment == 0) {
			int xSpot = insets.left;
			for (index = 0; index < lines.size(); index++) {
				g.drawString((String)lines.elementAt(index), xSpot, ySpot);
				ySpot += lineHeight;
			}
			return;
		}
		size = getSize();

		String temp = null;
		int offset = size.width;

		for (index = 0; index < lines.size(); index++) {
			temp = (String)lines.elementAt(index);
			g.drawString(temp, offset - fm.stringWidth(temp), ySpot);
			ySpot += lineHeight;
		}

	}

	/**
	*
	* Set the height in lines<br>
	*
	* @param heightIn The height in lines<br>
	*
	**/
	public void setLayoutHeight(int heightIn) {
		height = heightIn;
		formatValid = false;
	}//setHeight

	/**
	*
	* Get the height in lines<br>
	*
	* @returns The height in lines<br>
	*
	**/
	public int getLayoutHeight() {
		return height;
	}//getHeight

	/**
	*
	* Set the width<br>
	*
	* @param widthIn The width in characters<br>
	*
	**/
	public void setLayoutWidth(int widthIn) {
		width = widthIn;
		formatValid = false;
	}//setWidth

	/**
	*
	* Get the width in characters<br>
	*
	* @returns The width in characters<br>
	*
	**/
	public int getLayoutWidth() {
		return width;
	}//getWidth

	/**
	*
	* Set the max. width<br>
	*
	* @param maxWidthIn The max. width in characters<br>
	*
	**/
	public void setMaxWidth(int maxWidthIn) {
		maxWidth = maxWidthIn;
		formatValid = false;
	}//setMaxWidth

	/**
	*
	* Get the max width in characters<br>
	*
	* @returns The max width in characters<br>
	*
	**/
	public int getMaxWidth() {
		return maxWidth;
	}//getMaxWidth

	public String getFormattedLabel() {
		int index;
		StringBuffer formatted = new StringBuffer(label.length() + 20);

		for (index = 0; index < lines.size(); index++) {
			if (index != 0) {
				formatted.append("\n");
			}//Need a seperator
			formatted.append((String)lines.elementAt(index));
		} //Build the formatted label
		return formatted.toString();
	}//getFormattedLabel

	private void formatLabel() {
		FontMetrics fm = null;
		Font fnt = null;

		int effMaxWidth = getMaxWidth();
		int effWidth = getLayoutWidth();

		String temp = null;

		if (effWidth != -1) { //Explicit width has been specified
			if (effMaxWidth == -1) { //No max specified
				effMaxWidth = effWidth; //No max, so set it to required
			} else { //We have both size & maxsize
				effMaxWidth = Math.min(effMaxWidth, effWidth);
			}
		}//HaveWidth

		if ((fnt = this.getFont()) == null) {
			Font labelFont = new Font("Variablespaced", Font.PLAIN, 12);
			this.setFont(labelFont);
			fm = this.getFontMetrics(labelFont);
		} else {
			fm = this.getFontMetrics(fnt);
		}

		int charWidth = fm.charWidth('S');
		labelDim.width = fm.stringWidth(label);
		int maxLabelWidth = (int)(effMaxWidth != -1 ?
		(effMaxWidth * charWidth) : labelDim.width);
		// Add the lines
		lines.removeAllElements();
		int newlineIndex = label.indexOf(NEWLINE);

		if (labelDim.width <= maxLabelWidth && newlineIndex < 0) {
			lines.addElement(label);
		} else {
			int pos = 0;
			int end = label.length();

			if (newlineIndex < 0) {
				newlineIndex = end;
			}
			labelDim.width = 0;
			int nextBreak;
			int oldPos;
			BreakIterator breaker = BreakIterator.getLineInstance(getLocale());

			while (newlineIndex >= 0 && newlineIndex >= pos) {
				temp = label.substring(pos, newlineIndex);
				String line = temp;
				int endOfCurrentLine = temp.length();
				breaker.setText(temp);
				breaker.last();
				oldPos = breaker.first();
				for (nextBreak = breaker.next(); nextBreak != BreakIterator.DONE;
				nextBreak = breaker.next()) {
					line = temp.substring(oldPos, nextBreak);
					if ((fm.stringWidth(line)) > maxLabelWidth) {
						int breakAfter = nextBreak;
						nextBreak = breaker.previous();
						if (nextBreak <= oldPos) {
							nextBreak = breakAfter;
						}
						lines.addElement(line = temp.substring(oldPos, nextBreak));
						// move on past the spaces...
						while (
						nextBreak != BreakIterator.DONE
						&& nextBreak >= 0
						&& nextBreak < endOfCurrentLine
						&& temp.charAt(nextBreak) == ' ') {
							nextBreak = breaker.next();
						}
						// store the position for the next iteration.
						oldPos = nextBreak;
						labelDim.width = Math.max(labelDim.width, fm
						.stringWidth(line));
						//If we've gone past the end of the string line
						//line must be set to null to prevent it being added
						//to lines below
						line = null;
					}
				}//while there's more sequence to process

				// We've got down to the less-than-width remainder piece
				if (line != null) {
					lines.addElement(line);
					labelDim.width = Math.max(labelDim.width, fm.stringWidth(line));
				}

				pos = newlineIndex + 1;

				newlineIndex = label.indexOf(NEWLINE, pos);

				if (newlineIndex < 0) {
					newlineIndex = end;
				}
				if (pos >= end) {
					newlineIndex = -1;
				}

			}// any left

		}// multpile lines required

		if (effWidth != -1) {
			labelDim.width = Math.max(labelDim.width, (effWidth * charWidth));
		}

		labelDim.height = (fm.getMaxAscent() + fm.getMaxDescent()) * Math.max(
		lines.size(),
		getLayoutHeight());

		formatValid = true;

	}//formatLabel

	public void setReset(boolean resetFlagIn) {
		reset = resetFlagIn;
	}//setReset

	public boolean getReset() {
		return reset;
	}//getReset

	public void reset() {
		SelectorListener[] localListeners = null;

		if (getReset()) { //We do have reset property set to true
			synchronized (listeners) {
				localListeners = new SelectorListener[listeners.size()];
				listeners.copyInto(localListeners);
			} //snych

			SelectorEvent doneEvent = new SelectorEvent(this);
			for (int i = 0; i < localListeners.length; i++) {
				SelectorListener target = localListeners[i];
				target.selectorReset(doneEvent);
			}//Issue them all

		}//Live
	}//reset

	public void setModified(boolean modifiedIn) {

	}//setModified

	public boolean isModified() {
		return false;
	}//isModified

	public void setHelp(String helpIn) {
		help = helpIn;
	}//setHelp

	public String getHelp() {
		return help;
	}//getHelp

	public void setOptional(boolean optionalIn) {
	}//setOptional

	public boolean isOptional() {
		return false;
	}//isOptional

	public boolean getOptional() {
		return false;
	}//getOptional

	public void setValid(boolean validIn) {
		valid = validIn;
	}//setValid

	public boolean isValidated() {
		return valid;
	}//isValidated

	public Component doFieldValidation() {
		return null;
	}//doFieldValidation

	public Component slowValidate(Component previousComp) {
		return null;
	}//slowValidate

	public Point getBaseline() {
		return null;
	}//getBaseline

	// Selection event handling
	public void addSelectorListener(SelectorListener listener) {
		listeners.addElement(listener);
	}//addSelectorListener

	public void removeSelectorListener(SelectorListener listener) {
		listeners.removeElement(listener);
	}//removeSelectorListener

	public String[] resolveFieldVariable(String nameIn) {
		String[] answer = null;
		if (nameIn.equalsIgnoreCase(this.getName())) {
			// does it match?
			String currentLabel = getLabel();
			answer = new String[1];
			answer[0] = currentLabel != null ? currentLabel : "";
		}
		return answer;
	}//resolveFieldVariable

}//MultiStaticText
