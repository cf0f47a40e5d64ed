/*
 * Builds and maintains a three-column filter grid with one row per attribute in attrList: a label,
 * an operator Choice and a value TextField. paintNew lays out the rows and keeps the controls in
 * arrays indexed by row. bind pushes each attribute's stored operator and value back into those
 * controls, and getAttributes copies the typed values into the attributes. Choice positions are
 * turned into filter codes through optionList and operand. User changes to an operator or a value
 * enable the Apply button.
 */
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

public class FilterDialogGrid extends AttributeDialogGrid implements ItemListener, TextListener {

	/**
	 * Set only while bind writes a value into a field, so the text event that write causes does
	 * not count as a user edit and does not enable Apply.
	 */
	private boolean notUserChange = false;

	private Choice[] operatorChoices;
	private TextField[] valueFields;
	private Choice operatorChoice;
	private TextField valueField;

	/**
	 * Operator labels shown in every Choice, indexed by Choice position.
	 */
	private String[] optionList = new String[5];
	// filter operator codes, parallel to optionList
	private int[] operand = new int[5];

	/**
	 * Create a new FilterDialogGrid instance
	 * @param parent - the DisplayList containing the objects that were 
	 * selected 
	 * @param resources - bundle supplying the operator labels
	 */
	public FilterDialogGrid(DisplayList parent, Frame frame, 
			GridBagConstraints gridConstraints, ResourceBundle resources) {

		super(parent, frame, gridConstraints);

		optionList[0] = resources.getString("AnyOperatorLabel");
		operand[0] = 0;

        optionList[1] = resources.getString("MatchesOperatorLabel");
		operand[1] = 1;
		
		optionList[2] = resources.getString("NotOperatorLabel");
		operand[2] = 2;

		optionList[3] = resources.getString("GreaterThanOperatorLabel");
		// From here on, position and code differ: position 3 maps to code 4 and position 4 maps to
		// code 3, so lookups must go through operand and must not use the index directly.
		operand[3] = 4;
		
		optionList[4] = resources.getString("LessThanOperatorLabel");
		operand[4] = 3;
		
		// Rows are built only after both arrays are filled, because setChoices reads them.
		paintNew();
	}

	/**
	 * Adds the labels only when the Choice is still empty, so bind can call this again without
	 * duplicating items. It then selects the position whose operand code equals the row's filter
	 * op; an op not found in operand leaves the current selection unchanged.
	 */
	private void setChoices(Choice operatorChoice, int rowIndex) {

		int i, filterOp;
		if ( operatorChoice.getItemCount() <= 0 ) {
			for (int n=0; n < optionList.length; n++) {
				operatorChoice.addItem(optionList[n]);
			}
		}
		filterOp = attrList[rowIndex].getFilterOp();
		for ( i=0; i < operand.length; i++ ) {
			if ( operand[i] ==  filterOp) {
					operatorChoice.select(i);
					break;
			}
		}
		operatorChoice.setEnabled(true);
		return;
	}

    /**
     * textValueChanged - handler for TextEvent
     */
    public void textValueChanged(TextEvent e) {
    	if ( (getApplyButton() != null) && (notUserChange == false) ) {
        	getApplyButton().setEnabled(true);
        }
    }

