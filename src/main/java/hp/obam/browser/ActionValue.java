/*
 * Holds one comparison value used by ActionType. A value is either tested for exact equality
 * against the target's toString() or used as a Perl5 regular expression through Jakarta ORO. The
 * pattern is compiled lazily on first use, and both the pattern and the matcher are transient, so
 * they are rebuilt after deserialization. badExpression is serialized, so a pattern that failed to
 * compile is never retried.
 */
package hp.obam.browser;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

import hp.obam.Debug;

import java.io.Serializable;

public class ActionValue implements Cloneable, Serializable {
    private String          value;
    private boolean         isRegEx;
	private boolean			badExpression= false;
    /**
     * Compiled on the first regex match and reused afterwards.
     */
    private transient Pattern regexPattern;
    private transient PatternMatcher regexMatcher;

    public ActionValue(String value, boolean isRegEx) {
        super();
        this.value   = value;
        this.isRegEx = isRegEx;
    }

    public ActionValue(String value) {
        this(value,false);
    }

    /**
     * A field-by-field copy, so the clone starts with the same cached pattern and matcher objects
     * as the original.
     */
    public Object clone() throws CloneNotSupportedException {
        ActionValue retVal = (ActionValue)super.clone();
        
        return retVal;
    }

    /**
     * ORO's matches requires the whole string to fit the pattern: "ab" matches "ab" but not
     * "xaby". The lock keeps one stateful matcher from being used by two threads at once, and any
     * exception is printed while the result stays false.
     */
    public boolean match(Object target) {
        boolean retVal = false;

        String valueAsString = target.toString();
            
        if (isRegEx == true) {
			synchronized(this) {
				try {
					Pattern pattern = getCompiledExpression();
					if (pattern != null) {
						retVal = getPatternMatcher().matches(valueAsString,pattern);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
        } else {
            // Exact, case-sensitive comparison; a zero result means the strings are equal.
            int compare = valueAsString.compareTo(value);

            if (compare == 0) {
                retVal = true;
            } else {
                retVal = false;
            }
        }

        return retVal;
    }

    public String getValue() { return value; }
    /**
     * Reflects whether a pattern has been compiled, not the isRegEx flag, so it is false for a
     * regex before its first match or after a failed compile.
     */
    public boolean isRE() { return !(regexPattern == null); }

    /**
     * Compiles at most once; a malformed pattern is logged, flagged, and returned as null, which
     * makes match return false.
     */
    private Pattern getCompiledExpression() {
        if ((regexPattern == null) && (badExpression == false)) {
			PatternCompiler compiler = new Perl5Compiler();
				
			try {
				regexPattern = compiler.compile(value);
			} catch (MalformedPatternException ex) {
				Debug.devError("Malformed Expression \"" + value + "\" : " + ex.getLocalizedMessage());
				badExpression = true;
			}
        }

        return regexPattern;
    }

    private PatternMatcher getPatternMatcher() {
        PatternMatcher patternMatcher = null;

        if (isRegEx == true) {
            if (regexMatcher == null) {
                regexMatcher = new Perl5Matcher();
            }
            patternMatcher = regexMatcher;
        }

        return patternMatcher;
    }
    
}
