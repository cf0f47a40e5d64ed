package COM.zenvenix.ui.base;

import java.awt.AWTEvent;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.util.Vector;

/**
 * Scrollbar that reports adjustments as <code>NdScrollEvent</code>s.
 * Except on the Microsoft VM, it keeps its own value, visible amount,
 * minimum and maximum and passes them to the peer itself.
 */
public class NdNotifyingScrollbar extends Scrollbar {

    /**
     * Store the scrollbar value.
     */
    private int value;
    /**
     * Store the scrollbar maximum value.
     */
    private int maximum;
    /**
     * Listener (possibly a multicaster) notified of scroll events.
     */
    private NdScrollListener listener;
    private boolean isMicrosoftVm;
    private Vector queue = new Vector();
    /**
     * Store the scrollbar visible amount.
     */
    private int visibleAmount;
    /**
     * Store the scrollbar minimum value.
     */
    private int minimum;

    /**
     * Constructs a new vertical scrollbar with default values.
     */
    public NdNotifyingScrollbar() {
        this(VERTICAL);
    }

    /**
     * Constructs a new scrollbar with the specified orientation and default
     * values.
     */
    public NdNotifyingScrollbar(int orientation) {
        super(orientation);
        isMicrosoftVm = System.getProperty("java.vendor").startsWith("Microsoft");
        enableEvents(AWTEvent.ADJUSTMENT_EVENT_MASK);
    }

    /**
     * Constructs a new scrollbar with the specified orientation, value,
     * visible amount, minimum, and maximum.
     */
    public NdNotifyingScrollbar(int orientation, int value, int visibleAmount, int minimum, int maximum) {
        this(orientation);
        setValues(value, visibleAmount, minimum, maximum);
    }

    /**
     * Notifies the scroll listener, if any, of the event.
     */
    private void fireScrollEvent(NdScrollEvent e) {
        if (listener != null) {
            listener.handleScroll(e);
        }
    }

    /**
     * Processes adjustment events occurring on this scrollbar by
     * redispatching value changes to the registered <code>NdScrollListener</code>
     * before the usual processing.
     *
     * @param ae the <code>AdjustmentEvent</code> instance to be processed
     */
    protected void processAdjustmentEvent(AdjustmentEvent ae) {
        int id = -1;
        if (ae.getID() == java.awt.event.AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED) {
            switch (ae.getAdjustmentType()) {
                case java.awt.event.AdjustmentEvent.BLOCK_DECREMENT:
                    id = 2007;
                    break;

                case java.awt.event.AdjustmentEvent.BLOCK_INCREMENT:
                    id = 2008;
                    break;

                case java.awt.event.AdjustmentEvent.TRACK:
                    id = 2006;
                    break;

                case java.awt.event.AdjustmentEvent.UNIT_DECREMENT:
                    id = 2009;
                    break;

                case java.awt.event.AdjustmentEvent.UNIT_INCREMENT:
                    id = 2010;
                    break;
            }
        }
        if (id != -1) {
            fireScrollEvent(new NdScrollEvent(this, id));
        }
        super.processAdjustmentEvent(ae);
    }

    /**
     * Adds the specified scroll listener to receive scroll events
     * from this scrollbar.
     *
     * @param l the scroll listener
     */
    public synchronized void addScrollListener(NdScrollListener l) {
        listener = NdScrollMulticaster.combine(listener, l);
    }

    /**
     * Returns the current value of the scrollbar. Except on the Microsoft VM,
     * this is the value kept by this object.
     *
     * @return the current value of the scrollbar
     * @see #setValue
     */
    public int getValue() {
        if (isMicrosoftVm) {
            return super.getValue();
        }
        return value;
    }

    /**
     * Sets the value of this scrollbar to the specified value.
     * Except on the Microsoft VM, the value is passed to <code>setValues</code>,
     * which keeps it between the minimum and the maximum minus the visible amount.
     * <p> Note that calling this method does not fire an <code>NdScrollEvent</code>.
     * @param newValue the new value of the scrollbar
     * @see #getValue
     */
    public void setValue(int newValue) {
        if (isMicrosoftVm) {
            super.setValue(newValue);
            return;
        }
        int visible;
        int min;
        int max;
        synchronized (this) {
            visible = visibleAmount;
            min = minimum;
            max = maximum;
        }
        setValues(newValue, visible, min, max);
    }

