package obamapp;

import static org.junit.Assert.assertNotNull;

import hp.obam.dialog.ControlButtonPanel;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

public class DiagnosticsTest {

    @After
    public void end() {
        Running.end();
    }

    /** Control and the popup (right) mouse button on a dialog's button bar open the diagnostics window. */
    @Test
    public void controlPopupClickOnTheButtonBarOpensIt() throws Exception {
        Running.start();
        Window main = Running.window("ObAM stand-in application");
        Component bar = Running.find(main, ControlButtonPanel.class, null);
        Running.waitFor("the button bar", () -> Running.find(main, Component.class, "OK").isEnabled());
        Robot robot = Running.robot();
        main.toFront();
        robot.waitForIdle();
        Point p = bar.getLocationOnScreen();
        robot.mouseMove(p.x + 2, p.y + bar.getHeight() / 2);
        robot.keyPress(KeyEvent.VK_CONTROL);
        robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
        robot.keyRelease(KeyEvent.VK_CONTROL);

        Window diag = Running.window("ObAM Diagnostics");
        for (String tab : new String[] { "memory", "properties", "trace", "dialogs", "threads" })
            assertNotNull(tab, Running.named(diag, tab));
        assertNotNull(Running.find(diag, Checkbox.class, "Always create non-modal dialogs"));
    }
}
