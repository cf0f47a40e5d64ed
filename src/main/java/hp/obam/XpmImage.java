/*
 * Parses an XPM pixmap from a text source and delivers it to AWT image consumers as an 8-bit
 * indexed image. startProduction registers the consumer and starts a thread whose run() calls
 * produceImage. That method opens the file, piping it through /bin/zcat when the name contains
 * ".Z", and walks the quoted strings through a state machine of header, color table and pixel
 * rows. Along the way it fills the shared color arrays, symbol table and pixel buffer, which the
 * setImage methods then send to every registered consumer. Later productions resend the stored
 * data instead of rereading it, and a failure to open or parse swaps in the built-in error
 * picture.
 */
package hp.obam;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every public producer method and run() synchronize on this object, so no other thread can add or
 * remove a consumer while a production thread is delivering.
 */
public class XpmImage implements ImageProducer, Runnable
{
    /**
     * States of the parser in produceImage, taken in this order as the quoted strings are
     * consumed.
     */
    public static final int ON_XPM_PREAMBLE = 1;
    public static final int ON_XPM_IMAGE_DIMENSION = 2;
    public static final int ON_XPM_COLOR_TABLE = 3;
    public static final int ON_XPM_IMAGE_DATA = 4;
    public static final int ON_XPM_TRAILER = 5;

    /**
     * Sent in place of the standard hint flags only when SCANLINE_BUNDLE_ENABLED is true; with
     * that constant false, setImageHints never sends it.
     */
    public static final int SCANLINE_BUNDLE = 10;

    private static final int ERROR_IMAGE_WIDTH = 20;
    private static final int ERROR_IMAGE_HEIGHT = 20;
    private static final boolean SCANLINE_BUNDLE_ENABLED = false;

    /**
     * Picture parsed when loading fails. Its header gives 32 by 32 pixels, 5 colors and 1
     * character per pixel; produceImage reads only those four numbers and ignores the trailing
     * pair. Each entry carries its own double quotes so the tokenizer sees quoted strings just as
     * it would in a file.
     */
    private final String ERROR_IMAGE_XPM[] =
    {
        "\"32 32 5 1 -1 -1\"",
        "\" \ts none\tm none\tc none\"",
        "\".\ts topShadowColor\tm white\tc #bdbdbdbdbdbd\"",
        "\"X\ts iconColor3\tm black\tc red\"",
        "\"o\ts iconColor5\tm black\tc blue\"",
        "\"O\ts bottomShadowColor\tm black\tc #636363636363\"",
        
        "\"     ...........................\"",
        "\"     ...........................\"",
        "\"     XXXXXXXXXXXXXXXXXXXXXXXXXXX\"",
        "\"X    XXXXXXXXXXXXXXXXXXXXXXXXXXX\"",
        "\"X     XXXXXXXXXXXXXXXXXXXXXXXXXX\"",
        "\"XX      XXXXXXXXXXXXXXXXXXXXXXXX\"",
        "\"XX        XXXXXXXXXXXXXXXXXXXXXX\"",
        "\"XXX        XXXXXXXXXXXXXXXXXXXXX\"",
        "\"XXXXX      XXXXXXXXXXXXXXXXXXXXX\"",
        "\"XXXXXXX      XXXXXXXXXXXXXXXXXXX\"",
        "\"XXXXXXXX     XXXXXXXXXXXXXXXXXXX\"",
        "\"XXXXXXXXX     XXXXXXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXX    XXXXXXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXX       XXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXX       XXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXX       XXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXXXXX    XXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXXXXX    XXXXXXXXXXXXXX\"",
        "\"XXXXXXXXXXXXXX         XXXXXXXXX\"",
        "\"XXXXXXXXXXXXXX         XXXXXXXXX\"",
        "\"XXXXXXXXXXXXXXX         XXXXXXXX\"",
        "\"XXXXXXXXXXXXXXX          XXXXXXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXX    XXXXXXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXX    XXXXXXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXXX     XXXXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXXX      XXXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXXX       XXX\"",
        "\"XXXXXXXXXXXXXXXXXXXXXX         X\"",
        "\"XXXXXXXXXXXXXXXXXXXXXXXXX      X\"",
        "\"XXXXXXXXXXXXXXXXXXXXXXXXXX      \"",
        "\"OOOOOOOOOOOOOOOOOOOOOOOOOO      \"",
        "\"OOOOOOOOOOOOOOOOOOOOOOOOOO      \"",
    };

