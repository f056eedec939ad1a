/*
 * Stores and reads a networking secret, its version, its expiry time and a fingerprint hash in the
 * private network_prefs SharedPreferences file. Reads go straight to the preferences. Writes go
 * through a PrefsEditor, which collects changes and stores them only on commit, so several setters
 * can be chained into one write.
 */
package com.cytavel.networking.crypto.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class Prefs(private val context: Context) {

    /**
     * The cast throws ClassCastException if the application context is not an Application.
     */
    private val app: Application = context.applicationContext as Application

    private val prefs: SharedPreferences =
        app.getSharedPreferences("network_prefs", Context.MODE_PRIVATE)

    fun edit(): PrefsEditor {
        return PrefsEditor(prefs)
    }

    /**
     * Writes only the secret and commits synchronously, then returns whether the write succeeded.
     */
    fun saveSecret(secret: String): Boolean {
        return edit()
            .setSecret(secret)
            .commit()
    }

    /**
     * Returns an empty string when no secret is saved, and the getters below likewise fall back to
     * an empty string or 0.
     */
    fun getSecret(): String {
        return prefs.getString("com.cytavel.networking:secret", "")!!
    }

    fun getSecretVersion(): String {
        return prefs.getString("com.cytavel.networking:secret_version", "")!!
    }

    fun getSecretExpired(): Long {
        return prefs.getLong("com.cytavel.networking:secret_expired", 0)
    }

    fun getFingerprintHash(): String {
        return prefs.getString("com.cytavel.networking:fingerprint_hash", "")!!
    }

    /**
     * Each editor holds one Editor; nothing it sets is stored until commit runs.
     */
    class PrefsEditor(prefs: SharedPreferences) {

        private val editor: SharedPreferences.Editor = prefs.edit()

        fun setSecret(secret: String): PrefsEditor {
            editor.putString("com.cytavel.networking:secret", secret)
            return this
        }

        fun setSecretVersion(version: String): PrefsEditor {
            editor.putString("com.cytavel.networking:secret_version", version)
            return this
        }

        fun setSecretExpired(expired: Long): PrefsEditor {
            editor.putLong("com.cytavel.networking:secret_expired", expired)
            return this
        }

        fun setFingerprintHash(hash: String): PrefsEditor {
            editor.putString("com.cytavel.networking:fingerprint_hash", hash)
            return this
        }

        fun commit(): Boolean {
            return editor.commit()
        }

    }

    companion object PrefsCompanion {


    }

}
