/*
 * Unchecked exception with just a message, so throwing it needs no throws clause.
 */
package com.talrelia.ckshare.exception;

public class ShareEntityPrepareFailed extends RuntimeException {
    public ShareEntityPrepareFailed(String message) {
        super(message);
    }
}
