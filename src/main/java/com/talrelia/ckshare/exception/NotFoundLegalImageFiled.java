/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.talrelia.ckshare.exception;

public class NotFoundLegalImageFiled extends RuntimeException {
    public NotFoundLegalImageFiled(String message) {
        super(message);
    }
}
