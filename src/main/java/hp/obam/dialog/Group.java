package hp.obam.dialog;

import hp.obam.FieldVariable;
import hp.obam.FieldVariableResolver;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
    A panel for grouping widgets together.

    <p>When <code>Selector.reset()</code> is called on a <code>Group</code>, its
    <code>SelectorListener</code>s are notified if <code>getReset()</code> is true, and all
    contained <code>Selector</code> components are reset.
 */

public class Group extends Panel implements Selector, WizardPage, Step, KeyListener, FieldVariableResolver
{
	public static final int 		SPLAT = -1;
	public static final String		LABEL_SUFFIX = "__LBL";
	private static final int		COLUMN_LOCATION = 1;

	private ResourceBundle				resources;
	private String						help;
	private int 						width = SPLAT;
	private int 						height = SPLAT;
	private int 						CHAR_HEIGHT = 7;
	private boolean						reset = true;
	private boolean						valid = false;
	private boolean						optional = false;
	private boolean						modified = false;
	private boolean						border = false;
	private boolean						noTopMargin = false;
	private boolean						labelVisible = true;
	private String						label;
	private boolean						labelOnLeft = false;
	private boolean						lastPage = false;
	private boolean						forceMonospaced = false;
	private Vector						groupListeners = new Vector(1, 1);
	private Vector						selListeners = new Vector(1, 1);
	private Insets						insets;

	public Group() {
		this("");
	}
	public Group(String name, String label) {
		this(name);
		this.label = label;
	}
	public Group(String name) {
		super();
		setName(name);
		setLayout(new TaskDialogLayout());
	}
/**
    Return the preferred size, widened for the label and the requested width and height in characters.
*/
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		Dimension charSize = getGridSize();
		Insets ins = getInsets();
/*
		This code is totally inaccurate in relative terms, but it at
		least prevents text labels from running off the ends of the
		panels. 
*/
		if (label != null && labelVisible)
			size.width = Math.max(size.width, ins.left + ins.right + label.length() * charSize.width);

		if (width != SPLAT)
			size.width = Math.max(((width*charSize.width)+ins.left + ins.right), size.width);

		if (height != SPLAT)
			size.height = Math.max(((height*charSize.height)+ins.top + ins.bottom), size.height);
		return(size);
	}
/**
    Return the preferred size as the minimum size as well.
*/

	public Dimension getMinimumSize() {
		return(getPreferredSize());
	}
/**
    Set the height that the <code>Group</code> requires. If this is -1 (<code>SPLAT</code>) then
    this indicates that the height should be the same as the preferred size.
*/
	public void setLayoutHeight(int height) {
		this.height = height;
	}
	public int getLayoutHeight() {
		return(height);
	}
/**
    Set the width that the <code>Group</code> requires. If this is -1 (<code>SPLAT</code>) then
    this indicates that the width should be the same as the preferred size.
*/
	public void setLayoutWidth(int width) {
		this.width = width;
	}
	public int getLayoutWidth() {
		return(width);
	}
	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
		insets = null;
	}
	public boolean getLabelVisible() {
		return(labelVisible);
	}
	public void setLabel(String name) {
		label = name;
		insets = null;
		repaint();
	}

	public String getLabel() {
		return(label);
	}
	public void setBorder(boolean b) {
		border = b;
		insets = null;
	}
	public boolean getBorder() {
		return(border);
	}
	public void setNoTopMargin(boolean b) {
		noTopMargin = b;
		insets = null;
	}
/**
    Return the insets for this panel.
    <ul>
    <li>The top of the panel is offset by one character in height to accommodate the text string.
    <li>If a border is selected, the contents are offset by an additional character from the edges.
    <li>An additional top margin may be removed.
    </ul>

*/
	public Insets getInsets()
	{
		if (insets == null) {
			int top = 0;
			Dimension charSize = getGridSize();

			if (label != null && labelVisible)
				top = charSize.height;

			if (border) {
				int  left = charSize.width, right = charSize.width, bottom = charSize.height;

				if (noTopMargin) {
					if (label == null || !labelVisible)
						left = charSize.width/2;
					else top += charSize.height;
					right = charSize.width-2;
					bottom = charSize.height-4;
				} else
					top += charSize.height;
				insets = new Insets(top, left, bottom, right);
			} else {
				int left = 0;

				if (noTopMargin && label != null && labelVisible)
					left = charSize.width;
				Insets dins = super.getInsets();
				insets = new Insets(dins.top + top,
									dins.left + left,
									dins.bottom,
									dins.right);
			}
		}
		return(insets);
	}
/**
 * Return the dimensions of a grid element (character cell size).
 */
	protected Dimension getGridSize() {
		Dimension ins = new Dimension(7, 15);
		Font fnt = getFont();
		if (fnt != null) {
			FontMetrics fontMetrics = getFontMetrics(fnt);
			ins.height = fontMetrics.getMaxAscent() + fontMetrics.getMaxDescent(); 
			ins.width = fontMetrics.charWidth('S');
		}
		return(ins);
	}
	public void addNotify() {
		super.addNotify();
		if (forceMonospaced) {
			Font f = getFont();
			Font azFont;

			if (f != null) {
				azFont = new Font("Monospaced", f.getStyle(), f.getSize());
			} else {
				azFont = new Font("Monospaced", Font.PLAIN, 12);
			}
			if (azFont != null)
				setFont(azFont);
		}
	}
