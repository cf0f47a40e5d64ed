package hp.obam.dialog;

import hp.obam.AppContext;
import hp.obam.Obaptor;
import hp.obam.browser.Browser;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TaskDialogDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.CBException;
import hp.obam.network.TaskDialogCB;

import java.awt.Frame;
import java.awt.Window;
import java.rmi.RemoteException;
import java.util.ResourceBundle;

public class TaskDialogAdaptor extends  Obaptor implements TaskDialogListener
{
   // Our reference to the CB server
   private TaskDialogCB cbRef = null;

   // Our component definition
   private TaskDialogDef tdDef;
   private ComponentDef def;

   // our TaskDialog window, and an app reference through which we can
   // reach the task dialog.
   private TaskDialog td;
   private AppContext app;

   // our callback definitions
   private CallbackDef entryCallback, exitCallback, okCallback, cancelCallback;

   public TaskDialogAdaptor(TaskDialog w, AppContext a, ComponentDef d) 
   {
       super(a, a, w, "TaskDialog");
       td = w;
       app = a;
       def = d;
       tdDef = d.def.taskDialog();

       // callback ids: 0 entry, 1 exit, 2 ok, 3 cancel
       for (int i = 0; i < d.callbacks.length; i++) {
	   switch (d.callbacks[i].id) {
	   case 0:
	       entryCallback = d.callbacks[i];
	       break;
	   case 1:
	       exitCallback = d.callbacks[i];
	       break;
	   case 2:
	       okCallback = d.callbacks[i];
	       break;
	   case 3:
	       cancelCallback = d.callbacks[i];
	       break;
	   default:
	       break;
	   }
       }

       cbRef = (TaskDialogCB) getCBServer();

       // Start us listening to the task dialog
       td.addTaskDialogListener(this);
   }


   /**
    * call the entry callback to prepare for an entry.
    * If it fails, decline the entry.
    */
   public void taskDialogEntry (TaskDialogEvent e) {
       try {
	   td.setBusy(true);
	   String mn = e.getMenuItemName();
	   if (mn == null) {
	       mn = "";
	   }
	   int parentHandle = -1;
	   int parentType = -1;
	   Obaptor o = getAppContext().findObaptor(td.getParentWindow());
	   if (o != null) {
	       parentHandle = o.getHandle();
	       parentType = o.getType();
	   }
	   e.setResult(cbRef.entryCallback(getHandle(), mn,
					   parentHandle, parentType));
       }
       catch (RemoteException ex) {
	   e.setResult(1);
	   ex.printStackTrace();
       }
       catch (CBException ex) {
	   e.setResult(1);
	   ex.printStackTrace();
       }
       finally {
	   td.transientMessageDone();
	   td.setBusy(false);
       }
   }

   /**
    * call the exit callback to clean up
    */
   public void taskDialogExit (TaskDialogEvent e) {

       // Issue an Exit callback only if one is defined
       if (exitCallback != null && exitCallback.handle != -1) {
	   try {
	       td.setBusy(true);
	       e.setResult(cbRef.exitCallback(getHandle()));
	   }
	   catch (RemoteException ex) {
	       e.setResult(1);
	       ex.printStackTrace();
	   }
	   catch (CBException ex) {
	       e.setResult(1);
	       ex.printStackTrace();
	       
	   }
       }
       td.transientMessageDone();
       td.setBusy(false);
   }

   /**
    * call the ok callback
    */
   public void taskDialogOK (TaskDialogEvent e) {
       int rv = 0;
       if (okCallback != null && okCallback.handle != -1) {
	   try {
	       td.setBusy(true);
	       rv = cbRef.okCallback(getHandle());
	   }
	   catch (RemoteException ex) {
	       rv = 1;
	       ex.printStackTrace();
	   }
	   catch (CBException ex) {
	       rv = 1;
	       ex.printStackTrace();
	   }
	   e.setResult(rv);
       }
       // now perform a refresh if necessary
       // NOT necessary for modal dialogs
       if (!td.isModal()) {
	   if (rv == 0 && !td.getVetoRefresh()) {
	       Browser b = getBrowser();
	       if (b != null) {
		   b.getCurrentObjectList().doInitialize();
	       }
	   } 
       }
       td.transientMessageDone();
       td.setBusy(false);
   }

   /**
    * call the apply callback
    */
   public void taskDialogApply (TaskDialogEvent e) {
       int rv = 0;
       if (okCallback != null && okCallback.handle != -1) {
	   try {
	       td.setBusy(true);
	       rv = cbRef.okCallback(getHandle());
	   }
	   catch (RemoteException ex) {
	       rv = 1;
	       ex.printStackTrace();
	   }
	   catch (CBException ex) {
	       rv = 1;
	       ex.printStackTrace();
	   }
	   e.setResult(rv);
       }
       if (rv == 0) {
	   Browser b = getBrowser();
	   if (b != null) {
	       b.getCurrentObjectList().doInitialize();
	   }
       }
       td.transientMessageDone();
       td.setBusy(false);
   }


    /**
     * call the cancel callback
     */
    public void taskDialogCancel (TaskDialogEvent e) {
	// Issue a Cancel callback only if one is defined
	if (cancelCallback != null && cancelCallback.handle != -1) {
	    try {
		td.setBusy(true);
		e.setResult(cbRef.cancelCallback(getHandle()));
	    }
	    catch (RemoteException ex) {
		e.setResult(1);
		ex.printStackTrace();
	    }
	    catch (CBException ex) {
		e.setResult(1);
		ex.printStackTrace();
	    }
	} else if (tdDef.stepMenu && 
		   tdDef.buttons.value() == TdButtonsType._TD_BUTTONS_READ_ONLY) {
	    // do a "closing" type action for a read-only stepmenu window:
	    // ask for sure
	    ResourceBundle r = ResourceBundle.getBundle
		("hp.obam.dialog.TaskDialogResources", td.getLocale());
	    boolean yes = false;
	    ConfirmDialog cd = 
		new ConfirmDialog((Frame) td.getParent(), 
				  r.getString("StepMenuConfirmClose"),
				  td.getLocale(), td.getImageManager());
	    cd.setVisible(true);
	    yes = cd.getStatus() == 1;
	    if (!yes) {
		e.setResult(1); // stay
	    }
	}
	td.transientMessageDone();
	td.setBusy(false);
    }

   /** TaskDialog reset event. TaskDialogListener method. **/
   public void taskDialogReset (TaskDialogEvent e) {
   }

   /**
    * HelpListener method. Show the help through the app context.
    * If it fails, put up an error dialog.
    */
   public void showHelp (HelpEvent e) {
   	try {
	   app.showHelp(e.help, (Frame)td.getParent());
   	}
   	catch(Exception exc) {
   	    ErrorDialog ed = new ErrorDialog((Frame)td.getParent(),
   		"Error initializing help.", td.getLocale(),
		td.getImageManager());
   	    ed.setModal(false);
   	    ed.setVisible(true);
   	}

   }

   /**
    * Find the parent browser of this taskdialog.
    */
   private Browser getBrowser() 
   {
       Window parentWindow = td.getParentWindow();
       // walk up through parent task dialogs (e.g. higher stepmenus)
       while (parentWindow != null) {
	   if (parentWindow instanceof Browser) {
	       return (Browser) parentWindow;
	   } else if (parentWindow instanceof TaskDialog) {
	       parentWindow = ((TaskDialog) parentWindow).getParentWindow();
	   } else {
	       parentWindow = null;
	   }
       }
       return null;
   }

}
