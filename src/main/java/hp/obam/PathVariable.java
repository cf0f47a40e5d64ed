package hp.obam;

/*
 * A single path variable: the char that names it and the value it expands to.
 */
public class PathVariable {
    private char pVar;
    private String pVal;

    public PathVariable(char var, String val) {
        pVar = var;
        pVal = val;
    }

    public void setVar(char var) {
        pVar = var;
    }

    public char getVar() {
        return pVar;
    }

    public void setValue(String val) {
        pVal = val;
    }

    public String getValue() {
        return pVal;
    }

}
