package hp.obam.browser;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Root class of all symbol components.
 * Once a symbol is added below a <b><code>NodeSymbolView</code></b>, it forwards
 * its mouse, key and focus events to that view.
 */
public abstract class Symbol extends Component {
    public static final int SYMBOL_DEFAULT_WIDTH  = 32;
    public static final int SYMBOL_DEFAULT_HEIGHT = 32;

    public static final Dimension ZERO_DIM = new Dimension(0,0);

    private boolean selected;
    private boolean symbolValid;
    private double scaleFactor;
    private boolean scaleEnabled;
    private NodeSymbolView viewParent;
    protected Dimension symbolPrefDim;

    /** This creates a new symbol. */
    public Symbol() {
        // defaults
        this.setLocation(0, 0);
        this.selected     = false;
        this.symbolValid  = false;
        this.scaleFactor  = 1.0;
        this.scaleEnabled = true;
        this.viewParent   = null;
        this.symbolPrefDim = new Dimension(0,0);
    }

    /** This method allows any node-symbol to send an event to its parent view. */
    private void processMyEvent(AWTEvent event) {
        if (viewParent != null) {
            Point pt;
            try {
                if (isShowing()) pt = getLocationOnScreen();
                else             pt = new Point(0,0);
            } catch (IllegalComponentStateException ex) {
                pt = new Point(0,0);
            }
            int id = event.getID();
            if ((id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_RELEASED) &&
                 (((MouseEvent)event).getModifiers() & MouseEvent.BUTTON3_MASK) != 0 &&
                 !this.contains(((MouseEvent)event).getPoint())) {
                // ignore right-button presses and releases outside the symbol's area
                return;
            }
            viewParent.sendUserEvent(event, this.getObjectNode(), pt,
                                     this.isSelectable());
        }
    }

    protected void processMouseEvent(MouseEvent e) {
        this.processMyEvent(e);
        super.processMouseEvent(e);
    }
    protected void processKeyEvent(KeyEvent e) {
        this.processMyEvent(e);
        super.processKeyEvent(e);
    }
    protected void processFocusEvent(FocusEvent e) {
        this.processMyEvent(e);
        super.processFocusEvent(e);
    }

    /** This method should be overriden in the subclass */
    public abstract void paint(Graphics g);
    /** This method should be overriden by the subclass */
    public abstract void update(Graphics g);

    public abstract void dispose();

    /** Returns the font used for symbol text. */
    private Font getScaledFont() {
        return new Font("Helvetica", Font.PLAIN, 10);
    }

    /** This method selects or unselects a symbol. */
    public void selectSymbol(boolean on) {
        this.selected = on;
        this.setSymbolValid(false);
    }
    /** This method returns true if the current symbol is selected, false otherwise. */
    public boolean isSelected() {
        return selected;
    }

    /** Marks the symbol valid or invalid; invalidating it also resets its preferred size. */
    public void setSymbolValid(boolean valid) {
        if (!valid) {
            symbolPrefDim.setSize(0,0);
            invalidate();
        }
        this.symbolValid = valid;
    }
    /** Returns true if the symbol is currently valid. */
    public boolean isSymbolValid() {
        return symbolValid;
    }

    /** This method causes a symbol to scale by a specific scaling facter. */
    public void setScaleFactor(double factor) {
        this.scaleFactor = factor;
        this.setSymbolValid(false);
    }
    /** This method returns current scaling faction of a symbol. */
    public double getScaleFactor()           { return scaleFactor; }
    /** This method sets whether a symbol may be scaled. */
    public void setScaleEnabled(boolean b) { scaleEnabled = b; }
    /** This method returns the status of a symbol's scaleEnabled.. */
    public boolean getScaleEnabled()       { return scaleEnabled; }

    /**
     * Method addNotify. A symbol empowered with a parent view will send specific user events
     * to the parent view.
     */
    public void addNotify() {
        super.addNotify();
        Component c;
        for (c=getParent(); (c!=null && !(c instanceof NodeSymbolView)); c=c.getParent());
        this.viewParent = (NodeSymbolView)c;
        if (this.viewParent != null) {
            this.enableEvents(AWTEvent.MOUSE_EVENT_MASK |
                              AWTEvent.KEY_EVENT_MASK   |
                              AWTEvent.FOCUS_EVENT_MASK);
        }
    }

    /**
     * Developers should override this method in the <b><code>Symbol</code></b>-subclass.
     * By default, no reference is made to any corresponding <b><code>ObjectNode</code></b> instance.
     */
    protected ObjectNode getObjectNode() {
        return null;
    }
    /**
     * by default, this method returns false -- so that selection
     * event processing is essentially suppressed for all symbol-types
     * by default.
     */
    protected boolean isSelectable() {
        return false;
    }
}
