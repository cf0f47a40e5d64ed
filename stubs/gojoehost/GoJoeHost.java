/*
 * Stand-in for the host side of a GoJoe remote display: the GO-Joe server
 * that shares an X session with a GoJoe client, which cannot be had here.
 * It connects to the address a listening GoJoe Session advertises (what
 * RemoteDisplayUI.createDisplay returns) and speaks the stream documented
 * at the top of com.VelleTix.GoJoe.rapidx.Protocol.
 *
 * Its X session is a screen image at the client's size: each typed
 * character is drawn as text (keys are read as a US keyboard), a mouse
 * click leaves a red mark, and each changed rectangle goes to the client;
 * it sends a title and a cursor. It offers the clipboard, file transfer and
 * printing sub-protocols: it keeps the clipboard text it is sent and hands
 * it back when asked, stores uploads in its folder and sends downloads from
 * it, and on F2 sends the text file of its folder named on the typed line
 * as a print job. Esc ends the session.
 *
 *   java gojoehost.GoJoeHost <host> <port> <folder>
 *
 * or, in a program, new GoJoeHost(host, port, folder).start().
 */
package gojoehost;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

public class GoJoeHost extends Thread {

    /** the client's initial palette, a colour cube: index 36 r + 6 g + b */
    static final IndexColorModel CUBE;

    static final Color BAR = new Color(0, 51, 153), PAPER = Color.white, INK = Color.black,
            MARK = Color.red, STATUS = new Color(204, 204, 204);

    /** the sub-protocol types */
    static final int CLIP = 1, FILE = 2, PRINT = 3;

    static final int BLOCK_SIZE = 4096;

    /** the characters of the keys of a US keyboard by Windows virtual key code: plain, shifted */
    static final String[] KEYS = new String[256];

    static final int VK_BACK = 0x08, VK_RETURN = 0x0d, VK_SHIFT = 0x10, VK_CAPITAL = 0x14, VK_ESCAPE = 0x1b,
            VK_F2 = 0x71, VK_LSHIFT = 0xa0, VK_RSHIFT = 0xa1;

    static {
        byte[] r = new byte[216], g = new byte[216], b = new byte[216];
        for (int i = 0; i < 216; i++) {
            r[i] = (byte) (i / 36 * 51);
            g[i] = (byte) (i / 6 % 6 * 51);
            b[i] = (byte) (i % 6 * 51);
        }
        CUBE = new IndexColorModel(8, 216, r, g, b);

        for (int vk = 'A'; vk <= 'Z'; vk++)
            KEYS[vk] = "" + (char) (vk + 32) + (char) vk;
        for (int d = 0; d < 10; d++) {
            KEYS['0' + d] = "" + (char) ('0' + d) + ")!@#$%^&*(".charAt(d);
            KEYS[0x60 + d] = "" + (char) ('0' + d) + (char) ('0' + d);
        }
        int[] vks = { 0x20, 0xba, 0xbb, 0xbc, 0xbd, 0xbe, 0xbf, 0xc0, 0xdb, 0xdc, 0xdd, 0xde,
                0x6a, 0x6b, 0x6d, 0x6e, 0x6f };
        String chars = "  ;:=+,<-_.>/?`~[{\\|]}'\"**++--..//";
        for (int i = 0; i < vks.length; i++)
            KEYS[vks[i]] = chars.substring(2 * i, 2 * i + 2);
    }

    private final String host;
    private final int port;
    private final File folder;

    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

    /** the screen: a hint bar on top, the text, a status bar at the bottom */
    private BufferedImage screen;
    private Graphics2D g;
    private FontMetrics metrics;
    private int cellWidth, lineHeight;
    private Rectangle hintBar, text, statusBar;

    /** where the next character goes, and the typed line */
    private int x, y;
    private final StringBuilder line = new StringBuilder();
    private boolean shift = false, capsLock = false;

    /** the text the client put on the clipboard */
    private String clipboard = "";

    /** the client's sub-protocol streams, one character a byte, by type */
    private final StringBuilder[] streams = { null, new StringBuilder(), new StringBuilder(), new StringBuilder() };

    /** the running upload and download (null: none, or the download's file is missing) */
    private OutputStream upload = null;
    private InputStream download = null;

