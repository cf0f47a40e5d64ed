/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): builders of the definitions it sends with newApp. Each builder
 * gives the usual settings; a part changes a field of the result where it
 * needs another (e.g. dialog(...).def.taskDialog().modal = true).
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.AddonListDef;
import hp.obam.network.AppContextUIPackage.AlButtonsType;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.CallbackType;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ComponentDefUnion;
import hp.obam.network.AppContextUIPackage.GroupDef;
import hp.obam.network.AppContextUIPackage.ImagePos;
import hp.obam.network.AppContextUIPackage.JustifiedType;
import hp.obam.network.AppContextUIPackage.LogfileMonitorDef;
import hp.obam.network.AppContextUIPackage.NewColumnDef;
import hp.obam.network.AppContextUIPackage.PushButtonDef;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.AppContextUIPackage.SelCoreDef;
import hp.obam.network.AppContextUIPackage.SelRepType;
import hp.obam.network.AppContextUIPackage.SelectedItemDef;
import hp.obam.network.AppContextUIPackage.SelectionListDef;
import hp.obam.network.AppContextUIPackage.SkipLineDef;
import hp.obam.network.AppContextUIPackage.StaticTextDef;
import hp.obam.network.AppContextUIPackage.SwitchableDef;
import hp.obam.network.AppContextUIPackage.TaskDialogDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.AppContextUIPackage.TextEditDef;
import hp.obam.network.AppContextUIPackage.ToggleDef;
import hp.obam.network.AppContextUIPackage.TransferListDef;
import hp.obam.network.OBAM_ADDONLIST_TYPE;
import hp.obam.network.OBAM_GROUP_TYPE;
import hp.obam.network.OBAM_LOGFILEMONITOR_TYPE;
import hp.obam.network.OBAM_NEWCOLUMN_TYPE;
import hp.obam.network.OBAM_PUSHBUTTON_TYPE;
import hp.obam.network.OBAM_SELECTIONLIST_TYPE;
import hp.obam.network.OBAM_SKIPLINE_TYPE;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_SWITCHABLE_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;
import hp.obam.network.OBAM_TOGGLE_TYPE;
import hp.obam.network.OBAM_TRANSFERLIST_TYPE;

public class Defs {

    /** No callbacks, no children. */
    public static final CallbackDef[] NONE = new CallbackDef[0];
    public static final ComponentDef[] EMPTY = new ComponentDef[0];

    /** A visible, enabled component with a label; width and height 0 fit the contents. */
    public static SelCoreDef core(String label, int width, int height) {
        return new SelCoreDef(label, "", width, height, 0, true, false, false, true, false, false, false);
    }

    /** A callback of the application (a function of the given id). */
    public static CallbackDef callback(int id) {
        return new CallbackDef(id, id, "", "", CallbackType.CALLBACK_FUNCTION);
    }

    /** A callback the UI answers itself by opening the named task dialog. */
    public static CallbackDef window(int id, String dialog) {
        return new CallbackDef(id, id, dialog, "", CallbackType.CALLBACK_WINDOW);
    }

