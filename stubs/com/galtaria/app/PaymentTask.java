// Stand-in for the BestPay (翼支付) SDK's PaymentTask (not served). The SDK starts its pay screen for a result;
// without the SDK that screen (PaymentTask.PayActivity) closes at once with RESULT_CANCELED, so no order is paid.
package com.galtaria.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentTask {
    public static final int REQUEST_CODE = 1000;

    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String payInfo, String merchantId) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class), REQUEST_CODE);
    }

    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
