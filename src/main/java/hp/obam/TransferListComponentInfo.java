/*
 * Registers the TransferList component type and builds its widgets. createComponent reads the
 * TransferListDef from the component definition and creates the TransferList using the locale of
 * the nearest ancestor container that already has a parent. It then applies the optional button
 * labels and core settings, wraps the widget in a TransferListAdaptor and adds it to the owner's
 * container. Both getters lazily create one TransferListUIServer that is shared by all instances.
 */
package hp.obam;

import hp.obam.dialog.TransferList;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.TransferListDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.ObaptorException;

import java.awt.Component;
import java.awt.Container;
import java.rmi.Remote;
import java.util.Locale;

public class TransferListComponentInfo
  extends ComponentInfo
  implements ComponentFactory
{
  
  public static final String TYPESTRING = "TransferList";
  /**
   * Static, so every instance shares it; the first call to either getter creates it.
   */
  private static TransferListUIServer uiServer = null;
  
  public TransferListComponentInfo() {
    super(TYPESTRING);
  }

  public UIServerImpl getUIServerImpl() {
    if (uiServer == null) {
      uiServer = new TransferListUIServer();
    }
    return uiServer.impl;
  }
  public Remote getUIServer() {
    if (uiServer == null) {
      uiServer = new TransferListUIServer();
    }
    return uiServer;
  }
  
  public ComponentFactory getComponentFactory() {
    return this;
  }
  
  public Obaptor createComponent( AppContext parent, Obaptor owner,
                                  ComponentDef compDef,
                                  InfoHolder iholder
                                  ) throws ObaptorException {

    Obaptor comp = null;
    Info info;

    // get the property
    TransferListDef def = compDef.def.transferList();

    String label = null;
    String toSourceLabel = null;
    String toTargetLabel = null;

    // create component
    Container parentComp = (Container)owner.getComponent();
    label = def.core.label;
    toSourceLabel = def.toSourceLabel;
    toTargetLabel = def.toTargetLabel;

    // take the locale of the nearest ancestor component that is already attached
    Locale loc = Locale.getDefault();
    Obaptor opt = owner;
    Component c = parentComp;
    // Walks up the owner chain. For example, if the owner's container has no parent yet but the
    // next owner's container does, that container's locale is used; if none has a parent, the
    // default locale stays.
    while (opt != null) {
      if (c.getParent() != null) {
        loc = c.getLocale();
        break;
      }
      opt = opt.getParent();
      if (opt != null) {
        c = (Container)(opt.getComponent());
      }
    }
    TransferList np = new TransferList(compDef.name, label, loc);
    np.setImageManager(parent.getImageManager());
    // Null or empty labels are not applied, which leaves the widget's own button labels in place.
    if (toSourceLabel != null &&
        toSourceLabel.length() > 0) {
      np.setSourceLabel(toSourceLabel);
    }
    if (toTargetLabel != null &&
        toTargetLabel.length() > 0) {
      np.setTargetLabel(toTargetLabel);
    }
    TaskDialogUtil.initComponent(np, def.core);
    comp = new TransferListAdaptor( parent, owner, np, def);
    parentComp.add(np, TaskDialogUtil.createConstraints(def.core));

    // The info returned through iholder includes the children, which are created after the widget
    // is already in its container.
    info = comp.getInfo(compDef);
    info.children = comp.createChildren(compDef.children);
    iholder.value = info;
    np.checkButtons();
    return comp;
  }
}
