/*
 * Connects a dialog Group to its server-side GroupCB callbacks. It registers itself as the Group's
 * listener. On entry, back and next events it calls the matching remote callback with this
 * component's handle, marks the task dialog busy during the call and stores the callback's result
 * on the event. A callback handle of -1 means none was defined, and the event then gets no result
 * from here.
 */
package hp.obam;

import hp.obam.dialog.Group;
import hp.obam.dialog.GroupEvent;
import hp.obam.dialog.GroupListener;
import hp.obam.dialog.SelectorEvent;
import hp.obam.network.AppContextUIPackage.GroupDef;
import hp.obam.network.CBException;
import hp.obam.network.GroupCB;

import java.rmi.RemoteException;

//----------------------------------------------------------------------
// Title:         GroupAdaptor.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       GroupAdaptor
//
// Description:   Maps Group events to Group callbacks at the server
//
//----------------------------------------------------------------------

/**
 * Used to implement Group callbacks.
 */
public class GroupAdaptor extends SelectorAdaptor implements GroupListener {

    private Group grp;
    private GroupCB cbRef;
    private String label;
    private int entryCallback;
    private int backCallback;
    private int nextCallback;
    /**
     * Kept so that selectorReset can reapply the visibility and dim state from it.
     */
    private GroupDef def;

    public GroupAdaptor(AppContext context, Obaptor parent,
                        Group grp, GroupDef def,
                        int entryCallback,
                        int backCallback,
                        int nextCallback) {
        super(context, parent, grp, "Group");

        this.grp = grp;
        this.def = def;

        this.entryCallback = entryCallback;
        this.backCallback = backCallback;
        this.nextCallback = nextCallback;
        this.label = def.core.label;
        // An empty label is treated as none, so selectorReset never overwrites the Group's label
        // with an empty string.
        if (this.label != null && this.label.length() == 0) {
            this.label = null;
        }

        cbRef = (GroupCB) getCBServer();

        grp.addGroupListener(this);
    }

    // -- delegate -------------------------------------------------
    // This function is called when the user 'enters' a Group
    // component.
    public void groupEntry(GroupEvent evt) {
        // Captured before the call so that only an entry that started idle clears the busy state.
        // An entry fired while the dialog was already busy leaves that state to whoever set it.
        boolean isBusy = getTaskDialog().isBusy();

        if (entryCallback != -1) {

            try {
                getTaskDialog().setBusy(true);
                evt.setResult(cbRef.entryCallback(getHandle()));
            } catch (RemoteException e) {
                // A failed call reports 1 as the event result; a RemoteException is also handed to
                // the AppContext's fatal handler.
                evt.setResult(1);
                getAppContext().fatal(e);
            } catch (CBException e) {
                evt.setResult(1);
                e.printStackTrace();
            }

        }

        if (!isBusy) {
            getTaskDialog().transientMessageDone();
            getTaskDialog().setBusy(false);
        }
    }

    // -- delegate -------------------------------------------------
    // This function is called when the user presses the 'back' button
    public void groupBack(GroupEvent evt) {
        if (backCallback != -1) {

            try {
                getTaskDialog().setBusy(true);
                evt.setResult(cbRef.backCallback(getHandle()));
            } catch (RemoteException e) {
                evt.setResult(1);
                getAppContext().fatal(e);
            } catch (CBException e) {
                evt.setResult(1);
                e.printStackTrace();
            }

        }

        // Unlike groupEntry, back and next always end with the dialog not busy, whether or not a
        // callback ran.
        getTaskDialog().transientMessageDone();
        getTaskDialog().setBusy(false);
    }

    // -- delegate -------------------------------------------------
    // This function is called when the user presses the 'next' button
    public void groupNext(GroupEvent evt) {
        if (nextCallback != -1) {

            try {
                getTaskDialog().setBusy(true);
                evt.setResult(cbRef.nextCallback(getHandle()));
            } catch (RemoteException e) {
                evt.setResult(1);
                getAppContext().fatal(e);
            } catch (CBException e) {
                evt.setResult(1);
                e.printStackTrace();
            }

        }

        getTaskDialog().transientMessageDone();
        getTaskDialog().setBusy(false);
    }

    /*
     * @see SelectorListener#selectorReset
    */
    public void selectorReset(SelectorEvent event) {
        super.selectorReset(event);
        // After the superclass reset, visibility and enabled state are restored from the
        // definition; dim set to true disables the Group.
        grp.setVisible(def.core.visible);
        grp.setEnabled(!def.core.dim);
        // The label is set only when one is defined and it differs from what the Group currently
        // shows.
        if (label != null && !label.equals(grp.getLabel())) {
            grp.setLabel(label);
        }
    }

    protected boolean doFieldValidation() {
        return true;
    }

}
