package obamapp;

import static org.junit.Assert.fail;

import hp.obam.AppContext;
import hp.obam.IOR;
import hp.obam.TestLicence;
import hp.obam.dialog.MultiStaticText;
import hp.obam.network.AppContextUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the UI server and the stand-in application joined as the
 * program joins them (over RMI, here in one JVM), and what a user does
 * with the windows. end() (call it @After) leaves no application and no
 * window behind.
 */
public class Running {

    private static final long TIMEOUT = 20000;
    private static final List<Application> apps = new ArrayList<>();
    private static Robot robot;

    /** The UI server of this JVM, started (once) as Obam starts it, behind the licence check. */
    public static AppContextUI ui() {
        TestLicence.begin();
        System.setProperty("obam.iorfile", "target/ui.ref");
        AppContext.init();
        return (AppContextUI) IOR.toObject(AppContext.getIor());
    }

    /** Starts the stand-in application (connect, then run on its own thread). */
    public static Application start() throws Exception {
        return start(".", null);
    }

    /** Starts the stand-in application on the directory, following the logfile (null for none). */
    public static Application start(String directory, String logfile) throws Exception {
        Application app = new Application(ui(), directory, logfile);
        apps.add(app);
        return app.start();
    }

    /** Waits until the condition holds; fails naming what was awaited. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /** The showing window whose title starts with the given text, once there is one. */
    public static Window window(String title) {
        Window[] found = new Window[1];
        waitFor("window " + title, () -> (found[0] = showing(title)) != null);
        return found[0];
    }

    /** The showing window whose title starts with the given text, or null. */
    public static Window showing(String title) {
        for (Window w : Window.getWindows()) {
            String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
            if (w.isShowing() && t != null && t.startsWith(title))
                return w;
        }
        return null;
    }

    /** The first component of the class in the container whose text (label) is the given one; any text if null. */
    public static <T extends Component> T find(Container in, Class<T> type, String text) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(text(c))))
                return type.cast(c);
            if (c instanceof Container) {
                T t = find((Container) c, type, text);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    /** The component of that name (the name in its definition) in the container, or null. */
    public static Component named(Container in, String name) {
        for (Component c : in.getComponents()) {
            if (name.equals(c.getName()))
                return c;
            if (c instanceof Container && named((Container) c, name) != null)
                return named((Container) c, name);
        }
        return null;
    }

    /** The text a component shows: its getLabel() or getText(), or null. */
    public static String text(Component c) {
        for (String getter : new String[] { "getLabel", "getText" }) {
            try {
                Object o = c.getClass().getMethod(getter).invoke(c);
                if (o instanceof String)
                    return (String) o;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /** Clicks the component with the mouse (java.awt.Robot) once it is showing and enabled. */
    public static void click(Component c) throws Exception {
        waitFor("showing " + text(c), c::isShowing);
        click(c, c.getWidth() / 2, c.getHeight() / 2);
    }

    /** Clicks the component at the point (x, y) of it, once it is showing and enabled. */
    public static void click(Component c, int x, int y) throws Exception {
        waitFor("enabled " + text(c), () -> c.isShowing() && enabled(c));
        Robot robot = robot();
        Window w = c instanceof Window ? (Window) c : javax.swing.SwingUtilities.getWindowAncestor(c);
        w.toFront();
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** Types the keys (KeyEvent.VK_...). */
    public static void keys(int... keys) throws Exception {
        Robot robot = robot();
        robot.waitForIdle();
        for (int k : keys) {
            robot.keyPress(k);
            robot.keyRelease(k);
            robot.delay(100);
        }
        robot.waitForIdle();
    }

    /** The robot that moves the mouse and types (one for all tests). */
    public static Robot robot() throws Exception {
        if (robot == null)
            robot = new Robot();
        return robot;
    }

    /** True if the component and the containers it is in are enabled (a busy dialog is not); a window's owner does not count. */
    private static boolean enabled(Component c) {
        return c == null || c.isEnabled() && (c instanceof Window || enabled(c.getParent()));
    }

    /** What the screen shows of the component, once it is showing: its pixels. */
    public static int[] pixels(Component c) {
        waitFor("showing " + text(c), c::isShowing);
        Rectangle r = new Rectangle(c.getLocationOnScreen(), c.getSize());
        try {
            robot().waitForIdle();
            return robot().createScreenCapture(r).getRGB(0, 0, r.width, r.height, null, 0, r.width);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the screen shows the component otherwise than the pixels given. */
    public static void waitForRedraw(String what, Component c, int[] before) {
        waitFor(what, () -> !Arrays.equals(before, pixels(c)));
    }

    /** Enters the text in the first text field of the container, as the user types it. */
    public static void type(Container in, String text) {
        find(in, TextComponent.class, null).setText(text);
    }

    /** Closes the message dialog (Note, Error, Confirmation) of that title with the button labelled; its message. */
    public static String closeMessage(String title, String button) throws Exception {
        Window w = window(title);
        String message = text(find(w, MultiStaticText.class, null));
        click(find(w, Component.class, button));
        waitFor(title + " to close", () -> !w.isShowing());
        return message;
    }

    /** Stops every application started here and closes every window left. */
    public static void end() {
        for (Application app : apps)
            app.end();
        apps.clear();
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** Opens a dialog of the Tools dialog. */
    public static Window openTools(String button, String title) throws Exception {
        Window main = window("ObAM stand-in application");
        click(find(main, Component.class, "Tools..."));
        Window tools = window("Tools");
        if (button == null)
            return tools;
        click(find(tools, Component.class, button));
        return window(title);
    }

    /** Presses the button; the location the web browser was given. */
    public static String browsed(Window window, String button) throws Exception {
        File url = new File("target/browser.url");
        url.delete();
        click(find(window, Component.class, button));
        waitFor("the web browser", url::exists);
        return new String(Files.readAllBytes(url.toPath())).trim();
    }

    /** Presses Print in the print dialog once it shows; the PDF the printer (PDF: a file in ~/PDF) made, deleted. */
    public static File print() throws Exception {
        Window print = window("Print");
        File dir = new File(System.getProperty("user.home"), "PDF");
        List<String> before = Arrays.asList(dir.exists() ? dir.list() : new String[0]);
        click(find(print, Component.class, "Print"));
        File[] pdf = new File[1];
        waitFor("a PDF from the printer", () -> {
            for (File f : dir.exists() ? dir.listFiles() : new File[0]) {
                if (!before.contains(f.getName()) && f.getName().endsWith(".pdf"))
                    pdf[0] = f;
            }
            return pdf[0] != null;
        });
        waitFor("the whole PDF", () -> {
            try {
                return new String(Files.readAllBytes(pdf[0].toPath()), "ISO-8859-1").contains("%%EOF");
            } catch (Exception e) {
                return false;
            }
        });
        pdf[0].delete();
        return pdf[0];
    }
}
