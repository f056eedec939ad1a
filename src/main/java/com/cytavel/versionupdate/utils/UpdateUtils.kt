/*
 * Stateless Android helpers for the update flow. They read the app's version name and label, check
 * connectivity, and launch the installer or the app's settings page. They also pass errors to the
 * failure listener held in InitDataHolder's app config. The helpers that accept a null context
 * return null, false or nothing for it instead of throwing.
 */
package com.cytavel.versionupdate.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import com.cytavel.versionupdate.entity.UpdateError
import com.cytavel.versionupdate.entity.UpdateInfo
import com.cytavel.versionupdate.init.InitDataHolder
import java.io.File

object UpdateUtils {

    fun getAppVersionName(context: Context?): String? {
        if (context == null) return null
        // Any failure here, such as NameNotFoundException, becomes null.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @Suppress("DEPRECATION")
    fun checkNetwork(context: Context?): Boolean {
        // activeNetworkInfo is deprecated, hence the suppression. Having no active network counts
        // as disconnected.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    @Suppress("DEPRECATION")
    fun checkWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        // Only a connected Wi-Fi network gives true; mobile data or no network gives false.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Opens the system installer for the APK at path, through the app's FileProvider
     * (authority "<package>.DownFileProvider", the one the manifest declares).
     */
    fun installApk(context: Context?, path: String) {
        if (context == null) return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".DownFileProvider", File(path))
        // NEW_TASK allows the start from a non-activity context, and the read grant lets the
        // installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** The app's details page in the system settings. */
    fun openSystemSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Reports an update error to the configured failure listener. */
    fun onUpdateError(code: Int, msg: String? = null, info: UpdateInfo? = null) {
        // Does nothing when no failure listener is configured.
        InitDataHolder.appConfig.onUpdateFailureListener?.onFailure(UpdateError(code, msg, info))
    }
}
