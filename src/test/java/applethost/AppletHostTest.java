package applethost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hp.obam.AppContext;
import hp.obam.Debug;
import hp.obam.TestLicence;
import hp.obam.dialog.MultiStaticText;
import hp.obam.network.OBAM_APPCONTEXT_TYPE;

import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.Permission;

import obamapp.Running;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppletHostTest {

    private SecurityManager previous;
    private long trace;
    private AppletHost host;

    @Before
    public void begin() {
        TestLicence.begin();
        previous = System.getSecurityManager();
        // Debug.theirPattern is static, so it is saved here and restored in end so that one test's
        // value does not carry into the next.
        trace = Debug.theirPattern;
    }

    /** Leaves the JVM as the other tests expect it: no security manager, no applet, no windows. */
    @After
    public void end() throws Exception {
        // host is null when a test failed before constructing it.
        if (host != null)
            host.stop();
        System.setSecurityManager(previous);
        Debug.theirPattern = trace;
        // AppContext keeps the applet in a static field; it is cleared by reflection so the next
        // test starts without one.
        Field applet = AppContext.class.getDeclaredField("applet");
        applet.setAccessible(true);
        applet.set(null, null);
        Running.end();
    }

    /** The applet runs, its CGI starts the application (with the web server's document root), whose first window opens. */
    @Test
    public void appletStartsTheApplicationThroughTheCgi() throws Exception {
        host = new AppletHost(new AppletHost.PlugInSecurity());
        host.start();
        Running.window("ObAM stand-in application");
        // The status label changes on another thread, so the test waits for it instead of
        // asserting at once.
        Running.waitFor("Running", () -> "Running".equals(host.status.getText()));
        AppContext app = (AppContext) AppContext.getComponentInfo(OBAM_APPCONTEXT_TYPE.value).getUIServerImpl()
            .lookupObaptor(host.applications.get(0).getHandle());
        assertEquals("/", app.getProperty("obam.webDocumentRoot"));
    }

    /** With a permission refused, the no-permission dialog and the page to get the plug-in. */
    @Test
    public void withoutPermissionTheAppletSaysWhereToGetIt() throws Exception {
        host = new AppletHost(new AppletHost.PlugInSecurity() {
            // Only the queuePrintJob permission is refused; every other check passes.
            public void checkPermission(Permission perm) {
                if (perm.getName().equals("queuePrintJob"))
                    throw new SecurityException("refused " + perm);
            }
        });
        host.start();
        Window dialog = Running.window("Error");
        URL page = new URL(host.getCodeBase(), "/jpi/choose-system.html");
        assertTrue(Running.text(Running.find(dialog, MultiStaticText.class, null)).contains(page.toString()));
        // The dialog text and the document the host was asked to show must name the same page, and
        // the status never reaches Running.
        assertEquals(page.toString(), String.valueOf(host.document));
        assertEquals("", host.status.getText());
    }
}
