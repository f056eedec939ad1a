/*
 * Retrofit converter factory that turns request objects into JSON bodies filled with common
 * parameters, and turns JSON responses into typed results while notifying call listeners. On the
 * request side, RequestConverter normalizes the value to a JSONObject and fills blank or missing
 * basic parameters from NetCore configuration. It then wraps the JSON text and the extracted
 * token, clientId, ticket, systemCode and action in a SignedRequestBody. On the response side,
 * ResponseConverter reads the response held in LoggingInterceptor.lastResponse and parses the body
 * with Jackson into the Retrofit return type. It then reports success or parse failure, with
 * elapsed time, to each non-null NetCore call listener.
 */
package app.net.sign

import app.logger.LogManager
import com.cytavel.networking.http.core.HiResponse
import com.cytavel.networking.http.exception.DataErrorException
import k.x.a_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.codehaus.jackson.JsonParser
import org.codehaus.jackson.map.DeserializationConfig
import org.codehaus.jackson.map.ObjectMapper
import org.codehaus.jackson.map.annotate.JsonSerialize
import org.codehaus.jackson.type.TypeReference
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

/**
 * The provider and client info given here are handed to every converter this factory creates.
 */
class SignConverterFactory(private val provider: RequestProvider,
                           private val authInfoProvider: ClientInfo
) : Converter.Factory() {

    class RequestConverter<T>(private val provider: RequestProvider,
                              private val authInfoProvider: ClientInfo,
                              private val signEnabled: Boolean) : Converter<T, RequestBody> {
        private val objectMapper: ObjectMapper

        /**
         * When serializing, null properties are left out, so a null field never appears as a key
         * and gets autowired later.
         */
        init {
            objectMapper = ObjectMapper()
            objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
            //忽略未知字段，不抛异常
            objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

        @Throws(IOException::class)
        override fun convert(value: T?): RequestBody {
            try {
                val requestJson: JSONObject
                // A JSONObject is used as is, so autowiring adds keys to the caller's own object.
                // A String is parsed as JSON text. Any other value is serialized by Jackson and
                // re-parsed.
                if (value is JSONObject) {
                    requestJson = value
                } else if (value is String) {
                    requestJson = JSONObject(value)
                } else {
                    requestJson = JSONObject(objectMapper.writeValueAsString(value))
                }

                // Autowiring must run before the fields below are read, so they see the filled-in
                // values rather than the caller's blanks.
                autoWireBasicParameters(requestJson, value)

                // The client-info fallbacks below apply only when autowiring left the key absent.
                var token: String?
                if(requestJson.has("token")){
                    token = requestJson.getString("token")
                }else{
                    token = authInfoProvider.channelTag
                }

                var clientId: String?
                if(requestJson.has("clientId")){
                    clientId = requestJson.getString("clientId")
                }else{
                    clientId = authInfoProvider.appTag
                }

                // A request with no ticket key gets an empty ticket, never null.
                var ticket: String
                if(requestJson.has("ticket")){
                    ticket = requestJson.getString("ticket")
                }else{
                    ticket = ""
                }

                // optString yields an empty string when the key is missing.
                val systemCode = requestJson.optString("systemCode")

                val action = requestJson.optString("action")

                return SignedRequestBody(provider, token, clientId, ticket, systemCode, requestJson.toString(), action, signEnabled)
            } catch (e: IOException) {
                throw DataErrorException(e.message)
            }
        }

        /**
         * action is resolved first, then each key is overwritten only if missing or empty. For
         * example, {"version":""} gets the app version, while {"version":"2"} is kept.
         */
        fun autoWireBasicParameters(requestJson: JSONObject, value: T?) {
            LogManager.info("SignConverter,autoWireBasicParameter,before ", "requestJson == ${maskSecrets(requestJson)}")
            addActionParameter(requestJson, value)

            if(checkJsonParameter("systemCode",requestJson)){
                val systemCode = NetCore.instance.config.systemCode
                LogManager.info("SignConverter,autoWireBasicParameter,", "systemCode == $systemCode")
                requestJson.put("systemCode", systemCode)
            }

            if(checkJsonParameter("version",requestJson)){
                val version = NetCore.instance.versionName
                LogManager.info("SignConverter,autoWireBasicParameter, ", "version == $version")
                requestJson.put("version", version)
            }

            if(checkJsonParameter("token",requestJson)){
                val channelTag = NetCore.instance.config.clientInfo.channelTag
                LogManager.info("SignConverter,autoWireBasicParameter,", "token ==  ***")
                requestJson.put("token",channelTag)
            }

            if(checkJsonParameter("clientId",requestJson)){
                val appTag = NetCore.instance.config.clientInfo.appTag
                LogManager.info("SignConverter,autoWireBasicParameter,", "clientId ==  $appTag")
                requestJson.put("clientId", appTag)
            }

            if(checkJsonParameter("ticket",requestJson)){
                val deviceTag = NetCore.instance.config.clientInfo.deviceTag
                LogManager.info("SignConverter,autoWireBasicParameter ", "ticket == ***")
                requestJson.put("ticket", deviceTag)
            }

            if(checkJsonParameter("__sysTag",requestJson)){
                val systemTag = NetCore.instance.config.systemTag
                LogManager.info("SignConverter,autoWireBasicParameter, ", "__sysTag == $systemTag")
                requestJson.put("__sysTag", systemTag)
            }
            LogManager.info("NetClient,SignConverter,autoWireBasicParameter,after ", "requestJson == ${maskSecrets(requestJson)}")
        }

        fun addActionParameter(requestJson: JSONObject, value: T?) {
            if(checkJsonParameter("action",requestJson)){
                // The action name comes from the runtime class's ActionName annotation. With no
                // annotation, the name is null.
                val clazz = (value as Any).javaClass
                val annotation = clazz.getAnnotation(ActionName::class.java)

                val actionName: String? = annotation?.value
                LogManager.info("SignConverter,autoWireBasicParameter,", "action == $actionName")
                requestJson.put("action", actionName)
            }
        }


        /**
         * Returns true when the key is absent or its string form is empty. A value of 0 reads as
         * "0", so it counts as set. Values that are set are logged, with token and ticket masked.
         */
        fun checkJsonParameter(parameterKey : String,requestJson: JSONObject): Boolean {
            var empty = false
            if (requestJson.has(parameterKey)) {
                if (requestJson.optString(parameterKey).isEmpty()) {
                    empty = true
                }
            } else {
                empty = true
            }

            if(!empty){
                val shownValue = if (parameterKey == "token" || parameterKey == "ticket") "***" else requestJson.optString(parameterKey)
                LogManager.info("SignConverter,checkJsonParameter ","parameterKey is $parameterKey" + ",value is " + shownValue)
            }

            return empty
        }

        // copy of the request JSON with credentials hidden, for logging
        private fun maskSecrets(requestJson: JSONObject): String {
            // Copies through a string round trip so masking never alters the JSON that gets sent.
            val copy = JSONObject(requestJson.toString())
            for (key in arrayOf("token", "ticket")) {
                if (copy.has(key)) copy.put(key, "***")
            }
            return copy.toString()
        }
    }

    class ResponseConverter<T>(private val returnType: Type, private val provider: RequestProvider) : Converter<ResponseBody, T> {
        private val objectMapper: ObjectMapper

        init {
            objectMapper = ObjectMapper()
            objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL)
            //忽略未知字段，不抛异常
            objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            // Empty strings become null for object-typed properties, and raw control characters
            // inside strings are tolerated rather than failing the parse.
            objectMapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true)
        }

        override fun convert(value: ResponseBody?): T? {
            // Both inner headers must be present on that response, or the non-null assertions
            // throw before parsing starts.
            val response = LoggingInterceptor.lastResponse.get()
            val action = response.header("inner_action")!!
            val startTime = response.header("inner_start_time")!!
            try {
                // getType is overridden so Jackson uses the runtime return type from Retrofit
                // instead of the erased T.
                val result = objectMapper.readValue<Any>(value!!.byteStream(), object : TypeReference<T>() {
                    override fun getType(): Type {
                        return returnType
                    }
                }) as HiResponse<*>
                // Marks the result as cached only when the cacheResponse header is exactly "true".
                result.setCache((response.header("cacheResponse") == "true"))
                //请求结束监听
                for (callListener in NetCore.instance.callListeners) {
                    //判空
                    if (callListener != null) {
                        // Elapsed time is now minus the inner_start_time header. For example, a
                        // start of 1000 read at 1250 reports 250 ms.
                        callListener.onResponse(response, provider.baseUrl, action, result.code.toString(), result.msg, System.currentTimeMillis() - startTime.toLong())
                    }
                }
                return result as T
            } catch (e: IOException) {
                //请求结束监听
                for (callListener in NetCore.instance.callListeners) {
                    if (callListener != null) {
                        callListener.onException(response.request(), response, provider.baseUrl, action, System.currentTimeMillis() - startTime.toLong(), e)
                    }
                }
                //打印日志
                LogManager.debug("NetClient", "action -> $action 数据解析失败")
                // Listeners hear of the failure before the error is rethrown as
                // DataErrorException.
                throw DataErrorException(e.message)
            }

        }
    }

    /**
     * Annotations are ignored, so every response type goes through ResponseConverter.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        return SignConverterFactory.ResponseConverter<Any>(type, provider)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // Only the first a_2 annotation on the method is considered.
        val annotation = methodAnnotations
                .firstOrNull { it -> it is a_2 } as a_2?

        val signEnabled = annotation != null && annotation!!.value

        return SignConverterFactory.RequestConverter<Any>(provider, authInfoProvider, signEnabled)
    }

    companion object {
        /**
         * Equivalent to calling the constructor directly.
         */
        fun create(provider: RequestProvider, authInfoProvider: ClientInfo): Converter.Factory {
            return SignConverterFactory(provider, authInfoProvider)
        }
    }


}
