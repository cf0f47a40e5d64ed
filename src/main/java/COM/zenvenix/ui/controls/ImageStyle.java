/*
 * Image control settings on the shared style, starting with the cached bold font, empty text, mode
 * 2 and no normal or hover image.
 */
package COM.zenvenix.ui.controls;

import COM.zenvenix.ui.base.NdGfxConstants;
import COM.zenvenix.ui.util.FontCache;

import java.awt.Image;

class ImageStyle extends BaseStyle implements NdGfxConstants
{
 int mode;
 String text;
 Image  image;
 int index;
 Image normalImage;
 Image hoverImage;
 boolean pressed;

 ImageStyle()
 {
  super();
  font = FontCache.getBoldFont(); // default 
  text = "";
  mode = 2;
  pressed = false;
  normalImage = null;
  hoverImage = null;
 }  
}
