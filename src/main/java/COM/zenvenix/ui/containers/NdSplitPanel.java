package COM.zenvenix.ui.containers;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A horizontal splitter. Its panes are laid out side by side, each taking
 * a share of the width in proportion to its weight, with a divider between
 * two neighbouring panes that the user drags to move width from one pane
 * to the other.
 */
public class NdSplitPanel extends Panel {

    private Vector panes = new Vector();    // of Pane, left to right
    private int dividerWidth = 4;
    private int dragDivider = -1;           // divider being dragged, -1 none
    private int dragOffset;                 // mouse x less divider x at the press

    /**
     * One pane and how it is sized.
     */
    private static class Pane {
        Component comp;
        float weight;
        boolean fixed;      // held at width, not sized by weight
        int width;          // when fixed; -1 until the first layout

        Pane(Component comp, float weight) {
            this.comp = comp;
            this.weight = weight;
        }
    }

    public NdSplitPanel() {
        super(null);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Sets the width in pixels of the dividers between the panes.
     */
    public void setDividerWidth(int width) {
        dividerWidth = width;
        invalidate();
    }

    /**
     * Adds a pane to the right of the present ones.
     *
     * @param pane the component shown in the pane
     * @param weight its share of the width relative to the other panes
     */
    public void addPane(Component pane, float weight) {
        panes.addElement(new Pane(pane, weight));
        add(pane);
    }

    /**
     * Sets the weight of a pane. A negative weight holds the pane at its
     * current width: it keeps that width when the panel is resized (the
     * other panes share the change) and only a drag of its divider changes
     * it. If the panel has not been laid out yet, the pane takes the share
     * its former weight gives it at the first layout and keeps that width.
     *
     * @param index the pane, 0 for the leftmost
     * @param weight the new weight
     */
    public void setPaneWeight(int index, float weight) {
        Pane p = (Pane) panes.elementAt(index);

        if (weight < 0) {
            p.fixed = true;
            p.width = (getSize().width > 0) ? p.comp.getSize().width : -1;
        } else {
            p.fixed = false;
            p.weight = weight;
        }
        invalidate();
    }

    /**
     * Lays the panes out side by side over the full height.
     */
    public void doLayout() {
        Dimension size = getSize();
        Insets insets = getInsets();
        int n = panes.size();
        int height = size.height - insets.top - insets.bottom;
        int free = size.width - insets.left - insets.right - dividerWidth * (n - 1);
        float total = 0;

        for (int i = 0; i < n; i++) {
            Pane p = (Pane) panes.elementAt(i);
            if (p.fixed && p.width >= 0)
                free -= p.width;
            else
                total += p.weight;
        }
        if (free < 0)
            free = 0;

        // weighted panes end where their summed weights put them, so
        // that rounding leaves no gap at the right
        float summed = 0;
        int given = 0;
        int x = insets.left;
        for (int i = 0; i < n; i++) {
            Pane p = (Pane) panes.elementAt(i);
            int w;
            if (p.fixed && p.width >= 0) {
                w = p.width;
            } else {
                summed += p.weight;
                int end = (total > 0) ? Math.round(free * summed / total) : 0;
                w = end - given;
                given = end;
                if (p.fixed && size.width > 0)
                    p.width = w;
            }
            p.comp.setBounds(x, insets.top, w, height);
            x += w + dividerWidth;
        }
    }

    /**
     * @return the divider under x, -1 if none
     */
    private int dividerAt(int x) {
        for (int i = 0; i < panes.size() - 1; i++) {
            int left = dividerX(i);
            if (x >= left && x < left + dividerWidth)
                return i;
        }
        return -1;
    }

    /**
     * @return the left edge of divider i (right of pane i)
     */
    private int dividerX(int i) {
        Rectangle b = ((Pane) panes.elementAt(i)).comp.getBounds();
        return b.x + b.width;
    }

    /**
     * Moves divider i to x, taking the width from one of its two panes
     * and giving it to the other.
     */
    private void moveDivider(int i, int x) {
        Pane left = (Pane) panes.elementAt(i);
        Pane right = (Pane) panes.elementAt(i + 1);
        Rectangle lb = left.comp.getBounds();
        int both = lb.width + right.comp.getBounds().width;
        int lw = Math.max(0, Math.min(x - lb.x, both));
        int rw = both - lw;

        if (left.fixed)
            left.width = lw;
        if (right.fixed)
            right.width = rw;
        if (!left.fixed && !right.fixed && both > 0) {
            float sum = left.weight + right.weight;
            left.weight = sum * lw / both;
            right.weight = sum - left.weight;
        }
        invalidate();
        validate();
    }

    protected void processMouseEvent(MouseEvent e) {
        switch (e.getID()) {
          case MouseEvent.MOUSE_PRESSED:
            dragDivider = dividerAt(e.getX());
            if (dragDivider >= 0)
                dragOffset = e.getX() - dividerX(dragDivider);
            break;
          case MouseEvent.MOUSE_RELEASED:
            dragDivider = -1;
            break;
        }
        super.processMouseEvent(e);
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && dragDivider >= 0)
            moveDivider(dragDivider, e.getX() - dragOffset);
        super.processMouseMotionEvent(e);
    }
}
