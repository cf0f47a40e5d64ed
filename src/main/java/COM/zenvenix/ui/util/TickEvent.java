package COM.zenvenix.ui.util;

import java.awt.AWTEvent;

/**
 * Event passed to tick listeners by a ticker thread. It carries the kind
 * of tick as its id and the position the ticker was started at.
 */
public class TickEvent extends AWTEvent {
   private int x, y;

   public TickEvent(Object source, int kind, int x, int y, long when) {
      super(source, kind);
      this.x = x;
      this.y = y;
   }

   public int getX() {
      return x;
   }

   public int getY() {
      return y;
   }
}
