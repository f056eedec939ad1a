/*
 * Command whose Listener combines Cancelable, ErrorCallback and Marker in one type.
 */
package app.command.callback;

public interface CommandCallbacks extends Command {
    interface Listener extends Cancelable, ErrorCallback, Marker {}
}
