/*
 * Adapts a ThreadPoolExecutor to CommandSubmitter and runs each Command inside a wrapper that logs
 * runtime exceptions.
 */
package app.concurrent.impl;

import app.command.callback.Command;
import app.concurrent.CommandSubmitter;

import net.mivetra.NetLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PooledCommandExecutor implements CommandSubmitter {
    /**
     * Static, so every instance's pool takes work from this same unbounded queue.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    // 线程池执行器
    public ThreadPoolExecutor executor;

    public PooledCommandExecutor(int poolSize, int maxPoolSize, int keepAliveTime, TimeUnit seconds, ThreadFactory factory) {
        // Builds the pool with the shared queue and the given thread factory; keepAliveTime is
        // read in the given unit.
        executor = new ThreadPoolExecutor(poolSize, maxPoolSize, keepAliveTime, seconds, workQueue, factory);
    }

    @Override
    public void execute(Command command) {
        // An exception thrown by the command is logged here instead of ending the process.
        executor.execute(() -> {
            try {
                command.run();
            } catch (RuntimeException e) {
                NetLog.logException("PooledCommandExecutor", "command error!", e);
            }
        });
    }

}
