/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): builders of the definitions it sends with newApp. Each builder
 * gives the usual settings; a part changes a field of the result where it
 * needs another (e.g. dialog(...).def.taskDialog().modal = true).
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.CallbackType;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ComponentDefUnion;
import hp.obam.network.AppContextUIPackage.ImagePos;
import hp.obam.network.AppContextUIPackage.JustifiedType;
import hp.obam.network.AppContextUIPackage.PushButtonDef;
import hp.obam.network.AppContextUIPackage.SelCoreDef;
import hp.obam.network.AppContextUIPackage.StaticTextDef;
import hp.obam.network.AppContextUIPackage.TaskDialogDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.AppContextUIPackage.TextEditDef;
import hp.obam.network.OBAM_PUSHBUTTON_TYPE;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;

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
}
