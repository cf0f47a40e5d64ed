package obamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.TextComponent;
import java.awt.Window;
import java.io.File;

import org.junit.After;
import org.junit.Test;

public class ToolDialogsTest {

    /**
     * Runs after every test, failed ones too; each test starts the application again with
     * Running.start.
     */
    @After
    public void end() {
        Running.end();
    }

    /** An error dialog on a refused value, a confirm dialog before a destructive choice, an info dialog on OK. */
    @Test
    public void errorConfirmAndInfoDialogs() throws Exception {
        Application app = Running.start();
        Window tools = Running.openTools(null, null);
        TextComponent count = Running.find(tools, TextComponent.class, null);
        // For a count that is not a number, OK shows an error and leaves the dialog open, because
        // the same field is used again below.
        count.setText("12x");
        Running.click(Running.find(tools, Component.class, "OK"));
        assertEquals("Not a count: 12x", Running.closeMessage("Error", "OK"));

        count.setText("12");
        Running.click(Running.find(tools, Component.class, "Delete"));
        assertEquals("Delete the count?", Running.closeMessage("Confirmation", "No"));
        Running.click(Running.find(tools, Component.class, "Delete"));
        assertEquals("Delete the count?", Running.closeMessage("Confirmation", "Yes"));
        Running.waitFor("the count deleted", () -> count.getText().isEmpty());
        // Both Delete clicks reach the application, including the one answered No, so there are 2
        // pushes.
        assertEquals(2, count(app, "tools/delete push"));

        count.setText("7");
        Running.click(Running.find(tools, Component.class, "OK"));
        assertEquals("Count: 7", Running.closeMessage("Note", "OK"));
        // Only a valid count closes the dialog; the 12x above kept it open.
        Running.waitFor("the tools dialog to close", () -> !tools.isShowing());
    }

    /** showHelp on a help file the application ships, showURL; both in the web browser. */
    @Test
    public void helpAndURLInTheWebBrowser() throws Exception {
        Running.start();
        Window tools = Running.openTools(null, null);
        // The expected path is resolved against the working directory, so the test has to run from
        // the folder that holds stubs.
        assertEquals("file:" + new File("stubs/obamapp/files/tools.html").getAbsolutePath(),
                     Running.browsed(tools, "Show help"));
        assertEquals("http://localhost/obamapp/", Running.browsed(tools, "Show URL"));
    }

    /** The print dialog with the application's text pages, and a printed window, to the PDF printer. */
    @Test
    public void printsTextPagesAndAWindow() throws Exception {
        Running.start();
        Window tools = Running.openTools(null, null);
        Running.click(Running.find(tools, Component.class, "Print text..."));
        File pdf = Running.print();
        assertTrue(pdf.getName(), pdf.getName().startsWith("obamapp"));
        Running.click(Running.find(tools, Component.class, "Print window..."));
        Running.print();
    }

    /** The application sets labels, contents, dim state and title, reads them back, and resets the dialog. */
    @Test
    public void applicationDrivesTheComponents() throws Exception {
        Running.start();
        Dialog control = (Dialog) Running.openTools("Control...", "Control");
        Component status = Running.named(control, "status");
        Component target = Running.named(control, "target");
        TextComponent value = Running.find((Container) Running.named(control, "value"), TextComponent.class, null);
        // These pixels are taken before Drive, so waitForRedraw can tell when the new value has
        // been drawn.
        int[] shown = Running.pixels(value);
        Running.click(Running.find(control, Component.class, "Drive"));
        // The note lists what the application read back: the status, the value 42, the target's
        // label, its dim state and the title.
        assertEquals("Driven by the application. 42/42 Dimmed dim Control: driven",
                     Running.closeMessage("Note", "OK"));
        Running.waitForRedraw("the value drawn", value, shown);
        assertEquals("Driven by the application.", Running.text(status));
        assertEquals("42", value.getText());
        assertEquals("Dimmed", Running.text(target));
        assertFalse(target.isEnabled());
        assertEquals("Control: driven", control.getTitle());

        Running.click(Running.find(control, Component.class, "Reset"));
        Running.waitFor("the reset", () -> "Not driven yet.".equals(Running.text(status))
                        && value.getText().isEmpty() && target.isEnabled());
    }

    /** How many times the application received that event. */
    private static int count(Application app, String event) {
        int n = 0;
        // Counts over an array copy, so events added meanwhile don't disturb the loop.
        for (Event e : app.events.toArray(new Event[0]))
            n += e.toString().equals(event) ? 1 : 0;
        return n;
    }
}
