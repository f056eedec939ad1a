/*
 * Hands the URL to AlipayLauncher.openAlipayApp, which adds the app scheme prefix, and then
 * finishes the view. onOpenAlipayApp is the only handler here that starts anything.
 */
package c.p.a.alipay;

import android.content.Context;

import pay.sdk.core.base.BasePresenter;

public class AlipayAppPresenter extends BasePresenter implements AlipayPayContract{
    public AlipayPayView view;
    
    public AlipayAppPresenter(Context context, AlipayPayView view) {
        super(context, view);
        this.view = view;
    }
    
    @Override
    public void onOpenAlipaySign(String url) {
        
    }
    
    @Override
    public void onOpenAlipayApp(String url) {
        AlipayLauncher.openAlipayApp(context, url);
        // Called right after the launch is issued, not when Alipay returns.
        view.finish();
    }
    
    @Override
    public void onOpenAlipayUrl(String url) {
        
    }
    
}
