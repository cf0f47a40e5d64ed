package com.VelleTix.GoJoe.rapidx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.VelleTix.GoJoe.session.Session;
import com.VelleTix.GoJoe.session.SessionEvent;
import com.VelleTix.GoJoe.session.SessionListener;
import com.VelleTix.GoJoe.ui.StatusPanel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The GoJoe client through its Session, with the test playing the host over
 * a socket in the format documented in Protocol.
 */
public class ProtocolTest {

    Session session;
    Socket socket;
    DataInputStream in;
    DataOutputStream out;
    /** sub-protocol text received from the client, by type */
    StringBuilder[] streams = { null, new StringBuilder(), new StringBuilder(), new StringBuilder() };

    @Before
    public void connect() throws Exception {
        session = new Session(new Dimension(64, 32), 0, null);
        new StatusPanel().setSession(session);
        session.begin();
        socket = new Socket("localhost", session.getPort());
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(socket.getOutputStream());
        assertEquals('H', in.readByte());
        assertEquals(64, in.readUnsignedShort());
        assertEquals(32, in.readUnsignedShort());
        assertEquals(1033, in.readInt());
    }

    @After
    public void end() throws Exception {
        out.write('E');
        socket.close();
    }

    /**
     * Reads client messages until one with the given opcode; its fields are
     * left to read, except for sub-protocol data, which is kept.
     */
    void next(int op) throws IOException {
        for (int m = 0; m != op;) {
            m = in.readByte();
            if (m == 'X') {
                int type = in.readByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                streams[type].append(new String(data, "ISO-8859-1"));
            } else if (m != op)
                in.skipBytes(m == 'K' ? 3 : m == 'M' ? 6 : m == 'D' ? 8 : 0);
        }
    }

    /** The next line of the client's sub-protocol stream of the given type. */
    String line(int type) throws IOException {
        return new String(bytes(type, streams(type, "\n").indexOf("\n") + 1), "ISO-8859-1").trim();
    }

    byte[] bytes(int type, int n) throws IOException {
        while (streams[type].length() < n)
            next('X');
        byte[] b = streams[type].substring(0, n).getBytes("ISO-8859-1");
        streams[type].delete(0, n);
        return b;
    }

    private String streams(int type, String wanted) throws IOException {
        while (streams[type].indexOf(wanted) < 0)
            next('X');
        return streams[type].toString();
    }

