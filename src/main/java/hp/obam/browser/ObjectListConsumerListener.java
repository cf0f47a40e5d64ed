package hp.obam.browser;

import java.util.EventListener;

/**
 * A ObjectListConsumerListener provide a means for ObjectList event communication. ObjectList
 * events are sent to the ObjectListConsumerListener from an ObjectList when its node structure changes.
 */

public interface ObjectListConsumerListener extends EventListener
{
    public void objectListChanging(ObjectListConsumerEvent evt);
    public void objectListChanged(ObjectListConsumerEvent evt);
}
