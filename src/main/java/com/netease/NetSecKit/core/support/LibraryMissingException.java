/*
 * Unchecked exception whose message is the APK entry path or library name that could not be found.
 */
package com.netease.NetSecKit.core.support;

public class LibraryMissingException extends RuntimeException {

    public LibraryMissingException(String path) {
        super(path);

    }

}
