/*
 * Serializable top-level UI definition: arrays of browser and dialog component definitions, names
 * of the initial browser and dialog, several path and format strings, a version string and a
 * hostname-in-title flag. Both constructors do no checking.
 */
package hp.obam.network.AppContextUIPackage;

public class UiDef implements java.io.Serializable
{
    public UiDef() { } // ctor

    /**
     * Stores each argument as given; the component arrays are shared with the caller, and nothing
     * checks that initialBrowser or initialDialog names an entry in those arrays.
     */
    public UiDef
    (
        ComponentDef[] _browsers,
        ComponentDef[] _dialogs,
        String _initialBrowser,
        String _initialDialog,
        String _helpDir,
        String _iconPath,
        String _extensionComponentPath,
        String _version,
        String _globalFormat,
        String _globalFormatHelp,
        boolean _hostnameInWinTitle
    )
    {
        browsers = _browsers;
        dialogs = _dialogs;
        initialBrowser = _initialBrowser;
        initialDialog = _initialDialog;
        helpDir = _helpDir;
        iconPath = _iconPath;
        extensionComponentPath = _extensionComponentPath;
        version = _version;
        globalFormat = _globalFormat;
        globalFormatHelp = _globalFormatHelp;
        hostnameInWinTitle = _hostnameInWinTitle;
    } // ctor

    public ComponentDef[] browsers;
    public ComponentDef[] dialogs;
    public String initialBrowser;
    public String initialDialog;
    public String helpDir;
    public String iconPath;
    public String extensionComponentPath;
    public String version;
    public String globalFormat;
    public String globalFormatHelp;
    public boolean hostnameInWinTitle;
} // class UiDef
