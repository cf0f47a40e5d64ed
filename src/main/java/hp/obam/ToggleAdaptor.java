package hp.obam;

import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.TaskDialog;
import hp.obam.dialog.Toggle;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ToggleDef;
import hp.obam.network.ToggleCB;

public class ToggleAdaptor
    extends SelectorAdaptor
{
    private Toggle tog = null;

    private ToggleCB cbRef = null;

    private String label = null;
    private ToggleDef def = null;
    private CallbackDef cb = null;

    /** binds a toggle to its definition and optional callback */
    public ToggleAdaptor(
	AppContext appCtx,
	Obaptor pmtr, 
	Toggle tog, 
	ToggleDef def, 
	CallbackDef cb) 
    {
	super (appCtx, pmtr, tog, "Toggle");

	// save these references for later retrival
	this.tog = tog;
	this.def = def;
	this.cb = cb;

	//get label
	label = this.def.core.label;

	//	get callback reference
	cbRef = (ToggleCB)getCBServer();
    }


    public void selectorReset(SelectorEvent e) 
    {
	super.selectorReset (e);

	//set tog characteristics, vis before dim
	if (label != null && label.length() > 0) 
	    tog.setLabel (label);
	tog.setVisible (def.core.visible);
	tog.setEnabled (!def.core.dim);

	//force default value
	tog.setState (def.defValue);
    }


    //runs the callback, if one is defined; a non-zero result fails validation
    protected boolean doFieldValidation() 
    {
	//presume good result
	boolean valid = true;
		
	if (cb != null && cb.handle != -1) 
	{
	    //	punt to application while hourglass
	    try {
		getTaskDialog().setBusy (true);
		if (cbRef.callback (getHandle(), tog.getState()) != 0) 
		    valid = false;
	    } catch (Exception e) 
	    {
		valid = false;
		e.printStackTrace();
	    }
	}

	//make sure task dialog is no longer busy
	TaskDialog taskDialog = getTaskDialog();
	taskDialog.transientMessageDone();
	taskDialog.setBusy (false);
	return valid;
    }
}
