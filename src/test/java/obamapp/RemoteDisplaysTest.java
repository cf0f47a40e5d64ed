package obamapp;

import static org.junit.Assert.assertTrue;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;

public class RemoteDisplaysTest {

    @After
    public void end() {
        Running.end();
    }

    /** From the program: each button opens a display the stand-in host joins; its print preview shows; Esc there closes it. */
    @Test
    public void buttonsOpenTheHostsSessionAndEscapeClosesIt() throws Exception {
        Path folder = Files.createTempDirectory(Paths.get("target"), "remote");
        Files.write(folder.resolve("page"), "A page of text\n".getBytes());
        Running.start(folder.toString(), null);
        Running.click(Running.find(Running.window("ObAM stand-in application"), Component.class, "Remote display..."));
        Window remote = Running.window("Remote display");

        Running.click(Running.find(remote, Component.class, "In a frame"));
        escape(Running.window("Stand-in X session: "));

        Running.click(Running.find(remote, Component.class, "In a dialog"));
        Window dialog = Running.window("X Display");
        assertTrue(dialog instanceof Dialog && ((Dialog) dialog).isModal());
        printPreview(dialog);
        escape(dialog);
    }

    /** Types "page" and F2 in the display, OK in the page dialog: the preview shows the file's text on its page, on screen. */
    private void printPreview(Window display) throws Exception {
        Session session = Running.find(display, Session.class, null);
        Running.waitFor("the host's screen", () -> session.isShowing() && session.getWidth() > 0);
        for (int vk : new int[] { KeyEvent.VK_P, KeyEvent.VK_A, KeyEvent.VK_G, KeyEvent.VK_E, KeyEvent.VK_F2 })
            for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED })
                session.dispatchEvent(new KeyEvent(session, id, System.currentTimeMillis(), 0, vk, KeyEvent.CHAR_UNDEFINED));
        Running.click(Running.find(Running.window("Page Setup"), Component.class, "OK"));
        Canvas page = Running.find(Running.window("page"), Canvas.class, null);
        Running.waitFor("the page's text on screen", () -> {
            boolean text = false;
            for (int rgb : Running.pixels(page)) {
                if ((rgb & 0xffffff) != 0xffffff && (rgb & 0xffffff) != 0)
                    return false;   // not (yet) the page: only white paper and black text
                text |= (rgb & 0xffffff) == 0;
            }
            return text;
        });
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
