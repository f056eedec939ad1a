/*
 * Wraps the default thread factory and names each new thread with the prefix, an underscore and
 * the thread id, unless the default name already starts with the prefix; with prefix ubt and
 * thread id 42 the name becomes ubt_42.
 */
package app.ubt.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public String namePrefix;
    public ThreadFactory delegate;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = delegate.newThread(r);

        if (!thread.getName().startsWith(namePrefix)) {
            thread.setName(namePrefix + "_" + thread.getId());
        }

        return thread;
    }

}
