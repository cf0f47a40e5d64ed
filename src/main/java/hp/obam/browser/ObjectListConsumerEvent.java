package hp.obam.browser;

import java.util.EventObject;

/**
 * An Event which identifies the origin of ObjectList
 * ObjectListConsumerEvents are sent by an ObjectList when it changes. It depicts the type
 * of change that has ocurred as well as the node in which the change occured.
 *
 */

public class ObjectListConsumerEvent extends EventObject
{
    int type;
    private ObjectNode  objectNode;
    
    public final static int ADD = 0;
    public final static int REMOVE = 1;
    public final static int MODIFY = 2;
    public final static int REFRESH = 3;
    public final static int REFRESH_NO_SORT = 4;
    ObjectListConsumerEvent(Object source) {
        super(source);
        }
    public void setType(int type) {this.type = type;};
    public int getType() {return type;};
    public void setObjectNode(ObjectNode node) {objectNode = node;};
    public ObjectNode getNode() { return objectNode; };
    public ObjectListBase getObjectList() { return (ObjectListBase) getSource(); }

}
