/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): the dialog "tools" that main's "Tools..." button opens, and the
 * dialogs it leads to.
 *
 * tools: a count (digits only: the application refuses anything else
 * with an error dialog; OK shows the count in an info dialog), "Delete"
 * (asks for confirmation, then empties the count), "Show help" (tools.html),
 * "Show URL", "Print text..." (the print dialog with text pages), "Print
 * window..." (prints the dialog itself), and buttons opening:
 * wizard: three pages; an empty name skips the details page; Finish shows
 *   what was entered.
 * steps: a step menu; OK is enabled once the required step is done.
 * log: a logfile monitor following the file named on the command line;
 *   the application serves its lines and reports lines appended to it.
 * control: "Drive" sets labels, contents, dim state and title through the
 *   *UI calls and UISendData and shows what it reads back; "Reset" resets
 *   the dialog.
 */
package obamapp;

import hp.obam.ObamDataHelper;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.ExceptionContainer;
import hp.obam.network.LogfileMonitorCB;
import hp.obam.network.LogfileMonitorCBPackage.FileStats;
import hp.obam.network.LogfileMonitorUI;
import hp.obam.network.OBAM_LOGFILEMONITOR_TYPE;
import hp.obam.network.OBAM_PUSHBUTTON_TYPE;
import hp.obam.network.OBAM_STATICTEXT_TYPE;
import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.OBAM_TEXTEDIT_TYPE;
import hp.obam.network.PushButtonUI;
import hp.obam.network.StaticTextUI;
import hp.obam.network.TaskDialogUI;
import hp.obam.network.TextEditUI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.Remote;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ToolDialogs extends Part {

    /** What the application prints with "Print text...": one line a string. */
    static final String[] PAGES = { "ObAM stand-in application", "", "Printed from the Tools dialog." };

    /** The files the logfile monitors follow, and the timers watching them, by handle. */
    private final Map<Integer, String> logs = new Hashtable<>();
    private final Map<Integer, Timer> watches = new Hashtable<>();

    public ToolDialogs(Application app) {
        super(app);
    }

    public ComponentDef[] dialogs() {
        ComponentDef count = Defs.calls(Defs.textEdit("count", "Count:", 10), Defs.callback(0));

        ComponentDef wizard = Defs.dialog("wizard", "Wizard", "tools.html", TdButtonsType.WIZ_BUTTONS_HELP,
            page("wname", "Name", Defs.staticText("wnamehint", "Leave the name empty to skip the details.", ""),
                 Defs.textEdit("wnamefield", "Name:", 20)),
            page("wdetails", "Details", Defs.textEdit("wcity", "City:", 20)),
            page("wsummary", "Summary", Defs.staticText("wsummarytext", "", "")));
        wizard.def.taskDialog().wizard = true;

        ComponentDef steps = Defs.dialog("steps", "Steps", "tools.html", TdButtonsType.TD_BUTTONS_STANDARD,
            Defs.staticText("stepsintro", "Do the required step, then press OK.", ""),
            step("sname", "Choose a name...", "stepname", false),
            step("snote", "Add a note (optional)...", "stepnote", true));
        steps.def.taskDialog().stepMenu = true;
        ComponentDef stepname = Defs.dialog("stepname", "Step: name", "", TdButtonsType.TD_BUTTONS_STANDARD,
                                            Defs.textEdit("stepnamefield", "Name:", 20));
        stepname.def.taskDialog().modal = true;
        ComponentDef stepnote = Defs.dialog("stepnote", "Step: note", "", TdButtonsType.TD_BUTTONS_STANDARD,
                                            Defs.textEdit("stepnotefield", "Note:", 20));
        stepnote.def.taskDialog().modal = true;

        String logfile = app.getLogfile() != null ? new File(app.getLogfile()).getAbsolutePath() : "";

        return new ComponentDef[] {
            Defs.dialog("tools", "Tools", "tools.html", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.staticText("toolsintro", "Dialogs, help and printing.", ""),
                        count,
                        Defs.pushButton("delete", "Delete", Defs.callback(0)),
                        Defs.pushButton("showhelp", "Show help", Defs.callback(0)),
                        Defs.pushButton("showurl", "Show URL", Defs.callback(0)),
                        Defs.newColumn(0),
                        Defs.pushButton("towizard", "Wizard...", Defs.window(0, "wizard")),
                        Defs.pushButton("tosteps", "Step menu...", Defs.window(0, "steps")),
                        Defs.pushButton("tolog", "Logfile...", Defs.window(0, "log")),
                        Defs.pushButton("tocontrol", "Control...", Defs.window(0, "control")),
                        Defs.pushButton("printtext", "Print text...", Defs.callback(0)),
                        Defs.pushButton("printwindow", "Print window...", Defs.callback(0))),
            wizard,
            steps,
            stepname,
            stepnote,
            Defs.dialog("log", "Logfile", "", TdButtonsType.TD_BUTTONS_READ_ONLY,
                        Defs.logfileMonitor("logfile", "Log:", logfile, 60, 8)),
            Defs.dialog("control", "Control", "", TdButtonsType.TD_BUTTONS_STANDARD,
                        Defs.staticText("status", "Not driven yet.", ""),
                        Defs.textEdit("value", "Value:", 20),
                        Defs.pushButton("target", "Target", Defs.callback(0)),
                        Defs.pushButton("drive", "Drive", Defs.callback(0)),
                        Defs.pushButton("reset", "Reset", Defs.callback(0))),
        };
    }

    /** A wizard page: a group with entry, back and next callbacks. */
    private static ComponentDef page(String name, String label, ComponentDef... children) {
        return Defs.calls(Defs.group(name, label, children), Defs.callback(0), Defs.callback(1), Defs.callback(2));
    }

    /** A step of a step menu: a push button opening the step's dialog. */
    private static ComponentDef step(String name, String label, String dialog, boolean optional) {
        ComponentDef b = Defs.pushButton(name, label, Defs.window(0, dialog));
        b.def.pushButton().step = true;
        b.def.pushButton().core.optional = optional;
        return b;
    }

    public void bind(Map<Integer, Remote> callbacks) {
        callbacks.put(OBAM_LOGFILEMONITOR_TYPE.value, new LogfileCallback());
    }

    public int callback(Event e) throws Exception {
        int td = OBAM_TASKDIALOG_TYPE.value;
        if (e.dialog.equals("tools")) {
            int tools = app.handle("tools", "tools");
            if (e.name.equals("count") && !e.value.toString().matches("[0-9]*")) {
                // the message, then a help file ("" for none)
                app.ui().invokeErrorDialog(app.getHandle(), tools, td, "Not a count: " + e.value, "");
                return 1;
            } else if (e.name.equals("delete")) {
                if (app.ui().invokeConfirmDialog(app.getHandle(), tools, td, false, "Delete the count?", ""))
                    textEdit().setContents(app.handle("tools", "count"), "");
            } else if (e.name.equals("showhelp")) {
                app.ui().showHelp(app.getHandle(), tools, td, "tools.html");
            } else if (e.name.equals("showurl")) {
                app.ui().showURL(app.getHandle(), tools, td, "http://localhost/obamapp/", "");
            } else if (e.name.equals("printtext")) {
                app.ui().invokePrintDialog(app.getHandle(), tools, td, PAGES);
            } else if (e.name.equals("printwindow")) {
                app.ui().printComponent(app.getHandle(), tools, td, tools, td);
            } else if (e.kind.equals("ok")) {
                app.ui().invokeInfoDialog(app.getHandle(), tools, td,
                                          "Count: " + textEdit().getContents(app.handle("tools", "count")), "");
            }
        } else if (e.dialog.equals("wizard")) {
            TaskDialogUI wizard = taskDialog();
            int h = app.handle("wizard", "wizard");
            String name = textEdit().getContents(app.handle("wizard", "wnamefield"));
            if (e.name.equals("wname") && e.kind.equals("next") && name.length() == 0) {
                wizard.setNextPage(h, "wsummary");
            } else if (e.name.equals("wsummary") && e.kind.equals("entry")) {
                String city = textEdit().getContents(app.handle("wizard", "wcity"));
                staticText().setLabel(app.handle("wizard", "wsummarytext"),
                                      "Name: " + name + ", city: " + city);
            } else if (e.kind.equals("ok") && wizard.getCurrentPage(h).equals("wsummary")) {
                // the wizard calls OK on each page; the last one finishes
                app.ui().invokeInfoDialog(app.getHandle(), h, td, "Wizard done: " + name, "");
            }
        } else if (e.dialog.equals("steps") && e.kind.equals("ok")) {
            app.ui().invokeInfoDialog(app.getHandle(), e.handle, td, "Steps done: "
                                      + textEdit().getContents(app.handle("stepname", "stepnamefield")), "");
        } else if (e.dialog.equals("control")) {
            int h = app.handle("control", "control");
            if (e.name.equals("drive")) {
                drive(h);
            } else if (e.name.equals("reset")) {
                taskDialog().reset(h);
            }
        }
        return 0;
    }

    /**
     * Sets what the control dialog shows through the *UI calls and
     * UISendData, then shows what it reads back in an info dialog.
     */
    private void drive(int h) throws Exception {
        int status = app.handle("control", "status");
        int value = app.handle("control", "value");
        int target = app.handle("control", "target");
        PushButtonUI buttons = (PushButtonUI) app.uiServer(OBAM_PUSHBUTTON_TYPE.value);
        staticText().setLabel(status, "Driven by the application.");
        textEdit().setContents(value, "42");
        buttons.setDim(target, true);
        buttons.UISendData(target, "setLabel", new byte[][] { ObamDataHelper.getBytes("Dimmed") });
        taskDialog().setTitle(h, "Control: driven");

        Object sent = ObamDataHelper.getObjects(textEdit().UISendData(value, "getText", null))[0];
        app.ui().invokeInfoDialog(app.getHandle(), h, OBAM_TASKDIALOG_TYPE.value,
                                  staticText().getLabel(status) + " " + textEdit().getContents(value) + "/" + sent
                                  + " " + buttons.getLabel(target) + (buttons.isDim(target) ? " dim" : "")
                                  + " " + taskDialog().getTitle(h), "");
    }

    private TaskDialogUI taskDialog() {
        return (TaskDialogUI) app.uiServer(OBAM_TASKDIALOG_TYPE.value);
    }

    private TextEditUI textEdit() {
        return (TextEditUI) app.uiServer(OBAM_TEXTEDIT_TYPE.value);
    }

    private StaticTextUI staticText() {
        return (StaticTextUI) app.uiServer(OBAM_STATICTEXT_TYPE.value);
    }

    /** The lines of the file a logfile monitor follows. */
    private List<String> lines(int handle) throws ExceptionContainer {
        String path = logs.get(handle);
        try {
            return Files.readAllLines(new File(path).toPath());
        } catch (IOException e) {
            throw new ExceptionContainer(ObamDataHelper.getBytes((Throwable) (new File(path).exists() ? e
                                         : new FileNotFoundException(path))));
        }
    }

    /**
     * Serves the logfile monitors the lines of their file; every update
     * interval (seconds) it tells the monitor when lines were appended.
     */
    class LogfileCallback extends DialogCallbacks.Callback implements LogfileMonitorCB {
        LogfileCallback() {
            super(app, OBAM_LOGFILEMONITOR_TYPE.value);
        }

        public void setFile(int handle, String path, int interval) {
            close(handle);
            event(handle, "file", path);
            logs.put(handle, path);
            if (path.length() == 0)
                return;
            Timer timer = new Timer("logfile " + path, true);
            timer.schedule(new TimerTask() {
                int count = -1;

                public void run() {
                    try {
                        int now = lines(handle).size();
                        if (count >= 0 && now > count)
                            ((LogfileMonitorUI) app.uiServer(OBAM_LOGFILEMONITOR_TYPE.value)).addNewLines(handle, now - count);
                        count = now;
                    } catch (Exception e) {
                        cancel();
                    }
                }
            }, 0, interval * 1000L);
            watches.put(handle, timer);
        }

        public FileStats getFileStats(int handle) throws ExceptionContainer {
            if (logs.get(handle).length() == 0)
                return new FileStats(0, 0, "");
            int longest = 0;
            List<String> lines = lines(handle);
            for (String line : lines)
                longest = Math.max(longest, line.length());
            return new FileStats(lines.size(), longest, logs.get(handle));
        }

        public String[] getLines(int handle, int first, int n) throws ExceptionContainer {
            List<String> lines = lines(handle);
            return lines.subList(Math.min(first, lines.size()), Math.min(first + n, lines.size()))
                .toArray(new String[0]);
        }

        public void close(int handle) {
            Timer timer = watches.remove(handle);
            if (timer != null) {
                timer.cancel();
                event(handle, "close", null);
            }
        }
    }
}
