/*
 * Declares a boolean ping check and a callback for a failed ping.
 */
package hp.obam;

public interface Pingable {
    public boolean ping();

    public void failedPing();
}
