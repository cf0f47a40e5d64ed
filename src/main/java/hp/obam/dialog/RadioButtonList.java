package hp.obam.dialog;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Selection list implemented with a radio button group
public class RadioButtonList extends SelectionList
    implements ItemListener {

    // Layout constraints shared by the radio buttons
    private TaskDialogLayoutConstraints constraints;
    private CheckboxGroup group = new CheckboxGroup();

    // Index returned when no row has the requested label
    private static int BAD_INDEX = -1;

    // Constructors
    public RadioButtonList(String name, String label, boolean optional) {
        super(name, label, optional);
        // A CheckboxGroup lets only one button be selected, so multi-selection is turned off to
        // match.
        setMultiSelection(false);
        setRepresentation(RADIOBUTTON);
        setNoTopMargin(true);

        // Spacing for the toggle buttons is tight
        constraints = new TaskDialogLayoutConstraints();
        // This one constraints object is shared by every button added below.
        constraints.tight = true;
    }

    public RadioButtonList(String name, String label) {
        this(name, label, false);
    }

    public RadioButtonList(String name) {
        this(name, "", false);
    }

    public RadioButtonList() {
        this("", "", false);
    }

    // Look up the index of a row with a particular label
    public synchronized int getRowIndex(String label) {
        Checkbox line;
        for (int i = 0, len = getComponentCount(); i < len; i++) {
            line = (Checkbox)getComponent(i);
            // Matching is exact and case-sensitive. The first matching row wins.
            if (line.getLabel().equals(label)) return i;
        }
        return BAD_INDEX;
    }

    // Implement SelectionList abstract methods
    // Find out what is selected
    public synchronized int[] getSelectedItems() {
        Checkbox line;
        // At most one button is checked in the group, so the array has zero or one element. For
        // example, if the third row is checked, it returns {2}.
        for (int i = 0, len = getComponentCount(); i < len; i++) {
            line = (Checkbox)getComponent(i);
            if (line.getState()) {
                int ans[];
                ans = new int[1];
                ans[0] = i;
                return ans;
            }
        }

        return new int[0];
    }

    // Select or deselect a particular radio button
    public synchronized  void setItemSelected(boolean selected, int rowPos) 
        throws IndexOutOfBoundsException {

        // Check range
        if (rowPos >= 0 && rowPos < getNumItems()) {
            Checkbox line = (Checkbox)getComponent(rowPos);
            line.setState(selected);
        } else {

            // Index out of bounds
            throw new IndexOutOfBoundsException();
        }
    }

    // Select a particular radio button
    public synchronized  void setItemSelected(boolean selected, String row) 
        throws IndexOutOfBoundsException {
        // An unknown label gives BAD_INDEX, so this throws IndexOutOfBoundsException rather than
        // doing nothing. With duplicate labels only the first match is affected.
        setItemSelected(selected, getRowIndex(row));
    }

    // How many items are there?
    public int getNumItems() {
        return getComponentCount();
    }

    // How many items are currently selected?
    public int getNumSelectedItems() {
        // The group holds at most one selected button, so the count is only ever 0 or 1.
        if (group.getSelectedCheckbox() != null) {
            return 1;
        } else {return 0;
        }
    }

    // Add an item at the end
    public synchronized  void addRow(Object row) {
        // Rows that are not Strings are ignored without any error.
        if (row instanceof String) {

            // Cast arg into our "native" data type
            String l = (String)row;

            Toggle line = new Toggle(l, group);
            line.addItemListener(this);
            line.addKeyListener(this);
            add(line, constraints);

            // Check newly added radio buttons if nothing else selected
            if (getNumSelectedItems() == 0) {
                // Selects by label, so if an earlier row has the same text, that earlier row is
                // checked instead of the new one.
                setItemSelected(true, l);
            }
        }
    }

    // Add an item at a position
    public synchronized  void addRow(Object row, int rowPos) {
        if (row instanceof String) {

            // Cast arg into our "native" data type
            String l = (String)row;

            Toggle line = new Toggle(l, group);
            line.addItemListener(this);
            line.addKeyListener(this);
            add(line, constraints, rowPos);

            // Check newly added radio buttons if nothing else selected
            if (getNumSelectedItems()==0) setItemSelected(true, rowPos);
        }
    }

    // Replace an item with another
    public void setRow(Object row, int rowPos) throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {
            throw new IndexOutOfBoundsException();
        }

        if (row instanceof String) {

            // Cast arg into our "native" data type
            String l = (String)row;

            // Set new text on line
            Toggle line = (Toggle)getComponent(rowPos);
            line.setLabel(l);
        }
    }

    // Get the text on a line (as an Object)
    public Object getRow(int rowPos) throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {
            throw new IndexOutOfBoundsException();
        }

        String ans;
        Toggle line = (Toggle)getComponent(rowPos);
        if (line != null) ans = line.getLabel();
        else ans = null;
        return ans;
    }

    // Remove a line at a particular position;
    // return text (as an Object) of line removed
    public synchronized  Object removeRow(int rowPos) 
        throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {
            throw new IndexOutOfBoundsException();
        }

        String ans = "";
        Toggle line = (Toggle)getComponent(rowPos);
        if (line != null) ans = line.getLabel();
        // Clearing the group first keeps getSelectedCheckbox from returning a removed button. No
        // other row is selected in its place, so the list may be left with nothing selected.
        if (line != null && group.getSelectedCheckbox() == line) group.setSelectedCheckbox(null);
        remove(rowPos);
        return ans;
    }

    // Select all radio buttons
    public synchronized  void setAllSelected(boolean selected) {
        // Within a CheckboxGroup, setState(false) on the selected button leaves it selected. So
        // passing false changes nothing, and passing true leaves only the last row selected.
        for (int i = 0, len = getNumItems(); i < len; i++) {
            setItemSelected(selected, i);
        }
    }

    // Enable/disable a particular radio button
    public void setItemEnabled(boolean enabled, int rowPos)
        throws IndexOutOfBoundsException {

        // Check range
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {
            throw new IndexOutOfBoundsException();
        }

        // Enable/disable
        Checkbox line = (Checkbox)getComponent(rowPos);

        // Must not disable line if it is selected
        if ((!enabled) && line.getState()) {
            throw new IllegalComponentStateException("Disabling the selected radio button is not allowed");
        }
        line.setEnabled(enabled);
    }

    // Is a specific radio button element enabled
    public boolean isItemEnabled(int rowPos)
        throws IndexOutOfBoundsException {

        // Check range
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {
            throw new IndexOutOfBoundsException();
        }

        Checkbox line = (Checkbox)getComponent(rowPos);
        if (line != null) return line.isEnabled();
        else {return false; 
        }
    }

    // Show/hide an item
    public void setItemVisible(boolean visible, int rowPos)
        throws IndexOutOfBoundsException
    {
        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        Component comp = (Checkbox)getComponent(rowPos);
        if (comp != null) comp.setVisible(visible);
    }


    // Is a specific list element visible
    public boolean isItemVisible(int rowPos)
        throws IndexOutOfBoundsException
    {
        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        Component comp = (Checkbox)getComponent(rowPos);
        if (comp != null) return comp.isVisible();
        else {return false;
        }
    }

    // Called to get current settings for this object
    // (Implements DataProvider)
    public String getData() {
        Checkbox line = group.getSelectedCheckbox();

        // There may be no radio button currently selected
        // return empty string in that case
        if (line == null) {return "";
        } else {return line.getLabel();
        }
    }

    // Called to set current settings for this object
    // (Implements DataProvider)
    public void setData(String data) {
        // A label that no row carries throws IndexOutOfBoundsException. Passing back what getData
        // returned for an empty selection works only if some row has that label.
        setItemSelected(true, data);
    }

    // User has selected a particular radio button
    public void itemStateChanged(ItemEvent e) {

        // Don't care about deselection events
        if (e.getStateChange() == ItemEvent.SELECTED) {
            selectAction(new SelectionListEvent(this, 0));
        }
    }

    // Propagate focus down to components
    public void requestFocus() {

        // request along to checkbox group
        Checkbox line = group.getSelectedCheckbox();
        // When nothing is selected, this needs at least one row. With no rows, getComponent(0)
        // throws.
        if (line == null) line = (Checkbox)getComponent(0);
        line.requestFocus();
    }
}
