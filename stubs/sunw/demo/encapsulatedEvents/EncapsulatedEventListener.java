/*
 * Replacement for the BDK demo's sunw.demo.encapsulatedEvents.EncapsulatedEventListener:
 * takes every event of a bean as an EncapsulatedEvent.
 */
package sunw.demo.encapsulatedEvents;

import java.util.EventListener;

public interface EncapsulatedEventListener extends EventListener {
    public void encapsulatedEvent(EncapsulatedEvent event) throws EncapsulatedEventException;
}
