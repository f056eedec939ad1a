/*
 * Starts a WeChat app payment from a JSON order string and turns WeChat's result broadcast into
 * callback and resultListener calls. canPay creates the IWXAPI and rejects the payment when WeChat
 * is missing. doPay then registers a PayResultReceiver for the finish action and sends a PayReq
 * built from the parsed WXPayQuestModel. sendPayRequest uses api, which only initWxApi assigns, so
 * canPay must run before doPay. The receiver drops a repeat of the same code within two seconds,
 * reports the first accepted result and then unregisters, but it unregisters only when callback is
 * set.
 */
package app.pay.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pay.state.PayState;
import app.pay.state.PayStateHolder;

import c.p.a.util.JsonUtils;

import com.cytavel.allpay.agentpay.paywx.model.entity.WXPayQuestModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.core.PayHandler;

public class WeChatPay extends PayHandler {

    /**
     * This static value is overwritten by initWxApi with PayState's order id whenever a PayState
     * exists. sendPayRequest registers the app under this value, while the PayReq itself carries
     * the appId from the order data.
     */
    public static String appId = "YOUR_WX_APP_ID";
    /**
     * lastResultTime and lastResultCode remember the last accepted broadcast so the receiver can
     * drop duplicates; doPay resets them to 0 and -1.
     */
    public long lastResultTime;
    public int lastResultCode;

    public WeChatPay(Activity activity) {
        super(activity);
    }

    @Override
    public boolean canPay() {
        initWxApi(activity);
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(-1001, "您的手机未安装微信,请安装后继续支付！");
            }
            return false;
        }
        return super.canPay();
    }

    public IWXAPI api;

    public final void initWxApi(Activity activity) {
        PayState payState = PayStateHolder.INSTANCE.getPayState();
        if (payState != null) {
            appId = payState.getOrderId();
        }
        // Passes null as the app id here; registration with appId happens later, in
        // sendPayRequest.
        api = WXAPIFactory.createWXAPI(activity, (String) null);
    }

    /**
     * Because this field is static, one receiver is tracked across all WeChatPay instances.
     */
    public static PayResultReceiver resultReceiver;

    /**
     * Resetting lastResultTime to 0 means the first broadcast of this payment is never dropped.
     * The receiver is registered before the request is sent, after the previous payment's
     * receiver is unregistered, and is unregistered again if sending throws.
     */
    @Override
    public void doPay(String data) {
        unregisterResultReceiver();
        lastResultTime = 0;
        lastResultCode = -1;
        resultReceiver = new PayResultReceiver();
        LocalBroadcastManager.getInstance(activity).registerReceiver(resultReceiver,
                new IntentFilter("com.dalbelio.paymoudle.pay.finish"));
        try {
            sendPayRequest(data);
        } catch (RuntimeException e) {
            unregisterResultReceiver();
            throw e;
        }
    }

    public final void unregisterResultReceiver() {
        if (resultReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
    }

    public final void sendPayRequest(String payParams) {
        // Fields map across one to one, except that mchId becomes partnerId and packValue becomes
        // packageValue.
        WXPayQuestModel xxPayQuestModel = JsonUtils.fromJson(payParams, WXPayQuestModel.class);
        PayReq request = new PayReq();
        request.appId = xxPayQuestModel.getAppId();
        request.nonceStr = xxPayQuestModel.getNonceStr();
        request.packageValue = xxPayQuestModel.getPackValue();
        request.partnerId = xxPayQuestModel.getMchId();
        request.prepayId = xxPayQuestModel.getPrepayId();
        request.timeStamp = xxPayQuestModel.getTimeStamp();
        request.sign = xxPayQuestModel.getPaySign();
        //注册微信id
        api.registerApp(appId);
        //发送请求
        api.sendReq(request);
    }

    public class PayResultReceiver extends BroadcastReceiver {

        public PayResultReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The comparison ignores letter case; any other action is ignored entirely.
            if ("com.dalbelio.paymoudle.pay.finish".equalsIgnoreCase(intent.getAction())) {
                // A missing extra reads as -1, which equals ERR_COMM and is reported as -1001.
                int resultCode = intent.getIntExtra("resultCode", -1);
                long cur = System.currentTimeMillis();
                // 忽略两秒内重复到达的相同结果
                if (lastResultTime != 0 && cur - lastResultTime < 2 * 1000
                        && lastResultCode == resultCode) {
                    return;
                }
                lastResultTime = cur;
                lastResultCode = resultCode;

                // With no callback nothing is reported, not even to resultListener, and the
                // receiver stays registered for later broadcasts.
                if (callback != null) {
                    if (resultListener != null) {
                        // ERR_OK (0) is sent as "SUCCESS", and any other code as its number, so -2
                        // becomes "-2".
                        String result = lastResultCode == 0 ? "SUCCESS" : String.valueOf(resultCode);
                        resultListener.onResult(result);
                    }
                    if (lastResultCode == BaseResp.ErrCode.ERR_OK) {
                        callback.onSuccess("支付成功");
                    } else if (lastResultCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        callback.onError(-1003, "已取消支付");
                    } else if (lastResultCode == BaseResp.ErrCode.ERR_COMM) {
                        callback.onError(-1001, "支付失败");
                    } else {
                        callback.onError(-1001, "支付失败");
                    }
                    // Unregistering here stops any further broadcasts from reaching this payment.
                    unregisterResultReceiver();
                }
            }
        }
    }
}
