/*
 * Supplies the push-button component type and builds its widgets from a remote definition. One
 * static UI server is created lazily by getUIServer and shared by every instance. createComponent
 * picks a plain or image button, applies the core layout settings and finds the callback. It then
 * wraps the button in an adaptor, adds it to the parent's container, and returns the adaptor's
 * info, with its children, through the holder.
 */
package hp.obam;

import hp.obam.dialog.ImageButton;
import hp.obam.dialog.PushButton;
import hp.obam.dialog.SimpleButton;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.PushButtonDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Component;
import java.awt.Container;
import java.rmi.Remote;

public class PushButtonComponentInfo extends ComponentInfo
    implements ComponentFactory {
    public static final String TYPESTRING = "PushButton";

    public static final int GAP_BTW_IMAGE_LABEL = 5;

    /**
     * Shared by all instances and stays null until getUIServer first runs.
     */
    private static PushButtonUIServer uiServer = null;

    public PushButtonComponentInfo() {
        super(TYPESTRING);
    }

    /* ComponentInfo override(s) */

    public UIServerImpl getUIServerImpl() {
        // Throws NullPointerException unless getUIServer has already created the shared server.
        return uiServer.impl;
    }

    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new PushButtonUIServer();
        }
        return uiServer;
    }

    public ComponentFactory getComponentFactory() {
        return this;
    }

    /* ComponentFactory implementation */

    public Obaptor createComponent(AppContext ac, Obaptor parent,
                                   ComponentDef cd,
                                   InfoHolder infoHolder)
        throws ObaptorException
    {
        PushButton comp = null;
        PushButtonDef def = cd.def.pushButton();
        String label = def.core.label;

        // An empty image name selects a text-only button, and a width of 0 keeps that button's
        // default width.
        if (def.image.equals("")) {
            if (def.core.width != 0) {
                comp = new SimpleButton(cd.name, label, def.core.width);
            } else {
                comp = new SimpleButton(cd.name, label);
            }
        } else {
            // An empty label becomes null so the image button shows no text; placement and gap are
            // then skipped below.
            if (label.equals("")) {
                label = null;
            }
            ImageButton ib = new ImageButton(cd.name, label);
            if (def.core.width != 0) {
                ib.setLayoutWidth(def.core.width);
            }
            if (def.core.height != 0) {
                ib.setLayoutHeight(def.core.height);
            }
            comp = ib;
            ib.setImageManager(ac.getImageManager());
            // Position of the image relative to the label
            int irpos = 1;
            // Maps definition positions 1, 2 and 3 to placements 2, 3 and 4, and any other value
            // keeps 1, so imgPos 2 gives placement 3.
            switch (def.imgPos.value()) {
              case 1:
                irpos = 2;
                  break;
              case 2:
                irpos = 3;
                  break;
              case 3:
                irpos = 4;
                  break;
                default:
                  break;
            }
            ib.setImage(def.image);
            if (label != null) {
                ib.setImagePlacement(irpos);
                ib.setTextGap(GAP_BTW_IMAGE_LABEL);
            }
        }


        TaskDialogUtil.initComponent((Component) comp, def.core);

        CallbackDef cb = null;
        // If several callbacks have id 0 the last one wins, other ids are ignored, and cb stays
        // null when none match.
        for (int i = 0; i < cd.callbacks.length; i++) {
            switch (cd.callbacks[i].id) {
              case 0:  cb = cd.callbacks[i];  break;
            }
        }

        Obaptor newObaptor = new PushButtonAdaptor(ac, parent, comp,
                                                   def, cb);

        // The parent's component must be a Container, or this cast throws ClassCastException.
        Container cmp = (Container) parent.getComponent();
        cmp.add((Component) comp, TaskDialogUtil.createConstraints(def.core));

        Info pbci = newObaptor.getInfo(cd);
        // Child definitions are turned into components through the new adaptor, and their infos
        // are stored on this button's info.
        pbci.children = newObaptor.createChildren(cd.children);

        // The info reaches the caller through the holder, while the adaptor itself is the return
        // value.
        infoHolder.value = pbci;

        return newObaptor;
    }
}
