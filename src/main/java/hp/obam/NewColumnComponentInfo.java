/*
 * Registers a factory for the type string "NewColumn". When asked to build a component, it adds a
 * NewColumn of the definition's width to the parent's AWT container and hands back no Info.
 */
package hp.obam;

import hp.obam.dialog.NewColumn;
import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.AppContextUIPackage.NewColumnDef;
import hp.obam.network.CBServerPackage.InfoHolder;

import java.awt.Container;

public class NewColumnComponentInfo extends ComponentInfo implements ComponentFactory {

    public final static String TYPESTRING = "NewColumn";

    public NewColumnComponentInfo() {
	super(TYPESTRING);
    }

    public ComponentFactory getComponentFactory() {
	return this;
    }

    public Obaptor createComponent(AppContext app, Obaptor parent,
			      ComponentDef def,
			      InfoHolder holder) {
	NewColumnDef newColumnDef = def.def.newColumn();
	NewColumn newColumn = new NewColumn(newColumnDef.width);
	((Container) parent.getComponent()).add(newColumn);
	// A null holder value makes Obaptor.createChildren count this child as failed and leave it out
	// of the Info array it returns.
	holder.value = null;
	return null;
    }
}
