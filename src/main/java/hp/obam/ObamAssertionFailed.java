/*
 * An Error subclass with an optional message, so throwing it needs no throws clause.
 */
package hp.obam;

public class ObamAssertionFailed extends Error {

    public ObamAssertionFailed() {
	super();
    }

    public ObamAssertionFailed(String s) {
	super(s);
    }
}
