package COM.zenvenix.ui.util;

import java.awt.AWTEvent;

/**
 * Event passed to tick listeners by a ticker thread. It carries the kind
 * of tick as its id, the position the ticker was started at and the time
 * of the tick.
 */
public class TickEvent extends AWTEvent {
   private int x, y;
   private long when;

   public TickEvent(Object source, int kind, int x, int y, long when) {
      super(source, kind);
      this.x = x;
      this.y = y;
      this.when = when;
   }

   public int getX() {
      return x;
   }

   public int getY() {
      return y;
   }
}
