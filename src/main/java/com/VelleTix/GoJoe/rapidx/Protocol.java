package com.VelleTix.GoJoe.rapidx;

import com.VelleTix.GoJoe.session.Session;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Decodes the host stream and encodes the client's messages.
 *
 * <h3>The GoJoe stream</h3>
 * One TCP connection; in ObAM's listen mode the host connects to the client
 * and there is no login. Both directions are a sequence of messages. A
 * message is a one-byte opcode (an ASCII letter) and its fields, with no
 * padding and no length in front:
 * <pre>
 *   u1, u2  unsigned 8 and 16 bit integer
 *   i4      signed 32 bit integer (big-endian, like all integers)
 *   str     i4 length n, then n bytes ISO-8859-1 (may hold NUL)
 *   data    i4 length n, then n bytes
 *
 * Host to client
 *   'S' title:str                        window title
 *   'L' first:u1 count:u2 rgb:count*3    palette entries first.. (r, g, b bytes);
 *                                        the initial palette is a colour cube:
 *                                        index 36r + 6g + b, r, g, b in 0..5 (steps of 51)
 *   'I' x:u2 y:u2 w:u2 h:u2 pix:w*h      rectangle of indexed pixels, one byte
 *                                        each, rows top to bottom
 *   'R' x:u2 y:u2 w:u2 h:u2 rgb:w*h*3    rectangle of RGB pixels (r, g, b bytes)
 *   'T' id:u2 w:u2 h:u2 pix:w*h          keep an indexed tile in the tile cache
 *   't' id:u2 x:u2 y:u2                  draw a cached tile
 *   'C' hx:u2 hy:u2 w:u2 h:u2 argb:w*h*4 host cursor image (a, r, g, b bytes;
 *                                        alpha 0 is transparent) and its hot spot;
 *                                        w = h = 0 hides it
 *   'A' num:u2 den:u2 leadin:u2          pointer acceleration num/den, mouse
 *                                        lead-in in ms (motion is sent at most
 *                                        once per lead-in)
 *   'V' type:u1 version:i4               a sub-protocol starts (1 clipboard,
 *                                        2 file transfer, 3 printing)
 *   'X' type:u1 data                     bytes of the sub-protocol's stream
 *   'E'                                  end of session; the host then
 *                                        closes the connection
 *
 * Client to host
 *   'H' w:u2 h:u2 keyboard:i4            first message: screen size of the
 *                                        client, keyboard type (a Windows
 *                                        keyboard layout id, e.g. 1033)
 *   'K' down:u1 vk:u2                    key pressed (1) or released (0),
 *                                        as a Windows virtual key code
 *   'M' kind:u1 button:u1 x:u2 y:u2      mouse: kind 'p' press, 'r' release,
 *                                        'm' motion, 'e' enter, 'x' exit;
 *                                        button 1 left, 2 middle, 3 right
 *                                        (0 unless pressed or released)
 *   'D' x:u2 y:u2 w:u2 h:u2              damage report: send this area again
 *   'X' type:u1 data                     bytes of the sub-protocol's stream
 *   'E'                                  the client leaves; the host closes
 * </pre>
 * Coordinates are pixels from the top left of the screen. A message the
 * client does not know ends the session (error.softwaremismatch). After the
 * session ends, a listening client waits for the host to connect again.
 *
 * <h3>Sub-protocol streams</h3>
 * The data of the 'X' messages of one type, joined in order, form that
 * sub-protocol's stream; a message may split the stream anywhere.
 * <p>
 * Host to client, a sequence of operations: op:u1 arg:i4, mostly a name:str,
 * and for some operations blocks of data (i4 length n, then n bytes; ended
 * by a block of length 0, or -1 when the host aborts):
 * <pre>
 *   1 clipboard  'r' id blocks            the host's selection, for the client's
 *                                         clipboard
 *   2 file       's' offset hostPath      the file asked for by x_startGet is
 *                                         hostPath; the client answers x_get
 *                'S' id hostPath          the upload asked for by x_providePathName
 *                                         goes to hostPath; the client sends it
 *                'D' length "hostPath\0name" blocks
 *                                         the file asked for by x_get; the host
 *                                         sends the first block after
 *                                         "x_trans OK hostPath start -1" and each
 *                                         next one (or the end) after
 *                                         "x_trans OK hostPath data -1"
 *   3 printing   'F' length jobName blocks   text print job
 *                'P' length jobName blocks   other print job (refused)
 * </pre>
 * Client to host, text commands of one line each, in ISO-8859-1. The
 * commands x_selectionData, x_putData and x_trans end with a count n: n
 * bytes of data follow the line, -1 means none (or: aborted).
 * <pre>
 *   1 clipboard  x_set autoXToWindows 0|1
 *                x_selectionChanged PRIMARY STRING len    the clipboard changed
 *                x_selectionData PRIMARY STRING n         its text
 *                x_provideSelection 666 PRIMARY           asks for the selection
 *                                                         (answered by 'r')
 *   2 file       x_getDir path, x_putDir path             default host folders
 *                x_providePathName id 0 name              asks where to upload name
 *                x_put hostPath length                    an upload starts
 *                x_putData hostPath n                     blocks of the upload;
 *                                                         n = 0 ends it, -1 aborts it
 *                x_startGet 0 name                        asks for a download
 *                x_get hostPath                           asks for its data
 *                x_trans OK hostPath start|data|end -1    download started, block
 *                                                         received, download done
 *                x_trans Error hostPath end n             the download failed or was
 *                                                         cancelled (n bytes of reason);
 *                                                         sent instead of an ack, so the
 *                                                         host sends no more blocks
 * </pre>
 * The clipboard text is sent in the platform's default charset, its length
 * counted in bytes.
 */
