/*
 * Holds a feature's name, display name, short description, expert and hidden flags, plus a lazily
 * made table of named attribute values. The text getters fall back in a chain: short description,
 * then display name, then name. A package-private constructor merges two descriptors, with the
 * second one overriding the first wherever it has a value.
 */
package hp.obam;

import java.util.Enumeration;
import java.util.Hashtable;

//----------------------------------------------------------------------
// Title:         FeatureDescriptor.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       FeatureDescriptor
//
// Description:   The main superclass for PropertyDescriptors
//
//----------------------------------------------------------------------
public class FeatureDescriptor {
    private String name;
    private String displayName;
    private String shortDescription;
    private boolean expert;
    private boolean hidden;
    /**
     * Created on the first setValue or attributeNames call; null means no attribute has been
     * stored yet.
     */
    private Hashtable table;

    public FeatureDescriptor() { }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        if (displayName == null) {
            return getName();
        } else {
            return displayName;
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isExpert() {
        return expert;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getShortDescription() {
        if (shortDescription == null) {
            return getDisplayName();
        } else {
            return shortDescription;
        }
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setValue(String attributeName, Object value) {
        if (table == null) {
            table = new Hashtable();
        }
        // Hashtable rejects null keys and values, so a null for either throws
        // NullPointerException.
        table.put(attributeName, value);
    }

    public Object getValue(String key) {
        if (table == null) {
            return null;
        }
        return table.get(key);
    }

    /**
     * Makes an empty table if none exists, so callers get an empty Enumeration instead of null.
     */
    public Enumeration attributeNames() {
        if (table == null) {
            table = new Hashtable();
        }
        return table.keys();
    }

    /**
     * The flags are ORed, so the result is expert if either side is. The name always comes from y,
     * even when it is null. Display name and short description come from y when y has them set,
     * otherwise from x: for example, x short description "a" with y's null gives "a".
     */
    FeatureDescriptor(FeatureDescriptor x, FeatureDescriptor y) {
        expert = x.expert | y.expert;
        hidden = x.hidden | y.hidden;
        name = y.name;
        shortDescription = x.shortDescription;
        if (y.shortDescription != null) {
            shortDescription = y.shortDescription;
        }
        displayName = x.displayName;
        if (y.displayName != null) {
            displayName = y.displayName;
        }

        // x's entries are copied first and y's second, so on a shared key y's value wins.
        addTable(x.table);
        addTable(y.table);
    }

    private void addTable(Hashtable t) {
        if (t == null) return;

        Enumeration keys = t.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            setValue(key, t.get(key));
        }
    }
}
