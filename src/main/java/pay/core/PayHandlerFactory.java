/*
 * Maps an integer payment type code to a new PayHandler subclass bound to the given Activity; each
 * call builds a fresh handler.
 */
package pay.core;

import android.app.Activity;

import com.cytavel.allpay.agentpay.paywxminiprogram.HbPayWxMiniProgram;

import pay.core.alipay.AlipayHandler;
import app.pay.cmb.CmbPayHandler;
import app.pay.h5.H5Pay;
import app.pay.scheme.BocPayHandler;
import app.pay.wechat.WeChatPay;
import pay.core.wechatpay.WechatPayHandler;

public class PayHandlerFactory {

    /**
     * 创建对应支付方式的执行对象
     *
     * @param type     支付方式
     * @param activity 调起支付的Activity
     * @return PayHandler
     */
    public static PayHandler createHandler(int type, Activity activity) {
        // Stays null for any code not listed below, so callers must check the result before
        // calling pay.
        PayHandler handler = null;
        switch (type) {
            case 205:  // 微信小程序支付
                handler = new HbPayWxMiniProgram(activity);
                break;
            // Codes 1 and 8 both carry a WeChat comment but create different classes, WeChatPay
            // and WechatPayHandler.
            case 1:  // 微信支付
                handler = new WeChatPay(activity);
                break;
            case 2:  //支付宝支付
                handler = new AlipayHandler(activity);
                break;
            // Example: createHandler(5, activity) returns a BocPayHandler.
            case 5:  //中国银行支付
                handler = new BocPayHandler(activity);
                break;
            case 4:  //招商银行支付
                handler = new CmbPayHandler(activity);
                break;
            case 7: // H5支付
                handler = new H5Pay(activity);
                break;
            case 8: // 微信支付
                handler = new WechatPayHandler(activity);
                break;
            default:
                break;
        }

        return handler;
    }

}
