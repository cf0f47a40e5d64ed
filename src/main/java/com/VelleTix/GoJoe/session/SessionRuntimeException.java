/*
 * Unchecked exception with no members of its own, created without a message.
 */
package com.VelleTix.GoJoe.session;

public class SessionRuntimeException extends RuntimeException {

}
