/*
 * Declares callbacks for each lifecycle stage plus a low-memory notice, all of which implementers
 * must provide.
 */
package app.pay.lifecycle;

public interface LifecycleListener {

    void onCreate();

    void onResume();

    void onStop();

    void onPause();

    void onDestroy();

    void onLowMemory();

}
