/*
 * Plugs a quick-login provider into the third-party auth framework by forwarding init, startAuth
 * and getPhoneInfo to a OneloginServiceProvider. Whichever of these calls comes first creates the
 * provider lazily, from the constructor's context and config. startAuth ignores its context and
 * bundle and only asks for a login token.
 */
package com.cytavel.oneloginauth.handler

import android.content.Context
import android.os.Bundle

import com.cytavel.oneloginauth.provider.OneloginServiceProvider
import com.cytavel.thirdpartyauth.annotation.ThirdPartyAuthService
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.quicklogin.QuickLoginPlatform

@ThirdPartyAuthService(name = "ONELOGIN")
class OneloginPlatform(context: Context, platformConfig: PlatformConfig) :
    QuickLoginPlatform(context, platformConfig) {
    private val serviceProvider: OneloginServiceProvider by lazy {
        OneloginServiceProvider(
            context,
            platformConfig
        )
    }

    override fun init(context: Context) {
        // Passes the application context, not the caller's context, to the provider.
        serviceProvider.init(context.applicationContext)
    }

    override fun startAuth(context: Context, bundle: Bundle?, authListener: AuthListener<String>) {
        serviceProvider.getLoginToken(authListener)
    }

    override fun getPhoneInfo(listener: AuthListener<String>) {
        serviceProvider.getPhoneInfo(listener)
    }
}
