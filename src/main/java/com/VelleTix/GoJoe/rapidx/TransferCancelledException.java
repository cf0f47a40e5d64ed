package com.VelleTix.GoJoe.rapidx;

import java.io.IOException;

/**
 * Thrown when a transfer is cancelled.
 */
class TransferCancelledException extends IOException {
    private final ProtocolHandler handler;

    TransferCancelledException(ProtocolHandler handler) {
        // The message is empty; the handler whose transfer was cancelled is kept instead.
        super("");
        this.handler = handler;
    }
}
