package page.monitor;

/**
 * Told when the window of a tracked page gains or loses focus.
 */
public interface PageFocusListener {
    void onFocusChanged(boolean change, WindowCallbackWrapper windowCallbackWrapper);
}
