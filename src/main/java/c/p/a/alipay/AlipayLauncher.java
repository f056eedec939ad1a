/*
 * Opens Alipay for a URL by putting a fixed scheme prefix for each mode in front of it and firing
 * an ACTION_VIEW intent. When the Alipay package is missing, the same prefixed URL is encoded into
 * the iframeSrc parameter of an Alipay web page instead, so a browser handles it.
 */
package c.p.a.alipay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import c.p.a.util.PackageUtils;

/**
 * 启动支付宝
 */
public class AlipayLauncher {
    
    
    private static final String AL_PRENAME = "alipays://platformapi/startapp?appId=60000157&url=";
    //支付宝签约
    private static final String AL_SIGN = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=";
    
    /** 打开支付宝App */
    public static void openAlipayApp(Context context, String url) {
        launchAlipay(context, url, AL_PRENAME);
    }
    
    /** 打开Web签约 */
    public static void openAlipayUrl(Context context, String url) {
        // No prefix is added, so url must already be a complete link that ACTION_VIEW can open.
        launchAlipay(context, url, "");
    }
    
    //打开支付宝签约
    public static void openAlipaySign(Context context, String url) {
        launchAlipay(context, url, AL_SIGN);
    }
    
    
    //根据地址打开支付宝，未安装时跳转网页
    public static void launchAlipay(Context context, String url, String prefix) {
        String newUrl = prefix + url;
        
        
        if (PackageUtils.isPackageInstalled(context, "com.eg.android.AlipayGphone")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
            context.startActivity(intent);
        } else {
            // Uri.encode escapes the whole scheme link, so its own ? and & stay inside one query
            // value.
            Uri uri = Uri.parse("http://d.alipay.com/i/index.htm?iframeSrc=" + Uri.encode(newUrl));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
        
    }
}
