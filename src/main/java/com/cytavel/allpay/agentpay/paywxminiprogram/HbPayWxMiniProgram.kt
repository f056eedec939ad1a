/*
 * Starts a WeChat mini program payment and waits for its result as a local broadcast. doPay sends
 * a WXLaunchMiniProgram request built from the base-class payType and payParams. It then registers
 * a PayFinishReceiver for com.cytavel.pay.wechat.miniprogram, which passes the result code to
 * resultListener and callback and then unregisters itself. canPay requires WeChat to be installed
 * before it defers to the base check.
 */
package com.cytavel.allpay.agentpay.paywxminiprogram

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.pay.state.PayStateHolder

import c.p.a.util.Base64Utils

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import pay.core.PayHandler

class HbPayWxMiniProgram(activity: Activity) : PayHandler() {
    private var finishReceiver: PayFinishReceiver? = null
    private var resultCode = 0
    private var activity2: Activity? = null // 区别于activity，activity为基类变量
    /**
     * The WeChat API is created with appConfig?.orderId as its app id.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(
        activity,
        PayStateHolder.appConfig?.orderId
    )

    init {
        this.activity2 = activity
    }

    inner class PayFinishReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.cytavel.pay.wechat.miniprogram" == intent.action) {
                // A broadcast without a code reads as -1 and so counts as a failure; a missing msg
                // falls back to a fixed failure text.
                val code = intent.getIntExtra("code", -1)
                var msg = intent.getStringExtra("msg")
                resultCode = code
                // Without a callback, nothing is reported, not even to resultListener, but the
                // receiver still unregisters.
                if (callback != null) {
                    if (resultCode == 0) {
                        // resultListener gets SUCCESS on code 0 and otherwise the code as text, so
                        // -2 becomes "-2".
                        resultListener?.onResult("SUCCESS")
                        callback!!.onSuccess("支付成功")
                    } else {
                        if (msg == null) {
                            msg = "支付失败"
                        }
                        resultListener?.onResult(code.toString())
                        callback!!.onError(code, msg)
                    }
                }
                unregisterFinishReceiver()
            }
        }
    }

    override fun doPay(params: String?) {
        // When payType is null, no request is sent and no receiver is registered.
        payType?.let {
            val req = WXLaunchMiniProgram.Req()
            req.userName = it.userName // 填小程序原始id
            // payParams is Base64-encoded and appended to the mini program path as the baseJson
            // query parameter.
            req.path = it.path + "?baseJson=" + Base64Utils.encodeBase64(payParams) // 拉起小程序页面的可带参路径
            // Type 0 selects the release build of the mini program.
            req.miniprogramType = 0
            api.sendReq(req)
            finishReceiver = PayFinishReceiver()

            //上面req的支付结果，拿回来才知道是否获取支付成功
            //注册广播接收支付结果
            val localBroadcastManager =
                LocalBroadcastManager.getInstance(activity)
            localBroadcastManager.registerReceiver(
                finishReceiver!!, IntentFilter(
                    "com.cytavel.pay.wechat.miniprogram"
                )
            )
        }
    }

    private fun unregisterFinishReceiver() {
        // The null check lets repeated calls do nothing, and setting the field to null afterwards
        // stops a later call from unregistering the receiver again.
        if (finishReceiver != null) {
            val localBroadcastManager = LocalBroadcastManager
                .getInstance(activity)
            localBroadcastManager.unregisterReceiver(
                finishReceiver!!
            )
            finishReceiver = null
        }
    }

    override fun canPay(): Boolean {
        //1、先判断是否装了微信
        if (!api.isWXAppInstalled) {
            // Reports -1001 to the callback before returning false, so the caller learns why the
            // payment cannot start.
            callback?.onError(-1001, "您的手机未安装微信,请安装后继续支付！")
            return false
        }
        //调用基类方法判断付款方式是否支持
        return super.canPay()
    }
}
