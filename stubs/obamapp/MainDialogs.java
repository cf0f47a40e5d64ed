/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): its first window, the task dialog "main", and the dialog "more"
 * that main's "More..." button opens.
 *
 * main: a static text with the application's icon, a text field for a
 * name, "Hello" (calls the application back: it greets the name in the
 * static text) and "More..." (the UI opens "more"); OK and Apply show
 * the name entered in an info dialog; Help shows main.html.
 */
package obamapp;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;
import hp.obam.network.StaticTextUI;
import hp.obam.network.TextEditUI;

public class MainDialogs extends Part {

    public MainDialogs(Application app) {
        super(app);
    }

    public ComponentDef[] dialogs() {
        return new ComponentDef[] {
            Defs.dialog("main", "ObAM stand-in application", "main.html", TdButtonsType.TD_BUTTONS_REPEATABLE,
                        Defs.staticText("intro", "Enter a name, then press a button.", "obamapp.xpm"),
                        Defs.textEdit("name", "Name:", 20),
                        Defs.pushButton("hello", "Hello", Defs.callback(0)),
                        Defs.pushButton("more", "More...", Defs.window(0, "more")),
                        Defs.pushButton("toparty", "Party...", Defs.window(0, "party")),
                        Defs.pushButton(FileBrowser.NAME, "Browse files...", Defs.callback(0)),
                        Defs.pushButton("totools", "Tools...", Defs.window(0, "tools")),
                        Defs.pushButton("toremote", "Remote display...", Defs.window(0, "remote"))),
            Defs.dialog("more", "More", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.staticText("text", "A second dialog, opened by the UI.", "")),
        };
    }

    public int callback(Event e) throws Exception {
        if (e.name.equals("hello")) {
            ((StaticTextUI) app.uiServer(OBAM_STATICTEXT_TYPE.value))
                .setLabel(app.handle("main", "intro"), "Hello, " + name() + "!");
        } else if (e.dialog.equals("main") && e.kind.equals("ok")) {
            // the message, then a help file ("" for none)
            app.ui().invokeInfoDialog(app.getHandle(), e.handle, OBAM_TASKDIALOG_TYPE.value,
                                      "You entered: " + name(), "");
        }
        return 0;
    }

    /** The name the user entered, read back from the UI. */
    private String name() throws Exception {
        return ((TextEditUI) app.uiServer(OBAM_TEXTEDIT_TYPE.value)).getContents(app.handle("main", "name"));
    }
}
