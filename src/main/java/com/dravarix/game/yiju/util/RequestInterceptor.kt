/*
 * OkHttp interceptor that adds a riskControlData JSON object to the body of each outgoing request
 * and then passes the request on down the chain. rewriteRequest finds the JSON in one of two
 * places: a RequestBodyProxy body is copied with new JSON text, and any other request is rewritten
 * only if it carries a String tag holding the JSON. The device values come from a lazily built
 * RiskEntity, whose fields are filled by a background coroutine, so early requests can send the
 * empty defaults. RetrofitHolder is a separate holder: setRetrofit must run before createService.
 */
package com.dravarix.game.yiju.util

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import com.talrelia.ckubt.utils.NetworkUtil
import com.cytavel.cmccauth.utils.AuthUtil
import com.cytavel.mapbundle.LocationManager
import com.cytavel.networking.http.core.RequestBodyProxy
import com.cytavel.publicbundle.util.StringHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Retrofit

class RequestInterceptor(val context: Context) : Interceptor {

    /**
     * Built on first use by addRiskControlData, which also starts RiskEntity's background reads;
     * lazy is synchronized by default, so only one instance is created.
     */
    private val riskEntity by lazy { RiskEntity(context) }

    override fun intercept(chain: Interceptor.Chain): Response? {
        val startTime = System.currentTimeMillis()
        val newRequest = rewriteRequest(chain.request())
        return chain.proceed(newRequest)
    }

    /**
     * Returns a copy of the request whose JSON includes riskControlData, or the original request
     * when neither source of JSON exists.
     */
    private fun rewriteRequest(oldRequest: Request): Request {
        when (val body = oldRequest.body()) {
            is RequestBodyProxy -> {
                // A body.json that is not a JSON object makes JSONObject throw, and the exception
                // leaves intercept; every other proxy field is carried over unchanged.
                val client = JSONObject(body.json)
                addRiskControlData(client)
                // post sets the method to POST with the rebuilt body, whatever method the old
                // request had.
                return oldRequest.newBuilder().post(
                    RequestBodyProxy(
                        body.config,
                        body.action,
                        body.url,
                        body.token,
                        body.version,
                        client.toString(),
                        body.sign,
                        body.isEncrypt
                    )
                ).build()
            }
            else -> oldRequest.tag(String::class.java)?.let {
                val client = JSONObject(it)
                addRiskControlData(client)
                val newStr = client.toString()
                // The tag is updated along with the body, so a later reader of the String tag sees
                // the same JSON that is sent.
                val newRequest = oldRequest.newBuilder().tag(String::class.java, newStr)
                // The old body's content type is reused; when the request has no body, a null
                // content type is passed.
                newRequest.post(RequestBody.create(body?.contentType(), newStr))
                return newRequest.build()
            } ?: return oldRequest
        }
    }

    /**
     * Holds device details that are read once; the six mutable fields start empty and are
     * overwritten by the init coroutine as each read finishes.
     */
    class RiskEntity(val context: Context) {

        var mobileNoInfo: String? = ""
        var ssidName: String? = ""
        var capability: String? = ""
        var roam: String? = ""
        var batteryLevel: String? = ""
        var userAgent: String? = ""

        private val phoneBrand: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Build.MANUFACTURER
        }
        private val phoneType: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Build.MODEL }
        private val osVersion: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Build.VERSION.RELEASE }

        init {
            // GlobalScope ties the reads to no lifecycle; an exception stops the remaining reads,
            // so a failure in readRoam, for example, leaves batteryLevel, capability, mobileNoInfo
            // and userAgent empty.
            GlobalScope.launch {
                try {
                    ssidName = DeviceInfo.readSsidName(context)
                    roam = DeviceInfo.readRoam(context)
                    batteryLevel = DeviceInfo.readBatteryLevel(context)
                    val capability = DeviceInfo.readCapability(context)
                    // The local capability shadows the field, so the qualified this@RiskEntity is
                    // needed to assign it.
                    this@RiskEntity.capability = StringHelper.format(capability)
                    mobileNoInfo = getCarrierName(context)
                    val state = DeviceInfo.readDefaultState()
                    clearState(state)
                    val agent = WebSettings.getDefaultUserAgent(context)
                    userAgent = StringHelper.format(agent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun clearState(state: String?) {

        }

        /**
         * 获取运营商名称
         */
        private fun getCarrierName(context: Context): String {
            var result = ""
            try {
                val platformType: String? = AuthUtil.getQuickLoginPlatformType(context)
                // 根据用户SIM卡返回对应运营商名称
                when (platformType) {
                    "CUCC" -> {
                        result += "中国联通"
                    }
                    "CTCC" -> {
                        result += "中国电信"
                    }
                    "CMCC" -> {
                        result += "中国移动"
                    }
                }

            } catch (e: Exception) {
                // The exception is only printed, and the empty result is returned.
                e.printStackTrace()
            }
            return result
        }


    }

    /**
     * 持有一个 Retrofit 实例，通过 createService(Class) 对外提供请求服务。
     */
    object RetrofitHolder {
        /**
         * Being lateinit, calling createService before setRetrofit throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var retrofit2: Retrofit

        fun <T> createService(serviceClass: Class<T>): T {
            return retrofit2.create(serviceClass)
        }

        fun setRetrofit(retrofit: Retrofit) {
            // Each call replaces the held instance, and services created earlier stay bound to the
            // old one.
            RetrofitHolder.retrofit2 = retrofit
        }
    }

    /**
     * 向请求 JSON 中写入风控数据
     */
    private fun addRiskControlData(client: JSONObject) {
        // Any exception is printed, and the request still goes out without riskControlData,
        // because client.put runs last.
        try {
            val riskControlData = JSONObject()

            // A null latLng throws here and is caught below, so no risk data is added to that
            // request.
            riskControlData.put("deviceLat", LocationManager.getInstance().latLng.latitude)
            riskControlData.put("deviceLon", LocationManager.getInstance().latLng.longitude)
            riskControlData.put("systemCode", "M2")
            // JSONObject.put with a null value removes the key, so a null field is left out rather
            // than sent as null.
            riskControlData.put("userAgent", riskEntity.userAgent)
            riskControlData.put("network", NetworkUtil.getNetWorkTypeString(context))
            riskControlData.put("mobileNoInfo", riskEntity.mobileNoInfo)
            riskControlData.put("ssidName", riskEntity.ssidName)
            riskControlData.put("capability", riskEntity.capability)
            riskControlData.put("roam", riskEntity.roam)
            riskControlData.put("batteryLevel", riskEntity.batteryLevel)
            // Replaces any riskControlData key the request JSON already had.
            client.put("riskControlData", riskControlData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
