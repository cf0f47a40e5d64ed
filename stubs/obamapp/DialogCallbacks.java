/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the callback objects of the task dialogs' component types, one
 * object per type. Each call goes to the application as an Event, which
 * passes it to the part that defines the dialog. A part that uses another
 * component type adds its callback class here and binds it in bind(), or
 * extends Callback in its own file (FileBrowser, ToolDialogs).
 */
package obamapp;

import hp.obam.network.AddonListCB;
import hp.obam.network.CBServer;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.GroupCB;
import hp.obam.network.OBAM_ADDONLIST_TYPE;
import hp.obam.network.OBAM_GROUP_TYPE;
import hp.obam.network.OBAM_PUSHBUTTON_TYPE;
import hp.obam.network.OBAM_SELECTIONLIST_TYPE;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;
import hp.obam.network.OBAM_TOGGLE_TYPE;
import hp.obam.network.PushButtonCB;
import hp.obam.network.SelectionListCB;
import hp.obam.network.StaticTextCB;
import hp.obam.network.TaskDialogCB;
import hp.obam.network.TextEditCB;
import hp.obam.network.ToggleCB;

import java.rmi.Remote;
import java.util.Map;

public class DialogCallbacks extends Part {

    public DialogCallbacks(Application app) {
        super(app);
    }

    public void bind(Map<Integer, Remote> callbacks) {
        callbacks.put(OBAM_TASKDIALOG_TYPE.value, new TaskDialogCallback());
        callbacks.put(OBAM_PUSHBUTTON_TYPE.value, new PushButtonCallback());
        callbacks.put(OBAM_STATICTEXT_TYPE.value, new StaticTextCallback());
        callbacks.put(OBAM_TEXTEDIT_TYPE.value, new TextEditCallback());
        callbacks.put(OBAM_TOGGLE_TYPE.value, new ToggleCallback());
        callbacks.put(OBAM_SELECTIONLIST_TYPE.value, new SelectionListCallback(OBAM_SELECTIONLIST_TYPE.value));
        callbacks.put(OBAM_ADDONLIST_TYPE.value, new AddonListCallback());
        callbacks.put(OBAM_GROUP_TYPE.value, new GroupCallback());
    }

    /**
     * What every callback object (the application's own too) does: create
     * tells the application the names and handles of a new dialog's components.
     */
    static class Callback implements CBServer {
        private final Application app;
        private final int type;

        Callback(Application app, int type) {
            this.app = app;
            this.type = type;
        }

        /** The application's own callback object (AppContextCB): the application. */
        Callback(int type) {
            app = (Application) this;
            this.type = type;
        }

        public void create(Info info) {
            app.register(info);
        }

        public void destroyProxy(int handle) {
        }

        public byte[][] CBSendData(int handle, int callbackID, byte[][] args) {
            return new byte[0][];
        }

        int event(int handle, String kind, Object value) {
            return app.dispatch(type, handle, kind, value);
        }
    }

    class TaskDialogCallback extends Callback implements TaskDialogCB {
        TaskDialogCallback() {
            super(app, OBAM_TASKDIALOG_TYPE.value);
        }

        public int entryCallback(int handle, String page, int parentHandle, int parentType) {
            return event(handle, "entry", page.length() > 0 ? page : null);
        }

        public int exitCallback(int handle) {
            return event(handle, "exit", null);
        }

        public int okCallback(int handle) {
            return event(handle, "ok", null);
        }

        public int cancelCallback(int handle) {
            return event(handle, "cancel", null);
        }

        public void exit(int handle, int cbr) {
        }
    }

    class PushButtonCallback extends Callback implements PushButtonCB {
        PushButtonCallback() {
            super(app, OBAM_PUSHBUTTON_TYPE.value);
        }

        public int callback(int handle) {
            return event(handle, "push", null);
        }
    }

    class StaticTextCallback extends Callback implements StaticTextCB {
        StaticTextCallback() {
            super(app, OBAM_STATICTEXT_TYPE.value);
        }
    }

    class TextEditCallback extends Callback implements TextEditCB {
        TextEditCallback() {
            super(app, OBAM_TEXTEDIT_TYPE.value);
        }

        public int callback(int handle, String contents) {
            return event(handle, "text", contents);
        }
    }

    class ToggleCallback extends Callback implements ToggleCB {
        ToggleCallback() {
            super(app, OBAM_TOGGLE_TYPE.value);
        }

        public int callback(int handle, boolean state) {
            return event(handle, "toggle", state);
        }
    }

    class SelectionListCallback extends Callback implements SelectionListCB {
        SelectionListCallback(int type) {
            super(app, type);
        }

        public int callback(int handle, String name) {
            return event(handle, "select", name);
        }

        public int dbclickCB(int handle, String name) {
            return event(handle, "double-click", name);
        }
    }

    class AddonListCallback extends SelectionListCallback implements AddonListCB {
        AddonListCallback() {
            super(OBAM_ADDONLIST_TYPE.value);
        }

        public int addCB(int handle, String name) {
            return event(handle, "add", name);
        }

        public int modifyCB(int handle, String name) {
            return event(handle, "modify", name);
        }

        public int removeCB(int handle, String name) {
            return event(handle, "remove", name);
        }
    }

    class GroupCallback extends Callback implements GroupCB {
        GroupCallback() {
            super(app, OBAM_GROUP_TYPE.value);
        }

        public int entryCallback(int handle) {
            return event(handle, "entry", null);
        }

        public int backCallback(int handle) {
            return event(handle, "back", null);
        }

        public int nextCallback(int handle) {
            return event(handle, "next", null);
        }
    }
}
