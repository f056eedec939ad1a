// Stand-in for com.danikula.videocache.ProxyCacheException (danikula AndroidVideoCache, jcenter-only, not served):
// the checked exception the project's own cache proxy (app.cache.proxy) throws.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
