package hp.obam.dialog;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 *
 *  For defining field formats used in validating TextEdits.
 *  These are created via reg expressions.
 *  <BR>Provinces:   "(NB|NF|NS|NT|ON|QC|SK|PQ|YK)";
 *
 *  <BR>ObamInteger: "(-?\d*)";
 *
 *  <BR>Number:      "(-?\d*(\.\d*)?)";
 *
 *  <BR>"(123|456|789|???)" -- this is an enumerated format
 *
 *  <br>"(doom|nt|solaris|unix)" -- this is another enumerated format
 */

public class TextEditFormat   {

    private String expression;
    private String help;
    private Pattern pattern;
    private PatternMatcherInput input;

    /** this is shared across all instances of this class */
    private static PatternCompiler compiler = new Perl5Compiler();
    /** this is shared across all instances of this class */
    private static PatternMatcher matcher = new Perl5Matcher();

    /**
     * @param regexp Perl5 regular expression for this format
     */
    public TextEditFormat(String regexp) throws MalformedPatternException {
        this(regexp, null);
    }

    /**
     * @param regexp Perl5 regular expression for this format
     * @param helpfile help for this format, may be null
     */
    public TextEditFormat(String regexp, String helpfile)
    throws MalformedPatternException {
        super();
        help = helpfile;
        pattern = compiler.compile(regexp);
    }

    public String getExpression() {
        return pattern.getPattern();
    }

    public String getHelp() {
        return help;
    }

    /**
     *
     * @param val value to be matched against the regular expression
     * @return true if the given value matches
     */
    public boolean matches(String val) {
        PatternMatcherInput tmpInp = input;
        if (tmpInp == null) {
            tmpInp = new PatternMatcherInput(val);
            input = tmpInp;
        } else 
            input.setInput(val);

        return matcher.matches(tmpInp, pattern);
    }

}
