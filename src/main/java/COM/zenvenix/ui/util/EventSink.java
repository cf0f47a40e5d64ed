/*
 * Owns at most one ticker thread at a time and fans each tick event handed to dispatchEvent out to
 * a listener tree built by TickMulticaster. start or startAt cancels any running thread before
 * creating and launching a new one, and stop cancels the current one. Adding and removing
 * listeners is synchronized, but dispatching is not.
 */
package COM.zenvenix.ui.util;

import java.awt.Point;

/**
 * Runs a ticker thread and forwards the tick events it receives to the
 * registered listeners.
 */

public class EventSink {
  private static int defaultFlags = 61440;
  private TickerThread    thread;
  private Object          target;
  private long            delay;
  private long            startTime;    // set when the thread is started
  private int             priority;
  private boolean         stopped;      // set by stop()
  private boolean         daemon;
  private TickListener    listeners;


  public EventSink(Object target, long delay, int priority) {
    this(target, delay, priority, true);
  }

  public EventSink(Object target, long delay, int priority, boolean daemon) {
    this.target = target;
    this.delay = delay;
    this.priority = priority;
    this.startTime = 0;
    this.stopped = false;
    this.daemon = daemon;
  }

  public void dispatchEvent(TickEvent event) {
    // The field is read once, so each dispatch walks a single tree. Multicaster nodes are never
    // changed after they are built, so an add or remove made during a dispatch only affects later
    // dispatches.
    TickListener             listeners = this.listeners;

         if (listeners != null)        listeners.onTick(event);
  }

  public synchronized void addListener(TickListener listener) {
    listeners = TickMulticaster.add(listeners, listener);
  }

  public synchronized void removeListener(TickListener listener) {
    listeners = TickMulticaster.remove(listeners, listener);
  }

  public void start() {
         // Stopping first keeps one thread per sink: the old thread is cancelled and dropped
         // before its replacement is made.
         if (thread != null)  stop();
    thread = new TickerThread(this, target, delay, priority, daemon);
    startTime = System.currentTimeMillis();
    stopped = false;
    thread.start();
  }

  public void startAt(int x, int y) {
    Point                    position = new Point(x, y);

    start();
    // The position is handed over only after start() has launched the new thread.
    thread.setPosition(position);
  }

  public void stop() {
    if (thread != null) {
      thread.cancel();
      thread = null;
      // stopped becomes true only when a thread existed, so isStopped stays false for a sink that
      // was never started.
      stopped = true;
    }
  }

  public boolean isStopped() {
    return  stopped;
  }
}
