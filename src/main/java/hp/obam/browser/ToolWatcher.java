package hp.obam.browser;

/**
 * Watches for mouse entry and exit on a component and triggers tooltips.
 */
public class ToolWatcher {

    private ToolTip toolTip;
    private java.awt.Component component;
    private String text;
    private java.awt.event.MouseListener mouseListener;
    private boolean enabled = false;

    /**
     * Constructs a new ToolWatcher for a ToolTip and a Component.
     */
    public ToolWatcher(ToolTip toolTip, java.awt.Component component) {
        this.toolTip = toolTip;
        this.component = component;
        mouseListener = new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent event) {
                java.awt.Point pt = component.getLocationOnScreen();
                pt.y -= 20;
                toolTip.begin(new String[] {getText()}, pt);
            }
            public void mouseExited(java.awt.event.MouseEvent event) {
                toolTip.end();
            }
        };
    }

    /**
     * Changes the text of this tooltip.
     * <i>Note - do not put newlines (\n) in text.</i>
     */
    public void setText(String text) {
        if (text == null)
            throw new IllegalArgumentException("Null String not allowed for tooltip text");
        this.text = text;
        setEnabled(true);
    }

    /**
     * Returns the text of this tooltip.
     */
    public String getText() {
        return text;
    }

    /**
     * Enables or disables this ToolWatcher.
     */
    public void setEnabled(boolean on) {
        if (enabled != on) {
            enabled = on;
            if (on)
                component.addMouseListener(mouseListener);
            else
                component.removeMouseListener(mouseListener);
        }
    }

    /**
     * Returns true if this ToolWatcher is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
