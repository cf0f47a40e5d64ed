/*
 * Checked exception carrying an optional message, which is passed unchanged to the superclass.
 */
package hp.obam;

public class BrowserNotFoundException extends java.lang.Exception {

	public
	BrowserNotFoundException() {
	}

	public
	BrowserNotFoundException(String s) {
		super(s);
	}
}
