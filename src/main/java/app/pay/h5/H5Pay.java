/*
 * Hands a payment string to the bank SDK's PaySdk order builder with the APP_OR_H5_PAY style. It
 * maps the SDK's success or failure onto the shared PayHandler callback and result listener.
 */
package app.pay.h5;

import android.app.Activity;

import app.bank.sdk.callback.PayStatusListener;
import app.bank.sdk.core.PaySdk;

import com.ccb.ccbnetpay.platform.Platform;

import java.util.Map;

import pay.core.PayHandler;

public class H5Pay extends PayHandler {
    public H5Pay(Activity activity) {
        super(activity);
    }

    @Override
    public void doPay(String data) {
        PaySdk.PayOrder payOrder = new PaySdk.PayOrder();
        payOrder.setActivity(activity);
        // Both outcomes are reported only when callback is set, so resultListener alone never
        // hears the result. Success sends "SUCCESS", and failure sends "-1" and error code -1001
        // with the SDK's message.
        payOrder.setStatusListener(new PayStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess("支付成功");
                    if (resultListener != null) {
                        resultListener.onResult("SUCCESS");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onError(-1001, message);
                    if (resultListener != null) {
                        resultListener.onResult("-1");
                    }
                }
            }
        });
        payOrder.setPayParams(data);
        payOrder.setPayStyle(Platform.PayStyle.APP_OR_H5_PAY);
        payOrder.build().send();
    }

    @Override
    public boolean canPay() {
        // Always true: nothing, such as an installed app, is checked before doPay.
        return true;
    }
}
