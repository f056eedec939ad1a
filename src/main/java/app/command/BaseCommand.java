/*
 * Base for commands that run on an injected executor and post work through an injected main-thread
 * runner. start() submits the command itself, so run() executes on the executor and not on the
 * caller's thread.
 */
package app.command;

import android.content.Context;

import app.command.callback.Command;
import app.concurrent.CommandSubmitter;
import app.concurrent.MainThreadRunner;

public abstract class BaseCommand implements Command {
    public Context context;
    public MainThreadRunner mainThread;
    public CommandSubmitter executor;

    public BaseCommand(Context context, MainThreadRunner mainThread, CommandSubmitter executor) {
        // Only the application context is kept, so a queued command does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.mainThread = mainThread;
        this.executor = executor;
    }

    @Override
    public void start() {
        executor.execute(this);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void postToMain(Runnable runnable) {
        mainThread.post(runnable);
    }

}
