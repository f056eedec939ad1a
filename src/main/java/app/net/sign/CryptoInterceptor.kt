/*
 * Signs or encrypts each outgoing request by handing the chain to one of two interceptors, picked
 * once at construction by dynamicCrypto; while NetCore's config has signing switched off, requests
 * pass through untouched.
 */
package app.net.sign

import android.content.Context
import android.text.TextUtils
import app.security.signing.SecureParams
import com.cytavel.networking.crypto.DynamicCryptoInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class CryptoInterceptor(context: Context, secretUrl: String, crypto: SecureParams, private val dynamicCrypto: Boolean) : Interceptor {

    private val signer = net.selvarel.intercept.CryptoInterceptor(crypto)
    /**
     * Assigned only when dynamicCrypto is true, and intercept reads it only on that branch, so the
     * lateinit is never read unset.
     */
    private lateinit var dynamicCryptoInterceptor: DynamicCryptoInterceptor

    init {
        if (dynamicCrypto && TextUtils.isEmpty(secretUrl)) {// 使用动态安全密钥方案，secretUrl必须填，跟项目有关
            throw IllegalArgumentException("动态密钥加密方案必须在Config类里传入有效的secretUrl")
        }
        if(this.dynamicCrypto) {
            dynamicCryptoInterceptor = DynamicCryptoInterceptor(context, secretUrl, crypto, this.dynamicCrypto)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetCore.config.signEnabled) {
            return chain.proceed(chain.request())
        }
        return if(dynamicCrypto) dynamicCryptoInterceptor.intercept(chain) else signer.intercept(chain)
    }
}
