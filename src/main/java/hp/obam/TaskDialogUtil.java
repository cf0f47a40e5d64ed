package hp.obam;

import hp.obam.dialog.AddonList;
import hp.obam.dialog.ColumnInfo;
import hp.obam.dialog.DataProvider;
import hp.obam.dialog.ListBox;
import hp.obam.dialog.Selector;
import hp.obam.dialog.TaskDialogLayoutConstraints;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.AppContextUIPackage.SelCoreDef;

import java.awt.Component;
import java.awt.Container;

/**
 * Helpers shared by the component infos that build task dialog
 * components from their definitions.
 */
public class TaskDialogUtil {

    /**
     * Applies the parts of the core definition that every task dialog
     * component shares: help, reset and optional (for selectors),
     * visibility and dimming.
     */
    public static void initComponent(Component comp, SelCoreDef core) {
        if (comp instanceof Selector) {
            Selector selector = (Selector) comp;
            selector.setHelp(core.help);
            selector.setReset(core.reset);
            selector.setOptional(core.optional);
        }
        comp.setVisible(core.visible);
        comp.setEnabled(!core.dim);
    }

    /**
     * Returns the layout constraints of the core definition.
     */
    public static TaskDialogLayoutConstraints createConstraints(SelCoreDef core) {
        TaskDialogLayoutConstraints constraints = new TaskDialogLayoutConstraints();
        constraints.indent = core.indent;
        constraints.resizableHorizontal = core.horizResize;
        constraints.resizableVertical = core.vertResize;
        constraints.tight = core.tight;
        return constraints;
    }

    /**
     * Adds a column to the list box for each attribute definition.
     */
    public static void createListBoxColumns(ListBox listBox, SelAttributeDef[] attributes) {
        for (int i = 0; i < attributes.length; i++) {
            SelAttributeDef attribute = attributes[i];
            ColumnInfo column = new ColumnInfo(attribute.name, attribute.label);
            // no width: the column fits its contents
            if (attribute.width > 0)
                column.setWidth(attribute.width);
            // JustifiedType: left 0, center 1, right 2
            switch (attribute.position.value()) {
            case 1:
                column.setJustify(ColumnInfo.CENTER);
                break;
            case 2:
                column.setJustify(ColumnInfo.RIGHT);
                break;
            default:
                column.setJustify(ColumnInfo.LEFT);
                break;
            }
            column.setPointer(attribute.pointer);
            column.setPrivate(attribute.priv);
            listBox.addColumnInfo(column);
        }
    }

    /**
     * Makes the data provider fill the named column of the add-on list
     * that encloses the container, if there is one and a column is named.
     */
    public static void attachColumnSelector(Container container, DataProvider provider,
                                            String column) {
        if (column == null || column.length() == 0)
            return;
        for (Container c = container; c != null; c = c.getParent()) {
            if (c instanceof AddonList) {
                ((AddonList) c).setColumnSelector(provider, column);
                return;
            }
        }
    }

    // This is just a utility class.  Don't allow instantiation.
    private TaskDialogUtil() {}
}
