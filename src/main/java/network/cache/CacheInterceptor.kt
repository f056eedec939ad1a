/*
 * Serves and stores responses for requests tagged with a Cache annotation, using the OkHttp disk
 * cache reached through reflection and keeping cached bodies encrypted. intercept turns a request
 * whose method invalidates the cache, such as POST, into a GET used only as the cache key. It asks
 * CacheStrategy for a decision and decrypts any cached body, then returns it, returns a 504, or
 * goes to the network. Network responses without a max-age get one from the annotation. Successful
 * JSON bodies are encrypted and streamed into the cache through wrapResponseForCache and
 * CacheWritingSource, then returned to the caller in plain text.
 */
package network.cache

import app.logger.LogManager
import app.security.signing.SecureParams
import net.selvarel.session.SecretManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.Internal
import okhttp3.internal.Util
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.CacheStrategy
import okhttp3.internal.cache.InternalCache
import okhttp3.internal.http.HttpHeaders
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import okio.Source
import okio.Timeout
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * 根据请求上的[Cache]标记读写本地缓存，缓存中的内容经过加密保存
 */
class CacheInterceptor(okCache: okhttp3.Cache,val crypto: SecureParams) : Interceptor {
    /**
     * Null when reflection fails; every cache call below is then skipped, so no lookup ever hits
     * and nothing is stored.
     */
    var internalCache: InternalCache? = null

    init {
        internalCache = getInternalCache(okCache)
    }

    /**
     * Drops the body so the response can be attached as the cacheResponse or networkResponse of
     * another response; a null or bodiless response is returned as it is.
     */
    fun stripBody(response: Response?): Response? {
        return if (response != null && response.body() != null) response.newBuilder().body(null)
                .networkResponse(null).build() else response
    }

