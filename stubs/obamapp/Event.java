/*
 * Stand-in for an ObAM application (a separate program that cannot be had
 * here): a user action the UI called back about, as the application's
 * parts see it.
 */
package obamapp;

public class Event {
    /** The name of the dialog (or browser) the component belongs to. */
    public final String dialog;
    /** The name of the component; for the dialog's own callbacks the dialog's name. */
    public final String name;
    /** What happened: "entry", "exit", "ok", "cancel", "push", "text"... */
    public final String kind;
    /** The component's handle in the UI, for the *UI calls. */
    public final int handle;
    /** What the callback carried along (a text, a state...), or null. */
    public final Object value;

    public Event(String dialog, String name, String kind, int handle, Object value) {
        this.dialog = dialog;
        this.name = name;
        this.kind = kind;
        this.handle = handle;
        this.value = value;
    }

    public String toString() {
        return dialog + "/" + name + " " + kind + (value != null ? " " + value : "");
    }
}
