/*
 * Base for quick-login platforms whose auth result is a String. It adds a two-argument startAuth
 * that forwards with a null extra Bundle, and it makes subclasses supply getPhoneInfo.
 */
package com.cytavel.thirdpartyauth.module.quicklogin

import android.content.Context

import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.base.BasePlatform

abstract class QuickLoginPlatform(context: Context, platformConfig: PlatformConfig) :
    BasePlatform<String>(context, platformConfig) {
    open fun startAuth(context: Context, authListener: AuthListener<String>) {
        startAuth(context, null, authListener)
    }

    /**
     * 获取用户手机号码
     */
    abstract fun getPhoneInfo(authListener: AuthListener<String>)
}