/**
    Force this panel's font to Monospaced when it is added.
*/
	public void setForceMonospaced(boolean forceIt) {
		forceMonospaced = forceIt;
	}

	public void paint(Graphics g) {
		super.paint(g);

		Dimension charSize = getGridSize();

		int x = 0, y = 0;

		if (border) {
			Dimension panelSize = getSize();

			int frameX = charSize.width/2;
			int frameY = charSize.height/2;
			int w = panelSize.width - charSize.width;
			int h = panelSize.height - charSize.height;
			y += charSize.height;
			x += charSize.width;

			g.setColor(getBackground());
			g.draw3DRect(frameX-1, frameY-1, w+1, h+1, false);
			g.draw3DRect(frameX, frameY, w-1, h-1, true);
		}
		if (label != null && labelVisible) {
			FontMetrics fontMetrics = g.getFontMetrics();
			g.setColor(getForeground());
			g.drawString(label, x, y+fontMetrics.getMaxAscent());
			y += charSize.height;
		}
	}
	public int onEntry() {
		int newState = 0;

		GroupEvent ev = new GroupEvent(this);
		GroupListener[] list;
	
		synchronized (groupListeners) {
			list = new GroupListener[groupListeners.size()];
			groupListeners.copyInto(list);
		}

		for (int i=0; i<list.length; i++) {
			list[i].groupEntry(ev);
			if (ev.getResult() != 0)
				newState =  ev.getResult();
		}
		return(newState);
	}
	public int onBack() {
		int newState = 0;

		GroupEvent ev = new GroupEvent(this);
		GroupListener[] list;
	
		synchronized (groupListeners) {
			list = new GroupListener[groupListeners.size()];
			groupListeners.copyInto(list);
		}

		for (int i=0; i<list.length; i++) {
			list[i].groupBack(ev);
			if (ev.getResult() != 0)
				newState = ev.getResult();
		}
		return(newState);
	}
	public int onNext() {
		int newState = 0;

		GroupEvent ev = new GroupEvent(this);
		GroupListener[] list;
	
		synchronized (groupListeners) {
			list = new GroupListener[groupListeners.size()];
			groupListeners.copyInto(list);
		}

		for (int i=0; i<list.length; i++) {
			list[i].groupNext(ev);
			if (ev.getResult() != 0)
				newState = ev.getResult();
		}
		return(newState);
	}
/**
    Listeners are notified by the <code>onEntry</code>, <code>onBack</code> and
    <code>onNext</code> routines.
*/
	public void addGroupListener(GroupListener gl) {
		groupListeners.addElement(gl);
	}
/**
    Remove the <code>GroupListener</code> from the notification list.
 */
	public void removeGroupListener(GroupListener gl) {
		groupListeners.removeElement(gl);
	}
/**
    Set whether this page is the 'last' page or not. By default, any page is not considered
    to be the 'last' page.
*/
	public void setLastPage(boolean newVal) {
		lastPage = newVal;
	}
/**
    Return this Group's stated intent to be a 'last page' or not.
*/
	public boolean isLastPage() {
		return(lastPage);
	}
/**
    Determine whether a reset of this <code>Group</code> notifies its
    <code>SelectorListener</code>s. Contained <code>Selector</code> components
    are reset in either case.
*/
	public void setReset(boolean newVal) {
		reset = newVal;
	}
	public boolean getReset() {
		return(reset);
	}
/**
 *  Notify the listeners of a reset if we are allowed, then reset all
 *  Selector objects _within_ us.
 */
	public void reset() {
		if (getReset()) {
			SelectorListener[] list = getSelectorListeners();
			SelectorEvent ev = new SelectorEvent(this);

			for (int i=0; i<list.length; i++) {
				list[i].selectorReset(ev);
			}
		}


		Component[] components = getComponents();

		for (int i=0; i<components.length; i++) {
			if (components[i] instanceof Selector) {
				Selector s = (Selector)(components[i]);

				s.reset();
			}
		}
	}
/**
    Mark as optional.
*/
    public void setOptional(boolean newVal) {
		optional = newVal;
    }
    public boolean isOptional() {
		return(optional);
    }
/**
 * Indicate that a user action has caused this selector to become modified.
 */
	public void setModified(boolean newVal) {
		modified = newVal;

		if (newVal) {
			final SelectorListener[] list = getSelectorListeners();
			final SelectorEvent ev = new SelectorEvent(this);

			for (int i=0; i<list.length; i++) {
				list[i].selectorModified(ev);
			}
		}
	}
	public boolean isModified() {
		return(modified);
	}
