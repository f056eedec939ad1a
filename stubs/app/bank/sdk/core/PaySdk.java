// Stand-in for the CCB net-pay SDK's order builder (not served), under the package the code names. Without the
// SDK no order is paid: send() reports a failure to the status listener.
package app.bank.sdk.core;

import android.app.Activity;

import app.bank.sdk.callback.PayStatusListener;

import com.ccb.ccbnetpay.platform.Platform;

public final class PaySdk {
    private final PayStatusListener listener;

    private PaySdk(PayStatusListener listener) {
        this.listener = listener;
    }

    public void send() {
        if (listener != null) {
            listener.onFailure("CCB pay SDK not available");
        }
    }

    public static class PayOrder {
        private PayStatusListener listener;

        public PayOrder setActivity(Activity activity) {
            return this;
        }

        public PayOrder setStatusListener(PayStatusListener listener) {
            this.listener = listener;
            return this;
        }

        public PayOrder setPayParams(String params) {
            return this;
        }

        public PayOrder setPayStyle(Platform.PayStyle style) {
            return this;
        }

        public PaySdk build() {
            return new PaySdk(listener);
        }
    }
}