    /**
     * A non-modal task dialog with entry, exit, OK and cancel callbacks
     * (TaskDialogCB ids 0-3); help names a help file of the application.
     */
    public static ComponentDef dialog(String name, String title, String help, TdButtonsType buttons,
                                      ComponentDef... children) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.taskDialog(new TaskDialogDef(title, help, buttons, false, false, false, false, false, false));
        CallbackDef[] callbacks = { callback(0), callback(1), callback(2), callback(3) };
        return new ComponentDef(name, OBAM_TASKDIALOG_TYPE.value, u, callbacks, children);
    }

    /** A static text; image names an icon of the application ("" for none), shown left of the label. */
    public static ComponentDef staticText(String name, String label, String image) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.staticText(new StaticTextDef(core(label, 0, 1), image, ImagePos.IMAGE_POS_LEFT));
        return new ComponentDef(name, OBAM_STATICTEXT_TYPE.value, u, NONE, EMPTY);
    }

    /** A push button with the given callback (callback(0) or window(0, dialog)). */
    public static ComponentDef pushButton(String name, String label, CallbackDef cb) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.pushButton(new PushButtonDef(core(label, 0, 0), false, "", ImagePos.IMAGE_POS_LEFT, false));
        return new ComponentDef(name, OBAM_PUSHBUTTON_TYPE.value, u, new CallbackDef[] { cb }, EMPTY);
    }

    /** An editable text field of the given width (in characters), without format or callback. */
    public static ComponentDef textEdit(String name, String label, int width) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.textEdit(new TextEditDef(core(label, width, 1), 0, "", "", "", 0, true, true, false, true,
                                   false, false, JustifiedType.JUSTIFY_LEFT, "", ""));
        return new ComponentDef(name, OBAM_TEXTEDIT_TYPE.value, u, NONE, EMPTY);
    }

    /** A logfile monitor of the given size (in characters) following the file at path, scrolling along. */
    public static ComponentDef logfileMonitor(String name, String label, String path, int width, int height) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.logfileMonitor(new LogfileMonitorDef(core(label, width, height), path, 1, true));
        return new ComponentDef(name, OBAM_LOGFILEMONITOR_TYPE.value, u, NONE, EMPTY);
    }

    /** A toggle (check box) in the given state, without callback. */
    public static ComponentDef toggle(String name, String label, boolean state) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.toggle(new ToggleDef(core(label, 0, 0), state));
        return new ComponentDef(name, OBAM_TOGGLE_TYPE.value, u, NONE, EMPTY);
    }

    /** A group of components with a border and its label shown, without callbacks. */
    public static ComponentDef group(String name, String label, ComponentDef... children) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.group(new GroupDef(core(label, 0, 0), true, false, true));
        return new ComponentDef(name, OBAM_GROUP_TYPE.value, u, NONE, children);
    }

    /** Shows one of its groups at a time, first the one named; tabbed: with a tab for each group. */
    public static ComponentDef switchable(String name, String first, boolean tabbed, ComponentDef... groups) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.switchable(new SwitchableDef(core("", 0, 0), first, tabbed));
        return new ComponentDef(name, OBAM_SWITCHABLE_TYPE.value, u, NONE, groups);
    }

    /** Leaves the given number of empty lines before the next component. */
    public static ComponentDef skipLine(int lines) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.skipLine(new SkipLineDef(lines));
        return new ComponentDef("", OBAM_SKIPLINE_TYPE.value, u, NONE, EMPTY);
    }

    /** Puts the next components in a new column of the given width (0 fits the contents). */
    public static ComponentDef newColumn(int width) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.newColumn(new NewColumnDef(width));
        return new ComponentDef("", OBAM_NEWCOLUMN_TYPE.value, u, NONE, EMPTY);
    }

    /** The component with the given callbacks (e.g. callback(0)) in place of its builder's. */
    public static ComponentDef calls(ComponentDef d, CallbackDef... callbacks) {
        d.callbacks = callbacks;
        return d;
    }

    /** A column of a list: its attribute name, heading and values. */
    public static SelAttributeDef column(String name, String label, String... data) {
        return new SelAttributeDef(name, label, 0, JustifiedType.JUSTIFY_LEFT, data, false, false);
    }

    /** A selection list shown as rep (list box, radio buttons, toggles, option button), nothing selected, without callbacks. */
    public static ComponentDef selectionList(String name, String label, SelRepType rep, boolean multiselection,
                                             SelAttributeDef... columns) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.selectionList(new SelectionListDef(core(label, 0, 0), true, multiselection, rep, "",
                                             new SelectedItemDef[0], columns));
        return new ComponentDef(name, OBAM_SELECTIONLIST_TYPE.value, u, NONE, EMPTY);
    }

    /**
     * An add-on list with its buttons below; its fields (text edits whose
     * column names a column) fill the rows added or modified.
     */
    public static ComponentDef addonList(String name, String label, SelAttributeDef[] columns, ComponentDef... fields) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.addonList(new AddonListDef(core(label, 0, 0), true, false, AlButtonsType.AL_BUTTONS_BOTTOM,
                                     new SelectedItemDef[0], columns));
        return new ComponentDef(name, OBAM_ADDONLIST_TYPE.value, u, NONE, fields);
    }

    /** A transfer list between two list boxes: the items chosen (target) and those to choose from (source). */
    public static ComponentDef transferList(String name, String label, ComponentDef target, ComponentDef source) {
        ComponentDefUnion u = new ComponentDefUnion();
        u.transferList(new TransferListDef(core(label, 0, 0), "", ""));
        return new ComponentDef(name, OBAM_TRANSFERLIST_TYPE.value, u, NONE, new ComponentDef[] { target, source });
    }
}
