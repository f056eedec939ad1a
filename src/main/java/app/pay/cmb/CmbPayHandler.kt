/*
 * Runs a CMB payment by launching HbCmbPayActivity, and relays its outcome to both the handler's
 * callback and its result listener.
 */
package app.pay.cmb

import android.app.Activity
import pay.core.PayHandler
import com.cytavel.allpay.agentpay.paycmb.HbCmbPayActivity

/**
 * 招商银行支付处理器
 */
class CmbPayHandler(activity: Activity) : PayHandler(activity) {

    override fun doPay(params: String?) {
        HbCmbPayActivity.launch(activity, params, object : HbCmbPayActivity.PayCallback {
            override fun onError(ecode: Int, msg: String) {
                callback?.onError(ecode, msg)
                // The listener gets the error code as text; success sends "0".
                resultListener?.onResult(ecode.toString())
            }

            override fun onSuccess() {
                callback?.onSuccess("")
                resultListener?.onResult("0")
            }
        })
    }
}
