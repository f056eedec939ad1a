/*
 * Declares the three Alipay launch actions a presenter handles and the view it drives, which the
 * shown presenters close with finish after launching.
 */
package c.p.a.alipay;

import app.pay.lifecycle.LifecycleListener;
import app.pay.marker.PayMarker;
import app.pay.marker.PayTag;

/**
 * 支付宝支付
 */
public interface AlipayPayContract extends LifecycleListener {
    
    interface AlipayPayView extends PayMarker, PayTag {
        void finish();
    }
    
    //打开支付宝
    void onOpenAlipayApp(String url);
    
    //Web支付宝签约
    void onOpenAlipayUrl(String url);
    
    //打开支付宝签约
    void onOpenAlipaySign(String signParams);
    
    
}
