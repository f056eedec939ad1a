/*
 * Holds payment flags and the current order in one shared instance reached through getInstance.
 * The instance is created when SingletonHolder is first initialised, which happens on the first
 * getInstance call, and class initialisation runs that creation once. No synchronisation is
 * applied, so callers share these values through plain getters and setters.
 */
package app.pay.api;

import com.cytavel.allpay.paycomponent.model.entity.OrderInfoBean;

/**
 * 保存支付状态-单例
 */
public class PayState {

    public PayState() {

    }

    /**
     * 获取单例
     */
    public static PayState getInstance() {
        return PayState.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final PayState instance = new PayState();

        public static PayState getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * 是否正在支付
     */
    private boolean paying = false;

    /**
     * Starts false, like paying, and is changed only through setConfirmed.
     */
    private boolean confirmed = false;

    /**
     * 保存的订单信息
     */
    private OrderInfoBean orderInfo = null;

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isPaying() {
        return paying;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
