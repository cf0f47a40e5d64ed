package hp.obam.browser;

import hp.obam.UserAdjustable;
import hp.obam.UserPreferences;

import java.util.Vector;

/**
 * The UI side of an attribute definition (the application's
 * <code>AttributeDef</code>, sent back as an <code>AttributeInfo</code>):
 * one field of the objects of a level, with its label, its place in the
 * details view (column, width, justification), its filter and its sort
 * settings.  The data of an object for this attribute is found at
 * <code>dataIndex</code> in the object's data.
 * <p>
 * The column, width, justification, filter and sort settings are user
 * adjustable: they are put into and taken from the user preferences under
 * the preference prefix of the attribute.
 *
 * @see hp.obam.browser.Level
 * @see hp.obam.browser.DisplayList
 */
public class Attribute implements Cloneable, UserAdjustable {

    protected String name;
    protected String label;
    protected int compareCbHandle;
    protected boolean keyAttribute;
    protected boolean nameAttribute;
    protected boolean privateAttribute;
    protected boolean disabled;
    protected boolean ignorable = true;
    protected boolean popupText;

    /** Details view column, counted from 1; 0 means ignored. */
    protected int column;
    /** 0 left, 1 right */
    protected int justify;

    /** Column width in characters; 0 or less means as wide as the data. */
    protected int width;
    protected int iconLabelWidth;

    /** 0 any, 1 matches, 2 not, 3 less than, 4 greater than */
    protected int filterOp;
    protected String filterValue = "";
    protected String filterFNMatchValue = "";

    /** Sort priority, counted from 1; 0 means not sorted by. */
    protected int sortPriority;
    protected boolean sortAscending = true;

    /** Index of this attribute's data in an object's data. */
    protected int dataIndex;

    private String preferencePrefix;

    public Attribute(String name) {
        this(name, name);
    }

    public Attribute(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public Attribute(String name, String label,
                     int column, int width, int justify) {
        this(name, label);
        this.column = column;
        this.width = width;
        this.justify = justify;
    }

    public Attribute(String name, String label,
                     int column, int width, int justify,
                     boolean keyAttribute, boolean nameAttribute) {
        this(name, label, column, width, justify);
        this.keyAttribute = keyAttribute;
        this.nameAttribute = nameAttribute;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the label as at most two lines: the text up to the first
     * newline and the rest (its newlines turned into blanks).
     */
    public String[] getParsedLabel() {
        String text = (label == null) ? "" : label;
        int nl = text.indexOf('\n');
        if (nl < 0)
            return new String[] { text };
        return new String[] { text.substring(0, nl),
                              text.substring(nl + 1).replace('\n', ' ') };
    }

    /**
     * Returns the label on one line, newlines turned into blanks.
     */
    public String getParsedOneLineLabel() {
        return (label == null) ? "" : label.replace('\n', ' ');
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setCompareCbHandle(int handle) {
        compareCbHandle = handle;
    }

    public boolean isKeyAttribute() {
        return keyAttribute;
    }

    public void setKeyAttribute(boolean key) {
        keyAttribute = key;
    }

    public boolean isNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(boolean nameAttr) {
        nameAttribute = nameAttr;
    }

    public boolean isPrivate() {
        return privateAttribute;
    }

    public void setPrivate(boolean privateAttr) {
        privateAttribute = privateAttr;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** True if the user may take the attribute out of the columns. */
    public boolean isIgnorable() {
        return ignorable;
    }

    public void setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getJustify() {
        return justify;
    }

    public void setJustify(int justify) {
        this.justify = justify;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getIconLabelWidth() {
        return iconLabelWidth;
    }

    public void setIconLabelWidth(int width) {
        iconLabelWidth = width;
    }

    public int getFilterOp() {
        return filterOp;
    }

    public void setFilterOp(int filterOp) {
        this.filterOp = filterOp;
    }

    public String getFilterVal() {
        return filterValue;
    }

    public void setFilterVal(String value) {
        filterValue = value;
        filterFNMatchValue = value;
    }

    public int getPriority() {
        return sortPriority;
    }

    public void setPriority(int priority) {
        sortPriority = priority;
    }

    public boolean getSortAscending() {
        return sortAscending;
    }

    public void setSortAscending(boolean ascending) {
        sortAscending = ascending;
    }

    /** True if the attribute's data is shown in the popup text of an object. */
    public boolean getPopupText() {
        return popupText;
    }

    public void setPopupText(boolean popupText) {
        this.popupText = popupText;
    }

    /**
     * An attribute is shown when it has a column and is neither disabled
     * nor private.
     */
    public boolean isVisible() {
        return column > 0 && !disabled && !privateAttribute;
    }

    /**
     * Returns the visible attributes of the given list in column order,
     * so that element k is shown in column k+1.
     */
    public static Attribute[] getVisibleAttributes(Attribute[] attributes) {
        Vector visible = new Vector();
        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                if (!attributes[i].isVisible())
                    continue;
                int j = visible.size();
                while (j > 0 && ((Attribute)visible.elementAt(j - 1)).getColumn()
                                > attributes[i].getColumn())
                    j--;
                visible.insertElementAt(attributes[i], j);
            }
        }
        Attribute[] result = new Attribute[visible.size()];
        visible.copyInto(result);
        return result;
    }

    /**
     * Returns the string with every occurrence of the character removed.
     */
    public static String stripCharFromString(String s, char c) {
        return s.replace(String.valueOf(c), "");
    }

    ////////////////////////////////////////////////////////////
    // User Adjustable Methods
    ////////////////////////////////////////////////////////////

    public void apply(UserPreferences prefs) {
        String value;

        if ((value = prefs.get(preferencePrefix + "column")) != null)
            setColumn(Integer.parseInt(value));
        if ((value = prefs.get(preferencePrefix + "width")) != null)
            setWidth(Integer.parseInt(value));
        if ((value = prefs.get(preferencePrefix + "justify")) != null)
            setJustify(Integer.parseInt(value));
        if ((value = prefs.get(preferencePrefix + "filterOp")) != null)
            setFilterOp(Integer.parseInt(value));
        if ((value = prefs.get(preferencePrefix + "filterValue")) != null)
            setFilterVal(value);
        if ((value = prefs.get(preferencePrefix + "sortPriority")) != null)
            setPriority(Integer.parseInt(value));
        if ((value = prefs.get(preferencePrefix + "sortAscending")) != null)
            setSortAscending(Boolean.valueOf(value).booleanValue());
    }

    public void extract(UserPreferences prefs, boolean globalFlag) {
        prefs.put(preferencePrefix + "column", String.valueOf(column), globalFlag);
        prefs.put(preferencePrefix + "width", String.valueOf(width), globalFlag);
        prefs.put(preferencePrefix + "justify", String.valueOf(justify), globalFlag);
        prefs.put(preferencePrefix + "filterOp", String.valueOf(filterOp), globalFlag);
        prefs.put(preferencePrefix + "filterValue",
                  (filterValue == null) ? "" : filterValue, globalFlag);
        prefs.put(preferencePrefix + "sortPriority", String.valueOf(sortPriority), globalFlag);
        prefs.put(preferencePrefix + "sortAscending", String.valueOf(sortAscending), globalFlag);
    }

    public void setPreferencePrefix(String prefix) {
        preferencePrefix = prefix + getName() + ".";
    }

    public String getPreferencePrefix() {
        return preferencePrefix;
    }
}
