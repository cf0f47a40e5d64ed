package hp.obam.browser;

import hp.obam.UserPreferences;
import hp.obam.dialog.BasicDialog;
import hp.obam.dialog.ControlButtonPanel;
import hp.obam.dialog.PushButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

/**
 * The Attribute Dialog: the Columns, Filter and Sort dialogs of the
 * browser.  It hosts the <code>ColumnDialogGrid</code>, the
 * <code>FilterDialogGrid</code> or the <code>SortDialogGrid</code> for the
 * attributes of the current level of a <code>DisplayList</code>.
 * OK and Apply give the edited attributes to the display list (filter and
 * sort changes make it filter and sort again), Cancel drops them, and
 * "Use System Defaults" puts the system default settings into the grid.
 *
 * @see hp.obam.browser.AttributeDialogGrid
 * @see hp.obam.browser.DisplayList
 */
public class AttributeDialog extends BasicDialog {

    /** Suffix for the "Use System Defaults" button name */
    public static final String DEFAULTS_BUTTON_SUFFIX = "__DFLT";

    private static final String[] TITLES = {
        "ColumnEditorDialogTitle", "FilterDialogTitle", "SortDialogTitle" };

    private static final String[] HELPS = {
        "ui/columns-dialog.html", "ui/filter-dialog.html", "ui/sort-dialog.html" };

    private static final String[][] HEADERS = {
        { "AttributeColumnHeader", "ColumnColumnHeader",
          "JustifyColumnHeader", "WidthColumnHeader" },
        { "AttributeColumnHeader", "OperatorColumnHeader", "ValueColumnHeader" },
        { "AttributeColumnHeader", "PriorityColumnHeader", "DirectionColumnHeader" } };

    /** 0 columns, 1 filter, 2 sort */
    private int kind;

    private DisplayList displayList;

    /** System default settings, or null */
    private UserPreferences defaults;

    private AttributeDialogGrid attrGrid;

    /** Column headers over the grid */
    private Panel header;

    /** Set by createControlButtons(), called from the super constructor */
    private Component defaultsButton;

    /**
     * Create an attribute dialog.
     *
     * @param kind        0 for the Columns, 1 for the Filter, 2 for the Sort dialog
     * @param displayList display list whose attributes are edited
     * @param parent      the browser frame
     * @param res         the browser resources
     * @param defaults    system default settings for "Use System Defaults"
     */
    public AttributeDialog(int kind, DisplayList displayList, Frame parent,
                           ResourceBundle res, UserPreferences defaults) {
        super(parent, "_AttributeDialog", "", false, parent.getLocale());
        this.kind = kind;
        this.displayList = displayList;
        this.defaults = defaults;

        setTitle(res.getString(TITLES[kind]));
        setHelp(HELPS[kind]);

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;

        switch (kind) {
        case 0:
            attrGrid = new ColumnDialogGrid(displayList, parent, c, res);
            break;
        case 1:
            attrGrid = new FilterDialogGrid(displayList, parent, c, res);
            break;
        default:
            attrGrid = new SortDialogGrid(displayList, parent, c, res);
            break;
        }

        header = new Panel(new HeaderLayout());
        for (int i = 0; i < HEADERS[kind].length; i++)
            header.add(new Label(res.getString(HEADERS[kind][i])));

        // The grid goes first, so that it is laid out before the headers.
        add(attrGrid, "Center");
        add(header, "North");
        displayList.addDisplayListListener(attrGrid);

        // Nothing to apply until the user changes something.
        getApplyButton().setEnabled(false);
    }

    /**
     * Create OK, Apply, Use System Defaults, Cancel and Help buttons.
     */
    protected void createControlButtons(ControlButtonPanel cbPanel) {
        addOKButton();
        addApplyButton();

        ResourceBundle res = ResourceBundle.getBundle("hp.obam.browser.BrowserResources", getLocale());
        PushButton b = addButton(getName() + DEFAULTS_BUTTON_SUFFIX,
            res.getString("SystemDefaultsPushButtonLabel"), BUTTON_WIDTH);
        b.addActionListener(this);
        defaultsButton = (Component) b;

        addCancelButton();
        addHelpButton();
    }

    /**
     * Make the columns of the grid at least as wide as their headers.
     */
    public void addNotify() {
        super.addNotify();
        int[] widths = new int[header.getComponentCount()];
        for (int i = 0; i < widths.length; i++)
            widths[i] = header.getComponent(i).getPreferredSize().width
                        + attrGrid.c1.insets.left + attrGrid.c1.insets.right;
        attrGrid.lyt.columnWidths = widths;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == defaultsButton)
            useSystemDefaults();
        else
            super.actionPerformed(e);
    }

    /**
     * Give the edited attributes to the display list; filter and sort
     * changes make it filter and sort again.
     */
    private void applyAttributes() {
        displayList.setAttributes(attrGrid.getAttributes(), kind != 0);
    }

    /**
     * Put the system default settings of this dialog's kind into the
     * attributes of the grid and show them.
     */
    private void useSystemDefaults() {
        if (defaults == null)
            return;
        Attribute[] attrs = attrGrid.getAttributes();
        Attribute[] dflt = DisplayList.cloneAttributes(attrs);
        for (int i = 0; i < attrs.length; i++) {
            dflt[i].apply(defaults);
            switch (kind) {
            case 0:
                attrs[i].setColumn(dflt[i].getColumn());
                attrs[i].setJustify(dflt[i].getJustify());
                attrs[i].setWidth(dflt[i].getWidth());
                break;
            case 1:
                attrs[i].setFilterOp(dflt[i].getFilterOp());
                attrs[i].setFilterVal(dflt[i].getFilterVal());
                break;
            default:
                attrs[i].setPriority(dflt[i].getPriority());
                attrs[i].setSortAscending(dflt[i].getSortAscending());
                break;
            }
        }
        attrGrid.paintNew();
        getApplyButton().setEnabled(true);
    }

    protected void okAction() {
        displayList.removeDisplayListListener(attrGrid);
        applyAttributes();
        super.okAction();
    }

    protected void applyAction() {
        applyAttributes();
        getApplyButton().setEnabled(false);
    }

    protected void cancelAction() {
        displayList.removeDisplayListListener(attrGrid);
        super.cancelAction();
    }

    /**
     * Lays out the column headers over the columns of the grid.
     */
    private class HeaderLayout implements LayoutManager {
        public void addLayoutComponent(String name, Component comp) {}

        public void removeLayoutComponent(Component comp) {}

        public Dimension preferredLayoutSize(Container parent) {
            int height = 0;
            for (int i = 0; i < parent.getComponentCount(); i++)
                height = Math.max(height, parent.getComponent(i).getPreferredSize().height);
            return new Dimension(0, height);
        }

        public Dimension minimumLayoutSize(Container parent) {
            return preferredLayoutSize(parent);
        }

        public void layoutContainer(Container parent) {
            int[] widths = attrGrid.lyt.getLayoutDimensions()[0];
            int x = attrGrid.getX() - parent.getX() + attrGrid.grid.getX();
            int height = parent.getSize().height;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                int width = (i < widths.length) ? widths[i] : 0;
                c.setBounds(x + attrGrid.c1.insets.left, 0,
                            Math.max(width - attrGrid.c1.insets.left, 0), height);
                x += width;
            }
        }
    }
}