public class Protocol {

    /**
     * The host stream; only the thread running process() reads it.
     */
    private final Channel cs;

    private final GuardedOutputStream toHost;

    private final Session session;

    private final RapidInputListener input;

    private final Surface surface;

    private final Dimension size;

    /**
     * counters.sequenceNumber counts the messages decoded so far; it names the failing message in
     * the mismatch error.
     */
    private final ProtocolCounters counters = new ProtocolCounters(this);

    /** the sub-protocol handlers and their input, by type */
    private final ProtocolHandler[] handlers = new ProtocolHandler[4];

    /**
     * Both arrays are indexed by type 1..3, so index 0 stays null. A buffer exists from the first
     * 'V' of its type.
     */
    private final ReceiveBuffer[] buffers = new ReceiveBuffer[4];

    /** the tile cache: chains of tiles by index */
    private final TileNode[] tiles = new TileNode[TILE_BUCKETS];

    /**
     * Tile ids are u2, so id % 64 is always a valid bucket; for example, id 130 goes to bucket 2.
     */
    static final int TILE_BUCKETS = 64;

    /**
     * These values match the 'V' and 'X' type byte.
     */
    static final int CLIP_TYPE = 1, FILE_TYPE = 2, PRINT_TYPE = 3;

    /**
     * Reads and carries out the host's messages until the host ends the
     * session or closes the connection.
     */
    public void process() throws IOException {
        // An IOException is not caught here; it reaches the caller after the handlers are
        // interrupted.
        try {
            while (decode())
                counters.sequenceNumber++;
        } catch (ProtocolException e) {
            // The number is the count of messages decoded before the unknown one.
            session.sessionError("error.softwaremismatch", "message " + counters.sequenceNumber);
        } finally {
            // let the sub-protocol handlers end
            for (int i = 0; i < handlers.length; i++)
                if (handlers[i] != null)
                    handlers[i].interrupt();
        }
    }

