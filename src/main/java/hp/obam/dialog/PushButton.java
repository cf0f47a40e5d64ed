/*
 * Contract for a push-button selector with name, label, layout width, visibility and enabled
 * state, plus registration of property-change and action listeners.
 */
package hp.obam.dialog;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface PushButton extends Selector {

    // Behavior
    void setName(String name);
    String getName();
    void setLabel(String label);
    String getLabel();
    void setLayoutWidth(int width);
    int getLayoutWidth();
    void addPropertyChangeListener(PropertyChangeListener l);
    void removePropertyChangeListener(PropertyChangeListener l);
    void addActionListener(ActionListener l);
    void setEnabled(boolean enabled);
    void setVisible(boolean visible);
}
