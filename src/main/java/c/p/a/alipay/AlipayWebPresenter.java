/*
 * Hands a web signing URL to AlipayLauncher.openAlipayUrl, which adds no scheme prefix, and then
 * finishes the view. onOpenAlipayUrl is the only handler here that starts anything.
 */
package c.p.a.alipay;

import android.content.Context;

import pay.sdk.core.base.BasePresenter;

public class AlipayWebPresenter extends BasePresenter implements AlipayPayContract{
    public AlipayPayView view;
    
    
    public AlipayWebPresenter(Context context, AlipayPayView view) {
        super(context, view);
        this.view = view;
    }
    
    @Override
    public void onOpenAlipaySign(String signParams) {
        
    }
    
    @Override
    public void onOpenAlipayApp(String url) {
    
    }
    
    @Override
    public void onOpenAlipayUrl(String url) {
        AlipayLauncher.openAlipayUrl(context, url);
        view.finish();
    }
    
}
