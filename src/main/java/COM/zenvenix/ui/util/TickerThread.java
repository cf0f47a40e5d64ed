package COM.zenvenix.ui.util;

import java.awt.Point;

/**
 * Thread that sleeps for a fixed interval and then passes a tick event
 * to an event sink, either once or repeatedly until cancelled.
 */
public class TickerThread extends Thread {
   private EventSink listener;
   private Object source;
   private int kind;
   private long interval;
   private boolean cancelled;
   private TickEvent event;
   private int x, y;
   private boolean repeating;

   public TickerThread(EventSink sink, Object source, long interval,
         int kind, boolean repeating) {
      super();
      this.listener = sink;
      this.source = source;
      this.kind = kind;
      this.interval = interval;
      this.cancelled = false;
      this.x = 0;
      this.y = 0;
      this.repeating = repeating;
   }

   public void run() {
      while (true) {
         // stop the thread once cancelled
         if (cancelled) {
            source = null;
            stop();
         }
         
         // bog down the current thread
         try {
            sleep(interval);
         }
         catch (Exception e) {
            // no action
         }
         if (source == null) {
            cancelled = true;
         }
         else {
            // the event is created once and reused for every tick
            if (event == null) {
               event = new TickEvent(source, kind, x, y, System.currentTimeMillis());
            }
         
            // tell the listener we ticked
            listener.dispatchEvent(event);
         }
         
         // wind down?
         if (!repeating) {
            cancelled = true;
         }
      }
   }
   
   synchronized public void setPosition(Point p) {
      x = p.x;
      y = p.y;
   }
   
   public void cancel() {
      cancelled = true;
   }
}
