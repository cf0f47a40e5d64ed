package hp.obam;

import static org.junit.Assert.assertArrayEquals;

import com.VelleTix.GoJoe.session.Session;
import com.VelleTix.GoJoe.ui.TransferDialog;

import gojoehost.GoJoeHost;
import hp.obam.network.RemoteDisplayUIPackage.RemoteDisplayInfo;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The remote display as ObAM opens it (a listening RemoteFrame), with the
 * stand-in GoJoe host connected to the address it advertises.
 */
public class RemoteFrameTest {

    RemoteFrame frame;
    Session session;
    GoJoeHost host;
    File folder;

    @BeforeClass
    public static void licence() {
        TestLicence.begin();
    }

    @Before
    public void open() throws Exception {
        // The host's files land in this folder, so the uploaded copy is looked for here.
        folder = Files.createTempDirectory("gojoehost").toFile();
        frame = new RemoteFrame("X Display", new Dimension(400, 240));
        RemoteDisplayInfo info = frame.getRemoteDisplayInfo();
        // The host connects to the address and port the frame advertises in its RemoteDisplayInfo.
        host = new GoJoeHost(info.ipAddress, info.port, folder);
        host.start();
        frame.waitForConnect();
        frame.setVisible(true);
        // If no Session is among the frame's direct components, session stays null and close()
        // fails.
        for (Component c : frame.getComponents())
            if (c instanceof Session)
                session = (Session) c;
        // the host's title comes after it announced its sub-protocols
        while (!frame.getTitle().startsWith("Stand-in X session"))
            Thread.sleep(20);
    }

    @After
    public void close() {
        session.end();
        frame.dispose();
        // A folder can only be deleted once it is empty, so its files go first.
        for (File f : folder.listFiles())
            f.delete();
        folder.delete();
    }

    /** The session as it paints itself. */
    BufferedImage shown() {
        BufferedImage image = new BufferedImage(400, 240, BufferedImage.TYPE_INT_RGB);
        session.paint(image.getGraphics());
        return image;
    }

    void key(int vk, char c) {
        session.dispatchEvent(new KeyEvent(session, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, vk, c));
        session.dispatchEvent(new KeyEvent(session, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, vk, c));
    }

    /** Shows a transfer dialog, fills in its fields in order and presses OK. */
    void transfer(TransferDialog dialog, String... texts) {
        dialog.setVisible(true);
        List<Component> fields = new ArrayList<Component>();
        Button ok = null;
        for (Component c : all(dialog, new ArrayList<Component>())) {
            if (c instanceof TextField)
                fields.add(c);
            else if (c instanceof Button && ((Button) c).getLabel().equals("OK"))
                ok = (Button) c;
        }
        for (int i = 0; i < texts.length; i++)
            ((TextField) fields.get(i)).setText(texts[i]);
        ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
    }

    /**
     * Depth-first, each container listed before its children.
     */
    static List<Component> all(Container c, List<Component> list) {
        for (Component child : c.getComponents()) {
            list.add(child);
            if (child instanceof Container)
                all((Container) child, list);
        }
        return list;
    }

    @Test(timeout = 20000)
    public void typingComesBackAsChangedPixels() throws Exception {
        BufferedImage before;
        // A non-black top-left pixel is taken to mean the host's screen has arrived; that image is
        // kept as the reference.
        while (((before = shown()).getRGB(0, 0) & 0xffffff) == 0)   // the host's screen is there
            Thread.sleep(20);
        key(KeyEvent.VK_H, 'h');
        key(KeyEvent.VK_I, 'i');
        // Any pixel differing from the reference ends the wait; otherwise only the test timeout
        // does.
        for (BufferedImage now = shown(); Arrays.equals(pixels(before), pixels(now)); now = shown())
            Thread.sleep(20);
    }

    static int[] pixels(BufferedImage image) {
        // The scan width equals the image width, so the rows are packed with no gaps.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    @Test(timeout = 20000)
    public void fileGoesToTheHostAndBackThroughTheTransferDialog() throws Exception {
        byte[] content = new byte[10000];
        new Random(3).nextBytes(content);
        File local = File.createTempFile("remote", ".bin");
        Files.write(local.toPath(), content);
        File onHost = new File(folder, local.getName());
        // The dialog built with false sends to the host; the loop checks the length because the
        // file can exist before all its bytes are written.
        transfer(new TransferDialog(session, false), local.getPath());
        while (!onHost.exists() || onHost.length() < content.length)
            Thread.sleep(20);
        assertArrayEquals(content, Files.readAllBytes(onHost.toPath()));

        File back = new File(local.getPath() + ".back");
        // For the way back the fields are the host name, then the local path.
        transfer(new TransferDialog(session, true), local.getName(), back.getPath());
        while (!back.exists() || back.length() < content.length)
            Thread.sleep(20);
        assertArrayEquals(content, Files.readAllBytes(back.toPath()));
        local.delete();
        back.delete();
    }
}
