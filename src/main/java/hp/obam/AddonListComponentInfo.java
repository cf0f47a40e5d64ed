package hp.obam;

import hp.obam.dialog.AddonList;
import hp.obam.network.AppContextUIPackage.AddonListDef;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.InfoUnion;
import hp.obam.network.ObaptorException;
import hp.obam.network.SelectionListCBPackage.SLAttr;
import hp.obam.network.SelectionListCBPackage.SLInfo;

import java.awt.Component;
import java.awt.Container;
import java.rmi.Remote;
import java.util.Locale;

/**
 * AddonListComponentInfo class.
 * 
 * 
 */
public class AddonListComponentInfo extends ComponentInfo
		implements ComponentFactory {

	/** Component type string */
	public static final String TYPESTRING = "AddonList";

	/** Singleton AddonListUIServer */
	private static AddonListUIServer uiServer = null;

	/** AddonListComponentInfo constructor. */
	public AddonListComponentInfo() {
		super(TYPESTRING);
	}

	// see ComponentInfo for descr
	public UIServerImpl getUIServerImpl() {
		if (uiServer == null) {
			uiServer = new AddonListUIServer();
		}
		return uiServer.impl;
	}

	// see ComponentInfo for descr
	public Remote getUIServer() {
		if (uiServer == null) {
			uiServer = new AddonListUIServer();
		}
		return uiServer;
	}

	// see ComponentInfo for descr
	public ComponentFactory getComponentFactory() {
		return this;
	}

	/**
	 * See ComponentFactory interface.
	 * 
	 * @exception ObaptorException
	 */
	public Obaptor createComponent(AppContext appContext, Obaptor parent,
			ComponentDef componentDef, InfoHolder infoHolder)
			throws ObaptorException {
		AddonListDef alDef = null;
		CallbackDef selCB = null;
		CallbackDef addCB = null;
		CallbackDef modifyCB = null;
		CallbackDef removeCB = null;
		AddonList a = null;
		AddonListAdaptor sla;

		// get the component def
		alDef = componentDef.def.addonList();

		Container pc = (Container) parent.getComponent();
		Info info;

		// Take the locale from the first component that is already attached to a container.
		Locale loc = null;
		Obaptor p = parent;
		Component c = pc;
		while (p != null) {
			if (c.getParent() != null) {
				loc = c.getLocale();
				break;
			}
			p = p.getParent();
			c = (Container) p.getComponent();
		}

		a = createAddonList(alDef.core.label, componentDef.name, alDef,
				appContext, loc);
		a.setImageManager(appContext.getImageManager());

		// Apply the core definition to the component.
		TaskDialogUtil.initComponent(a, alDef.core);

		// first item in selection list should be selected by default
		if (a.getNumItems() > 0) {
			a.setItemSelected(true, 0);
		}

		for (int i = 0; i < componentDef.callbacks.length; i++) {
			switch (componentDef.callbacks[i].id) {
			case 0:
				selCB = componentDef.callbacks[i];
				break;

			case 1:
				addCB = componentDef.callbacks[i];
				break;

			case 2:
				modifyCB = componentDef.callbacks[i];
				break;

			case 3:
				removeCB = componentDef.callbacks[i];
				break;

			default:
				break;
			}
		}

		sla = new AddonListAdaptor(appContext, parent, a, alDef, selCB, addCB,
				modifyCB, removeCB);

		// add component to parent
		pc.add(a, TaskDialogUtil.createConstraints(alDef.core));

		// first time, initialize item list
		sla.initContents();

		// fill out the proxy Info struct
		info = sla.getInfo(componentDef);
		// get any information proxy may be interested in
		info.proxyInfo = new InfoUnion();
		info.proxyInfo.dataValue(createSLInfo(alDef));

		info.children = sla.createChildren(componentDef.children);

		sla.resetSelections();

		infoHolder.value = info;

		return sla;
	}

	/** create the AddonList component */
	private AddonList createAddonList(String label, String name,
			AddonListDef aDef, AppContext appContext, java.util.Locale loc) {
		AddonList a;

		a = new AddonList(name, label, aDef.core.optional, loc);

		// add the columns
		TaskDialogUtil.createListBoxColumns((AddonList) a, aDef.columns);

		if (aDef.core.width > 0) {
			a.setLayoutWidth(aDef.core.width);
		}

		// A height of 0 or less selects the default height (-1).
		if (aDef.core.height <= 0) {
			((AddonList) a).setLayoutHeight(-1);
		} else {
			((AddonList) a).setLayoutHeight(aDef.core.height);
		}

		((AddonList) a).setModifyOnly(aDef.modifyOnly);
		((AddonList) a).setBorder(aDef.border);

		switch (aDef.buttons.value()) {
		case 1:
			((AddonList) a).setButtonLocation(2);
			break;
		default:
			((AddonList) a).setButtonLocation(1);
			break;
		}

		return a;
	}

	/** get attribute info for children */
	private SLInfo createSLInfo(AddonListDef def) {
		SelAttributeDef[] attrDef = def.columns;
		SLAttr[] attr = new SLAttr[attrDef.length];
		String s;
		boolean p;

		for (int i = 0; i < attrDef.length; i++) {
			s = attrDef[i].name;
			p = attrDef[i].pointer;
			attr[i] = new SLAttr(s, p);
		}

		return new SLInfo(false, attr);
	}
}
