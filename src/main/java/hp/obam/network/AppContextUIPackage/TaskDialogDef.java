/*
 * Serializable definition of a task dialog: title and help strings, a button set chosen from the
 * TdButtonsType constants, and six boolean flags, all public and set directly or through the full
 * constructor.
 */
package hp.obam.network.AppContextUIPackage;

final public class TaskDialogDef implements java.io.Serializable
{
    public TaskDialogDef() { } // ctor

    /**
     * Stores the arguments as given with no checks; buttons may be null, and the no-arg
     * constructor also leaves it null.
     */
    public TaskDialogDef
    (
        String _title,
        String _help,
        TdButtonsType _buttons,
        boolean _modal,
        boolean _confirmCancel,
        boolean _wizard,
        boolean _stepMenu,
        boolean _hResize,
        boolean _vResize
    )
    {
        title = _title;
        help = _help;
        buttons = _buttons;
        modal = _modal;
        confirmCancel = _confirmCancel;
        wizard = _wizard;
        stepMenu = _stepMenu;
        hResize = _hResize;
        vResize = _vResize;
    } // ctor

    public String title;
    public String help;
    public hp.obam.network.AppContextUIPackage.TdButtonsType buttons;
    public boolean modal;
    public boolean confirmCancel;
    public boolean wizard;
    public boolean stepMenu;
    public boolean hResize;
    public boolean vResize;
} // class TaskDialogDef
