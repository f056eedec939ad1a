/*
 * Asks the CMCC SDK for the current network's operator type and maps codes 1, 2 and 3 to CMCC,
 * CUCC and CTCC.
 */
package com.cytavel.cmccauth.utils

import android.content.Context

import com.cmic.sso.sdk.auth.AuthnHelper

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class AuthUtil{

    companion object {
        @JvmStatic
        fun getQuickLoginPlatformType(context: Context): String? {
            val securityHelper: AuthnHelper = AuthnHelper.getInstance(context.applicationContext)
            val json: JSONObject = securityHelper.getNetworkType(context)
            val operatorType: String = json.optString("operatortype")
            if (operatorType.isNotEmpty()) {
                when (operatorType) {
                    "1" -> return "CMCC"
                    "2" -> return "CUCC"
                    "3" -> return "CTCC"
                }
            }
            // Any other or empty operator type yields null, so callers must handle an unknown
            // operator.
            return null
        }

    }


}
