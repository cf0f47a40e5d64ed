/*
 * A drop-down choice whose minimum and preferred widths grow to fit a chosen number of character
 * columns, and whose items can be flattened into one string.
 */
package hp.obam.dialog;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Font;

public class OptionButton extends java.awt.Choice {


   private static final int DFT_WIDTH = 5;
   private static final int  PAD = 3;
   /**
    * Marks the layout width as unset, so sizing falls back to DFT_WIDTH.
    */
   private static final int SPLAT = -1;

   private String help;
   private int width = SPLAT;

   public OptionButton(String name) {
      super();
      setName(name);
   }// ctor

   public OptionButton() {
      this("");
   }// ctor (default)

   public int getLayoutWidth() {
      return width;
   }//getWidth
   public void setLayoutWidth(int widthIn) {
      width = widthIn;
   }//setWidth

   public Dimension getMinimumSize() {
      return getPreferredSize();
   }//getMinimumSize

   public Dimension getPreferredSize() {
      Dimension ans = super.getPreferredSize();
      Font fnt;
      int charWidth = 7;
      if ((fnt = getFont()) != null) {
         charWidth = getFontMetrics(fnt).charWidth('S');
      }
      int cols = (width != SPLAT)?width:DFT_WIDTH;
      // Width never shrinks below the AWT size; e.g. unset width and no font gives (5 + 3) * 7 =
      // 56 pixels.
      ans.width = Math.max(ans.width, (cols + PAD)*charWidth);
      return ans;
   }//getPreferredSize

   /**
    * Joins every item with "##" between neighbours, none before the first; an empty choice yields
    * "".
    */
   public String extractContents() {
      int index;
      int max;
      StringBuffer buffer;
      max = this.getItemCount();
      buffer = new StringBuffer(max * 16);
      for (index = 0; index < max; index++) {
         if (index != 0) {
            buffer.append("##");
         }// add a field separator
         buffer.append(this.getItem(index));
      }// for
      return (buffer.toString());
   }//extractContents

}// OptionButton
