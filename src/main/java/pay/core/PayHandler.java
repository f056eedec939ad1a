/*
 * Base class for payment handlers. Callers store params, callback, result listener and pay type
 * through the setters, then call pay, which hands payParams to doPay when canPay allows it.
 * Subclasses override doPay to run a provider's flow and report through callback and
 * resultListener.
 */
package pay.core;

import android.app.Activity;

import com.cytavel.allpay.paycomponent.model.entity.PayTypeBean;

import pay.core.callback.PayCallback;
import pay.core.callback.PayResultListener;

public class PayHandler implements PayAction {

    public String payParams;
    public PayResultListener resultListener;
    public PayCallback callback = null;
    public Activity activity;
    public PayTypeBean payType;

    public PayHandler() {
    }

    public PayHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 支付参数
     */
    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }


    /**
     * 支付完成后结果回调
     */
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * 支付完成后结果回调
     */
    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 设置支付方式
     */
    public void setPayType(PayTypeBean payType) {
        this.payType = payType;
    }

    /**
     * 执行支付操作
     */
    @Override
    public void pay() {
        // When canPay is false, pay returns quietly and no callback is called.
        if (!canPay()) {
            return;
        }
        doPay(payParams);
    }

    /**
     * 具体支付操作，由子类实现
     */
    @Override
    public void doPay(String payParams) {
        // Throws NullPointerException, so every subclass used with pay has to override doPay.
        throw null;
    }

    /**
     * 是否能发起支付
     */
    public boolean canPay() {
        return true;
    }

}
