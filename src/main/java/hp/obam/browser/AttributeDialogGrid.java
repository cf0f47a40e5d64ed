package hp.obam.browser;

import hp.obam.dialog.BasicDialog;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

/**
 * The base of the grids of the Attribute Dialog (the Columns, Filter and
 * Sort dialogs): one row of controls per attribute, laid out with a
 * <code>GridBagLayout</code> in the panel <code>grid</code>.
 * <p>
 * The grid works on a copy of the attributes of the current level of the
 * <code>DisplayList</code> (<code>main_AttrList</code>); the rows show
 * those the user may see (<code>attrList</code>: not private, not
 * disabled), which are the same objects.  Added as a listener of the
 * <code>DisplayList</code>, it shows its attributes afresh on a refresh.
 *
 * @see hp.obam.browser.AttributeDialog
 * @see hp.obam.browser.ColumnDialogGrid
 * @see hp.obam.browser.FilterDialogGrid
 * @see hp.obam.browser.SortDialogGrid
 */
public abstract class AttributeDialogGrid extends Panel implements DisplayListListener {

    /** The attributes shown, one per row (elements of main_AttrList). */
    protected Attribute[] attrList;

    /** All attributes of the level, as given back by getAttributes(). */
    protected Attribute[] main_AttrList;

    /** Panel holding the rows. */
    protected Panel grid;

    /** Layout of the grid panel. */
    protected GridBagLayout lyt;

    /** Constraints used to place the controls in the grid. */
    protected GridBagConstraints c1;

    /** Attribute name label of the row being laid out. */
    protected Label attrName;

    /** The display list whose attributes are edited. */
    protected DisplayList displayList;

    /**
     * Construct a grid for the attributes of the display list.
     *
     * @param displayList display list whose attributes are edited
     * @param frame       parent frame
     * @param c           constraints to place the controls with
     */
    public AttributeDialogGrid(DisplayList displayList, Frame frame, GridBagConstraints c) {
        this.displayList = displayList;
        this.c1 = c;
        setAttributeLists(displayList.getAttributes());
    }

    /**
     * Keep the given attributes and pick those shown in the rows.
     */
    private void setAttributeLists(Attribute[] attributes) {
        main_AttrList = (attributes == null) ? new Attribute[0] : attributes;
        Vector shown = new Vector(main_AttrList.length);
        for (int i = 0; i < main_AttrList.length; i++) {
            if (!main_AttrList[i].isPrivate() && !main_AttrList[i].isDisabled())
                shown.addElement(main_AttrList[i]);
        }
        attrList = new Attribute[shown.size()];
        shown.copyInto(attrList);
    }

    /**
     * True if the choice box holds an item equal to the string.
     */
    public static boolean choiceContains(Choice c, String s) {
        for (int i = 0; i < c.getItemCount(); i++) {
            if (c.getItem(i).equals(s))
                return true;
        }
        return false;
    }

    /**
     * Returns the Apply button of the dialog holding this grid, or null
     * if the grid is not in a dialog.
     */
    public Component getApplyButton() {
        Container c = getParent();
        while (c != null && !(c instanceof BasicDialog))
            c = c.getParent();
        return (c == null) ? null : ((BasicDialog)c).getApplyButton();
    }

    /**
     * On a refresh of the display list, take its attributes afresh and lay
     * out the grid again.
     *
     * @param e identity and event flags
     */
    public void displayListChanged(DisplayListEvent e) {
        if (e.getType() != DisplayListEvent.REFRESH)
            return;
        setAttributeLists(displayList.getAttributes());
        paintNew();
    }

    /**
     * Lay out the rows of the grid for the current attributes.
     */
    public abstract void paintNew();

    /**
     * Show the current attribute values in the controls.
     *
     * @param method which controls to refresh (0 all)
     */
    public abstract void bind(int method);

    /**
     * Returns all attributes of the level with the user's settings.
     */
    public abstract Attribute[] getAttributes();
}
