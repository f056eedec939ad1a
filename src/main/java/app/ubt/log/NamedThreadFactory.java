/*
 * Gives threads made by the default factory a name built from a chosen prefix.
 */
package app.ubt.log;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public String namePrefix;
    public ThreadFactory delegate;

    public NamedThreadFactory(String prefix) {
        namePrefix = prefix;
        delegate = Executors.defaultThreadFactory();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);
        // Threads whose default name does not start with the prefix are renamed to
        // prefix_threadId; for prefix upload and thread id 42 that gives upload_42.
        if (!thread.getName().startsWith(namePrefix)) {
            thread.setName(namePrefix + "_" + thread.getId());
        }
        return thread;
    }
}
