/*
 * Replacement for the BDK demo's sunw.demo.encapsulatedEvents.EncapsulatedEvent:
 * an event of a bean, wrapped together with the name of the listener
 * method it was delivered to, so that one listener can take every event.
 */
package sunw.demo.encapsulatedEvents;

import java.util.EventObject;

public class EncapsulatedEvent extends EventObject {
    private EventObject event;
    private String listenerMethodName;

    public EncapsulatedEvent(Object source, EventObject event, String listenerMethodName) {
        super(source);
        this.event = event;
        this.listenerMethodName = listenerMethodName;
    }

    /** Returns the wrapped event. */
    public EventObject getEvent() {
        return event;
    }

    /** Returns the name of the listener method the event was delivered to. */
    public String getListenerMethodName() {
        return listenerMethodName;
    }
}
