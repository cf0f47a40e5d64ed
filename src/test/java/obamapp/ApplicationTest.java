package obamapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.After;
import org.junit.Test;

public class ApplicationTest {

    @After
    public void end() {
        Running.end();
    }

    /** Connect, run, ping, heartbeat, stop; the fatal message when the application is lost. */
    @Test
    public void runsUntilStoppedAndTheUserLearnsWhenItIsLost() throws Exception {
        Application app = Running.start();
        Window main = Running.window("ObAM stand-in application");
        assertTrue(app.ui().ping());
        Running.waitFor("a heartbeat ping", () -> app.pings > 0);
        app.stop();
        Running.waitFor("the end of run", app::ended);
        assertFalse(main.isShowing());

        Application lost = Running.start();
        Running.window("ObAM stand-in application");
        lost.quit();
        String msg = Running.closeMessage("Error", "OK");
        assertTrue(msg, msg.startsWith("Lost communication with server"));
        Running.waitFor("the end of the lost application's run", lost::ended);
        assertTrue(Running.showing("ObAM stand-in application") == null);
    }
}
