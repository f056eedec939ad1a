/*
 * Turns UTF-8 text into unwrapped Base64 AES/CBC ciphertext and back, keyed by a password string.
 * decrypt rethrows failures, while encrypt returns an empty string.
 */
package net.selvarel.session

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher {

    companion object {

        fun decrypt(content: String, password: String): String {
            return try {
                // The password must encode to exactly 16 bytes. That is a valid AES key length and
                // the only IV length CBC accepts, so any other length makes init throw.
                val passwordBytes = password.toByteArray()
                val key = SecretKeySpec(passwordBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val byteContent = Base64.decode(content, Base64.NO_WRAP)
                // the password bytes also serve as the IV
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(password.toByteArray()))
                String(cipher.doFinal(byteContent), Charset.forName("utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are logged and rethrown, so callers see bad Base64, a wrong password or
                // broken padding as an exception.
                throw e
            }
        }

        fun encrypt(content: String, password: String): String {
            return try {
                val passwordBytes = password.toByteArray()
                val key = SecretKeySpec(passwordBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val byteContent = content.toByteArray(Charset.forName("utf-8"))
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(password.toByteArray()))
                Base64.encodeToString(cipher.doFinal(byteContent), Base64.NO_WRAP)
            } catch (e: Exception) {
                // Unlike decrypt, any failure yields an empty string, which callers receive as if
                // it were the ciphertext.
                e.printStackTrace()
                ""
            }
        }
    }

}
