package hp.obam;

import hp.obam.dialog.LogfileMonitor;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.LogfileMonitorDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.InfoUnion;
import hp.obam.network.LogfileMonitorCBPackage.LMInfo;
import hp.obam.network.ObaptorException;

import java.awt.Container;
import java.rmi.Remote;

/**
  * The LogfileMonitorComponentInfo class is the "factory" for the construction
  * of LogfileMonitor components: it is responsible for reading its specification (contained in
  * a LogfileMonitorDef), creating a LogfileMonitor UI element and a LogfileMonitorAdaptor to
  * oversee it, and returning an Info object describing it.
  * <P>
  * This ComponentInfo object is also responsible for creating and storing the one
  * global LogfileMonitorUIServer instance.
  */
public class LogfileMonitorComponentInfo extends ComponentInfo
                                         implements ComponentFactory {

    /** type string used to identify this component type */
    public static final String TYPESTRING = "LogfileMonitor";

    /** cached LogfileMonitorUIServer object that will be used globally */
    private static LogfileMonitorUIServer uiServer = null;

    public LogfileMonitorComponentInfo() {
        super(TYPESTRING);
    }

    public UIServerImpl getUIServerImpl() {
        if (uiServer == null) {
            uiServer = new LogfileMonitorUIServer();
        }
        return uiServer.impl;
    }

    public Remote getUIServer() {
        if (uiServer == null) {
            uiServer = new LogfileMonitorUIServer();
        }
        return uiServer;
    }

    public ComponentFactory getComponentFactory() {
        return this;
    }

    public Obaptor createComponent(AppContext ac, Obaptor parent, ComponentDef cdef,
                                   InfoHolder ih) throws ObaptorException {

        LogfileMonitorAdaptor adaptor = null;

        /* extract the CB Object definition -- will be a LogfileMonitorDef */
        LogfileMonitorDef def = cdef.def.logfileMonitor();

        /* create LogfileMonitor */
        LogfileMonitor lm = new LogfileMonitor(cdef.name, def.autoScroll);
        lm.setLabel(def.core.label);

        /* set display attributes */
        TaskDialogUtil.initComponent(lm, def.core);
        if (def.core.width != 0) {
            lm.setLayoutWidth(def.core.width);
        }
        if (def.core.height != 0) {
            lm.setLayoutHeight(def.core.height);
        }

        /* create the adaptor and add the component to its parent container */
        adaptor = new LogfileMonitorAdaptor(ac, parent, def, lm);
        Container container = (Container)parent.getComponent();
        container.add(lm, TaskDialogUtil.createConstraints(def.core));

        /* fill in information about this UI component object */
        Info info = adaptor.getInfo(cdef);
        info.proxyInfo = new InfoUnion();
        info.proxyInfo.dataValue(new LMInfo(def.path, def.updateInterval));

        info.children = adaptor.createChildren(cdef.children);
        ih.value = info;

        return adaptor;
    }

}
