/*
 * Fetches a refreshed secret from the server over a blocking HttpURLConnection POST. The body is a
 * JSON object with the device fingerprint, a refresh flag and the stored key version. Signed
 * parameters from the crypto collaborator go into headers, and the body itself is sent encrypted.
 * The reply is read line by line and decrypted, and two server status codes are mapped to
 * dedicated exceptions.
 */
package net.selvarel.session

import android.text.TextUtils

import app.security.signing.SecureParams

import com.cytavel.networking.crypto.exception.InvalidFingerprintByServerException
import com.cytavel.networking.crypto.exception.UseStaticCryptoException

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

internal class SecretFetcher(
        private val secretUrl: String,
        private val crypto: SecureParams,
        private val fingerprint: String,
        private val prefs: SecretPrefs
) {


    /**
     * Blocks on network I/O for up to 10 s to connect and 10 s to read, so it has to run off the
     * main thread; refreshSecret calls it inside AsyncTask.execute.
     */
    @Throws(InvalidFingerprintByServerException::class, UseStaticCryptoException::class)
    fun fetchSecret(): String {
        var connection: HttpURLConnection? = null
        val sb = StringBuilder()
        try {
            val url = URL(secretUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "POST"
                connectTimeout = 10000
                readTimeout = 10000
                useCaches = false
                setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                setRequestProperty("Accept", "application/json")
            }
            val postData = JSONObject().put("fingerprint", fingerprint)
                    .put("refresh", true)
                    .put("key-version", prefs.getSecretVersion())
                    .toString()
            val postParams = crypto.buildSignedParams(postData)
            for ((key, value) in postParams) {
                connection.setRequestProperty(key, value)
            }
            val out = DataOutputStream(connection.outputStream)
            out.writeBytes(crypto.encrypt(postData))
            out.flush()
            out.close()
            val responseCode = connection.responseCode
            // Statuses 611 and 612 are checked before reading, since HttpURLConnection's
            // inputStream throws for status codes of 400 and above.
            if (responseCode == 611) {
                throw InvalidFingerprintByServerException("invalid fingerprint by server")
            }
            if (responseCode == 612) {
                throw UseStaticCryptoException("use static crypto by server")
            }
            val inputStream = connection.inputStream
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var inputLine: String? = bufferedReader.readLine()
            while (inputLine != null) {
                // Every line, the last included, is followed by '\r', so the text handed to
                // decrypt ends with that character.
                sb.append(inputLine).append('\r')
                inputLine = bufferedReader.readLine()
            }
            bufferedReader.close()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Only these two exceptions escape, rethrown as new instances. Any other failure, such
            // as a timeout or another error status, is logged and leaves sb empty.
            if (throwable is InvalidFingerprintByServerException) {
                throw InvalidFingerprintByServerException("invalid fingerprint by server")
            }
            if (throwable is UseStaticCryptoException) {
                throw UseStaticCryptoException("use static crypto by server")
            }
        } finally {
            connection?.disconnect()
        }
        // An empty sb yields an empty string. If decryption fails, the raw reply text is returned
        // instead of throwing.
        return if (!TextUtils.isEmpty(sb)) {
            try {
                crypto.decrypt(sb.toString())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                sb.toString()
            }
        } else {
            sb.toString()
        }
    }
}
