/*
 * Adds a riskControlData JSON object of device details to the JSON body of outgoing requests
 * before OkHttp sends them. intercept passes each request through rewriteRequest. That method
 * reads the body JSON from one of two places, lets addRiskControlData insert the object, and
 * rebuilds the request around the new JSON. The values come from a single RiskEntity, created on
 * first use, whose fields a background coroutine fills in after it is built.
 */
package com.dravarix.game.yiju.utils

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import app.util.DeviceUtil
import app.util.StringUtils
import app.net.sign.SignedRequestBody
import app.ubt.log.NetworkUtil2 as NetworkUtil
import com.cytavel.oneloginauth.utils.AuthUtil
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
     * Built the first time addRiskControlData reads a field, then kept for the interceptor's
     * lifetime. The synchronized lazy stops two concurrent first requests from each starting a
     * collection coroutine.
     */
    val riskEntity: RiskEntity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RiskEntity(context)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()

        val request = chain.request()

        // 改写请求，在body中添加参数
        val returnBody = rewriteRequest(request)
        // The rewritten request, not the original, goes down the chain, so later interceptors and
        // the network see the added field.
        val realResponse: Response = chain.proceed(returnBody)
        return realResponse
    }

    /**
     * Handles two body shapes: a SignedRequestBody whose JSON is in value, or a body whose
     * JSON is also kept as a String tag. Any other request is returned unchanged.
     */
    fun rewriteRequest(request: Request): Request {
        // 改写请求，在body中添加riskControlData
        val signedRequestBody = request.body()

        return if (signedRequestBody is SignedRequestBody) {
            // This is outside the try in addRiskControlData, so a value that is not a JSON
            // object throws here and the exception leaves intercept.
            val signedJson = JSONObject(signedRequestBody.value)
            // 添加riskControlData到signedJson中
            addRiskControlData(signedJson)

            // Every field is copied and only value is replaced. Dropping a field here would
            // drop it from the sent body.
            val newSignedRequestBody = SignedRequestBody(
                provider = signedRequestBody.provider,
                token = signedRequestBody.token,
                clientId = signedRequestBody.clientId,
                ticket = signedRequestBody.ticket,
                systemCode = signedRequestBody.systemCode,
                value = signedJson.toString(),
                action = signedRequestBody.action,
                cacheable = signedRequestBody.cacheable
            )

            // This return leaves rewriteRequest at once, and post() makes the rebuilt request a
            // POST whatever the original method was.
            return request.newBuilder()
                .post(newSignedRequestBody)
                .build()
        } else {
            // body内容放在String类型tag中的请求
            val oldPostBody = request.tag(String::class.java)

            // With no String tag the let block is skipped, and the original request is returned
            // unchanged at the end.
            oldPostBody?.let {
                // Parsing is outside addRiskControlData's try, so a tag that is not a JSON object
                // throws out of intercept.
                val postJson = JSONObject(it)
                addRiskControlData(postJson)

                val postJsonStr = postJson.toString()
                return request.newBuilder().run {
                    // The original body's content type is reused; with no body it is null, and the
                    // new body carries no type.
                    val mediaType = request.body()?.contentType()
                    val body = RequestBody.create(mediaType, postJsonStr)
                    // The tag is replaced as well, so code that reads the String tag later sees
                    // the JSON that was actually sent.
                    tag(String::class.java, postJsonStr)
                    post(body)
                    build()
                }
            }
            request
        }
    }

    /**
     * 添加riskControlData到Request的body中
     * @param signedJson 请求body中的json内容
     */
    fun addRiskControlData(signedJson: JSONObject) {
        // A failure here is printed and swallowed, so signedJson goes out without riskControlData
        // instead of failing the request.
        try {
            // A RiskEntity field that the coroutine has not yet filled is sent as its initial
            // empty string, so the earliest requests can carry blank values.
            val riskControlData = JSONObject().apply {
                put("systemCode", "M2")
                put("userAgent", riskEntity.userAgent)
                // The network name is read fresh on each call, unlike the values cached in
                // RiskEntity.
                put("network", NetworkUtil.getNetworkName(context))
                put("mobileNoInfo", riskEntity.mobileNoInfo)
                put("ssidName", riskEntity.ssidName)
                put("capability", riskEntity.capability)
                put("roam", riskEntity.roam)
                put("batteryLevel", riskEntity.batteryLevel)
            }
            signedJson.put("riskControlData", riskControlData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getService before init throws, because retrofit2 is lateinit.
     */
    internal object RetrofitHolder {
        lateinit var retrofit2: Retrofit

        fun init(retrofit: Retrofit) {
            this.retrofit2 = retrofit
        }

        fun <T> getService(serviceClass: Class<T>): T {
            return retrofit2.create(serviceClass)
        }
    }

    class RiskEntity(context: Context) {

        var userAgent: String = ""
        var ssidName: String = ""
        var capability: String = ""
        var mobileNoInfo: String = ""
        var roam: String = ""
        var batteryLevel: String = ""

        val appContext: Context = context

        private val phoneBrand by lazy { Build.MANUFACTURER }
        private val phoneType by lazy { Build.MODEL }

        private val osVersion by lazy { Build.VERSION.RELEASE }

        /**
         * The assignments run in order inside one try, so an exception stops the rest. If
         * getCountryName throws, ssidName keeps its value, but roam, batteryLevel, capability,
         * mobileNoInfo and userAgent all stay empty.
         */
        init {
            GlobalScope.launch {
                try {
                    ssidName = DeviceUtil.getWifiSsid(appContext)
                    // 移动设备所在国家
                    roam = DeviceUtil.getCountryName(appContext)
                    // 当前剩余电量
                    batteryLevel = DeviceUtil.getBatteryLevel(appContext)
                    // 当前网络使用的安全协议
                    capability = StringUtils.nullOrEmptyToEmpty(DeviceUtil.getWifiEncryption(appContext))

                    // 电信运营商名称
                    mobileNoInfo = getCarrierName(appContext)
                    setReserved(DeviceUtil.getDeviceId())
                    userAgent = StringUtils.nullOrEmptyToEmpty(WebSettings.getDefaultUserAgent(appContext))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Maps three platform type codes to fixed names. Any other code, or an exception from
         * AuthUtil, gives an empty string.
         */
        private fun getCarrierName(context: Context): String {
            var res = ""
            try {
                val type = AuthUtil.getQuickLoginPlatformType(context)
                when (type) {
                    "CUCC" -> res = "中国联通"
                    "CTCC" -> res = "中国电信"
                    "CMCC" -> res = "中国移动"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        }

        fun setReserved(value: String) {
            // 传入的值不做保存
        }
    }
}
