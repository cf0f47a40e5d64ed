package hp.obam;

import hp.obam.dialog.TextEdit;
import hp.obam.dialog.TextEditFormat;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TextEditDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Container;
import java.rmi.Remote;

/**
 * Component info and factory for TextEdit components. A text edit
 * without a format of its own gets the application's global format.
 */
public class TextEditComponentInfo extends ComponentInfo
    implements ComponentFactory {
    public static final String TYPESTRING = "TextEdit";

    private static TextEditUIServer uiServer = null;

    public TextEditComponentInfo() {
        super(TYPESTRING);
    }

    /* ComponentInfo override(s) */

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new TextEditUIServer();
        }
        return uiServer.impl;
    }

    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new TextEditUIServer();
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
        TextEditDef def = cd.def.textEdit();

        TextEdit comp = new TextEdit(cd.name, def.core.label);
        comp.setImageManager(ac.getImageManager());
        if (def.core.width != 0) {
            comp.setLayoutWidth(def.core.width);
        }
        comp.setLabelWidth(def.labelWidth);
        comp.setLabelVertical(def.labelVertical);
        comp.setJustify(def.justify.value());
        comp.setMaxChars(def.maxchars);
        comp.setEditable(def.editable);
        if (!def.textVisible) {
            comp.setEchoChar('*');
        }
        comp.setValidateNull(def.validateNull);
        comp.setAllowSpaces(def.allowSpaces);
        comp.setBrowseEnabled(def.browseEnabled);
        comp.setChoicesDialogName(def.choices);

        // the definition's format, else the application's global one
        String format = def.format;
        String formatHelp = def.formatHelp;
        if (format == null || format.length() == 0) {
            format = ac.getGlobalFormat();
            formatHelp = ac.getGlobalFormatMsg();
        }
        if (format != null && format.length() > 0) {
            try {
                comp.setFormat(new TextEditFormat(format, formatHelp));
            } catch (Exception e) {
                System.err.println("Bad format for " + cd.name + ": " + e);
            }
        }

        TaskDialogUtil.initComponent(comp, def.core);

        // callback id 0 = validation
        CallbackDef cb = null;
        for (int i = 0; i < cd.callbacks.length; i++) {
            switch (cd.callbacks[i].id) {
              case 0:  cb = cd.callbacks[i];  break;
            }
        }

        Obaptor newObaptor = new TextEditAdaptor(ac, parent, comp, def, cb);

        Container cmp = (Container) parent.getComponent();
        cmp.add(comp, TaskDialogUtil.createConstraints(def.core));
        TaskDialogUtil.attachColumnSelector(cmp, comp, def.column);

        Info info = newObaptor.getInfo(cd);
        info.children = newObaptor.createChildren(cd.children);

        infoHolder.value = info;

        return newObaptor;
    }
}