    /**
     * In mergeHeaders these headers always come from the cached copy, because a 304 has no body
     * for them to describe.
     */
    fun isContentHeader(fieldName: String): Boolean {
        return "Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(
                fieldName,
                true
        ) || "Content-Type".equals(fieldName, ignoreCase = true)
    }

    /**
     * Returns true if [fieldName] is an end-to-end HTTP header, as
     * defined by RFC 2616, 13.5.1.
     */
    fun isEndToEndHeader(fieldName: String): Boolean {
        return (!"Connection".equals(fieldName, ignoreCase = true) && !"Keep-Alive".equals(
                fieldName,
                true
        ) && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) && !"Proxy-Authorization".equals(
                fieldName,
                true
        ) && !"TE".equals(fieldName, ignoreCase = true) && !"Trailers".equals(
                fieldName,
                true
        ) && !"Transfer-Encoding".equals(fieldName, ignoreCase = true) && !"Upgrade".equals(
                fieldName,
                true
        ))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val logStr = StringBuilder(" Network cache http").append("\n")
        val start = System.currentTimeMillis()
        val request = chain.request()
        // The annotation is read from the request tags keyed by its class; without it the request
        // goes straight on at the end of this method.
        val cache = request.tag(Cache::class.java)

        if (cache != null) {
            //如果请求使用了cache tag，进入缓存逻辑
            var cacheKeyRequest = request
            // The rewritten request keeps only a URL and the GET method. Lookup, strategy and
            // storage all use it, while the network call below still sends the original request.
            if (HttpMethod.invalidatesCache(
                    request.method())
            ){
               //会使缓存失效的请求（如post）改写成get请求，作为缓存的key
                cacheKeyRequest = rewriteRequest(request)
            }
            val cacheCandidate = this.internalCache?.get(cacheKeyRequest)//获取cache
            val now = System.currentTimeMillis()
            val strategy = CacheStrategy.Factory(now, cacheKeyRequest, cacheCandidate).get()//根据请求头和配置生成缓存策略
            // With cacheOnly the network is never contacted, whatever the strategy returns.
            val networkRequest = if(cache.cacheOnly) null else strategy.networkRequest
            var cacheResponse = strategy.cacheResponse
            this.internalCache?.trackResponse(strategy)
            // A stored candidate that the strategy rejects still holds an open body that must be
            // closed.
            if (cacheCandidate != null && cacheResponse == null) {
                Util.closeQuietly(cacheCandidate.body())
            }
            if (cacheResponse != null) {
                //将缓存的字符串解密后转换成 response
                val rawResponse = cacheResponse.body()?.string()?:""
                val cache2network = cacheResponse.newBuilder()
                cache2network.body(ResponseBody.create(SecretManager.MEDIA_TYPE, crypto.decrypt(rawResponse)))
                cache2network.header("cacheResponse","true")
                cacheResponse = cache2network.build()
                logStr.append("attach cache use time:${System.currentTimeMillis() - start}")
                if (networkRequest == null&&cache.cacheOnly) {
                    LogManager.debug("NetClient",logStr.toString())
                    return cacheResponse
                }
                // Without mustInvalidate a usable hit ends here. With it the decrypted copy is
                // kept and the network is still asked, so the server can answer with a 304 or a
                // fresh body.
                if(!cache.mustInvalidate){
                    LogManager.debug("NetClient",logStr.toString())
                    return cacheResponse
                }
            }
            // A cacheOnly request with no usable entry gets a 504 instead of a network call.
            if(networkRequest == null&&cacheResponse == null&&cache.cacheOnly){
                return Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                    .message("Unsatisfiable Request (only-if-cached)")
                    .body(Util.EMPTY_RESPONSE)
                    .sentRequestAtMillis(-1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            }
            var networkResponse: Response? = null
            try {
                networkResponse = chain.proceed(request)
                //为响应着设置cache-control
                if(networkResponse.isSuccessful && networkResponse.cacheControl().maxAgeSeconds() == -1){
                    networkResponse = networkResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .request(cacheKeyRequest)
                        .header("Cache-Control","public,max-age=${cache.unit.toSeconds(cache.maxCacheTime.toLong())}")
                        .build()
                }
            }
            finally {
                // If proceed threw, the candidate body is closed before the exception leaves.
                if (networkResponse == null && cacheCandidate != null) {
                    Util.closeQuietly(cacheCandidate.body())
                }
            }
            if (cacheResponse != null) {
                // A 304 confirms the cached copy. Headers are merged, timings are taken from the
                // network exchange, and the stored entry is updated with the merged response.
                if (networkResponse != null && networkResponse.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    val response = cacheResponse.newBuilder().headers(mergeHeaders(cacheResponse.headers(),
                            networkResponse.headers())).sentRequestAtMillis(networkResponse.sentRequestAtMillis()).receivedResponseAtMillis(networkResponse.receivedResponseAtMillis()).cacheResponse(
                            stripBody(cacheResponse)).networkResponse(stripBody(networkResponse)).build()
                    //关闭stream
                    networkResponse.body()?.close()
                    internalCache?.trackConditionalCacheHit()
                    internalCache?.update(cacheResponse, response)
                    return response
                } else {
                    Util.closeQuietly(cacheResponse.body())
                }
            }
            if (networkResponse == null) {
                return Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                    .message("Unsatisfiable Request (only-if-cached)")
                    .body(Util.EMPTY_RESPONSE)
                    .sentRequestAtMillis(-1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            }
            //未命中cache
            val builder = networkResponse.newBuilder()
            // Pointing the response at the cache key makes the stored entry and the returned
            // response both refer to the rewritten GET.
            builder.request(cacheKeyRequest)
            if (cacheResponse != null) {
                builder.cacheResponse(stripBody(cacheResponse))
            }
            builder.networkResponse(stripBody(networkResponse))
            val response = builder.build()

            if (internalCache != null) {
                // Only responses that have a body and that OkHttp considers cacheable for the key
                // request are stored.
                if (HttpHeaders.hasBody(response) && CacheStrategy.isCacheable(
                        response,
                        cacheKeyRequest)
                ) {
                    // put opens an entry and returns its writer; nothing is committed until that
                    // writer's body is fully written.
                    val requestCache = internalCache?.put(response)
                    //将stream转换成String
                    val rawResponse = response.peekBody(Long.MAX_VALUE).string()
                    // Only bodies whose JSON code is 0 are cached. Any other body aborts the
                    // pending entry and removes an older entry for the same key.
                    if (isSuccessResponse(rawResponse)) {
                        //缓存中写入加密后的内容，返回给调用方的是明文
                        val cacheBuilder = response.newBuilder()
                        cacheBuilder.body(ResponseBody.create(SecretManager.MEDIA_TYPE, crypto.encrypt(rawResponse)))
                        val new2Response =  cacheBuilder.build()
                        // wrapResponseForCache drains the encrypted body into the entry, so the
                        // returned response gets the plaintext body set again.
                        val finalResponse = wrapResponseForCache(requestCache, new2Response).newBuilder()
                            .body(ResponseBody.create(SecretManager.MEDIA_TYPE,rawResponse))
                        return finalResponse.build()
                    }else{
                        requestCache?.abort()
                        internalCache?.remove(cacheKeyRequest)
                    }
                }
                // Drops any entry for the strategy's network request when that request's method
                // invalidates caches; a write failure there is ignored.
                if (networkRequest != null && HttpMethod.invalidatesCache(
                        networkRequest.method())
                ) {
                    try {
                        internalCache?.remove(networkRequest)
                    } catch (e: IOException) {
                        // The cache cannot be written.
                    }
                }
            }
            LogManager.debug("NetClient",logStr.append("attach net work use time:${System.currentTimeMillis() - start}").toString())
            return response
        }
        return chain.proceed(request)
    }

    /**
     * Stream写入流，写入缓存
     */
    fun wrapResponseForCache(cacheRequest: CacheRequest?, response: Response): Response {
        // With nothing to write to, the response is returned unchanged and its body unread.
        if (cacheRequest == null) return response
        val cacheBodyUnbuffered = cacheRequest.body() ?: return response
        val source = response.body()!!.source()
        // Bytes pulled through this source are copied into the entry's sink as they pass.
        val cacheWritingSource = CacheWritingSource(source, cacheRequest, Okio.buffer(cacheBodyUnbuffered))
        val newBuilder = response.newBuilder()
        val contentType: String? = response.header("Content-Type")
        val contentLength = response.body()?.contentLength()?:0L
        newBuilder.body(RealResponseBody(contentType, contentLength, Okio.buffer(cacheWritingSource)))
        val result =  newBuilder.build()
        //读完整个body，使其内容写入缓存
        result.body()?.string()
        return result
    }

    /**
     * Tees a response source into a cache entry; the flag makes sure the entry is committed or
     * aborted only once.
     */
    private class CacheWritingSource constructor(val source: BufferedSource,
                                                 val cacheRequest: CacheRequest,
                                                 val cacheSink: BufferedSink) : Source {
        var cacheRequestClosed: Boolean = false

        @Throws(IOException::class)
        override fun close() {
            // Closing before end of stream allows up to 100 ms to read the rest; if that fails,
            // the partial entry is aborted rather than committed.
            if (!cacheRequestClosed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
                // Failed to read a complete cache response.
                cacheRequestClosed = true
                cacheRequest.abort()
            }
            source.close()
        }

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead: Long
            try {
                bytesRead = source.read(sink, byteCount)
            } catch (e: IOException) {
                // A read failure aborts the entry so a truncated body is never committed, then
                // rethrows.
                if (!cacheRequestClosed) {
                    cacheRequestClosed = true
                    cacheRequest.abort()
                }
                throw e
            }
            if (bytesRead == -1L) {
                // End of stream closes the cache sink, which commits the entry.
                if (!cacheRequestClosed) {
                    cacheRequestClosed = true
                    cacheSink.close()
                }
                return -1
            }
            // The new bytes sit at the tail of sink. If it held 10 bytes and 4 were read, its size
            // is 14 and bytes 10 to 13 are copied.
            sink.copyTo(cacheSink.buffer(),
                    sink.size() - bytesRead, bytesRead)
            cacheSink.emitCompleteSegments()
            return bytesRead
        }

        override fun timeout(): Timeout {
            return this.source.timeout()
        }
    }

    /**
     * Combines headers for a 304 revalidation. Cached headers are the base, and the network
     * replaces the end-to-end headers it sends.
     */
    fun mergeHeaders(cacheHeaders: Headers, networkHeaders: Headers): Headers {
        val result = Headers.Builder()
        val size = cacheHeaders.size()
        for (i in 0 until size) {
            val fieldName = cacheHeaders.name(i)
            val value = cacheHeaders.value(i)
            // Warnings whose value starts with 1 are dropped.
            if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith(
                    "1")) {
                continue  // Drop 100-level freshness warnings.
            }
            // A cached header survives if it is a content header, a hop-by-hop header, or missing
            // from the network headers. For example, a cached ETag is dropped when the 304 sends
            // one, and the second loop adds the new value.
            if (isContentHeader(fieldName) || !isEndToEndHeader(fieldName) || networkHeaders[fieldName] == null) {
                Internal.instance.addLenient(result, fieldName, value)
            }
        }
        val networkSize = networkHeaders.size()
        for (i in 0 until networkSize) {
            val fieldName = networkHeaders.name(i)
            if (!isContentHeader(fieldName) && isEndToEndHeader(fieldName)) {
                Internal.instance.addLenient(result, fieldName, networkHeaders.value(i))
            }
        }
        return result.build()
    }

    /**
     * 通过反射获取Cache中internalCache字段
     * @param okCache
     */
    fun getInternalCache(okCache: okhttp3.Cache): InternalCache? {
        try {
            // Reads the private field named internalCache of okhttp3.Cache; any failure is printed
            // and the method returns null.
            val internalCache = okCache.javaClass.getDeclaredField("internalCache")
            internalCache.isAccessible = true
            val cache = internalCache.get(okCache)
            if (cache is InternalCache) {
                return cache
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isSuccessResponse(rawResponse: String?):Boolean{
        try {
            // optInt gives 0 when code is absent or not a number, so a JSON object without code
            // counts as success; text that is not a JSON object throws and gives false.
            val responseObject = JSONObject(rawResponse)
            val code = responseObject.optInt("code")
            return code == 0
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * 将当前的url重写，生成一个新的get请求
     * @param request
     */
    fun rewriteRequest(request: Request):Request{
        val newBuilder = Request.Builder()
        val rewriter = UrlRewriter.rewriter
        // A rewriter set on UrlRewriter takes precedence over the default one.
        val defaultRewriter = rewriter?:UrlRewriter.defaultRewriter
        val url = defaultRewriter.rewrite(request)
        // Only the URL and the GET method carry over; headers and body are dropped. Two POSTs that
        // differ only in fields the rewriter leaves out therefore share one entry.
        newBuilder.url(url)
        newBuilder.get()
        return newBuilder.build()
    }
}
