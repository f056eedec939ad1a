/*
 * Runs a payment for a caller and reports the outcome through a PayCallback. start stores the
 * callback in the companion and then opens this activity with the "payInfo" extra. onCreate hands
 * that info and the merchant id from PayStateHolder to PaymentTask. onActivityResult turns the
 * result code into onSuccess or onError and closes the screen. onDestroy drops the callback unless
 * the activity is only being recreated.
 */
package com.cytavel.allpay.agentpay.paybest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.pay.state.PayStateHolder
import com.galtaria.app.PaymentTask
import com.cytavel.allpay.base.AllPayBaseActivity

class BestPayHelperActivity : AllPayBaseActivity() {
    override fun getLayoutId(): Int {
        return 0
    }

    companion object {
        /**
         * Held statically so the launched activity can reach the caller's callback; cleared in
         * onDestroy unless the screen is only being recreated.
         */
        private var callback: BestPayHelperActivity.PayCallback? = null

        fun setLifecycleListener(callback: PayCallback?) {
            this.callback = callback
        }

        /**
         * The callback is stored before the launch so it is already set when a result arrives;
         * calling start again replaces the earlier callback.
         */
        fun start(context: Context, payInfo: String?, callback: PayCallback) {
            BestPayHelperActivity.setLifecycleListener(callback)
            val intent = Intent(context, BestPayHelperActivity::class.java)
            intent.putExtra("payInfo", payInfo)
            context.startActivity(intent)
        }
    }

    interface PayCallback {
        fun onSuccess()
        fun onError(code: Int, msg: String)
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK (-1) calls onSuccess; RESULT_CANCELED (0) reports a cancel message; every
        // other code, 1 included, reports the failure message. With no callback set, the result is
        // dropped, but finish still runs.
        when (resultCode) {
            Activity.RESULT_OK -> {
                callback?.onSuccess()
            }
            Activity.RESULT_CANCELED -> {
                callback?.onError(resultCode, "已取消支付")
            }
            1 -> {
                callback?.onError(resultCode, "支付失败")
            }
            else -> {
                callback?.onError(resultCode, "支付失败")
            }

        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payInfo = intent.getStringExtra("payInfo")
        val paymentTask = PaymentTask(this)
        // Paying only when there is no saved state keeps a recreated activity from starting the
        // payment a second time; merchantId is null when payState is null.
        if (savedInstanceState == null) paymentTask.pay(payInfo, PayStateHolder.payState?.merchantId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeping the callback through a configuration change lets the recreated instance still
        // deliver the result.
        if (!isChangingConfigurations) callback = null
    }

}
