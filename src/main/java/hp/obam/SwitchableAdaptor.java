/*
 * Controller for a Switchable that keeps the switchable's definition and callback handle. On a
 * selector reset it reapplies the definition: visibility, the enabled state as the inverse of the
 * dim flag, and the default group when one is named.
 */
package hp.obam;

import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.Switchable;
import hp.obam.network.AppContextUIPackage.SwitchableDef;
import hp.obam.network.SwitchableCB;

public class SwitchableAdaptor extends SelectorAdaptor {
    private Switchable sw;
    private SwitchableDef swDef;
    private SwitchableCB cbRef;
    private int callback;

    // =========================================================================
    // Constructor.
    // =========================================================================
    public SwitchableAdaptor(AppContext ac,
			     Obaptor parentAd,
			     Switchable sw,
			     SwitchableDef def,
			     int callback) {
	super(ac, parentAd, sw, "Switchable");
	this.sw = sw;
	swDef = def;
	this.callback = callback;
	// The callback server must be a SwitchableCB, or this cast throws ClassCastException.
	cbRef = (SwitchableCB)getCBServer();
    }

    // =========================================================================
    // Reset method.
    // =========================================================================
    public void 
    selectorReset(SelectorEvent se) {
	super.selectorReset(se);
	sw.setVisible(swDef.core.visible);
	sw.setEnabled(!swDef.core.dim);
	// An empty default group name leaves the active component unchanged.
	if (!swDef.defGroup.equals("")) {
	    sw.setActiveComponent(swDef.defGroup);
	}
    }
}
