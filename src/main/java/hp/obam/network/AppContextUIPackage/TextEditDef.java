/*
 * Serializable definition of a text-edit field: a shared core definition, a label width, default
 * text, format and format help strings, a character limit, six boolean flags, a justification
 * value, and column and choices strings.
 */
package hp.obam.network.AppContextUIPackage;

final public class TextEditDef implements java.io.Serializable
{
    /**
     * No-arg constructor leaves core and justify null and maxchars and labelWidth zero; callers
     * must set whatever they need through the public fields.
     */
    public TextEditDef() { } // ctor

    /**
     * Stores every argument as given with no range checks, so maxchars and labelWidth may be zero
     * or negative and core and justify may be null; the core reference is shared with the caller.
     */
    public TextEditDef
    (
        hp.obam.network.AppContextUIPackage.SelCoreDef _core,
        int _labelWidth,
        String _defText,
        String _format,
        String _formatHelp,
        int _maxchars,
        boolean _textVisible,
        boolean _editable,
        boolean _validateNull,
        boolean _allowSpaces,
        boolean _labelVertical,
        boolean _browseEnabled,
        hp.obam.network.AppContextUIPackage.JustifiedType _justify,
        String _column,
        String _choices
    )
    {
        core = _core;
        labelWidth = _labelWidth;
        defText = _defText;
        format = _format;
        formatHelp = _formatHelp;
        maxchars = _maxchars;
        textVisible = _textVisible;
        editable = _editable;
        validateNull = _validateNull;
        allowSpaces = _allowSpaces;
        labelVertical = _labelVertical;
        browseEnabled = _browseEnabled;
        justify = _justify;
        column = _column;
        choices = _choices;
    } // ctor

    public hp.obam.network.AppContextUIPackage.SelCoreDef core;
    public int labelWidth;
    public String defText;
    public String format;
    public String formatHelp;
    public int maxchars;
    public boolean textVisible;
    public boolean editable;
    public boolean validateNull;
    public boolean allowSpaces;
    public boolean labelVertical;
    public boolean browseEnabled;
    public hp.obam.network.AppContextUIPackage.JustifiedType justify;
    public String column;
    public String choices;
} // class TextEditDef
