package hp.obam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import hp.obam.network.AppContextCB;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImageManagerTest {

    @BeforeClass
    public static void begin() {
        TestLicence.begin();
        // One AppContext serves every test in the class and is shut down after the last one.
        AppContext.init(false);
    }

    @AfterClass
    public static void end() {
        AppContext.shutdown();
    }

    @Test
    public void loadsAnXpmIconTheApplicationNamesAndScalesIt() throws Exception {
        // 32x32: transparent, with a red 16x16 square in the lower right quarter
        final File xpm = File.createTempFile("disk", ".xpm");
        xpm.deleteOnExit();
        FileWriter w = new FileWriter(xpm);
        w.write("/* XPM */\nstatic char *disk[] = {\n\"32 32 2 1\",\n\". c None\",\n\"X c red\",\n");
        // Rows 0 to 15 are fully transparent; rows 16 to 31 are red in columns 16 to 31.
        for (int y = 0; y < 32; y++)
            w.write("\"" + (y < 16 ? "................................"
                                   : "................XXXXXXXXXXXXXXXX") + "\",\n");
        w.write("};\n");
        w.close();

        ImageManager images = images("disk", xpm);

        Image large = images.getImage("disk", 0);
        // Index 1 gives the 16x16 version: at half scale the red quarter covers 8 to 15, so
        // (12,12) is red and (3,3) transparent.
        Image small = images.getImage("disk", 1);
        assertEquals(32, large.getWidth(null));
        assertEquals(16, small.getWidth(null));
        assertEquals(16, small.getHeight(null));
        assertNull(images.getImage("unknown", 0));

        BufferedImage pixels = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        pixels.createGraphics().drawImage(small, 0, 0, null);
        // The scaled image may still be loading, so it is redrawn until the pixel is set, for at
        // most 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (pixels.getRGB(12, 12) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            pixels.createGraphics().drawImage(small, 0, 0, null);
        }
        assertEquals(0xffff0000, pixels.getRGB(12, 12));
        // An alpha of zero means transparent.
        assertEquals(0, pixels.getRGB(3, 3) >>> 24);
    }

    @Test(timeout = 10000)
    public void loadsACompressedXpmLargerThanThePipeBuffer() throws Exception {
        // The test is skipped where /bin/zcat cannot be run.
        Assume.assumeTrue(new File("/bin/zcat").canExecute());
        // 400x400, one character a pixel: about 160 KB once zcat unpacks it
        final File big = File.createTempFile("big", ".xpm.Z");
        big.deleteOnExit();
        OutputStreamWriter w = new OutputStreamWriter(
            new GZIPOutputStream(new FileOutputStream(big)), "US-ASCII");
        w.write("/* XPM */\nstatic char *big[] = {\n\"400 400 2 1\",\n\". c None\",\n\"X c blue\",\n");
        for (int y = 0; y < 400; y++)
            w.write("\"" + (y % 2 == 0 ? ".X" : "X.").repeat(200) + "\",\n");
        w.write("};\n");
        w.close();

        Image image = images("big", big).getImage("big");
        assertEquals(400, image.getWidth(null));
        assertEquals(400, image.getHeight(null));
    }

    /** The image manager of an application whose findIconFile answers the file for the icon's name. */
    private ImageManager images(final String name, final File file) {
        // The proxy answers findIconFile only for the given name and returns null for every other
        // call, so an unknown icon name yields null.
        AppContext ac = new AppContext("ImageManagerTest", new Properties());
        ac.addCBServer("AppContext", (Remote) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { AppContextCB.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) {
                    // findIconFile(handle, name, width, language)
                    if (m.getName().equals("findIconFile") && args[1].equals(name))
                        return file.getPath();
                    return null;
                }
            }));
        return ac.getImageManager();
    }
}
