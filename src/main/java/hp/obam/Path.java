package hp.obam;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * A simple path that may contain expansion tokens such as %x.
 */
public class Path {

    private StringBuffer path;			// The path string
    private StringBuffer expandedPath;	// The expanded path string

    private boolean isExpandable;		// Does this path contain any %x tokens ?

    private char expansionKeyValue;		// Def = '%'

    private static final int FULL_PATH_LENGTH = 128;
    private static final int FULL_PATH_INCREMENT = 64;

    /**
     * Create a new Path based on a String.
     *
     * @param path the path
     */
    public Path(String path) {

        setExpansionKeyValue('%');
        setPath(path);

        expandedPath = new StringBuffer(FULL_PATH_LENGTH);
    }

    /**
     * Create a new Path based on a String and with a predefined expansionKeyValue.
     *
     * @param path the path
     * @param expansionKeyValue the char that marks an expansion token
     */
    public Path(String path, char expansionKeyValue) {
        this(path);     // call our main constructor
        setExpansionKeyValue(expansionKeyValue);
        setPath(path);
    }

    /**
     * Create an empty Path
     */
    public Path() {
        this(null);
    }

    /**
     * Set the path of this Path. A null path leaves the current one unchanged.
     *
     * @param aPath the path to set
     */
    public void setPath(String aPath) {

        int length;
        char expansionKeyPound;

        setExpandable(false);

        if (aPath != null) {

            path = new StringBuffer(aPath);

            // Now we have copied the aPath, determine if we have any path expansion char's
            // like %

            length = aPath.length();		// How many chars in this path ?
            expansionKeyPound = getExpansionKeyValue();

            for (int i = 0; i < length; i++) {
                if (aPath.charAt(i) == expansionKeyPound) {
                    setExpandable(true);
                    break;		// we done as soon as we find one % char
                }
            }

        }
    }

    /**
     * Get the default (non-expanded) version of this path.
     *
     * @return String
     */
    public String getPath() {
        return path.toString();

    }

    /**
     * Is this path expandable via 'expansionKey' chars
     *
     * @return boolean
     */
    public boolean isExpandable() {

        if (!isExpandable) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Allows derived class to query the envar chars
     *
     * @return char
     */
    public char getExpansionKeyValue() {
        return expansionKeyValue;
    }

    /**
     * Returns the path with all current environment variables expanded.
     *
     * @param pathVar the array with path variables
     * @return String
     */
    public String expandPath(PathVariable[] pathVar) {
        if (isExpandable()) {
            char ch, envar;
            envar = getExpansionKeyValue();
            expandedPath.setLength(0);
            final int nChars = path.length();
            int i = 0;
            try {
                while (i < nChars) {
                    ch = path.charAt(i);
                    if (ch == envar) {
                        i++;
                        ch = path.charAt(i);
                        for (int x = 0; x < pathVar.length; x++) {
                            if (pathVar[x].getVar() == ch) {
                                expandedPath.append(pathVar[x].getValue());
                                break;
                            }
                        }
                    } else {
                        expandedPath.append(ch);
                    }
                    i++;
                }
            } catch (IndexOutOfBoundsException e) {
                // A trailing expansion key ends the expansion.
            }

            return expandedPath.toString();
        } else {
            return path.toString();
        }
    }

    /**
     * Parses a path (string) delimited by : into a set(Vector) of Path objects
     * or null if pathString is null.
     *
     * @param pathString the paths separated by ':'
     * @return Vector
     */
    public static Vector parsePath(String pathString) {
        Vector v = null;
        if (pathString != null) {
            // Breakup the string containing paths, each is separated by
            // ':' into Object's for later expansion in PathVariables etc.
            String tmp = null;
            Path p = null;
            v = new Vector();
            StringTokenizer st = new StringTokenizer(pathString, ":");
            while (st.hasMoreTokens()) {
                tmp = st.nextToken();
                p = new Path(tmp);
                v.addElement(p);
            }
        }
        return v;
    }

    /**
     * Set whether path elements are expandable or not.
     *
     * @param aIsExpandable true if expandable
     */
    private void setExpandable(boolean aIsExpandable) {
        isExpandable = aIsExpandable;
    }

    /**
     * Set the char that will be used to expand path elements.
     *
     * @param aExpansionKeyValue the expansion char
     */
    private void setExpansionKeyValue(char aExpansionKeyValue) {
        expansionKeyValue = aExpansionKeyValue;
    }

    public static String combinePaths(String p1, String p2) {
        if (p1 == null || p2 == null) {
            return new StringBuffer(String.valueOf(p1))
                    .append(p2)
                    .toString();
        }
        String p;
        if (p1.endsWith(File.separator) && !p2.startsWith(File.separator)
                || !p1.endsWith(File.separator) && p2.startsWith(File.separator))
            p = (new StringBuffer(String.valueOf(p1))).append(p2).toString();
        else
        if (p1.endsWith(File.separator) && p2.startsWith(File.separator))
            p = (new StringBuffer(String.valueOf(p1)))
                    .append(p2.substring(1))
                    .toString();
        else
            p = (new StringBuffer(String.valueOf(p1)))
                    .append(File.separator)
                    .append(p2)
                    .toString();
        return p;
    }
}
