/*
 * Chooses a keyboard type number from the gojoekb resource bundle. The constructor either takes an
 * explicit type or, for -1, starts from the bundle's "default" entry and then lets
 * loadMatchingEntry override it with the first entry whose system-property conditions all hold.
 * The chosen entry name is kept in keyboardKey, which isKeyAToggle appends to its per-key toggle
 * lookups.
 */
package com.VelleTix.GoJoe.rapidx;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public final class KeyboardLayout {
    
    /**
     * Stays -1 until the constructor or a matching entry sets a type.
     */
    private int keyboardType = -1;
    
    private String keyboardKey = DEFAULT_ENTRY;
    
    private ResourceBundle bundle = null;
    
    static final String DEFAULT_ENTRY = "default";
    
    /**
     * Tests a "name=value" condition against System.getProperty, ignoring case; e.g.
     * "os.name=Linux" holds only when os.name equals Linux. A string that does not split into
     * exactly two tokens, an unset property, or any exception yields false.
     */
    private boolean matchesSystemProperty(String str) {
        try {
            // Create a string tokenizer with the string
            StringTokenizer st = new StringTokenizer(str, "=");
            String sp_name, sp_value;
            
            // Must have 2 tokens
            if (st.countTokens() != 2)
                return false;
            
            // Get name and value from the tokens
            sp_name = st.nextToken();
            sp_value = st.nextToken();
            
            // Check the value of the given system property
            String expected_value = System.getProperty(sp_name);
            return sp_value != null && expected_value != null && sp_value.equalsIgnoreCase(expected_value);
        } catch (Exception e) {
            return false;
        }
    }
    
    private void loadMatchingEntry() throws NumberFormatException {
        // Loop through all the bundle entries and see if one of them matches.
        Enumeration e = bundle.getKeys();
        while (e.hasMoreElements()) {
            String key_name = (String) e.nextElement();
            if (key_name.equalsIgnoreCase(DEFAULT_ENTRY))
                continue;
            else if (key_name.startsWith("capslockistoggle."))
                continue;
            else if (key_name.startsWith("numlockistoggle.")) {
                continue;
            }
            String found_entry = bundle.getString(key_name);
            if (found_entry != null) {
                boolean condition_matches = true;
                // Entry values look like "type^cond^cond", e.g. "12^os.name=Linux"; the first
                // token is the type and every following condition must hold.
                StringTokenizer values = new StringTokenizer(found_entry, "^");
                String kb_type = values.nextToken();
                while (values.hasMoreElements() && condition_matches) {
                    String part_value = values.nextToken();
                    condition_matches &= matchesSystemProperty(part_value);
                }
                if (!condition_matches)
                    continue;
                
                try {
                    keyboardKey = key_name;
                    keyboardType = Integer.parseInt(kb_type);
                    // Accepted types run from 0 to 99999; anything else is handled as a format
                    // error.
                    if (!(keyboardType > -1 && keyboardType < 100000))
                        throw new NumberFormatException();
                } catch (NumberFormatException nfe) {
                    System.err.println("format error for entry " + key_name);
                    continue;
                }
                
                // Stops at the first entry that both matches and parses, in the bundle's key
                // enumeration order.
                break;
            }
        }
    }
    
    public boolean isKeyAToggle(String key) {
        boolean toggle;
        try {
            // Looks up e.g. "capslockistoggle.default"; a missing key throws and yields false, and
            // only "true" in any case gives true.
            toggle = new Boolean(bundle.getString(key + "istoggle." + keyboardKey)).booleanValue();
        } catch (Exception e) {
            toggle = false;
        }
        return toggle;
    }
    
    public int getKeyboardType() {
        return keyboardType;
    }
    
    public String getKeyboardKey() {
        return keyboardKey;
    }
    
    public KeyboardLayout(int kbtype) {
        // Load the resource bundle
        bundle = ResourceBundle.getBundle("com/VelleTix/GoJoe/locale/gojoekb");
        // -1 requests detection; any other value is used as given, without a range check.
        if (kbtype == -1) {
            // Use the default keyboard property as a fallback
            String default_entry = bundle.getString(DEFAULT_ENTRY);
            try {
                keyboardType = Integer.parseInt(default_entry);
                if (!(keyboardType > -1 && keyboardType < 100000))
                    throw new NumberFormatException();
            } catch (NumberFormatException nfe) {
                System.err.println("format error for entry " + DEFAULT_ENTRY);
            }
            
            // check for a matching keyboard entry in the
            // properties file
            loadMatchingEntry();
        } else {
            keyboardType = kbtype;
        }
    }
}
