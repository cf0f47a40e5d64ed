/*
 * An AWT panel that shows one target component in its center and wraps it in a scroll pane only
 * while the target would not fit. getPreferredSize caps the target's preferred size at pixel
 * limits supplied by subclasses and, when a cap applies, moves the target into a ScrollPane.
 * doLayout then compares the target's preferred size with the panel's real size and adds or
 * removes that scroll pane. Neither method changes anything until setPaneTarget has been called.
 */
package hp.obam.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.ScrollPane;

public abstract class OptionalScrollPanel extends Panel {
    
    protected int defaultLinesHigh = 18;
    
    // Scroll pane used when needed
    private ScrollPane scrollPane;
    protected Component itsPaneTarget;
            
    // Constructor
    public OptionalScrollPanel() {
    
        setLayout(new BorderLayout());
    }
        
    // Set target in panel
    public void setPaneTarget(Component pt) {

        removeAll();
        itsPaneTarget = pt;
        add(pt, "Center");
    }

    // Get preferred size (max length constrained)
    public Dimension getPreferredSize() {

        // Default dimensions
        Dimension ans;
        if (itsPaneTarget != null) {
            boolean scrollable = false;
            int maxWidth = getMaxWidthPixels();
            int maxHeight = getMaxHeightPixels();
        
            // get preferred size of our target
            ans = itsPaneTarget.getPreferredSize();
            // Copied so that capping the width and height does not alter the Dimension object the
            // target returned.
            ans = new Dimension(ans);

            // see if width shorter
            if (maxWidth > 0) {
                if (ans.width > maxWidth) {
                    ans.width = maxWidth;
                    scrollable = true;
                }
            }

            // see if height shorter
            if (maxHeight > 0) {
                if (ans.height > maxHeight) {
                    ans.height = maxHeight;
                    scrollable = true;
                }

            }

            // transform this panel to use target in scroller
            if (scrollable) { 
                // The swap happens at most once here; later calls reuse the existing scroll pane.
                if (scrollPane == null) {
                    remove(itsPaneTarget);
                    scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
                    scrollPane.add(itsPaneTarget);
                    add(scrollPane, "Center");
                } 
                // set dims to scroller
                Insets ins = scrollPane.getInsets();
                // Room for insets and scrollbars is added, then clamped again to the limit.
                // Example: target 500x300 with a width limit of 400 and no height limit gives a
                // width of 400, and a height of 300 plus the insets and the horizontal scrollbar
                // height.
                ans.width += ins.left + scrollPane.getVScrollbarWidth() + ins.right;
                if (maxWidth > 0) ans.width = Math.min(ans.width, maxWidth);
                ans.height += ins.top + scrollPane.getHScrollbarHeight() + ins.bottom;
                if (maxHeight > 0) ans.height = Math.min(ans.height, maxHeight);
            }
        } else {
            ans = new Dimension(0, 0);
        }

        return ans;
    }

    public void doLayout() {

        // if now too big to be in scroller...fix scroller/target layering
        if (itsPaneTarget != null) {
            Dimension sz = getSize();
            Dimension scrollTargetSize = itsPaneTarget.getPreferredSize();

            // Scrolling is needed if either dimension of the target's preferred size exceeds the
            // panel's current size.
            if ((scrollTargetSize.height > sz.height) || (scrollTargetSize.width > sz.width)) {
                if (scrollPane == null) {

                    // use scroller
                    remove(itsPaneTarget);
                    scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
                    scrollPane.add(itsPaneTarget);
                    add(scrollPane, "Center");
                }
            } else {
                if (scrollPane != null) {

                    // display target directly
                    scrollPane.remove(itsPaneTarget);
                    remove(scrollPane);
                    scrollPane = null;
                    add(itsPaneTarget, "Center");
                }                 
            }
        }

        // Runs after any swap so the BorderLayout positions whichever child is now present.
        super.doLayout();
    }

    protected abstract int getMaxHeightPixels();
    protected abstract int getMaxWidthPixels();

}