    /** Decodes one message; false at the end of the session. */
    private boolean decode() throws IOException, ProtocolException {
        // End of stream (-1) ends the session the same way as 'E'.
        int op = cs.read();
        switch (op) {
        case -1:
        case 'E':
            return false;
        case 'S':
            session.setTitle(cs.readString());
            break;
        case 'L': {
            int first = cs.readUnsignedByte();
            // count entries of 3 bytes each; for example, count 256 reads 768 bytes.
            byte[] rgb = new byte[cs.readUnsignedShort() * 3];
            cs.readFully(rgb);
            surface.setPalette(first, rgb.length / 3, rgb);
            break;
        }
        case 'I': {
            int x = cs.readUnsignedShort(), y = cs.readUnsignedShort();
            int w = cs.readUnsignedShort(), h = cs.readUnsignedShort();
            byte[] pixels = new byte[w * h];
            cs.readFully(pixels);
            surface.drawIndexed(x, y, w, h, pixels);
            break;
        }
        case 'R': {
            int x = cs.readUnsignedShort(), y = cs.readUnsignedShort();
            int w = cs.readUnsignedShort(), h = cs.readUnsignedShort();
            surface.drawRGB(x, y, w, h, readPixels(w * h, 3));
            break;
        }
        case 'T': {
            int id = cs.readUnsignedShort();
            int w = cs.readUnsignedShort(), h = cs.readUnsignedShort();
            byte[] pixels = new byte[w * h];
            cs.readFully(pixels);
            // A tile with an id that is already cached replaces the old tile.
            putTile(id, new RowSource(w, h, pixels));
            break;
        }
        case 't': {
            RowSource tile = getTile(cs.readUnsignedShort());
            int x = cs.readUnsignedShort(), y = cs.readUnsignedShort();
            // The tile's coordinates are read first, so the message is fully consumed even when
            // the id is unknown. An unknown id ends the session as a mismatch.
            if (tile == null)
                throw new ProtocolException(this);
            surface.drawIndexed(x, y, tile.width, tile.height, tile.pixels);
            break;
        }
        case 'C': {
            int hotX = cs.readUnsignedShort(), hotY = cs.readUnsignedShort();
            int w = cs.readUnsignedShort(), h = cs.readUnsignedShort();
            // w = h = 0 reads no pixels and hides the cursor.
            surface.setCursor(hotX, hotY, w, h, readPixels(w * h, 4));
            break;
        }
        case 'A': {
            int num = cs.readUnsignedShort(), den = cs.readUnsignedShort();
            input.setMouseAccel(num, den);
            input.setMouseLeadin(cs.readUnsignedShort());
            break;
        }
        case 'V': {
            int type = cs.readUnsignedByte();
            int version = cs.read4();
            // Only types 1..3 are accepted, so the arrays of length 4 can be indexed directly.
            if (type < CLIP_TYPE || type > PRINT_TYPE)
                throw new ProtocolException(this);
            // A repeated 'V' of the same type reuses the running handler and only calls version()
            // again.
            startHandler(type).version(version);
            break;
        }
        case 'X': {
            int type = cs.readUnsignedByte();
            int len = cs.read4();
            // Data for a type whose 'V' has not arrived yet has no buffer, so it counts as a
            // mismatch.
            if (type < CLIP_TYPE || type > PRINT_TYPE || buffers[type] == null)
                throw new ProtocolException(this);
            // pass the data on to the handler's input
            buffers[type].ensureCapacity(len);
            while (len > 0)
                len -= buffers[type].fill(cs, len);
            break;
        }
        default:
            throw new ProtocolException(this);
        }
        return true;
    }

    /** Reads count pixels of bytesPerPixel bytes each ([a] r g b) as ints. */
    private int[] readPixels(int count, int bytesPerPixel) throws IOException {
        // Bytes are packed big-endian into each int. With 3 bytes, r,g,b = 0x12,0x34,0x56 gives
        // 0x00123456; with 4, a comes first and gives 0xAARRGGBB.
        byte[] bytes = new byte[count * bytesPerPixel];
        cs.readFully(bytes);
        int[] pixels = new int[count];
        for (int i = 0, j = 0; i < count; i++)
            for (int k = 0; k < bytesPerPixel; k++)
                pixels[i] = (pixels[i] << 8) | (bytes[j++] & 0xff);
        return pixels;
    }

