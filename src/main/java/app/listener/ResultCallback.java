/*
 * Callback interface delivering one String result through onResult.
 */
package app.listener;

public interface ResultCallback {
    public void onResult(String result);
}
