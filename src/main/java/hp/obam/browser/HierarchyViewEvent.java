/*
 * Event given to HierarchyViewListener callbacks; its path and object node stay null until their
 * setters are called after construction.
 */
package hp.obam.browser;

import java.util.EventObject;

public class HierarchyViewEvent extends EventObject {
	private ObjectNodePath path;
	private ObjectNode objectNode;
	
    public HierarchyViewEvent(Object source) {
    	super(source);
    }
    
    public void setPath(ObjectNodePath path) {
    	this.path = path;
    }
    
    public ObjectNodePath getPath() {
    	return path;
    }
    
    public void setObjectNode(ObjectNode objectNode) {
    	this.objectNode = objectNode;
    }
    
    public ObjectNode getObjectNode() {
    	return objectNode;
    }
}
