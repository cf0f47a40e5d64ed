/*
 * Base for adapters that tie a user interface component to an AppContext. Construction looks up
 * the per-type UIServerImpl and CBServer and registers the adapter, which receives its integer
 * handle. getInfo packs this handle, the parent's handle and type, and the definition's callback
 * bindings into an Info record. createChildren asks the ComponentFactory for each child
 * definition's type to build the child, and gathers the Info values the factories return.
 * createProxies passes an Info on to the CBServer.
 */
package hp.obam;

import hp.obam.network.AppContextUIPackage.ComponentDef;
import hp.obam.network.CBException;
import hp.obam.network.CBServer;
import hp.obam.network.CBServerPackage.HandleBinding;
import hp.obam.network.CBServerPackage.Info;
import hp.obam.network.CBServerPackage.InfoHolder;
import hp.obam.network.CBServerPackage.InfoUnion;
import hp.obam.network.ObaptorException;

import java.rmi.RemoteException;

public abstract class Obaptor {

    private AppContext	app;
    private Obaptor	parent;
    private Object	component;
    private String	typeString;
    private int		type;
    private int		handle;
    private UIServerImpl uiImpl;
    private CBServer	cbServer;

    public Obaptor(AppContext app, 
		   Obaptor parent,
		   Object component,
		   String typeString) {
	// All other fields are set before reg(this), so the registry receives an adapter whose app,
	// type and servers are already filled in; the handle it returns is what getHandle reports.
	this.app = app;
	this.parent = parent;
	this.component = component;
	this.typeString = typeString;
	this.type = AppContext.componentStringToType(typeString);
	this.uiImpl = app.getUIServerImpl(typeString);
	this.cbServer = (CBServer) app.getCBServer(typeString);
	this.handle = uiImpl.reg(this);
    }

    /**
     * This is used by subclasses where the Obaptor is actually
     * the user interface component.
     */
    protected Obaptor(String typeString) {
	// The cast succeeds only when the subclass is itself an AppContext. cbServer stays null on
	// this path, so getCBServer returns null for such adapters.
	this.app = (AppContext)this;
	this.parent = null;
	this.component = this;
	this.typeString = typeString;
	this.type = AppContext.componentStringToType(typeString);
	this.uiImpl = app.getUIServerImpl(typeString);
	this.handle = uiImpl.reg(this); 	
    }

    /**
     * Leaves every field at its default: null references and zero type and handle.
     */
    protected Obaptor() {
    }
    
    public AppContext getAppContext() {
	return app;
    }

    public Obaptor getParent() {
	return parent;
    }

    public Object getComponent() {
	return component;
    }

    public String getTypeString() {
	return typeString;
    }

    public int getType() {
	return type;
    }

    public int getHandle() {
	return handle;
    }

    public UIServerImpl getUIServerImpl() {
	return uiImpl;
    }

    public CBServer getCBServer() {
	return cbServer;
    }
    
    public Info getInfo(ComponentDef def) {
	// Each callback in the definition becomes one HandleBinding with the same id and handle, and
	// the Info gets an empty children array.
	int l = def.callbacks.length;
	HandleBinding[] bindings = new HandleBinding[l];
	Info[] children = new Info[0];
	InfoUnion info = new InfoUnion();
	info.emptyValue(42);
	for (int i=0; i<l; i++) {
	    bindings[i] = new HandleBinding(def.callbacks[i].id,
					    def.callbacks[i].handle);
	}
	int parentHandle;
	int parentType;
	// An adapter without a parent reports parent handle -1 and parent type 0.
	if (parent != null) {
	    parentHandle = parent.getHandle();
	    parentType = parent.getType();
	}
	else {
	    parentHandle = -1;
	    parentType = 0;
	}
	return new Info(def.name,
			getHandle(), 
			def.type, 
			parentHandle, 
			parentType,
			bindings,
			children,
			info);
    }

    public Info[] createChildren(ComponentDef[] defs) throws ObaptorException {
	int l = defs.length;
	Info[] childInfo = new Info[l];
	boolean failed = false;
	// j counts the children whose factory put a non-null Info in the holder, and those entries are
	// packed from index 0.
	int j = 0;
	for (int i=0; i<l; i++) {
	    try {
		ComponentFactory factory = 
		    AppContext.getComponentInfo(defs[i].type).getComponentFactory();
		InfoHolder holder = new InfoHolder();
		factory.createComponent(app, this, defs[i], holder);
		if (holder.value != null) {
		    childInfo[j++] = holder.value;
		}
		else {
		    failed = true;
		}
	    }
	    catch (ComponentInfoNotFoundException e) {
		System.err.println("Couldn't find component info for " +
				   "component \"" + defs[i].name + 
				   "\" (type = " + defs[i].type + ")");
		failed = true;
	    }
	}
	// A null holder value or an unknown type cuts the array to its first j entries. For example,
	// with three definitions where the second fails, the result holds the Info of the first and
	// third.
	if (failed) {
	    // We need to revise childInfo
	    try {
		Info[] newChildInfo = new Info[j];
		System.arraycopy(childInfo, 0, newChildInfo, 0, j);
		childInfo = newChildInfo;
	    }
	    catch (Exception e) {
	    }
	}
	return childInfo;
    }

    /**
     * Relies on the CBServer, which only the public constructor sets.
     */
    public void createProxies(Info info) throws CBException, RemoteException {
	cbServer.create(info);
    }

    public void finalize() {
	// Nothing done here.
    }
}