    private String filename;
    private BufferedReader buffIn;

    /**
     * Maps each pixel symbol, bytesPerCharacter characters long, to its Integer index in the color
     * table; a repeated symbol replaces the earlier mapping.
     */
    private Hashtable pixelSymbols;
    /**
     * The four component arrays are parallel, with one slot per color-table entry, and are sized
     * from the header.
     */
    private byte[] redIndex;
    private byte[] greenIndex;
    private byte[] blueIndex;
    private byte[] alphaIndex;
    /**
     * Holds one color-table index per pixel, rows packed one after another, width times height
     * bytes in all.
     */
    private byte[] pixels;

    private int maxCTableEntries;
    private int imageWidth;
    private int imageHeight;
    private IndexColorModel colorModel;

    private Vector imageConsumers;
    /**
     * imageInProgress spans from startProduction until setImageProduced; imageProduced then stays
     * true, so later requests resend instead of reparsing.
     */
    private boolean imageInProgress = false;
    private boolean imageProduced = false;


    /* 
     *	Constructors
     */

    public XpmImage(String filename)
    {
        this.filename = filename;
        pixelSymbols = new Hashtable();
        redIndex = null;
        greenIndex = null;
        blueIndex = null;
        alphaIndex = null;
        maxCTableEntries = 0;
        pixels = null;
        imageWidth = 0;
        imageHeight = 0;
        colorModel = null;
        imageConsumers = new Vector();
    }


    /**
     * filename stays null here, which is harmless because buffIn is already set when produceImage
     * checks it.
     */
    public XpmImage(BufferedReader buffIn)
    {
        this((String)null);
        this.buffIn = buffIn;
    }


    /*
     *	ImageProducer interface methods
     */

    public synchronized void addConsumer(ImageConsumer ic)
    {
        imageConsumers.addElement(ic);
    }


    public synchronized boolean isConsumer(ImageConsumer ic)
    {
        return (imageConsumers.contains(ic));
    }


    public synchronized void removeConsumer(ImageConsumer ic)
    {
        imageConsumers.removeElement(ic);
    }


    public synchronized void requestTopDownLeftRightResend(ImageConsumer ic)
    {
    }


    /**
     * The consumer is added only if absent, so repeated requests do not make it receive each
     * callback twice. The wait inside setImageInProgress releases the monitor, which lets an
     * earlier production thread finish and clear the flag before a new thread starts.
     */
    public synchronized void startProduction(ImageConsumer ic)
    {
        if (!isConsumer(ic))
            addConsumer(ic);

        setImageInProgress();
        new Thread(this).start();
    }


    /*
     *	The ImageProducer guts
     */

    protected void setImageDimension(int width, int height)
    {
	// Consumers are copied into an array first, so one that removes itself during the callback
	// does not disturb the loop; the same pattern repeats in each setImage method.
	ImageConsumer[] ic = new ImageConsumer[imageConsumers.size()];

	imageConsumers.copyInto(ic);

	for (int i = 0; i < ic.length; i++)
            ic[i].setDimensions(width, height);
    }


    protected void setImageColorModel(int bits, int entries, 
        byte[] reds, byte[] greens, byte[] blues, byte[] alphas)
    {
	ImageConsumer[] ic = new ImageConsumer[imageConsumers.size()];

	imageConsumers.copyInto(ic);

        // Kept in the field because setImagePixels sends it along with the pixel bytes.
        colorModel = new IndexColorModel(bits, entries, reds, greens, 
            blues, alphas);

	for (int i = 0; i < ic.length; i++)
            ic[i].setColorModel(colorModel);
    }


