/*
 * A Runnable that can also submit itself for execution through start().
 */
package app.command.callback;

public interface Command extends Runnable {
    void start();

}
