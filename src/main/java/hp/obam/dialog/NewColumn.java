package hp.obam.dialog;

import java.awt.Component;

public class NewColumn extends java.awt.Component {

   private int width;

   /**
   *
   * Construct a NewColumn component<br>
   *
   **/
   public NewColumn() {
   }//ctor

   /**
   *
   * Construct a NewColumn component<br>
   *
   * @param widthIn Width of the line to be rendered<br>
   *
   **/
   public NewColumn(int widthIn) {
      super();
      width = widthIn;
   }//ctor

   /**
   *
   * Get width of line to be rendered<br>
   *
   * @return width of line segment<br>
   *
   **/
   public int getLayoutWidth() {
      return width;
   }// getWidth

}//NewColumn
