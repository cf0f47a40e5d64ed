package hp.obam;

/**
 * Thread that pings the application periodically, to detect a lost
 * connection.  When a ping fails, <code>failedPing()</code> is called
 * once and the thread ends.
 */
public class Heartbeat extends Thread {

    /**
     * Milliseconds between two pings.
     */
    private static final int PING_INTERVAL = 5000;

    private Pingable pingable;
    private boolean running = true;

    public Heartbeat(Pingable pingable) {
        super("Heartbeat");
        this.pingable = pingable;
        setDaemon(true);
    }

    public void run() {
        while (isRunning()) {
            try {
                sleep(PING_INTERVAL);
            } catch (InterruptedException e) {
            }
            if (!isRunning())
                return;
            if (!pingable.ping()) {
                if (isRunning())
                    pingable.failedPing();
                return;
            }
        }
    }

    /**
     * Stops pinging.
     */
    public synchronized void quit() {
        running = false;
        interrupt();
    }

    private synchronized boolean isRunning() {
        return running;
    }
}