	public void paintNew() {

		int i;

		// After the first call the panel is cleared and reused, so a repaint replaces the rows
		// instead of appending to them; the panel and its layout are created together only once.
		if (grid != null) {
			grid.removeAll();
		} else {
			grid = new Panel();
			add(grid);
			lyt = new GridBagLayout();
			grid.setLayout(lyt);
		}
		// check for the case where the object list is a SubareaList
		if ( displayList.getObjectList() instanceof SubareaList) {
			// No rows are built here, and the control arrays keep their earlier contents; they
			// stay null if no rows were ever built, which makes bind return at once.
			grid.getParent().validate();
		} else {
			operatorChoices = new Choice[attrList.length];
			valueFields = new TextField[attrList.length];
			for (i=0; i < attrList.length; i++) {
				// The row index is also the gridy constraint, which itemStateChanged reads back to
				// find the attribute a Choice belongs to.
				c1.gridy = i;
				attrName = new Label();
				attrName.setEnabled(true);
				attrName.setText(attrList[i].getParsedOneLineLabel());
				c1.gridx = 0;
				lyt.setConstraints(attrName, c1);
				grid.add(attrName);
				operatorChoice = new Choice();
				setChoices(operatorChoice, i);
				operatorChoice.addItemListener(this);
				c1.gridx = 1;
				lyt.setConstraints(operatorChoice, c1);
				grid.add(operatorChoice);
				valueField = new TextField(3);
				valueField.setBackground(SystemColor.text);
				valueField.setForeground(SystemColor.textText);
				valueField.addTextListener(this);
				// An op of 0 (the first option) or below means no value is compared, so the field
				// starts read-only and disabled.
				if (attrList[i].getFilterOp() <= 0) {
					valueField.setEditable(false);
                    valueField.setEnabled(false);
				}
    			valueField.setText(attrList[i].getFilterVal());
				c1.gridx = 2;
				lyt.setConstraints(valueField, c1);
				grid.add(valueField);
				operatorChoices[i] = operatorChoice;
				valueFields[i] = valueField;
			}
			grid.getParent().validate();
		}
	}

	/** get the attributes: 
	 *  operators list and values list
	 * @return the attribute list
	 */
	public Attribute[] getAttributes() {
		int i;
		String filterVal;
		// Until rows exist there are no typed values to copy, so the attributes are returned as
		// they are stored.
		if (valueFields == null ) {
		return main_AttrList;
		}
		for ( i=0; i < attrList.length; i++) {
			valueField = valueFields[i];
			filterVal = valueField.getText();
			attrList[i].setFilterVal(filterVal);
		}
		return main_AttrList;
	}
	
	public void bind(int nodeIndex) {
		int i;
		if ( (operatorChoices == null) || (valueFields == null) ) {
			return;
		}
		for ( i=0; i < attrList.length; i++ ) {
			operatorChoice = operatorChoices[i];
			setChoices(operatorChoice, i);	
			// Position 0 is the first operator, code 0; its value is cleared in the attribute
			// first, so the field below is filled with an empty string.
			if (operatorChoices[i].getSelectedIndex() == 0 ) {
				valueFields[i].setEditable(false);
				valueFields[i].setEnabled(false);
				attrList[i].setFilterVal("");
			}
			valueField = valueFields[i];
   			String filterVal = attrList[i].getFilterVal();
			notUserChange = true;
			valueField.setText(filterVal);
			notUserChange = false;
		}
	
	}
	public void itemStateChanged(ItemEvent e) {

		Choice cc = null;
		int operator;

		Object src = e.getSource();
		// The row and column come from the layout constraints the source got in paintNew, so the
		// arrays are never searched; column 1 holds the Choices.
		GridBagConstraints cur_constraints = lyt.getConstraints((Component)src);
		int colindex = cur_constraints.gridx;
		int rowindex = cur_constraints.gridy;


		if (colindex == 1) {
			cc = (Choice)e.getSource();
		}
		// Example: selecting the fourth label (position 3) gives filter code 4 through operand.
		operator = operand[cc.getSelectedIndex()];
		// Apply is enabled only when the code differs from the one the attribute holds, so picking
		// the same operator again does not mark the dialog as changed.
		if ((operator != attrList[rowindex].getFilterOp()) &&
			(getApplyButton() != null) ) {

			getApplyButton().setEnabled(true);
		}
		attrList[rowindex].setFilterOp(operator);
		
        if (operator == 0) {
            valueFields[rowindex].setEditable(false);
            valueFields[rowindex].setEnabled(false);
    		attrList[rowindex].setFilterVal("");
			// bind resynchronizes every row and writes this row's emptied value into its field
			// while notUserChange is set.
			bind(0);		
            return;
        }else {
            valueFields[rowindex].setEditable(true);
            valueFields[rowindex].setEnabled(true);
		}
	}
}
