/*
 * Unchecked exception for this package, built with or without a detail message.
 */
package com.cytavel.codelessubt;

public class CodeLessTrackException extends RuntimeException {
    public CodeLessTrackException() {
    }

    public CodeLessTrackException(String detailMessage) {
        super(detailMessage);
    }
}
