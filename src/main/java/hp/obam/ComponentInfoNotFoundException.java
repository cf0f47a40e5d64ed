/*
 * Checked exception; the one-argument constructor prefixes the given text with fixed wording.
 */
package hp.obam;

public class ComponentInfoNotFoundException extends java.lang.Exception {
	
	public
	ComponentInfoNotFoundException() {
	}

	public
	ComponentInfoNotFoundException(String s) {
		super("Couldn't find ComponentInfo for " + s);
	}
}