    /**
     * @param host the address the GoJoe client listens on
     * @param folder the folder uploads go to and downloads come from
     */
    public GoJoeHost(String host, int port, File folder) {
        super("gojoehost " + host + ":" + port);
        this.host = host;
        this.port = port;
        this.folder = folder;
        setDaemon(true);
    }

    public static void main(String[] args) {
        if (args.length != 3) {
            System.err.println("usage: java gojoehost.GoJoeHost <host> <port> <folder>");
            System.exit(2);
        }
        new GoJoeHost(args[0], Integer.parseInt(args[1]), new File(args[2])).run();
    }

    /** Connects to the client and serves the session until it ends. */
    public void run() {
        try {
            socket = new Socket(host, port);
            socket.setTcpNoDelay(true);
            in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            if (in.read() != 'H')
                throw new IOException("not a GoJoe client");
            int w = in.readUnsignedShort(), h = in.readUnsignedShort();
            in.readInt();   // the keyboard layout: keys are read as a US keyboard
            begin(w, h);
            do
                out.flush();
            while (serve());
            out.flush();
        } catch (IOException e) {
            System.err.println("gojoehost: " + e);
        } finally {
            try {
                if (upload != null)
                    upload.close();
                if (download != null)
                    download.close();
                if (socket != null)
                    socket.close();
            } catch (IOException e) {
            }
        }
    }

