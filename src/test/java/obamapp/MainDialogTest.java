package obamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hp.obam.dialog.ImageButton;

import java.awt.Component;
import java.awt.Window;
import java.io.File;

import org.junit.After;
import org.junit.Test;

public class MainDialogTest {

    private static final String MAIN = "ObAM stand-in application";

    @After
    public void end() {
        Running.end();
    }

    /** Apply and OK call the application, which reads the name back; Help; Cancel. */
    @Test
    public void okApplyHelpAndCancel() throws Exception {
        Application app = Running.start();
        Window main = Running.window(MAIN);
        Running.type(main, "Ann");
        Running.click(Running.find(main, Component.class, "Apply"));
        assertEquals("You entered: Ann", Running.closeMessage("Note", "OK"));
        assertTrue(main.isShowing());

        assertEquals("file:" + new File("stubs/obamapp/files/main.html").getAbsolutePath(),
                     Running.browsed(main, "Help"));

        Running.type(main, "Bob");
        Running.click(Running.find(main, Component.class, "OK"));
        assertEquals("You entered: Bob", Running.closeMessage("Note", "OK"));
        Running.waitFor("the end of run", app::ended);
        assertEquals("[main/main entry, main/main ok, main/main entry, main/main ok, main/main exit]",
                     app.events.toString());

        Application cancelled = Running.start();
        Running.click(Running.find(Running.window(MAIN), Component.class, "Cancel"));
        Running.waitFor("the end of run", cancelled::ended);
        assertEquals("[main/main entry, main/main cancel, main/main exit]", cancelled.events.toString());
    }

    /** The static text, a push button calling the application, one opening another dialog. */
    @Test
    public void helloCallsBackAndMoreOpensAnotherDialog() throws Exception {
        Application app = Running.start();
        Window main = Running.window(MAIN);
        Component intro = Running.named(main, "intro");
        assertEquals("Enter a name, then press a button.", Running.text(intro));
        Running.type(main, "Ann");
        Running.click(Running.find(main, Component.class, "Hello"));
        Running.waitFor("the greeting", () -> "Hello, Ann!".equals(Running.text(intro)));
        assertTrue(app.events.toString().contains("main/hello push"));
        // an image push button not yet shown has a baseline too
        assertTrue(new ImageButton("image", "Hello").getBaseline().y > 0);

        Running.click(Running.find(main, Component.class, "More..."));
        Window more = Running.window("More");
        Running.click(Running.find(more, Component.class, "OK"));
        Running.waitFor("the second dialog to close", () -> !more.isShowing());
        assertTrue(main.isShowing());
        assertTrue(app.events.toString().contains("more/more ok"));
    }
}