    /**
     * Get the minimum value of the scrollbar.
     *
     * @return the minimum value of the scrollbar
     * @see #setMinimum
     */
    public int getMinimum() {
        if (isMicrosoftVm) {
            return super.getMinimum();
        }
        return minimum;
    }

    /**
     * Sets the minimum value for this scrollbar.
     * <p> Note that calling this method does not fire an <code>NdScrollEvent</code>.
     *
     * @param newMinimum the minimum value of the scrollbar
     * @see #getMinimum
     */
    public void setMinimum(int newMinimum) {
        if (isMicrosoftVm) {
            super.setMinimum(newMinimum);
            return;
        }
        int visible;
        int current;
        int max;
        synchronized (this) {
            visible = visibleAmount;
            current = value;
            max = maximum;
        }
        setValues(current, visible, newMinimum, max);
    }

    /**
     * Get the maximum value of the scrollbar.
     *
     * @return the maximum value of the scrollbar
     * @see #setMaximum
     */
    public int getMaximum() {
        if (isMicrosoftVm) {
            return super.getMaximum();
        }
        return maximum;
    }

    /**
     * Sets the maximum value for this scrollbar.
     * <p> Note that calling this method does not fire an <code>NdScrollEvent</code>.
     *
     * @param newMaximum the maximum value of the scrollbar
     * @see #getMaximum
     */
    public void setMaximum(int newMaximum) {
        if (isMicrosoftVm) {
            super.setMaximum(newMaximum);
            return;
        }
        int visible;
        int current;
        int min;
        synchronized (this) {
            visible = visibleAmount;
            current = value;
            min = minimum;
        }
        setValues(current, visible, min, newMaximum);
    }

    /**
     * Get the visible amount of the scrollbar.
     *
     * @return the visible amount of the scrollbar
     * @see #setVisibleAmount
     */
    public int getVisible() {
        if (isMicrosoftVm) {
            return super.getVisible();
        }
        return visibleAmount;
    }

    /**
     * Set the visible amount of the scrollbar.
     * Note that calling this method does not fire an <code>NdScrollEvent</code>.
     *
     * @param newVisible the visible amount of the scrollbar
     * @see #getVisible
     */
    public void setVisibleAmount(int newVisible) {
        if (isMicrosoftVm) {
            super.setVisibleAmount(newVisible);
            return;
        }
        int max;
        int current;
        int min;
        synchronized (this) {
            max = maximum;
            current = value;
            min = minimum;
        }
        setValues(current, newVisible, min, max);
    }

    /**
     * Sets the block increment; outside the Microsoft VM this uses
     * <code>setPageIncrement</code>.
     */
    public void setBlockIncrement(int increment) {
        if (isMicrosoftVm) {
            super.setBlockIncrement(increment);
            return;
        } else {
            setPageIncrement(increment);
            return;
        }
    }

    /**
     * Sets the values of four properties simultaneously:
     * <ul>
     *  <li> value
     *  <li> visible amount
     *  <li> minimum
     *  <li> maximum
     * </ul>
     * Except on the Microsoft VM, the arguments are first made consistent
     * (maximum above minimum, visible amount between 1 and the range, value
     * between the minimum and the maximum minus the visible amount), then
     * stored here and passed to the peer if there is one. Nothing is done
     * when the values do not change.
     *
     * @param newValue the new value for the scrollbar
     * @param sliderSize the new visible amount for the scrollbar
     * @param min the new minimum for the scrollbar
     * @param max the new maximum for the scrollbar
     */
    public void setValues(int newValue, int sliderSize, int min, int max) {
        if (isMicrosoftVm) {
            super.setValues(newValue, sliderSize, min, max);
            return;
        }
        if (max <= min) {
            max = min + 1;
        }
        if (sliderSize > (max - min)) {
            sliderSize = max - min;
        }
        if (sliderSize < 1) {
            sliderSize = 1;
        }
        if (newValue < min) {
            newValue = min;
        }
        if (newValue > (max - sliderSize)) {
            newValue = max - sliderSize;
        }
        synchronized (this) {
            if (newValue == value && sliderSize == visibleAmount && min == minimum && max == maximum) {
                return;
            }
            value = newValue;
            visibleAmount = sliderSize;
            minimum = min;
            maximum = max;
        }
        super.setValues(newValue, sliderSize, min, max);
    }
}
