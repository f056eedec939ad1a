/*
 * Reads a payment result broadcast and passes its status flag, code and message to whatever
 * callback is set. The owner must assign callback before the broadcast arrives, or the result is
 * silently dropped.
 */
package com.cytavel.evehicle.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class BOCPayStatusReceiver : BroadcastReceiver() {
    companion object {
        const val BOCPAY_STATUS = "bocpay_status"
        const val BOCPAY_MSG = "bocpay_msg"
        const val BOCPAY_CODE = "bocpay_code"
    }

    var callback: ((success: Boolean, code: Int, msg: String?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        intent.run {
            val success = getBooleanExtra(BOCPAY_STATUS, false)
            // A missing status extra reads as false and a missing code as -1001, so callback
            // always gets a value for both.
            val code = getIntExtra(BOCPAY_CODE, -1001)
            val msg = getStringExtra(BOCPAY_MSG)
            callback?.invoke(success, code, msg)
        }
    }
}
