/*
 * Holds a Protocol reference with sequence and acknowledgement counters, both starting at zero.
 */
package com.VelleTix.GoJoe.rapidx;

class ProtocolCounters {
    private final Protocol goproto;
    
    long sequenceNumber;
    
    long ackNumber;
    
    ProtocolCounters(Protocol gp) {
        goproto = gp;
        ackNumber = 0;
        sequenceNumber = 0;
    }
}
