package obamapp;

import static org.junit.Assert.assertTrue;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

public class RemoteDisplaysTest {

    @After
    public void end() {
        Running.end();
    }

    /** J29/J30 from the program: each button opens a display the stand-in host joins; Esc there closes it. */
    @Test
    public void buttonsOpenTheHostsSessionAndEscapeClosesIt() throws Exception {
        Running.start();
        Running.click(Running.find(Running.window("ObAM stand-in application"), Component.class, "Remote display..."));
        Window remote = Running.window("Remote display");

        Running.click(Running.find(remote, Component.class, "In a frame"));
        escape(Running.window("Stand-in X session: "));

        Running.click(Running.find(remote, Component.class, "In a dialog"));
        Window dialog = Running.window("X Display");
        assertTrue(dialog instanceof Dialog && ((Dialog) dialog).isModal());
        escape(dialog);
    }

    /** Presses Esc in the display's session once the host has sent its screen; the display closes. */
    private void escape(Window display) {
        Session session = Running.find(display, Session.class, null);
        Running.waitFor("the host's screen", () -> session.isShowing() && session.getWidth() > 0);
        for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED })
            session.dispatchEvent(new KeyEvent(session, id, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, (char) 27));
        Running.waitFor("the display to close", () -> !display.isShowing());
    }
}
