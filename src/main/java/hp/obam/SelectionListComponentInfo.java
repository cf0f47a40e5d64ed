/*
 * Builds selection-list widgets from a remote component definition and registers them under the
 * "SelectionList" type. createComponent picks a widget class from the definition's representation
 * value and wraps it in a SelectionListAdaptor. It then adds the widget to the parent's container,
 * fills its contents and returns descriptive Info through the holder. A single
 * SelectionListUIServer is shared by all instances and is created on the first call to either
 * getter.
 */
package hp.obam;

import hp.obam.dialog.ListBox;
import hp.obam.dialog.OptionButtonList;
import hp.obam.dialog.RadioButtonList;
import hp.obam.dialog.SelectionList;
import hp.obam.dialog.ToggleList;
import hp.obam.network.AppContextUIPackage.CallbackDef;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.SelAttributeDef;
import hp.obam.network.AppContextUIPackage.SelectionListDef;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.InfoUnion;
import hp.obam.network.ObaptorException;
import hp.obam.network.SelectionListCBPackage.SLAttr;
import hp.obam.network.SelectionListCBPackage.SLInfo;

import java.awt.Container;
import java.rmi.Remote;

public class SelectionListComponentInfo extends ComponentInfo implements ComponentFactory {
	public static final String TYPESTRING = "SelectionList";
	/**
	 * Static, so every instance hands out the same server once either getter has created it.
	 */
	private static SelectionListUIServer uiServer = null;
	
	public SelectionListComponentInfo() {
		super(TYPESTRING);
		
	}
	public UIServerImpl getUIServerImpl() {
		if (uiServer == null)
			uiServer = new SelectionListUIServer();
		return uiServer.impl;
	}
    public Remote getUIServer() {
		if (uiServer == null)
			uiServer = new SelectionListUIServer();
		return uiServer;
    }
    public ComponentFactory getComponentFactory() {
    	return this;
    }
    public Obaptor createComponent(AppContext ac, Obaptor myParent, ComponentDef def, InfoHolder infoHolder) throws ObaptorException {
        SelectionListDef comp = def.def.selectionList();
        String label = comp.core.label;
        // An empty label is turned into null before being passed to the widget constructors.
        if (label.length() == 0)
            label = null;

        String column = comp.column;

        SelectionList sl = null;
        CallbackDef callback = null;
        CallbackDef dbclickCB = null;
        // Callback id 0 is kept as the selection callback and id 1 as the double-click callback.
        // Other ids are ignored, and a later duplicate id replaces an earlier one.
        for (int i=0; i < def.callbacks.length;i++) {
        	switch (def.callbacks[i].id) {
        	case 0 :
        		callback = def.callbacks[i];
        		break;
        	case 1 :
        		dbclickCB = def.callbacks[i];
        		break;
        	}
        }
        // Values 0 and 4 both build a ListBox, and 4 also sets its type to 3. Values 1, 2 and 3
        // build radio, toggle and option lists.
        if (comp.representation.value() == 0) {
            sl = createListBox(label, def.name, comp, ac);
        } else if (comp.representation.value() == 4){
            sl = createListBox(label, def.name, comp, ac);
            ((ListBox)sl).setType(3);
        } else {
        	 switch (comp.representation.value()) {
             case 1:
                 sl = new RadioButtonList(def.name, label, comp.core.optional);
                 break;
             case 2:
                 sl = new ToggleList(def.name, label, comp.core.optional);
                 break;
             case 3:
                 sl = new OptionButtonList(def.name, label, comp.core.optional);
                 break;
        	 }
            // Only positive sizes are applied, so zero or negative leaves the widget's own
            // default.
            if (comp.core.height > 0)
                sl.setLayoutHeight(comp.core.height);
            if (comp.core.width > 0)
                sl.setLayoutWidth(comp.core.width);
        }
        SelectionListAdaptor adaptor = new SelectionListAdaptor(ac, myParent, sl, comp, callback, dbclickCB);

        TaskDialogUtil.initComponent(sl, comp.core);
        sl.setBorder(comp.border);
		// The parent's component is cast to Container. The widget is added before initContents and
		// before the column selector is attached.
		Container taskDialog = (Container)myParent.getComponent();
		taskDialog.add(sl, TaskDialogUtil.createConstraints(comp.core));
		adaptor.initContents();
		
		TaskDialogUtil.attachColumnSelector(taskDialog,sl,column);

		// The Info carries an SLInfo proxy built from the definition, plus adaptor-created
		// children.
		Info info = adaptor.getInfo(def);
		info.proxyInfo = new InfoUnion();
		info.proxyInfo.dataValue(createSLInfo(comp));
		info.children = adaptor.createChildren(def.children);
		infoHolder.value = info;
        return adaptor;
    }
    
    /**
     * Copies each column's name and pointer into SLAttr in order and pairs them with the
     * multiselection flag. A definition with no columns yields an empty array.
     */
    private SLInfo createSLInfo(SelectionListDef comp) {
    	SelAttributeDef[] attrDefs = comp.columns;
    	SLAttr attrs[] = new SLAttr[attrDefs.length];
    	for (int i=0; i < attrs.length; i++ ) {
    		attrs[i] = new SLAttr(attrDefs[i].name,attrDefs[i].pointer);
    	}
    	
    	return new SLInfo(comp.multiselection,attrs);
    }
private SelectionList createListBox(String label, String name, SelectionListDef comp, AppContext ac) {
    ListBox lb = new ListBox(name, label, comp.core.optional);
    TaskDialogUtil.createListBoxColumns(lb,comp.columns);
    // A non-positive size becomes -1, so a height of 0 gives -1 and a height of 5 stays 5. Width
    // follows the same rule.
    if (comp.core.height <= 0)
        lb.setLayoutHeight(-1);
    else
        lb.setLayoutHeight(comp.core.height);
    if (comp.core.width > 0)
        lb.setLayoutWidth(comp.core.width);
    else
        lb.setLayoutWidth(-1);
    lb.setMultiSelection(comp.multiselection);
    return lb;
}
}
