/*
 * Wires BaseCommand to a new main-looper poster and the shared CommandExecutor, so subclasses need
 * only a Context.
 */
package app.command;

import android.content.Context;

import app.concurrent.impl.CommandExecutor;
import app.concurrent.impl.MainThreadPoster;

public abstract class ContextCommand extends BaseCommand {
    public ContextCommand(Context context) {
        super(context, new MainThreadPoster(), CommandExecutor.getInstance());
    }

}
