/*
 * Click listener that passes a click on to onNoDoubleClick only if more than 500 ms have gone by
 * since the last click it accepted, and drops the rest.
 */
package com.cytavel.versionupdate.listener

import android.view.View
import java.util.Calendar

/**
 * 防止重复点击监听器
 */
abstract class NoDoubleClickListener : View.OnClickListener {

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // Strictly greater: with the last accepted click at 1000, a click at 1500 is dropped and
        // one at 1501 passes. Dropped clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)
}
