/*
 * doPay passes the params to BestPayHelperActivity with a callback that reports the outcome twice:
 * a raw code to the result listener, then a message or code to the pay callback.
 */
package pay.core.wechatpay;

import android.app.Activity;

import com.cytavel.allpay.agentpay.paybest.BestPayHelperActivity;

import pay.core.PayHandler;

/**
 * Channel code 8: the BestPay (翼支付) payment, run by BestPayHelperActivity.
 */
public class WechatPayHandler extends PayHandler {

    public WechatPayHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void doPay(String payParams) {
        // activity, resultListener and callback come from PayHandler; a null listener or callback
        // is skipped.
        BestPayHelperActivity.Companion.start(activity, payParams, new BestPayHelperActivity.PayCallback() {
            @Override
            public void onSuccess() {
                if (resultListener != null) {
                    // Success is reported as the literal "SUCCESS", while errors pass the numeric
                    // code as text, so -1 becomes "-1".
                    resultListener.onResult("SUCCESS");
                }
                if (callback != null) {
                    // The message is fixed Chinese text that says the payment succeeded.
                    callback.onSuccess("支付成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The listener hears before the callback, the same order as on success.
                if (resultListener != null) {
                    resultListener.onResult(String.valueOf(code));
                }
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }
}
