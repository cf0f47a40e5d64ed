package hp.obam.dialog;

import java.awt.Component;
import java.util.EventObject;

// Event information sent to selector listeners;
// may be overriden to provide additional information
public class SelectorEvent extends EventObject {
    
    public boolean result = true;
    public boolean cancelled = false;
    public Component cancelTrigger;
    
    public SelectorEvent(Object source) {
        super (source);
    }
    
}