    /** The handler of the given type, made and started when first asked for. */
    private ProtocolHandler startHandler(int type) {
        // Made on the first 'V' of a type. The buffer comes before the channel that reads it.
        if (handlers[type] == null) {
            buffers[type] = new ReceiveBuffer();
            Channel channel = new Channel(buffers[type]);
            if (type == CLIP_TYPE)
                handlers[type] = new SelectionManager(session, channel, toHost);
            else if (type == FILE_TYPE)
                handlers[type] = new FileTransferHandler(session, channel, toHost);
            else
                handlers[type] = new PrintJobHandler(session, channel, toHost);
            // Started once; the handler thread then waits for its buffer's data.
            handlers[type].start();
        }
        return handlers[type];
    }

    private void putTile(int index, RowSource tile) {
        int bucket = index % TILE_BUCKETS;
        for (TileNode node = tiles[bucket]; node != null; node = node.next) {
            if (node.index == index) {
                node.tile = tile;
                return;
            }
        }
        TileNode node = new TileNode();
        node.index = index;
        node.tile = tile;
        // A new tile goes at the head of its bucket's chain.
        node.next = tiles[bucket];
        tiles[bucket] = node;
    }

    private RowSource getTile(int index) {
        for (TileNode node = tiles[index % TILE_BUCKETS]; node != null; node = node.next)
            if (node.index == index)
                return node.tile;
        return null;
    }

    /** Tells the host that the client leaves. */
    public void sendExitSequence() throws IOException {
        toHost.write('E');
        toHost.flush();
    }

    /** Asks the host to send the given area again; null asks for the whole screen. */
    public void sendDamageReport(Rectangle area) throws IOException {
        // The area is clipped to the client screen. An area wholly outside it is empty, and then
        // nothing is sent.
        Rectangle r = new Rectangle(size);
        if (area != null)
            r = r.intersection(area);
        if (r.isEmpty())
            return;
        // Each field is a big-endian u2; for example, x = 300 is sent as 0x01, 0x2C.
        toHost.write(new byte[] { 'D', (byte) (r.x >> 8), (byte) r.x, (byte) (r.y >> 8), (byte) r.y,
                (byte) (r.width >> 8), (byte) r.width, (byte) (r.height >> 8), (byte) r.height });
        toHost.flush();
    }

    /**
     * Null until the host has sent 'V' for the file type.
     */
    public FileTransferHandler getGoshHandler() {
        return (FileTransferHandler) handlers[FILE_TYPE];
    }

    /**
     * Null until the host has sent 'V' for the clipboard type.
     */
    public SelectionManager getSelMgrHandler() {
        return (SelectionManager) handlers[CLIP_TYPE];
    }

    /**
     * @param coords the host coordinate mapping (used by the input handlers)
     */
    public Protocol(Channel cs, GuardedOutputStream toHost, Session session, RapidInputListener input,
            Surface surface, InputSettings coords, Dimension size) {
        this.cs = cs;
        this.toHost = toHost;
        this.session = session;
        this.input = input;
        this.surface = surface;
        this.size = size;

        // introduce the client
        int kb = Integer.parseInt(input.getKeyboardType());
        try {
            // 'H', then w and h as u2 and the keyboard as a big-endian i4; for example, 1033 is
            // sent as 0x00 0x00 0x04 0x09.
            toHost.write(new byte[] { 'H', (byte) (size.width >> 8), (byte) size.width, (byte) (size.height >> 8),
                    (byte) size.height, (byte) (kb >> 24), (byte) (kb >> 16), (byte) (kb >> 8), (byte) kb });
            toHost.flush();
        } catch (IOException e) {
            // the connection is gone; process() ends at once
        }
    }
}
