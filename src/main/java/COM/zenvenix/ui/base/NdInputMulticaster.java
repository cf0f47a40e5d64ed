package COM.zenvenix.ui.base;

import java.awt.event.InputEvent;

/**
 * Multicaster for NdInputListener callbacks.
 */

public class NdInputMulticaster
    implements NdInputListener
{
    private NdInputListener first;
    private NdInputListener second;

    private NdInputMulticaster(NdInputListener first,NdInputListener second)
    {
	this.first = first;
	this.second = second;
    }

    public static NdInputListener combine(
	NdInputListener a,NdInputListener b)
    {
	if (a == null) {
	    return(b);
	} else if (b == null) {
	    return(a);
	} else {
	    return(new NdInputMulticaster(a,b));
	}
    }

    public void handleInput(InputEvent evt)
    {
	first.handleInput(evt);
	second.handleInput(evt);
    }
}
