package obamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hp.obam.dialog.LogfileMonitor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.After;
import org.junit.Test;

import COM.zenvenix.ui.grids.NdGridCellPos;

public class LogfileMonitorTest {

    @After
    public void end() {
        Running.end();
    }

    /** The monitor shows the lines the application serves from its logfile, and lines appended later. */
    @Test
    public void followsTheLogfile() throws Exception {
        File log = new File("target/obamapp.log");
        Files.write(log.toPath(), "first line\nsecond line\n".getBytes());
        Application app = Running.start(".", log.getPath());
        Window dialog = Running.openTools("Logfile...", "Logfile");
        LogfileMonitor lm = Running.find(dialog, LogfileMonitor.class, null);
        Running.waitFor("two lines", () -> lm.getLineCount() == 2);
        assertEquals("second line", line(lm, 1));

        Files.write(log.toPath(), "third line\n".getBytes(), StandardOpenOption.APPEND);
        Running.waitFor("the appended line", () -> lm.getLineCount() == 3);
        assertEquals("third line", line(lm, 2));

        assertFalse(Running.find(dialog, Component.class, "Cancel").isVisible());
        Running.click(Running.find(dialog, Component.class, "OK"));
        Running.waitFor("the dialog to close", () -> !dialog.isShowing());
        Running.waitFor("the file closed", () -> app.events.toString().contains("log/logfile close"));
        assertTrue(app.events.toString().contains("log/logfile file " + log.getAbsolutePath()));
    }

    /** The text the monitor shows on that line. */
    private static String line(LogfileMonitor lm, int i) {
        return Running.text(lm.getCellComponent(new NdGridCellPos(i, 0), null));
    }
}
