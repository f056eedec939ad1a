/*
 * Encrypts an outgoing request and decrypts its reply using the crypto collaborator. The plaintext
 * JSON travels as the request's String tag, is signed into headers and is posted encrypted. A
 * successful reply body is replaced by its decrypted text.
 */
package net.selvarel.intercept

import app.security.signing.SecureParams

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import java.io.IOException

class CryptoInterceptor(private val crypto: SecureParams) : Interceptor {

    companion object {
        private val jsonMediaType: MediaType = MediaType.get("application/json; charset=UTF-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Precondition: the request must carry its plaintext as a String tag. Without one, the
        // cast throws, and that failure becomes an IOException below.
        val content = request.tag(String::class.java) as String
        try {
            val requestBuilder = request.newBuilder()
            val params = crypto.buildSignedParams(content)
            for ((key, value) in params) {
                requestBuilder.header(key, value)
            }
            requestBuilder.post(RequestBody.create(jsonMediaType, crypto.encrypt(content)))
            val response = chain.proceed(requestBuilder.build())
            return response.newBuilder().apply {
                val responseBody = response.body()
                // string() reads the whole body and closes it, so a fresh body is built below.
                // Unsuccessful replies keep their raw text.
                val responseContent = responseBody?.string()!!
                val decrypt = if (response.isSuccessful) {
                    crypto.decrypt(responseContent)
                } else {
                    responseContent
                }
                this.body(ResponseBody.create(jsonMediaType, decrypt))
            }.build()
        } catch (throwable: Throwable) {
            // Throwables that are not IOException are wrapped, so OkHttp reports them as an
            // ordinary call failure.
            throw if (throwable is IOException) throwable else IOException(throwable)
        }
    }
}
