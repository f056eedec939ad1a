/*
 * Runs the Alipay SDK payment for one order string on the background thread started by
 * startAlipayTask. It then posts the result map to the activity's payHandler as a message with
 * what = 1, the only value that handler acts on. If the SDK classes are missing, the
 * NoClassDefFoundError is printed and no message is sent.
 */
package com.welmenix.epay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝接口调用
 */
public final class AlipayPayTask implements Runnable {
    /**
     * 上下文
     */
    public final BocEpayWebViewActivity activity;
    /**
     * 支付宝订单
     */
    public final String orderString;

    /**
     * <p>Constructor for AlipayPayTask.</p>
     *
     * @param activity    a {@link BocEpayWebViewActivity} object.
     * @param orderString a {@link String} object.
     */
    public AlipayPayTask(BocEpayWebViewActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public final void run() {
        try {
            final PayTask alipay = new PayTask(activity);
            final Map<String, String> result = alipay.payV2(orderString, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            BocEpayWebViewActivity.getPayHandler(activity).sendMessage(msg);
        } catch (final NoClassDefFoundError noClassDefFoundError) {
            noClassDefFoundError.printStackTrace();
        }
    }
}
