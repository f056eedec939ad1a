/*
 * Handles the return from the BOC payment app and has no layout. When the scheme, host and path of
 * the launching URI appear in the resolved scheme string, it sends a local action_boc_pay_status
 * broadcast with bocpay_status true and closes.
 */
package com.cytavel.allpay.agentpay.payboc

import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.pay.scheme.SchemeUrlProvider

import com.cytavel.allpay.base.AllPayBaseActivity

import java.text.MessageFormat

/**
 * 中银支付回调界面
 */
class BOCPayResultActivity: AllPayBaseActivity() {
    override fun getLayoutId(): Int {
        // 不进行页面设置
        return 0;
    }

    override fun initViews() {
        super.initViews()
        if (handlePayReturn()) {
            finish()
        }
    }

    /**
     * 处理支付回调
     */
    fun handlePayReturn(): Boolean {
        intent.data?.let { uri ->
            val url = MessageFormat.format("{0}://{1}{2}", uri.scheme, uri.host, uri.path)
            val scheme = SchemeUrlProvider.resolveScheme();
            // This is a case-insensitive substring test of the rebuilt URL against the resolved
            // string, not an exact match.
            if (scheme.contains(url, true)) {

                // 回调通知
                val bocStatusIntent = Intent("action_boc_pay_status");
                bocStatusIntent.putExtra("bocpay_status", true);
                LocalBroadcastManager.getInstance(this).sendBroadcast(bocStatusIntent);
                return true
            }
        }

        return false
    }
}
