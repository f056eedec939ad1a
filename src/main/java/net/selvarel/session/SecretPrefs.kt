/*
 * Stores the session secret, its expiry, key version and fingerprint hash in a private
 * SharedPreferences file of the application. Reads return an empty string or 0 when a value is
 * absent. Writes go through saveSecret for the secret alone, or through a SecretEditor that
 * batches several puts into one commit.
 */
package net.selvarel.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class SecretPrefs(private val context: Context) {

    companion object {
        private const val KEY_SECRET = "com.cytavel.networking:secret"
        private const val KEY_SECRET_EXPIRED = "com.cytavel.networking:secret_expired"
        private const val KEY_SECRET_VERSION = "com.cytavel.networking:secret_version"
        private const val KEY_FINGERPRINT_HASH = "com.cytavel.networking:fingerprint_hash"
    }

    private val app = context.applicationContext as Application
    private val prefs = app.getSharedPreferences("network_prefs", Context.MODE_PRIVATE)

    fun saveSecret(secret: String): Boolean {
        return prefs.edit().putString(KEY_SECRET, secret).commit()
    }

    fun getSecret(): String {
        return prefs.getString(KEY_SECRET, "")!!
    }

    fun getSecretExpired(): Long {
        // Returns 0 when never stored, which refreshSecret treats as already expired.
        return prefs.getLong(KEY_SECRET_EXPIRED, 0)
    }

    fun getSecretVersion(): String {
        return prefs.getString(KEY_SECRET_VERSION, "")!!
    }

    fun edit(): SecretEditor {
        return SecretEditor(prefs)
    }


    fun getFingerprintHash(): String {
        return prefs.getString(KEY_FINGERPRINT_HASH, "")!!
    }

    /**
     * Wraps one SharedPreferences.Editor whose puts are chained. Nothing is written until commit,
     * which writes synchronously and returns whether it succeeded.
     */
    class SecretEditor(prefs: SharedPreferences) {
        val editor = prefs.edit()

        fun putFingerprintHash(hash: String): SecretEditor {
            editor.putString(KEY_FINGERPRINT_HASH, hash)
            return this
        }

        fun putSecret(secret: String): SecretEditor {
            editor.putString(KEY_SECRET, secret)
            return this
        }

        fun putSecretVersion(version: String): SecretEditor {
            editor.putString(KEY_SECRET_VERSION, version)
            return this
        }

        fun putSecretExpired(expired: Long): SecretEditor {
            editor.putLong(KEY_SECRET_EXPIRED, expired)
            return this
        }

        fun commit(): Boolean {
            return editor.commit()
        }
    }

}