    /** Sends a sub-protocol operation: op, arg, name (unless null), then blocks of data. */
    void operation(int type, int op, int arg, String name, byte[] data) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.write(op);
        d.writeInt(arg);
        if (name != null) {
            d.writeInt(name.length());
            d.writeBytes(name);
        }
        if (data != null) {
            d.writeInt(data.length);
            d.write(data);
            d.writeInt(0);
        }
        out.write('X');
        out.write(type);
        out.writeInt(b.size());
        b.writeTo(out);
    }

    void announce(int type) throws IOException {
        out.write('V');
        out.write(type);
        out.writeInt(1);
    }

    RapidInputListener listener() throws Exception {
        while (session.getKeyListeners().length == 0)
            Thread.sleep(10);
        return (RapidInputListener) session.getKeyListeners()[0];
    }

    @Test(timeout = 20000)
    public void screenUpdateReachesFrameBuffer() throws Exception {
        out.write('I');                      // 4x2 indexed pixels, red (36 * 5)
        for (int v : new int[] { 1, 1, 4, 2 })
            out.writeShort(v);
        out.write(new byte[] { (byte) 180, (byte) 180, (byte) 180, (byte) 180, (byte) 180, (byte) 180, (byte) 180, (byte) 180 });
        out.write('R');                      // 1x1 RGB pixel, blue
        for (int v : new int[] { 10, 20, 1, 1 })
            out.writeShort(v);
        out.write(new byte[] { 0, 0, (byte) 255 });
        out.flush();

        BufferedImage shown = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        while ((shown.getRGB(10, 20) & 0xffffff) != 0x0000ff) {
            Thread.sleep(20);
            session.paint(shown.getGraphics());
        }
        assertEquals(0xff0000, shown.getRGB(4, 2) & 0xffffff);
        assertEquals(0, shown.getRGB(5, 2) & 0xffffff);
    }

    @Test(timeout = 20000)
    public void keyGoesOutAsVkCodeAndClickAsMouseEvent() throws Exception {
        RapidInputListener l = listener();
        l.keyPressed(new KeyEvent(session, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        next('K');
        assertEquals(1, in.readByte());
        assertEquals(13, in.readUnsignedShort());   // VK_RETURN

        l.mousePressed(new MouseEvent(session, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 30, 12, 1, false, MouseEvent.BUTTON3));
        l.mouseReleased(new MouseEvent(session, MouseEvent.MOUSE_RELEASED, 0, 0, 30, 12, 1, false, MouseEvent.BUTTON3));
        for (int kind : new int[] { 'p', 'r' }) {
            next('M');
            assertEquals(kind, in.readByte());
            assertEquals(3, in.readByte());
            assertEquals(30, in.readUnsignedShort());
            assertEquals(12, in.readUnsignedShort());
        }
    }

    /** Announces file transfer and sends a file of the given length to the host; returns its content. */
    byte[] startUpload(File local, int length) throws Exception {
        byte[] content = new byte[length];
        new Random(1).nextBytes(content);
        Files.write(local.toPath(), content);
        announce(2);
        assertEquals("x_getDir .", line(2));
        assertEquals("x_putDir .", line(2));
        session.transferFileToHost(local.getPath(), local.getName());
        assertEquals("x_providePathName 1000 0 " + local.getName(), line(2));
        operation(2, 'S', 1000, "/host/up", null);
        assertEquals("x_put /host/up " + length, line(2));
        return content;
    }

    @Test(timeout = 20000)
    public void uploadArrivesWhole() throws Exception {
        File local = File.createTempFile("gojoe", ".up");
        byte[] content = startUpload(local, 10000);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        for (String l; !(l = line(2)).equals("x_putData /host/up 0");)
            received.write(bytes(2, Integer.parseInt(l.substring(l.lastIndexOf(' ') + 1))));
        assertArrayEquals(content, received.toByteArray());
        local.delete();
    }

    @Test(timeout = 20000)
    public void cancelledUploadEndsWithAbort() throws Exception {
        session.addSessionListener(new SessionListener() {
            public void sessionProgressStarted(SessionEvent se) { }
            public void sessionProgressIncrement(SessionEvent se) {
                session.cancelTransfer();   // after the first block
            }
            public void sessionProgressStopped(SessionEvent se) { }
            public void sessionStatus(SessionEvent se) { }
            public void sessionWarning(SessionEvent se) { }
            public void sessionError(SessionEvent se) { }
        });
        File local = File.createTempFile("gojoe", ".up");
        startUpload(local, 10000);
        assertEquals("x_putData /host/up 4096", line(2));
        bytes(2, 4096);
        assertEquals("x_putData /host/up -1", line(2));
        local.delete();
    }

    @Test(timeout = 20000)
    public void downloadArrivesWhole() throws Exception {
        byte[] content = new byte[10000];
        new Random(2).nextBytes(content);
        File local = new File(System.getProperty("java.io.tmpdir"), "gojoe-" + System.nanoTime() + ".down");
        announce(2);
        line(2);
        line(2);
        session.transferFileFromHost("down", local.getPath());
        assertEquals("x_startGet 0 down", line(2));
        operation(2, 's', 0, "/host/down", null);
        assertEquals("x_get /host/down", line(2));
        operation(2, 'D', content.length, "/host/down\0down", null);
        // 'D' is followed by the blocks, each sent after the client's ack
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        assertEquals("x_trans OK /host/down start -1", line(2));
        for (int off = 0; off < content.length; off += 4096) {
            int n = Math.min(4096, content.length - off);
            out.write('X');
            out.write(2);
            out.writeInt(4 + n);
            out.writeInt(n);
            out.write(content, off, n);
            assertEquals("x_trans OK /host/down data -1", line(2));
        }
        out.write('X');
        out.write(2);
        out.writeInt(4);
        out.writeInt(0);
        assertEquals("x_trans OK /host/down end -1", line(2));
        assertArrayEquals(content, Files.readAllBytes(local.toPath()));
        local.delete();
    }

    @Test(timeout = 20000)
    public void clipboardTextGoesBothWays() throws Exception {
        announce(1);
        assertEquals("x_set autoXToWindows 0", line(1));
        byte[] text = "Gr\u00fc\u00dfe caf\u00e9 ok".getBytes();   // in the default charset: more bytes than characters
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(new String(text)), null);
        session.transferClipToHost();
        assertEquals("x_selectionChanged PRIMARY STRING " + text.length, line(1));
        assertEquals("x_selectionData PRIMARY STRING " + text.length, line(1));
        assertArrayEquals(text, bytes(1, text.length));

        session.transferClipFromHost();
        assertEquals("x_provideSelection 666 PRIMARY", line(1));
        operation(1, 'r', 666, null, text);
        out.flush();
        while (!new String(text).equals(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor)))
            Thread.sleep(20);
    }

    @Test(timeout = 20000)
    public void printJobThatIsNotAsciiIsCancelled() throws Exception {
        CountDownLatch cancelled = new CountDownLatch(1);
        session.addSessionListener(new SessionListener() {
            public void sessionProgressStarted(SessionEvent se) { }
            public void sessionProgressIncrement(SessionEvent se) { }
            public void sessionProgressStopped(SessionEvent se) { }
            public void sessionStatus(SessionEvent se) {
                if (se.getID().equals("status.cancelled"))
                    cancelled.countDown();
            }
            public void sessionWarning(SessionEvent se) { }
            public void sessionError(SessionEvent se) { }
        });
        announce(3);
        operation(3, 'P', 0, "job", null);
        out.flush();
        cancelled.await();
    }

    @Test(timeout = 20000)
    public void nextConnectionHasOneSetOfInputListeners() throws Exception {
        out.write('E');
        socket.close();
        socket = new Socket("localhost", session.getPort());
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(socket.getOutputStream());
        assertEquals('H', in.readByte());
        in.skipBytes(8);
        announce(1);
        assertEquals("x_set autoXToWindows 0", line(1));   // the second session runs
        assertEquals(1, session.getKeyListeners().length);
    }

    /** The end of the host's stream leaves the bytes received before it to be read. */
    @Test(timeout = 20000)
    public void endOfStreamKeepsTheBytesReceived() throws Exception {
        ReceiveBuffer buffer = new ReceiveBuffer();
        ByteArrayInputStream host = new ByteArrayInputStream(new byte[] {1, 2, 3});
        buffer.fill(host, 8);
        try {
            buffer.fill(host, 5);
            fail("the end of the stream went unnoticed");
        } catch (EOFException e) {
        }
        assertEquals(3, buffer.available());
    }
}
