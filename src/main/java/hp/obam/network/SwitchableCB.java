/*
 * Adds nothing to GroupCB and exists only as a separate type name.
 */
package hp.obam.network;

public interface SwitchableCB extends GroupCB {
}
