/*
 * Wraps the CMCC AuthnHelper SDK to fetch a login token or a masked phone number, and reports each
 * result to an AuthListener. Both requests first check that appId and appKey from the
 * PlatformConfig are present. They then pass an SDK TokenListener, and its JSON result is judged
 * by its resultCode, where only 103000 counts as success.
 */
package com.cytavel.cmccauth.provider

import android.content.Context
import android.text.TextUtils

import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.cytavel.cmccauth.R
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.quicklogin.IServiceProvider

import org.json.JSONObject

class CMCCServiceProvider(private val mContext: Context, platformConfig: PlatformConfig) :
    IServiceProvider<String> {

    /**
     * Obtained from the SDK on the first request, using the context given at construction.
     */
    private val mAuthHelper by lazy { AuthnHelper.getInstance(mContext) }
    private val appId = platformConfig.appId
    private val appKey = platformConfig.appKey


    /**
     * Does nothing, since all SDK access goes through the lazy helper.
     */
    override fun init(context: Context) {
    }

    /**
     * Throws IllegalArgumentException before any SDK call if either value is null, so the caller
     * gets an exception rather than a listener callback.
     */
    private fun checkConfig() {
        requireNotNull(appId) { "cmcc appId must be not null" }
        requireNotNull(appKey) { "cmcc appKey must be not null" }
    }


    override fun getLoginToken(listener: AuthListener<String>) {
        checkConfig()
        mAuthHelper.loginAuth(appId, appKey, object : TokenListener {
            override fun onGetTokenComplete(jsonObj: JSONObject) {
                // 输出授权码
                val resultCode = jsonObj.optString("resultCode")
                if (!TextUtils.isEmpty(resultCode) && resultCode == "103000") {
                    val authType = jsonObj.optString("authType")
                    val authTypeDes = jsonObj.optString("authTypeDes")
                    val token = jsonObj.optString("token")
                    listener.onSuccess(token)
                } else {
                    // Codes 102101 to 102103 map to the network-error message. Any other code,
                    // including an empty one when resultCode is absent, maps to the general
                    // failure message.
                    val msg = when (resultCode) {
                        "102101" -> mContext.resources.getString(R.string.quick_login_network_error)
                        "102102" -> mContext.resources.getString(R.string.quick_login_network_error)
                        "102103" -> mContext.resources.getString(R.string.quick_login_network_error)
                        else -> mContext.resources.getString(R.string.quick_login_fail)
                    }
                    listener.onFailed(resultCode, msg)
                }
            }
        })
    }

    override fun getPhoneInfo(listener: AuthListener<String>) {
        checkConfig()
        mAuthHelper.getPhoneInfo(appId, appKey, object : TokenListener {
            override fun onGetTokenComplete(jsonObj: JSONObject) {
                val resultCode = jsonObj.optString("resultCode")
                if (!TextUtils.isEmpty(resultCode) && resultCode == "103000") {
                    val desc = jsonObj.optString("desc")
                    val securityPhone = jsonObj.optString("securityphone")
                    listener.onSuccess(securityPhone)
                } else {
                    // This failure carries an empty message, unlike the failure from
                    // getLoginToken.
                    listener.onFailed(resultCode, "")
                }
            }
        })
    }

}
