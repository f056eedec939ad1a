/*
 * Encrypts each OkHttp request with a secret fetched through a shared SecretManager, and falls
 * back to CryptoInterceptor when told to. Two sticky flags steer every later call:
 * fingerprintInvalid returns an error response at once, and staticCryptoUsed routes to the
 * fallback. Otherwise the request is encrypted with the secret and sent. A successful response is
 * decrypted with that same secret. HTTP 610, 611 and 612 get special handling, and every other
 * failure leaves as an IOException.
 */
package com.cytavel.networking.crypto

import android.app.Application
import android.content.Context

import app.security.signing.SecureParams
import com.cytavel.networking.crypto.exception.InvalidFingerprintByServerException
import com.cytavel.networking.crypto.exception.InvalidFingerprintException
import com.cytavel.networking.crypto.exception.InvalidSecretException
import com.cytavel.networking.crypto.exception.UseStaticCryptoException
import net.selvarel.intercept.CryptoInterceptor
import net.selvarel.session.SecretManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import java.io.IOException

internal class DynamicCryptoInterceptor(
    context: Context,
    url: String,
    crypto: SecureParams,
    refreshSecret: Boolean
) : Interceptor {
    /**
     * Created on the first intercept, under a lock, so concurrent calls share one SecretManager.
     * refreshSecret runs only at that creation.
     */
    private val secretHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SecretManager(
            context.applicationContext as Application, url,
            crypto
        ).also {
            if (refreshSecret) {
                it.refreshSecret()
            }
        }
    }

    private val fallbackInterceptor = CryptoInterceptor(crypto)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Both flag checks run before any secret request, so once a flag is set, later calls never
        // fetch a secret.
        if (secretHelper.fingerprintInvalid) {
            return secretHelper.buildCryptoErrorResponse(
                chain,
                InvalidFingerprintException("网络异常，请退出重启app再试试")
            )
        }
        if (secretHelper.staticCryptoUsed) {
            return fallbackInterceptor.intercept(chain)
        }
        var secret: String = try {
            secretHelper.requestSecret(chain)
        } catch (e: InvalidFingerprintByServerException) {
            secretHelper.fingerprintInvalid = true
            return secretHelper.buildCryptoErrorResponse(
                chain,
                InvalidFingerprintException("网络异常，请退出重启app再试试")
            )
        } catch (e: UseStaticCryptoException) {
            secretHelper.staticCryptoUsed = true
            try {
                return fallbackInterceptor.intercept(chain)
            } catch (e1: Throwable) {
                throw IOException(e1)
            }
        } catch (e: InvalidFingerprintException) {
            secretHelper.staticCryptoUsed = true
            try {
                return fallbackInterceptor.intercept(chain)
            } catch (e1: Throwable) {
                throw IOException(e1)
            }
        } catch (e: InvalidSecretException) {
            return secretHelper.buildSecretErrorResponse(chain, e)
        } catch (e: Throwable) {
            if (e is IOException) throw e
            throw IOException(e)
        }
        try {
            var dynamicRequest: Request = secretHelper.encryptRequest(request, secret)  // 加密请求
            val encryptedResponse: Response = chain.proceed(dynamicRequest)
            val rb: ResponseBody? = encryptedResponse.body()
            if (encryptedResponse.isSuccessful) {
                return secretHelper.decryptResponse(encryptedResponse, secret)
            }
            // Reading the body consumes it. For 611 and 610 the text is replaced by a fixed
            // message.
            var realErrMessage: String? = rb?.string()
            if (encryptedResponse.code() == 611) {
                realErrMessage = "invalid device fingerprint"
                // 非法设备指纹
                secretHelper.fingerprintInvalid = true
            } else if (encryptedResponse.code() == 612) {
                secretHelper.staticCryptoUsed = true
                return fallbackInterceptor.intercept(chain)
            } else if (encryptedResponse.code() == 610) {
                // Retries only once, with a fresh secret. Exceptions from requestSecret here are
                // not mapped to flags and leave through the catch below. If the retry fails too,
                // its response is closed and the throw reports "610 - invalid secret key".
                realErrMessage = "invalid secret key"
                // secret失效, 重新获取
                secretHelper.clearSecret()
                secret = secretHelper.requestSecret(chain)
                // 重新加密请求，继续向下传递
                dynamicRequest = secretHelper.encryptRequest(request, secret)
                val response = chain.proceed(dynamicRequest)
                if (response.isSuccessful) {
                    return secretHelper.decryptResponse(response, secret)
                }
                response.close()
            }
            throw IOException(encryptedResponse.code().toString() + " - " + realErrMessage)
        } catch (ignored: Throwable) {
            if (ignored is IOException) throw ignored
            throw IOException(ignored)
        }
    }
}
