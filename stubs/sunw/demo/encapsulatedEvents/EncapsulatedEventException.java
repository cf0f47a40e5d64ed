/*
 * Replacement for the BDK demo's sunw.demo.encapsulatedEvents.EncapsulatedEventException:
 * thrown by an EncapsulatedEventListener that could not handle an event.
 */
package sunw.demo.encapsulatedEvents;

public class EncapsulatedEventException extends Exception {
    public EncapsulatedEventException(Exception cause) {
        super(cause);
    }
}
