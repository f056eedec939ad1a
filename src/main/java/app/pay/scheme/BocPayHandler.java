/*
 * Starts a bank app payment through BocPayLauncher and turns its outcome into PayCallback and
 * PayResultListener calls. Two paths can report the result. One is the launcher's scheme callback,
 * which parses a JSON status or, when no data comes back, asks the server through queryPayResult.
 * The other is a local broadcast receiver registered before launch. The receiver field is shared
 * by both paths, and whichever reports first unregisters it.
 */
package app.pay.scheme;

import android.app.Activity;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.callback.ApiObserver;
import boc.pay.sdk.BocPayLauncher;
import boc.pay.sdk.BocPayResultCallback;
import app.pay.api.PayApi;
import app.pay.api.PayState;
import app.pay.service.ServiceLocator;
import c.p.a.util.JsonUtils;

import com.cytavel.allpay.agentpay.payboc.model.api.BOCPayConfigRequest;
import com.cytavel.allpay.agentpay.payboc.model.entity.BocPayResultBean;
import com.cytavel.allpay.agentpay.payboc.model.entity.PayModel;
import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean;
import com.cytavel.evehicle.receiver.BOCPayStatusReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import pay.core.PayHandler;

public class BocPayHandler extends PayHandler {

    /**
     * Order status codes compared with PayModel.getOrderStatus: "1" leads to onSuccess, "5" to
     * onError(-1001, ...) and "2" to onError(-1003, ...).
     */
    public static String statusSuccess = "1",
            statusFailed = "5",
            statusCancelled = "2";

    public static String getStatusSuccess() {
        return statusSuccess;
    }

    public static String getStatusFailed() {
        return statusFailed;
    }

    public static String getStatusCancelled() {
        return statusCancelled;
    }

    /**
     * Non-null only between registerStatusReceiver and unregisterStatusReceiver; the null check
     * before setCallback in doPay relies on that.
     */
    public BOCPayStatusReceiver statusReceiver;

    public BocPayHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void doPay(String payParams) {
        // Creates statusReceiver before startPay. A scheme result unregisters it, and may do so
        // before setCallback below runs.
        registerStatusReceiver();
        BocPayLauncher.startPay(activity, payParams, new BocPayResultCallback() {
            @Override
            public void onResult(String scheme, String info) {
                // Only results tagged with the "bocpay" scheme are handled; any other scheme
                // reports nothing and leaves the receiver registered.
                if ("bocpay".equals(scheme)) {
                    // Unregistering here stops the broadcast path from reporting the same payment
                    // a second time.
                    unregisterStatusReceiver();
                    try {
                        if (TextUtils.isEmpty(info)) {
                            // 无返回数据时向服务端查询支付结果
                            if (callback != null) {
                                queryPayResult();
                            }
                            return;
                        }

                        // If info is not valid JSON, the exception lands in the catch below, which
                        // only prints it, so neither callback nor resultListener is called.
                        PayModel payModel = JsonUtils.fromJson(info, PayModel.class);
                        String orderStatus = payModel.getOrderStatus();
                        if (callback != null) {
                            if (resultListener != null) {
                                // 传递给调用方指定的支付结果码
                                String listenerStatus = orderStatus;
                                // Example: status "1" gives the listener "SUCCESS" and calls
                                // callback.onSuccess; status "5" gives the listener "5" and calls
                                // callback.onError(-1001, ...).
                                if (getStatusSuccess().equals(orderStatus)) {
                                    listenerStatus = "SUCCESS";
                                }
                                resultListener.onResult(listenerStatus);
                            }
                            if (getStatusSuccess().equals(orderStatus)) {
                                callback.onSuccess("支付成功");
                            } else if (getStatusFailed().equals(orderStatus)) {
                                callback.onError(-1001, "中国银行支付失败");
                            } else if (getStatusCancelled().equals(orderStatus)) {
                                callback.onError(-1003, "已取消支付");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (statusReceiver != null) statusReceiver.setCallback(new Function3<Boolean, Integer, String, Unit>() {
            @Override
            public Unit invoke(Boolean success, Integer code, String message) {
                if (success) {
                    if (callback != null) {
                        callback.onSuccess("支付成功");
                    }
                } else {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }
                // Unregistering after reporting means later broadcasts no longer reach this
                // receiver.
                unregisterStatusReceiver();
                return null;
            }
        });
    }

    /**
     * 向服务端确认支付情况
     */
    public final void queryPayResult() {
        // 获取订单信息
        OrderInfoBean orderInfo = PayState.getInstance().getOrderInfo();
        // Without stored order info there is nothing to query, so the payment is reported at once
        // as error -1003 with an empty message.
        if (orderInfo == null) {
            callback.onError(-1003, "");
            return;
        }
        BOCPayConfigRequest request = new BOCPayConfigRequest();
        request.setGuid(orderInfo.getGuid());
        request.setOrderId(orderInfo.getOrderId());
        request.setBusinessType(orderInfo.getBusinessType());
        // The request runs on an io thread and its result is observed on the Android main thread,
        // so the callback calls below happen on the main thread.
        ServiceLocator.instance.getService(PayApi.class)
                .requestBocPayConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BocPayResultBean>() {
                    @Override
                    public void onApiSuccess(BocPayResultBean response) {
                        super.onApiSuccess(response);
                        // A payStatus of 1 means paid; any other value is reported as -1001 with a
                        // still-confirming message rather than a definite failure.
                        if (response.getPayStatus() == 1) {
                            BocPayHandler.this.callback.onSuccess("支付成功");
                        } else {
                            BocPayHandler.this.callback.onError(-1001,
                                    "支付结果确认中，如已支付请勿重试");
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        super.onApiFailed(code, msg);
                        // Network or API failures pass the server's code and message straight to
                        // callback.
                        BocPayHandler.this.callback.onError(code, msg);
                    }
                });
    }

    public final void registerStatusReceiver() {
        // An existing receiver instance is reused; a new one is created only after
        // unregisterStatusReceiver has cleared the field.
        if (statusReceiver == null) {
            statusReceiver = new BOCPayStatusReceiver();
        }
        // The receiver listens for the action "action_boc_pay_status", so only broadcasts sent
        // through LocalBroadcastManager in this process reach it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(statusReceiver, new IntentFilter("action_boc_pay_status"));
    }

    public final void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(statusReceiver);
            // Clearing the field makes repeated unregister calls no-ops and marks the receiver as
            // gone for the check in doPay.
            statusReceiver = null;
        }
    }

    @Override
    public boolean canPay() {
        return true;
    }
}
