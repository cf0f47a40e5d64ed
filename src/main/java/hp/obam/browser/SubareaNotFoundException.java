/*
 * Exception type for a subarea that could not be found.
 */
package hp.obam.browser;

import hp.obam.ObamException;

public class SubareaNotFoundException extends ObamException {
    public SubareaNotFoundException() {}
    public SubareaNotFoundException(String msg) {super(msg);}
}
