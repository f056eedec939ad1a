/*
 * Wraps another ThreadFactory, the platform default unless one is given, and renames the threads
 * it makes so they carry a fixed prefix.
 */
package com.talrelia.ckubt.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 以指定前缀命名线程的 ThreadFactory
 *
 */

public class NamedThreadFactory implements ThreadFactory {

    private String poolPrefix;
    private ThreadFactory factory;

    public NamedThreadFactory(String poolPrefix) {
        this.poolPrefix = poolPrefix;
        factory = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(String poolPrefix, ThreadFactory factory) {
        this.poolPrefix = poolPrefix;
        this.factory = factory;
    }

    public String getPoolPrefix() {
        return poolPrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = factory.newThread(r);
        // A thread already named with the prefix keeps its name; any other becomes
        // prefix_threadId, e.g. "upload_27".
        if (!t.getName().startsWith(poolPrefix)) {
            t.setName(this.poolPrefix + "_" + t.getId());
        }

        return t;
    }

}
