package net.selvarel.intercept

import app.security.signing.SecureParams

import h.a0
import h.b0
import h.c0
import h.u
import h.v

import java.io.IOException

class CryptoInterceptor(private val crypto: SecureParams) : u {

    companion object {
        private val jsonMediaType: v = v.a("application/json; charset=UTF-8")
    }

    override fun intercept(chain: u.a): b0 {
        val request = chain.T()
        val content = request.a(String::class.java) as String
        try {
            val requestBuilder = request.f()
            val params = crypto.buildSignedParams(content)
            for ((key, value) in params) {
                requestBuilder.b(key, value)
            }
            requestBuilder.a(a0.create(jsonMediaType, crypto.encrypt(content)))
            val response = chain.a(requestBuilder.a())
            return response.t().apply {
                val responseBody = response.b()
                val responseContent = responseBody?.r()!!
                val decrypt = if (response.q()) {
                    crypto.decrypt(responseContent)
                } else {
                    responseContent
                }
                this.a(c0.a(jsonMediaType, decrypt))
            }.a()
        } catch (throwable: Throwable) {
            throw if (throwable is IOException) throwable else IOException(throwable)
        }
    }
}
