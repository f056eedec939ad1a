/*
 * A presenter for Alipay signing from a sign string. Only onOpenAlipaySign acts; the app and url
 * callbacks do nothing.
 */
package app.allpay.component.alipay;

import android.content.Context;

import c.p.a.alipay.AlipayLauncher;
import c.p.a.alipay.AlipayPayContract;

import pay.sdk.core.base.BasePresenter;

/**
 * Alipay signing from a sign string: opens Alipay's signing with it, then closes the screen.
 */
public class AlipayStringPresenter extends BasePresenter implements AlipayPayContract {
    public AlipayPayView view;

    public AlipayStringPresenter(Context context, AlipayPayView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void onOpenAlipaySign(String signParams) {
        AlipayLauncher.openAlipaySign(context, signParams);
        // The view is finished as soon as the launch call returns, so this screen closes whatever
        // the signing outcome.
        view.finish();
    }

    @Override
    public void onOpenAlipayApp(String url) {
    }

    @Override
    public void onOpenAlipayUrl(String url) {
    }
}
