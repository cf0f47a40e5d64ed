package hp.obam;

import hp.obam.dialog.Toggle;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.ToggleDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Container;
import java.rmi.Remote;

/**
 * Component info and factory for Toggle components.
 */
public class ToggleComponentInfo extends ComponentInfo
    implements ComponentFactory {
    public static final String TYPESTRING = "Toggle";

    private static ToggleUIServer uiServer = null;

    public ToggleComponentInfo() {
        super(TYPESTRING);
    }

    /* ComponentInfo override(s) */

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new ToggleUIServer();
        }
        return uiServer.impl;
    }

    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new ToggleUIServer();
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
        ToggleDef def = cd.def.toggle();

        Toggle comp = new Toggle(cd.name, def.core.label);
        if (def.core.width != 0) {
            comp.setLayoutWidth(def.core.width);
        }

        TaskDialogUtil.initComponent(comp, def.core);

        // callback id 0 = state changed
        CallbackDef cb = null;
        for (int i = 0; i < cd.callbacks.length; i++) {
            switch (cd.callbacks[i].id) {
              case 0:  cb = cd.callbacks[i];  break;
            }
        }

        Obaptor newObaptor = new ToggleAdaptor(ac, parent, comp, def, cb);

        Container cmp = (Container) parent.getComponent();
        cmp.add(comp, TaskDialogUtil.createConstraints(def.core));

        Info info = newObaptor.getInfo(cd);
        info.children = newObaptor.createChildren(cd.children);

        infoHolder.value = info;

        return newObaptor;
    }
}
