/*
 * Maps the SIM operator code from OneLoginHelper to a platform type name. CM, CU and CT become
 * CMCC, CUCC and CTCC, and any other, null or empty code gives null.
 */
package com.cytavel.oneloginauth.utils

import android.content.Context
import com.geetest.onelogin.OneLoginHelper

class AuthUtil {
    companion object {
        @JvmStatic
        public fun getQuickLoginPlatformType(context: Context): String? {
            val simOperator = OneLoginHelper.with().getSimOperator(context)

            return if (!simOperator.isNullOrEmpty())
                when (simOperator) {
                    "CM" -> "CMCC"
                    "CU" -> "CUCC"
                    "CT" -> "CTCC"
                    else -> null
                }
            else null
        }
    }
}
