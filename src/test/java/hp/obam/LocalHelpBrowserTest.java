package hp.obam;

import static org.junit.Assert.assertEquals;

import hp.obam.network.AppContextCB;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.Remote;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LocalHelpBrowserTest {

    @BeforeClass
    public static void begin() {
        TestLicence.begin();
        AppContext.init(false);
    }

    @AfterClass
    public static void end() {
        AppContext.shutdown();
    }

    /** BROWSER (pom.xml) records the location it is started with in target/browser.url. */
    @Test
    public void startsTheBrowserCommandWithTheResolvedHelpFile() throws Exception {
        final File help = new File(Files.createTempDirectory("help").toFile(), "intro.html");
        File url = new File("target/browser.url");
        url.delete();

        AppContext ac = new AppContext("LocalHelpBrowserTest", new Properties());
        ac.addCBServer("AppContext", (Remote) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { AppContextCB.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] a) {
                    // findHelpFile(handle, name)
                    if (m.getName().equals("findHelpFile") && a[1].equals("intro.html"))
                        return help.getPath();
                    return null;
                }
            }));

        new LocalHelpBrowser(ac, null, "Help").displayHelp("intro.html");
        long end = System.currentTimeMillis() + 10000;
        while (!url.exists() && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertEquals("file:" + help.getPath(), new String(Files.readAllBytes(url.toPath())).trim());
    }
}
