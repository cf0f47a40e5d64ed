package hp.obam;

import hp.obam.dialog.AddonList;
import hp.obam.dialog.AddonListEvent;
import hp.obam.dialog.AddonListListener;
import hp.obam.dialog.SelectorEvent;
import hp.obam.dialog.TaskDialog;
import hp.obam.network.AddonListCB;
import hp.obam.network.AppContextUIPackage.AddonListDef;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.ExceptionContainer;

import java.rmi.RemoteException;

/**
 * Adaptor for AddonList component.
 *
 */
public class AddonListAdaptor extends SelectionListAdaptor implements AddonListListener {
	private AddonList al;
	private AddonListCB cbRef;
	private CallbackDef addCB;
	private CallbackDef modifyCB;
	private CallbackDef removeCB;
	
	/**
	 * AddonListAdaptor constructor.
	 * @param appContext Parent AppConext for this Obaptor.
	 * @param parent Parent Obaptor for this Obaptor.
	 * @param al AddonList component.
	 * @param alDef AddonList definition.
	 * @param selCB Select callback definition.
	 * @param addCB Add button callback definition. May be null.
	 * @param modifyCB Modify button callback definition. May be null.
	 * @param removeCB Remove button callback definition. May be null.
	 */
	public AddonListAdaptor(AppContext appContext, Obaptor parent, AddonList al, AddonListDef alDef, CallbackDef selCB, CallbackDef addCB, CallbackDef modifyCB, CallbackDef removeCB) {
		super(appContext, parent, al, AddonListComponentInfo.TYPESTRING, ((AddonListDef)alDef).core, ((AddonListDef)alDef).columns, ((AddonListDef)alDef).selectedItems);
		
		super.setCallback(selCB);
		this.al=al;
		al.addAddonListListener(this);
		this.addCB=addCB;
		this.modifyCB=modifyCB;
		this.removeCB=removeCB;
        cbRef=(AddonListCB)getCBServer();
	}
	
	/**
	 * Reset
	 */
	public void selectorReset(SelectorEvent e) {
		super.selectorReset(e);
		al.setValid(true);
	}

	/**
	 * Add button callback handler
	 */
	public int addonListAdd(AddonListEvent e) {
		boolean ret=true;
		TaskDialog td=getTaskDialog();

		if(addCB!=null && addCB.handle!=-1) {
			String data=al.getData();
			
			try {
				td.setBusy(true);
				if(cbRef.addCB(getHandle(), data)!=0) {
					ret=false;
				}
			} catch(ExceptionContainer ex) {
				ret=false;
			} catch(RemoteException ex) {
				ret=false;
				getAppContext().fatal(ex);
			} catch(Exception ex) {
			  ret = false;
			  ex.printStackTrace();
			} finally {
				td.transientMessageDone();
				td.setBusy(false);
			}			
		} 
		if(ret) {
			td.setModified(true);
			return 0;
		} else {
			e.setResult(ret);
			return 1;		
		}
	}

	/**
	 * Modify button callback handler
	 */
	public int addonListModify(AddonListEvent e) {
		boolean ret=true;
		TaskDialog td=getTaskDialog();

		if(modifyCB!=null && modifyCB.handle!=-1) {
			String data=al.getData();

			try {
				td.setBusy(true);
				if(cbRef.modifyCB(getHandle(), data)!=0) {
					ret=false;
				} 				
			} catch(ExceptionContainer ex) {
				ret=false;
			} catch(RemoteException ex) {
				ret=false;
				getAppContext().fatal(ex);
			} catch(Exception ex) {
			  ret = false;
			  ex.printStackTrace();
			} finally {
				td.transientMessageDone();
				td.setBusy(false);
			}			
		} 
		if(ret) {
			td.setModified(true);
			return 0;
		} else {
			e.setResult(ret);
			return 1;		
		}
	}

	/**
	 * Remove button callback handler
	 */
	public int addonListRemove(AddonListEvent e) {
		boolean ret=true;
		TaskDialog td=getTaskDialog();

		if(removeCB!=null && removeCB.handle!=-1) {
			String data=al.getData();

			try {
				td.setBusy(true);
				if(cbRef.removeCB(getHandle(), data)!=0) {
					ret=false;
				} 
			} catch(ExceptionContainer ex) {
				ret=false;
			} catch(RemoteException ex) {
				ret=false;
				getAppContext().fatal(ex);
			} catch(Exception ex) {
			  ret = false;
			  ex.printStackTrace();
			} finally {
				td.transientMessageDone();
				td.setBusy(false);
			}			
		} 
		if(ret) {
			td.setModified(true);
			return 0;
		} else {
			e.setResult(ret);
			return 1;		
		}
	}

}
