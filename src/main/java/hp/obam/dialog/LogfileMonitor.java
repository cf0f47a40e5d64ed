package hp.obam.dialog;

import COM.zenvenix.ui.controls.NdLabel;
import COM.zenvenix.ui.grids.NdGridCellInfo;
import COM.zenvenix.ui.grids.NdGridCellPos;
import COM.zenvenix.ui.grids.NdGridColPos;
import COM.zenvenix.ui.grids.NdGridContentProvider;
import COM.zenvenix.ui.grids.NdGridDimension;
import COM.zenvenix.ui.grids.NdGridRowPos;

import java.awt.Adjustable;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* LogfileMonitor lets you display a logfile on a TaskDialog
**/
public class LogfileMonitor extends Panel implements Selector,
NdGridContentProvider {

	public static final String LABEL_SUFFIX = "__LBL";
	public static final String TOGGLE_SUFFIX = "__TG";
	public static final String LIST_SUFFIX = "__LST";

	public static final String DFT_TOGGLE_LABEL = "Automatic Scrolling";

	private static int DEFAULT_LIST_WIDTH = 72;
	private static int DEFAULT_LIST_HEIGHT = 8;

	private String help;
	private boolean autoScrollDefault;
	private boolean reset = true;
	private boolean valid = false;
	private boolean optional = false;
	private boolean modified = false;
	private boolean delayedBind = true;
	private boolean addNotifyCalled = false;
	private Vector selListeners = new Vector(1, 1);
	private boolean forceMonospaced = false;

	private GridBagLayout layoutManager;
	private Label labelComp;
	private Checkbox toggleComp;
	private BasicList listComp;
	private NdLabel cellComp = new NdLabel();
	private LogfileMonitorDataProvider dataProvider;
	private int longestLineLength;
	private int lineCount;

	public LogfileMonitor(String name) {
		this(name, true);
	}// ctor

	public LogfileMonitor(String name, boolean autoScrollDfltIn) {

		layoutManager = new GridBagLayout();
		setLayout(layoutManager);
		setName(name);
		GridBagConstraints constraints = new GridBagConstraints();

		labelComp = new Label();
		labelComp.setName(name + LABEL_SUFFIX);
		add(labelComp);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		layoutManager.setConstraints(labelComp, constraints);

		autoScrollDefault = autoScrollDfltIn;
		toggleComp = new Checkbox(DFT_TOGGLE_LABEL, autoScrollDfltIn);
		toggleComp.setName(name + TOGGLE_SUFFIX);
		add(toggleComp);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.EAST;
		layoutManager.setConstraints(toggleComp, constraints);
		toggleComp
		.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				setAutoScroll(e.getStateChange() == ItemEvent.SELECTED);
			}// itemStateChanged
		});// toggle item listener

		listComp = new BasicList(name + LIST_SUFFIX);
		listComp.setAlwaysShowVSB(true);
		listComp.setAlwaysShowHSB(true);
		listComp.setType(3);
		listComp.setAllowColResize(false);
		listComp.setAllowColSelect(false);
		listComp.setAllowRowResize(false);
		listComp.setLayoutHeight(DEFAULT_LIST_HEIGHT);
		listComp.setLayoutWidth(DEFAULT_LIST_WIDTH);
		listComp.setNumHeaderRows(0);
		listComp.setGridContentProvider(this);
		listComp.setBackground(SystemColor.window);
		listComp.setBlankColor(SystemColor.window);
		listComp.setForeground(SystemColor.windowText);
		listComp.getVerticalScrollbar().addAdjustmentListener(
			new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e) {
					updateToggle(e.getAdjustable());
				}// adjust
			});// adjustment listener
		add(listComp);
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1;
		constraints.weighty = 1;
		layoutManager.setConstraints(listComp, constraints);

	}// ctor

	public void setLogfileMonitorDataProvider(LogfileMonitorDataProvider
	dataProviderIn) {
		dataProvider = dataProviderIn;
	}// setLogfileMonitorDataProvider

	public void setLayoutHeight(int heightIn) {
		listComp.setLayoutHeight(heightIn);
	}// setHeight

	public int getLayoutHeight() {
		return listComp.getLayoutHeight();
	}// getHeight

	public void setLayoutWidth(int widthIn) {
		listComp.setLayoutWidth(widthIn);
	}// setWidth

	public int getLayoutWidth() {
		return listComp.getLayoutWidth();
	}// getWidth

	public void setLabel(String labelIn) {
		labelComp.setText(labelIn);
	}// setLabel

	public String getLabel() {
		return labelComp.getText();
	}// getLabel

	public void setAutoScroll(boolean valueIn) {
		if (toggleComp.getState() != valueIn) {
			toggleComp.setState(valueIn);
		}
		if (valueIn && lineCount > 0) {
			listComp.setScrollRow(lineCount - 1);
		}
	}// setAutoScroll

	public boolean getAutoScroll() {
		return toggleComp.getState();
	}// getAutoScroll

	public boolean getAutoScrollDefault() {
		return autoScrollDefault;
	}// getAutoScrollDefault

	public int getLineCount() {
		return lineCount;
	}// getLineCount

	public int getLengthOfLongestLine() {
		return longestLineLength;
	}// getLength

	public void setScrollLine(int lineIn) {
		if (lineCount <= 0) {
			return;
		}
		if (lineIn >= lineCount) {
			lineIn = lineCount - 1;
		}
		listComp.setScrollRow(lineIn);
		updateToggle(listComp.getVerticalScrollbar());
	}// setScrollLine

	public int getScrollLine() {
		return listComp.getScrollRow();
	}// getScrollLine

	// called when we are done changing line count, etc
	public void bind() {
		if (addNotifyCalled) {
			listComp.bind();
			if (getAutoScroll() && lineCount > 0) {
				synchronized (getTreeLock()) {
					listComp.setScrollRow(lineCount - 1);
				}// synch
				return;
			}//GoTo last line
		} else {
			delayedBind = true;
		}//For use while adding output lines
	}// bind

	public void setForceMonospaced(boolean forceIn) {
		forceMonospaced = forceIn;
	}// setForce

	public void addNotify() {
		super.addNotify();
		addNotifyCalled = true;
		if (forceMonospaced) {
			Font fnt = getFont();
			Font monoFont;
			if (fnt != null) {
				monoFont = new Font("Monospaced", fnt.getStyle(), fnt.getSize());
			} else {
				// if we don't have a font, make one...
				monoFont = new Font("Monospaced", Font.PLAIN, 12);
			}
			if (monoFont != null) {
				setFont(monoFont);
			}
		}
		ResourceBundle rc = ResourceBundle.getBundle(
		"hp.obam.dialog.TaskDialogResources", getLocale());
		toggleComp.setLabel(rc.getString("AutomaticScrolling"));
		if (delayedBind) {
			bind();
			delayedBind = false;
		}//initial bind
	}// addNotify

	protected void callGetNumLines() {
		lineCount = 0;
		if (dataProvider != null) {
			lineCount = dataProvider.getNumLines();
		}//Exists
	}//callGetNumLines

	protected void callGetLengthOfLongestLine() {
		longestLineLength = 0;
		if (dataProvider != null) {
			longestLineLength = dataProvider.getLengthOfLongestLine();
		}//Exists
	}//callGetLengthOfLongestLine

	private void updateToggle(Adjustable base) {
		int value = base.getValue();
		int min = base.getMinimum();
		int max = base.getMaximum();
		int page = base.getVisibleAmount();
		if ((max - min) > page) {
			boolean state = getAutoScroll();
			if (value >= (max - page)) {
				//at bottom
				if (!state && getAutoScrollDefault()) {
					toggleComp.setState(true);
				}// set true
			} else {
				//not at bottom
				if (state) {
					toggleComp.setState(false);
				}// set false
			}// at bottom or not
		}// active
	}// updateToggle

	//Grid callbacks
	public Component getCellComponent(NdGridCellPos posIn, NdGridCellInfo
	cellInfoIn) {
		int lineIndex = posIn.getRowIndex();
		String text;
		if (dataProvider != null) {
			text = dataProvider.getLine(lineIndex);
		} else {
			text = "";
		}//HaveProvider
		cellComp.setText(text);
		return cellComp;
	}//getCellComponent

	public NdGridDimension getGridDimension() {
		callGetNumLines();
		return new NdGridDimension(0, lineCount, 1);
	}//getGridDimension

	public int getRowHeight(NdGridRowPos rowIn) {
		return listComp.getRowHeight(rowIn);
	}//getRowHeight

	public int getColWidth(NdGridColPos colIn) {
		Font fnt = getFont();
		int width;
		if (fnt != null) {
			FontMetrics metrics = getFontMetrics(fnt);
			width = metrics.charWidth('S');
		} else {
			width = 7; //A reasonable guess
		}
		callGetLengthOfLongestLine();
		return width * longestLineLength;
	}//getColWidth

	//Selectable implementation

	/**
	*
	* Set the reset property of this field variable<br>
	*
	* @param resetFlagIn The reset property of this field
	*
	**/
	public void setReset(boolean resetFlagIn) {
		reset = resetFlagIn;
	}//setReset

	/**
	*
	* Get the reset property of this field variable<br>
	*
	* @return TRUE if the field should be reset, FALSE otherwise
	*
	**/
	public boolean getReset() {
		return reset;
	}//getReset

	/**
	*
	* Take whatever action required to reset this field variable<br>
	* Default implementation is to trigger a SelectorReset event, but can be
	* replaced by the property editor objects to reset more complex components <br>
	*
	**/
	public void reset() {
		SelectorListener[] localListeners = null;

		if (getReset()) { //We do have reset property set to true
			synchronized (selListeners) {
				localListeners = new SelectorListener[selListeners.size()];
				selListeners.copyInto(localListeners);
			}//snych

			SelectorEvent doneEvent = new SelectorEvent(this);

			for (int i = 0; i < localListeners.length; i++) {
				SelectorListener target = localListeners[i];
				target.selectorReset(doneEvent);
			}//Issue them all
		}//Live
	}//reset

	/**
	*
	* Sets the optional property for this variable element<br>
	*
	* @param optionalIn Whether or not this variable is optional<br>
	*
	**/
	public void setOptional(boolean optionalIn) {
		optional = optionalIn;
	}//setOptional

	/**
	*
	* Tests if this field is an optional field<br>
	*
	* @return TRUE - the field is optional, FALSE if not<br>
	*
	**/
	public boolean isOptional() {
		return optional;
	}//isOptional

	/**
	* Set Modified property - notifies the listeners when set to true
	*
	**/
	public void setModified(boolean modifiedIn) {
		modified = modifiedIn;
		if (modified) {
			SelectorListener[] localListeners = null;
			synchronized (selListeners) {
				localListeners = new SelectorListener[selListeners.size()];
				selListeners.copyInto(localListeners);
			}//snych
			SelectorEvent modifiedEvent = null;
			modifiedEvent = new SelectorEvent(this);

			for (int i = 0; i < localListeners.length; i++) {
				SelectorListener target = localListeners[i];
				target.selectorModified(modifiedEvent);
			}//Issue them all
		}//is modified
	}//setModified

	/**
	*
	* Tests if this field has been modified<br>
	*
	* @return TRUE - the field has been modified, FALSE otherwise<br>
	*
	**/
	public boolean isModified() {
		return modified;
	}//isModified

	public void setValid(boolean validIn) {
		valid = validIn;
	}//setValid

	public boolean isValidated() {
		return (valid && !modified);
	}//isValidated

	public Component doFieldValidation() {
		return null;
	}//doFieldValidation

	public Component slowValidate(Component previousComp) {
		return null;
	}//slowValidate

	public void setHelp(String helpIn) {
		help = helpIn;
	}//setHelp

	public String getHelp() {
		return help;
	}//getHelp

	//Others for interface completeness
	public Point getBaseline() {
		return null;
	}//getBaseline

	// Selection event handling
	public void addSelectorListener(SelectorListener listenerIn) {
		selListeners.addElement(listenerIn);
	}//addSelectorListener

	public void removeSelectorListener(SelectorListener listenerIn) {
		selListeners.removeElement(listenerIn);
	}//removeSelectorListener

}// LogfileMonitor
