package hp.obam.browser;

import java.util.EventListener;

/**
 * The Listener interested in processing DisplayListEvents implements this
 * interface.
 * <p>
 * An object becomes a listener on a <code>DisplayList</code>
 * by calling the <code>DisplayList.addDisplayListListener</code>
 * method. A <code>DisplayList</code> notifies all listeners that have
 * registered interest for notification on this event type. Events are sent
 * to objects by calling one of their event-handler methods, methods that have
 * been designed for the purpose of handling a particular type of event.
 *</p>
 *
 * @see       hp.obam.browser.DisplayListEvent
 * @see       hp.obam.browser.DisplayList
 */
public interface DisplayListListener extends EventListener
{

    /**
     * Invoked when a DisplayListEvent occurs.
     *
     * @param	event	The event that occurred
     */
    public abstract void displayListChanged(DisplayListEvent event);

}
