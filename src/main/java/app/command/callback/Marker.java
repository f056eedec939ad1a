/*
 * Empty interface with no methods, extended by CommandCallbacks.Listener.
 */
package app.command.callback;

public interface Marker {}
