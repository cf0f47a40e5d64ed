package COM.zenvenix.ui.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;

public class NdUtil {

   /**
    * Empty constructor.
    */
   public NdUtil() {
   }

   // class methods 
   /** 
    * Blocks the current thread until the given image has finished
    * loading, tracked through the given Component.
    * 
    * @param image the image to wait on
    * @param c the component used to track the image
    */
   public static void waitForImage(Image image, Component c) {
      MediaTracker mt = new MediaTracker(c);
      mt.addImage(image, 0);
      try {
         mt.waitForAll();
      }
      catch (Exception e) {
         return;
      }
   }

   public static boolean contains(int x, int y, Rectangle r) {
      if (x >= r.x && x < r.x+r.width && y >= r.y && y < r.y+r.height) {
         return true;
      }
      return false;
   }
   
   public static int compareRectangles(Rectangle a, Rectangle b) {
      // trivial failure?
      if (a.width == 0 || a.height == 0 ||
            b.width == 0 || b.height == 0) {
         return 0;
      }
      
      // not overlapping?
      if (a.x+a.width-1 < b.x || 
            a.x > b.x+b.width-1 || 
            a.y+a.height-1 < b.y ||
            a.y > b.y+b.height-1) {
         return 0;
      }
      
      // a inside b?
      if (a.x >= b.x && (a.x+a.width) <= (b.x+b.width) && 
            a.y >= b.y && (a.y+a.height) <= (b.y+b.height)) {
         return 1;
      }

      // a might contain b, or there might be only partial overlap
      return 2;
   }
   
   public static Rectangle intersection(Rectangle a, Rectangle b) {
      if (compareRectangles(a, b) == 0) {
         return null;
      }
      Rectangle intersect = new Rectangle();
      
      // get point intersection
      if (a.x < b.x) {
         intersect.x = b.x;
      }
      else {
         intersect.x = a.x;
      }
      if (a.y < b.y) {
         intersect.y = b.y;
      }
      else {
         intersect.y = a.y;
      }
      
      // find width/height of intersecting area
      if (a.x+a.width < b.x+b.width) {
         intersect.width = a.x+a.width-intersect.x;
      }
      else {
         intersect.width = b.x+b.width-intersect.x;
      }
      if (a.y+a.height < b.y+b.height) {
         intersect.height = a.y+a.height-intersect.y;
      }
      else {
         intersect.height = b.y+b.height-intersect.y;
      }
      return intersect;
   }

}
