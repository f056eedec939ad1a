/*
 * Runs a payment by opening WebActivity on a URL with the payment parameters and an "Origin" name
 * paired with the origin value, then waits for a local broadcast that reports the outcome.
 * setPayParams must be called before pay, because pay reads payUrl, payParams and origin. A
 * PayStatusReceiver registered for "action_pay_status" gets a callback that forwards success or an
 * error code, then unregisters itself, so each pay call listens for one result.
 */
package app.pay.webbank;

import android.app.Activity;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytavel.allpay.web.WebActivity;
import com.cytavel.evehicle.receiver.PayStatusReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import pay.core.PayHandler;

public class WebBankPay extends PayHandler {

    /**
     * With these empty defaults, calling pay before setPayParams opens WebActivity with an empty
     * URL and origin.
     */
    public String payUrl = "";
    public String origin = "";

    public WebBankPay(Activity activity) {
        super(activity);
    }

    public void setPayParams(String url, String params, String origin) {
        this.payParams = params;
        this.payUrl = url;
        this.origin = origin;
    }

    public PayStatusReceiver statusReceiver;

    /**
     * Reuses any receiver already held, creating one only when the field is null, and registers it
     * with the activity's LocalBroadcastManager.
     */
    public final void registerStatusReceiver() {
        if (statusReceiver == null) {
            statusReceiver = new PayStatusReceiver();
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(statusReceiver,
                new IntentFilter("action_pay_status"));
    }

    /**
     * The null check makes repeated calls harmless. Clearing the field lets the next
     * registerStatusReceiver create a fresh receiver.
     */
    public final void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
    }

    @Override
    public void pay() {
        registerStatusReceiver();
        WebActivity.start(activity, payUrl, "民生银行", payParams, "Origin", origin);
        statusReceiver.setCallback(new Function3<Boolean, Integer, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, Integer code, String msg) {
                // Unlike H5Pay, resultListener is told even when callback is null. On failure the
                // numeric code is passed as a string, so code 2 becomes "2".
                if (success) {
                    if (resultListener != null) {
                        resultListener.onResult("SUCCESS");
                    }
                    if (callback != null) {
                        callback.onSuccess("支付成功");
                    }
                } else {
                    if (resultListener != null) {
                        resultListener.onResult(String.valueOf(code));
                    }
                    if (callback != null) {
                        callback.onError(code, msg);

                    }
                }
                // Unregistering after either outcome means later broadcasts go unheard until pay
                // runs again. Returning null satisfies the Unit return type.
                unregisterStatusReceiver();
                return null;
            }
        });
    }

    /**
     * Does nothing: this class overrides pay(), and that method never calls doPay.
     */
    @Override
    public void doPay(String payParams) {

    }

    @Override
    public boolean canPay() {
        return true;
    }
}
