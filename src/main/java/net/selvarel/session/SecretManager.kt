/*
 * Obtains, caches and renews a session secret and uses it to encrypt OkHttp requests and decrypt
 * their responses. The secret is kept in SecretPrefs, encrypted by the crypto collaborator,
 * together with a fingerprint hash, expiry and key version; the fingerprint hash and key version
 * are sent as headers. requestSecret fetches synchronously through an interceptor chain when
 * nothing is cached. refreshSecret renews in the background through SecretFetcher and records
 * server refusals in two synchronized flags. Failures can be turned into synthetic HTTP 200
 * responses whose JSON body carries a negative error code.
 */
package net.selvarel.session

import android.app.Application
import android.os.AsyncTask
import android.text.TextUtils

import com.cytavel.devicefingerprint.entity.Fingerprint
import com.cytavel.networking.crypto.exception.InvalidFingerprintByServerException
import com.cytavel.networking.crypto.exception.InvalidFingerprintException
import com.cytavel.networking.crypto.exception.InvalidSecretException
import com.cytavel.networking.crypto.exception.UseStaticCryptoException

import app.security.SecurityInfoHolder
import app.security.signing.SecureParams

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class SecretManager constructor(
    context: Application,
    private val secretUrl: String,
    private val crypto: SecureParams
) {

    companion object {
        val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
    }

    /**
     * Set to true from a background thread by refreshSecret, hence the synchronized accessors.
     * Nothing in this class resets it.
     */
    @get:Synchronized
    @set:Synchronized
    var fingerprintInvalid = false

    @get:Synchronized
    @set:Synchronized
    var staticCryptoUsed = false
    val prefs: SecretPrefs = SecretPrefs(context)
    private var fingerprint: Fingerprint = SecurityInfoHolder.getFingerprint(context)
    /**
     * Built in init from the fingerprint string captured at construction.
     */
    internal var fetcher: SecretFetcher

    init {
        fetcher = SecretFetcher(secretUrl, crypto, fingerprint.fingerPrint, prefs)
    }


    fun refreshSecret() {
        // Seconds since the epoch, so the stored expiry must also be in seconds. Example: a
        // never-stored expiry of 0 gives a negative difference and always refreshes, while an
        // expiry 50,000 s ahead exceeds 43,200 and skips.
        val time = System.currentTimeMillis() / 1000
        // refresh in the background once the stored secret expires within 12 hours
        if (prefs.getSecretExpired() - time < 3600 * 12) {
            AsyncTask.execute {
                var response: String? = ""
                try {
                    // fetchSecret returns the decrypted reply, the raw text if decryption failed,
                    // or an empty string on other errors.
                    response = fetcher.fetchSecret()
                } catch (throwable: InvalidFingerprintByServerException) {
                    fingerprintInvalid = true
                    return@execute
                } catch (throwable: UseStaticCryptoException) {
                    staticCryptoUsed = true
                    return@execute
                }
                if (TextUtils.isEmpty(response)) return@execute
                try {
                    val root = JSONObject(response)
                    val code = root.getInt("code")
                    // A nonzero code, or any missing field below, leaves the stored values
                    // untouched. Unlike requestSecret, the expired field is required here.
                    if (code != 0) return@execute
                    val data = root.getJSONObject("data")
                    val key = data.getString("key")
                    val fingerprintHash = data.getString("fingerprint-hash")
                    val expired = data.getLong("expired")
                    val version = data.getString("key-version")
                    val editor = prefs.edit()
                    // The key is stored encrypted with the crypto collaborator, so anything
                    // reading getSecret must decrypt it, as requestSecret does.
                    editor.putSecret(crypto.encrypt(key))
                    editor.putFingerprintHash(fingerprintHash)
                    editor.putSecretExpired(expired)
                    editor.putSecretVersion(version)
                    editor.commit()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    fun clearSecret() {
        // Only the secret is emptied, so the next requestSecret fetches again while still sending
        // the stored key version.
        prefs.saveSecret("")
    }


    @Throws(JSONException::class)
    fun buildSecretErrorResponse(chain: Interceptor.Chain, exception: Exception): Response {
        val request = chain.request()
        val clientTime = System.currentTimeMillis()
        val errorMsg = if (TextUtils.isEmpty(exception.message)) {
            "unknow error"
        } else {
            "" + exception.message
        }
        val responseObject = JSONObject()
        responseObject.put("code", -10011)
        responseObject.put("msg", errorMsg)
        // Status 200 with the failure in the JSON code field. This method's -10011 differs from
        // buildCryptoErrorResponse's -10010, so the two cases can be told apart. Request,
        // protocol, code and message are all set because OkHttp's build() requires them.
        val responseBuilder = Response.Builder()
        responseBuilder.protocol(Protocol.HTTP_1_1)
        responseBuilder.header("inner_start_time", clientTime.toString())
        responseBuilder.body(ResponseBody.create(MEDIA_TYPE, responseObject.toString()))
        responseBuilder.request(request)
        responseBuilder.message(errorMsg)
        responseBuilder.code(200)
        return responseBuilder.build()
    }


    fun requestSecret(chain: Interceptor.Chain): String {
        val secret = prefs.getSecret()
        // A cached secret is returned without any network call, decrypted from its stored form.
        if (!TextUtils.isEmpty(secret)) {
            return crypto.decrypt(secret)
        }
        if (TextUtils.isEmpty(fingerprint.fingerPrint)) {
            throw InvalidFingerprintException("get invalid fingerprint from sdk")
        }
        val version = prefs.getSecretVersion()
        val postData = JSONObject().put("fingerprint", fingerprint.fingerPrint)
                .put("key-version", version).toString()
        val requestBuilder = Request.Builder()
        requestBuilder.url(secretUrl)
        val params = crypto.buildSignedParams(postData)
        for ((key, value) in params) {
            requestBuilder.header(key, value)
        }
        requestBuilder.post(RequestBody.create(MEDIA_TYPE, crypto.encrypt(postData)))
        // The secret request goes through the rest of the current chain, sent to secretUrl instead
        // of the original request's URL.
        val respondFromServer = chain.proceed(requestBuilder.build())
        val code = respondFromServer.code()
        if (code == 611) {
            // The response is closed before throwing so its connection is released.
            respondFromServer.close()
            throw InvalidFingerprintByServerException("invalid fingerprint by server")
        }
        if (code == 612) {
            respondFromServer.close()
            throw UseStaticCryptoException("use static crypto by server")
        }
        val body = respondFromServer.body()
        val content = body?.string()
        // content is null when the body is null, so both cases throw InvalidSecretException. No
        // status other than 611 and 612 is checked, so any other reply body is decrypted as well.
        if (respondFromServer.body() == null || TextUtils.isEmpty(content)) {
            throw InvalidSecretException("get invalid secret from server")
        }
        // Failures in decrypt, JSONObject or getInt here propagate as they are, not as
        // InvalidSecretException.
        val secretRespond = crypto.decrypt(content!!)
        val root = JSONObject(secretRespond)
        val resultCode = root.getInt("code")
        if (resultCode != 0) {
            throw InvalidSecretException("get invalid secret from server")
        }
        try {
            val data = root.getJSONObject("data")
            val key = data.getString("key")
            val fingerprintHash = data.getString("fingerprint-hash")
            // A reply without expired keeps the stored expiry, which is 0 if none was ever saved,
            // and that makes the next refreshSecret fetch again.
            val expired = if (data.has("expired")) data.getLong("expired") else prefs.getSecretExpired()
            val newVersion = data.getString("key-version")
            val editor = prefs.edit()
            editor.putSecret(crypto.encrypt(key))
            editor.putFingerprintHash(fingerprintHash)
            editor.putSecretExpired(expired)
            editor.putSecretVersion(newVersion)
            editor.commit()
            // The plaintext key is returned while its encrypted form is stored.
            return key
        } catch (exception: Exception) {
            throw InvalidSecretException("get invalid secret from server")
        }
    }

    @Throws(JSONException::class)
    fun buildCryptoErrorResponse(chain: Interceptor.Chain, exception: Exception): Response {
        val request = chain.request()
        val clientTime = System.currentTimeMillis()
        var errorMsg = "unknow error"
        if (!TextUtils.isEmpty(exception.message)) {
            errorMsg = "" + exception.message
        }
        val responseObject = JSONObject()
        responseObject.put("code", -10010)
        responseObject.put("msg", errorMsg)
        val responseBuilder = Response.Builder()
        responseBuilder.protocol(Protocol.HTTP_1_1)
        responseBuilder.header("inner_start_time", clientTime.toString())
        responseBuilder.body(ResponseBody.create(MEDIA_TYPE, responseObject.toString()))
        responseBuilder.request(request)
        responseBuilder.message(errorMsg)
        responseBuilder.code(200)
        return responseBuilder.build()
    }

    fun encryptRequest(request: Request, secret: String): Request {
        // Needs the plaintext as a String tag, as CryptoInterceptor does. If AesCipher.encrypt
        // fails, the posted body is an empty string.
        val content = request.tag(String::class.java) as String
        val encryptBody = AesCipher.encrypt(content, secret)
        val fingerprintHash = prefs.getFingerprintHash()
        val secretVersion = prefs.getSecretVersion()
        val newBuilder = request.newBuilder()
        // Signing uses the plaintext, not the ciphertext. header() replaces any same-named header
        // already on the request.
        for ((key, value) in crypto.buildSignedParams(content)) {
            newBuilder.header(key, value)
        }
        newBuilder.header("fingerprint-hash", fingerprintHash)
        newBuilder.header("key-version", secretVersion)
        newBuilder.post(RequestBody.create(MEDIA_TYPE, encryptBody))
        return newBuilder.build()
    }

    fun decryptResponse(response: Response, secret: String): Response {
        val body = response.body()
        // The body is decrypted whatever the status, and a null body or undecryptable text throws
        // from here.
        val content = body?.string()!!
        val newBuilder = response.newBuilder()
        newBuilder.body(ResponseBody.create(MEDIA_TYPE, AesCipher.decrypt(content, secret)))
        return newBuilder.build()
    }

}
