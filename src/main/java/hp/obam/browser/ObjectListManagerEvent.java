package hp.obam.browser;

import java.util.EventObject;

/**
 * An Event which identifies the origin of ObjectList
 * ObjectListManagerEvents are sent by an ObjectList when it is requesting the ObjectListManager
 * or when the ObjectListManager communicates selections and initialization states back to the 
 * original ObjectList.
 *
 */

public class ObjectListManagerEvent extends EventObject
{
    String levelName;
    ObjectNode node;
    
    public ObjectListManagerEvent(Object source) {
        super(source);
    }
    public void setLevelName(String levelName) {this.levelName = levelName;};
    public String getLevelName() { return levelName; };
    
    public void setObjectNode(ObjectNode node) {this.node = node;};
    public ObjectNode getObjectNode() { return node; };

}
