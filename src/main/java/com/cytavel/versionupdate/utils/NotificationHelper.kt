/*
 * Shows one progress notification for an update download, updates it, and then turns it into an
 * install prompt. initNotification must run first because it creates the builder that
 * updateProgress and showDownloadCompleteNotification reuse. Both of those return without doing
 * anything while the builder is null. Every call posts under the same notification id, so each
 * post replaces the one before.
 */
package com.cytavel.versionupdate.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.cytavel.versionupdate.R
import java.io.File

/**
 * The download-progress notification of a background update download; when the download is done,
 * tapping it installs the APK.
 */
class NotificationHelper(private val context: Context) {

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var builder: NotificationCompat.Builder? = null

    fun initNotification(smallIconId: Int) {
        // Notification channels exist only from API 26 (O). Low importance keeps the repeated
        // progress posts from making sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, UpdateUtils.getAppName(context), NotificationManager.IMPORTANCE_LOW)
            )
        }
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIconId)
            .setContentTitle(UpdateUtils.getAppName(context))
            .setContentText(context.getString(R.string.app_update_str_version_update_downloading))
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
        manager.notify(NOTIFICATION_ID, builder!!.build())
    }

    fun updateProgress(progress: Int) {
        val b = builder ?: return
        // progress is read as a percentage against the fixed maximum of 100; for example, 45 fills
        // 45% of the bar.
        b.setProgress(100, progress, false)
            .setContentText(context.getString(R.string.app_update_str_version_update_download_progress, progress))
        manager.notify(NOTIFICATION_ID, b.build())
    }

    fun showDownloadCompleteNotification(context: Context?, file: File) {
        val ctx = context ?: return
        val b = builder ?: return
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".DownFileProvider", file)
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // A maximum of 0 removes the progress bar, and auto-cancel dismisses the notification once
        // it is tapped.
        b.setProgress(0, 0, false)
            .setContentText(ctx.getString(R.string.app_update_str_version_update_install))
            .setContentIntent(PendingIntent.getActivity(ctx, 0, install, flags))
            .setAutoCancel(true)
        manager.notify(NOTIFICATION_ID, b.build())
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 0x5550
    }
}
