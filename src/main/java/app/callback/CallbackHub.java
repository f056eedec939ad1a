/*
 * Holds one static listener; dispatch calls it, and does nothing while it is null.
 */
package app.callback;

public class CallbackHub {
    public static Listener listener;

    public interface Listener {
        void onEvent();
    }
    public static void dispatch(){
        if (listener!=null) listener.onEvent();
    }
}
