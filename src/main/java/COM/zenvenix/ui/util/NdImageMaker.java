package COM.zenvenix.ui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NdImageMaker {
   // filter instance used by this class when it creates images
   private static PixelFilter pixelFilter;

   // number of rows set or gotten so far
   private int rowCount = 0;
   
   // width and height of image
   private int width = 0;
   private int height = 0;
   
   // maps chars of text to individual colors
   private int[] palette;
   
   // stores the pixels of the image
   private int[] pixels = null;

   public NdImageMaker() {
      super();
      
      // initialize palette
      palette = new int[256];
      palette[' '] = 0x000000;
      palette['W'] = 0xffffffff;
      palette['K'] = 0xff000000;
      palette['R'] = 0xffff0000;
      palette['G'] = 0xff00ff00;
      palette['B'] = 0xff0000ff;

   }

   static class ProducerWrapper implements ImageConsumer, ImageProducer {
      private ImageProducer source;
      private Vector consumers = new Vector();
      
      // producer methods
      public void startProduction(ImageConsumer ic) {
         addConsumer(ic);
         source.startProduction(this);
      }

      public void requestTopDownLeftRightResend(ImageConsumer ic) {
         addConsumer(ic);
         source.requestTopDownLeftRightResend(this);
      }

      // consumer methods
      public ProducerWrapper(ImageProducer src) {
         source = src;
      }

      public void setDimensions(int width, int height) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setDimensions(width, height);
         }
      }

      public void setProperties(Hashtable props) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setProperties(props);
         }
      }

      public void setColorModel(ColorModel model) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setColorModel(model);
         }
      }

      public void setHints(int hintflags) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setHints(hintflags);
         }
      }

      public void setPixels(int x, int y, int w, int h, ColorModel model,
            byte[] pixels, int off, int scansize) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setPixels(x, y, w, h, model, 
               pixels, off, scansize);
         }
      }

      public void setPixels(int x, int y, int w, int h, ColorModel model,
            int[] pixels, int off, int scansize) {
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).setPixels(x, y, w, h, model, 
               pixels, off, scansize);
         }
      }

      public void imageComplete(int status) {
         // single-frame-done is passed on to consumers as
         // static-image-done
         int msg = status;
         if (msg == ImageConsumer.SINGLEFRAMEDONE) {
            msg = ImageConsumer.STATICIMAGEDONE;
         }
         Enumeration e = consumers.elements();
         while (e.hasMoreElements()) {
            ((ImageConsumer)e.nextElement()).imageComplete(msg);
         }
      }

      synchronized public void addConsumer(ImageConsumer c) {
         if (isConsumer(c)) {
            return;
         }
         consumers.addElement(c);
      }

      synchronized public boolean isConsumer(ImageConsumer c) {
         return consumers.contains(c);
      }

      synchronized public void removeConsumer(ImageConsumer c) {
         consumers.removeElement(c);
      }

   }
   
   // public methods 
   /** 
    * Creates an image object representing this instance.  Component c
    * is used to do the actual image creation.
    */
   public Image toImage(Component c) {
      MemoryImageSource source;
      synchronized(this) {
         if (pixels == null) {
            return null;
         }
         source = new MemoryImageSource(width, height, pixels, 0, width);
      }
      Image image = c.createImage(source);
      
      // we need to wait on the image so we don't get empties
      NdUtil.waitForImage(image, c);
      return image;
   }
   
   /**
    * Creates a copy of an image passed through the shared pixel filter.
    * 
    * @param image the source image
    * @param c the Component that creates the new filtered image
    * @return a new image, created via c.createImage, that has had the
    * filter applied
    */
   public static Image applyFilter(Image image, Component c) {
      if (pixelFilter == null) {
         pixelFilter = new PixelFilter();
      }
      FilteredImageSource source = new FilteredImageSource(image.getSource(),
         pixelFilter);
      Image ret = c.createImage(new ProducerWrapper(source));
      
      // wait for completion
      NdUtil.waitForImage(ret, c);
      return ret;
   }
   
  /**
    * Returns an Image of a built-in icon, or null if the id is unknown.
    */
   public static Image createIcon(int id, Component c) {
      NdImageMaker maker = new NdImageMaker();
      
      switch (id) {
      case 1: { // page
         maker.setSize(16,16);
         maker.mapColor('G', new Color(0x8c,0x8c,0x8c));
         maker.mapColor('Y', new Color(0xd2,0xd2,0x0));
         maker.addRow("  GGGGGGGGG     ");
         maker.addRow(" GWWWWWWWWGK    ");
         maker.addRow(" GWWWWWWWWGWK   ");
         maker.addRow(" GWGGGWWWWKKKK  ");
         maker.addRow(" GWGRRWWWWWWGK  ");
         maker.addRow(" GWGRRWBBBBWGK  ");
         maker.addRow(" GWGKKWWWWWWGK  ");
         maker.addRow(" GWBBBWBBBBWGK  ");
         maker.addRow(" GWWWWWWWWWWGK  ");
         maker.addRow(" GWBBBBBBBBBGK  ");
         maker.addRow(" GWWWWWWWWWWGK  ");
         maker.addRow(" GWBBBBWGGGWGK  ");
         maker.addRow(" GWWWWWWGRRWGK  ");
         maker.addRow(" GWWWWWWWWWWGK  ");
         maker.addRow(" GGGGGGGGGGGGK  ");
         maker.addRow("  KKKKKKKKKKKK  ");
         
         break;
      }
      case 2: { // closed folder
         maker.setSize(16,16);
         maker.mapColor('G', new Color(0x8c,0x8c,0x8c));
         maker.mapColor('Y', new Color(224, 224, 0));
         maker.addRow("                ");
         maker.addRow("    GGGGGG      ");
         maker.addRow("   GYYYYYYG     ");
         maker.addRow(" GGYYYYYYYYGG   ");
         maker.addRow("GWWWWWWWWWWWYG  ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GWYYYYYYYYYYYGK ");
         maker.addRow("GYYYYYYYYYYYYGK ");
         maker.addRow(" GGGGGGGGGGGGKK ");
         maker.addRow("  KKKKKKKKKKKK  ");
         maker.addRow("                ");
         break;
      }
      case 3: { // open folder
         maker.setSize(16,16);
         maker.mapColor('G', new Color(0x80,0x80,0x80));
         maker.mapColor('Y', new Color(224, 224, 0));
         maker.addRow("                ");
         maker.addRow("     GGGGGG     ");
         maker.addRow("    GYYYYYYG    ");
         maker.addRow("  GGYYYYYYYYGG  ");
         maker.addRow(" GYYYYYYYYYYYYG ");
         maker.addRow(" GYYYYYYYYYYYYGK");
         maker.addRow("GGGGGGGGGGGYYYGK");
         maker.addRow("GWWWWWWWWWYKYYGK");
         maker.addRow("GWYYYYYYYYYKYYGK");
         maker.addRow(" GYYYYYYYYYYKYGK");
         maker.addRow(" GYYYYYYYYYYKYGK");
         maker.addRow("  GYYYYYYYYYYKGK");
         maker.addRow("  GYYYYYYYYYYKGK");
         maker.addRow("   GGGGGGGGGGGKK");
         maker.addRow("    KKKKKKKKKKK ");
         maker.addRow("                ");
         break;
      }
      case 4: { // triangle pointing up
         maker.setSize(9,5);
         maker.addRow("    K    ");
         maker.addRow("   KKK   ");
         maker.addRow("  KKKKK  ");
         maker.addRow(" KKKKKKK ");
         maker.addRow("         ");
         break;
      }
      case 5: { // triangle pointing down
         maker.setSize(9,5);
         maker.addRow(" KKKKKKK ");
         maker.addRow("  KKKKK  ");
         maker.addRow("   KKK   ");
         maker.addRow("    K    ");
         maker.addRow("         ");
         break;
      }
      case 6: { // triangle pointing left
         maker.setSize(5,9);
         maker.addRow("     ");
         maker.addRow("   K ");
         maker.addRow("  KK ");
         maker.addRow(" KKK ");
         maker.addRow("KKKK ");
         maker.addRow(" KKK ");
         maker.addRow("  KK ");
         maker.addRow("   K ");
         maker.addRow("     ");
         break;
      }
      case 7: { // triangle pointing right
         maker.setSize(5,9);
         maker.addRow("     ");
         maker.addRow(" K   ");
         maker.addRow(" KK  ");
         maker.addRow(" KKK ");
         maker.addRow(" KKKK");
         maker.addRow(" KKK ");
         maker.addRow(" KK  ");
         maker.addRow(" K   ");
         maker.addRow("     ");
         break;
      }
      case 8: { // beveled triangle pointing right
         maker.setSize(7,11);
         maker.mapColor('o', new Color(0xdc,0xdc,0xdc));
         maker.addRow("       ");
         maker.addRow(" K     ");
         maker.addRow(" KK    ");
         maker.addRow(" KKK   ");
         maker.addRow(" KKKK  ");
         maker.addRow(" KKKKK ");
         maker.addRow(" KKKKoo");
         maker.addRow(" KKKoo ");
         maker.addRow(" KKoo  ");
         maker.addRow(" Koo   ");
         maker.addRow("  o    ");
         break;
      }
      case 9: { // checked box
         maker.setSize(13,13);
         maker.mapColor('D', new Color(0x8c,0x8c,0x8c));
         maker.mapColor('L', new Color(0xdc,0xdc,0xdc));
         maker.mapColor('.', Color.white);
         maker.addRow("DDDDDDDDDDDDD");
         maker.addRow("DKKKKKKKKKKKW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.......K.LW");
         maker.addRow("DK......KK.LW");
         maker.addRow("DK.K...KKK.LW");
         maker.addRow("DK.KK.KKK..LW");
         maker.addRow("DK.KKKKK...LW");
         maker.addRow("DK..KKK....LW");
         maker.addRow("DK...K.....LW");
         maker.addRow("DK.........LW");
         maker.addRow("DKLLLLLLLLLLW");
         maker.addRow("DWWWWWWWWWWWW");
         break;
      }
      case 10: { // empty box
         maker.setSize(13,13);
         maker.mapColor('D', new Color(0x8c,0x8c,0x8c));
         maker.mapColor('L', new Color(0xdc,0xdc,0xdc));
         maker.mapColor('.', Color.white);
         maker.addRow("DDDDDDDDDDDDD");
         maker.addRow("DKKKKKKKKKKKW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.........LW");
         maker.addRow("DKLLLLLLLLLLW");
         maker.addRow("DWWWWWWWWWWWW");
         break;
      }
      case 11: { // hatched box
         maker.setSize(13,13);
         maker.mapColor('D', new Color(0x8c,0x8c,0x8c));
         maker.mapColor('L', new Color(0xdc,0xdc,0xdc));
         maker.mapColor('.', Color.white);
         maker.addRow("DDDDDDDDDDDDD");
         maker.addRow("DKKKKKKKKKKKW");
         maker.addRow("DK.........LW");
         maker.addRow("DK.G.G.G.G.LW");
         maker.addRow("DK..G.G.G..LW");
         maker.addRow("DK.G.G.G.G.LW");
         maker.addRow("DK..G.G.G..LW");
         maker.addRow("DK.G.G.G.G.LW");
         maker.addRow("DK..G.G.G..LW");
         maker.addRow("DK.G.G.G.G.LW");
         maker.addRow("DK.........LW");
         maker.addRow("DKLLLLLLLLLLW");
         maker.addRow("DWWWWWWWWWWWW");
         break;
      }
      case 12: { // hollow triangle pointing up
         maker.setSize(8,8);
         maker.mapColor('X', new Color(0x46,0x46,0x46));
         maker.addRow("        ");
         maker.addRow("   XW   ");
         maker.addRow("  XXWW  ");
         maker.addRow("  X  W  ");
         maker.addRow(" XX  WW ");
         maker.addRow(" X    W ");
         maker.addRow("XX    WW");
         maker.addRow("XWWWWWWW");
         break;
      }
      case 13: { // hollow triangle pointing down
         maker.setSize(8,8);
         maker.mapColor('X', new Color(0x46,0x46,0x46));
         maker.addRow("        ");
         maker.addRow("XWWWWWWW");
         maker.addRow("XX    WW");
         maker.addRow(" X    W ");
         maker.addRow(" XX  WW ");
         maker.addRow("  X  W  ");
         maker.addRow("  XXWW  ");
         maker.addRow("   XW   ");
         break;
      }
      case 14: // plus sign
         maker.setSize(13,13);
         maker.mapColor('G', new Color(0xb4,0xb4,0xb4));
         maker.addRow("             ");
         maker.addRow("     KK      ");
         maker.addRow("     KKG     ");
         maker.addRow("     KKG     ");
         maker.addRow("     KKG     ");
         maker.addRow(" KKKKKKKKKK  ");
         maker.addRow(" KKKKKKKKKKG ");
         maker.addRow("  GGGKKGGGGG ");
         maker.addRow("     KKG     ");
         maker.addRow("     KKG     ");
         maker.addRow("     KKG     ");
         maker.addRow("      GG     ");
         maker.addRow("             ");
         break;
      
      case 15: // cross
         maker.setSize(13,13);
         maker.addRow("             ");
         maker.addRow("             ");
         maker.addRow("             ");
         maker.addRow("  KK     KK  ");
         maker.addRow("   KK   KK   ");
         maker.addRow("    KK KK    ");
         maker.addRow("     KKK     ");
         maker.addRow("    KK KK    ");
         maker.addRow("   KK   KK   ");
         maker.addRow("  KK     KK  ");
         maker.addRow("             ");
         maker.addRow("             ");
         maker.addRow("             ");
         break;
      
      case 16: { // beveled triangle pointing left
         maker.setSize(7,11);
         maker.mapColor('o', new Color(0xdc,0xdc,0xdc));
         maker.addRow("       ");
         maker.addRow("     K ");
         maker.addRow("    KK ");
         maker.addRow("   KKK ");
         maker.addRow("  KKKK ");
         maker.addRow(" KKKKK ");
         maker.addRow("ooKKKK ");
         maker.addRow(" ooKKK ");
         maker.addRow("  ooKK ");
         maker.addRow("   ooK ");
         maker.addRow("    o  ");
         break;
      }

      default:
         return null;
      }
      return maker.toImage(c);
   }

   // representation methods 
   /** 
    * Defines the mapping between a character and a single color
    * for the image.
    * 
    * @param c character that will be represented
    * @param clr color that the character should represent
    */
   public synchronized void mapColor(char c, Color clr) {
      palette[c] = clr.getRGB();
   }

   /**
    * Sets the size of the image and clears all pixels if the size
    * changed.
    * 
    * @param w the width of the image
    * @param h the height of the image
    */
   public synchronized void setSize(int w, int h) {
      // no change?
      if (w == width && h == height) {
         return;
      }
      width = w; height = h;
      if (width == 0 && height == 0) {
         pixels = null;
      }
      else {
         pixels = new int[width*height];
      }
   }
   
   /**
    * Adds a row to this ImageProducer representation.  This simply calls
    * setRow( nextRowIndex, row ).
    * 
    * @param row the row to set made of a String that is exactly as long
    * as width defined by setSize.
    */
   public void addRow(String row) {
      setRow(rowCount++, row);
   }
   
   /**
    * Sets a row in this ImageProducer representation.
    * 
    * @param y the y axis in the range [0,height) at which to set that
    * row.
    * @param row the row to set made of a String that is exactly as long
    * as width defined by setSize.
    */
   synchronized public void setRow(int y, String row) {
      if (row.length() != width) {
         return;
      }
      int iRow = y*width;
      for (int x = 0; x < width; x++) {
         pixels[x + iRow] = palette[row.charAt(x)];
      }
   }
}
