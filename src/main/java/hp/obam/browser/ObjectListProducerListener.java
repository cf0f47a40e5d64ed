package hp.obam.browser;

import java.util.EventListener;

/**
 * A ObjectListProducerListener provides a means for ObjectList to act in a producer role as well
 * as a consumer role. ObjectList events are sent to the ObjectListProducerListener
 * from an ObjectList when it is requesting producer services such as re-sorting, re-flagging,
 * or fetching of nodes based on some index.
 */

public interface ObjectListProducerListener extends EventListener
{
    public void objectListInit(ObjectListProducerEvent evt);
    public void objectListFilterAndSort(ObjectListProducerEvent evt);
    public void objectListGetObjectNode(ObjectListProducerEvent evt) throws LevelNotFoundException;
    public void objectListDestroy(ObjectListProducerEvent evt);  
}
