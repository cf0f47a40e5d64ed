/*
 * Describes the Group component type and acts as its own factory. createComponent turns a server
 * GroupDef into a Group widget and configures it. It then wires a GroupAdaptor with the
 * definition's entry, back and next callback handles and adds the widget to the parent's
 * container. Last it builds the children. One lazily made GroupUIServer is shared by all
 * instances.
 */
package hp.obam;

import hp.obam.dialog.Group;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.GroupDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Container;
import java.rmi.Remote;

//----------------------------------------------------------------------
// Title:         GroupComponentInfo.java
//
// Project:       ObAMjdc ObAptor Access Methods, UI client portion
// Program:       ObAdmin Obaptor framework prototype development
// Classes
// defined:       GroupComponentInfo
//
// Description:   Component info and factory for Group components
//
//----------------------------------------------------------------------

/** user interface components that can appear on a dialog
 * and contain other dialog items.
 */
public class GroupComponentInfo extends ComponentInfo
    implements ComponentFactory {
    public static final String TYPESTRING = "Group";
    /**
     * Static, so every GroupComponentInfo hands out the same server; both getters create it on
     * first use.
     */
    private static GroupUIServer uiServer = null;

    public GroupComponentInfo() {
        super(TYPESTRING);
    }

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new GroupUIServer();
        }
        return uiServer.impl;
    }

    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new GroupUIServer();
        }
        return uiServer;
    }

    // this info object is its own component factory
    public ComponentFactory getComponentFactory() {
        return this;
    }

    public Obaptor createComponent(AppContext context, Obaptor parent,
                                   ComponentDef def, InfoHolder holder)
        throws ObaptorException {

        Group dialogComp = null;
        Obaptor comp = null;

        GroupDef groupDef = def.def.group();
        String label = groupDef.core.label;
        // An empty label selects the Group constructor that takes only the name.
        if (label.equals("")) {
            dialogComp = new Group(def.name);
        }
        else {
            dialogComp = new Group(def.name, label);
        }

        TaskDialogUtil.initComponent(dialogComp, groupDef.core);

        dialogComp.setBorder(groupDef.border);
        dialogComp.setLastPage(groupDef.lastPage);
        dialogComp.setLabelVisible(groupDef.labelVisible);
        // A width or height of 0 keeps the Group's own layout size.
        if (groupDef.core.width != 0) {
            dialogComp.setLayoutWidth(groupDef.core.width);
        }
        if (groupDef.core.height != 0) {
            dialogComp.setLayoutHeight(groupDef.core.height);
        }

        // -1 marks a callback the definition lacks, which GroupAdaptor treats as no callback.
        int entryCallback = -1;
        int backCallback = -1;
        int nextCallback = -1;
        // callback ids: 0 = entry, 1 = back, 2 = next
        for (int i = 0; i < def.callbacks.length; i++) {
            // Other ids are ignored, and a repeated id keeps its last handle. Example: a single
            // callback with id 2 and handle 7 gives nextCallback 7 and leaves entry and back at
            // -1.
            switch (def.callbacks[i].id) {
                case 0:
                    entryCallback = def.callbacks[i].handle;
                    break;

                case 1:
                    backCallback = def.callbacks[i].handle;
                    break;

                case 2:
                    nextCallback = def.callbacks[i].handle;
                    break;
            }
        }
        comp = new GroupAdaptor(context, parent, dialogComp, groupDef,
                                entryCallback, backCallback, nextCallback);

        // The parent's component must be a Container, or this cast throws ClassCastException.
        Container container = (Container)parent.getComponent();
        container.
            add(dialogComp, TaskDialogUtil.createConstraints(groupDef.core));

        // Children are created after the Group is already in its container. The finished Info,
        // children included, is passed back through holder.value while the adaptor itself is
        // returned.
        Info componentInfo = comp.getInfo(def);
        componentInfo.children = comp.createChildren(def.children);
        holder.value = componentInfo;
        return comp;
    }
}
