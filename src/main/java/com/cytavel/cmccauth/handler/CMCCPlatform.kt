/*
 * Adapts the CMCC quick-login provider to the QuickLoginPlatform framework under the name CMCC,
 * and each override forwards to one CMCCServiceProvider.
 */
package com.cytavel.cmccauth.handler

import android.content.Context
import android.os.Bundle

import com.cytavel.cmccauth.provider.CMCCServiceProvider
import com.cytavel.thirdpartyauth.annotation.ThirdPartyAuthService
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.quicklogin.QuickLoginPlatform

@ThirdPartyAuthService(name = "CMCC")
class CMCCPlatform(context: Context, platformConfig: PlatformConfig) :
    QuickLoginPlatform(context, platformConfig) {

    /**
     * Built on first use, so constructing the platform does no SDK work.
     */
    private val serviceProvider by lazy { CMCCServiceProvider(context, platformConfig) }

    override fun getPhoneInfo(listener: AuthListener<String>) {
        serviceProvider.getPhoneInfo(listener)
    }

    override fun init(context: Context) {
        serviceProvider.init(context.applicationContext)
    }

    /**
     * The context and bundle are unused, and only a login token is requested.
     */
    override fun startAuth(context: Context, bundle: Bundle?, authListener: AuthListener<String>) {
        serviceProvider.getLoginToken(authListener)
    }
}
