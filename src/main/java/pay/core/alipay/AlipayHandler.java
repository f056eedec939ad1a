/*
 * Runs an Alipay PayTask on a new background thread, because payV2 blocks until the user finishes,
 * and posts the result map back through ResultHandler. ResultHandler maps resultStatus to callback
 * and resultListener calls on the thread that called doPay.
 */
package pay.core.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cytavel.allpay.agentpay.payali.model.entity.PayResult;

import java.lang.ref.WeakReference;
import java.util.Map;

import pay.core.PayHandler;

public class AlipayHandler extends PayHandler {

    public ResultHandler resultHandler = null;

    public AlipayHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void doPay(String payParams) {
        // The no-argument Handler constructor binds to the current thread's Looper, so doPay must
        // run on a thread that has one, usually the main thread, and handleMessage then runs
        // there.
        resultHandler = new ResultHandler(activity);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payParams, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // msg.what 1 is the only code that handleMessage reacts to.
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean canPay() {
        return true;
    }


    /**
     * A non-static inner class, so it can read the outer handler's callback and resultListener
     * fields.
     */
    @SuppressLint("HandlerLeak")
    public class ResultHandler extends Handler {

        /**
         * Only a weak reference to the Activity is held; once it is collected, handleMessage drops
         * the result without any callback.
         */
        public WeakReference<Context> contextRef;

        public ResultHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Context context = contextRef.get();
                    // Both a live context and a set callback are required; if callback is null,
                    // resultListener is not called either.
                    if (context != null && callback != null) {
                        if (resultListener != null) {
                            // 传递给调用方指定的支付结果码
                            String listenerStatus = resultStatus;
                            // The listener gets "SUCCESS" for "9000" and the raw status string for
                            // every other code.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                listenerStatus = "SUCCESS";
                            }
                            resultListener.onResult(listenerStatus);
                        }
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            callback.onSuccess("支付成功");
                        } else {
                            // Codes 8000 and 5000 map to -1004, and every other non-9000 code maps
                            // to -1001. For example, "6001" gives onError(-1001, "已取消支付"), and an
                            // unlisted "7000" gives the generic failure text ending in 7000.
                            if (TextUtils.equals(resultStatus, "8000")) {
                                callback.onError(-1004, "支付结果处理中，请勿重复支付，稍后再查询支付结果");
                            } else if (TextUtils.equals(resultStatus, "4000")) {
                                callback.onError(-1001, "支付失败");
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                callback.onError(-1004, "支付失败，错误码5000");
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                callback.onError(-1001, "已取消支付");
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                callback.onError(-1001, "网络异常，请稍后再试");
                            } else if (TextUtils.equals(resultStatus, "6004")) {
                                callback.onError(-1001, "支付结果处理中，请勿重复支付，稍后再查询支付结果");
                            } else {
                                // 其他值就可以判断为支付失败
                                callback.onError(-1001, "支付失败，错误码" + resultStatus);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
