package hp.obam;

import java.awt.Component;
import java.awt.Container;

//----------------------------------------------------------------------
// Title:         FieldVariable.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       FieldVariable
//
// Description:   Utility functions used for providing field variables
//
//----------------------------------------------------------------------
public class FieldVariable {
    public static String VAR_BEGIN = "$(";
    public static String VAR_END = ")";

    public static boolean containsFieldVariables(String txt) {
        boolean contains = false;

        int varBegin = txt.indexOf(VAR_BEGIN);
        if (varBegin != -1) {
            int varEnd = txt.indexOf(VAR_END, varBegin);
            if (varEnd != -1) {
                contains = true;
            }
        }
        return contains;
    }

    public static String resolveFieldVariables(
        FieldVariableResolver resolver, String txt) {

        if (resolver == null || txt == null)
            return txt;

        int begin = txt.indexOf(VAR_BEGIN);
        if (begin == -1)
            return txt;

        boolean done = false;
        int prevEnd = 0;
        int txtLen = txt.length();
        StringBuffer buf = new StringBuffer(txtLen * 2);
        while (done == false) {

            if (begin == -1) {
                done = true;
            }
            else {
                int end = txt.indexOf(VAR_END, begin);
                if (end == -1) {
                    // can't process it, so assume rest of text
                    // is just plain text
                    done = true;
                }
                else {
                    if (begin > prevEnd) {
                        // copy text up to the variable's start
                        buf.append(txt.substring(prevEnd, begin));
                    }

                    // extract variable name between the begin and
                    // end delimiters
                    String varTxt = txt.substring(begin+2, end);

                    // ask variable resolver
                    String[] res = resolver.resolveFieldVariable(varTxt);
                    if (res != null) {
                        // append all values
                        for(int i = 0; i < res.length; i++) {
                            if (i > 0) {
                                // append space to separate values
                                buf.append(" ");
                            }
                            buf.append(res[i]);
                        }
                    }

                    prevEnd = end+1;
                }

                // get next var
                begin = txt.indexOf(VAR_BEGIN, prevEnd);
            }
        }

        if (txtLen > prevEnd) {
            // append remainder of text
            buf.append(txt.substring(prevEnd));
        }

        return buf.toString();
    }

    /**
     * Searches a container for a embedded component, with a specified name,
     * that will return a (possibly null) extra string.
     * All root-level child objects are passed to <code>resolveFieldVariable(Component[], String)</code>
     * to search for the component with the given name
     *
     * @param cont the container to search
     * @param name the field variable name
     */
    public static String[] resolveFieldVariable(Container cont, String name) {
        return resolveFieldVariable(cont.getComponents(), name);
    }

    /**
     * Searches an array of components, or their children (if they are
     * containers), for a FieldVariableResolver or a component with the
     * given name.  The search stops at the first non-null result.
     *
     * @param comps an array of components to search
     * @param name the field variable name
     */
    public static String[] resolveFieldVariable(Component[] comps, String name) {
        String[] result = null;
        for (int i = 0; i < comps.length && result == null; i++) {
            if (comps[i] instanceof FieldVariableResolver) {
                result = ((FieldVariableResolver) comps[i]).
                    resolveFieldVariable(name);
            } else if (name.equals(comps[i].getName())) {
                result = new String[1];
                result[0] = comps[i].toString();
            } else if (comps[i] instanceof Container) {
                result = resolveFieldVariable((Container)(comps[i]), name);
            }
        }

        return result;
    }
}
