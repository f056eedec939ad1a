/*
 * Checks connectivity on the executor and, when connected, hands the context to a NetCallback. A
 * static flag guarded by the class lock lets only one check run at a time; a command that starts
 * while another runs does nothing.
 */
package app.command;

import android.content.Context;

import app.command.callback.TextNetCommand;

import app.util.NetworkState;

import net.mivetra.NetLog;

public class TestNetCommand extends ContextCommand
    implements TextNetCommand {
    // set while a check is in progress so that checks do not overlap
    public static volatile boolean running;
    public NetCallback netCallback;

    public TestNetCommand(Context context, NetCallback callback) {
        super(context);
        this.netCallback = callback;
    }

    @Override
    public void run() {
        boolean start;
        synchronized (TestNetCommand.class) {
            start = !running;
            // Test and set happen under one lock, so of two commands starting together only one
            // sees start as true.
            running = true;
        }
        if (start) {
            try {
                NetLog.logDebug("TestNetCommandImpl", "test net command run");
                if (new NetworkState(context).isConnected() && netCallback != null) {
                    netCallback.textNetCallback(context);
                }
            } finally {
                // Cleared in finally so that a throwing state check or callback does not block
                // later checks.
                running = false;
            }
        }

    }

}
