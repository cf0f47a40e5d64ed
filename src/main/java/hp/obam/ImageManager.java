package hp.obam;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Loads, caches and scales the images of an AppContext.
 * <p>
 * The application names its icons; the name is resolved to a file
 * through <code>AppContext.findIconFile</code> (the application's
 * callback).  XPM files are read with XpmImage, GIF and JPEG files with
 * the Toolkit (or, in an applet, with the applet relative to its code
 * base).  Size code 0 is the large size, 1 the small size; any other
 * code leaves an image at its own size.
 * <p>
 * The static getters serve the built-in images (resources of this
 * package) and look up X11 colour names.
 */
public class ImageManager {

    /** Widths of the large (0) and small (1) sizes. */
    private static final int LARGE_WIDTH = 32;
    private static final int SMALL_WIDTH = 16;

    /** Cache markers: the application has no such icon, or it could not be read. */
    private static final Object NO_IMAGE = new Object();
    private static final Object BROKEN_IMAGE = new Object();

    private static Hashtable builtInImages = new Hashtable();
    private static Hashtable colors = null;

    private AppContext appContext;
    private Applet applet;
    private Component peerFrame;

    /** Images by size code and name. */
    private Hashtable images = new Hashtable();
    /** Scaled copies of given images: image -> (size code or factor -> image). */
    private Hashtable scaledImages = new Hashtable();

    public ImageManager(AppContext appContext, Applet applet) {
        this.appContext = appContext;
        this.applet = applet;
    }

    /**
     * Sets the component that creates the images read from XPM files.
     */
    public void setPeerFrame(Component peerFrame) {
        this.peerFrame = peerFrame;
    }

    /**
     * Returns the named image at its own size, or null if it cannot be had.
     */
    public Image getImage(String name) {
        return getImage(name, -1);
    }

    /**
     * Returns the named image scaled to the size code, or null if the
     * application has no such icon or it cannot be read.
     */
    public Image getImage(String name, int size) {
        return lookupImage(name, size, false);
    }

    /**
     * Returns the named image at its own size; see getImageAlways(String, int).
     */
    public Image getImageAlways(String name) {
        return getImageAlways(name, -1);
    }

    /**
     * Returns the named image scaled to the size code; when the icon file
     * cannot be read, the error image.  Null if the application has no
     * such icon.
     */
    public Image getImageAlways(String name, int size) {
        return lookupImage(name, size, true);
    }

    /**
     * Returns the image scaled to the size code (0 large, 1 small).
     */
    public Image getImageAlways(Image image, int size) {
        if (image == null || (size != 0 && size != 1))
            return image;
        return getScaledImage(image, "size" + size, size, 0.0);
    }

    /**
     * Returns the image scaled by the factor.
     */
    public Image getImageAlways(Image image, double scale) {
        if (image == null || scale == 1.0)
            return image;
        return getScaledImage(image, "scale" + scale, -1, scale);
    }

    /**
     * Returns the width of the size code: 0 large, 1 small.
     */
    public static int getScaleWidth(int size) {
        return (size == 1) ? SMALL_WIDTH : LARGE_WIDTH;
    }

    private synchronized Image lookupImage(String name, int size, boolean always) {
        if (name == null || name.length() == 0)
            return null;
        String key = size + ":" + name;
        Object cached = images.get(key);
        if (cached == null) {
            cached = NO_IMAGE;
            String file = appContext.findIconFile(name,
                              (size == 0 || size == 1) ? getScaleWidth(size) : 0);
            if (file != null) {
                Image image = readImage(file);
                if (image == null)
                    cached = BROKEN_IMAGE;
                else
                    cached = scaleToSize(image, size);
            }
            images.put(key, cached);
        }
        if (cached instanceof Image)
            return (Image) cached;
        if (cached == BROKEN_IMAGE && always)
            return getErrorImage();
        return null;
    }

    /**
     * Reads an image file and waits for its size; null if it cannot be read.
     */
    private Image readImage(String file) {
        Image image;
        String lower = file.toLowerCase();
        boolean toolkitFormat = lower.endsWith(".gif") || lower.endsWith(".jpg")
            || lower.endsWith(".jpeg");
        try {
            if (applet != null) {
                // the application names files relative to the code base
                URL url = new URL(applet.getCodeBase(),
                                  file.startsWith("/") ? file.substring(1) : file);
                if (toolkitFormat)
                    image = applet.getImage(url);
                else
                    image = createImage(new XpmImage(new BufferedReader(
                                new InputStreamReader(url.openStream()))));
            } else {
                if (toolkitFormat)
                    image = Toolkit.getDefaultToolkit().getImage(file);
                else
                    image = createImage(new XpmImage(file));
            }
        } catch (IOException e) {
            Debug.devError("Could not read image " + file + ": " + e);
            return null;
        }
        ImageTracker tracker = new ImageTracker(image, file);
        tracker.waitForImageHeader();
        if (tracker.getError()) {
            Debug.devError("Could not read image " + file);
            return null;
        }
        return image;
    }

    private Image createImage(ImageProducer producer) {
        if (peerFrame != null)
            return peerFrame.createImage(producer);
        return Toolkit.getDefaultToolkit().createImage(producer);
    }

