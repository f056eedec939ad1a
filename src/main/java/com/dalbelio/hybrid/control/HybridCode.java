package com.dalbelio.hybrid.control;

/**
 * Result codes sent back to page JavaScript.
 */
public final class HybridCode {
    public static final int OK = 0;
    /** the service has no callable methods */
    public static final int NOTEXIST = 1;
    /** no service is registered under the given classMap */
    public static final int NOTEXIST_CLASSMAP = 2;

    private HybridCode() {
    }
}
