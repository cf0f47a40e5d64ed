package hp.obam;

/**
 * Base of the checked exceptions ObAM raises itself, e.g. when a
 * browser, level or menu item cannot be found or when the connection
 * to the application is lost.
 */
public class ObamException extends Exception {

    public ObamException() {
	super();
    }

    public ObamException(String s) {
	super(s);
    }
}
