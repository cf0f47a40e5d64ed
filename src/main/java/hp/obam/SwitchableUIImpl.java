/*
 * Activates a named group on the switchable registered under an id, reporting any failure as a
 * UIException.
 */
package hp.obam;

import hp.obam.dialog.Switchable;
import hp.obam.network.UIException;

public class SwitchableUIImpl extends GroupUIImpl {

    public void
    setGroup(int id,
		   String name)
	     throws UIException {

	try {
	    Switchable c = (Switchable)lookup(id);
	    c.setActiveComponent(name, true);
	} catch(Exception e) {
	    throw new UIException("SwitchableUI.setGroup(): " + e.toString());
	}

    }
}
