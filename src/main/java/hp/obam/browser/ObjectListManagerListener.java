package hp.obam.browser;

import java.util.EventListener;

/**
 * A ObjectListManagerListener receives level changes, initialization states and selections
 * of an ObjectList.
 */

interface ObjectListManagerListener extends EventListener
{
    /**
     * Implementers must define all four callbacks, since this interface supplies no default
     * bodies.
     */
    public void objectListLevelChanged(ObjectListManagerEvent evt);
    public void objectListInitializing(ObjectListManagerEvent evt);
    public void objectListInitialized(ObjectListManagerEvent evt);
    public void objectListSelect(ObjectListManagerEvent evt);
}
