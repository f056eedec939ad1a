/*
 * Process-wide command executor, created lazily with double-checked locking on the volatile
 * instance.
 */
package app.concurrent.impl;

import app.concurrent.thread.CommandThreadFactory;

import java.util.concurrent.TimeUnit;

public class CommandExecutor extends PooledCommandExecutor {
    public static volatile CommandExecutor instance;

    /**
     * Example: with 4 processors the core size is 4*2+2 = 10 and the maximum is 10*4+2 = 42; idle
     * threads above the core size are kept for 120 seconds.
     */
    public static final int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 2;
    public static final int maxPoolSize = corePoolSize * 4 + 2;
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public CommandExecutor() {
        super(
                corePoolSize,
                maxPoolSize,
                120,
                keepAliveUnit,
                new CommandThreadFactory()
        );
    }

    public static CommandExecutor getInstance() {
        if (instance == null) {
            synchronized (CommandExecutor.class) {
                if (instance == null) {
                    instance = new CommandExecutor();
                }
            }
        }
        return instance;
    }

}
