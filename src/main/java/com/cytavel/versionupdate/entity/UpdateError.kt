package com.cytavel.versionupdate.entity

import android.content.Context
import com.cytavel.versionupdate.R

/**
 * An update failure: its code, an optional detail message and the update it concerns. The text of
 * each code is loaded by [init].
 */
class UpdateError(val code: Int, val msg: String? = null, val updateInfo: UpdateInfo? = null) {

    override fun toString(): String {
        val text = messages[code] ?: code.toString()
        return if (msg.isNullOrEmpty()) text else "$text: $msg"
    }

    companion object {
        private val messages = HashMap<Int, String>()

        fun init(context: Context) {
            messages[2000] = context.getString(R.string.app_update_error_check_failed)
            messages[2002] = context.getString(R.string.app_update_error_no_network)
            messages[2003] = context.getString(R.string.app_update_error_no_new_version)
            messages[3000] = context.getString(R.string.app_update_error_show_failed)
            messages[4000] = context.getString(R.string.app_update_error_download_failed)
        }
    }
}
