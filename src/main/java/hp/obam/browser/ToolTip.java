package hp.obam.browser;

/**
 * A top-level component that draws tooltips over other components.
 */
class ToolTip extends java.awt.Window implements Runnable {

    byte bytes[][];
    int state = STOPPED;
    int width, height, lineHeight;  // set by begin()
    private final static int STOPPED  = 0;
    private final static int IDLE     = 1;
    private final static int NAPPING  = 2;
    private final static int SHOWING  = 3;
    private final static int STOPPING = 4;

    /**
     * Constructs a new tooltip component.
     * @param frame The owning frame.
     */
    ToolTip(java.awt.Frame frame) {
        super(frame);
        setForeground(java.awt.Color.black);
        setBackground(new java.awt.Color(255, 255, 180));
        setBounds(-10, -10, 1, 1);
        // Show and hide the window once so that its peer is created up front.
        setVisible(true);
        setVisible(false);
    }

    /**
     * Stops the background thread. This must be called before a ToolTip is discarded.
     */
    public void dispose() {
        setRunning(false);
        super.dispose();
    }

    /**
     * Turns the background thread on and off.
     * <p>Once the background thread starts, if waits forever until a tooltip is initiated.
     */
    synchronized public void setRunning(boolean on) {
        if (on) {
            if (state == STOPPED) {
                state = IDLE;
                Thread t = new Thread(this, "ToolTipThread");
                t.setDaemon(true);
                t.start();
            }
        } else {
            if ((state != STOPPING) && (state != STOPPED)) {
                state = STOPPING;
                notify();       // In case th background thread is IDLE.
            }
        }
    }

    /**
     * The background thread.
     */
    synchronized public void run() {
        while (true) {
            if (state == STOPPING) {
                state = STOPPED;
                return;
            }
            switch (state) {
              case IDLE:
                try { wait(); } catch (InterruptedException ex) {}
                break;

              case NAPPING:
                state = SHOWING;
                try { wait(500); } catch (InterruptedException ex) {}
                break;

              case SHOWING:
                setVisible(true);
                try { wait(2000); } catch (InterruptedException ex) {}
                setVisible(false);
                state = IDLE;
                break;
            }
        }
    }

    /**
     * Starts a tooltip.
     * @param msg Message to display.
     * @param loc Where to display it, in screen coordinates.
     */
    synchronized public void begin(String msg[], java.awt.Point loc) {
        bytes = new byte[msg.length][];
        for (int i = 0; i < msg.length; i += 1)
            bytes[i] = msg[i].getBytes();
        java.awt.FontMetrics fm = getGraphics().getFontMetrics();
        width = 0;
        for (int i = 0; i < bytes.length; i += 1) {
            int w = fm.bytesWidth(bytes[i], 0, bytes[i].length);
            if (w > width)
                width = w;
        }
        lineHeight = fm.getHeight();
        height = lineHeight * bytes.length;
        width += 5;
        height += 3;
        setBounds(loc.x, loc.y, width, height);
        state = NAPPING;
        notify();
    }

    /**
     * Cancels a tooltip.
     */
    synchronized public void end() {
        state = IDLE;
        notify();
    }

    /**
     * Paints this component.
     */
    public void paint(java.awt.Graphics g) {
        g.drawRect(0, 0, width - 1, height - 1);
        for (int i = 0; i < bytes.length; i += 1)
            g.drawBytes(bytes[i], 0, bytes[i].length, 2, (i + 1) * lineHeight - 2);
    }
}
