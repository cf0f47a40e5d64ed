package hp.obam.browser;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

/**
 * This class implements the Column tab for the Attribute Dialog.  Primarily,
 * users employ this tab to specify the column layout and justification of the
 * current <code>DisplayList</code>.
 *
 * @see			hp.obam.browser.Attribute
 * @see			hp.obam.browser.DisplayList
 * @see			hp.obam.browser.AttributeDialogGrid
 */
public class ColumnDialogGrid extends AttributeDialogGrid implements
    ItemListener, TextListener, DisplayListListener
{

    /**
     * List of <code>Choice</code> boxes for mapping attributes to columns.
     *
     * @see 	hp.obam.browser.DisplayList
     * @see 	hp.obam.browser.Attribute
     */
    private Choice[] columnChoices;

    /**
     * List of <code>Choice</code> boxes for specifying column justification.
     */
    private Choice[] justifyChoices;

    /**
     * List of <code>TextField</code> boxes specifying the width of each
     * column.
     */
    private TextField[] widthFields;

    /**
     * Current column <code>Choice</code> box.
     */
    private Choice columnChoice;

    /**
     * Current justification <code>Choice</code> box.
     */
    private Choice justifyChoice;

    /**
     * Current <code>TextField</code> from which to take column width info.
     */
    private TextField widthField;

    /**
     * Display label for left alignment.
     */
    private String leftLabel;

    /**
     * Display label for right alignment.
     */
    private String rightLabel;

    /**
     * Display label for ignoring column position.
     */
    private String ignoreLabel;

	/**
	 * Construct a new <code>ColumnDialogGrid</code>.
	 *
	 * @param displayList 	display list for which column layout is sought
	 * @param attrDialog 	parent frame
	 * @param z				constraint variables (for GridBagLayout)
	 * @param res			active ResourceBundle
	 */
	public ColumnDialogGrid (DisplayList displayList, Frame attrDialog,
		GridBagConstraints z, ResourceBundle res)
	{
    	/*
    	 * Initialize the AttributeDialogGrid, load the localized labels and
    	 * lay out the grid.
    	 */
    	super(displayList, attrDialog, z);
		// The labels must be loaded before paintNew, which fills and selects the choices by them.
		leftLabel = res.getString("LeftJustificationLabel");
		rightLabel = res.getString("RightJustificationLabel");
		ignoreLabel = res.getString("IgnoreColumnLabel");
    	paintNew();	
	}

    
	/**
	 * Called by the associated DisplayList object whenever it changes.
	 *
	 * @param 	e	identity and event flags
	 */
    public void displayListChanged (DisplayListEvent e) {

		/*
		 * Event type 5 means only a single attribute changed, so only its
		 * width is updated.  Event type 4, or any event on a subarea list,
		 * is passed on to the superclass.
		 */
    	DisplayList dl = (DisplayList) e.getSource();
		// Events other than types 4 and 5 on a list that is not a SubareaList are ignored here.
		if (e.getType() == 5) {
			updateWidths(e.getAttributes(), e.getColumnNumber());
			return;
		}
		else if (e.getType() == 4) {
			super.displayListChanged(e);
		}
		else if (dl.getObjectList() instanceof SubareaList) {
	    	super.displayListChanged(e);	
		}
		return;
    }
    
                   
	/**
     * Fill the given choice box with the available column numbers (and the
     * ignore label, if the attribute is ignorable) and select the current
     * column of the attribute, or the ignore label if it has none.
     *
     * @param c		choice box to be initialized
     * @param j		index of the attribute
     */
    private void setColumnChoices (Choice c, int j) {

		/*	
		 * Determine how many columns are necessary based on the number of
		 * visible attributes.  If the attribute is being ignored, add a
		 * phantom column to the count.
		 */
		int ncol = 0;
		String term;
		for (int i=0; i<attrList.length; i++)
			if (attrList[i].isVisible()) ncol++; 

		// Column 0 means ignored. The extra slot lets this attribute take a new column past the
		// last one, e.g. with 3 visible attributes an ignored one is offered 1 to 4.
		if (attrList[j].getColumn() == 0)
			ncol++;

		/*
		 * Offer the ignore label for ignorable attributes.
		 */ 
		if (attrList[j].isIgnorable() &&
			!AttributeDialogGrid.choiceContains(c, ignoreLabel))
				c.addItem(ignoreLabel);

		for (int i=1; i<=ncol; i++) {
	    	term = String.valueOf(i);
	    	if(!AttributeDialogGrid.choiceContains(c, term))
	    		c.addItem(term);
		}

		/*
		 * The user may have removed columns since the last paint.
		 * Therefore, we remove the extraneous columns from the top, as well.
		 */
		if (c.getItemCount() > ncol) 
			for (int i = c.getItemCount(); i > ncol; i--) {
				// The item count includes the ignore label, so counting down from it covers every
				// numeric item that could exceed ncol.
				if (AttributeDialogGrid.choiceContains(c, String.valueOf(i)))
					c.remove(String.valueOf(i));
		}

		/*
		 * If the current column is nonzero (i.e., not ignored), select its
		 * column number; otherwise, select the ignore label.
		 */
		c.setEnabled(true);
		int column = attrList[j].getColumn();
		term = (column > 0) ? String.valueOf(column) : ((attrList[j].
			isIgnorable()) ? ignoreLabel : "");
		c.select(term);
		return;
    }

    
	/**
	 * Update a single, requested attribute's column width parameter and
	 * refresh the width fields.
	 *
	 * @param A				updated attribute list
	 * @param attrIndex		index of the changed attribute (no error check)
	 * @see					hp.obam.browser.Attribute
	 */
	private void updateWidths (Attribute[] A, int attrIndex) {
		// The width is copied into main_AttrList, then only the width fields are refreshed, from
		// attrList.
		int width = A[attrIndex].getWidth();
		main_AttrList[attrIndex].setWidth(width);
		bind(3);
		return;
	}


    /**
	 * Prepare this panel for rendering, laying out the grid of attribute
	 * controls.
	 */
    public void paintNew () {

    	// Repaints reuse the panel and layout and discard the old rows. Only the first call
    	// creates them.
    	if (grid != null) grid.removeAll();
    	else {
			grid = new Panel();
			add(grid);
			lyt = new GridBagLayout();
			grid.setLayout(lyt);
		}
		
		// A SubareaList gets an empty grid, and the control arrays are left untouched.
		if (displayList.getObjectList() instanceof SubareaList) {
			grid.getParent().validate();	
	   		return;
		}

		// The arrays are indexed by attribute, the same index as each row's gridy.
		columnChoices = new Choice[attrList.length];
		justifyChoices = new Choice[attrList.length];
		widthFields = new TextField[attrList.length];	
		
		/* Display them and set their values */
		for (int j=0; j<attrList.length; j++) {

			/*
			 * Initialize the column layout with visual representations
			 * (left to right) of the current attribute name, column number,
			 * left/right justification, and column width
			 */
			c1.gridy = j;

			/*
			 * Sets names, not settings.
			 */
	    	attrName = new Label();
		    attrName.setEnabled(true);		
	    	attrName.setText(attrList[j].getParsedOneLineLabel());
	    	c1.gridx = 0;
	    	lyt.setConstraints(attrName, c1);
	    	grid.add(attrName);
			
			/*
			 * Change the column numbers via a choice box. 
			 */
	    	columnChoice = new Choice();
	    	setColumnChoices(columnChoice, j);
			columnChoice.addItemListener(this);
	    	c1.gridx = 1;
	    	lyt.setConstraints(columnChoice, c1);
	    	grid.add(columnChoice);
	    	
			/*
			 * Set justification of this column via a choice box. 
			 */
			justifyChoice = new Choice();
			justifyChoice.add(leftLabel);
			justifyChoice.add(rightLabel);
			justifyChoice.addItemListener(this);
			if (attrList[j].getJustify() == 0)
				justifyChoice.select(leftLabel);
			else
				justifyChoice.select(rightLabel);
			justifyChoice.setEnabled(true);
			c1.gridx = 2;
	    	lyt.setConstraints(justifyChoice, c1);
	    	grid.add(justifyChoice);
			
			/*
			 * Listen and set its width value
			 */
			widthField = new TextField(3);
			widthField.setBackground(SystemColor.text);
			widthField.setForeground(SystemColor.textText);	
			widthField.setEnabled(true);
			int width = attrList[j].getWidth();
			// Widths of zero or less show as "*", which getAttributes reads back as 0.
			if (width <= 0) widthField.setText("*");
			else widthField.setText(String.valueOf(width));
			widthField.addTextListener(this);
			c1.gridx = 3;
	    	lyt.setConstraints(widthField, c1);
	    	grid.add(widthField);

			/*
			 * Save references to these for getAttributes() and bind().
			 */	
			columnChoices[j] = columnChoice;
			justifyChoices[j] = justifyChoice;
			widthFields[j] = widthField;
			widthField.addTextListener(this);	
		} 
		
		/*
		 * Lay out the newly added components.
		 */
		grid.getParent().validate();
	}


    /**
	 * Copies the widths entered in the text fields into the attribute list
	 * and returns the main attribute list.
	 *
	 * @return			main attribute list
	 * @see				hp.obam.browser.Attribute
	 */
	public Attribute[] getAttributes () {
	
		// The arrays exist only after paintNew has built rows, which it never does for a
		// SubareaList.
		if ((columnChoices == null) || (justifyChoices == null) ||
	    	(widthFields == null))
				return main_AttrList;
		
		/*
		 * Some of these choices may not be visible, but that's okay.
		 */
		int width;
		String text;
		for (int j=0; j<attrList.length; j++) {
	    	widthField = widthFields[j];
	    	text = widthField.getText();
	    	try {
				// Any non-numeric text, including the "*" shown for unset widths, is stored as
				// width 0.
				width = Integer.valueOf(text).intValue();	
	    	}
	    	catch (NumberFormatException nfe) {
				width = 0;
			}
			attrList[j].setWidth(width);		
		}
		return main_AttrList;
	}


    /**
	 * Interface method to update page to reflect new values, if any.
	 * 
	 * @param method 	which controls to refresh: 0 all, 1 (or less) columns,
	 * 					2 justification, 3 widths
	 * @see				#getAttributes()
	 */
    public void bind (int method) {

		// Nothing can be refreshed before paintNew has built rows, or for a SubareaList.
		if ((columnChoices == null) || (justifyChoices == null) ||
	    	(widthFields == null))
				return;
		
		/*
		 * Some of these choices may not be visible, but that's okay.
		 */
		for (int j=0; j<attrList.length; j++) {
			// Method 0 and any negative value both rebuild the column choices.
			if (method <= 1) {
	    		columnChoice = columnChoices[j];
				setColumnChoices(columnChoice, j);
	    	}
			if (method == 2 || method == 0) {
	    		justifyChoice = justifyChoices[j];
			if (attrList[j].getJustify() == 0)
				justifyChoice.select(leftLabel);
			else
				justifyChoice.select(rightLabel);
			}
			if (method == 3 || method == 0) {
	    		widthField = widthFields[j];
	    		int w = attrList[j].getWidth();
				if (w <= 0) widthField.setText("*");
				else widthField.setText(String.valueOf(w));
			}
		}
		return;
	}


	/**
     * Responds to user input in any of the text fields by enabling the
     * apply button.  The contents of the fields are not read here.
     *
     * @param e	keyboard text entry event
     */
    public void textValueChanged (TextEvent e) {
		if (getApplyButton() != null)
	    	getApplyButton().setEnabled(true);
    }


	/**
	 * Responds to user selection from any of the choice boxes and stores
	 * the new column or justification in the attribute list.
	 * 
	 * @param e 	user selection event
	 */
    public void itemStateChanged (ItemEvent e) {

		GridBagConstraints gbc;
		Choice source = null;
	    Object o = e.getSource();                           
	    // The grid position identifies the control. A gridx of 1 is a column choice and 2 is a
	    // justification choice. The gridy is the attribute index, as set for each row in paintNew.
	    gbc = lyt.getConstraints((Component) o);
		int icol = gbc.gridx;
		int irow = gbc.gridy;

		if ((icol == 1) || (icol == 2))
			source = (Choice) e.getSource();

		if (icol == 1) {
	    	String selected = source.getSelectedItem();
	    	int newcol;
			try {
	    		// The ignore label is not a number, so it maps to column 0.
	    		newcol = Integer.valueOf(selected).intValue();
	    	}
	    	catch (NumberFormatException nfe) {
				newcol = 0;
			}
			int col = attrList[irow].getColumn();
			if (col != newcol) {
				if (getApplyButton() != null)
		    		getApplyButton().setEnabled(true);
		    	// Renumbering must come before setColumn, because updateColumnNumbers tells the
		    	// mover apart only by its old column j.
		    	updateColumnNumbers(newcol, col);
		    	attrList[irow].setColumn(newcol);
		    	// Other rows may have been renumbered and the column count may have changed, so
		    	// every column choice is rebuilt, not just this one.
		    	bind(1);
			}
		} 
		else {
			String selected;
			selected = source.getSelectedItem();
			int justify = attrList[irow].getJustify();
			if (selected.equals(leftLabel)) {
		    	if (justify != 0) {
					attrList[irow].setJustify(0);
					if(getApplyButton() != null)
		    			getApplyButton().setEnabled(true);
		    	}
			}
			else { 
		    	if (justify != 1) {
					attrList[irow].setJustify(1);
					if(getApplyButton() != null)
		    			getApplyButton().setEnabled(true);
		    	}
			}
		}
		return;
	}


    /**
	 * Shift the other column numbers when an attribute moves from column j
	 * to column i.  Column 0 means ignored; ignored attributes are not
	 * renumbered.
	 */
	private void updateColumnNumbers (int i, int j) {

		int col;
		
		// Ignoring an attribute closes its gap. With j = 2, columns 3 and 4 become 2 and 3.
		if (i == 0) {
			for (int m=0; m<attrList.length; m++) {
				col = attrList[m].getColumn();
				if ((col > 0) && col > j)
					attrList[m].setColumn(col - 1);
		    }
		    return;
		}

		// Un-ignoring opens a gap at i, so every column at or above i moves up one. The mover
		// still has column 0, so col > 0 skips it.
		if (j == 0) {
			for (int m=0; m<attrList.length; m++) {
				col = attrList[m].getColumn();
				if ((col > 0) && col >= i)
					attrList[m].setColumn(col + 1);
		    }
		    return;
		}

		// Moving right, e.g. from column 2 to 4: attributes in columns 3 and 4 shift down to 2 and
		// 3, freeing column 4 for the mover. The mover still holds column j at this point, so col
		// > j leaves it out.
		if (i > j) {
	    	for(int m=0; m<attrList.length; m++) {
				col = attrList[m].getColumn();
				if((col > 0) && col > j && col <= i)
		    		attrList[m].setColumn(col - 1);
	    	}
	    	return;
		}

		// Moving left, e.g. from column 4 to 2: columns 2 and 3 become 3 and 4. The condition col
		// < j leaves the mover out.
		if (i < j) {
	    	for (int m=0; m<attrList.length; m++) {
				col = attrList[m].getColumn();
				if ((col > 0) && col < j && col >= i)
		    		attrList[m].setColumn(col + 1);
		    }
	    	return;
		}
		return; // i=j; nothing changed;
	}
}
