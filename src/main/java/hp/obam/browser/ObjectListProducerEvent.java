package hp.obam.browser;

import java.util.EventObject;
import java.util.Vector;

/**
 * An Event which identifies the origin of ObjectList
 * ObjectListProducerEvents are sent by an ObjectList when it is requesting the ObjectListProducer
 * to provide data (ie. re-sort, re-filter/flag) or provide data according to indexes requested for rendering.
 */

public class ObjectListProducerEvent extends EventObject
{
    String levelName;
    Level level;
    Object key;
    int[] rawIndexList;
    ObjectNode objectNode;
    Vector rawNodesList;
    int flags;
    
    ObjectListProducerEvent(Object source) {
        super(source);
    }
    public void setLevelName(String levelName) {this.levelName = levelName;};
    public String getLevelName() {return levelName;};
    
    public void setLevel(Level level) {this.level = level;};
    public Level getLevel() {return level;};

    public void setKey(Object key) {this.key=key;}
    public Object getKey() {return key;}

    // set of indexes
    public void setIndexList(int[] indexes) {rawIndexList = indexes;}
    public int[] getIndexList() {return rawIndexList;}

    // one node
    public void setObjectNode(ObjectNode node) {objectNode = node;}
    public ObjectNode getObjectNode() {return objectNode;}

    // bulk set of nodes
    public void setRawNodesList(java.util.Vector nodes) {rawNodesList = nodes;}
    public java.util.Vector getRawNodesList() {return rawNodesList;}

    public void setFlags(int flag) {flags = flag;}
    public int getFlags() {return flags;}

}
