/*
 * Calls a container offers its hosted controls: edit start and end, focus and selection queries
 * for a component, and event routing.
 */
package COM.zenvenix.ui.controls;

import java.awt.AWTEvent;
import java.awt.Component;

public interface NdVirtualContainer 
{
 void startCurrentControlEdit();
 void endCurrentControlEdit();
 boolean isControlInFocus(Component c);
 boolean isControlInSelection(Component c);  
 void processCurrentControlEvent(AWTEvent e);
 void processCurrentControlUnusedEvent(AWTEvent e); 
}