    protected void setImageHints()
    {
	ImageConsumer[] ic = new ImageConsumer[imageConsumers.size()];

	imageConsumers.copyInto(ic);

	for (int i = 0; i < ic.length; i++) {
            // SCANLINE_BUNDLE_ENABLED is a false constant, so consumers are told that pixels
            // arrive top-down in complete scanlines, in one pass of a single frame.
            if (SCANLINE_BUNDLE_ENABLED == true)
	        ic[i].setHints(SCANLINE_BUNDLE);
	    else
	        ic[i].setHints(ImageConsumer.TOPDOWNLEFTRIGHT | 
                    ImageConsumer.COMPLETESCANLINES |
                    ImageConsumer.SINGLEPASS |
                    ImageConsumer.SINGLEFRAME);
        }
    }


    public void setImagePixels(int x, int y, int w, int h)
    {
	ImageConsumer[] ic = new ImageConsumer[imageConsumers.size()];

	imageConsumers.copyInto(ic);

	// The whole buffer goes out from offset 0 with scan width w, so w must equal imageWidth for
	// the rows to line up; both callers pass the full image.
	for (int i = 0; i < ic.length; i++)
            ic[i].setPixels(x, y, w, h, colorModel, pixels, 0, w);
    }


    public void setImageComplete(int status)
    {
	ImageConsumer[] ic = new ImageConsumer[imageConsumers.size()];

	imageConsumers.copyInto(ic);

	for (int i = 0; i < ic.length; i++)
            ic[i].imageComplete(status);
    }


    /*
     *	Put the producer to work
     */

    public synchronized void run()
    {
	// Because run is synchronized, it holds the monitor for the whole parse, so addConsumer,
	// removeConsumer and startProduction from other threads block until it finishes.
	produceImage();
    }


    /*
     *	Some helper methods.
     */

    public synchronized boolean getImageProduced()
    { return imageProduced; }


    /**
     * Clearing imageInProgress and calling notifyAll wakes any startProduction waiting in
     * setImageInProgress.
     */
    public synchronized void setImageProduced()
    { 
            imageInProgress = false;
            imageProduced = true; 
            notifyAll(); 
    }


    public synchronized void setImageInProgress()
    {
        // Waits in a loop, so a spurious wakeup or a swallowed interrupt simply re-checks the
        // flag.
        while (imageInProgress == true) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }

