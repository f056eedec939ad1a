/*
 * Builds the signing and result URLs by appending fixed paths to the scheme key of the current pay
 * configuration.
 */
package c.p.a.alipay;

import com.cytavel.allpay.init.SchemePayConfig;

import app.pay.state.PayState;
import app.pay.state.PayStateHolder;

/**
 * 支付地址
 */
public class PayUrls {
    
    //Web支付宝协议签约
    private static final String WEB_SIGN_ALi = "/web_sign_ali";
    
    //App支付宝协议签约
    private static final String SIGN = "/sign";
    
    //签约成功地址
    private static final String WEB_SUCCESS_URL = "/paysign/success";
    
    //签约失败地址
    private static final String WEB_FAIL_URL = "/paysign/fail";
    
    /** Web签约相关 */
    public static String webSignUrl() {
        return baseUrl() + WEB_SIGN_ALi;
    }
    
    /** App签约相关 */
    public static String signUrl() {
        return baseUrl() + SIGN;
    }
    
    public static String successUrl() {
        return baseUrl() + WEB_SUCCESS_URL;
    }
    
    public static String failUrl() {
        return baseUrl() + WEB_FAIL_URL;
    }
    
    /**
     * Falls back to an empty base when no pay state or config is held, so failUrl() then yields
     * just "/paysign/fail".
     */
    public static String baseUrl() {
        // Read on every call, so a changed config takes effect on the next URL built.
        PayState payState = PayStateHolder.instance.getPayState();
        
        if (payState != null) {
            SchemePayConfig payConfig = payState.getPayConfig();
            return payConfig != null ? payConfig.getSchemeKey() : "";
        }
        
        return "";
    }
}
