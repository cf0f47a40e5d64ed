package COM.zenvenix.ui.util;

import java.util.EventListener;

/**
 * Listener for tick events.
 */
public interface TickListener extends EventListener {
   /**
    * Called for each tick.
    */
   public void onTick(TickEvent e);
}
