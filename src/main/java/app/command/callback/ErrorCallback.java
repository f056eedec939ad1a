/*
 * Receives an error code and message when a command fails.
 */
package app.command.callback;

public interface ErrorCallback {
    void onError(int errCode, String errMsg);

}
