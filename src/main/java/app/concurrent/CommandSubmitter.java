package app.concurrent;

import app.command.callback.Command;

/**
 * Runs commands off the calling thread.
 */
public interface CommandSubmitter {
    void execute(Command command);
}