    private synchronized Image getScaledImage(Image image, String key,
                                              int size, double scale) {
        Hashtable copies = (Hashtable) scaledImages.get(image);
        if (copies == null) {
            copies = new Hashtable();
            scaledImages.put(image, copies);
        }
        Image scaled = (Image) copies.get(key);
        if (scaled == null) {
            new ImageTracker(image, key).waitForImageHeader();
            if (size == 0 || size == 1) {
                scaled = scaleToSize(image, size);
            } else {
                scaled = scale(image, (int) (image.getWidth(null) * scale),
                               (int) (image.getHeight(null) * scale));
            }
            copies.put(key, scaled);
        }
        return scaled;
    }

    /**
     * Scales an image with a known size to the width of the size code,
     * keeping its proportions.
     */
    private Image scaleToSize(Image image, int size) {
        if (size != 0 && size != 1)
            return image;
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        int newWidth = getScaleWidth(size);
        if (width <= 0 || height <= 0 || width == newWidth)
            return image;
        return scale(image, newWidth, height * newWidth / width);
    }

    private Image scale(Image image, int width, int height) {
        if (width < 1)
            width = 1;
        if (height < 1)
            height = 1;
        Image scaled = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
        new ImageTracker(scaled, null).waitForImageHeader();
        return scaled;
    }

    //------------------------------------------------------------
    // Built-in images

    private static Image getBuiltInImage(String name) {
        synchronized (builtInImages) {
            Image image = (Image) builtInImages.get(name);
            if (image == null) {
                URL url = ImageManager.class.getResource("images/" + name + ".gif");
                image = Toolkit.getDefaultToolkit().getImage(url);
                new ImageTracker(image, name).waitForImageHeader();
                builtInImages.put(name, image);
            }
            return image;
        }
    }

    public static Image getMissingImage() {
        return getBuiltInImage("missing");
    }

    public static Image getEmpty16x16Image() {
        return getBuiltInImage("empty16x16");
    }

    public static Image getNoDropImage() {
        return getBuiltInImage("nodrop");
    }

    public static Image getProgressClockImage() {
        return getBuiltInImage("progressclock");
    }

    public static Image getMeterLargeImage() {
        return getBuiltInImage("meterlarge");
    }

    public static Image getMeterSmallImage() {
        return getBuiltInImage("metersmall");
    }

    public static Image getLargeIconsImage() {
        return getBuiltInImage("largeicons");
    }

    public static Image getSmallIconsImage() {
        return getBuiltInImage("smallicons");
    }

    public static Image getListImage() {
        return getBuiltInImage("list");
    }

    public static Image getDetailsImage() {
        return getBuiltInImage("details");
    }

    public static Image getCloseLevelImage() {
        return getBuiltInImage("closelevel");
    }

    public static Image getHelpOverviewImage() {
        return getBuiltInImage("helpoverview");
    }

    public static Image getInformationImage() {
        return getBuiltInImage("information");
    }

    public static Image getConfirmationImage() {
        return getBuiltInImage("confirmation");
    }

    public static Image getErrorImage() {
        return getBuiltInImage("error");
    }

    public static Image getShortCutLargeImage() {
        return getBuiltInImage("shortcutlarge");
    }

    public static Image getShortCutSmallImage() {
        return getBuiltInImage("shortcutsmall");
    }

    /**
     * Returns the icon shown for objects without one, in the size code.
     */
    public static Image getDefaultIconImage(int size) {
        return getBuiltInImage((size == 1) ? "defaulticonsmall" : "defaulticonlarge");
    }

    //------------------------------------------------------------
    // Colours

    /**
     * Returns the colour of an X11 colour specification: "#" and 1 to 4
     * hex digits for each of red, green and blue, or a colour name.
     * Null if the specification is not understood.
     */
    public static Color constructColor(String spec) {
        if (spec == null)
            return null;
        spec = spec.trim();
        if (!spec.startsWith("#"))
            return getColorByName(spec);
        int digits = (spec.length() - 1) / 3;
        if (digits < 1 || digits > 4 || spec.length() != 1 + 3 * digits)
            return null;
        try {
            int[] rgb = new int[3];
            for (int i = 0; i < 3; i++) {
                int value = Integer.parseInt(
                    spec.substring(1 + i * digits, 1 + (i + 1) * digits), 16);
                // scale to 8 bits
                rgb[i] = value * 255 / ((1 << (4 * digits)) - 1);
            }
            return new Color(rgb[0], rgb[1], rgb[2]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the colour of an X11 colour name (case and blanks do not
     * matter), a transparent colour for the XPM name "None", or null if
     * the name is unknown.
     */
    public static Color getColorByName(String name) {
        String key = normalizeColorName(name);
        if (key.equals("none"))
            return new Color(0, 0, 0, 0);
        return (Color) getColors().get(key);
    }

    private static String normalizeColorName(String name) {
        StringBuffer key = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != ' ')
                key.append(Character.toLowerCase(c));
        }
        return key.toString();
    }

    /**
     * Reads the X11 colour table (resource rgb.txt: red green blue name).
     */
    private static synchronized Hashtable getColors() {
        if (colors == null) {
            colors = new Hashtable();
            InputStream in = ImageManager.class.getResourceAsStream("rgb.txt");
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("!"))
                        continue;
                    StringTokenizer st = new StringTokenizer(line);
                    if (st.countTokens() < 4)
                        continue;
                    int red = Integer.parseInt(st.nextToken());
                    int green = Integer.parseInt(st.nextToken());
                    int blue = Integer.parseInt(st.nextToken());
                    String name = st.nextToken("").trim();
                    colors.put(normalizeColorName(name), new Color(red, green, blue));
                }
                reader.close();
            } catch (IOException e) {
                Debug.devError("Could not read the colour table: " + e);
            }
        }
        return colors;
    }
}
