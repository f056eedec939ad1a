/*
 * Adapts the OneLogin SDK to IServiceProvider<String>. init registers the SDK under the configured
 * appId. getLoginToken turns the SDK token result into a JSON string holding processId, userToken
 * and authCode. getPhoneInfo forwards the phone string from requestSecurityPhone. appId and appKey
 * are read once at construction, and checkConfig guards both request methods.
 */
package com.cytavel.oneloginauth.provider

import android.content.Context
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.cytavel.thirdpartyauth.init.config.PlatformConfig
import com.cytavel.thirdpartyauth.listener.AuthListener
import com.cytavel.thirdpartyauth.module.quicklogin.IServiceProvider
import org.json.JSONException
import org.json.JSONObject

class OneloginServiceProvider(
    private val mContext: Context,
    platformConfig: PlatformConfig
) : IServiceProvider<String> {
    /**
     * Both values are copied at construction, so later changes to the PlatformConfig are not seen
     * here.
     */
    private val appId = platformConfig.appId
    private val appKey = platformConfig.appKey

    override fun init(context: Context) {
        OneLoginHelper.with()
            .setLogEnable(true)
            .init(context, appId)
            .register("", 5000)
    }

    /**
     * Throws IllegalArgumentException if either credential is null. It runs before each request
     * but not in init.
     */
    private fun checkConfig() {
        require(appId != null) { "cmcc appId must be not null" }
        require(appKey != null) { "cmcc appKey must be not null" }
    }

    override fun getLoginToken(listener: AuthListener<String>) {
        checkConfig()
        OneLoginHelper.with().requestToken(object : AbstractOneLoginListener() {
            override fun onResult(jsonObject: JSONObject) {
                try {
                    val status = jsonObject.getInt("status")
                    // Any status other than 200 fails with the status as the code and
                    // metadata.error_data as the message. If those keys are missing, the getter
                    // throws and the outer catch reports the failure instead.
                    if (status != 200) {
                        val error_data = jsonObject.getJSONObject("metadata").getString("error_data")
                        listener.onFailed(status.toString(), error_data)
                        return
                    }
                    // The success data is built and delivered on a new thread, so onSuccess runs
                    // off the SDK callback thread.
                    Thread {
                        val authResult = JSONObject()
                        try {
                            authResult.put("processId", jsonObject.getString("process_id"))
                            authResult.put("userToken", jsonObject.getString("token"))
                            // optString gives an empty string when authcode is absent, while
                            // process_id and token are required.
                            authResult.put("authCode", jsonObject.optString("authcode"))
                            listener.onSuccess(authResult.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }.start()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    listener.onFailed(jsonObject.optString("status"), e.message ?: "")
                }
            }
        })
    }

    override fun getPhoneInfo(listener: AuthListener<String>) {
        checkConfig()
        OneLoginHelper.with().requestSecurityPhone(object : SecurityPhoneListener() {
            override fun onFailed(jsonObject: JSONObject) {
                // Only resultCode is forwarded, and the message is always empty.
                val resultCode = jsonObject.optString("resultCode")
                listener.onFailed(resultCode, "")
            }

            // The operator argument is dropped; only the phone reaches the listener.
            override fun onSuccess(phone: String, operator: String) {
                listener.onSuccess(phone)
            }
        })
    }
}
