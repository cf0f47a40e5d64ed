package hp.obam.dialog;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionButtonList extends SelectionList
    implements ItemListener {

    // Suffix appended to the list name to name its label component
    private static final String LABEL_SUFFIX = "__LBL";

    // Components
    private LightweightLabel labelComp;   //  Label (if not null)
    private OptionButton options;     //  Options button

    // Variables holding information about components
    private String label;
    private GridBagLayout layoutManager;

    // Constructors
    public OptionButtonList(String name, String label, boolean optional) {
        super(name);

        setOptional(optional);
        setIncludeOptionalLabel(optional);

        setMultiSelection(false);
        setRepresentation(OPTIONBUTTON);
        setValid(true);

        // Lay the components out inside of a GridBagLayout
        layoutManager = new GridBagLayout();
        setLayout(layoutManager);

        // Create the option button container
        options = new OptionButton(name);
        options.addItemListener(this);
        options.addKeyListener(this);
        add(options);

        // Add the label
        setLabel(label);
        setAddOptionalLabel(optional);
    }

    public OptionButtonList(String name) {
        this(name, "", false);
    }

    public OptionButtonList() {
        this("", "", false);
    }

    // Implement SelectionList abstract methods
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        if (label != null) {
            this.label = label;
        } else {this.label = "";
        }
        if (labelComp == null) {
            createLabel(this.label);
            updateConstraints();
        } else {labelComp.setText(this.label);
        }

        // Since label explicitly set, assume optional handled
        setOptionalLabelAdded(false);
    }

    // How wide should we be
    public int getLayoutWidth() {
        return options.getLayoutWidth();
    }

    // Set the width of the option button
    public void setLayoutWidth(int width) {
        options.setLayoutWidth(width);
    }

    // What item is selected?
    public int[] getSelectedItems() {
        int ans[];
        ans = new int[1];
        ans[0] = options.getSelectedIndex();
        return ans;
    }

    // Select a particular item
    public void selectItem(int index) {
        options.select(index);
    }

    // Select a particular item
    public void selectItem(String label) {
        options.select(label);
    }

    // How many items are there?
    public int getNumItems() {
        return options.getItemCount();
    }

    // How many items are currently selected?
    public int getNumSelectedItems() {
        return 1;
    }

    // Add an item at a position
    public void addRow(Object row, int rowPos) {
        if (row instanceof String) {options.insert((String)row, rowPos);
        }
    }

    // Add an item at the end
    public void addRow(Object row) {
        if (row instanceof String) {options.add((String)row);
        }
    }

    // Replace an item with another
    public void setRow(Object row, int rowPos) throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        if (rowPos < getNumItems() && row instanceof String) {
            options.remove(rowPos);
            options.insert((String)row, rowPos);
        }
    }

    public Object getRow(int rowPos) throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        return options.getItem(rowPos);
    }

    // Remove a row, returning its text
    public Object removeRow(int rowPos) throws IndexOutOfBoundsException {

        // Check bounds
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        Object ans = options.getItem(rowPos);
        options.remove(rowPos);
        return ans;
    }

    // Clear the list
    public void removeAll() {
        options.removeAll();
    }

    // Select all items
    public void setAllSelected(boolean selected) {
        ;// Meaningless for options button
    }

    // Select a specific item (deselecting is ignored)
    public void setItemSelected(boolean selected, int rowPos)
    throws IndexOutOfBoundsException {

        // Check range
        if (rowPos >= 0 && rowPos < getNumItems()) {} else {throw new IndexOutOfBoundsException();
        }
        if (selected) {selectItem(rowPos);
        }
    }

    // Select a specific item
    public void setItemSelected(boolean selected, String row)
    throws IndexOutOfBoundsException {
        if (selected) {selectItem(row);
        }
    }

    // Enable/disable an item
    public void setItemEnabled(boolean visible, int rowPos)
    throws IndexOutOfBoundsException
    {
        ;// Meaningless for options button
    }

    // Is a specific list element enabled
    public boolean isItemEnabled(int rowPos)
    throws IndexOutOfBoundsException
    {
        return true;// Meaningless for options button
    }

    // Show/hide an item
    public void setItemVisible(boolean visible, int rowPos)
    throws IndexOutOfBoundsException
    {
        ;// Meaningless for options button
    }

    // Is a specific list element visible
    public boolean isItemVisible(int rowPos)
    throws IndexOutOfBoundsException
    {
        return true;// Meaningless for options button
    }

    // Called to get current settings for this object
    // (Implements DataProvider)
    public String getData() {
        return options.getSelectedItem();
    }

    // Called to set current settings for this object
    // (Implements DataProvider)
    public void setData(String data) {
        options.select(data);
    }

    // User has selected a particular list item
    public void itemStateChanged(ItemEvent e) {

        if (e.getStateChange() == ItemEvent.SELECTED) {selectAction(new SelectionListEvent(this, 0));
        }
    }

    // Propagate focus down to component
    public void requestFocus() {
        options.requestFocus();
    }

    // Compute baseline location in layout startpoint
    public Point getBaseline() {
        // Get item metrics
        int fHeight;
        int fBase;
        Font font = getFont();
        if (font != null) {
            FontMetrics metrics = getFontMetrics(font);
            fHeight = metrics.getMaxAscent();
            fBase = metrics.getMaxDescent();
        } else {fHeight = 10;
            fBase = 3;
        }

        // OptionButtons are a little short, so center our baseline within option baseline
        int baseline = (int)(options.getPreferredSize().height/2) - (int)((fHeight+fBase)/2) + fHeight + options.getLocation().y;
        return new Point(0, baseline);
    }

    // Revalidate field
    public void reset() {
        super.reset();
        if (getReset()) {setValid(true);
        }
    }

    // Create, update associated objects

    private void createLabel(String label) {
        labelComp = new LightweightLabel(label);
        labelComp.setName(getName() + LABEL_SUFFIX);
        add(labelComp, null, 0);
    }

    private void updateConstraints() {

        int col = 0;
        int line = 0;

        // Lay out the label, if any
        if (labelComp != null) {

            // Set label constraints
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = col;
            labelConstraints.gridy = line;
            labelConstraints.anchor = GridBagConstraints.WEST;
            labelConstraints.insets = new Insets(0, 0, 0, 7);
            layoutManager.setConstraints(labelComp, labelConstraints);
            col++;
        }

        // Set options constraints
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = col;
        constraints.gridy = line;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 0, 0, 1);
        layoutManager.setConstraints(options, constraints);
    }
}
