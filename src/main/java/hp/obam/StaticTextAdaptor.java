/*
 * Adaptor for a static text selector. The label is prepared once in the constructor: escaped "\n"
 * pairs become real newlines and escaped "\t" pairs become eight spaces. On every selector reset,
 * the label is pushed to the component again after field variable resolution, and visibility and
 * dim state are restored from the definition.
 */
package hp.obam;

import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.StaticText;
import hp.obam.network.AppContextUIPackage.StaticTextDef;
import hp.obam.network.StaticTextCB;

import java.awt.Component;

/**
 * Adaptor for a StaticText selector.
 */

public class StaticTextAdaptor extends SelectorAdaptor
{
    private String label;
    private String imagePath;

    private StaticText st;
    private Component comp;
    private StaticTextCB cbRef;

    private StaticTextDef def = null;

    public StaticTextAdaptor (AppContext appContext, Obaptor parent,
                              StaticText st, StaticTextDef def)
    {
        super (appContext, parent, st, StaticTextComponentInfo.TYPESTRING);
        
        this.st = st;
        this.comp = (Component) st;
        this.def = def;

        this.cbRef = (StaticTextCB) super.getCBServer();

        // The pattern is the two characters backslash and n, so a definition label "A\nB" written
        // literally becomes "A", a newline, then "B"; newlines are converted before tabs.
        this.label     = replaceChars (def.core.label, "\\n", "\n");
	this.label     = replaceChars (this.label, "\\t",
		                       "        ");
        this.imagePath = def.image;

        // With an image and an empty label the label becomes null, and selectorReset later passes
        // that null to resolveFieldVariables.
        if (!this.imagePath.equals("") && this.label.equals(""))
            this.label = null;
    }


    /**
     * Copies the text between matches and appends replace at each match; a null replace simply
     * deletes the delimiters. If there is no match, str itself is returned. Example: "ab--cd" with
     * "--" and "+" finds index 2, appends "ab", moves to 4, appends "+", finds no more matches and
     * appends the tail "cd", giving "ab+cd".
     */
    private static String replaceChars (String str,
					String delim,
					String replace)
    {
	int prefix = str.indexOf(delim);
	if (prefix == -1) return str;

	int len = str.length();
	int dlen = delim.length();
	int procf = 0;   // processed

	StringBuffer buf = new StringBuffer(len);
	while (procf < len && prefix != -1) {
	    buf.append(str.substring(procf, prefix));
	    procf = prefix + dlen;

	    if (replace != null) {
		buf.append(replace);
	    }

	    prefix = str.indexOf(delim, procf);
	}

	if (procf < len) {
	    buf.append(str.substring(procf));
	}

	return buf.toString();
    }


    /**
     * Runs the superclass reset first, then re-resolves field variables each time so the shown
     * text reflects the current dialog. Visible and enabled states come from the definition, which
     * overrides runtime changes.
     */
    public void selectorReset (SelectorEvent evt)
    {
	super.selectorReset(evt);

        st.setLabel (FieldVariable.resolveFieldVariables 
                     (getTaskDialog(), this.label));

        comp.setVisible (def.core.visible);
        comp.setEnabled (!def.core.dim);
    }
}
