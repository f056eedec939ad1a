package app.concurrent;

/**
 * Runs work on the main thread.
 */
public interface MainThreadRunner {
    void post(Runnable runnable);
}
