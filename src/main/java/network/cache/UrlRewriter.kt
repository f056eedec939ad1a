/*
 * Builds the URL that CacheInterceptor uses as a cache key for requests whose method would
 * invalidate the cache. The interceptor uses the settable rewriter when one is present and falls
 * back to defaultRewriter otherwise. DefaultRewriter turns a signed JSON body into a path plus
 * query parameters, and keeps the request URL unchanged for any other body.
 */
package network.cache

import app.net.sign.SignedRequestBody
import okhttp3.HttpUrl
import okhttp3.Request
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * <p>
 * 支持将当前的请求重写
 * </p>
 */
class UrlRewriter {

    /**
     * These are companion members, so one rewriter setting applies to every interceptor instance.
     */
    companion object{
        /**
         * 默认的重写器
         */
        val defaultRewriter = DefaultRewriter()

        /**
         * 自定义的重写器，为空时使用默认的重写器
         */
        var rewriter:Rewriter? = null
    }

    interface Rewriter{
        /**
         * 生成新的HttpUrl
         */
        fun rewrite(request: Request): HttpUrl
    }

    class DefaultRewriter:Rewriter{
        override fun rewrite(request: Request): HttpUrl {
            val requestBody = request.body()
            // For any other body, all requests to the same URL share one key regardless of body
            // content.
            return if(requestBody is SignedRequestBody){
                val urlBuilder = request.url().newBuilder()
                // The path becomes the action, so different actions sent to one endpoint get
                // different keys.
                urlBuilder.encodedPath("${requestBody.action}")
                //将部分参数写入param
                addQueryParams(urlBuilder,request)
                urlBuilder.build()
            }else{
                request.url()
            }
        }

        fun addQueryParams(builder:HttpUrl.Builder,request: Request){
            try {
                val requestBody = request.body() as SignedRequestBody
                val cacheKeys = request.tag(CacheKeys::class.java)
                // With ignore set, the key is only the URL with the action path.
                if(cacheKeys!=null&&cacheKeys.ignore){
                    return
                }
                val jsonObject = JSONObject(requestBody.value)
                // optString returns an empty string for a missing field, so each of these four
                // parameters is always appended, possibly with an empty value.
                jsonObject.optString("adCode")?.let {
                    builder.addQueryParameter("adCode",it)
                }
                jsonObject.optString("version")?.let {
                    builder.addQueryParameter("version",it)
                }
                jsonObject.optString("cityCode")?.let {
                    builder.addQueryParameter("cityCode",it)
                }
                jsonObject.optString("token")?.let {
                    builder.addQueryParameter("token",it)
                }
                //自定义参数keys
                cacheKeys?.keys?.forEach {
                    // Each key listed in the annotation is appended the same way, empty when the
                    // body lacks it.
                    jsonObject.optString(it)?.let { value ->
                        builder.addQueryParameter(it,value)
                    }
                }
                //自定义的正则表达式
                cacheKeys?.regexs?.forEach{
                    val pattern = Pattern.compile(it)
                    val allKeys = jsonObject.keys()
                    while (allKeys.hasNext()){
                        val name = allKeys.next()
                        val matcher = pattern.matcher(name)
                        // Each match inside a body key name becomes a parameter name, and its
                        // value is looked up under the matched text. For example, pattern "city"
                        // against key "cityName" adds "city" with the body's value for "city",
                        // which is empty if that key is absent.
                        while (matcher.find()){
                            val key = matcher.group()
                            val value = jsonObject.optString(key)
                            builder.addQueryParameter(key, value)
                        }
                    }
                }
            }catch (e:Exception){
                // A body that is not JSON or an invalid pattern is printed here, and the
                // parameters already added stay in the URL.
                e.printStackTrace()
            }
        }
    }
}