        imageInProgress = true;
    }


    public int getWidth()
    { return imageWidth; }


    public int getHeight()
    { return imageHeight; }


    /*
     *	The real guts.
     */

    private void produceImage()
    {
        String dummy = null;
        String color = null;
        String colorSymbol = null;
        String pixelSymbol = null;
        String pixelSymbolKey = null;
        String whatColor = null;
        Color theColor = null;
        InputStream istream = null;
        Integer pixelSymbolValue = null;
        int pixelIndex = 0;
        Runtime r = null;
        Process p = null;
        Color c = null;
        int intTemp = 0;
        int done = 0;
        boolean gotColor = false;
        boolean gotSymbolicColor = false;
        int currentState = ON_XPM_PREAMBLE;
        int colorTableIndex = 0;
        int widthMultiplier = 1;
        int scanline = 0;
        int whatColorIndex = 0;
        int bytesPerCharacter = 0;

        // A repeat production skips parsing and replays the stored dimensions, colors and pixels.
        if (getImageProduced()) {
            resendImage();
            return;
        }

        if (buffIn == null) {
            // Any name containing ".Z", not only one ending in it, goes through /bin/zcat.
            if (filename.indexOf(".Z") != -1) {
                r = Runtime.getRuntime();
                p = null;

     	        String[] cmd = new String[2];

                cmd[0] = new String("/bin/zcat");
                cmd[1] = filename;

                try {
                    p = r.exec(cmd);
                    istream = p.getInputStream();
                    BufferedReader zin = new BufferedReader(new InputStreamReader(istream));
                    StringBuffer sb = new StringBuffer();
                    char[] cbuf = new char[4096];
                    int n;
                    // All decompressed output is read into memory before waitFor, so zcat cannot
                    // stall on a full output pipe while this thread waits for it to exit.
                    while ((n = zin.read(cbuf)) != -1)
                        sb.append(cbuf, 0, n);
                    buffIn = new BufferedReader(new StringReader(sb.toString()));
                    p.waitFor();
                } catch (IOException e) {
                    System.err.println("XpmImage:run() - Couldn't decompress "
                        + filename);
                    setErrorImage();
                    return;
                } catch (InterruptedException e) {
                    System.err.println("XpmImage:run() - Couldn't decompress "
                        + filename);
                    setErrorImage();
                    return;
                }
            } else {
                try {
                    buffIn = new BufferedReader(new FileReader(filename));
                } catch (FileNotFoundException e) {
                    System.err.println("XpmImage:run() - " + filename + 
                        " not found");
                    setErrorImage();
                    return;
                }
            }
        }

        try {
            /*
             *	Streamline the code by using a StreamTokenizer.
             */

	    StreamTokenizer streamTokenizer = new StreamTokenizer(buffIn);

            // Slash-star comments are skipped, double-quoted text becomes one token whose sval has
            // the quotes removed, and commas act as spaces, so mainly the XPM strings reach the
            // state machine.
            streamTokenizer.slashStarComments(true);
            streamTokenizer.quoteChar('"');
            streamTokenizer.whitespaceChars(',', ',');
            streamTokenizer.eolIsSignificant(false);

	    // The next token is read before done is tested, so once the trailer sets done, one more
	    // token is consumed and then the loop stops.
	    while (streamTokenizer.nextToken() != StreamTokenizer.TT_EOF &&
                    done == 0) {

                switch (currentState) {

                case ON_XPM_PREAMBLE:
                    // Everything before the first quoted string, such as the C declaration, is
                    // skipped; that string is pushed back so the next pass reads it as the header.
                    if (streamTokenizer.ttype == '"') {
                        streamTokenizer.pushBack();
                        currentState = ON_XPM_IMAGE_DIMENSION;
                    }

                    break;

                case ON_XPM_IMAGE_DIMENSION:
                    StringTokenizer st = new StringTokenizer(streamTokenizer.sval);

                    // For the header "32 32 5 1 -1 -1" this yields width 32, height 32, 5 colors
                    // and 1 character per pixel; a non-number or too few fields throws, which
                    // leads to the error image.
                    imageWidth = Integer.parseInt(st.nextToken());
                    imageHeight = Integer.parseInt(st.nextToken());
                    maxCTableEntries = Integer.parseInt(st.nextToken());
                    bytesPerCharacter = Integer.parseInt(st.nextToken());
                    // Colors are capped at 256 because each index is stored in one byte for an
                    // 8-bit model, and the long product keeps width times height from overflowing
                    // the pixel array size.
                    if (imageWidth <= 0 || imageHeight <= 0 ||
                            (long)imageWidth * (long)imageHeight > Integer.MAX_VALUE ||
                            maxCTableEntries <= 0 || maxCTableEntries > 256 ||
                            bytesPerCharacter <= 0) {
                        throw new IllegalArgumentException(
                            "XpmImage:run() - invalid image header");
                    }
                    setImageDimension(imageWidth, imageHeight);
                    currentState = ON_XPM_COLOR_TABLE;
                    redIndex = new byte[maxCTableEntries];
                    greenIndex = new byte[maxCTableEntries];
                    blueIndex = new byte[maxCTableEntries];
                    alphaIndex = new byte[maxCTableEntries];
                    pixels = new byte[imageWidth * imageHeight];

                    break;

                case ON_XPM_COLOR_TABLE:
                    if (colorTableIndex != maxCTableEntries) {
                        // The symbol is cut by position rather than tokenized because it may
                        // itself be a space, as in the error image's transparent entry.
                        pixelSymbol = streamTokenizer.sval.substring(0,
                            bytesPerCharacter);
                        st = new StringTokenizer(
                            streamTokenizer.sval.substring(bytesPerCharacter));
                        gotColor = false;
                        gotSymbolicColor = false;

                        // Only one-character tokens are examined: s records a symbolic name and
                        // keeps scanning, c records the color and stops, so an s placed after c is
                        // never seen; other tokens such as m and its value are passed over one at
                        // a time.
                        while (st.hasMoreTokens()) {
                            whatColor = st.nextToken();
                            if (whatColor.length() == 1) {
                                if (whatColor.charAt(0) == 's') {
                                    colorSymbol = st.nextToken();
                                    gotSymbolicColor = true;
                                } else if (whatColor.charAt(0) == 'c') {
                                    color = st.nextToken();
                                    gotColor = true;
                                    break;
                                }
                            }
                        }
    
                        // A recognized symbolic name wins over the c value and maps to a
                        // SystemColor control color, while none gives transparent black. An
                        // unknown name clears the flag so the c value is used instead, as when
                        // iconColor3 falls back to red.
                        if (gotSymbolicColor == true) {
                            alphaIndex[colorTableIndex] = (byte)255;
                            if (colorSymbol.compareTo("background") == 0) {
                                theColor = SystemColor.control;
                            } else if (colorSymbol.compareTo("foreground") == 0) {
                                theColor = SystemColor.controlText;
                            } else if (colorSymbol.compareTo("topShadowColor") == 0) {
                                theColor = SystemColor.controlLtHighlight;
                            } else if (colorSymbol.compareTo("bottomShadowColor") == 0) {
                                theColor = SystemColor.controlDkShadow;
                            } else if (colorSymbol.compareTo("none") == 0) {
                                theColor = Color.black;
                                alphaIndex[colorTableIndex] = (byte)0;
                            } else {
                                    gotSymbolicColor = false;
                            }
                            if (gotSymbolicColor == true) {
                                redIndex[colorTableIndex] = (byte)theColor.getRed();
                                greenIndex[colorTableIndex] = (byte)theColor.getGreen();
                                blueIndex[colorTableIndex] = (byte)theColor.getBlue();
                            }
                        }
                        if (gotSymbolicColor == false) {
                            if (gotColor == true) {
                                if (color.charAt(0) == '#') {
                                    // Thirteen characters mean four hex digits per channel;
                                    // byteValue keeps the low 8 bits, so #bdbdbdbdbdbd gives 0xbd
                                    // for each component.
                                    if (color.length() == 13) {
                                        Integer red = Integer.decode(
                                            "0x" + color.substring(1, 5));
                                        redIndex[colorTableIndex] = red.byteValue();
                                        Integer grn = Integer.decode(
                                            "0x" + color.substring(5, 9));
                                        greenIndex[colorTableIndex] = grn.byteValue();
                                        Integer blu = Integer.decode(
                                            "0x" + color.substring(9, 13));
                                        blueIndex[colorTableIndex] = blu.byteValue();
                                        alphaIndex[colorTableIndex] = (byte)255;
                                    } else {
                                        // Otherwise two digits per channel are read: #ff8000 gives
                                        // 255, 128 and 0. A shorter string such as #f00 makes
                                        // substring throw, and the outer catch switches to the
                                        // error image.
                                        Integer red = Integer.decode(
                                            "0x" + color.substring(1, 3));
                                        redIndex[colorTableIndex] = red.byteValue();
                                        Integer grn = Integer.decode(
                                            "0x" + color.substring(3, 5));
                                        greenIndex[colorTableIndex] = grn.byteValue();
                                        Integer blu = Integer.decode(
                                            "0x" + color.substring(5, 7));
                                        blueIndex[colorTableIndex] = blu.byteValue();
                                        alphaIndex[colorTableIndex] = (byte)255;
                                    }
                                } else {
                                    // Other names are resolved by ImageManager.getColorByName, and
                                    // only this branch takes alpha from the resulting color.
                                    theColor = ImageManager.getColorByName(color);
                                    redIndex[colorTableIndex] = (byte)theColor.getRed();
                                    greenIndex[colorTableIndex] = (byte)theColor.getGreen();
                                    blueIndex[colorTableIndex] = (byte)theColor.getBlue();
                                    alphaIndex[colorTableIndex] = (byte)theColor.getAlpha();
                                }
                            } else {
                                // An entry with neither a usable symbol nor a c key becomes opaque
                                // white.
                                redIndex[colorTableIndex] = (byte)255;
                                greenIndex[colorTableIndex] = (byte)255;
                                blueIndex[colorTableIndex] = (byte)255;
                                alphaIndex[colorTableIndex] = (byte)255;
                            }
                        }
                        pixelSymbolValue = new Integer(colorTableIndex);
                        pixelSymbols.put(pixelSymbol, pixelSymbolValue);
                        colorTableIndex++;
                    } else {
                        // The first string after the last color entry is the first pixel row, so
                        // it is pushed back for the next state, and the color model and hints go
                        // out now, before any pixels.
                        currentState = ON_XPM_IMAGE_DATA;
                        scanline = 1;
                        pixelIndex = 0;
                        streamTokenizer.pushBack();
                        setImageColorModel(8, maxCTableEntries, redIndex, 
                            greenIndex, blueIndex, alphaIndex);
                        setImageHints();
                    }

                    break;

                case ON_XPM_IMAGE_DATA:
                    // Data ends once height rows have been read or when a token arrives without a
                    // string value.
                    if (!(scanline <= imageHeight) || 
                            streamTokenizer.sval == null) {
                        currentState = ON_XPM_TRAILER;
                        break;
                    }

                    int len = streamTokenizer.sval.length();

                    // Each row is cut into bytesPerCharacter-wide symbols, so with 2 characters
                    // per pixel a 64-character row yields 32 pixels. pixelIndex carries on across
                    // rows, so the rows are packed back to back.
                    for (int i = 0; i < len; i += bytesPerCharacter) {
                        pixelSymbolKey = streamTokenizer.sval.substring(i,
                            i + bytesPerCharacter);
                        pixelSymbolValue = 
                            (Integer)pixelSymbols.get(pixelSymbolKey);
                        // A symbol missing from the table makes get return null and throws here,
                        // and too many symbols overrun pixels; both cases end in the error image.
                        pixels[pixelIndex] = (byte)pixelSymbolValue.byteValue();
                        pixelIndex++;
                    }

                    scanline++;

                    break;

                case ON_XPM_TRAILER:
                    if (done == 0)
                        done = 1;

                    break;
                }
            }

            // Pixels are sent in a single call, only after the whole source has been read.
            setImagePixels(0, 0, imageWidth, imageHeight);
            setImageComplete(ImageConsumer.STATICIMAGEDONE);
        } catch (Exception e) {
            setErrorImage();
            return;
        }

        setImageProduced();
    }


    /**
     * Rebuilds an IndexColorModel from the kept arrays, replays everything to the current
     * consumers, and sets the produced flag again, which also wakes any waiting startProduction.
     */
    private synchronized void resendImage()
    {
        setImageDimension(imageWidth, imageHeight);
        setImageColorModel(8, maxCTableEntries, redIndex, greenIndex, 
            blueIndex, alphaIndex);
        setImageHints();
        setImagePixels(0, 0, imageWidth, imageHeight);
        setImageComplete(ImageConsumer.STATICIMAGEDONE);
        setImageProduced();
    }


    /**
     * Points buffIn at the built-in picture and parses it through the normal path, which delivers
     * it with STATICIMAGEDONE and marks it produced. IMAGEERROR is sent afterwards so consumers
     * still learn that loading failed, and later requests replay this picture.
     */
    private void setErrorImage()
    {
        try {
            buffIn = new BufferedReader(new StringArrayInputStream(
                ERROR_IMAGE_XPM));
            produceImage();
            setImageComplete(ImageConsumer.IMAGEERROR);
            setImageProduced();
        } catch (Exception e) {
            // Nothing more can be done if the error image fails too.
        }
    }
}
