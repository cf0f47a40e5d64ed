/*
 * Exception type for a status line item that could not be found.
 */
package hp.obam.browser;

import hp.obam.ObamException;

public class StatusLineItemNotFoundException extends ObamException {
    public StatusLineItemNotFoundException() {}
    public StatusLineItemNotFoundException(String msg) {super(msg);}
}
