package pay.core.callback;

/**
 * Receives a payment's raw result code ("SUCCESS" or the channel's code) for reporting.
 */
public interface PayResultListener {
    void onResult(String result);
}
