/*
 * Runs one CMB payment in an activity with no layout. launch stores the caller's PayCallback and
 * starts the screen with a payInfo JSON extra. onCreate builds cmbApi from the configured
 * cmbAppId, parses the JSON into CmbParamModel and sends a g_2 request built from it. The response
 * comes back through a(h_2), which reports to the callback, clears it and finishes. Intents that
 * arrive through onNewIntent and onActivityResult are passed to cmbApi.a together with this
 * activity.
 */
package com.cytavel.allpay.agentpay.paycmb

import android.content.Context
import android.content.Intent
import android.os.Bundle

import b.a_2
import b.b_2
import b.e_2
import b.g_2
import b.h_2

import app.pay.state.PayStateHolder

import c.p.a.util.JsonUtils

import com.cytavel.allpay.base.AllPayBaseActivity

class HbCmbPayActivity : AllPayBaseActivity(), e_2 {
     interface PayCallback{
         fun onSuccess()
         fun onError(code: Int, msg: String)
    }

    lateinit var cmbApi: a_2
    private var firstResume = true

    companion object Launcher {
        /**
         * Static, so one payment at a time: a new launch replaces the previous callback. It is
         * cleared on result and on destroy, unless the screen is only being recreated.
         */
        private var callback: PayCallback? = null

        fun setCallback(cb: PayCallback?) {
            callback = cb
        }

        fun launch(context: Context, payInfo: String?, callback: PayCallback) {
            setCallback(callback)
            val intent = Intent(context, HbCmbPayActivity::class.java)
            intent.putExtra("payInfo", payInfo)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cmbKey =
           PayStateHolder.appConfig?.cmbAppId
        cmbApi = b_2.a(this, cmbKey)
        cmbApi.a(intent, this)

        val cmbBean: CmbParamModel? = JsonUtils.fromJson(intent.getStringExtra("payInfo"),
            CmbParamModel::class.java)
        // When parsing yields null, the callback gets -1 with a network-error message, and the
        // screen closes without sending a request.
        if (cmbBean == null) {
            callback?.onError(-1, "网络异常，请稍后再试")
            finish()
            return
        }

        val cmbReq: g_2 = b.g_2()
        cmbReq.a = cmbBean.merchantId
        cmbReq.b = cmbBean.orderId
        cmbReq.c = cmbBean.h5JumpUrl
        cmbReq.d = cmbBean.payAppId
        cmbReq.e = true
        // The request is sent only on a fresh start, so a screen that is being recreated does not
        // send it a second time.
        if (savedInstanceState == null) cmbApi.a(cmbReq)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) callback = null
        b_2.a()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        cmbApi.a(intent, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cmbApi.a(data, this)
    }

    /**
     * Code 0 is success, and 8 is replaced by a fixed cancelled-payment message. Any other code
     * passes response.b through. Clearing the callback afterwards means a second response reports
     * nothing.
     */
    override fun a(response: h_2) {
        if (response.a == 0) {
            callback?.onSuccess()
        } else {
            val respMsg = if (response.a == 8) {
                "已取消支付"
            } else {
                response.b
            }
            callback?.onError(response.a, respMsg)
        }
        callback = null
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate. A later resume means the user came back to this
        // screen without a response, so it closes without calling the callback.
        if (firstResume) {
            firstResume = false
        } else {
            finish()
        }
    }
}