/**
 * Set whether this Group is valid.
 */

 	public void setValid(boolean newVal) {
		valid = newVal;
    }
    /**
     * Return true if this Group has been marked valid and is not modified.
     */
    public boolean isValidated() {
		if (!valid || modified)
			return(false);

		return(true);
    }
    /**
     * Validate the enabled, visible subcomponents that are not yet validated.
     *
     * @return null if all subcomponents are valid, the component that cannot be validated if one
     * of the subcomponents isn't.
     */
    public Component doFieldValidation() {
		Component comp = null;
		Component[] components = getComponents();

		for (int i=0; i<components.length; i++) {
			if (components[i] instanceof Selector) {
				Selector s = (Selector)(components[i]);

				if (!s.isValidated() && components[i].isEnabled() && components[i].isVisible()) {
					comp = s.doFieldValidation();
				}
				if (comp != null)
					return(comp);
			}
		}
		return(comp);
    }
    public Component slowValidate(Component requester) {
    	Component s = null;
		Component[] components = getComponents();

		for (int i=0; i<components.length; i++) {
			if (components[i] instanceof Selector) {
				s = ((Selector)(components[i])).slowValidate(requester);
			}
			if (s != null) 
				break;
		}

		return(s);
    }

/**
    Specify the primary help context element for this component. A single component in a set of
    components in a radio button set would be used. This is helpful for 'Help' buttons that want to know
    which help text area to expose.
*/
	public void setHelp(String newHelp) {
		help = newHelp;
	}
	public String getHelp() {
		return(help);
	}
/**
    Return null; no baseline is provided.
*/
	public java.awt.Point getBaseline() {
		return(null);
	}
	public void addSelectorListener(SelectorListener sl) {
		selListeners.addElement(sl);
	}
	public void removeSelectorListener(SelectorListener sl) {
		selListeners.removeElement(sl);
	}
	protected SelectorListener[] getSelectorListeners() {
		SelectorListener[] list;
	
		synchronized (selListeners) {
			list = new SelectorListener[selListeners.size()];
			selListeners.copyInto(list);
		}
		return(list);
	}
	/**
	 * Return the state of the enabled field, unless there is a
	 * child <code>Step</code> found to interview.
	 * @see hp.obam.dialog.Step#isStepEnabled
	 */
	public boolean isStepEnabled() {
		Step step = findChildStep();
		if (step != null)
			return(step.isStepEnabled());
		else return(isEnabled());
	}
	/**
	 * Return the state of the optional field, unless there is a
	 * child <code>Step</code> found to interview.
	 * @see hp.obam.dialog.Step#isStepOptional
	 */
	public boolean isStepOptional() {
		Step step = findChildStep();
		if (step != null)
			return(step.isStepOptional());
		else return(isOptional());
	}
	/**
	 * Return the state of the valid field, unless there is a
	 * child <code>Step</code> found to interview.
	 * @see hp.obam.dialog.Step#isStepComplete
	 */
	public boolean isStepComplete() {
		Step step = findChildStep();
		if (step != null)
			return(step.isStepComplete());
		else return(isValidated());
	}
	public Frame getParentFrame() {
		Component root = getParent();

		while (root != null && !(root instanceof Frame))
			root = root.getParent();

		if (root == null)
			root = new Frame();
		return((Frame)root);
	}
	public void keyPressed(KeyEvent event) {
		int key = event.getKeyCode();

		if (event.isActionKey() && key == KeyEvent.VK_F1) {
			helpAction();
		}
	}
	public void keyReleased(KeyEvent event) {
	}
	public void keyTyped(KeyEvent event) {
	}
/**
 * Resolve the named field variable within this subtree.
 * @see hp.obam.FieldVariableResolver#resolveFieldVariable
 */
	public String[] resolveFieldVariable(String fieldName) {
		return(FieldVariable.resolveFieldVariable(this, fieldName));
	}

	protected void helpAction() {
		doHelp(getHelp());
	}
	protected void doSelectorAction() {
		SelectorListener[] list = getSelectorListeners();
		SelectorEvent ev = new SelectorEvent(this);

		for (int i=0; i<list.length; i++) {
			list[i].selectorActionPerformed(ev);
		}
	}
	protected void doHelp(String help) {
		SelectorListener[] list = getSelectorListeners();
		HelpEvent ev = new HelpEvent(this);

		ev.help = help;
		for (int i=0; i<list.length; i++) {
			list[i].showHelp(ev);
		}
	}
	protected ResourceBundle getResources() {
		if (resources != null)
			return(resources);

		Locale locale = getLocale();

		if (locale == null)
			locale = Locale.getDefault();

		resources = ResourceBundle.getBundle("hp.obam.dialog.TaskDialogResources", locale);
		return(resources);
	}
	/**
	 * Return the first <code>Step</code> found in the child components.
	 * If found, then the search is terminated immediately. Search is
	 * in order from <code>getComponents</code>.
	 * @return The <code>Step</code> component or null if non found. 
	 */
	private Step findChildStep() {
		Component[] children = getComponents();

		for (int i=0; i<children.length; i++) {
			if (children[i] instanceof Step) {
				return((Step)(children[i]));
			}
		}
		return(null);
	}
}
