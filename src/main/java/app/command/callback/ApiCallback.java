/*
 * Listener that receives the converted data of a successful API call.
 */
package app.command.callback;

public interface ApiCallback<T> extends CommandCallbacks.Listener {
    void onApiSuccess(T data);

}
