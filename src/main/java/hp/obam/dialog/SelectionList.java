package hp.obam.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

// Base for selection lists
public abstract class  SelectionList
    extends Group
    implements DataProvider{

    // Representation types
    static int LISTBOX = 1;
    static int OPTIONBUTTON = 1;
    static int TOGGLE = 1;
    static int RADIOBUTTON = 1;

    // Fine tune selection list behavior
    boolean multiSelection;// Allow more than one selection
    int representation;// How to represent the list

    // Attributes for handling addition of "Optional" to label
    private boolean addOptionalLabel = false;
    private boolean includeOptionalLabel = false;
    private boolean optionalLabelAdded = false;

    // List of objects to inform when user double clicks on a list element
    private Vector selListeners = new Vector();

    // Constructors
    public SelectionList(String name, String label, boolean optional) {
        this(name);

        // Set label
        setLabel(label);

        // manage optional appropriately
        includeOptionalLabel = optional;
        addOptionalLabel = optional;
        setOptional(optional);
    }

    public SelectionList(String name) {
        super(name);
    }

    public SelectionList() {
        this("");
    }

    // Set/get various properties
    // Which items are selected?
    public abstract int[] getSelectedItems();

    // Select or unselect a particular item
    public abstract void setItemSelected(boolean selected, int rowPos) 
        throws IndexOutOfBoundsException;

    // Select a particular item
    public abstract void setItemSelected(boolean selected, String row) 
        throws IndexOutOfBoundsException;

    // Select or unselect all items
    public abstract void setAllSelected(boolean selected);

    // Enable/disable a particular item
    public abstract void setItemEnabled(boolean enabled, int rowPos)
        throws IndexOutOfBoundsException;

    // Show/hide a particular item
    public abstract void setItemVisible(boolean visible, int rowPos)
        throws IndexOutOfBoundsException;

    // How many items are there?
    public abstract int getNumItems();

    // How many items are currently selected?
    public abstract int getNumSelectedItems();

    // Turn multiselection on or off
    public void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
    }
    public boolean getMultiSelection() {
        return multiSelection;
    }

    // Choose representation style
    public void setRepresentation(int representation) {
        this.representation = representation;
    }
    public int getRepresentation() {
        return representation;
    }

    // Add an item to the list
    public abstract void addRow(Object row);
    public abstract void addRow(Object row, int pos);

    // Set an item in the list
    public abstract void setRow(Object row, int pos)
        throws IndexOutOfBoundsException;

    // Get an item in the list
    public abstract Object getRow(int pos)
        throws IndexOutOfBoundsException;

    // Remove an item from the list, returning it
    public abstract Object removeRow(int pos)
        throws IndexOutOfBoundsException;

    // Query specific item visibility
    public abstract boolean isItemVisible(int rowPos)
        throws IndexOutOfBoundsException;

    // Query specific item enabled
    public abstract boolean isItemEnabled(int rowPos)
        throws IndexOutOfBoundsException;

    /************************************************
    * Action Processing
    ************************************************/
    protected  void selectAction(final SelectionListEvent e) {
        setModified(true);
        new Thread("SelectionList select") {
                public  void run() {
                    doFieldValidation();
                }
            }.start();
    }

    protected void doubleClickAction(final SelectionListEvent e) {

        // Copy out listeners incase impacted in informing them
        final SelectionListListener[] listeners;
        synchronized(selListeners) {
            listeners = new SelectionListListener[selListeners.size()];
            selListeners.copyInto(listeners);
        }

        new Thread("SelectionList dbclick") {
            public  void run() {
                for (int i = 0, len = listeners.length; i < len; i++) {
                    listeners[i].selectionListDoubleClick(e);
                }
                doSelectorAction();
            }
        }.start();
    }

    /******************************************
    * Field Validation
    ******************************************/
    public Component doFieldValidation() {

        // Retrieve listeners
        boolean result = true;
        SelectorListener listeners[];
        listeners = getSelectorListeners();

        // Do validation
        SelectorEvent sl = new SelectorEvent(this);
        for (int i = 0, len = listeners.length; i < len; i++) {
            listeners[i].selectorFieldValidation(sl);
            if (sl.cancelled) return null;
            else if (!sl.result) {
                result = false;
                break;
            }
        }

        // Update status and return, if necessary
        setModified(false);
        setValid(result);
        if (result) return null;
        else {return this;
        }
    }

    /************************
    * Field Variables
    ************************/
    public String[] resolveFieldVariable(String variable) {

        // See if it is our name
        String ans[] = null;
        String myName = getName();
        if (variable.equalsIgnoreCase(myName)) {

            // Make room for the selected rows
            int sel[] = getSelectedItems();
            ans = new String[sel.length];

            // build up an answer array.
            for (int i = 0; i < sel.length; i++) {

                // See if we can get string for row
                Object row = getRow(sel[i]);
                if (row instanceof String) ans[i] = (String)row;
                else {ans[i] = "";// punt
                }
            }
        }

        // Pass back our answer
        return ans;
    }

    // Add and remove list listeners
    public void addSelectionListListener(SelectionListListener l) {
        selListeners.addElement(l);
    }

    public void removeSelectionListListener(SelectionListListener l) {
        selListeners.removeElement(l);
    }

    // Called to get current settings for this object
    // (Implements DataProvider)
    public abstract String getData();

    // Called to set current settings for this object
    // (Implements DataProvider)
    public abstract void setData(String data);

    // Set this to a particular label
    public void setLabel(String label) {
        optionalLabelAdded = false;
        super.setLabel(label);
    }

    // Set this to a particular label, adding "Optional" as necessary
    public void setLabelWithOptional(String label) {
        if (includeOptionalLabel) {

            // Get optional label
            String optionalLabel = 
                getResources().getString("Optional");

            // Add the suffix " Optional" to label
            if (label != null) {
                setLabel(label + " " + optionalLabel);
            } else {setLabel(optionalLabel);
            }
            optionalLabelAdded = true;
        } else {

            // Set hard label
            setLabel(label);
        }
    }

    // Access attributes for handling addition
    // of "Optional" label
    protected boolean getIncludeOptionalLabel() {
        return includeOptionalLabel;
    }
    protected void setIncludeOptionalLabel(boolean includeOptionalLabel) {
        this.includeOptionalLabel = includeOptionalLabel;
    }

    protected boolean getOptionalLabelAdded() {
        return optionalLabelAdded;
    }
    protected void setOptionalLabelAdded(boolean optionalLabelAdded) {
        this.optionalLabelAdded = optionalLabelAdded;
    }

    protected boolean getAddOptionalLabel() {
        return addOptionalLabel;
    }
    protected void setAddOptionalLabel(boolean addOptionalLabel) {
        this.addOptionalLabel = addOptionalLabel;
    }

    // Compute preferred size
    public Dimension getPreferredSize() {
        if (addOptionalLabel) {
            addOptionalLabel = false;
            if (!optionalLabelAdded) setLabelWithOptional(getLabel());
        }
        return super.getPreferredSize();
    }

}
