/*
 * Builds task dialogs for the "TaskDialog" component type from definitions sent by the server.
 * createComponent finds an owner Frame, picks a Wizard, StepMenu or plain TaskDialog from the
 * definition's flags, and applies the button, help and resize settings. It then wraps the dialog
 * in a TaskDialogAdaptor, registers both with the AppContext and creates the children. One
 * TaskDialogUIServer is created on first request and shared by all instances through a static
 * field.
 */
package hp.obam;

import hp.obam.dialog.StepMenu;
import hp.obam.dialog.TaskDialog;
import hp.obam.dialog.TaskDialogAdaptor;
import hp.obam.dialog.Wizard;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TaskDialogDef;
import hp.obam.network.AppContextUIPackage.TdButtonsType;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;

import java.awt.Component;
import java.awt.Frame;
import java.rmi.Remote;

public class TaskDialogComponentInfo extends ComponentInfo implements ComponentFactory
{

    public static final String TYPESTRING = "TaskDialog";
    
    /**
     * Whichever getter runs first creates the server, and both getters then return this same
     * instance.
     */
    private static TaskDialogUIServer uiServer = null;

    public TaskDialogComponentInfo() {
	super(TYPESTRING);
    }
    
    public UIServerImpl getUIServerImpl() {
	if (uiServer == null) {
	    uiServer = new TaskDialogUIServer();
	}
	    
	return uiServer.impl;
    }
    
    public Remote getUIServer() {
	if (uiServer == null) {
	    uiServer = new TaskDialogUIServer();
	}
	    
	return uiServer;
    }
    
    public ComponentFactory getComponentFactory() {
	return this;
    }

    /**
     * Any exception is caught and only printed, so c and oih.value keep whatever was set before
     * the failure, possibly null.
     */
    public Obaptor createComponent(AppContext ctx, Obaptor parent, ComponentDef cd, InfoHolder oih) {
	Obaptor c = null;
	Info ci = null;	

	try {
	    // see if we can use parent as the owner for the dialog
	    Frame frame = null;
	    if (parent != null) {
		Component pcmp = (Component)parent.getComponent();
		// Climbs the AWT parent chain, and if no Frame is found, a new hidden Frame owns the
		// dialog.
		while (pcmp != null && !(pcmp instanceof Frame)) {
		    pcmp = pcmp.getParent();
		}
		if (pcmp != null) {
		    frame = (Frame)pcmp;
		}
	    }
	    if (frame == null) {
		frame = new Frame();
	    }

	    TaskDialogDef def = cd.def.taskDialog();

	    String title = def.title;
	    String help  = def.help;

	    TaskDialog d;
	    if (def.wizard) {
		d = new Wizard(cd.name, frame, title, def.modal, ctx.getLocale(), ctx.getImageManager());

		// button set code: 5 shows the help button
		switch (def.buttons.value()) {
		case 5:
		    d.getHelpButton().setVisible(true);
		    break;
		}
	    } else {
		if (def.stepMenu) {
		    d = new StepMenu(cd.name, frame, title, def.modal, ctx.getLocale(), ctx.getImageManager());
		    // Only the read-only button code turns off late binding, and other codes leave the
		    // StepMenu's default.
		    if (def.buttons.value() == TdButtonsType._TD_BUTTONS_READ_ONLY) {
			((StepMenu)d).setLateBinding(false);
		    }
		} else {
		    d = new TaskDialog(cd.name, frame, title, def.modal, ctx.getLocale(), ctx.getImageManager());
		}
		// button set codes: 1 hides cancel, 2 shows apply, 3 makes OK the default
		switch (def.buttons.value()) {
		case 1:
		    d.getCancelButton().setVisible(false);
		    break;
		case 2:
		    d.getApplyButton().setVisible(true);
		    break;
		case 3:
		    d.setDefaultOK(true);
		    break;
		}
	    }
	    d.setWindowTitleModifier(ctx);
	    d.setConfirmCancel(def.confirmCancel);
	    if (help != null && help.length() > 0)
		d.setHelp(help);

	    // The dialog is resizable if either direction is allowed, since AWT offers no per-axis
	    // setting.
	    d.setResizable(def.hResize || def.vResize);

	    c = new TaskDialogAdaptor(d, ctx, cd);

	    ctx.addTaskDialog(d);
	    ctx.addObaptor(c);
	    
	    ci = c.getInfo(cd);
	    ci.children = c.createChildren(cd.children);
	} catch (Exception e) {
	    System.err.println("Couldn't create the task dialog.: " + e);
	    e.printStackTrace();
	}
	oih.value = ci;
	return c;
    }

}
