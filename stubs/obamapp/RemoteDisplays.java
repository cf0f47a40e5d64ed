/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): its remote displays. The dialog "remote" (main's "Remote display..."
 * opens it) has two buttons; each asks the UI for a remote display
 * (RemoteDisplayUI.createDisplay), "In a dialog" shown internally in a
 * dialog over this one, "In a frame" as a frame of its own. It then starts
 * the stand-in GoJoe host (gojoehost.GoJoeHost, on a thread of this
 * process) pointed at the address the UI returned, its folder the
 * application's directory, waits for it to connect and shows the display.
 * The display goes away when the host disconnects (Esc in it).
 */
package obamapp;

import gojoehost.GoJoeHost;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.OBAM_PUSHBUTTON_TYPE;
import hp.obam.network.OBAM_REMOTEDISPLAY_TYPE;
import hp.obam.network.RemoteDisplayUI;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.io.File;
import java.rmi.Remote;
import java.util.Map;

public class RemoteDisplays extends Part {

    /** The displays asked for so far: the next one gets the next number as its id. */
    private int displays;

    public RemoteDisplays(Application app) {
        super(app);
    }

    public ComponentDef[] dialogs() {
        return new ComponentDef[] {
            Defs.dialog("remote", "Remote display", "main.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.staticText("text", "Shows the host's X session; Esc in it ends it.", ""),
                        Defs.pushButton("internal", "In a dialog", Defs.callback(0)),
                        Defs.pushButton("frame", "In a frame", Defs.callback(0))),
        };
    }

    public void bind(Map<Integer, Remote> callbacks) {
        // the UI calls nothing back about displays; the binding gets the application the RemoteDisplayUI
        callbacks.put(OBAM_REMOTEDISPLAY_TYPE.value, new DialogCallbacks.Callback(app, OBAM_REMOTEDISPLAY_TYPE.value));
    }

    public int callback(Event e) throws Exception {
        if (e.kind.equals("push")) {
            int id = ++displays;
            boolean internally = e.name.equals("internal");
            // a modal display's setVisible returns when it closes: not on the UI's callback
            new Thread("remote display " + id) {
                public void run() {
                    try {
                        open(id, internally, e.handle);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        }
        return 0;
    }

    /** Opens display id over the button, starts the host, shows the display once the host is there. */
    private void open(int id, boolean internally, int button) throws Exception {
        RemoteDisplayUI ui = (RemoteDisplayUI) app.uiServer(OBAM_REMOTEDISPLAY_TYPE.value);
        RemoteDisplayInfo info = ui.createDisplay(app.getHandle(), id, OBAM_PUSHBUTTON_TYPE.value, button,
                                                  internally);
        new GoJoeHost(info.ipAddress, info.port, new File(app.getDirectory())).start();
        ui.waitForConnect(id);
        ui.setVisible(id, true);
    }
}
