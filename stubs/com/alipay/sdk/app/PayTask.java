// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served). Without the SDK no order
// is paid: payV2 answers resultStatus 4000 (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay SDK not available");
        return result;
    }
}