    /** Announces the sub-protocols, sends the title and the cursor, draws and sends the screen. */
    private void begin(int w, int h) throws IOException {
        for (int type = CLIP; type <= PRINT; type++) {
            out.write('V');
            out.write(type);
            out.writeInt(1);
        }
        out.write('S');
        string("Stand-in X session: " + folder.getAbsolutePath());
        sendCursor();

        screen = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED, CUBE);
        g = screen.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new Font("Monospaced", Font.PLAIN, 14));
        metrics = g.getFontMetrics();
        cellWidth = metrics.charWidth('M');
        lineHeight = metrics.getHeight();
        hintBar = new Rectangle(0, 0, w, lineHeight + 4);
        statusBar = new Rectangle(0, h - lineHeight - 4, w, lineHeight + 4);
        text = new Rectangle(4, hintBar.height + 4, w - 8, statusBar.y - hintBar.height - 8);
        g.setColor(PAPER);
        g.fillRect(0, 0, w, h);
        bar(hintBar, BAR, PAPER, "Type to write, click to mark. F2: print the file named on the line. Esc: end.");
        bar(statusBar, STATUS, INK, "Folder " + folder.getAbsolutePath());
        x = text.x;
        y = text.y;
        send(new Rectangle(0, 0, w, h));
    }

    /** A 16 x 16 arrow, its hot spot at the tip. */
    private void sendCursor() throws IOException {
        BufferedImage arrow = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D a = arrow.createGraphics();
        int[] px = { 0, 0, 4, 7, 9, 6, 10 }, py = { 0, 14, 10, 15, 14, 9, 9 };
        a.setColor(PAPER);
        a.fillPolygon(px, py, px.length);
        a.setColor(INK);
        a.drawPolygon(px, py, px.length);
        a.dispose();
        out.write('C');
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(16);
        out.writeShort(16);
        for (int argb : arrow.getRGB(0, 0, 16, 16, null, 0, 16))
            out.writeInt(argb);
    }

    /** Reads and carries out one client message; false when the session ends. */
    private boolean serve() throws IOException {
        switch (in.read()) {
        case 'K': {
            boolean down = in.read() == 1;
            return key(down, in.readUnsignedShort());
        }
        case 'M': {
            int kind = in.read();
            in.read();
            int mx = in.readUnsignedShort(), my = in.readUnsignedShort();
            if (kind == 'p')
                mark(mx, my);
            return true;
        }
        case 'D': {
            int dx = in.readUnsignedShort(), dy = in.readUnsignedShort();
            send(new Rectangle(dx, dy, in.readUnsignedShort(), in.readUnsignedShort()));
            return true;
        }
        case 'X': {
            int type = in.read();
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            streams[type].append(new String(data, "ISO-8859-1"));
            commands(type);
            return true;
        }
        default:    // 'E': the client leaves, or the connection is gone
            return false;
        }
    }

    /** A key went down or up; Esc ends the session. */
    private boolean key(boolean down, int vk) throws IOException {
        if (vk == VK_SHIFT || vk == VK_LSHIFT || vk == VK_RSHIFT)
            shift = down;
        if (!down)
            return true;
        if (vk == VK_ESCAPE) {
            out.write('E');
            return false;
        } else if (vk == VK_CAPITAL)
            capsLock = !capsLock;
        else if (vk == VK_RETURN)
            newLine();
        else if (vk == VK_BACK)
            backSpace();
        else if (vk == VK_F2)
            print(line.toString().trim());
        else if (vk < KEYS.length && KEYS[vk] != null) {
            boolean upper = Character.isLetter(KEYS[vk].charAt(0)) ? shift != capsLock : shift;
            type(KEYS[vk].charAt(upper ? 1 : 0));
        }
        return true;
    }

    private void type(char c) throws IOException {
        if (x + cellWidth > text.x + text.width)
            newLine();
        g.setColor(PAPER);
        g.fillRect(x, y, cellWidth, lineHeight);
        g.setColor(INK);
        g.drawString(String.valueOf(c), x, y + metrics.getAscent());
        send(new Rectangle(x, y, cellWidth, lineHeight));
        x += cellWidth;
        line.append(c);
    }

    private void backSpace() throws IOException {
        if (line.length() == 0)
            return;
        line.setLength(line.length() - 1);
        x -= cellWidth;
        g.setColor(PAPER);
        g.fillRect(x, y, cellWidth, lineHeight);
        send(new Rectangle(x, y, cellWidth, lineHeight));
    }

    /** Starts a new line; below the last line the text starts again on a clear page. */
    private void newLine() throws IOException {
        line.setLength(0);
        x = text.x;
        y += lineHeight;
        if (y + lineHeight > text.y + text.height) {
            y = text.y;
            g.setColor(PAPER);
            g.fill(text);
            send(text);
        }
    }

    /** Marks a click with a red cross. */
    private void mark(int mx, int my) throws IOException {
        g.setColor(MARK);
        g.setStroke(new BasicStroke(2));
        g.drawLine(mx - 4, my - 4, mx + 4, my + 4);
        g.drawLine(mx - 4, my + 4, mx + 4, my - 4);
        send(new Rectangle(mx - 5, my - 5, 11, 11));
    }

    private void bar(Rectangle r, Color background, Color ink, String message) {
        g.setColor(background);
        g.fill(r);
        g.setColor(ink);
        g.drawString(message, r.x + 4, r.y + 2 + metrics.getAscent());
    }

    /** Shows a message in the status bar. */
    private void status(String message) throws IOException {
        bar(statusBar, STATUS, INK, message);
        send(statusBar);
    }

    /** Sends an area of the screen as indexed pixels. */
    private void send(Rectangle area) throws IOException {
        Rectangle r = area.intersection(new Rectangle(screen.getWidth(), screen.getHeight()));
        if (r.isEmpty())
            return;
        out.write('I');
        out.writeShort(r.x);
        out.writeShort(r.y);
        out.writeShort(r.width);
        out.writeShort(r.height);
        out.write((byte[]) screen.getRaster().getDataElements(r.x, r.y, r.width, r.height, null));
    }

    private void string(String s) throws IOException {
        byte[] b = s.getBytes("ISO-8859-1");
        out.writeInt(b.length);
        out.write(b);
    }

    /** Sends bytes of a sub-protocol's stream. */
    private void subData(int type, byte[] data) throws IOException {
        out.write('X');
        out.write(type);
        out.writeInt(data.length);
        out.write(data);
    }

    /**
     * Sends a sub-protocol operation: op, arg, the name (unless null), then
     * the data (unless null) in blocks, ended by a block of length 0.
     */
    private void operation(int type, int op, int arg, String name, byte[] data) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.write(op);
        d.writeInt(arg);
        if (name != null) {
            byte[] s = name.getBytes("ISO-8859-1");
            d.writeInt(s.length);
            d.write(s);
        }
        if (data != null) {
            for (int off = 0; off < data.length; off += BLOCK_SIZE) {
                int n = Math.min(BLOCK_SIZE, data.length - off);
                d.writeInt(n);
                d.write(data, off, n);
            }
            d.writeInt(0);
        }
        subData(type, b.toByteArray());
    }

    /** Sends one block of a download: n bytes of data, 0 at the end, -1 to abort. */
    private void block(byte[] data, int n) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeInt(n);
        if (n > 0)
            d.write(data, 0, n);
        subData(FILE, b.toByteArray());
    }

    /**
     * Carries out the complete commands in a client sub-protocol stream: a
     * line each, and for some a count of data bytes that follow the line.
     */
    private void commands(int type) throws IOException {
        StringBuilder s = streams[type];
        for (int end; (end = s.indexOf("\n")) >= 0;) {
            String[] words = s.substring(0, end).split(" ");
            int n = 0;
            if (words[0].equals("x_selectionData") || words[0].equals("x_putData") || words[0].equals("x_trans"))
                n = Math.max(0, Integer.parseInt(words[words.length - 1]));
            if (s.length() < end + 1 + n)
                return;
            byte[] data = s.substring(end + 1, end + 1 + n).getBytes("ISO-8859-1");
            s.delete(0, end + 1 + n);
            command(words, data);
        }
    }

    private void command(String[] w, byte[] data) throws IOException {
        String cmd = w[0];
        if (cmd.equals("x_selectionData")) {
            // x_selectionData PRIMARY STRING n: the client's clipboard text
            if (!w[3].equals("-1")) {
                clipboard = new String(data);
                status("Clipboard: " + clipboard);
            }
        } else if (cmd.equals("x_provideSelection")) {
            // x_provideSelection id PRIMARY
            operation(CLIP, 'r', Integer.parseInt(w[1]), null, clipboard.getBytes());
        } else if (cmd.equals("x_providePathName")) {
            // x_providePathName id 0 name: the upload goes to the folder
            operation(FILE, 'S', Integer.parseInt(w[1]), inFolder(words(w, 3, 0)).getPath(), null);
        } else if (cmd.equals("x_put")) {
            // x_put hostPath length
            File f = inFolder(words(w, 1, 1));
            try {
                upload = new FileOutputStream(f);
            } catch (IOException e) {
                status("Cannot write " + f);
            }
        } else if (cmd.equals("x_putData") && upload != null) {
            // x_putData hostPath n: n bytes, 0 at the end, -1 when cancelled
            File f = inFolder(words(w, 1, 1));
            if (data.length > 0)
                upload.write(data);
            else {
                upload.close();
                upload = null;
                if (w[w.length - 1].equals("0"))
                    status("Received " + f.getName() + " (" + f.length() + " bytes)");
                else {
                    f.delete();
                    status("Upload of " + f.getName() + " cancelled");
                }
            }
        } else if (cmd.equals("x_startGet")) {
            // x_startGet 0 name
            operation(FILE, 's', 0, inFolder(words(w, 2, 0)).getPath(), null);
        } else if (cmd.equals("x_get")) {
            // x_get hostPath: its data follows the client's acks
            File f = inFolder(words(w, 1, 0));
            if (f.isFile())
                download = new FileInputStream(f);
            operation(FILE, 'D', (int) f.length(), f.getPath() + "\0" + f.getName(), null);
        } else if (cmd.equals("x_trans")) {
            // x_trans OK|Error hostPath start|data|end n
            File f = inFolder(words(w, 2, 2));
            String step = w[w.length - 2];
            if (w[1].equals("OK") && !step.equals("end")) {
                if (download == null) {
                    block(null, -1);
                    return;
                }
                byte[] b = new byte[BLOCK_SIZE];
                int n = download.read(b);
                block(b, Math.max(n, 0));
                if (n > 0)
                    return;
            } else
                status(w[1].equals("OK") ? "Sent " + f.getName() : "Download of " + f.getName() + " failed");
            if (download != null)
                download.close();
            download = null;
        }
    }

    /** The words of a command but the first and the last ones, joined: a path may hold spaces. */
    private static String words(String[] w, int first, int last) {
        return String.join(" ", Arrays.copyOfRange(w, first, w.length - last));
    }

    /** The file of the given name in the folder (a path stands for its last part). */
    private File inFolder(String name) {
        return new File(folder, new File(name).getName());
    }

    /** Sends the named text file of the folder as a print job. */
    private void print(String name) throws IOException {
        File f = inFolder(name);
        if (name.length() == 0 || !f.isFile()) {
            status("F2 prints a text file of the folder: type its name first");
            return;
        }
        byte[] job = Files.readAllBytes(f.toPath());
        operation(PRINT, 'F', job.length, f.getName(), job);
        status("Print job " + f.getName() + " sent");
    }
}
