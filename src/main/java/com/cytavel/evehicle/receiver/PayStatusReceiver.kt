/*
 * Reads a payment result broadcast and passes its status flag, code and message to whatever
 * callback is set. It differs from BOCPayStatusReceiver only in its extra keys, so a sender must
 * use these keys.
 */
package com.cytavel.evehicle.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PayStatusReceiver : BroadcastReceiver() {
    companion object {
        const val EXTRA_PAY_STATUS = "extra_pay_status"
        const val EXTRA_PAY_MSG = "extra_pay_msg"
        const val EXTRA_PAY_CODE = "extra_pay_code"

    }

    var callback: ((success: Boolean, code: Int, msg: String?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        intent.run {
            val success = getBooleanExtra(EXTRA_PAY_STATUS, false)
            // With no code extra the callback gets -1001, and with no status extra it gets false.
            val code = getIntExtra(EXTRA_PAY_CODE, -1001)
            val msg = getStringExtra(EXTRA_PAY_MSG)
            callback?.invoke(success, code, msg)
        }
    }
}
