package obamapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hp.obam.ObamDataHelper;
import hp.obam.Timer;
import hp.obam.UserPreferences;
import hp.obam.browser.Browser;
import hp.obam.browser.DetailsView;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;

/** The browser's dialogs: columns, filter, sort, refresh, saving the view, printing. */
public class BrowserDialogsTest {

    @After
    public void end() {
        Running.end();
    }

    /**
     * The filter (Name matches *.txt), then the sort (Size descending)
     * change what is shown, through the application's filter and sort; the
     * columns dialog takes Type out of the details view.
     */
    @Test
    public void filterSortAndColumns() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        Browsing.choose(b, "__ViewFilter");
        Window filter = Running.window("Filter");
        // rows Name, Size, Type, Modified: an operator and a value each
        Browsing.pick(Browsing.choices(filter).get(0), "Matches");
        Running.waitFor("the value field", () -> Running.find(filter, TextField.class, null).isEditable());
        Running.type(filter, "*.txt");
        Running.click(Running.find(filter, Component.class, "OK"));
        Running.waitFor("the text files", () -> Browsing.shown(b).equals(asList("a.txt", "c.txt")));
        assertEquals("2 hidden", Running.text(Running.named(b, "numHidden")));

        Browsing.choose(b, "__ViewSort");
        Window sort = Running.window("Sort");
        // rows Name, Size, Type, Modified: a priority and a direction each
        List<Choice> choices = Browsing.choices(sort);
        Browsing.pick(choices.get(2), "1");
        Browsing.pick(choices.get(3), "Descending");
        Running.click(Running.find(sort, Component.class, "OK"));
        Running.waitFor("the largest first", () -> Browsing.shown(b).equals(asList("c.txt", "a.txt")));

        Browsing.choose(b, "__ViewColumns");
        Window columns = Running.window("Column");
        // rows Name, Size, Type, Modified: a column, a justification and a width each
        Browsing.pick(Browsing.choices(columns).get(4), "Ignore");
        // Name, which cannot be ignored, is offered the columns left
        Choice nameColumn = Browsing.choices(columns).get(0);
        Running.waitFor("columns 1-3 only", () -> nameColumn.getItemCount() == 3);
        Running.click(Running.find(columns, Component.class, "OK"));
        DetailsView view = Browsing.details(b);
        Running.waitFor("the rows", () -> Browsing.shown(b).equals(asList("c.txt", "a.txt")));
        assertEquals(asList("Name", "Size", "Modified"), asList(Browsing.cell(view, -1, 0),
                     Browsing.cell(view, -1, 1), Browsing.cell(view, -1, 2)));
    }

    /** Refresh has the application read the directory again; a refresh interval makes it do so by itself. */
    @Test
    public void refreshNowAndInterval() throws Exception {
        File dir = Browsing.directory();
        Browser b = Browsing.open(Running.start(dir.getPath(), null));
        Files.write(new File(dir, "e.txt").toPath(), new byte[1]);
        Browsing.choose(b, "__OptionsRefresh");
        Running.waitFor("the new file", () -> Browsing.shown(b).equals(asList("a.txt", "b.log", "c.txt", "e.txt", "sub")));

        Browsing.choose(b, "__OptionsRefreshInterval");
        Window interval = Running.window("Refresh Interval");
        Running.click(Running.find(interval, Checkbox.class, "1 second"));
        Running.click(Running.find(interval, Component.class, "OK"));
        new File(dir, "a.txt").delete();
        Running.waitFor("the file gone", () -> Browsing.shown(b).equals(asList("b.log", "c.txt", "e.txt", "sub")));

        // no refresh once the application has gone
        Browsing.choose(b, "__OptionsRefreshInterval");
        Window never = Running.window("Refresh Interval");
        Running.click(Running.find(never, Checkbox.class, "Never (periodic refresh off)"));
        Running.click(Running.find(never, Component.class, "OK"));
        Running.waitFor("the dialog to close", () -> !never.isShowing());
    }

    /**
     * The refresh timer's listener may use its timer while another thread
     * removes its event and waits, and may remove its own event.
     */
    @Test(timeout = 20000)
    public void timerListenerUsesItsTimerWhileItsEventIsRemoved() throws Exception {
        Timer timer = new Timer();
        Thread remover = Thread.currentThread();
        CountDownLatch called = new CountDownLatch(1);
        int busy = timer.addEvent(10, e -> {
            called.countDown();
            Running.waitFor("the remover to wait", () -> asList(remover.getStackTrace()).stream()
                            .anyMatch(f -> f.getMethodName().equals("join")));
            timer.addEvent(0, null);
        });
        called.await();
        timer.removeEventAndWait(busy);

        int[] own = new int[1];
        CountDownLatch removed = new CountDownLatch(1);
        own[0] = timer.addEvent(100, e -> {
            timer.removeEventAndWait(own[0]);
            removed.countDown();
        });
        removed.await();
    }

    /** View / Save sends the view's settings that differ from the defaults to the application. */
    @Test
    public void saveViewAsDefault() throws Exception {
        Application app = Running.start(Browsing.directory().getPath(), null);
        Browser b = Browsing.open(app);
        Browsing.choose(b, "__ViewSort");
        Window sort = Running.window("Sort");
        Browsing.pick(Browsing.choices(sort).get(2), "1");
        Running.click(Running.find(sort, Component.class, "OK"));
        Browsing.details(b);

        Browsing.choose(b, "__ViewSave");
        Running.waitFor("the saved preferences", () -> app.preferences != null);
        UserPreferences saved = (UserPreferences) ObamDataHelper.getObject(app.preferences);
        String level = "obamapp.files.files.folder.";
        assertEquals("1", saved.get(level + "Size.sortPriority"));
        assertEquals("__detailsView", saved.get(level + "view"));
        assertEquals(null, saved.get(level + "Name.sortPriority"));
    }

    /** File / Print: the print dialog, then the view printed to the printer (PDF: a file in ~/PDF). */
    @Test
    public void printTheView() throws Exception {
        Browser b = Browsing.open(Running.start(Browsing.directory().getPath(), null));
        Browsing.choose(b, "__FilePrint");
        Running.print();
    }
}
