/*
 * Returns the flag that commands check before calling a listener.
 */
package app.command.callback;

public interface Cancelable {

    boolean isActive();
}
