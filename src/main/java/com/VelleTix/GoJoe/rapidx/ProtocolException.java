/*
 * A Throwable carrying the Protocol instance it was created for.
 */
package com.VelleTix.GoJoe.rapidx;

class ProtocolException extends Throwable {
    private final Protocol goproto;
    
    ProtocolException(Protocol gp) {
        goproto = gp;
    }
}
