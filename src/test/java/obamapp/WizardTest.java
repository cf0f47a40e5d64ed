package obamapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hp.obam.network.OBAM_TASKDIALOG_TYPE;
import hp.obam.network.TaskDialogUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import org.junit.After;
import org.junit.Test;

public class WizardTest {

    @After
    public void end() {
        Running.end();
    }

    /** Wizard pages, group entry/back/next callbacks; the application picks the next page. */
    @Test
    public void wizardGoesWhereTheApplicationSends() throws Exception {
        Application app = Running.start();
        Window wizard = Running.openTools("Wizard...", "Wizard: Name");
        TaskDialogUI ui = (TaskDialogUI) app.uiServer(OBAM_TASKDIALOG_TYPE.value);
        int h = app.handle("wizard", "wizard");
        assertEquals("wname", ui.getCurrentPage(h));
        assertTrue(Running.find(wizard, Component.class, "Help").isVisible());

        // no name: the application skips the details
        Component next = Running.find(wizard, Component.class, "Next >");
        Running.click(next);
        Running.waitFor("the summary page", () -> page(ui, h).equals("wsummary"));
        // Back returns to the name page, not to the details page that was skipped.
        Running.click(Running.find(wizard, Component.class, "< Back"));
        Running.waitFor("the name page", () -> page(ui, h).equals("wname"));

        Running.type((Container) Running.named(wizard, "wname"), "Ann");
        Running.click(next);
        Running.waitFor("the details page", () -> page(ui, h).equals("wdetails"));
        assertTrue(Running.named(wizard, "wdetails").isVisible());
        assertFalse(Running.named(wizard, "wname").isVisible());
        Running.type((Container) Running.named(wizard, "wdetails"), "Oslo");
        Running.click(next);
        Running.waitFor("the summary page", () -> page(ui, h).equals("wsummary"));
        // The title follows the page: Wizard: Name at first, Wizard: Summary now.
        assertEquals("Wizard: Summary", ((java.awt.Dialog) wizard).getTitle());
        Running.waitFor("the summary", () -> "Name: Ann, city: Oslo".equals(
                            Running.text(Running.named(wizard, "wsummarytext"))));

        Running.click(Running.find(wizard, Component.class, "Finish"));
        assertEquals("Wizard done: Ann", Running.closeMessage("Note", "OK"));
        Running.waitFor("the wizard to close", () -> !wizard.isShowing());
        String events = app.events.toString();
        // Each Next gives the page's next, then the wizard's ok, then the new page's entry; Back
        // from the summary lands on wname.
        assertTrue(events, events.contains("wizard/wname next, wizard/wizard ok, wizard/wsummary entry, "
                                           + "wizard/wsummary back, wizard/wname entry"));
        // The list's toString ends in ]: Finish gives next and ok, and exit comes last.
        assertTrue(events, events.endsWith("wizard/wsummary next, wizard/wizard ok, wizard/wizard exit]"));
    }

    /** A step menu's OK is enabled once its required steps are done in their (modal) dialogs. */
    @Test
    public void stepMenuWaitsForTheRequiredStep() throws Exception {
        Application app = Running.start();
        Window steps = Running.openTools("Step menu...", "Steps");
        Component ok = Running.find(steps, Component.class, "OK");
        // OK stays disabled until the required name step is done.
        assertFalse(ok.isEnabled());

        Running.click(Running.find(steps, Component.class, "Choose a name..."));
        Window step = Running.window("Step: name");
        Running.type(step, "Bob");
        Running.click(Running.find(step, Component.class, "OK"));
        // This is polled because OK turns enabled only after the step's OK is handled.
        Running.waitFor("OK of the step menu", ok::isEnabled);
        Running.click(ok);
        assertEquals("Steps done: Bob", Running.closeMessage("Note", "OK"));
        Running.waitFor("the step menu to close", () -> !steps.isShowing());
        assertTrue(app.events.toString().contains("steps/steps ok"));
    }

    /**
     * Turns any exception from getCurrentPage into an unchecked one, for use inside the waitFor
     * conditions.
     */
    private static String page(TaskDialogUI ui, int h) {
        try {
            return ui.getCurrentPage(h);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
