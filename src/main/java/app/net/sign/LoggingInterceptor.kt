/*
 * Prepares requests whose body is a SignedRequestBody. It adds the inner_action and
 * inner_start_time headers, sets the body as the request tag and swaps the placeholder base URL
 * for the provider's. It then proceeds, copies the response body into a string for the log,
 * rebuilds the response with that string and stores it in lastResponse. On failure it notifies the
 * provider and the call listeners, then rethrows. Other requests pass straight through.
 */
package app.net.sign

import app.logger.LogManager
import app.util.JsonUtils
import com.cytavel.networking.http.core.HiResponse
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class LoggingInterceptor(private val logging: Boolean) : Interceptor {

    companion object {
        /** The response this interceptor last returned on this thread; SignConverterFactory reads its inner headers. */
        @JvmField val lastResponse = ThreadLocal<Response>()
    }

    /**
     * 请求体为SignedRequestBody时，补充内部请求头、替换占位baseUrl并记录请求日志；否则直接放行
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val sb = StringBuilder("new Network http")
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val body = request.body()
        // Only bodies of type SignedRequestBody are handled. Any other body, or no body, takes the
        // else branch and proceeds unchanged.
        val providerHolder = if ((body is SignedRequestBody)) body else null
        if (providerHolder != null) {
            val builder = request.newBuilder().header("inner_action", providerHolder.action.toString())
                    .header("inner_start_time", startTime.toString())
            // A cacheable request with a null or empty token never reaches the network. It gets a
            // locally built response with HTTP code 200 and the error only in its JSON body, plus
            // an inner_call header that network responses here do not get.
            if (providerHolder.cacheable && (providerHolder.token == null || providerHolder.token!!.isEmpty())){
                if (logging) LogManager.debug("NetClient", sb.append("action -> "
                        + providerHolder.action
                        + " response -> " + "本地判断token无效或null" + " token -> " + providerHolder.token).toString())
                val resp = Response.Builder()
                resp.protocol(Protocol.HTTP_1_1)
                        .header("inner_action", providerHolder.action.toString())
                        .header("inner_start_time", startTime.toString())
                        .header("inner_call", "true")
                        .body(
                            ResponseBody.create(
                                JsonMediaType.MEDIA_TYPE,
                                JsonUtils.toJson(HiResponse(-10003, "登录失效",
                                    null))
                            ))
                        .request(request).message("登录失效").code(200)
                return resp.build().also { lastResponse.set(it) }
            }

            if(providerHolder.systemCode != null){
                builder.header("systemCode",NetCore.config.systemCode)
            }

            // Stores the SignedRequestBody as the request tag, so code further down the chain can
            // read it back from the request.
            builder.tag(providerHolder)
            val baseUrl = request.url().toString()
            if (baseUrl.isEmpty() || "http://base/" == request.url().toString()) {
                try {
                    builder.url(providerHolder.provider.baseUrl)
                } catch (e: Throwable) {
                    val event = NetCore.config.eventListener
                    event?.reportEvent(EventReporter.illegalUrlEvent, "CytavelInterceptor, networkprovider url is illegal: " + providerHolder.provider.baseUrl)
                    throw IOException(e)
                }
            }
            val newRequest = builder.build()

            return try {
                sb.append("url -> " + newRequest.url() + " request -> " + providerHolder.value + " \r\n")
                val newResponse = chain.proceed(newRequest)
                val newBuilder = newResponse.newBuilder()
                        .header("inner_action", providerHolder.action.toString())
                        .header("inner_start_time", startTime.toString())
                val resp = newBuilder.build()
                var content: String? = null
                if (resp.body() != null) {
                    // string() reads the whole body and closes it, so the response is rebuilt
                    // below with a fresh JSON body holding the same text. A missing body becomes
                    // an empty one.
                    content = resp.body()!!.string()
                }
                sb.append("response code -> " + resp.code() + " response -> " + content)
                resp.newBuilder().body(
                    ResponseBody.create(
                        JsonMediaType.MEDIA_TYPE,
                        content ?: ""
                    )
                ).build().also { lastResponse.set(it) }

            } catch (e: Throwable) {
                sb.append("response -> exception " + e + ", cause -> " + e.cause + " , message -> " + e.message)
                val failedProvider = providerHolder.provider
                // Reports the request's URL as it was after placeholder replacement.
                failedProvider.onRequestFailed(newRequest.url().toString())
                val listeners = NetCore.callListeners
                val iterator = listeners.iterator()
                // The listeners come from a CopyOnWriteArrayList, so the loop walks a snapshot.
                // Null entries, which init can add from config.callListener, are skipped.
                while (iterator.hasNext()) { // 通知事件监听
                    val callListener = iterator.next()
                    if (callListener != null) {
                        callListener.onException(newRequest, null, providerHolder.provider.baseUrl, providerHolder.action, System.currentTimeMillis() - startTime, e)
                    }
                }
                // Every failure leaves as an IOException, with anything else wrapped, so callers
                // have only that one type to handle.
                if (e is IOException) {
                    throw e
                } else {
                    throw IOException(e)
                }
            } finally {
                // Runs on success and failure alike. The no-token early return logs separately, at
                // debug level.
                if (logging) LogManager.info("NetClient,CytavelInterceptor", sb.toString())
            }
        } else {
            return chain.proceed(request)
        }
    }
}
