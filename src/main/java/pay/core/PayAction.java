package pay.core;

/**
 * A payment method: pay() checks and starts it, doPay(params) does the channel's work.
 */
public interface PayAction {
    void pay();

    void doPay(String payParams);
}
