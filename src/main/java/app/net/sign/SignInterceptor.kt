/*
 * Re-issues requests whose body is a SignedRequestBody with that body's JSON text as a String tag,
 * readable through request.tag(String::class.java). Other requests pass through unchanged.
 */
package app.net.sign

import okhttp3.Interceptor
import okhttp3.Response

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body()

        if (requestBody is SignedRequestBody) {
            // attach the request JSON to the request as a String tag
            val newReq = request.newBuilder()
                .tag(String::class.java, requestBody.value)
                .build()

            return chain.proceed(newReq)
        } else {
            return chain.proceed(request)
        }
    }
}
