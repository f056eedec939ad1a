// Stand-in for the Bank of China pay SDK's launcher (not served). Without the SDK no order is paid: the
// result is the "bocpay" scheme with order status 5 (failed).
package boc.pay.sdk;

import android.app.Activity;

public final class BocPayLauncher {
    private BocPayLauncher() {
    }

    public static void startPay(Activity activity, String payParams, BocPayResultCallback callback) {
        if (callback != null) {
            callback.onResult("bocpay", "{\"orderStatus\":\"5\"}");
        }
    }
}
