package COM.zenvenix.ui.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.util.Hashtable;

/**
 * <p>This class provides caching for fonts and font metrics that the user
 * interface library needs.  Do not use java.awt.Toolkit.getFontMetrics
 * or instantiate fonts unless you need custom font/font metrics that
 * would not be reused.</p>
 */
public class FontCache {

   private static Font plainFont = new Font("Dialog", Font.PLAIN, 12);
   private static Font boldFont = new Font("Dialog", Font.BOLD, 12);
   private static Hashtable fonts = new Hashtable();
   private static Hashtable metricsCache = new Hashtable();

   /**
    * Except for important special cases, it is suggested that clients use 
    * getFontMetrics2 in order to obtain the metrics of an arbitrary 
    * Font.  This ensures that the same font metrics will not be 
    * re-created, since font metrics for a font are exactly 
    * the same.
    */
   public FontCache() {
      throw new Error( "This class should never be instantiated." );
   }


   /**
    * Returns a default plain font.
    * 
    * @return a font that is already instantiated
    */
   public static final Font getPlainFont() {
      return plainFont;
   }


   /**
    * Returns a default bold font.
    * 
    * @return a font that is already instantiated
    */
   public static final Font getBoldFont() {
      return boldFont;
   }

   /**
    * Returns a cached FontMetrics object for the given font using Toolkit.
    * A null font means the default plain font.
    * 
    * @return the font metrics for the given font.
    */

   public static FontMetrics getFontMetrics2( Font font ) {
      if ( font == null ) {
         font = FontCache.getPlainFont();
      }
      FontMetrics metrics = (FontMetrics)metricsCache.get( font );
      if ( metrics == null ) {
         metrics = Toolkit.getDefaultToolkit().getFontMetrics( font );
         metricsCache.put( font, metrics );
      }
      return metrics;
   }
}
